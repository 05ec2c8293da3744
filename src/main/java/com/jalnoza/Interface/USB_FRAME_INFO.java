package com.jalnoza.Interface;

//码流帧信息
public class USB_FRAME_INFO {
    /**
     * com.jalnoza.jni.USB_FRAME_INFO has the same simple name. FStreamCallBack uses this one from
     * its own package.
     */
    public byte[] pBuf; //帧数据
    public int dwBufSize; //帧数据长度
}
