/*
 * Binds activity_main, whose root must be a DrawerLayout, and wraps the included app bar in its
 * own AppBarMainBinding. Both inflate overloads inflate the layout without attaching it, add it to
 * the parent when asked, then call bind. bind hands the root to the private constructor, which
 * looks up every view by id once.
 */
package com.dortedor.usbcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import com.dortedor.usbcamera.R;
import com.google.android.material.navigation.NavigationView;

/**
 * View binding for activity_main.xml: one field per view with an id, as the generated binding holds.
 */
public final class ActivityMainBinding {
    @NonNull
    private final DrawerLayout rootView;

    @NonNull
    public final AppBarMainBinding appBarMain;

    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final NavigationView navView;

    private ActivityMainBinding(@NonNull View rootView) {
        // The cast throws ClassCastException if the layout's root is not a DrawerLayout.
        this.rootView = (DrawerLayout) rootView;
        // The included app bar is found by its include id and bound on its own, so its views are
        // reached through appBarMain rather than as fields of this class.
        appBarMain = AppBarMainBinding.bind(rootView.findViewById(R.id.app_bar_main));
        drawerLayout = rootView.findViewById(R.id.drawer_layout);
        navView = rootView.findViewById(R.id.nav_view);
    }

    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false still lets the inflater take layout parameters from it;
        // any attaching is done by hand below.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must not be null, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        return new ActivityMainBinding(rootView);
    }
}
