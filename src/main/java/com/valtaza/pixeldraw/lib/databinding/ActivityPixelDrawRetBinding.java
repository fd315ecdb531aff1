/*
 * Holds the result screen's views, set once through the constructor by a concrete subclass. They
 * are three ImageViews, two CheckBoxes, the result canvas, a material list and three TextViews.
 */
package com.valtaza.pixeldraw.lib.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valtaza.pixeldraw.lib.view.PixelDrawView;

/**
 * Views of the library's own result screen (com.valtaza.pixeldraw.lib.ui.PixelDrawRetActivity).
 */
public abstract class ActivityPixelDrawRetBinding extends ViewDataBinding {
    @NonNull public final ImageView ivBack;
    @NonNull public final ImageView ivShare;
    @NonNull public final ImageView ivClose;
    /**
     * The two CheckBox fields expose their checked state directly. The binding itself attaches no
     * listener to them.
     */
    @NonNull public final CheckBox cbGridLine;
    @NonNull public final CheckBox cbColorNum;
    @NonNull public final PixelDrawView pixelDrawRetView;
    @NonNull public final RecyclerView rvMaterial;
    @NonNull public final TextView tvSaveRet;
    @NonNull public final TextView tvSaveMaterial;
    @NonNull public final TextView tvSize;

    /**
     * Ten views follow the base arguments in field order, and the subclass must keep that order. A
     * swap among the same-typed ImageViews or TextViews still compiles.
     */
    public ActivityPixelDrawRetBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivBack, ImageView ivShare, ImageView ivClose, CheckBox cbGridLine,
            CheckBox cbColorNum, PixelDrawView pixelDrawRetView, RecyclerView rvMaterial,
            TextView tvSaveRet, TextView tvSaveMaterial, TextView tvSize) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivShare = ivShare;
        this.ivClose = ivClose;
        this.cbGridLine = cbGridLine;
        this.cbColorNum = cbColorNum;
        this.pixelDrawRetView = pixelDrawRetView;
        this.rvMaterial = rvMaterial;
        this.tvSaveRet = tvSaveRet;
        this.tvSaveMaterial = tvSaveMaterial;
        this.tvSize = tvSize;
    }
}
