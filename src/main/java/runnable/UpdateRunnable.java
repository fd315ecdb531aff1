package runnable;

import flc.ast.activity.PixelDrawPreviewActivity;

/**
 * Re-renders the preview screen's pixel drawing with its current size and slider values.
 */
public class UpdateRunnable implements Runnable {
    private final PixelDrawPreviewActivity mActivity;

    public UpdateRunnable(PixelDrawPreviewActivity activity) {
        mActivity = activity;
    }

    @Override
    public void run() {
        PixelDrawPreviewActivity.callUpdatePixelDraw(mActivity);
    }
}
