// Stand-in for the image-editing library's mosaic brush view: finger strokes paint the tiled
// mosaic bitmap into a layer the size of the view; in eraser mode strokes clear that layer.
package com.valtaza.imgedit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class MosaicPaintView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap mPaintBit;
    private Canvas mPaintCanvas;
    private Bitmap mMosaicBit;
    private boolean mEraser;
    private float mLastX;
    private float mLastY;

    public MosaicPaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeWidth(15);
    }

    public void setWidth(int width) {
        mPaint.setStrokeWidth(width);
    }

    public void setEraser(boolean eraser) {
        mEraser = eraser;
    }

    public void setMosaicBitmap(Bitmap bitmap) {
        mMosaicBit = bitmap;
    }

    /** The painted layer in view coordinates, or null before the view has a size. */
    public Bitmap getPaintBit() {
        return mPaintBit;
    }

    public void reset() {
        if (mPaintBit != null) mPaintBit.eraseColor(Color.TRANSPARENT);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w <= 0 || h <= 0) return;
        mPaintBit = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        mPaintCanvas = new Canvas(mPaintBit);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mPaintBit != null) canvas.drawBitmap(mPaintBit, 0, 0, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stroke(x, y, x, y);
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                stroke(mLastX, mLastY, x, y);
                break;
            default:
                break;
        }
        mLastX = x;
        mLastY = y;
        return true;
    }

    private void stroke(float x0, float y0, float x1, float y1) {
        if (mPaintCanvas == null) return;
        if (mEraser) {
            mPaint.setShader(null);
            mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        } else {
            if (mMosaicBit == null) return;
            mPaint.setXfermode(null);
            mPaint.setShader(new BitmapShader(mMosaicBit, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        }
        mPaintCanvas.drawLine(x0, y0, x1, y1, mPaint);
        invalidate();
    }
}
