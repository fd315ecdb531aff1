/*
 * Offers four ways into watermark work: a link field, a gallery picker, a video button and a
 * camera capture. A link goes through complete(), which trims it and opens VideoPlayActivity only
 * if the whole text matches URL_REGEX. A picked image's path goes to ImageToWatermarkActivity. For
 * the camera, goTakePhoto asks for permissions, inserts a JPEG entry into MediaStore and hands its
 * Uri to the TakePicture contract. On success a CapturedImageTask holding this fragment is posted
 * to the main looper after 200 ms, and mImageUri keeps the Uri of the latest capture target.
 */
package flc.ast.fragment;

import aicai.xiaofei.xiaole.R;

import android.Manifest;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.blankj.utilcode.util.ToastUtils;
import com.valtaza.picselect.entity.SelectMediaEntity;

import flc.ast.activity.ImageToWatermarkActivity;
import flc.ast.activity.VideoPlayActivity;
import flc.ast.activity.VideoToWatermarkActivity;
import flc.ast.bean.SelectConfig;
import flc.ast.databinding.FragmentWatermarkBinding;
import flc.ast.utils.SelectContract;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.SdkVerUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class WatermarkFragment extends BaseNoModelFragment<FragmentWatermarkBinding> {
    /**
     * Receives the picker's result list; only the first entity's path is used, and an empty list
     * (nothing chosen) leaves the screen unchanged.
     */
    private final ActivityResultLauncher<SelectConfig> mLauncher = registerForActivityResult(new SelectContract(), new ActivityResultCallback<List<SelectMediaEntity>>() {
        @Override
        public void onActivityResult(List<SelectMediaEntity> result) {
            if (result.isEmpty()) return;
            String path = result.get(0).getPath();
            ImageToWatermarkActivity.goTo(mContext, path);
        }
    });

    private static final String URL_REGEX = "^(https?|ftp)://[^\\s/$.?#].[^\\s]*$";
    /**
     * Set in onGranted just before the capture launch, so it always names the entry the camera was
     * told to write into.
     */
    Uri mImageUri;

    /**
     * The callback gets a success flag; when it is false nothing further is done here.
     */
    private final ActivityResultLauncher<Uri> mCaptureImageLauncher = registerForActivityResult(
            new ActivityResultContracts.TakePicture(),
            isSuccess -> {
                if (isSuccess) {
                    // handle the captured photo after a short delay
                    new Handler(Looper.getMainLooper()).postDelayed(new CapturedImageTask(WatermarkFragment.this), 200);
                }
            });

    @Override
    public int onCreate() {
        return R.layout.fragment_watermark;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.event1Container);
        EventStatProxy.getInstance().statEvent5(mActivity, mDataBinding.event5Container);
        // The fragment is the binding's click listener, and clicks are told apart by view id in
        // onClickCallback.
        mDataBinding.setClickListener(this);

        // With horizontal scrolling off and no line limit, a long link wraps onto as many lines as
        // it needs instead of scrolling sideways.
        mDataBinding.linkEditText.setHorizontallyScrolling(false);
        mDataBinding.linkEditText.setMaxLines(Integer.MAX_VALUE);
        mDataBinding.linkEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's Done key does the same as the ivImmediately button; returning
                // true consumes it, and any other action returns false so default handling
                // continues.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    complete();
                    return true;
                }
                return false;
            }
        });
        mDataBinding.ivImmediately.setOnClickListener(this);
        // tvTakePhoto is looked up by id from the root view instead of through a binding field.
        mDataBinding.getRoot().findViewById(R.id.tvTakePhoto).setOnClickListener(this);
    }

    @Override
    public int getPageType() {
        return 2;
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.ivVideoDewatermarking) {
            startActivity(VideoToWatermarkActivity.class);
        } else if (id == R.id.ivImmediately) {
            complete();
        } else if (id == R.id.ivImageToWatermark) {
            mLauncher.launch(SelectConfig.getPhotoSelConfig());
        } else if (id == R.id.tvTakePhoto) {
            goTakePhoto();
        }
    }


    private void complete() {
        String linkStr = mDataBinding.linkEditText.getText().toString().trim();
        if (!TextUtils.isEmpty(linkStr)) {
            if (isURL(linkStr)) {
                VideoPlayActivity.goTo(mContext, linkStr);
            } else {
                ToastUtils.showShort(getString(R.string.please_enter_the_correct_link));
            }
        } else {
            ToastUtils.showShort(getString(R.string.please_enter_a_link));
        }
    }

    private void goTakePhoto() {
        // On Android Q and above only CAMERA is requested; below that the custom permission string
        // is added, and the description shown also differs by version.
        StkPermissionHelper.permission(SdkVerUtil.isAndroidQ() ? new String[]{Manifest.permission.CAMERA} : new String[]{Manifest.permission.CAMERA, "stark.permission.ACCESS_IMAGE_VIDEO"})
                .reqPermissionDesc(getString(SdkVerUtil.isAndroidQ() ? R.string.get_shot_permission : R.string.get_shot_picture_permission))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        // Each capture gets a new display name of "photo_" plus the current
                        // milliseconds, so repeated captures do not share a name.
                        ContentValues values = new ContentValues();
                        values.put(MediaStore.Images.Media.DISPLAY_NAME, "photo_" + System.currentTimeMillis());
                        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                        // The Uri returned by insert is both stored and passed to the camera,
                        // which writes the image into that entry.
                        mImageUri = mActivity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                        mCaptureImageLauncher.launch(mImageUri);
                    }
                }).request();
    }

    /**
     * Compiles the pattern again on every call; matches() requires the entire string to fit, not
     * just a prefix.
     */
    public static boolean isURL(String url) {
        Pattern pattern = Pattern.compile(URL_REGEX);
        Matcher matcher = pattern.matcher(url);
        return matcher.matches();
    }
}
