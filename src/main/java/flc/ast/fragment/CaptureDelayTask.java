package flc.ast.fragment;

import flc.ast.activity.PixelDrawImportActivity;

/**
 * Runs after the camera has written the photo: opens the import screen on it.
 */
public class CaptureDelayTask implements Runnable {
    private final PixelFragment mFragment;

    public CaptureDelayTask(PixelFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void run() {
        PixelDrawImportActivity.goTo(mFragment.getActivity(), mFragment.mImageUri.toString());
    }
}
