package com.jalnoza.Interface;

//等待时间
public class USB_WAIT_SECOND {
    /**
     * Any value other than 0 or 1 falls outside the two documented states.
     */
    public byte byWait; // 0-不等待，1-等待
}
