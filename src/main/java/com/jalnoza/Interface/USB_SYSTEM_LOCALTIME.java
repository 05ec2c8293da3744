package com.jalnoza.Interface;

//设备本地时间
public class USB_SYSTEM_LOCALTIME {
    /**
     * AboutFragment prints year through second. Milliseconds and the time-source switch are never
     * shown.
     */
    public short wYear; //年
    public byte byMonth; //月，1-12
    public byte byDay; //日
    public byte byHour; //时，0-23
    public byte byMinute; //分
    public byte bySecond; //秒
    public short wMillisecond; //毫秒
    public byte byExternalTimeSourceEnabled; //外部时间源使能，0--关闭，1--开启
}
