package model;

import android.graphics.Bitmap;

/**
 * One tile of a picture cut into a grid: its row-major position and its pixels.
 */
public class PictureSplit {
    public int index;
    public Bitmap bitmap;
}
