/*
 * Colors the edit activity's mBackground view using a swatch from the colors.json asset, with the
 * transparency seek bar's progress as its alpha. The color is reapplied when a swatch is tapped
 * and when the user lets go of the bar. apply() snapshots mBackground as a bitmap and makes that
 * the main bitmap.
 */
package flc.ast.fragment.picEdit;

import aicai.xiaofei.xiaole.R;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.pixeldraw.lib.model.PdColorBean;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.google.gson.reflect.TypeToken;

import flc.ast.BasePictureEditFragment;
import flc.ast.adapter.PixelDrawColorAdapter2;
import flc.ast.databinding.FragmentEditPicBackgroundBinding;

import java.util.List;

public class BackgroundFragment extends BasePictureEditFragment<FragmentEditPicBackgroundBinding> {
    private PixelDrawColorAdapter2 mColorAdapter;

    @Override
    public int onCreate() {
        return R.layout.fragment_edit_pic_background;
    }

    @Override
    public void initData() {
        String colorJson = ResourceUtils.readAssets2String("colors.json");
        List<PdColorBean> dataList = GsonUtils.fromJson(colorJson, new TypeToken<List<PdColorBean>>() {
        }.getType());
        mColorAdapter.setNewInstance(dataList);
        // Applied right after the list loads, so the background starts with the default selection
        // and the bar's starting transparency.
        setBackgroundColor();
    }

    @Override
    public void initView() {
        mDataBinding.rvBackground.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mColorAdapter = new PixelDrawColorAdapter2();
        mColorAdapter.setOnItemClickListener(this);
        mDataBinding.rvBackground.setAdapter(mColorAdapter);

        mDataBinding.sbTransparency.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // Only releasing the bar updates the color; dragging alone leaves the background
            // unchanged.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                setBackgroundColor();
            }
        });
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Both the new and the previous selection are notified before selectedPosition changes, so
        // both rows redraw.
        mColorAdapter.notifyItemChanged(position);
        mColorAdapter.notifyItemChanged(mColorAdapter.selectedPosition);
        mColorAdapter.selectedPosition = position;
        setBackgroundColor();
    }

    private void setBackgroundColor() {
        int color = mColorAdapter.getSelectedColor();
        int transparency = mDataBinding.sbTransparency.getProgress();
        // The bar's progress is used directly as alpha, and Color.argb expects 0 to 255: with red
        // selected and progress 128, the result is 0x80FF0000, half-transparent red.
        color = Color.argb(transparency, Color.red(color), Color.green(color), Color.blue(color));

        mPicEditActivity.mBackground.setBackgroundColor(color);
    }

    @Override
    public void apply() {
        // Captures mBackground as it is currently drawn; that snapshot becomes the new main
        // bitmap.
        Bitmap bitmap = ImageUtils.view2Bitmap(mPicEditActivity.mBackground);
        mPicEditActivity.changeMainBitmap(bitmap);
    }
}
