package com.jalnoza.jni;

/**
 * @file USB_CONFIG_OUTPUT_INFO.java
 * @brief json配置信息输出缓存结构，仅限入参使用
 */

public class USB_CONFIG_OUTPUT_INFO extends USB_CONFIG
{
	/** lpOutBuffer*/
	public byte[] lpOutBuffer = new byte[1024*1024];
	/** dwOutBufferSize*/
	public int dwOutBufferSize;
	/** 保留  */
	public byte[] byRes = new byte[56];
}
