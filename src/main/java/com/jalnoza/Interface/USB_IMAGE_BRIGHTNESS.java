package com.jalnoza.Interface;

//图像亮度
public class USB_IMAGE_BRIGHTNESS {
    /**
     * ConnectionTest: a camera reporting 50 sets the home brightness slider to 50.
     */
    public int dwBrightness; //亮度
}
