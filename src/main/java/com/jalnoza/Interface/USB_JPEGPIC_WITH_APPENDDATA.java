package com.jalnoza.Interface;

//带附加数据的JPEG抓图
public class USB_JPEGPIC_WITH_APPENDDATA {
    public int dwJpegPicLen; //JPEG图片长度
    public int dwJpegPicWidth; //图片宽
    public int dwJpegPicHeight; //图片高
    public byte[] byJpegPic; //JPEG图片数据
    public int dwP2pDataLen; //全屏测温数据长度
    public byte[] byP2pData; //全屏测温数据
    public byte byIsFreezedata; //是否冻结数据，0--否，1--是
    /**
     * The number of readings is dwP2pDataLen divided by this. For example, 2-byte values in 1000
     * bytes give 500 readings.
     */
    public byte byTemperatureDataLength; //每个温度值的字节数
    public int dwScale; //温度缩放比例
    public int iOffset; //温度偏移量
}
