/*
 * Fills the about page once, when the view is created, from the shared UserDevice. It writes the
 * SDK version first, then makes two separate device reads, for system information and for local
 * time. Each read's values go into the bound TextViews only after that read returns true. Nothing
 * refreshes the page later, so new values show only when the view is created again.
 */
package com.dortedor.usbcamera.ui.about;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dortedor.usbcamera.databinding.FragmentAboutBinding;
import com.dortedor.usbcamera.devices.UserDevice;
import com.jalnoza.Interface.USB_SYSTEM_DEVICE_INFO;
import com.jalnoza.Interface.USB_SYSTEM_LOCALTIME;

/**
 * Shows the logged-in device's system information, the SDK version and the device clock. Each
 * part stays empty when its read fails, for example while no device is connected.
 */
public class AboutFragment extends Fragment {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is valid only while the fragment's
     * view exists.
     */
    private FragmentAboutBinding binding;

    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAboutBinding.inflate(inflater, container, false);
        UserDevice device = UserDevice.getInstance();
        binding.textSdkVersion.setText(device.sdkVersion);
        // The values are taken from device.struSysDevInfo only after this read reports success; on
        // false, the nine fields keep their layout text.
        if (device.USB_GetSysTemDeviceInfo()) {
            USB_SYSTEM_DEVICE_INFO info = device.struSysDevInfo;
            // Each field is a signed Java byte, so it goes through unsigned(): a raw byte of -56
            // shows as 200.
            binding.textViewByFirmwareVersion.setText(unsigned(info.byFirmwareVersion));
            binding.textViewByEncoderVersion.setText(unsigned(info.byEncoderVersion));
            binding.textViewByHardwareVersion.setText(unsigned(info.byHardwareVersion));
            binding.textViewByDeviceType.setText(unsigned(info.byDeviceType));
            binding.textViewByProtocolVersion.setText(unsigned(info.byProtocolVersion));
            binding.textViewBySerialNumber.setText(unsigned(info.bySerialNumber));
            binding.textViewBySecondHardwareVersion.setText(unsigned(info.bySecondHardwareVersion));
            binding.textViewByModuleID.setText(unsigned(info.byModuleID));
            binding.textViewByDeviceID.setText(unsigned(info.byDeviceID));
        }
        // A separate read from the one above, so a failed info read still lets the clock show, and
        // the reverse.
        if (device.USB_GetSystemLocalTime()) {
            USB_SYSTEM_LOCALTIME t = device.struLocalTime;
            // Pads month, day, hour, minute and second to two digits and the year to four, so a
            // month of 3 prints as 03.
            binding.textViewSystemTime.setText(String.format("%04d-%02d-%02d %02d:%02d:%02d",
                    t.wYear, t.byMonth, t.byDay, t.byHour, t.byMinute, t.bySecond));
        }
        return binding.getRoot();
    }

    private static String unsigned(byte value) {
        // Masking with 0xFF widens the byte to its unsigned value: -1 becomes 255, and 5 stays 5.
        return String.valueOf(value & 0xFF);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the destroyed view tree while the fragment instance itself
        // lives on.
        binding = null;
    }
}
