/*
 * Callback for stream frames: it receives the stream handle and the frame's buffer and length.
 */
package com.jalnoza.Interface;

//码流回调
public interface FStreamCallBack {
    void invoke(int dwHandle, USB_FRAME_INFO pFrameInfo);
}
