/*
 * Lets the user adjust an image before it is converted into pixels. The image Uri comes from the
 * "url" extra and is loaded with Glide, and it can be replaced from the gallery through
 * onActivityResult. Zoom and rotate buttons change the image view step by step, and confirm
 * captures the view's current appearance as a bitmap for the preview screen.
 */
package com.valtaza.pixeldraw.lib.ui;

import aicai.xiaofei.xiaole.R;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.pixeldraw.lib.databinding.ActivityPixelDrawImportImgBinding;

import com.blankj.utilcode.util.ImageUtils;

import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.StatusBarUtils;

/**
 * Import an image from the photo album, transform it and pass it on to the preview.
 */
public class PixelDrawImportActivity extends BaseNoModelActivity<ActivityPixelDrawImportImgBinding> {

    /**
     * onActivityResult does not compare against this code, so any OK result that carries data
     * replaces the image.
     */
    private static final int REQ_IMAGE = 1;


    private Uri mImgUri;


    @Override
    public int onCreate() {
        StatusBarUtils.setStatusBarTranslate(this);
        StatusBarUtils.setSystemStatusTextColor(true, this);
        return R.layout.activity_pixel_draw_import_img;
    }

    @Override
    public void initView() {
        // Set before updateImage runs below, so the first load uses the Uri the screen was started
        // with.
        mImgUri = getIntent().getParcelableExtra("url");
        
        mDataBinding.ivBack.setOnClickListener(this::handleBack);
        // These buttons use the activity itself as their listener; onClickCallback tells them
        // apart by comparing view references.
        mDataBinding.ivConfirm.setOnClickListener(this);
        updateImage();
        mDataBinding.ivPickImage.setOnClickListener(this);

        mDataBinding.ivZoomIn.setOnClickListener(this);
        mDataBinding.ivZoomOut.setOnClickListener(this);
        mDataBinding.ivRotateLeft.setOnClickListener(this);
        mDataBinding.ivRotateRight.setOnClickListener(this);
    }

    /**
     * @param imgUri The image uri.
     */
    public static void startWithImgUri(Activity activity, Uri imgUri) {
        Intent intent = IntentUtil.getIntent(activity, PixelDrawImportActivity.class);
        intent.putExtra("url", imgUri);
        activity.startActivity(intent);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick keeps the current image.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (data != null) {
            // The picked Uri replaces the stored one, so a later reload shows the new image.
            mImgUri = data.getData();
            updateImage();
        }
    }

    private void handleBack(View view) {
        onBackPressed();
    }
    
    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

    }

    @Override
    public void onClickCallback(View view) {
        if (view == mDataBinding.ivConfirm) {
            // view2Bitmap draws the view as it currently looks, so the zoom and rotation applied
            // to it go into the bitmap that is passed on.
            PixelDrawPreviewActivity.start(this, ImageUtils.view2Bitmap(mDataBinding.ivImage));
        } else if (view == mDataBinding.ivPickImage) {
            IntentUtil.pickImage(this, REQ_IMAGE);
        } else if (view == mDataBinding.ivZoomIn) {
            // Each press applies a fixed step: factors of 1.1 and 0.9 for zoom, and quarter turns
            // of -90 and 90 degrees for rotation.
            mDataBinding.ivImage.makeScale(1.1f);
        } else if (view == mDataBinding.ivZoomOut) {
            mDataBinding.ivImage.makeScale(0.9f);
        } else if (view == mDataBinding.ivRotateLeft) {
            mDataBinding.ivImage.makeRotation(-90);
        } else if (view == mDataBinding.ivRotateRight) {
            mDataBinding.ivImage.makeRotation(90);
        }
    }

    private void updateImage() {
        Glide.with(this).load(mImgUri).into(mDataBinding.ivImage);
    }
}
