/*
 * Binds the about page, a TableLayout whose eleven TextViews AboutFragment fills: the SDK version,
 * nine device-information values and the device clock. Both inflate overloads inflate without
 * attaching, add the root to the given parent only when asked, then call bind. bind hands the root
 * to the private constructor, which looks up each view once by id.
 */
package com.dortedor.usbcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.dortedor.usbcamera.R;

/**
 * View binding for fragment_about.xml: one field per view with an id, as the generated binding holds.
 */
public final class FragmentAboutBinding {
    @NonNull
    private final TableLayout rootView;

    /**
     * AboutFragment sets this from UserDevice.sdkVersion whether or not any device read succeeds.
     */
    @NonNull
    public final TextView textSdkVersion;

    @NonNull
    public final TextView textViewByDeviceID;

    @NonNull
    public final TextView textViewByDeviceType;

    @NonNull
    public final TextView textViewByEncoderVersion;

    @NonNull
    public final TextView textViewByFirmwareVersion;

    @NonNull
    public final TextView textViewByHardwareVersion;

    @NonNull
    public final TextView textViewByModuleID;

    @NonNull
    public final TextView textViewByProtocolVersion;

    @NonNull
    public final TextView textViewBySecondHardwareVersion;

    @NonNull
    public final TextView textViewBySerialNumber;

    /**
     * Shows the device clock as year-month-day hour:minute:second, written only after a successful
     * time read.
     */
    @NonNull
    public final TextView textViewSystemTime;

    private FragmentAboutBinding(@NonNull View rootView) {
        // The cast throws ClassCastException unless the layout's root is a TableLayout.
        this.rootView = (TableLayout) rootView;
        textSdkVersion = rootView.findViewById(R.id.textSdkVersion);
        textViewByDeviceID = rootView.findViewById(R.id.textViewByDeviceID);
        textViewByDeviceType = rootView.findViewById(R.id.textViewByDeviceType);
        textViewByEncoderVersion = rootView.findViewById(R.id.textViewByEncoderVersion);
        textViewByFirmwareVersion = rootView.findViewById(R.id.textViewByFirmwareVersion);
        textViewByHardwareVersion = rootView.findViewById(R.id.textViewByHardwareVersion);
        textViewByModuleID = rootView.findViewById(R.id.textViewByModuleID);
        textViewByProtocolVersion = rootView.findViewById(R.id.textViewByProtocolVersion);
        textViewBySecondHardwareVersion = rootView.findViewById(R.id.textViewBySecondHardwareVersion);
        textViewBySerialNumber = rootView.findViewById(R.id.textViewBySerialNumber);
        textViewSystemTime = rootView.findViewById(R.id.textViewSystemTime);
    }

    @NonNull
    public TableLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout parameters from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A parent, if given, is used only for layout parameters at this step.
        View root = inflater.inflate(R.layout.fragment_about, parent, false);
        if (attachToParent) {
            // Attaching requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAboutBinding bind(@NonNull View rootView) {
        return new FragmentAboutBinding(rootView);
    }
}
