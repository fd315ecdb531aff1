package source;

import flc.ast.activity.VideoToWatermarkActivity;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

/**
 * Emits the address that a share link resolves to, through the screen's emitUrl entry point.
 */
public class UrlEmitter implements FlowableOnSubscribe<String> {
    private final String mUrl;
    /** The caller's request number; the emitter does not read it. */
    public final int requestCode;

    public UrlEmitter(String url, int requestCode) {
        mUrl = url;
        this.requestCode = requestCode;
    }

    @Override
    public void subscribe(FlowableEmitter<String> emitter) {
        VideoToWatermarkActivity.emitUrl(mUrl, emitter);
    }
}
