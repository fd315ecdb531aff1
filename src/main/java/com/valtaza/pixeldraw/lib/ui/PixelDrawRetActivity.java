/*
 * Shows a finished pixel drawing passed in through the static sRetInfo, with checkboxes for grid
 * lines and colour numbers, a three-column list of colour materials and a size label. Each save
 * button first requests storage permission, then writes a JPEG on a background job and shows a
 * toast with the outcome. Share instead writes a JPEG synchronously to a fixed path under the app
 * files folder and opens a share intent. Close opens activityWhenClose, or the launch screen when
 * that is null, and finishes this activity.
 */
package com.valtaza.pixeldraw.lib.ui;

import aicai.xiaofei.xiaole.R;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.IntentUtils;
import com.blankj.utilcode.util.PathUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.pixeldraw.lib.databinding.ActivityPixelDrawRetBinding;
import com.valtaza.pixeldraw.lib.view.PixelColorMaterial;
import com.valtaza.pixeldraw.lib.view.PixelDrawRetInfo;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StatusBarUtils;
import stark.common.basic.utils.StkPermissionHelper;

/**
 * 最终画好后的结果展示
 */
public class PixelDrawRetActivity extends BaseNoModelActivity<ActivityPixelDrawRetBinding> {

    /**
     * 关闭时跳转的活动
     */
    public static Class<? extends Activity> activityWhenClose = null;

    /**
     * Written by start before launch; initView dereferences it without a null check, so this
     * screen must be opened through start.
     */
    private static PixelDrawRetInfo sRetInfo;


