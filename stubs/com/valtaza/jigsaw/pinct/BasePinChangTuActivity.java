// Stand-in for the jigsaw library's long-image screen: stitches photos into one bitmap, saved off the main thread.
package com.valtaza.jigsaw.pinct;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.R;
import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.utils.RxUtil;

/**
 * Stitches the photos given to {@link #start} into {@link #mRetBmp}, top to bottom or left to
 * right (each scaled to the narrowest width or the lowest height), and shows it in
 * {@link #getScaleImageView()}. {@link #save()} runs {@link #doSave()} on a worker thread.
 */
public abstract class BasePinChangTuActivity<DB extends ViewDataBinding> extends BaseNoModelActivity<DB> {
    private static final String EXTRA_PATHS = "pinct_paths";
    private static final String EXTRA_VERTICAL = "pinct_vertical";
    private static final int MAX_SIDE = 1080;

    protected Bitmap mRetBmp;
    protected boolean isVertical = true;
    private final List<Bitmap> mPhotos = new ArrayList<>();

    public static void start(Activity activity, Class<? extends BasePinChangTuActivity> cls, ArrayList<String> paths, boolean vertical) {
        Intent intent = new Intent(activity, cls);
        intent.putStringArrayListExtra(EXTRA_PATHS, paths);
        intent.putExtra(EXTRA_VERTICAL, vertical);
        activity.startActivity(intent);
    }

    @NonNull
    public abstract SubsamplingScaleImageView getScaleImageView();

    @WorkerThread
    public abstract Uri doSave();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> paths = getIntent().getStringArrayListExtra(EXTRA_PATHS);
        if (paths != null) {
            for (String path : paths) {
                Bitmap bmp = ImageUtils.getBitmap(path, MAX_SIDE, MAX_SIDE);
                if (bmp != null) mPhotos.add(bmp);
            }
        }
        doPinTu(getIntent().getBooleanExtra(EXTRA_VERTICAL, true));
    }

    /** Stitches the photos again in the given direction and shows the result. */
    public void doPinTu(boolean vertical) {
        isVertical = vertical;
        if (mPhotos.isEmpty()) return;
        int side = Integer.MAX_VALUE;
        for (Bitmap bmp : mPhotos) side = Math.min(side, vertical ? bmp.getWidth() : bmp.getHeight());
        List<Rect> dsts = new ArrayList<>();
        int length = 0;
        for (Bitmap bmp : mPhotos) {
            int extent = vertical ? Math.round(bmp.getHeight() * (float) side / bmp.getWidth())
                    : Math.round(bmp.getWidth() * (float) side / bmp.getHeight());
            dsts.add(vertical ? new Rect(0, length, side, length + extent) : new Rect(length, 0, length + extent, side));
            length += extent;
        }
        Bitmap ret = vertical ? Bitmap.createBitmap(side, length, Bitmap.Config.ARGB_8888)
                : Bitmap.createBitmap(length, side, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(ret);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        for (int i = 0; i < mPhotos.size(); i++) canvas.drawBitmap(mPhotos.get(i), null, dsts.get(i), paint);
        mRetBmp = ret;
        getScaleImageView().setImage(ImageSource.cachedBitmap(ret));
    }

    /** Saves on a worker thread and toasts whether a gallery Uri came back. */
    public void save() {
        showDialog(getString(R.string.saving));
        RxUtil.create(new RxUtil.Callback<Uri>() {
            @Override
            public void doBackground(ObservableEmitter<Uri> emitter) {
                emitter.onNext(doSave());
            }

            @Override
            public void accept(Uri uri) {
                dismissDialog();
                ToastUtils.showShort(uri != null ? R.string.save_sys_gallery_tip : R.string.save_failure);
            }
        });
    }
}
