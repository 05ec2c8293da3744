package com.jalnoza.jni;

/**
 * @file StreamCallBack_JNI.java
 * @brief 数据流回调接口
 */

public interface StreamCallBack_JNI {
    /**
     * Receives each frame together with the login user ID, so one callback can serve several
     * devices.
     */
    void fStreamCallback_JNI(int iUserID, USB_FRAME_INFO struUsbFrameInfo);
}
