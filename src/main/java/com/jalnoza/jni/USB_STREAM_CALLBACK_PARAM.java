package com.jalnoza.jni;

/**
 * @file USB_STREAM_CALLBACK_PARAM.java
 * @brief 回调码流信息结构块
 */

public class USB_STREAM_CALLBACK_PARAM extends USB_CONFIG
{
    public int dwSize;                       ///< 结构大小
    public int dwStreamType;                 ///< 码流数据类型，0-音频，1-视频
    /**
     * Must stay all zero. A newly allocated Java array already is zero, so do not reuse an array
     * that has been written to.
     */
    public byte[] byRes = new byte[128];   ///< 保留字节，必须置为0
}
