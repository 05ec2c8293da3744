package com.jalnoza.jni;

/**
 * @file USB_CONFIG.java
 * @brief 设备参数结构块
 */

public class USB_CONFIG
{
    /**
     * The constructor is protected, so only subclasses are created; this type is the shared base
     * for all parameter blocks.
     */
    protected USB_CONFIG() {};
}
