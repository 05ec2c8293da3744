/*
 * Binds the gallery page: a FrameLayout holding the single text view that GalleryFragment feeds
 * from its view model. The inflater never attaches the root itself; adding it to a parent is a
 * separate step, and bind builds the holder around the root.
 */
package com.dortedor.usbcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.dortedor.usbcamera.R;

/**
 * View binding for fragment_gallery.xml: one field per view with an id, as the generated binding holds.
 */
public final class FragmentGalleryBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView textGallery;

    private FragmentGalleryBinding(@NonNull View rootView) {
        // The cast throws ClassCastException unless the root is a FrameLayout.
        this.rootView = (FrameLayout) rootView;
        // The layout id text_gallery appears here as the camel-case field textGallery.
        textGallery = rootView.findViewById(R.id.text_gallery);
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_gallery, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGalleryBinding bind(@NonNull View rootView) {
        return new FragmentGalleryBinding(rootView);
    }
}
