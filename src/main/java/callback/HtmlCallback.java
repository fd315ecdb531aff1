package callback;

import aicai.xiaofei.xiaole.R;

import com.blankj.utilcode.util.ToastUtils;
import com.valtaza.watermark.lib.video.ui.KWebView;

import flc.ast.activity.VideoToWatermarkActivity;

/**
 * Hands a loaded page's HTML to the screen's parser; when the page cannot be had or holds no
 * video address, the wait ends with a toast.
 */
public class HtmlCallback implements KWebView.IHtmlCallback {
    private final VideoToWatermarkActivity mActivity;

    public HtmlCallback(VideoToWatermarkActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onHtml(String url, String html) {
        if (html == null || !VideoToWatermarkActivity.parse(mActivity, html)) {
            mActivity.dismissDialog();
            ToastUtils.showShort(R.string.please_enter_the_correct_link);
        }
    }
}
