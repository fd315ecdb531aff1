package binding;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.blankj.utilcode.util.SizeUtils;

/**
 * Static binding adapters of the app's layouts.
 */
public final class ViewBindingAdapter {
    private ViewBindingAdapter() {
    }

    /**
     * The layout's corner radius attribute, in dp: the view is clipped to rounded corners.
     */
    public static void setCornerRadius(View view, int radiusDp) {
        final int radius = SizeUtils.dp2px(radiusDp);
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius);
            }
        });
        view.setClipToOutline(true);
    }
}
