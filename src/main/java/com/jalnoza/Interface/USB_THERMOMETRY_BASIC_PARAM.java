package com.jalnoza.Interface;

//测温基本参数
public class USB_THERMOMETRY_BASIC_PARAM {
    /**
     * Switches are bytes, and the display switches document 0 for hidden and 1 for shown. Amounts
     * are ints. Bytes are signed, so mask them with 0xFF when reading values above 127.
     */
    public byte byEnabled; //测温使能
    public byte byDisplayMaxTemperatureEnabled; //显示最高温，0--不显示，1--显示
    public byte byDisplayMinTemperatureEnabled; //显示最低温，0--不显示，1--显示
    public byte byDisplayAverageTemperatureEnabled; //显示平均温
    public byte byDisplayCenTempEnabled; //显示中心温，0--不显示，1--显示
    public byte byTemperatureUnit; //温度单位
    public byte byTemperatureRange; //测温范围
    public byte byCalibrationCoefficientEnabled; //标定系数使能
    public int dwCalibrationCoefficient; //标定系数
    public int dwExternalOpticsWindowCorrection; //外部光学窗口修正
    public int dwEmissivity; //发射率
    public byte byDistanceUnit; //距离单位
    public int dwDistance; //距离
    public byte byReflectiveEnable; //反射温度使能
    public int dwReflectiveTemperature; //反射温度
    public byte byThermomrtryInfoDisplayPosition; //测温信息显示位置
    public byte byThermometryStreamOverlay; //测温信息码流叠加
    public int dwAlert; //预警温度
    public int dwAlarm; //报警温度
    public int dwExternalOpticsTransmit; //外部光学透过率
    public byte byShowAlarmColorEnabled; //报警颜色显示使能
    public byte byBackcolorEnabled; //背景色使能
}