    public static void start(Activity activity, PixelDrawRetInfo retInfo) {
        sRetInfo = retInfo;
        Intent intent = IntentUtil.getIntent(activity, PixelDrawRetActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Uses the external app files folder, falling back to the internal one when that path is
     * empty; the same file name is reused, so each share overwrites the last.
     */
    private String getShareFilePath() {
        String dirPath = PathUtils.getExternalAppFilesPath();
        if (TextUtils.isEmpty(dirPath)) {
            dirPath = PathUtils.getInternalAppFilesPath();
        }
        return dirPath + "/pixelDraw/share.jpg";
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP removes any activities above the target if it is already in the
     * task. Without activityWhenClose, the app's launch screen is used instead.
     */
    private void clickClose() {
        Intent intent;
        if (activityWhenClose != null) {
            intent = new Intent(this, activityWhenClose);
        } else {
            intent = IntentUtils.getLaunchAppIntent(getPackageName());
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onClickCallback(View v) {
        // Close and share run at once; the two save buttons go through the permission request with
        // a callback that holds the save; any other view returns without acting.
        if (v == mDataBinding.ivClose) {
            clickClose();
        } else if (v == mDataBinding.ivShare) {
            share();
        } else {
            StkPermissionHelper.ACallback cb;
            if (v == mDataBinding.tvSaveRet) {
                cb = new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        saveDrawRet();
                    }
                };
            } else if (v == mDataBinding.tvSaveMaterial) {
                cb = new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        saveDrawMaterial();
                    }
                };
            } else {
                return;
            }
            reqStoragePermission(cb);
        }
    }

    @Override
    public int onCreate() {
        StatusBarUtils.setStatusBarTranslate(this);
        StatusBarUtils.setSystemStatusTextColor(true, this);
        return R.layout.activity_pixel_draw_ret;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(view -> goBack(view));

        mDataBinding.ivShare.setOnClickListener(this);
        mDataBinding.ivClose.setOnClickListener(this);

        // Each checkbox is set from the view's current state before its listener is attached, so
        // setting the initial state does not call the listener.
        mDataBinding.cbGridLine.setChecked(mDataBinding.pixelDrawRetView.isShowGridLine());
        mDataBinding.cbGridLine.setOnCheckedChangeListener((compoundButton, checked) -> applyGridLine(compoundButton, checked));
        mDataBinding.cbColorNum.setChecked(mDataBinding.pixelDrawRetView.isShowColorNum());
        mDataBinding.cbColorNum.setOnCheckedChangeListener((compoundButton, checked) -> applyColorNum(compoundButton, checked));

        mDataBinding.pixelDrawRetView.setPixelDrawRetInfo(sRetInfo);

        GridLayoutManager glm = new GridLayoutManager(this, 3);
        mDataBinding.rvMaterial.setLayoutManager(glm);
        StkProviderMultiAdapter<PixelColorMaterial> adapter = new PixelDrawMaterialAdapter();
        adapter.setNewInstance(sRetInfo.getColorMaterialList());
        mDataBinding.rvMaterial.setAdapter(adapter);

        mDataBinding.tvSaveRet.setOnClickListener(this);
        mDataBinding.tvSaveMaterial.setOnClickListener(this);

        // Appends "columns x rows" to the label's existing text, where rows come from integer
        // division of the cell count; for example, 1600 cells at 40 per row give "40x40". Running
        // this again would append a second time, and it runs only once here.
        mDataBinding.tvSize.setText(mDataBinding.tvSize.getText() + "" + sRetInfo.pixelCountOneRow + "x" + sRetInfo.pixelCells.length / sRetInfo.pixelCountOneRow);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

    }

    private void goBack(View view) {
        onBackPressed();
    }

    private void applyGridLine(CompoundButton compoundButton, boolean checked) {
        mDataBinding.pixelDrawRetView.setShowGridLine(checked);
    }

    private void applyColorNum(CompoundButton compoundButton, boolean checked) {
        mDataBinding.pixelDrawRetView.setShowColorNum(checked);
    }

    /**
     * The save passed in as onGranted runs only after WRITE_EXTERNAL_STORAGE is granted.
     */
    private void reqStoragePermission(StkPermissionHelper.ACallback cb) {
        StkPermissionHelper.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .reqPermissionDesc(getString(R.string.pd_req_storage_per_tip))
            .callback(cb)
            .request();
    }

    private void saveDrawMaterial() {
        showDialog(getString(R.string.saving));

        // The list is captured as a bitmap on the main thread before the job starts; only the file
        // write runs in the background.
        Bitmap bitmap = ImageUtils.view2Bitmap(mDataBinding.rvMaterial);

        RxUtil.Callback<Uri> callback = new RxUtil.Callback<Uri>() {
            @Override
            public void doBackground(ObservableEmitter<Uri> emitter) {
                // A null Uri counts as a failure, and accept shows save_failure for it.
                Uri uri = FileP2pUtil.saveBitmap2Jpg(PixelDrawRetActivity.this, bitmap);
                emitter.onNext(uri);
            }

            @Override
            public void accept(Uri uri) {
                dismissDialog();
                int strRes;
                if (uri != null) {
                    strRes = R.string.save_success;
                } else {
                    strRes = R.string.save_failure;
                }
                ToastUtils.showShort(getString(strRes));
            }
        };
        RxUtil.create(callback);
    }

    private void saveDrawRet() {
        showDialog(getString(R.string.saving));
        // The drawing bitmap is taken from the view on the main thread, before the background
        // write.
        final Bitmap bitmap = mDataBinding.pixelDrawRetView.getDrawRetBitmap();
        RxUtil.Callback<Uri> callback = new RxUtil.Callback<Uri>() {
            @Override
            public void doBackground(ObservableEmitter<Uri> emitter) {
                Uri uri = FileP2pUtil.saveBitmap2Jpg(PixelDrawRetActivity.this, bitmap);
                emitter.onNext(uri);
            }

            @Override
            public void accept(Uri uri) {
                dismissDialog();
                int strRes;
                if (uri != null) {
                    strRes = R.string.save_success;
                } else {
                    strRes = R.string.save_failure;
                }
                ToastUtils.showShort(getString(strRes));
            }
        };
        RxUtil.create(callback);
    }

    /**
     * Runs fully on the main thread; createOrExistsFile makes sure the file and its folder exist
     * before the JPEG is written over it.
     */
    private void share() {
        String path = getShareFilePath();
        FileUtils.createOrExistsFile(path);
        ImageUtils.save(mDataBinding.pixelDrawRetView.getDrawRetBitmap(), path, Bitmap.CompressFormat.JPEG);
        IntentUtil.shareImage(this, "", path);
    }

}
