/*
 * Holds the edit screen's views as final fields that a concrete subclass fills in through the
 * constructor once the layout is inflated. The fields are set only there, so each reference stays
 * fixed for the binding's lifetime. The screen reads the fields to reach its ten ImageView
 * controls, the PixelDrawView canvas and the colour RecyclerView.
 */
package com.valtaza.pixeldraw.lib.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valtaza.pixeldraw.lib.view.PixelDrawView;

/**
 * Views of the library's own edit screen (com.valtaza.pixeldraw.lib.ui.PixelDrawEditActivity).
 */
public abstract class ActivityPixelDrawEditBinding extends ViewDataBinding {
    @NonNull public final ImageView ivBack;
    @NonNull public final ImageView ivUndo;
    @NonNull public final ImageView ivRedo;
    @NonNull public final ImageView ivPreview;
    @NonNull public final ImageView ivClear;
    @NonNull public final ImageView ivSave;
    @NonNull public final ImageView ivPen;
    @NonNull public final ImageView ivEraser;
    @NonNull public final ImageView ivFill;
    @NonNull public final ImageView ivCurColor;
    @NonNull public final PixelDrawView pixelDrawView;
    @NonNull public final RecyclerView rvColor;

    /**
     * The view arguments must come in the same order as the fields are declared. Ten of them are
     * ImageViews, so a swapped pair still compiles but binds the wrong control to the wrong field.
     */
    public ActivityPixelDrawEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivBack, ImageView ivUndo, ImageView ivRedo, ImageView ivPreview,
            ImageView ivClear, ImageView ivSave, ImageView ivPen, ImageView ivEraser,
            ImageView ivFill, ImageView ivCurColor, PixelDrawView pixelDrawView, RecyclerView rvColor) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivUndo = ivUndo;
        this.ivRedo = ivRedo;
        this.ivPreview = ivPreview;
        this.ivClear = ivClear;
        this.ivSave = ivSave;
        this.ivPen = ivPen;
        this.ivEraser = ivEraser;
        this.ivFill = ivFill;
        this.ivCurColor = ivCurColor;
        this.pixelDrawView = pixelDrawView;
        this.rvColor = rvColor;
    }
}
