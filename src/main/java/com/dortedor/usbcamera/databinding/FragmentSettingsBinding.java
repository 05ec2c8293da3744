/*
 * Binds the settings page, a LinearLayout root with five buttons that SettingsFragment wires to
 * device commands: reboot, reset, time update, background correction and manual correction. As in
 * the other bindings, inflate goes through bind, and the private constructor resolves each button
 * by id once.
 */
package com.dortedor.usbcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.dortedor.usbcamera.R;

/**
 * View binding for fragment_settings.xml: one field per view with an id, as the generated binding holds.
 */
public final class FragmentSettingsBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button buttonBackGroundCorrect;

    @NonNull
    public final Button buttonDeviceReset;

    @NonNull
    public final Button buttonDeviceRestart;

    @NonNull
    public final Button buttonManualCorrect;

    @NonNull
    public final Button buttonUpdateTime;

    private FragmentSettingsBinding(@NonNull View rootView) {
        // The cast throws ClassCastException unless the root is a LinearLayout.
        this.rootView = (LinearLayout) rootView;
        buttonBackGroundCorrect = rootView.findViewById(R.id.buttonBackGroundCorrect);
        buttonDeviceReset = rootView.findViewById(R.id.buttonDeviceReset);
        buttonDeviceRestart = rootView.findViewById(R.id.buttonDeviceRestart);
        buttonManualCorrect = rootView.findViewById(R.id.buttonManualCorrect);
        buttonUpdateTime = rootView.findViewById(R.id.buttonUpdateTime);
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_settings, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSettingsBinding bind(@NonNull View rootView) {
        return new FragmentSettingsBinding(rootView);
    }
}
