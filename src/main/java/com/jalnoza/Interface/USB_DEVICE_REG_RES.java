package com.jalnoza.Interface;

//登录返回信息
public class USB_DEVICE_REG_RES {
}
