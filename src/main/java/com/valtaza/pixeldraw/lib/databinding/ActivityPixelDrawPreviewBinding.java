/*
 * Holds the preview screen's views, assigned once in the constructor by a concrete subclass. They
 * are a drawing canvas, a size list, eight TextViews, three PdSeekBar sliders and two plain View
 * containers. None of the references change after construction.
 */
package com.valtaza.pixeldraw.lib.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valtaza.pixeldraw.lib.view.PdSeekBar;
import com.valtaza.pixeldraw.lib.view.PixelDrawView;

/**
 * Views of the library's own preview screen (com.valtaza.pixeldraw.lib.ui.PixelDrawPreviewActivity).
 */
public abstract class ActivityPixelDrawPreviewBinding extends ViewDataBinding {
    @NonNull public final ImageView ivBack;
    @NonNull public final PixelDrawView pixelDrawView;
    @NonNull public final RecyclerView rvSize;
    @NonNull public final TextView tvEdit;
    @NonNull public final TextView tvDone;
    @NonNull public final TextView tvRetSet;
    @NonNull public final TextView tvAdjustParam;
    @NonNull public final TextView tvColorCount;
    @NonNull public final TextView tvBrightValue;
    @NonNull public final TextView tvContrastValue;
    @NonNull public final TextView tvSaturationValue;
    /**
     * The three sliders are PdSeekBar, whose finish listener fires once, on release, with the
     * final progress rather than on every change.
     */
    @NonNull public final PdSeekBar sbBright;
    @NonNull public final PdSeekBar sbContrast;
    @NonNull public final PdSeekBar sbSaturation;
    /**
     * retSetLayout and adjustParamLayout are typed only as View, so code that needs a specific
     * layout class must cast them.
     */
    @NonNull public final View retSetLayout;
    @NonNull public final View adjustParamLayout;

    /**
     * Sixteen views follow the three base arguments, in declaration order. Eight TextViews and
     * three PdSeekBars sit next to each other, so a misordered argument compiles but binds the
     * wrong label or slider.
     */
    public ActivityPixelDrawPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivBack, PixelDrawView pixelDrawView, RecyclerView rvSize, TextView tvEdit,
            TextView tvDone, TextView tvRetSet, TextView tvAdjustParam, TextView tvColorCount,
            TextView tvBrightValue, TextView tvContrastValue, TextView tvSaturationValue,
            PdSeekBar sbBright, PdSeekBar sbContrast, PdSeekBar sbSaturation,
            View retSetLayout, View adjustParamLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.pixelDrawView = pixelDrawView;
        this.rvSize = rvSize;
        this.tvEdit = tvEdit;
        this.tvDone = tvDone;
        this.tvRetSet = tvRetSet;
        this.tvAdjustParam = tvAdjustParam;
        this.tvColorCount = tvColorCount;
        this.tvBrightValue = tvBrightValue;
        this.tvContrastValue = tvContrastValue;
        this.tvSaturationValue = tvSaturationValue;
        this.sbBright = sbBright;
        this.sbContrast = sbContrast;
        this.sbSaturation = sbSaturation;
        this.retSetLayout = retSetLayout;
        this.adjustParamLayout = adjustParamLayout;
    }
}
