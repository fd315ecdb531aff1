/*
 * Lets the user scale and rotate an image, then passes a snapshot to PixelDrawPreviewActivity. The
 * "path" extra is loaded into a transformable view, and four buttons scale it by 1.1 or 0.9 or
 * rotate it by 90 degrees either way. The end button captures the view as a bitmap and sends it
 * on.
 */
package flc.ast.activity;

import aicai.xiaofei.xiaole.R;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.bumptech.glide.Glide;

import com.blankj.utilcode.util.ImageUtils;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityPixelImportBinding;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.IntentUtil;

public class PixelDrawImportActivity extends BaseAc<ActivityPixelImportBinding> {

    //图片地址
    private String mPath;

    public static void goTo(Activity activity, String path) {
        Intent intent = IntentUtil.getIntent(activity, PixelDrawImportActivity.class);
        intent.putExtra("path", path);
        activity.startActivity(intent);
    }

    @Override
    public void initData() {
        // Uses mPath, which initView reads from the intent, so initView must run before this
        // method.
        Glide.with(this).load(mPath).into(mDataBinding.transformImageView);
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        mPath = getIntent().getStringExtra("path");

        mDataBinding.ivScaleAdd.setOnClickListener(this);
        mDataBinding.ivScaleMinus.setOnClickListener(this);
        mDataBinding.ivRotateLeft.setOnClickListener(this);
        mDataBinding.ivRotateRight.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        super.onClickCallback(view);
        if (view == mDataBinding.ivScaleAdd) {
            mDataBinding.transformImageView.makeScale(1.1f);
        } else if (view == mDataBinding.ivScaleMinus) {
            mDataBinding.transformImageView.makeScale(0.9f);
        } else if (view == mDataBinding.ivRotateLeft) {
            mDataBinding.transformImageView.makeRotation(-90);
        } else if (view == mDataBinding.ivRotateRight) {
            mDataBinding.transformImageView.makeRotation(90);
        }
    }

    @Override
    public void onClickEnd() {
        // Captures the view as it is drawn, so any scaling and rotation done with the buttons is
        // part of the bitmap.
        Bitmap bitmap = ImageUtils.view2Bitmap(mDataBinding.transformImageView);
        PixelDrawPreviewActivity.goTo(this, bitmap);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_pixel_import;
    }
}
