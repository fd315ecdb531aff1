package source;

import flc.ast.activity.VideoToWatermarkActivity;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

/**
 * Emits the address that a share link resolves to, through the screen's emitUrl entry point.
 */
public class UrlEmitter implements FlowableOnSubscribe<String> {
    private final String mUrl;

    /**
     * @param requestCode the caller's number for this request (the screen passes 0); resolving
     *                    does not need it.
     */
    public UrlEmitter(String url, int requestCode) {
        mUrl = url;
    }

    @Override
    public void subscribe(FlowableEmitter<String> emitter) {
        VideoToWatermarkActivity.emitUrl(mUrl, emitter);
    }
}
