package imageloader;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads a media file (a photo, or a video's frame) into an image view.
 */
public enum ImageLoaders {
    INSTANCE;

    public void load(ImageView view, String path) {
        Glide.with(view).load(path).into(view);
    }
}
