/*
 * Builds the home screen and ties its views to the shared UserDevice singleton. onCreateView
 * inflates the layout, stores the views it needs into UserDevice fields, and attaches listeners
 * that turn clicks, checkbox toggles and slider moves into USB_ calls on that same singleton. The
 * singleton is the state shared between this fragment, the host MainActivity and any other code
 * holding it. Views are stored before their listeners are attached, and isLoadHome is set only at
 * the end. onStart shows four singleton-held buttons and restarts the phone camera if its flag is
 * set; onDestroyView hides those buttons, clears the preview flag and stops that camera.
 */
package com.dortedor.usbcamera.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.dortedor.usbcamera.MainActivity;
import com.dortedor.usbcamera.databinding.FragmentHomeBinding;
import com.dortedor.usbcamera.devices.UserDevice;

public class HomeFragment extends Fragment {

    /**
     * View binding for the inflated layout, valid from onCreateView until onDestroyView sets it to
     * null.
     */
    private FragmentHomeBinding binding;

    /**
     * Shared by all three checkboxes. Every click reads all three states, not only the one
     * clicked, and sends them together as 0/1 bytes in center, max, min order. With only checkBox1
     * ticked the call is USB_SetShowHideTemp(1, 0, 0).
     */
    View.OnClickListener checkListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            byte showCenter = (byte)(UserDevice.getInstance().checkBox1.isChecked() ? 1 : 0);
            byte showMax    = (byte)(UserDevice.getInstance().checkBox2.isChecked() ? 1 : 0);
            byte showMin    = (byte)(UserDevice.getInstance().checkBox3.isChecked() ? 1 : 0);
            UserDevice.getInstance().USB_SetShowHideTemp(showCenter,showMax,showMin);
        }
    };

    // Maps the pressed palette button to its pseudocolor id; unknown views fall back to 20.
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final int pseudocolor;

            // Buttons are told apart by equals against the fields stored in UserDevice, so
            // onCreateView must have stored them first. No branch produces ids 3 to 9.
            if(v.equals(UserDevice.getInstance().button1)){
                pseudocolor=1;
            }
            else if(v.equals(UserDevice.getInstance().button2)){
                pseudocolor=2;
            }
            else if(v.equals(UserDevice.getInstance().button10)){
                pseudocolor=10;
            }
            else if(v.equals(UserDevice.getInstance().button11)){
                pseudocolor=11;
            }
            else if(v.equals(UserDevice.getInstance().button12)){
                pseudocolor=12;
            }
            else if(v.equals(UserDevice.getInstance().button13)){
                pseudocolor=13;
            }
            else if(v.equals(UserDevice.getInstance().button14)){
                pseudocolor=14;
            }
            else if(v.equals(UserDevice.getInstance().button15)){
                pseudocolor=15;
            }
            else if(v.equals(UserDevice.getInstance().button16)){
                pseudocolor=16;
            }
            else if(v.equals(UserDevice.getInstance().button17)){
                pseudocolor=17;
            }
            else if(v.equals(UserDevice.getInstance().button18)){
                pseudocolor=18;
            }
            else if(v.equals(UserDevice.getInstance().button19)){
                pseudocolor=19;
            }
            else if(v.equals(UserDevice.getInstance().button20)){
                pseudocolor=20;
            }
            else if(v.equals(UserDevice.getInstance().button21)){
                pseudocolor=21;
            }
            else if(v.equals(UserDevice.getInstance().button22)){
                pseudocolor=22;
            }
            else{
                pseudocolor=20;
            }
            // Every branch yields at most 22, so the byte cast keeps the value unchanged; pressing
            // button15 sends 15.
            UserDevice.getInstance().USB_SetImageEnhancement((byte)pseudocolor);
        }
    };
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        HomeViewModel homeViewModel =
                new ViewModelProvider(this).get(HomeViewModel.class);

        binding = FragmentHomeBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        final TextView textView = binding.textHome;
        // Stores the bound views into the singleton so code outside this fragment that holds it
        // can reach them. These fields point into the current view hierarchy and are overwritten
        // each time onCreateView runs.
        UserDevice.getInstance().camerasFrameLayout = binding.camerasFrameLayout;
        UserDevice.getInstance().cameraPreviewView = binding.cameraPreviewView;
        UserDevice.getInstance().m_pSurfaceView = binding.surfaceView;
        UserDevice.getInstance().imageView_show_camera = binding.imageViewShowCamera;
        UserDevice.getInstance().imageView_conn_usb = binding.imageViewConnUsb;
        UserDevice.getInstance().text_home = binding.textHome;

        UserDevice.getInstance().colorScrollView = binding.colorScrollView;
        UserDevice.getInstance().button1  = binding.button1;
        UserDevice.getInstance().button2  = binding.button2;
        UserDevice.getInstance().button10 = binding.button10;
        UserDevice.getInstance().button11 = binding.button11;
        UserDevice.getInstance().button12 = binding.button12;
        UserDevice.getInstance().button13 = binding.button13;
        UserDevice.getInstance().button14 = binding.button14;
        UserDevice.getInstance().button15 = binding.button15;
        UserDevice.getInstance().button16 = binding.button16;
        UserDevice.getInstance().button17 = binding.button17;
        UserDevice.getInstance().button18 = binding.button18;
        UserDevice.getInstance().button19 = binding.button19;
        UserDevice.getInstance().button20 = binding.button20;
        UserDevice.getInstance().button21 = binding.button21;
        UserDevice.getInstance().button22 = binding.button22;

        UserDevice.getInstance().linearLayoutTemp  = binding.linearLayoutTemp;
        UserDevice.getInstance().checkBox1  = binding.checkBox1;
        UserDevice.getInstance().checkBox2  = binding.checkBox2;
        UserDevice.getInstance().checkBox3  = binding.checkBox3;

        UserDevice.getInstance().linearLayoutBrightNess  = binding.linearLayoutBrightNess;
        UserDevice.getInstance().seekBarBrightNess = binding.seekBarBrightNess;

        UserDevice.getInstance().linearLayoutContrast = binding.linearLayoutContrast;
        UserDevice.getInstance().seekBarContrast = binding.seekBarContrast;


        // The holder can only be fetched after m_pSurfaceView is assigned above. Registering
        // MainActivity as its callback means the host activity, not this fragment, receives the
        // surface created, changed and destroyed events. The cast fails with ClassCastException if
        // another activity hosts the fragment.
        UserDevice.getInstance().m_pHolder = UserDevice.getInstance().m_pSurfaceView.getHolder();
        UserDevice.getInstance().m_pHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS); // 老版本需要，新版本自动适配
        UserDevice.getInstance().m_pHolder.addCallback((MainActivity)getActivity());

        // Observing with the view lifecycle owner removes the observer when the view is destroyed,
        // not only when the fragment is.
        homeViewModel.getText().observe(getViewLifecycleOwner(), textView::setText);


        UserDevice.getInstance().imageCameraChangeButton = binding.imageCameraChangeButton;
        UserDevice.getInstance().imageCameraChangeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching cameras is ignored unless the phone camera is running.
                if(!UserDevice.getInstance().isStartPhoneCamera) {
                    return;
                }
                // The facing flag is flipped first, then the camera is stopped and
                // isStartPhoneCamera cleared before startCamera runs. The restart therefore begins
                // from a stopped state and uses the new facing.
                UserDevice.getInstance().isPhoneCameraFront = !UserDevice.getInstance().isPhoneCameraFront;
                ((MainActivity)getActivity()).homeStopCamera();
                UserDevice.getInstance().isStartPhoneCamera = false;
                ((MainActivity)getActivity()).startCamera();
            }
        });
        // Starts hidden; nothing in this file makes it visible again.
        UserDevice.getInstance().imageCameraChangeButton.setVisibility(View.GONE);

        UserDevice.getInstance().linearLayoutHandBtns = binding.linearLayoutHandBtns;
        UserDevice.getInstance().imageButtonPhoto = binding.imageButtonPhoto;
        UserDevice.getInstance().imageButtonPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows a fixed short toast and makes no device call.
                Toast.makeText(getActivity().getApplication(), "功能添加中!", Toast.LENGTH_SHORT).show();
            }
        });

        UserDevice.getInstance().imageButtonTake = binding.imageButtonTake;
        UserDevice.getInstance().imageButtonTake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean ret;
                // The boolean result only selects which of the two fixed toasts appears; nothing
                // is retried on false.
                ret = UserDevice.getInstance().USB_GetJpegpicWithAppendData();
                if(ret) {
                    Toast.makeText(getActivity().getApplication(), "保存成功!", Toast.LENGTH_SHORT).show();
                }
                else {
                    Toast.makeText(getActivity().getApplication(), "保存失败!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        UserDevice.getInstance().imageButtonRecord = binding.imageButtonRecord;
        UserDevice.getInstance().imageButtonRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same fixed toast as the photo button; no device call is made.
                Toast.makeText(getActivity().getApplication(), "功能添加中!", Toast.LENGTH_SHORT).show();
            }
        });

        UserDevice.getInstance().seekBarBrightNess.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // setProgress calls made from code also fire this callback, with fromUser false.
                // Skipping them means only a user drag sends a value, so moving the slider from
                // code causes no USB call.
                if(!fromUser)
                    return;
                // The raw progress is passed unscaled, so the values range from 0 to the SeekBar's
                // max.
                UserDevice.getInstance().USB_SetImageBrightNess(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {}
        });

        UserDevice.getInstance().seekBarContrast.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Same fromUser guard as the brightness slider, so only user drags reach
                // USB_SetImageContrast.
                if(!fromUser)
                    return;
                UserDevice.getInstance().USB_SetImageContrast(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {}
        });

        // All fifteen palette buttons share one listener, which tells them apart by identity.
        UserDevice.getInstance().button1.setOnClickListener(listener);
        UserDevice.getInstance().button2.setOnClickListener(listener);
        UserDevice.getInstance().button10.setOnClickListener(listener);
        UserDevice.getInstance().button11.setOnClickListener(listener);
        UserDevice.getInstance().button12.setOnClickListener(listener);
        UserDevice.getInstance().button13.setOnClickListener(listener);
        UserDevice.getInstance().button14.setOnClickListener(listener);
        UserDevice.getInstance().button15.setOnClickListener(listener);
        UserDevice.getInstance().button16.setOnClickListener(listener);
        UserDevice.getInstance().button17.setOnClickListener(listener);
        UserDevice.getInstance().button18.setOnClickListener(listener);
        UserDevice.getInstance().button19.setOnClickListener(listener);
        UserDevice.getInstance().button20.setOnClickListener(listener);
        UserDevice.getInstance().button21.setOnClickListener(listener);
        UserDevice.getInstance().button22.setOnClickListener(listener);

        // The three checkboxes share checkListener, so each click resends all three flags.
        UserDevice.getInstance().checkBox1.setOnClickListener(checkListener);
        UserDevice.getInstance().checkBox2.setOnClickListener(checkListener);
        UserDevice.getInstance().checkBox3.setOnClickListener(checkListener);

        // The connection display starts as disconnected every time the view is built. isLoadHome
        // is set last, after every view and listener is in place.
        UserDevice.getInstance().updateConnStatus(false);
        UserDevice.getInstance().isLoadHome = true;
        return root;
    }

    @Override
    public void onDestroyView() {
        // m_bPreview is cleared before updateConnStatus, so the display is updated with false, the
        // same state onCreateView starts from.
        super.onDestroyView();
        binding = null;
        UserDevice.getInstance().isLoadHome = false;
        UserDevice.getInstance().m_bPreview = false;
        UserDevice.getInstance().updateConnStatus(UserDevice.getInstance().m_bPreview);
        // These four buttons do not come from this binding. They are read from the singleton and
        // must already be assigned there before this runs.
        UserDevice.getInstance().imgButtonLight.setVisibility(View.GONE);
        UserDevice.getInstance().imgButtonOnOffCamera.setVisibility(View.GONE);
        UserDevice.getInstance().imgButtonColorsGroup.setVisibility(View.GONE);
        UserDevice.getInstance().imgButtonTempContrast.setVisibility(View.GONE);
        // The phone camera is stopped only when its started flag is set.
        if(UserDevice.getInstance().isStartPhoneCamera) {
            ((MainActivity)getActivity()).homeStopCamera();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Mirrors onDestroyView: the same four singleton buttons are shown again. This runs after
        // onCreateView on first display, so the views exist by then.
        UserDevice.getInstance().imgButtonLight.setVisibility(View.VISIBLE);
        UserDevice.getInstance().imgButtonOnOffCamera.setVisibility(View.VISIBLE);
        UserDevice.getInstance().imgButtonColorsGroup.setVisibility(View.VISIBLE);
        UserDevice.getInstance().imgButtonTempContrast.setVisibility(View.VISIBLE);
        // Restarts the phone camera when the flag shows it was running, so coming back to the
        // fragment resumes the preview.
        if(UserDevice.getInstance().isStartPhoneCamera) {
            ((MainActivity)getActivity()).startCamera();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
