// Stand-in for the base framework's FileP2pUtil: copies private images into the public gallery through MediaStore.
package stark.common.basic.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileP2pUtil {

    private static final String TAG = "FileP2pUtil";

    /** Copies the image file into the gallery; returns its content Uri, or null when it fails. */
    public static Uri copyPrivateImgToPublic(Context context, String path) {
        File src = new File(path);
        if (!src.isFile()) return null;
        String mime = path.toLowerCase().endsWith(".png") ? "image/png" : "image/jpeg";
        Uri uri = insert(context, src.getName(), mime);
        if (uri == null) return null;
        ContentResolver cr = context.getContentResolver();
        try (InputStream in = new FileInputStream(src); OutputStream out = cr.openOutputStream(uri)) {
            if (out == null) throw new IOException("no output stream for " + uri);
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        } catch (IOException e) {
            Log.e(TAG, "copy to gallery failed", e);
            cr.delete(uri, null, null);
            return null;
        }
        publish(context, uri);
        return uri;
    }

    /** Writes the bitmap as a JPEG into the gallery; returns its content Uri, or null when it fails. */
    public static Uri saveBitmap2Jpg(Context context, Bitmap bitmap) {
        if (bitmap == null) return null;
        Uri uri = insert(context, System.currentTimeMillis() + ".jpg", "image/jpeg");
        if (uri == null) return null;
        ContentResolver cr = context.getContentResolver();
        try (OutputStream out = cr.openOutputStream(uri)) {
            if (out == null || !bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                throw new IOException("cannot write " + uri);
            }
        } catch (IOException e) {
            Log.e(TAG, "save to gallery failed", e);
            cr.delete(uri, null, null);
            return null;
        }
        publish(context, uri);
        return uri;
    }

    private static Uri insert(Context context, String name, String mime) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, mime);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            values.put(MediaStore.Images.Media.IS_PENDING, 1);
        } else {
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            dir.mkdirs();
            values.put(MediaStore.Images.Media.DATA, new File(dir, name).getAbsolutePath());
        }
        try {
            return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (RuntimeException e) {
            Log.e(TAG, "gallery insert failed", e);
            return null;
        }
    }

    private static void publish(Context context, Uri uri) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.IS_PENDING, 0);
            context.getContentResolver().update(uri, values, null, null);
        }
    }
}
