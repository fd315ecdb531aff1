/*
 * Shows a bitmap handed in through a static field as a square grid of pixel cells, and rebuilds
 * that grid on a background job whenever the grid size or a brightness, contrast or saturation
 * slider changes. start must run first, because it stores the bitmap in sBitmap and every job
 * reads it from there. Each job's result arrives in accept, which keeps it in mPixelDrawRetInfo
 * and refreshes the grid view and the colour count. Edit passes a fresh cell array built from the
 * kept result to the editor, while Done passes whatever the grid view currently holds to the
 * result screen.
 */
package com.valtaza.pixeldraw.lib.ui;

import aicai.xiaofei.xiaole.R;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.pixeldraw.lib.databinding.ActivityPixelDrawPreviewBinding;
import com.valtaza.pixeldraw.lib.model.PdDataProvider;
import com.valtaza.pixeldraw.lib.util.PixelDrawUtil;
import com.valtaza.pixeldraw.lib.view.PixelCell;
import com.valtaza.pixeldraw.lib.view.PixelDrawRetInfo;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StatusBarUtils;

public class PixelDrawPreviewActivity extends BaseNoModelActivity<ActivityPixelDrawPreviewBinding> {

    /**
     * Static, so it outlives this activity; start writes it and each background job in
     * updatePixelDraw reads it off the main thread.
     */
    private static Bitmap sBitmap;

    /**
     * Latest result delivered to accept; it stays null until the first job finishes, which is why
     * the Edit click returns early.
     */
    private PixelDrawRetInfo mPixelDrawRetInfo;

    private PixelDrawSizeAdapter mSizeAdapter;

    /**
     * Colour count of the drawing shown, set in accept when a result arrives.
     */
    private int mColorCount = 0;

    /**
     * Start values for the first job run from initView; each slider replaces only its own value,
     * so the other two carry over into the next job.
     */
    private float mBright = 1.0f;
    private float mSaturation = 1.0f;
    private float mContrast = 0.0f;

