/*
 * Turns a bitmap handed in through goTo into a pixel-art preview, and lets the user pick a grid
 * size and adjust brightness, contrast and saturation before opening the editor or the result
 * screen. goTo stores the bitmap in a static field and then starts the screen. Picking a size
 * calls updatePixelDraw directly, and releasing a seek bar schedules a delayed refresh.
 * updatePixelDraw reads the selected size and the three effect fields, converts the bitmap to
 * cells on a background job, and shows the result with its color count. The latest result is kept
 * for the edit button, while the title's end action passes the view's own result on.
 */
package flc.ast.activity;

import aicai.xiaofei.xiaole.R;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.LinearLayoutManager;

import runnable.UpdateRunnable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.pixeldraw.lib.model.PdDataProvider;
import com.valtaza.pixeldraw.lib.util.PixelDrawUtil;
import com.valtaza.pixeldraw.lib.view.PixelCell;
import com.valtaza.pixeldraw.lib.view.PixelDrawRetInfo;

import flc.ast.BaseAc;
import flc.ast.adapter.PixelDrawSizeAdapter;
import flc.ast.databinding.ActivityPixelPreviewBinding;
import flc.ast.utils.HorizontalSpacingItemDecoration;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.ProgressConvertUtil;
import stark.common.basic.utils.RxUtil;

import ui.ClickTracker;

/**
 * One instance listens to all three seek bars, but only the release callback does any work.
 */
public class PixelDrawPreviewActivity extends BaseAc<ActivityPixelPreviewBinding> implements SeekBar.OnSeekBarChangeListener {
    /**
     * Color count of the latest shown result, as returned by PixelDrawUtil.getColorCount and
     * written into colorCountText.
     */
    private int mColorCount = 0;
    private PixelDrawSizeAdapter mSizeAdapter;
    /**
     * These effect values go to getPixelCell until the user releases a bar: brightness and
     * saturation start at 1, contrast at 0.
     */
    private float mBright = 1;
    private float mSaturation = 1;
    private float mContrast = 0;
    /**
     * Flipped by ivSwitch: true shows retSetLayout with the xgsz icon, false shows
     * adjustParamLayout with the cstj icon.
     */
    private boolean isEffectSettings = true;

    /**
     * Static so goTo can hand the bitmap to the new instance without putting it in the Intent; it
     * must be set before the first conversion, which reads it on a background thread.
     */
    private static Bitmap sBitmap;
    /**
     * Holds the latest conversion result; until the first job returns it is null and the edit
     * button does nothing.
     */
    private PixelDrawRetInfo mPixelDrawRetInfo;

