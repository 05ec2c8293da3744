package com.jalnoza.Interface;

//视频能力
public class USB_VIDEO_CAPACITY {
    public byte nIndex; //编号
    public byte nType; //帧类型
    public long[] lFrameRates = new long[50]; //当前编号的帧率
    /**
     * Only the first lListSize entries of lFrameRates are valid, and the array holds at most 50 of
     * them.
     */
    public int lListSize; //当前编号的帧率个数
    public int dwWidth; //宽
    public int dwHeight; //高
}
