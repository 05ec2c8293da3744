/*
 * Holds direct references to the app bar's views under a CoordinatorLayout root: two floating
 * action buttons, four image buttons and the toolbar. The only way to build one is bind. It is
 * reached from both inflate overloads, and ActivityMainBinding also calls it for the included app
 * bar. The private constructor resolves each id once, so callers never have to search the view
 * tree again.
 */
package com.dortedor.usbcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.dortedor.usbcamera.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * View binding for app_bar_main.xml: one field per view with an id, as the generated binding holds.
 */
public final class AppBarMainBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final FloatingActionButton fab;

    @NonNull
    public final FloatingActionButton fabPixel;

    @NonNull
    public final ImageButton imgButtonColorsGroup;

    @NonNull
    public final ImageButton imgButtonLight;

    @NonNull
    public final ImageButton imgButtonOnOffCamera;

    @NonNull
    public final ImageButton imgButtonTempContrast;

    @NonNull
    public final Toolbar toolbar;

    private AppBarMainBinding(@NonNull View rootView) {
        // The cast throws ClassCastException unless the root view is a CoordinatorLayout.
        this.rootView = (CoordinatorLayout) rootView;
        // Each lookup searches the root and its descendants, and the NonNull marks on the fields
        // depend on the layout holding every one of these ids.
        fab = rootView.findViewById(R.id.fab);
        fabPixel = rootView.findViewById(R.id.fabPixel);
        imgButtonColorsGroup = rootView.findViewById(R.id.imgButtonColorsGroup);
        imgButtonLight = rootView.findViewById(R.id.imgButtonLight);
        imgButtonOnOffCamera = rootView.findViewById(R.id.imgButtonOnOffCamera);
        imgButtonTempContrast = rootView.findViewById(R.id.imgButtonTempContrast);
        toolbar = rootView.findViewById(R.id.toolbar);
    }

    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A given parent only supplies layout parameters here; the root is added to it below, and
        // only when asked.
        View root = inflater.inflate(R.layout.app_bar_main, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppBarMainBinding bind(@NonNull View rootView) {
        return new AppBarMainBinding(rootView);
    }
}
