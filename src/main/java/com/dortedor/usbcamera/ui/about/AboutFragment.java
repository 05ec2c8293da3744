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

    private FragmentAboutBinding binding;

    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAboutBinding.inflate(inflater, container, false);
        UserDevice device = UserDevice.getInstance();
        binding.textSdkVersion.setText(device.sdkVersion);
        if (device.USB_GetSysTemDeviceInfo()) {
            USB_SYSTEM_DEVICE_INFO info = device.struSysDevInfo;
            binding.textViewByFirmwareVersion.setText(String.valueOf(info.byFirmwareVersion));
            binding.textViewByEncoderVersion.setText(String.valueOf(info.byEncoderVersion));
            binding.textViewByHardwareVersion.setText(String.valueOf(info.byHardwareVersion));
            binding.textViewByDeviceType.setText(String.valueOf(info.byDeviceType));
            binding.textViewByProtocolVersion.setText(String.valueOf(info.byProtocolVersion));
            binding.textViewBySerialNumber.setText(String.valueOf(info.bySerialNumber));
            binding.textViewBySecondHardwareVersion.setText(String.valueOf(info.bySecondHardwareVersion));
            binding.textViewByModuleID.setText(String.valueOf(info.byModuleID));
            binding.textViewByDeviceID.setText(String.valueOf(info.byDeviceID));
        }
        if (device.USB_GetSystemLocalTime()) {
            USB_SYSTEM_LOCALTIME t = device.struLocalTime;
            binding.textViewSystemTime.setText(String.format("%04d-%02d-%02d %02d:%02d:%02d",
                    t.wYear, t.byMonth, t.byDay, t.byHour, t.byMinute, t.bySecond));
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
