// Stand-in for the image-editing library's crop view: a frame over the picture that the user moves and resizes.
package com.valtaza.imgedit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Draws a crop frame with third lines and dims what lies outside it. {@link #setCropRect} sets
 * both the frame and the bounds it must stay in (the picture's rect on screen); a drag inside the
 * frame moves it, a drag near a corner moves that corner.
 */
public class CropImageView extends View {
    private final RectF mCropRect = new RectF();
    private final RectF mBounds = new RectF();
    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDimPaint = new Paint();
    private final float mTouchSize;
    private final float mMinSize;
    /** -1 none, 0 move, 1..4 the corner: left-top, right-top, left-bottom, right-bottom. */
    private int mMode = -1;
    private float mLastX, mLastY;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mTouchSize = 24 * density;
        mMinSize = 48 * density;
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setColor(Color.WHITE);
        mFramePaint.setStrokeWidth(2 * density);
        mDimPaint.setColor(0x99000000);
    }

    public void setCropRect(RectF rect) {
        mBounds.set(rect);
        mCropRect.set(rect);
        invalidate();
    }

    /** A copy of the frame in view coordinates. */
    public RectF getCropRect() {
        return new RectF(mCropRect);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mCropRect.isEmpty()) return;
        Path outside = new Path();
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        outside.addRect(mCropRect, Path.Direction.CW);
        canvas.drawPath(outside, mDimPaint);
        canvas.drawRect(mCropRect, mFramePaint);
        for (int i = 1; i < 3; i++) {
            float x = mCropRect.left + mCropRect.width() * i / 3, y = mCropRect.top + mCropRect.height() * i / 3;
            canvas.drawLine(x, mCropRect.top, x, mCropRect.bottom, mFramePaint);
            canvas.drawLine(mCropRect.left, y, mCropRect.right, y, mFramePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mMode = hit(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                if (mMode == 0) {
                    float dx = Math.max(mBounds.left - mCropRect.left, Math.min(mBounds.right - mCropRect.right, x - mLastX));
                    float dy = Math.max(mBounds.top - mCropRect.top, Math.min(mBounds.bottom - mCropRect.bottom, y - mLastY));
                    mCropRect.offset(dx, dy);
                } else if (mMode > 0) {
                    boolean left = mMode == 1 || mMode == 3, top = mMode <= 2;
                    float minW = Math.min(mMinSize, mBounds.width()), minH = Math.min(mMinSize, mBounds.height());
                    if (left) mCropRect.left = Math.max(mBounds.left, Math.min(x, mCropRect.right - minW));
                    else mCropRect.right = Math.min(mBounds.right, Math.max(x, mCropRect.left + minW));
                    if (top) mCropRect.top = Math.max(mBounds.top, Math.min(y, mCropRect.bottom - minH));
                    else mCropRect.bottom = Math.min(mBounds.bottom, Math.max(y, mCropRect.top + minH));
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mMode = -1;
                break;
        }
        mLastX = x;
        mLastY = y;
        return mMode != -1 || event.getActionMasked() != MotionEvent.ACTION_DOWN;
    }

    private int hit(float x, float y) {
        boolean nearLeft = Math.abs(x - mCropRect.left) < mTouchSize, nearRight = Math.abs(x - mCropRect.right) < mTouchSize;
        boolean nearTop = Math.abs(y - mCropRect.top) < mTouchSize, nearBottom = Math.abs(y - mCropRect.bottom) < mTouchSize;
        if (nearTop && nearLeft) return 1;
        if (nearTop && nearRight) return 2;
        if (nearBottom && nearLeft) return 3;
        if (nearBottom && nearRight) return 4;
        return mCropRect.contains(x, y) ? 0 : -1;
    }
}
