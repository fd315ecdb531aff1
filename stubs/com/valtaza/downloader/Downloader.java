// Stand-in for the downloader library (not served by a registry): downloads a link over HTTP on a
// background thread into public storage (or the app's own files) and reports on the main thread.
package com.valtaza.downloader;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.atomic.AtomicInteger;

public class Downloader {
    private static final AtomicInteger sIds = new AtomicInteger();

    public interface ICallback {
        void onStart(int id);

        void onProgress(long curr, long total, int percent);

        void onComplete(@NonNull Uri uri);

        void onFail(FailCause cause);
    }

    public static Task newTask(Context context) {
        return new Task(context.getApplicationContext());
    }

    public static class Task {
        private final Context mContext;
        private final Handler mMain = new Handler(Looper.getMainLooper());
        private String mUrl;
        private boolean mPublic;
        private String mFileName;

        Task(Context context) {
            mContext = context;
        }

        public Task url(String url) {
            mUrl = url;
            return this;
        }

        /** true: the shared Download folder; false: the app's own external files folder. */
        public Task saveToPublic(boolean toPublic) {
            mPublic = toPublic;
            return this;
        }

        public Task fileName(String fileName) {
            mFileName = fileName;
            return this;
        }

        /** Starts the download and returns its id; the callback hears of it on the main thread. */
        public int start(ICallback callback) {
            int id = sIds.incrementAndGet();
            mMain.post(() -> callback.onStart(id));
            new Thread(() -> run(callback), "download-" + id).start();
            return id;
        }

        private void run(ICallback callback) {
            HttpURLConnection conn;
            InputStream in;
            try {
                conn = (HttpURLConnection) new URL(mUrl).openConnection();
                conn.setConnectTimeout(15000);
                conn.setReadTimeout(30000);
                if (conn.getResponseCode() / 100 != 2) {
                    conn.disconnect();
                    mMain.post(() -> callback.onFail(FailCause.HTTP_STATUS));
                    return;
                }
                in = conn.getInputStream();
            } catch (IOException | ClassCastException e) {
                mMain.post(() -> callback.onFail(FailCause.NETWORK));
                return;
            }
            long total = conn.getContentLengthLong();
            Uri uri;
            OutputStream out;
            try {
                uri = createTarget(conn);
                out = mContext.getContentResolver().openOutputStream(uri);
                if (out == null) throw new IOException("No output for " + uri);
            } catch (IOException | RuntimeException e) {
                conn.disconnect();
                mMain.post(() -> callback.onFail(FailCause.STORAGE));
                return;
            }
            try (InputStream input = in; OutputStream output = out) {
                byte[] buf = new byte[16 * 1024];
                long curr = 0;
                int lastPercent = -1;
                for (int n; (n = input.read(buf)) != -1; ) {
                    output.write(buf, 0, n);
                    curr += n;
                    int percent = total > 0 ? (int) (curr * 100 / total) : 0;
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        long c = curr;
                        mMain.post(() -> callback.onProgress(c, total, percent));
                    }
                }
            } catch (IOException e) {
                delete(uri);
                mMain.post(() -> callback.onFail(FailCause.NETWORK));
                return;
            } finally {
                conn.disconnect();
            }
            if (mPublic && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues done = new ContentValues();
                done.put(MediaStore.MediaColumns.IS_PENDING, 0);
                mContext.getContentResolver().update(uri, done, null, null);
            } else if (mPublic) {
                MediaScannerConnection.scanFile(mContext, new String[]{uri.getPath()}, null, null);
            }
            mMain.post(() -> callback.onComplete(uri));
        }

        /** A MediaStore row in Download for a public save on Android 10 and later, else a file. */
        private Uri createTarget(URLConnection conn) throws IOException {
            if (mPublic && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, mFileName);
                String type = URLConnection.guessContentTypeFromName(mFileName);
                values.put(MediaStore.MediaColumns.MIME_TYPE, type != null ? type : conn.getContentType());
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS);
                values.put(MediaStore.MediaColumns.IS_PENDING, 1);
                Uri uri = mContext.getContentResolver().insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
                if (uri == null) throw new IOException("MediaStore refused the file");
                return uri;
            }
            File dir = mPublic ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                    : mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            if (dir == null || !(dir.isDirectory() || dir.mkdirs())) throw new IOException("No folder to save in");
            File file = new File(dir, mFileName);
            new FileOutputStream(file).close();
            return Uri.fromFile(file);
        }

        private void delete(Uri uri) {
            if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
                new File(uri.getPath()).delete();
            } else {
                mContext.getContentResolver().delete(uri, null, null);
            }
        }
    }
}
