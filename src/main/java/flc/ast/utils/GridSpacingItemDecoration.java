/*
 * Item decoration that spaces grid cells evenly, keeping every column the same width. Rows after
 * the first also get a top gap.
 */
package flc.ast.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

/**
 * Even gaps (in dp) between the cells of a grid: horizontal between columns, vertical between
 * rows, none at the outer edges.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int mSpanCount;
    private final int mHorizontal;
    private final int mVertical;

    public GridSpacingItemDecoration(int spanCount, int spacingDp) {
        this(spanCount, spacingDp, spacingDp);
    }

    public GridSpacingItemDecoration(int spanCount, int horizontalDp, int verticalDp) {
        mSpanCount = spanCount;
        mHorizontal = SizeUtils.dp2px(horizontalDp);
        mVertical = SizeUtils.dp2px(verticalDp);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % mSpanCount;
        // Each column takes a share of the gap on both sides. With 3 spans and a 30px gap, column
        // 0 gets left 0 and right 20, column 1 gets 10 and 10, and column 2 gets 20 and 0. Each
        // cell gives up 20px, and neighbouring sides add up to 30.
        outRect.left = column * mHorizontal / mSpanCount;
        outRect.right = mHorizontal - (column + 1) * mHorizontal / mSpanCount;
        // Only cells past the first row get a top offset, so nothing sits above the first row and
        // the bottom offset stays 0.
        if (position >= mSpanCount) {
            outRect.top = mVertical;
        }
    }
}
