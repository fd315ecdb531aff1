package flc.ast.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

/**
 * Spacing (in dp) for a horizontal list: a start margin before the first item, an end margin
 * after the last, and a gap between items.
 */
public class HorizontalSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int mStart;
    private final int mEnd;
    private final int mSpacing;

    public HorizontalSpacingItemDecoration(int startDp, int endDp, int spacingDp) {
        mStart = SizeUtils.dp2px(startDp);
        mEnd = SizeUtils.dp2px(endDp);
        mSpacing = SizeUtils.dp2px(spacingDp);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        int last = adapter == null ? 0 : adapter.getItemCount() - 1;
        outRect.left = position == 0 ? mStart : mSpacing;
        outRect.right = position == last ? mEnd : 0;
    }
}
