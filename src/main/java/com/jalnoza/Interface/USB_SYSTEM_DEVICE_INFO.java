package com.jalnoza.Interface;

//设备系统信息
public class USB_SYSTEM_DEVICE_INFO {
    /**
     * All nine fields are signed bytes. AboutFragment masks each one with 0xFF to show 0–255.
     */
    public byte byFirmwareVersion; //固件版本
    public byte byEncoderVersion; //编码版本
    public byte byHardwareVersion; //硬件版本
    public byte byDeviceType; //设备类型
    public byte byProtocolVersion; //协议版本
    public byte bySerialNumber; //序列号
    public byte bySecondHardwareVersion; //副硬件版本
    public byte byModuleID; //模组ID
    public byte byDeviceID; //设备ID
}
