// Stand-in for the image-editing library's text sticker view: one line of text drawn at a point
// (layoutX, layoutY) with a scale and a rotation; a finger drags it.
package com.valtaza.imgedit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

public class TextStickerView extends View {
    /** Centre of the text in view coordinates. */
    public float layoutX;
    public float layoutY;
    public float scale = 1f;
    public float rotateAngle = 0f;

    private final TextPaint mPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private String mText = "";
    private float mLastX;
    private float mLastY;

    public TextStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 32,
                getResources().getDisplayMetrics()));
    }

    public void setText(String text) {
        mText = text == null ? "" : text;
        invalidate();
    }

    public void setTextColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    /** Draws the text centred on (x, y), scaled and rotated about that point. */
    public void drawText(Canvas canvas, float x, float y, float scale, float angle) {
        if (TextUtils.isEmpty(mText)) return;
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        canvas.save();
        canvas.rotate(angle, x, y);
        canvas.scale(scale, scale, x, y);
        canvas.drawText(mText, x, y - (fm.ascent + fm.descent) / 2, mPaint);
        canvas.restore();
    }

    /** Puts the text back in the middle, unscaled and unrotated. */
    public void reset() {
        layoutX = getWidth() / 2f;
        layoutY = getHeight() / 2f;
        scale = 1f;
        rotateAngle = 0f;
        invalidate();
    }

    public void clear() {
        setText("");
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (oldw == 0 && oldh == 0) reset();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawText(canvas, layoutX, layoutY, scale, rotateAngle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (TextUtils.isEmpty(mText)) return false;
                break;
            case MotionEvent.ACTION_MOVE:
                layoutX += event.getX() - mLastX;
                layoutY += event.getY() - mLastY;
                invalidate();
                break;
            default:
                break;
        }
        mLastX = event.getX();
        mLastY = event.getY();
        return true;
    }
}
