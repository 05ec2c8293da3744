package com.jalnoza.Interface;

//设备信息
public class USB_DEVICE_INFO {
    public int dwIndex; //设备序号
    /**
     * USB vendor and product ids are 16-bit. An int holds 0–65535 without going negative.
     */
    public int dwVID; //设备VID
    public int dwPID; //设备PID
    public int dwFd; //设备文件描述符
    public String szManufacturer; //制造商
    public String szDeviceName; //设备名称
    public String szSerialNumber; //设备序列号
    public byte byHaveAudio; //是否有音频，0--无，1--有
}
