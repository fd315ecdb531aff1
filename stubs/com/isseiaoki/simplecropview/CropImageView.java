// Stand-in for the crop view library's CropImageView (not served by a registry): an image view
// that shows its bitmap fitted to the view with a crop frame that can be dragged and resized.
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

public class CropImageView extends AppCompatImageView {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix mMatrix = new Matrix();
    /** The frame in bitmap pixels. */
    private final RectF mFrame = new RectF();
    private Bitmap mBitmap;
    private float mInitialFrameScale = 1f;
    private boolean mCropEnabled = true;
    private float mLastX, mLastY;
    /** 0 = none, 1 = move, 2..5 = the corner being dragged (left-top, right-top, right-bottom, left-bottom). */
    private int mDrag;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        mPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    /** Share of the image that the frame covers when a bitmap of a new size is set. */
    public void setInitialFrameScale(float scale) {
        // No range check here: a scale of 2 gives dx = -w/2, a frame twice the bitmap's size, and
        // -1 gives dx = w, an inverted frame; the library does not take a value outside 0.01 to 1
        // as given.
        mInitialFrameScale = scale;
        if (mBitmap != null) resetFrame();
    }

    public void setCropEnabled(boolean enabled) {
        mCropEnabled = enabled;
        invalidate();
    }

    /** The frame in the bitmap's own pixels. */
    public RectF getActualCropRect() {
        return new RectF(mFrame);
    }

    public Bitmap getImageBitmap() {
        return mBitmap;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        boolean sameSize = mBitmap != null && bm != null
                && mBitmap.getWidth() == bm.getWidth() && mBitmap.getHeight() == bm.getHeight();
        mBitmap = bm;
        super.setImageBitmap(bm);
        if (!sameSize && bm != null) resetFrame();
        updateMatrix();
    }

    private void resetFrame() {
        float w = mBitmap.getWidth(), h = mBitmap.getHeight();
        float dx = w * (1 - mInitialFrameScale) / 2, dy = h * (1 - mInitialFrameScale) / 2;
        mFrame.set(dx, dy, w - dx, h - dy);
        invalidate();
    }

    private void updateMatrix() {
        mMatrix.reset();
        if (mBitmap != null && getWidth() > 0 && getHeight() > 0) {
            mMatrix.setRectToRect(new RectF(0, 0, mBitmap.getWidth(), mBitmap.getHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        setImageMatrix(mMatrix);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateMatrix();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!mCropEnabled || mBitmap == null) return;
        RectF r = new RectF();
        mMatrix.mapRect(r, mFrame);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(0x80000000);
        canvas.drawRect(0, 0, getWidth(), r.top, mPaint);
        canvas.drawRect(0, r.bottom, getWidth(), getHeight(), mPaint);
        canvas.drawRect(0, r.top, r.left, r.bottom, mPaint);
        canvas.drawRect(r.right, r.top, getWidth(), r.bottom, mPaint);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.WHITE);
        canvas.drawRect(r, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mCropEnabled || mBitmap == null) return false;
        Matrix inverse = new Matrix();
        mMatrix.invert(inverse);
        float[] p = {event.getX(), event.getY()};
        inverse.mapPoints(p);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDrag = hit(p[0], p[1], 24 * getResources().getDisplayMetrics().density / mMatrix.mapRadius(1f));
                break;
            case MotionEvent.ACTION_MOVE:
                drag(p[0] - mLastX, p[1] - mLastY);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDrag = 0;
                break;
            default:
                break;
        }
        mLastX = p[0];
        mLastY = p[1];
        return mDrag != 0;
    }

    private int hit(float x, float y, float slop) {
        float[][] corners = {{mFrame.left, mFrame.top}, {mFrame.right, mFrame.top},
                {mFrame.right, mFrame.bottom}, {mFrame.left, mFrame.bottom}};
        for (int i = 0; i < 4; i++) {
            if (Math.abs(x - corners[i][0]) <= slop && Math.abs(y - corners[i][1]) <= slop) return i + 2;
        }
        return mFrame.contains(x, y) ? 1 : 0;
    }

    private void drag(float dx, float dy) {
        float w = mBitmap.getWidth(), h = mBitmap.getHeight(), min = Math.min(w, h) / 20f;
        RectF f = mFrame;
        if (mDrag == 1) {
            dx = Math.max(-f.left, Math.min(w - f.right, dx));
            dy = Math.max(-f.top, Math.min(h - f.bottom, dy));
            f.offset(dx, dy);
            return;
        }
        if (mDrag == 2 || mDrag == 5) f.left = Math.max(0, Math.min(f.right - min, f.left + dx));
        if (mDrag == 3 || mDrag == 4) f.right = Math.min(w, Math.max(f.left + min, f.right + dx));
        if (mDrag == 2 || mDrag == 3) f.top = Math.max(0, Math.min(f.bottom - min, f.top + dy));
        if (mDrag == 4 || mDrag == 5) f.bottom = Math.min(h, Math.max(f.top + min, f.bottom + dy));
    }
}
