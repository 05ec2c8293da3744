/*
 * Holds a single setting: the coding type of the thermal stream's data.
 */
package com.jalnoza.Interface;

//热成像码流参数
public class USB_THERMAL_STREAM_PARAM {
    public byte byVideoCodingType; //码流数据编解码类型
}
