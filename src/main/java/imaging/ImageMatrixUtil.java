package imaging;

import android.graphics.Matrix;

/**
 * The nine values of an image view's matrix (bitmap to view). Its inverse maps view coordinates,
 * such as a crop frame or a paint layer, back onto bitmap pixels.
 */
public class ImageMatrixUtil {
    private final float[] mValues;

    public ImageMatrixUtil(float[] values) {
        mValues = values.clone();
    }

    /**
     * The inverse matrix, or the same values when the matrix cannot be inverted.
     */
    public ImageMatrixUtil inverse() {
        Matrix matrix = new Matrix();
        matrix.setValues(mValues);
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) {
            return new ImageMatrixUtil(mValues);
        }
        float[] values = new float[9];
        inverse.getValues(values);
        return new ImageMatrixUtil(values);
    }

    public float[] getValues() {
        return mValues.clone();
    }
}
