package com.jalnoza.Interface;

//登录信息
public class USB_USER_LOGIN_INFO {
    /**
     * May be left empty when byLoginMode is 2.
     */
    public String szSerialNumber; //设备序列号，若连接方式byLoginMode=2，可为空
    public String szUserName; //用户名
    public String szPassword; //用户密码
    public int dwDevIndex; //设备序号
    public int dwVID; //设备VID
    public int dwPID; //设备PID
    public int dwTimeout; //设备超时时间
    /**
     * dwTimeout and dwFd are only used in mode 2, where the device is reached by its identifier
     * before it is initialized.
     */
    public byte byLoginMode; //登录模式，0--通过双目设备序列号，1--通过设备标识登录，2--设备没有初始化的时候通过设备标识登录，dwTimeout和dwFd字段有效
    public int dwFd; //设备文件描述符，Android上设备未被授权的时候可通过USBManager分配，并登录
}
