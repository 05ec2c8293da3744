package com.dortedor.usbcamera.ui.home;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Holds the hint text that the home screen shows while no device is connected.
 */
public class HomeViewModel extends ViewModel {

    private final MutableLiveData<String> mText;

    public HomeViewModel() {
        mText = new MutableLiveData<>();
        // setValue works only on the main thread, so this constructor must run there.
        mText.setValue("请连接USB热成像设备");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
