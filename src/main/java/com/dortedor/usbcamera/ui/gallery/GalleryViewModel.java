/*
 * Holds the gallery screen's text as LiveData, seeded in the constructor with a fixed message and
 * exposed read-only through getText.
 */
package com.dortedor.usbcamera.ui.gallery;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class GalleryViewModel extends ViewModel {

    private final MutableLiveData<String> mText;

    public GalleryViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("没有设备保存的图片");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
