/*
 * A JzvdStd video view that uses the app's jz_layout_std layout and passes each progress update on
 * to one optional listener.
 */
package flc.ast.view;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

public class MyJzvdStd extends JzvdStd {
    public ProgressListener progressListener;

    public interface ProgressListener {
        // Position and duration are in milliseconds
        void onProgressChanged(long position, long duration);
    }

    @Override
    public void onProgress(int progress, long position, long duration) {
        // The base update runs first, and then the listener gets the position and duration; the
        // percentage progress is not passed on.
        super.onProgress(progress, position, duration);
        if (progressListener != null) {
            progressListener.onProgressChanged(position, duration);
        }
    }

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return aicai.xiaofei.xiaole.R.layout.jz_layout_std;
    }

    public void setProgressMonitoring(ProgressListener listener) {
        this.progressListener = listener;
    }
}
