// Stand-in for the base framework's BitmapUtil.
package stark.common.basic.utils;

import android.graphics.Bitmap;

public class BitmapUtil {

    /** The bitmap scaled to width x height, as row-major ARGB colours. */
    public static int[] getPixels(Bitmap bitmap, int width, int height) {
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
        int[] pixels = new int[width * height];
        scaled.getPixels(pixels, 0, width, 0, 0, width, height);
        if (scaled != bitmap) scaled.recycle();
        return pixels;
    }
}
