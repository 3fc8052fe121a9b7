/*
 * Keeps a SeekBar in step with cm_CustomFeature.selectedBlur. The bar starts at the stored radius,
 * and each change redraws the background through BlurBackground. ResetBlur moves the bar back to 0
 * when the background changes. The bar reference exists only between onCreateView and
 * onDestroyView, so ResetBlur does nothing while there is no view.
 */
package com.evmerio.lovemessageforgf.other_sections.personalize.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.evmerio.lovemessageforgf.R;
import com.evmerio.lovemessageforgf.other_sections.personalize.cm_CustomFeature;

/**
 * Effects tab: a slider that blurs the background (0 = sharp).
 */
public class cm_BgBlurFragment extends Fragment {

    SeekBar blurSeekBar;

    public static cm_BgBlurFragment newInstance() {
        return new cm_BgBlurFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cm_fragment_bgblur, container, false);
        blurSeekBar = view.findViewById(R.id.blurSeekBar);
        // Starts at the stored radius, so a rebuilt view matches the picture on screen.
        blurSeekBar.setProgress(cm_CustomFeature.selectedBlur);
        blurSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Runs for user drags and for setProgress calls alike whenever the value changes,
                // since fromUser is ignored, so ResetBlur's setProgress(0) also redraws the
                // background sharp.
                cm_CustomFeature.BlurBackground(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so ResetBlur doesn't touch a bar that is no longer shown.
        blurSeekBar = null;
    }

    /** Called by cm_CustomFeature.ResetAllFeature when the background changes. */
    public void ResetBlur() {
        if (blurSeekBar != null) {
            blurSeekBar.setProgress(0);
        }
    }
}
