package com.dortedor.usbcamera.devices;

import com.dortedor.usbcamera.MainActivity;

/**
 * Device firmware upgrade helper. MainActivity creates one beside each new PreviewActivity.
 */
public class Upgrade {
    /**
     * Takes the activity but keeps no reference to it.
     */
    public Upgrade(MainActivity activity) {
    }
}
