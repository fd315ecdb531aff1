/*
 * Seek bar that reports its progress once, when the finger is lifted, instead of on every change.
 * Registering the finish listener replaces any other change listener set on the bar.
 */
package com.valtaza.pixeldraw.lib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * Seek bar of the library's preview screen: reports the progress once the finger is lifted.
 */
public class PdSeekBar extends AppCompatSeekBar {

    public interface OnFinishedListener {
        void onFinished(int progress);
    }

    public PdSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each call installs a fresh change listener, so only the last finish listener registered is
     * notified.
     */
    public void OnSeekBarFinishedListener(OnFinishedListener listener) {
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Reads the progress at release. A programmatic setProgress made while no touch is
                // active therefore triggers no callback.
                listener.onFinished(seekBar.getProgress());
            }
        });
    }

    public int getMinProgress() {
        return getMin();
    }

    public int getMaxProgress() {
        return getMax();
    }
}
