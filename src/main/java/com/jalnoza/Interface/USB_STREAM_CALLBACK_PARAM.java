/*
 * Pairs a stream data type with the callback that receives its frames.
 */
package com.jalnoza.Interface;

//码流回调参数
public class USB_STREAM_CALLBACK_PARAM {
    public int dwStreamType; //码流数据类型
    public FStreamCallBack fnStreamCallBack; //码流回调函数
}
