/*
 * Binds the home screen under a LinearLayout root. It holds a CameraX PreviewView and a
 * SurfaceView with a FrameLayout, two image views and four image buttons. It also holds two
 * sliders, four inner LinearLayouts, a horizontal scroll row, fifteen plain buttons, three check
 * boxes and a text view. The private constructor resolves all thirty-five views by id once. bind
 * is the only way to reach it, whether called from the inflate overloads or with a root that is
 * already inflated.
 */
package com.dortedor.usbcamera.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import com.dortedor.usbcamera.R;

/**
 * View binding for fragment_home.xml: one field per view with an id, as the generated binding holds.
 */
public final class FragmentHomeBinding {
    /**
     * Typed as LinearLayout, so getRoot gives callers layout-specific access without a cast.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The Button fields follow the layout ids 1, 2 and then 10 through 22; there are no fields
     * numbered 3 to 9.
     */
    @NonNull
    public final Button button1;

    @NonNull
    public final Button button2;

    @NonNull
    public final Button button10;

    @NonNull
    public final Button button11;

    @NonNull
    public final Button button12;

    @NonNull
    public final Button button13;

    @NonNull
    public final Button button14;

    @NonNull
    public final Button button15;

    @NonNull
    public final Button button16;

    @NonNull
    public final Button button17;

    @NonNull
    public final Button button18;

    @NonNull
    public final Button button19;

    @NonNull
    public final Button button20;

    @NonNull
    public final Button button21;

    @NonNull
    public final Button button22;

    /**
     * Both this CameraX PreviewView and the plain surfaceView below are bound; this holder does
     * not choose which one shows frames.
     */
    @NonNull
    public final PreviewView cameraPreviewView;

    @NonNull
    public final FrameLayout camerasFrameLayout;

    @NonNull
    public final CheckBox checkBox1;

    @NonNull
    public final CheckBox checkBox2;

    @NonNull
    public final CheckBox checkBox3;

    @NonNull
    public final HorizontalScrollView colorScrollView;

    @NonNull
    public final ImageButton imageButtonPhoto;

    @NonNull
    public final ImageButton imageButtonRecord;

    @NonNull
    public final ImageButton imageButtonTake;

    @NonNull
    public final ImageButton imageCameraChangeButton;

    @NonNull
    public final ImageView imageViewConnUsb;

    @NonNull
    public final ImageView imageViewShowCamera;

    @NonNull
    public final LinearLayout linearLayoutBrightNess;

    @NonNull
    public final LinearLayout linearLayoutContrast;

    @NonNull
    public final LinearLayout linearLayoutHandBtns;

    @NonNull
    public final LinearLayout linearLayoutTemp;

    @NonNull
    public final SeekBar seekBarBrightNess;

    @NonNull
    public final SeekBar seekBarContrast;

    /**
     * A plain SurfaceView, bound alongside cameraPreviewView.
     */
    @NonNull
    public final SurfaceView surfaceView;

    @NonNull
    public final TextView textHome;

    private FragmentHomeBinding(@NonNull View rootView) {
        // The cast throws ClassCastException unless the layout's root is a LinearLayout.
        this.rootView = (LinearLayout) rootView;
        button1 = rootView.findViewById(R.id.button1);
        button2 = rootView.findViewById(R.id.button2);
        button10 = rootView.findViewById(R.id.button10);
        button11 = rootView.findViewById(R.id.button11);
        button12 = rootView.findViewById(R.id.button12);
        button13 = rootView.findViewById(R.id.button13);
        button14 = rootView.findViewById(R.id.button14);
        button15 = rootView.findViewById(R.id.button15);
        button16 = rootView.findViewById(R.id.button16);
        button17 = rootView.findViewById(R.id.button17);
        button18 = rootView.findViewById(R.id.button18);
        button19 = rootView.findViewById(R.id.button19);
        button20 = rootView.findViewById(R.id.button20);
        button21 = rootView.findViewById(R.id.button21);
        button22 = rootView.findViewById(R.id.button22);
        cameraPreviewView = rootView.findViewById(R.id.cameraPreviewView);
        camerasFrameLayout = rootView.findViewById(R.id.camerasFrameLayout);
        checkBox1 = rootView.findViewById(R.id.checkBox1);
        checkBox2 = rootView.findViewById(R.id.checkBox2);
        checkBox3 = rootView.findViewById(R.id.checkBox3);
        colorScrollView = rootView.findViewById(R.id.colorScrollView);
        imageButtonPhoto = rootView.findViewById(R.id.imageButtonPhoto);
        imageButtonRecord = rootView.findViewById(R.id.imageButtonRecord);
        imageButtonTake = rootView.findViewById(R.id.imageButtonTake);
        imageCameraChangeButton = rootView.findViewById(R.id.imageCameraChangeButton);
        // The layout ids imageView_conn_usb and imageView_show_camera lose their underscores in
        // the camel-case field names.
        imageViewConnUsb = rootView.findViewById(R.id.imageView_conn_usb);
        imageViewShowCamera = rootView.findViewById(R.id.imageView_show_camera);
        // The field keeps the layout's capital N in BrightNess, so code must use that exact
        // spelling.
        linearLayoutBrightNess = rootView.findViewById(R.id.linearLayoutBrightNess);
        linearLayoutContrast = rootView.findViewById(R.id.linearLayoutContrast);
        linearLayoutHandBtns = rootView.findViewById(R.id.linearLayoutHandBtns);
        linearLayoutTemp = rootView.findViewById(R.id.linearLayoutTemp);
        seekBarBrightNess = rootView.findViewById(R.id.seekBarBrightNess);
        seekBarContrast = rootView.findViewById(R.id.seekBarContrast);
        surfaceView = rootView.findViewById(R.id.surfaceView);
        // The layout id text_home becomes the field textHome.
        textHome = rootView.findViewById(R.id.text_home);
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout parameters come only from the XML.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A parent, if given, supplies layout parameters; the inflater itself never attaches the
        // root.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            // Attaching requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        // Accepts any root already inflated from fragment_home, not only one made by inflate.
        return new FragmentHomeBinding(rootView);
    }
}
