package videoplayer;

import flc.ast.activity.VideoToWatermarkActivity;

import result.ParseResult;

/**
 * On the main thread: keeps a parsed video address in sVideoPath, then opens the play screen
 * when an address is waiting.
 */
public class UpdateRunnable implements Runnable {
    private final VideoToWatermarkActivity mActivity;
    private final ParseResult mResult;

    public UpdateRunnable(VideoToWatermarkActivity activity) {
        this(activity, null);
    }

    public UpdateRunnable(VideoToWatermarkActivity activity, ParseResult result) {
        mActivity = activity;
        mResult = result;
    }

    @Override
    public void run() {
        if (mResult != null) {
            VideoToWatermarkActivity.sVideoPath = mResult.videoUrl;
            mActivity.dismissDialog();
        }
        VideoToWatermarkActivity.openVideoPlay(mActivity);
    }
}
