package flc.ast.fragment;

import android.content.Context;

import com.blankj.utilcode.util.UriUtils;

import java.io.File;

import flc.ast.activity.ImageToWatermarkActivity;

/**
 * Runs after the camera has written its photo: opens the watermark screen on that photo.
 */
class CapturedImageTask implements Runnable {
    private final WatermarkFragment mFragment;

    CapturedImageTask(WatermarkFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void run() {
        Context context = mFragment.getContext();
        File file = mFragment.mImageUri == null ? null : UriUtils.uri2File(mFragment.mImageUri);
        if (context != null && file != null) {
            ImageToWatermarkActivity.goTo(context, file.getPath());
        }
    }
}