    @Override
    public int onCreate() {
        return R.layout.activity_pixel_preview;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        // Touch on the preview view is turned off.
        mDataBinding.pixelDrawView.setCanTouch(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mDataBinding.sizeList.setLayoutManager(layoutManager);
        mSizeAdapter = new PixelDrawSizeAdapter();
        mSizeAdapter.setOnItemClickListener(this);
        // The sizes come from PdDataProvider, and the adapter's selectedPosition decides which one
        // updatePixelDraw uses.
        mSizeAdapter.setNewInstance(PdDataProvider.getSizeList());
        mDataBinding.sizeList.setAdapter(mSizeAdapter);
        mDataBinding.sizeList.addItemDecoration(new HorizontalSpacingItemDecoration(0, 0, 20));
        mDataBinding.brightnessSeekBar.setOnSeekBarChangeListener(this);
        mDataBinding.contrastSeekBar.setOnSeekBarChangeListener(this);
        mDataBinding.saturationSeekBar.setOnSeekBarChangeListener(this);
        mDataBinding.ivSwitch.setOnClickListener(this);
        mDataBinding.tvEdit.setOnClickListener(this);
        mDataBinding.tvBrightness.setOnClickListener(this);
        mDataBinding.tvSaturation.setOnClickListener(this);
        mDataBinding.tvContrastRatio.setOnClickListener(this);

        // This must come after the adapter setup above, because it reads the selected size from
        // the adapter.
        updatePixelDraw();

        // A simulated tap sends the brightness label through the same click path as a real tap, so
        // the brightness bar is tracked as shown at start.
        mDataBinding.tvBrightness.performClick();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClickEnd() {
        // Passes the result held by the view, not mPixelDrawRetInfo.
        PixelDrawRetActivity.goTo(this, mDataBinding.pixelDrawView.getPixelDrawRetInfo());
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Both the new row and the previously selected row are refreshed; their rebind happens
        // after selectedPosition is reassigned below, so the old row draws unselected and the new
        // one selected.
        mSizeAdapter.notifyItemChanged(position);
        mSizeAdapter.notifyItemChanged(mSizeAdapter.selectedPosition);
        mSizeAdapter.selectedPosition = position;
        // A new size starts a fresh conversion with the current effect values.
        updatePixelDraw();
    }

    @Override
    public void onClickCallback(View v) {
        super.onClickCallback(v);
        AppCompatSeekBar seekBar = null;
        switch (v.getId()) {
            case R.id.ivSwitch:
                // Toggle between the effect settings panel and the parameter adjust panel
                isEffectSettings = !isEffectSettings;
                // Both panels are hidden first so that exactly one is visible after the branch.
                mDataBinding.retSetLayout.setVisibility(View.GONE);
                mDataBinding.adjustParamLayout.setVisibility(View.GONE);
                if (isEffectSettings) {
                    mDataBinding.ivSwitch.setImageResource(R.drawable.xgsz);
                    mDataBinding.retSetLayout.setVisibility(View.VISIBLE);
                } else {
                    mDataBinding.ivSwitch.setImageResource(R.drawable.cstj);
                    mDataBinding.adjustParamLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tvEdit:
                if (mPixelDrawRetInfo != null) {
                    // The editor gets an array built from each cell's copy(), not the array held
                    // here and drawn in the preview.
                    PixelCell[] pixelCells = copyPixelCells(mPixelDrawRetInfo.pixelCells);
                    PixelDrawEditActivity.goTo(this, pixelCells, mPixelDrawRetInfo.pixelCountOneRow, "");
                }
                break;
            case R.id.tvBrightness:
                ClickTracker.track(v);
                seekBar = mDataBinding.brightnessSeekBar;
                break;
            case R.id.tvContrastRatio:
                ClickTracker.track(v);
                seekBar = mDataBinding.contrastSeekBar;
                break;
            case R.id.tvSaturation:
                ClickTracker.track(v);
                seekBar = mDataBinding.saturationSeekBar;
                break;
        }

        // Only the three effect labels set seekBar; any other id leaves it null and skips this
        // tracking call.
        if (seekBar != null) {
            ClickTracker.trackShow(seekBar);
        }
    }

    /**
     * Returns null for a null array; the elements must be non-null, because each one is copied
     * with copy().
     */
    private PixelCell[] copyPixelCells(PixelCell[] pcs) {
        if (pcs == null) {
            return null;
        }
        int n = pcs.length;
        PixelCell[] newPixelCells = new PixelCell[n];
        for (int i = 0; i < n; i++) {
            newPixelCells[i] = pcs[i].copy();
        }
        return newPixelCells;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Effects are applied only when the finger lifts, not on every progress step, so one drag
     * schedules one refresh.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        int progress = seekBar.getProgress();
        // Brightness and saturation take this value, converted over 0 to 1; contrast is converted
        // again below over -100 to 100.
        float value = ProgressConvertUtil.progress2value(progress, 0, 1, 100);
        switch (seekBar.getId()) {
            case R.id.sbBright:
                mBright = value;
                break;
            case R.id.sbContrast:
                mContrast = ProgressConvertUtil.progress2value(progress, -100, 100, 100);
                break;
            case R.id.sbSaturation:
                mSaturation = value;
                break;
        }
        // The refresh runs through UpdateRunnable, which receives this activity and is posted on a
        // Handler 100 ms later.
        new Handler().postDelayed(new UpdateRunnable(this), 100);
    }

    // Static entry to the private updatePixelDraw()
    public static void callUpdatePixelDraw(PixelDrawPreviewActivity activity) {
        activity.updatePixelDraw();
    }

    private void updatePixelDraw() {
        // selectedPosition indexes the size list; a size of 32, for example, yields a 32 by 32
        // grid below.
        int size = mSizeAdapter.getItem(mSizeAdapter.selectedPosition);
        updatePixelDraw(size, mBright, mSaturation, mContrast);
    }

    public static void goTo(Activity activity, Bitmap srcBitmap) {
        sBitmap = srcBitmap;
        Intent intent = IntentUtil.getIntent(activity, PixelDrawPreviewActivity.class);
        activity.startActivity(intent);
    }

    private void updatePixelDraw(int size, float brightness, float saturation, float contrastRatio) {
        // The dialog is closed in accept once the result arrives.
        showDialog(getString(R.string.handling));
        RxUtil.create(new RxUtil.Callback<PixelDrawRetInfo>() {
            @Override
            public void doBackground(ObservableEmitter<PixelDrawRetInfo> emitter) {
                // The static bitmap is read at the moment the job runs.
                Bitmap pdBitmap = sBitmap;
                PixelCell[] pixelCells = PixelDrawUtil.getPixelCell(pdBitmap, size, size, brightness, saturation, contrastRatio);
                PixelDrawRetInfo pixelDrawRetInfo = new PixelDrawRetInfo();
                pixelDrawRetInfo.pixelCells = pixelCells;
                // The row length equals size because the grid is square: width and height were
                // both passed as size.
                pixelDrawRetInfo.pixelCountOneRow = size;
                emitter.onNext(pixelDrawRetInfo);
            }

            @Override
            public void accept(PixelDrawRetInfo pixelDrawRetInfo) {
                if (pixelDrawRetInfo != null) {
                    mPixelDrawRetInfo = pixelDrawRetInfo;
                    mDataBinding.pixelDrawView.setPixelDrawRetInfo(pixelDrawRetInfo);
                    // Counted from this result, as another job may have finished in between.
                    mColorCount = PixelDrawUtil.getColorCount(pixelDrawRetInfo.pixelCells);
                    mDataBinding.colorCountText.setText("" + mColorCount);
                }
                // The dialog is dismissed 100 ms after the new result has been set on the view.
                new Handler().postDelayed(() -> dismissDialog(), 100);
            }
        });
    }
}
