/*
 * Shows the gallery page's text. The fragment gets its GalleryViewModel, inflates the binding and
 * pushes the view model's text into textGallery for as long as the view lives.
 */
package com.dortedor.usbcamera.ui.gallery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.dortedor.usbcamera.databinding.FragmentGalleryBinding;

public class GalleryFragment extends Fragment {

    private FragmentGalleryBinding binding;

    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // A provider scoped to this fragment returns the same view model across configuration
        // changes.
        GalleryViewModel galleryViewModel =
                new ViewModelProvider(this).get(GalleryViewModel.class);

        binding = FragmentGalleryBinding.inflate(inflater, container, false);
        // Observing with the view lifecycle owner stops delivery once the view is destroyed, so
        // the setText reference is not called after the binding is cleared.
        galleryViewModel.getText().observe(getViewLifecycleOwner(), binding.textGallery::setText);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the fragment does not hold the old view tree between onDestroyView and a
        // later onCreateView.
        binding = null;
    }
}
