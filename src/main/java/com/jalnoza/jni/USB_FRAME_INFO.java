package com.jalnoza.jni;

/**
 * @file USB_FRAME_INFO.java
 * @brief 码流帧信息结构块
 */

public class USB_FRAME_INFO extends USB_CONFIG
{
}
