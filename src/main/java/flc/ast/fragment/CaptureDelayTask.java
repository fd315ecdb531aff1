package flc.ast.fragment;

import flc.ast.activity.PixelDrawImportActivity;

/**
 * Runs after the camera has written the photo: opens the import screen on it.
 */
public class CaptureDelayTask implements Runnable {
    private final PixelFragment fragment;

    public CaptureDelayTask(PixelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        PixelDrawImportActivity.goTo(fragment.getActivity(), fragment.mImageUri.toString());
    }
}
