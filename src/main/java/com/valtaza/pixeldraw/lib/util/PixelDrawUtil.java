/*
 * Converts bitmaps into flat arrays of PixelCell grid cells, counts the distinct colours in such a
 * grid, and rebuilds saved drawing results from a PdRecord's JSON. One getPixelCell overload
 * samples through BitmapUtil. The other first redraws the bitmap into a grid-sized bitmap through
 * a combined hue, saturation and contrast filter, then reads the pixels back. In both, each cell
 * gets the sampled colour as its pen colour, and its fill stays transparent.
 */
package com.valtaza.pixeldraw.lib.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.valtaza.pixeldraw.lib.db.PdRecord;
import com.valtaza.pixeldraw.lib.view.PixelCell;
import com.valtaza.pixeldraw.lib.view.PixelDrawRetInfo;

import java.util.HashMap;
import java.util.Map;

import stark.common.basic.utils.BitmapUtil;

@Keep
public class PixelDrawUtil {

    /**
     * 获取非透明颜色总数
     */
    public static int getColorCount(PixelCell[] pixelCells) {
        int colorCount = 0;
        if (pixelCells == null || pixelCells.length == 0) {
            return colorCount;
        }
        // The map tallies uses per colour, but only the number of distinct keys is returned:
        // colorCount rises only when a colour is first seen, so cells of red, red and blue give 2.
        Map<Integer, Integer> colorCountMap = new HashMap<>();
        for (PixelCell pixelCell : pixelCells) {
            int colorValue = pixelCell.getValidColor();
            // Empty cells never count as a colour.
            if (Color.TRANSPARENT == colorValue) continue;
            if (colorCountMap.containsKey(colorValue)) {
                colorCountMap.put(colorValue, colorCountMap.get(colorValue) + 1);
            } else {
                colorCountMap.put(colorValue, 1);
                colorCount++;
            }
        }
        return colorCount;
    }

    /**
     * Cell i takes colour i of the sampled array, so there are exactly as many cells as
     * BitmapUtil.getPixels returns colours.
     */
    public static PixelCell[] getPixelCell(Bitmap bitmap, int pixelCountOneRow, int pixelCountOneCol) {
        int[] arrayColors = BitmapUtil.getPixels(bitmap, pixelCountOneRow, pixelCountOneCol);
        int len = arrayColors.length;
        PixelCell[] pixelCells = new PixelCell[len];
        for (int i = 0; i < len; i++) {
            PixelCell pixelCell = new PixelCell();
            pixelCell.setPenColorValue(arrayColors[i]);
            pixelCells[i] = pixelCell;
        }
        return pixelCells;
    }

    /**
     * Colours come from the filtered downscale in getPixels, so pixelCountOneRow 32 and
     * pixelCountOneCol 24 give 768 cells, ordered row by row.
     */
    public static PixelCell[] getPixelCell(Bitmap bitmap, int pixelCountOneRow, int pixelCountOneCol, float contrast, float saturation, float hue) {
        int[] arrayColors = getPixels(bitmap, pixelCountOneRow, pixelCountOneCol, contrast, saturation, hue);
        int len = arrayColors.length;
        PixelCell[] pixelCells = new PixelCell[len];
        for (int i = 0; i < len; i++) {
            PixelCell pixelCell = new PixelCell();
            pixelCell.setPenColorValue(arrayColors[i]);
            pixelCells[i] = pixelCell;
        }
        return pixelCells;
    }

    public static PixelDrawRetInfo getPixelDrawRetInfoFromPdRecord(@NonNull PdRecord pdData) {
        String json = pdData.getDataJson();
        // Only @Expose fields are read, so the result holds pixelCells (their p and f colours) and
        // pr, while colorCountMap and colorNumMap stay null.
        Gson gson = new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .create();
        return gson.fromJson(json, PixelDrawRetInfo.class);
    }

    private static int[] getPixels(Bitmap origin, int pixelCountOneRow, int pixelCountOneCol, float contrast, float sat, float hue) {
        Bitmap bitmap = Bitmap.createBitmap(pixelCountOneRow, pixelCountOneCol, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Rect rect = new Rect(0, 0, pixelCountOneRow, pixelCountOneCol);

        //对比度
        ColorMatrix cmContrast = new ColorMatrix();
        // Scales red, green and blue by contrast and keeps alpha, so 1 leaves colours unchanged
        // and 1.2 raises each channel by a fifth.
        cmContrast.setScale(contrast, contrast, contrast, 1);

        // 饱和度
        ColorMatrix cmSaturation = new ColorMatrix();
        cmSaturation.setSaturation(sat);

        //色相
        ColorMatrix cmHue = new ColorMatrix();
        cmHue.setRotate(0, hue);
        cmHue.setRotate(1, hue);
        cmHue.setRotate(2, hue);

        //混合
        ColorMatrix cmMix = new ColorMatrix();
        // postConcat applies each added matrix after those already joined, so hue runs first, then
        // saturation, then contrast.
        cmMix.postConcat(cmHue);
        cmMix.postConcat(cmSaturation);
        cmMix.postConcat(cmContrast);

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColorFilter(new ColorMatrixColorFilter(cmMix));
        // A null source rect draws the whole origin scaled into the grid-sized rect, so each
        // output pixel covers one cell's share of the source.
        canvas.drawBitmap(origin, null, rect, paint);
        int len = pixelCountOneRow * pixelCountOneCol;
        int[] pixels = new int[len];
        //获取每一个像素的颜色
        bitmap.getPixels(pixels, 0, pixelCountOneRow, 0, 0, pixelCountOneRow, pixelCountOneCol);
        // The pixels are already copied into the array, so the temporary bitmap can be freed; the
        // caller's origin is left untouched.
        bitmap.recycle();
        return pixels;
    }
}
