/*
 * Shows a finished pixel drawing with its color palette and grid size, and lets the user toggle
 * grid lines and color numbers, share the image or save it. goTo stores the result in a static
 * field before starting the screen, and initView reads it at once, so it must be set first. Saving
 * asks for permission, writes the view's bitmap on a background job and closes the screen on
 * success. Sharing writes a JPEG to a fixed path and passes it to a share intent. The two static
 * call methods give code outside the class access to the private toggles.
 */
package flc.ast.activity;

import aicai.xiaofei.xiaole.R;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PathUtils;
import com.valtaza.pixeldraw.lib.ui.PixelDrawMaterialAdapter;
import com.valtaza.pixeldraw.lib.view.PixelColorMaterial;
import com.valtaza.pixeldraw.lib.view.PixelDrawRetInfo;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityPixelDrawRetBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import listener.CheckedChangeListener;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class PixelDrawRetActivity extends BaseAc<ActivityPixelDrawRetBinding> {

    /**
     * goTo hands this over instead of the Intent, and initView dereferences it, so it must not be
     * null when the screen starts.
     */
    private static PixelDrawRetInfo sRetInfo;

    @Override
    public int onCreate() {
        return R.layout.activity_pixel_draw_ret;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        mDataBinding.shareButton.setOnClickListener(this);
        // Each box is set to the view's current state before it gets its listener, so this initial
        // setChecked reaches no listener.
        mDataBinding.cbShowGrid.setChecked(mDataBinding.pixelDrawView.isShowGridLine());
        // Both boxes use the same listener class, told apart by the 0 passed here and the 1 passed
        // below.
        mDataBinding.cbShowGrid.setOnCheckedChangeListener(new CheckedChangeListener(this, 0));
        mDataBinding.cbShowColor.setChecked(mDataBinding.pixelDrawView.isShowColorNum());
        mDataBinding.cbShowColor.setOnCheckedChangeListener(new CheckedChangeListener(this, 1));
        mDataBinding.pixelDrawView.setPixelDrawRetInfo(sRetInfo);

        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        mDataBinding.rvColors.setLayoutManager(layoutManager);
        // Three-column palette built from the color materials of the result.
        StkProviderMultiAdapter<PixelColorMaterial> colorMaterialAdapter = new PixelDrawMaterialAdapter();
        colorMaterialAdapter.setNewInstance(sRetInfo.getColorMaterialList());
        mDataBinding.rvColors.setAdapter(colorMaterialAdapter);

        // The label's existing text is kept as a prefix, and the size is appended as columns x
        // rows.
        String text = mDataBinding.tvSize.getText() + "";
        // Rows come from integer division of the cell count by the row length: 1024 cells with 32
        // per row give 32x32.
        mDataBinding.tvSize.setText(text
                + sRetInfo.pixelCountOneRow + "x" +
                (sRetInfo.pixelCells.length / sRetInfo.pixelCountOneRow));
    }

    @Override
    public void initData() {

    }

    public static void goTo(Activity activity, PixelDrawRetInfo info) {
        // The result is stored before startActivity so the new instance finds it in initView.
        sRetInfo = info;
        Intent intent = IntentUtil.getIntent(activity, PixelDrawRetActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onClickCallback(View v) {
        super.onClickCallback(v);
        // Only ivShare starts sharing; other ids get just the base-class handling above.
        if (v.getId() == R.id.ivShare) {
            share();
        }
    }

    // Static entry to the private applyGridLine()
    public static void callApplyGridLine(PixelDrawRetActivity activity, CompoundButton buttonView, boolean isChecked) {
        activity.applyGridLine(buttonView, isChecked);
    }

    // Static entry to the private applyColorNum()
    public static void callApplyColorNum(PixelDrawRetActivity activity, CompoundButton buttonView, boolean isChecked) {
        activity.applyColorNum(buttonView, isChecked);
    }

    private void applyGridLine(CompoundButton buttonView, boolean isChecked) {
        mDataBinding.pixelDrawView.setShowGridLine(isChecked);
    }

    private void applyColorNum(CompoundButton buttonView, boolean isChecked) {
        mDataBinding.pixelDrawView.setShowColorNum(isChecked);
    }

    @Override
    public void onClickEnd() {
        // Saving starts only from onGranted.
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                .reqPermissionDesc(getString(R.string.get_save_permission))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        saveDrawRet();
                    }
                })
                .request();
    }

    private void saveDrawRet() {
        showDialog(getString(R.string.saving));
        // The bitmap is taken on the calling thread before the job starts, so the background step
        // only writes it.
        Bitmap drawRetBitmap = mDataBinding.pixelDrawView.getDrawRetBitmap();
        RxUtil.create(new RxUtil.Callback<Uri>() {
            @Override
            public void doBackground(ObservableEmitter<Uri> emitter) {
                // accept treats a null Uri as a failure.
                emitter.onNext(FileP2pUtil.saveBitmap2Jpg(PixelDrawRetActivity.this, drawRetBitmap));
            }

            @Override
            public void accept(Uri uri) {
                dismissDialog();
                ToastUtils.showShort(getString(uri != null ? R.string.save_success : R.string.save_failure));
                // The screen closes only after a successful save; after a failure it stays open.
                if (uri != null) {
                    finish();
                }
            }
        });
    }

    private void share() {
        String shareFilePath = getShareFilePath();
        // The old share file is removed first, so the save below writes a fresh file at the same
        // path.
        FileUtils.delete(shareFilePath);
        // This write runs on the calling thread and finishes before the share intent is sent.
        ImageUtils.save(mDataBinding.pixelDrawView.getDrawRetBitmap(), shareFilePath, Bitmap.CompressFormat.JPEG);
        IntentUtil.shareImage(this, "", shareFilePath);
    }

    private String getShareFilePath() {
        String dir = PathUtils.getExternalAppFilesPath();
        // When the external files path is empty, the internal one is used; each share overwrites
        // the same share.jpg under pixelDraw.
        dir = TextUtils.isEmpty(dir) ? PathUtils.getInternalAppFilesPath() : dir;
        return dir + "/pixelDraw/share.jpg";
    }
}
