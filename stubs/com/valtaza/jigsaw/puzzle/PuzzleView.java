// Stand-in for the jigsaw library's puzzle view: draws the photos, centre-cropped, into the cells of a layout.
package com.valtaza.jigsaw.puzzle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A square view that draws photo i into cell i of its {@link PuzzleLayout}; a cell without a
 * photo (as in the layout list) is drawn as a grey block.
 */
public class PuzzleView extends View {
    private final List<Bitmap> mPhotos = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private PuzzleLayout mLayout;

    public PuzzleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(0xFF90A4AE);
    }

    public void setPhotos(List<Bitmap> photos) {
        mPhotos.clear();
        mPhotos.addAll(photos);
        invalidate();
    }

    public void setPuzzleLayout(PuzzleLayout layout) {
        mLayout = layout;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) w = h;
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) h = w;
        int side = Math.min(w, h);
        setMeasuredDimension(side, side);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mLayout == null) return;
        float left = getPaddingLeft(), top = getPaddingTop();
        float w = getWidth() - left - getPaddingRight(), h = getHeight() - top - getPaddingBottom();
        float gap = Math.min(w, h) * 0.015f;
        for (int i = 0; i < mLayout.cells.size(); i++) {
            RectF c = mLayout.cells.get(i);
            RectF dst = new RectF(left + c.left * w + gap, top + c.top * h + gap,
                    left + c.right * w - gap, top + c.bottom * h - gap);
            Bitmap bmp = i < mPhotos.size() ? mPhotos.get(i) : null;
            if (bmp == null) {
                canvas.drawRect(dst, mPaint);
            } else {
                canvas.drawBitmap(bmp, centerCrop(bmp, dst.width() / dst.height()), dst, mPaint);
            }
        }
    }

    /** The largest part of the bitmap with the given aspect ratio, centred. */
    private static Rect centerCrop(Bitmap bmp, float aspect) {
        int bw = bmp.getWidth(), bh = bmp.getHeight();
        if (bw > bh * aspect) {
            int cw = Math.round(bh * aspect);
            return new Rect((bw - cw) / 2, 0, (bw + cw) / 2, bh);
        }
        int ch = Math.round(bw / aspect);
        return new Rect(0, (bh - ch) / 2, bw, (bh + ch) / 2);
    }
}
