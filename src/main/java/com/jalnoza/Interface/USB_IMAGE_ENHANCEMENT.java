package com.jalnoza.Interface;

//图像增强
public class USB_IMAGE_ENHANCEMENT {
    /**
     * Mode, switch and level bytes are signed in Java. Read them with & 0xFF, as AboutFragment
     * does, or values above 127 come out negative.
     */
    public byte byNoiseReduceMode; //降噪模式
    public int dwGeneralLevel; //普通降噪等级
    public int dwFrameNoiseReduceLevel; //帧内降噪等级
    public int dwInterFrameNoiseReduceLevel; //帧间降噪等级
    public byte byPaletteMode; //伪彩模式
    public byte byLSEDetailEnabled; //细节增强使能
    public int dwLSEDetailLevel; //细节增强等级
    public byte byBirdWatchingMode; //观鸟模式
    public byte byHighLightMode; //高光模式
    public byte byHighLightLevel; //高光等级
    public byte byHookEdgeMode; //勾边模式
    public byte byHookEdgeLevel; //勾边等级
    public byte byWideTemperatureMode; //宽温模式
    public int dwWideTemperatureUpThreshold; //宽温上限
    public int dwWideTemperatureDownThreshold; //宽温下限
    public byte byWideTemperatureWork; //宽温工作状态
    public byte byIspAgcMode; //ISP AGC模式
}
