package callback;

import flc.ast.activity.VideoToWatermarkActivity;

import io.reactivex.functions.Consumer;

/**
 * Takes the resolved page address on the main thread and loads the page, whose HTML then goes
 * to {@link HtmlCallback}.
 */
public class ParseResultSubscriber implements Consumer<String> {
    private final VideoToWatermarkActivity mActivity;

    public ParseResultSubscriber(VideoToWatermarkActivity activity) {
        mActivity = activity;
    }

    @Override
    public void accept(String pageUrl) {
        VideoToWatermarkActivity.loadUrl(mActivity, pageUrl);
    }
}
