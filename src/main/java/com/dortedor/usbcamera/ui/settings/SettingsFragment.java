/*
 * Wires five buttons to commands on the shared UserDevice. onClickToast wraps each command so that
 * a click runs it and shows a toast chosen by its boolean result. The binding lives only between
 * onCreateView and onDestroyView.
 */
package com.dortedor.usbcamera.ui.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dortedor.usbcamera.databinding.FragmentSettingsBinding;
import com.dortedor.usbcamera.devices.UserDevice;

import java.util.function.BooleanSupplier;

/**
 * Device maintenance: each button sends one system command to the logged-in device and toasts
 * whether the device accepted it.
 */
public class SettingsFragment extends Fragment {

    private FragmentSettingsBinding binding;

    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSettingsBinding.inflate(inflater, container, false);
        UserDevice device = UserDevice.getInstance();
        // Each method reference is bound to the device instance fetched here, so every later click
        // calls that same instance.
        onClickToast(binding.buttonDeviceRestart, device::USB_SetSystemReboot);
        onClickToast(binding.buttonDeviceReset, device::USB_SetSystemReset);
        onClickToast(binding.buttonUpdateTime, device::USB_SetSystemLocalTime);
        onClickToast(binding.buttonBackGroundCorrect, device::USB_SetImageBackGroundCorrect);
        onClickToast(binding.buttonManualCorrect, device::USB_SetImageManualCorrect);
        return binding.getRoot();
    }

    private void onClickToast(View button, BooleanSupplier command) {
        // The command runs synchronously inside the click handler on the main thread, and the
        // toast uses the application context. getActivity() must be non-null at click time.
        button.setOnClickListener(v -> Toast.makeText(getActivity().getApplication(),
                command.getAsBoolean() ? "设置成功!" : "设置失败!", Toast.LENGTH_SHORT).show());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Released so the fragment does not keep the destroyed view tree.
        binding = null;
    }
}
