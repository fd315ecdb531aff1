package imaging;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * Colour tuning of a bitmap with one ColorMatrix: saturation, then brightness, then contrast.
 */
public final class ColorTuneUtil {

    private ColorTuneUtil() {
    }

    /**
     * Returns a new ARGB_8888 bitmap, or null for a null source. brightness and saturation are
     * factors (1 leaves the picture as it is); contrast is added to a factor of 1 that stretches
     * the colours about mid-grey (0 leaves them as they are).
     */
    public static Bitmap adjust(Bitmap src, float brightness, float saturation, float contrast) {
        if (src == null) return null;
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(saturation);
        ColorMatrix light = new ColorMatrix();
        light.setScale(brightness, brightness, brightness, 1f);
        matrix.postConcat(light);
        float c = 1f + contrast;
        float t = (1f - c) * 128f;
        matrix.postConcat(new ColorMatrix(new float[]{
                c, 0, 0, 0, t,
                0, c, 0, 0, t,
                0, 0, c, 0, t,
                0, 0, 0, 1, 0}));
        Bitmap out = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(out).drawBitmap(src, 0, 0, paint);
        return out;
    }
}
