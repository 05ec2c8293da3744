package com.jalnoza.Interface;

//视频调整
public class USB_IMAGE_VIDEO_ADJUST {
    public byte byImageFlipStyle; //镜像方式，0--关闭，1--左右，2--上下，3--中心
    public byte byPowerLineFrequencyMode; //电源频率
    public byte byCorridor; //走廊模式
    public byte byDigitalZoom; //数字变倍
    public byte byCursor; //光标
    public byte byBadPointCursor; //坏点光标
    public byte byBadPointCursorShiftMode; //坏点光标移动方式
    /**
     * Coordinates are ints, unlike the byte-sized mode and shift fields, so they are not limited
     * to -128..127.
     */
    public int dwCursorPointX; //光标X坐标
    public int dwCursorPointY; //光标Y坐标
    public int dwBadCursorPointX; //坏点光标X坐标
    public int dwBadCursorPointY; //坏点光标Y坐标
    public byte byPointXShiftLeft; //X左移
    public byte byPointXShiftRight; //X右移
    public byte byPointYShiftUp; //Y上移
    public byte byPointYShiftDown; //Y下移
    public byte byDeleteBadPoint; //删除坏点
}
