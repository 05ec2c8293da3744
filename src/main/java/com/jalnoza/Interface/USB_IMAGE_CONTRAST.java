package com.jalnoza.Interface;

//图像对比度
public class USB_IMAGE_CONTRAST {
    /**
     * ConnectionTest: a camera reporting 50 sets the home contrast slider to 50.
     */
    public int dwContrast; //对比度
}
