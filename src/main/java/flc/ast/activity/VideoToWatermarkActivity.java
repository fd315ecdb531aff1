/*
 * Takes pasted text, pulls the first web link out with a regex, picks a parser by host and
 * resolves the link on an io thread. The Flowable's result goes to ParseResultSubscriber on the
 * main thread, and the WebView's HtmlCallback and the parser then reach back through the public
 * static wrappers. Parsed results go through UpdateRunnable. The screen shares sVideoPath with
 * VideoPlayActivity and opens the player only when it holds a path. mParser is set on each confirm
 * click and is read later when page HTML is parsed.
 */
package flc.ast.activity;

import aicai.xiaofei.xiaole.R;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import videoplayer.UpdateRunnable;

import com.blankj.utilcode.util.ToastUtils;

import callback.HtmlCallback;
import callback.ParseResultSubscriber;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityVideoToWatermarkBinding;

import http.UrlResolver;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import listener.ParseListener;

import parser.ParserEntry;
import parser.ParserRegistry;
import parser.VideoParser;

import result.ParseResult;

import source.UrlEmitter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stark.common.basic.event.EventStatProxy;

import matcher.UrlMatcher;

public class VideoToWatermarkActivity extends BaseAc<ActivityVideoToWatermarkBinding> {

    /**
     * Shared between screens: toVideoPlayActivity reads it and VideoPlayActivity clears it when it
     * opens.
     */
    public static String sVideoPath;
    private VideoParser mParser;
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @Override
    public int onCreate() {
        return R.layout.activity_video_to_watermark;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        mDataBinding.tvExtractConfirm.setOnClickListener(this);
        // The callback takes this activity so page HTML can come back through the static parse
        // wrapper.
        mDataBinding.webView.setHtmlCallback(new HtmlCallback(this));

        WebView webView = mDataBinding.webView;
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.setBackgroundColor(Color.TRANSPARENT); // 设置背景色
        // With the transparent color above, the background alpha of zero lets the layout behind
        // the WebView show through.
        webView.getBackground().setAlpha(0);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.tvExtractConfirm) {
            String linkText = mDataBinding.etExtractContent.getText().toString();
            if (TextUtils.isEmpty(linkText)) {
                ToastUtils.showShort(R.string.please_enter_the_link_address);
                return;
            }
            showDialog(getString(R.string.in_video_extraction));
            // If the text holds no link, url stays empty and the empty string goes to the parser
            // search and the emitter.
            String url = "";
            // 提取链接
            String regex = "((http|ftp|https)://)" +
                "(([a-zA-Z0-9._-]+\\.[a-zA-Z]{2,6})|" +
                "([0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}))" +
                "(:[0-9]{1,4})*(/[a-zA-Z0-9&%_./-~-]*)?";

            Pattern pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
            Matcher matcher = pattern.matcher(linkText);
            if (matcher.find()) {
                url = matcher.group();
            }
            // Pick the first registered parser that accepts the link
            UrlMatcher urlMatcher = new UrlMatcher(UrlMatcher.HOST);
            VideoParser parser = null;
            // Search order follows ParserRegistry.parsers, so the first matching entry wins, and
            // when none match mParser ends up null.
            for (ParserEntry pe : ParserRegistry.parsers) {
                if (urlMatcher.matches(url, pe)) {
                    parser = pe.parser;
                    break;
                }
            }
            mParser = parser;

            // One container for the screen: a new click drops the extraction still running, and
            // onDestroy disposes it.
            mCompositeDisposable.clear();
            // BUFFER keeps emitted values until the main thread takes them.
            Flowable<String> f = Flowable.create(new UrlEmitter(url, 0), BackpressureStrategy.BUFFER);

            // subscribeOn moves the emission, which runs UrlResolver.resolve, onto io threads, and
            // observeOn hands the result to the subscriber on the main thread.
            mCompositeDisposable.add(f
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ParseResultSubscriber(this)));
        }
    }

    /**
     * These static wrappers are the entry points that the helper classes call.
     */
    public static void openVideoPlay(VideoToWatermarkActivity activity) {
        activity.toVideoPlayActivity();
    }

    public static void loadUrl(VideoToWatermarkActivity activity, String url) {
        activity.loadUrlInWebView(url);
    }

    /**
     * Sends exactly one value, the resolved link, and then completes.
     */
    public static void emitUrl(String url, FlowableEmitter<String> emitter) {
        resolveAndEmit(url, emitter);
    }

    public static boolean parse(VideoToWatermarkActivity activity, String html) {
        return activity.parseWithParser(html);
    }

    private boolean parseWithParser(String html) {
        // 使用相应的解析器解析URL
        return mParser.parse(html, new ParseListener() {
            @Override
            public void onParsed(ParseResult result) {
                // The listener may run off the main thread, so the result is posted to the UI
                // thread.
                runOnUiThread(new UpdateRunnable(VideoToWatermarkActivity.this, result));
            }
        });
    }

    private static void resolveAndEmit(String url, FlowableEmitter<String> emitter) {
        emitter.onNext(UrlResolver.resolve(url));
        emitter.onComplete();
    }

    private void loadUrlInWebView(String url) {
        mDataBinding.webView.loadUrl(url);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs an UpdateRunnable 200 ms after each resume, on the main looper.
        new Handler(Looper.getMainLooper()).postDelayed(new UpdateRunnable(this), 200L);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unlike clear, dispose also makes the container drop any disposable added later.
        mCompositeDisposable.dispose();
    }

    public final void toVideoPlayActivity() {
        // An empty or null path does nothing, so the player opens only after a path has been
        // stored.
        if (!TextUtils.isEmpty(sVideoPath)) {
            VideoPlayActivity.goTo(mContext, sVideoPath);
        }
    }
}
