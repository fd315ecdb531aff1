/*
 * Previews brightness, contrast and saturation changes on the edit activity's main bitmap. Tabs
 * pick which of the three seek bars is visible. Each progress change maps that bar's position
 * linearly into its ColorTuneRange and reruns ColorTuneUtil.adjust on the untouched main bitmap
 * with all three current values, then shows the result in the image view. apply() commits the
 * latest preview. show() resets the values and bars, and hiding the fragment puts the main bitmap
 * back in the view, which drops any uncommitted preview.
 */
package flc.ast.fragment.picEdit;

import aicai.xiaofei.xiaole.R;

import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.ToastUtils;
import com.valtaza.imgedit.model.ColorTuneRange;

import flc.ast.BasePictureEditFragment;
import flc.ast.databinding.FragmentEditPicAdjustBinding;

import ui.ClickTracker;

import imaging.ColorTuneUtil;

public class AdjustFragment extends BasePictureEditFragment<FragmentEditPicAdjustBinding>
        implements SeekBar.OnSeekBarChangeListener {
    private Bitmap mRetBitmap; // 要返回的bitmap
    private float mBrightness = 1.0f; // 明亮度
    private float mSaturation = 1.0f; // 饱和度
    private float mContrast = 0f; // 对比度

    @Override
    public int onCreate() {
        return R.layout.fragment_edit_pic_adjust;
    }

    @Override
    public void initData() {
        // Simulating a tap runs onClickCallback, so the brightness bar is the one visible at
        // start.
        mDataBinding.tvBrightness.performClick();
    }

    @Override
    public void initView() {
        mDataBinding.tvContrast.setOnClickListener(this);
        mDataBinding.tvBrightness.setOnClickListener(this);
        mDataBinding.tvSaturation.setOnClickListener(this);
        mDataBinding.sbContrast.setOnSeekBarChangeListener(this);
        mDataBinding.sbLight.setOnSeekBarChangeListener(this);
        mDataBinding.sbSaturation.setOnSeekBarChangeListener(this);

        show();
    }

    @Override
    public void onClickCallback(View v) {
        ClickTracker.track(v);
        int id = v.getId();
        if (id == R.id.tvBrightness) {
            clearViewShow();
            mDataBinding.sbLight.setVisibility(View.VISIBLE);
        } else if (id == R.id.tvContrast) {
            clearViewShow();
            mDataBinding.sbContrast.setVisibility(View.VISIBLE);
        } else if (id == R.id.tvSaturation) {
            clearViewShow();
            mDataBinding.sbSaturation.setVisibility(View.VISIBLE);
        }
    }


    public void show() {
        // Can run from onHiddenChanged, so it returns early if the binding does not exist yet.
        // Clearing mRetBitmap makes apply() refuse until something is rendered. setProgress fires
        // onProgressChanged when the value actually changes, which re-renders the preview and sets
        // mRetBitmap again.
        if (mDataBinding == null) return;
        mRetBitmap = null;
        mBrightness = 1.0f;
        mSaturation = 1.0f;
        mContrast = 0f;
        mDataBinding.sbLight.setProgress(50);
        mDataBinding.sbSaturation.setProgress(50);
        mDataBinding.sbContrast.setProgress(0);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            show();
        } else {
            // Shows the main bitmap again on hide; the preview in mRetBitmap is not committed.
            mPicEditActivity.mImgView.setImageBitmap(getMainBit());
        }
    }

    /**
     * SeekBar.getMin, used in calSeekBarRealValue, needs API 26, hence the requirement here too.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int seekBarId = seekBar.getId();
        if (seekBarId == R.id.sbLight) {
            mBrightness = calSeekBarRealValue(mDataBinding.sbLight, progress, ColorTuneRange.BRIGHTNESS);
        } else if (seekBarId == R.id.sbContrast) {
            mContrast = calSeekBarRealValue(mDataBinding.sbContrast, progress, ColorTuneRange.CONTRAST);
        } else if (seekBarId == R.id.sbSaturation) {
            mSaturation = calSeekBarRealValue(mDataBinding.sbSaturation, progress, ColorTuneRange.SATURATION);
        } else {
            // Changes from any other seek bar return early and do not re-render.
            return;
        }
        updateImageViewBitmap();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    // 计算seekBar实际值
    @RequiresApi(api = Build.VERSION_CODES.O)
    private float calSeekBarRealValue(SeekBar seekBar, int progress, ColorTuneRange colorTuneRange) {
        // Linear mapping of the bar's position into the tuning range: for a bar from 0 to 100 at
        // progress 50, fraction is 0.5 and the result is the range minimum plus half the range.
        float fraction = (progress - seekBar.getMin()) * 1f / (seekBar.getMax() - seekBar.getMin());
        return colorTuneRange.getMin() + fraction * colorTuneRange.getRange();
    }

    @Override
    public void apply() {
        // Stays null until a preview has been rendered since the last show(), so applying without
        // adjusting only shows a prompt.
        if (mRetBitmap == null) {
            ToastUtils.showShort(R.string.please_adjust_and_save);
            return;
        }
        mPicEditActivity.changeMainBitmap(mRetBitmap);
    }

    private void clearViewShow() {
        mDataBinding.sbLight.setVisibility(View.GONE);
        mDataBinding.sbContrast.setVisibility(View.GONE);
        mDataBinding.sbSaturation.setVisibility(View.GONE);
    }

    private Bitmap getMainBit() {
        return mPicEditActivity.getMainBit();
    }

    private void updateImageViewBitmap() {
        Bitmap oldBitmap = mRetBitmap;
        // Always starts from the main bitmap, so adjustments replace each other rather than
        // stacking. The earlier preview is recycled only if it is not the main bitmap and is not
        // already recycled. If adjust returns null, the view keeps the old preview while
        // mRetBitmap becomes null.
        mRetBitmap = ColorTuneUtil.adjust(getMainBit(), mBrightness, mSaturation, mContrast);
        if (mRetBitmap != null) {
            mPicEditActivity.mImgView.setImageBitmap(mRetBitmap);
            if (oldBitmap != null && !oldBitmap.isRecycled() && oldBitmap != getMainBit()) {
                oldBitmap.recycle();
            }
        }
    }
}
