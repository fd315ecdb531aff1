// Stand-in for OpenCV's Android bitmap bridge (org.opencv.android.Utils), which the served
// org.openpnp:opencv jar lacks: copies a Mat's pixels into an ARGB_8888 Bitmap.
package org.opencv.android;

import android.graphics.Bitmap;

import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

public class Utils {

    /** Copies mat (CV_8UC3 RGB) into bitmap, which must have the mat's size. */
    public static void matToBitmap(Mat mat, Bitmap bitmap) {
        int w = mat.cols(), h = mat.rows();
        if (bitmap.getWidth() != w || bitmap.getHeight() != h) {
            throw new IllegalArgumentException("Bitmap size differs from the Mat's");
        }
        Mat rgba = new Mat();
        Imgproc.cvtColor(mat, rgba, Imgproc.COLOR_RGB2RGBA);
        byte[] bytes = new byte[w * h * 4];
        rgba.get(0, 0, bytes);
        rgba.release();
        int[] pixels = new int[w * h];
        for (int i = 0; i < pixels.length; i++) {
            int o = i * 4;
            pixels[i] = (bytes[o + 3] & 0xff) << 24 | (bytes[o] & 0xff) << 16
                    | (bytes[o + 1] & 0xff) << 8 | (bytes[o + 2] & 0xff);
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
    }
}
