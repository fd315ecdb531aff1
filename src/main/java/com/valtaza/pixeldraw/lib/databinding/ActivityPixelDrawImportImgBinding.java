/*
 * Holds the import screen's views, assigned once by the constructor that a concrete subclass
 * calls. The picture is shown in a TransformImageView1, and the other seven fields are plain
 * ImageViews.
 */
package com.valtaza.pixeldraw.lib.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.TransformImageView1;

/**
 * Views of the library's own import screen (com.valtaza.pixeldraw.lib.ui.PixelDrawImportActivity).
 */
public abstract class ActivityPixelDrawImportImgBinding extends ViewDataBinding {
    @NonNull public final ImageView ivBack;
    @NonNull public final ImageView ivConfirm;
    @NonNull public final ImageView ivPickImage;
    @NonNull public final ImageView ivZoomIn;
    @NonNull public final ImageView ivZoomOut;
    @NonNull public final ImageView ivRotateLeft;
    @NonNull public final ImageView ivRotateRight;
    @NonNull public final TransformImageView1 ivImage;

    /**
     * Seven ImageView parameters come before the image view and must follow the field order. A
     * swap among them still compiles but silently binds the wrong view.
     */
    public ActivityPixelDrawImportImgBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivBack, ImageView ivConfirm, ImageView ivPickImage, ImageView ivZoomIn,
            ImageView ivZoomOut, ImageView ivRotateLeft, ImageView ivRotateRight,
            TransformImageView1 ivImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivConfirm = ivConfirm;
        this.ivPickImage = ivPickImage;
        this.ivZoomIn = ivZoomIn;
        this.ivZoomOut = ivZoomOut;
        this.ivRotateLeft = ivRotateLeft;
        this.ivRotateRight = ivRotateRight;
        this.ivImage = ivImage;
    }
}
