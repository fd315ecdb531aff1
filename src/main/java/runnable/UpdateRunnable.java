package runnable;

import flc.ast.activity.PixelDrawPreviewActivity;

/**
 * Re-renders the preview screen's pixel drawing with its current size and slider values.
 */
public class UpdateRunnable implements Runnable {
    private final PixelDrawPreviewActivity activity;

    public UpdateRunnable(PixelDrawPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        PixelDrawPreviewActivity.callUpdatePixelDraw(activity);
    }
}
