/*
 * Runs the pixel-drawing home page with four ways into the editor: six built-in templates in a
 * two-column grid, a blank canvas, a photo from the album and a new camera shot. A template tap
 * stores the chosen drawable in PixelDrawEditActivity.sPreviewImg and then opens the editor; an
 * album pick goes by path to PixelDrawImportActivity. For a camera shot, permission is requested,
 * a MediaStore entry is inserted, the camera writes into it, and on success a CaptureDelayTask is
 * posted 200 ms later.
 */
package flc.ast.fragment;

import aicai.xiaofei.xiaole.R;

import android.Manifest;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.picselect.entity.SelectMediaEntity;

import flc.ast.activity.CopyTemplateActivity;
import flc.ast.activity.PixelDrawEditActivity;
import flc.ast.activity.PixelDrawImportActivity;
import flc.ast.activity.PixelDrawRecordActivity;
import flc.ast.adapter.CopyTemplateAdapter;
import flc.ast.bean.SelectConfig;
import flc.ast.databinding.FragmentPixelBinding;
import flc.ast.utils.SelectContract;

import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.SdkVerUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class PixelFragment extends BaseNoModelFragment<FragmentPixelBinding> {
    private CopyTemplateAdapter mCopyTemplateAdapter;

    private final ActivityResultLauncher<SelectConfig> mLauncher = registerForActivityResult(new SelectContract(), new ActivityResultCallback<List<SelectMediaEntity>>() {
        @Override
        public void onActivityResult(List<SelectMediaEntity> result) {
            if (result.size() == 0) return;
            String path = result.get(0).getPath();
            PixelDrawImportActivity.goTo(mActivity, path);
        }
    });

    /**
     * TakePicture yields true only when the camera app reports it saved into the given Uri; on
     * false nothing starts, though mImageUri stays set.
     */
    private final ActivityResultLauncher<Uri> mCaptureImageLauncher = registerForActivityResult(new ActivityResultContracts.TakePicture(), new ActivityResultCallback<Boolean>() {
        @Override
        public void onActivityResult(Boolean result) {
            if (result) {
                // The follow-up runs on the main looper through a new Handler and gets this
                // fragment as its argument.
                new Handler(Looper.getMainLooper()).postDelayed(new CaptureDelayTask(PixelFragment.this), 200);
            }
        }
    });

    /**
     * The MediaStore entry for the current shot, overwritten on each permission grant just before
     * the camera launches.
     */
    Uri mImageUri;

    @Override
    public int getPageType() {
        return 4;
    }

    @Override
    public void initView() {

        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.event1Container);
        EventStatProxy.getInstance().statEvent5(mActivity, mDataBinding.event5Container);
        mDataBinding.setClickListener(this);
        mCopyTemplateAdapter = new CopyTemplateAdapter();
        mDataBinding.templateList.setAdapter(mCopyTemplateAdapter);
        mDataBinding.templateList.setLayoutManager(new GridLayoutManager(mContext, 2));
        mCopyTemplateAdapter.setOnItemClickListener(this);
        // These two views are given this fragment as their click listener directly, so taps on
        // them are handled here like the bound views.
        mDataBinding.getRoot().findViewById(R.id.tvRecord).setOnClickListener(this);
        mDataBinding.getRoot().findViewById(R.id.tvTakePhoto).setOnClickListener(this);
    }

    /**
     * Adds the six template drawables in a fixed order; item positions 0 to 5 follow it, and
     * onItemClickCallback reads the drawable back by position. The adapter from initView must
     * exist before this runs.
     */
    private void getData() {
        mCopyTemplateAdapter.addData(R.drawable.bxgz);
        mCopyTemplateAdapter.addData(R.drawable.pkq);
        mCopyTemplateAdapter.addData(R.drawable.xyw);
        mCopyTemplateAdapter.addData(R.drawable.xh);
        mCopyTemplateAdapter.addData(R.drawable.hm);
        mCopyTemplateAdapter.addData(R.drawable.sn);
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.ivMore) {
            startActivity(CopyTemplateActivity.class);
        } else if (id == R.id.ivAlbumImport) {
            mLauncher.launch(SelectConfig.getPhotoSelConfig());
        } else if (id == R.id.ivPixelPainting) {
            String pixelDrawing = getString(R.string.pixel_drawing);
            PixelDrawEditActivity.goTo(mActivity, 48, pixelDrawing);
        } else if (id == R.id.tvRecord) {
            startActivity(PixelDrawRecordActivity.class);
        } else if (id == R.id.tvTakePhoto) {
            goTakePhoto();
        }
    }

    //去拍照
    private void goTakePhoto() {
        // On Android Q and above only CAMERA is requested; below it the custom media permission
        // string is added, and the description text is chosen to match.
        String desc = getString(SdkVerUtil.isAndroidQ() ? R.string.get_shot_permission : R.string.get_shot_picture_permission);
        StkPermissionHelper.permission(SdkVerUtil.isAndroidQ() ? new String[]{Manifest.permission.CAMERA}
                        : new String[]{Manifest.permission.CAMERA, "stark.permission.ACCESS_IMAGE_VIDEO"})
                .reqPermissionDesc(desc).callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        ContentValues values = new ContentValues();
                        // The millisecond timestamp gives each shot its own display name: photo_
                        // followed by the current epoch milliseconds.
                        values.put(MediaStore.Images.Media.DISPLAY_NAME, "photo_" + System.currentTimeMillis());
                        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                        // Inserting into the external images collection returns the Uri that
                        // TakePicture hands to the camera as its output target.
                        mImageUri = PixelFragment.this.mActivity.getContentResolver().insert(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                        mCaptureImageLauncher.launch(mImageUri);
                    }
                }).request();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        String title = getString(R.string.copy_and_draw);
        // The static preview must be set before goTo, since the editor opens right after and the
        // template reaches it only through this field.
        PixelDrawEditActivity.sPreviewImg = mCopyTemplateAdapter.getItem(position);
        PixelDrawEditActivity.goTo(mActivity, 48, title);
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_pixel;
    }

    @Override
    public void initData() {
        getData();
    }
}
