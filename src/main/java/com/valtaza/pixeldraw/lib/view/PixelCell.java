/*
 * Models one cell of the pixel drawing grid. Its pen and fill colours are the only state saved to
 * JSON; the cell also holds an on-screen rectangle, an optional colour-number label and a cached
 * text offset used while drawing. draw paints the fill, then the pen colour over it, then the
 * label. contain hit-tests a touch against the rectangle after pan and zoom, and getValidColor and
 * isCleared report which colour shows, with pen taking priority over fill.
 */
package com.valtaza.pixeldraw.lib.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class PixelCell {

    @Expose
    @SerializedName("p")
    public int penColorValue = Color.TRANSPARENT;
    @Expose
    @SerializedName("f")
    public int fillColorValue = Color.TRANSPARENT;

    /**
     * The cell rectangle before pan and zoom; draw and contain need it set, and copy shares the
     * same RectF object.
     */
    public RectF region;

    public String colorNum = "";

    /**
     * -1 means not yet measured; draw fills it once from the font metrics and reuses it on later
     * draws.
     */
    public float yOffset = -1;

    public PixelCell() {
    }

    public PixelCell(int penColorValue, int fillColorValue) {
        this.penColorValue = penColorValue;
        this.fillColorValue = fillColorValue;
    }

    public PixelCell(RectF region, int penColorValue) {
        this.region = region;
        this.penColorValue = penColorValue;
    }

    /**
     * Compares the packed ARGB ints: opaque black gives whiteOffset 16777215 and blackOffset 0, so
     * its number is drawn white.
     */
    private int getTextColor() {
        int validColor = penColorValue == Color.TRANSPARENT ? fillColorValue : penColorValue;
        int whiteOffset = Math.abs(Color.WHITE - validColor);
        int blackOffset = Math.abs(Color.BLACK - validColor);
        return (whiteOffset >= blackOffset ? Color.WHITE : Color.BLACK);
    }

    public void clear() {
        penColorValue = Color.TRANSPARENT;
        fillColorValue = Color.TRANSPARENT;
    }

    /**
     * Offsets the cell by the translation, then scales it about (originTX, originTY). All three
     * branches per axis work out to left = origin - (origin - left) * scaleFactor. Example: a
     * region from 10 to 20 with no translation, origin 0 and scale 2 becomes 20 to 40, so a touch
     * at 30 hits.
     */
    public boolean contain(float x, float y, float scaleFactor, float originTX, float originTY, float transX, float transY) {
        float translateScaleXMin, translateScaleYMin;
        float scaleWidth, scaleHeight;
        RectF itemRegion = new RectF(region);
        itemRegion.offset(transX, transY);

        float tempL = itemRegion.left;
        float tempT = itemRegion.top;
        float tempW = itemRegion.width();
        float tempH = itemRegion.height();

        //计算缩放后的单元格区域
        if (tempL < originTX && tempL + tempW <= originTX) {
            translateScaleXMin = originTX - (originTX - tempL) * scaleFactor;
            scaleWidth = tempW * scaleFactor;
        } else if (tempL < originTX && tempL + tempW > originTX) {
            scaleWidth = tempW * scaleFactor;
            translateScaleXMin = originTX - (originTX - tempL) / tempW * scaleWidth;
        } else {
            translateScaleXMin = originTX + (tempL - originTX) * scaleFactor;
            scaleWidth = tempW * scaleFactor;
        }

        if (tempT < originTY && tempT + tempH <= originTY) {
            translateScaleYMin = originTY - (originTY - tempT) * scaleFactor;
            scaleHeight = tempH * scaleFactor;
        } else if (tempT < originTY && tempT + tempH > originTY) {
            scaleHeight = tempH * scaleFactor;
            translateScaleYMin = originTY - (originTY - tempT) / tempH * scaleHeight;
        } else {
            translateScaleYMin = originTY + (tempT - originTY) * scaleFactor;
            scaleHeight = tempH * scaleFactor;
        }

        RectF scaleRectF = new RectF();
        scaleRectF.left = translateScaleXMin;
        scaleRectF.top = translateScaleYMin;
        scaleRectF.right = (scaleRectF.left + scaleWidth);
        scaleRectF.bottom = (scaleRectF.top + scaleHeight);
        return scaleRectF.contains(x, y);
    }

    public PixelCell copy() {
        // The copy shares this cell's region object, so changing one rectangle changes both;
        // yOffset is not copied and is measured again.
        PixelCell copy = new PixelCell(region, penColorValue);
        copy.fillColorValue = fillColorValue;
        copy.colorNum = colorNum;
        return copy;
    }

    public PixelCell copyNoRegion() {
        // Leaves region null, so the copy needs a rectangle before draw or contain.
        PixelCell copy = new PixelCell();
        copy.penColorValue = penColorValue;
        copy.fillColorValue = fillColorValue;
        copy.colorNum = colorNum;
        return copy;
    }

    public void draw(Canvas canvas, boolean showColorNum, Paint paint) {
        // Fill is painted first so an opaque pen colour covers it, while a transparent pen leaves
        // the fill visible.
        paint.setColor(fillColorValue);
        canvas.drawRect(region, paint);
        paint.setColor(penColorValue);
        canvas.drawRect(region, paint);
        if (showColorNum && !TextUtils.isEmpty(colorNum)) {
            paint.setColor(getTextColor());
            // Text is half the cell width and centred horizontally; yOffset then moves the
            // baseline down so the number sits centred vertically.
            paint.setTextSize(region.width() / 2);
            paint.setTextAlign(Paint.Align.CENTER);
            float x = region.left + region.width() / 2;
            float y = region.top + region.height() / 2;
            if (yOffset == -1) {
                Paint.FontMetrics metrics = paint.getFontMetrics();
                // Half of ascent minus descent is the drop from the cell centre to a baseline that
                // centres the glyphs.
                yOffset = (Math.abs(metrics.ascent) - metrics.descent) / 2;
            }
            y += yOffset;
            canvas.drawText(colorNum, x, y, paint);
        }
    }

    public int getValidColor() {
        if (Color.TRANSPARENT != penColorValue) {
            return penColorValue;
        }
        if (Color.TRANSPARENT != fillColorValue) {
            return fillColorValue;
        }
        return Color.TRANSPARENT;
    }


    public boolean isCleared() {
        return fillColorValue == Color.TRANSPARENT && penColorValue == Color.TRANSPARENT;
    }

    public void setColorNum(String colorNum) {
        this.colorNum = colorNum;
    }

    public void setPenColorValue(int penColorValue) {
        this.penColorValue = penColorValue;
    }
}
