// Stand-in for the watermark library's KWebView (not served by a registry): a WebView that fetches
// the page it is asked to load, shows it, and hands the page's HTML to a callback.
package com.valtaza.watermark.lib.video.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.WebView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class KWebView extends WebView {
    public interface IHtmlCallback {
        /** The HTML of the page at url, or null when it could not be fetched. */
        void onHtml(String url, String html);
    }

    private final Handler mMain = new Handler(Looper.getMainLooper());
    private IHtmlCallback mHtmlCallback;

    public KWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHtmlCallback(IHtmlCallback callback) {
        mHtmlCallback = callback;
    }

    /** Fetches url off the main thread, shows the page and hands its HTML on. */
    @Override
    public void loadUrl(String url) {
        new Thread(() -> {
            String html = fetch(url);
            mMain.post(() -> {
                if (html != null) loadDataWithBaseURL(url, html, "text/html", "utf-8", url);
                if (mHtmlCallback != null) mHtmlCallback.onHtml(url, html);
            });
        }, "kwebview-load").start();
    }

    private static String fetch(String url) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
                return out.toString("UTF-8");
            } finally {
                conn.disconnect();
            }
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
