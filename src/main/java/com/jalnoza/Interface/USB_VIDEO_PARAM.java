package com.jalnoza.Interface;

//视频参数
public class USB_VIDEO_PARAM {
    public int dwVideoFormat; //视频格式，0：H264，1：H265
    public int dwParamType; //参数类型:0-码率；1-分辨率；2-帧率；3-画质；4-gop个数；5-IFrame参考的帧个数
    /**
     * dwValue is read according to dwParamType, so the same number can mean a bitrate, a frame
     * rate or a GOP count.
     */
    public int dwValue; //参数类型对应的值
    public int dwWidth; //宽
    public int dwHeight; //高
    public int dwFramerate; //帧率
    public int dwBitrate; //码率
}
