package flc.ast.fragment;

import com.blankj.utilcode.util.UriUtils;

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
        ImageToWatermarkActivity.goTo(mFragment.getContext(), UriUtils.uri2File(mFragment.mImageUri).getPath());
    }
}