    public static void start(Activity activity, Bitmap bitmap) {
        sBitmap = bitmap;
        Intent intent = IntentUtil.getIntent(activity, PixelDrawPreviewActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Builds a new array from each element's copy(), so the array handed to the editor is not the
     * one held here; null input returns null, and a null element would throw NullPointerException.
     */
    private PixelCell[] copyPixelCells(PixelCell[] pixelCells) {
        if (pixelCells == null) {
            return null;
        }
        int len = pixelCells.length;
        PixelCell[] newPixelCells = new PixelCell[len];
        for (int i = 0; i < len; ++i) {
            newPixelCells[i] = pixelCells[i].copy();
        }
        return newPixelCells;
    }

    @Override
    public void onClickCallback(View v) {
        // Both tab buttons share one handler, which selects the clicked tab and shows its panel.
        if (v == mDataBinding.tvRetSet || v == mDataBinding.tvAdjustParam) {
            showRetSetOrAdjustParam(v);
        } else if (v == mDataBinding.tvEdit) {
            PixelDrawRetInfo info = mPixelDrawRetInfo;
            if (info == null) {
                return;
            }
            PixelDrawEditActivity.start(this, copyPixelCells(info.pixelCells), info.pixelCountOneRow);
        } else if (v == mDataBinding.tvDone) {
            // Reads the result back from the grid view rather than from mPixelDrawRetInfo.
            PixelDrawRetActivity.start(this, mDataBinding.pixelDrawView.getPixelDrawRetInfo());
        }
    }

    @Override
    public int onCreate() {
        StatusBarUtils.setStatusBarTranslate(this);
        StatusBarUtils.setSystemStatusTextColor(true, this);
        return R.layout.activity_pixel_draw_preview;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(view -> onBackPressed());
        // Touch is turned off, so the grid here only displays results.
        mDataBinding.pixelDrawView.setCanTouch(false);

        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        mDataBinding.rvSize.setLayoutManager(llm);
        PixelDrawSizeAdapter sizeAdapter = new PixelDrawSizeAdapter();
        mSizeAdapter = sizeAdapter;
        sizeAdapter.setOnItemClickListener(this);
        sizeAdapter.setNewInstance(PdDataProvider.getSizeList());
        mDataBinding.rvSize.setAdapter(sizeAdapter);

        mDataBinding.tvEdit.setOnClickListener(this);
        mDataBinding.tvDone.setOnClickListener(this);

        mDataBinding.tvRetSet.setOnClickListener(this);
        mDataBinding.tvAdjustParam.setOnClickListener(this);

        mDataBinding.sbBright.OnSeekBarFinishedListener(progress -> applyBright(progress));
        mDataBinding.sbContrast.OnSeekBarFinishedListener(progress -> applyContrast(progress));
        mDataBinding.sbSaturation.OnSeekBarFinishedListener(progress -> applySaturation(progress));

        // First job uses the size at the adapter's initial selection (position 0) and the default
        // values, and then the result-settings tab is opened.
        updatePixelDraw(sizeAdapter.getSelectedSize(),
            mBright, mSaturation, mContrast
        );
        showRetSetOrAdjustParam(mDataBinding.tvRetSet);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The list is redrawn only when the selection moves, but the job below runs again even
        // when the same size is clicked twice.
        if (mSizeAdapter.selectedPosition != position) {
            mSizeAdapter.selectedPosition = position;
            mSizeAdapter.notifyDataSetChanged();
        }

        updatePixelDraw(mSizeAdapter.getItem(position),
            mBright, mSaturation, mContrast
        );
    }

    private void applyBright(int progress) {
        mDataBinding.tvBrightValue.setText(progress + "");
        // Progress is scaled by the slider's span and added to 1. For example, with a range of
        // -100 to 100, progress 50 gives 1 + 50/200 = 1.25, and progress -100 gives 0.5.
        mBright = 1 + (progress * 1.f) / (mDataBinding.sbBright.getMaxProgress() - mDataBinding.sbBright.getMinProgress());
        updatePixelDraw(mSizeAdapter.getSelectedSize(),
            mBright, mSaturation, mContrast
        );
    }

    private void applyContrast(int progress) {
        mDataBinding.tvContrastValue.setText(progress + "");
        // Unlike brightness and saturation, contrast is passed on as the raw slider progress.
        mContrast = progress;
        updatePixelDraw(mSizeAdapter.getSelectedSize(),
            mBright, mSaturation, mContrast
        );
    }

    private void applySaturation(int progress) {
        mDataBinding.tvSaturationValue.setText(progress + "");
        mSaturation = 1 + (progress * 1.f) / (mDataBinding.sbSaturation.getMaxProgress() - mDataBinding.sbSaturation.getMinProgress());
        updatePixelDraw(mSizeAdapter.getSelectedSize(),
            mBright, mSaturation, mContrast
        );
    }

    /**
     * Each call shows the dialog and starts its own job with the values passed in.
     */
    private void updatePixelDraw(int targetSize, float bright, float saturation, float contrast) {
        // Each call opens the dialog, and the matching accept closes it.
        showDialog(getString(R.string.handling));

        RxUtil.Callback<PixelDrawRetInfo> callback = new RxUtil.Callback<PixelDrawRetInfo>() {
            @Override
            public void doBackground(ObservableEmitter<PixelDrawRetInfo> emitter) {
                // Uses the values captured at call time, with targetSize as both width and height,
                // so the grid is always square.
                PixelCell[] pixelCells = PixelDrawUtil.getPixelCell(sBitmap, targetSize, targetSize, bright, saturation, contrast);
                PixelDrawRetInfo retInfo = new PixelDrawRetInfo();
                retInfo.pixelCells = pixelCells;
                // Row width equals the chosen size; the result screen divides the cell count by it
                // to get the row count.
                retInfo.pixelCountOneRow = targetSize;

                emitter.onNext(retInfo);
            }

            @Override
            public void accept(PixelDrawRetInfo pixelDrawRetInfo) {
                dismissDialog();
                // Null results are skipped, which leaves the previous drawing and count in place.
                if (pixelDrawRetInfo != null) {
                    mPixelDrawRetInfo = pixelDrawRetInfo;
                    mDataBinding.pixelDrawView.setPixelDrawRetInfo(pixelDrawRetInfo);
                    // Counted from this result, as another job may have finished in between.
                    mColorCount = PixelDrawUtil.getColorCount(pixelDrawRetInfo.pixelCells);
                    mDataBinding.tvColorCount.setText(mColorCount + "");
                }
            }
        };

        RxUtil.create(callback);
    }

    /**
     * Clears both tabs and then selects the given view; a view other than the two tabs gets
     * selected while both panels keep their current visibility.
     */
    private void showRetSetOrAdjustParam(View view) {
        mDataBinding.tvRetSet.setSelected(false);
        mDataBinding.tvAdjustParam.setSelected(false);
        view.setSelected(true);

        if (view == mDataBinding.tvRetSet) {
            mDataBinding.retSetLayout.setVisibility(View.VISIBLE);
            mDataBinding.adjustParamLayout.setVisibility(View.GONE);
        } else if (view == mDataBinding.tvAdjustParam) {
            mDataBinding.retSetLayout.setVisibility(View.GONE);
            mDataBinding.adjustParamLayout.setVisibility(View.VISIBLE);
        }
    }

}
