/*
 * Condition block with structure size, sub-command ID and 1-based channel number.
 */
package com.jalnoza.jni;

public class USB_COMMON_COND extends USB_CONFIG
{
	public int dwSize;        /*结构体大小*/
	public byte bySID;           /*子命令ID*/
	public byte byChannelID;     /*通道号，从1开始*/
	public byte[] byRes = new byte[6];
	
}
