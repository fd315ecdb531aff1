/*
 * Draws an editable grid of square colour cells, 64 by 64 unless data is supplied, and turns
 * single-finger touches into painting or clearing cells while two-finger gestures zoom and pan the
 * canvas. Cell rectangles are laid out in onDraw once the view has a size. Every touch-driven
 * change lands in the shared pixelCells array, which is snapshotted into a RedoUndoController so
 * undo and redo can swap whole copies back in. Painting is deferred by 200 ms on a main-thread
 * Handler so a second finger can cancel it, and zoom or pan that overshoots is animated back
 * inside bounds derived from the scale focus. A result mode shows supplied cells without editing
 * and can export them as numbered colour info or a bitmap.
 */
package com.valtaza.pixeldraw.lib.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import stark.common.basic.redo.RedoUndoController;

/**
 * The view is its own scale-gesture listener and its own undo listener, so pinch callbacks and
 * history restores both act on the fields below.
 */
@Keep
public class PixelDrawView extends View implements ScaleGestureDetector.OnScaleGestureListener,
    RedoUndoController.IListener<PixelCell[]>
{

    /**
     * Default cells per row and per column; init allocates 64 × 64 = 4096 cells to match.
     */
    private static final int DEF_PIXEL_COUNT_PER_ROW = 64;

    private Paint mGridLinePaint;    // 网格线的画笔
    private Paint mPixelCellPaint;    // 像素格子的画笔

    private PixelDrawMode pixelDrawMode = PixelDrawMode.PEN;    // 填色 or 画笔 模式

    private PixelCell[] pixelCells;

    /**
     * Side length of one square cell in view pixels; rows use the same value, so the grid height
     * is pixelVCount × mPixelWidth.
     */
    private float mPixelWidth;            // 像素宽高
    private int pixelHCount = DEF_PIXEL_COUNT_PER_ROW;            // 像素格子横向个数
    private int pixelVCount = DEF_PIXEL_COUNT_PER_ROW;            // 像素格子纵向个数

    /**
     * Top-left corner of the grid, set when regions are laid out: the left padding and a vertical
     * offset that centres the grid.
     */
    private float firstPixelCellX;
    private float firstPixelCellY;

    private float mScale = 1f;                // 当前canvas的缩放系数

    private OnDoChangeListener doChangeListener;
    private RedoUndoController<PixelCell[]> mRedoUndoController;

    private ScaleGestureDetector mScaleGestureDetector; // 缩放检测器

    /**
     * Pivot of the canvas scale, fixed when a pinch begins; it also feeds the pan bounds and the
     * cell hit test.
     */
    private float mScaleFocusX;
    private float mScaleFocusY;

    private boolean isInScale;        // 当前正在缩放手势中,用于控制多指缩放
    private boolean isMultiTouch;    // 是否多指(大于等于2) 触摸

    private float mCanvasDx;            // canvas 横向偏移
    private float mCanvasDy;            // canvas 纵向偏移
    private float mCanvasDownDx;
    private float mCanvasDownDy;    // 多指触摸的时候按下的时候的偏移mCanvasDX和mCanvasDy

    /**
     * Bound to the main looper, so delayed paint tasks and snapshots run on the UI thread in
     * posting order; removing all its callbacks cancels every pending stroke step.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Set whenever the cell array changes; onDraw consumes each flag once to lay out cell regions
     * for its mode.
     */
    private boolean needReInitPixelCellsInEditMode = true;
    private boolean needReInitPixelCellsInRetMode = true;

    private boolean showGridLine = true;    // 控制 画网格线
    private boolean showColorNum = true;    // 控制 画colorNum
    private boolean canTouch = true;        // 控制是否可以触摸

    @ColorInt
    private int curCellColor;                // 当前cell颜色值,填色,画笔的时候取这个值

    /**
     * Cell found by the most recent touch lookup, or null when that lookup missed.
     */
    private PixelCellAndIndex mLastPixelCellAndIndex;
    /**
     * Search cache for hit testing: after a hit it holds that cell and its in-grid neighbours;
     * when empty, the next lookup fills it with every cell.
     */
    private List<PixelCellAndIndex> mLastPixelCellAroundCellList = new ArrayList<>();

    /**
     * Finger position at the last ACTION_DOWN, the reference point for panning.
     */
    private float lastDownTouchInMultiX = 0;
    private float lastDownTouchInMultiY = 0;

    private ViewMode mMode = ViewMode.EDIT;

    public PixelDrawView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PixelDrawView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public PixelDrawView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Divides the content width by the column count. Before layout getWidth is 0, so the measured
     * width is used; e.g. 1080 px wide with no padding and 64 columns gives 16.875 px per cell. A
     * column count of zero or less leaves the old width.
     */
    private void calPixelWidth() {
        if (pixelHCount > 0) {
            int w = getWidth();
            if (w <= 0) {
                w = getMeasuredWidth();
            }
            mPixelWidth = (w - getPaddingLeft() - getPaddingRight()) * 1f / pixelHCount;
        }
    }

    /**
     * Deep copy via PixelCell.copy, so snapshots stored in history do not share cells with the
     * array being drawn on.
     */
    private PixelCell[] copyPixelCells() {
        int len = pixelCells.length;
        PixelCell[] res = new PixelCell[len];
        for (int i = 0; i < len; i++) {
            res[i] = pixelCells[i].copy();
        }
        return res;
    }

    private Paint createPaint() {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        return paint;
    }

    /**
     * Draws pixelVCount + 1 horizontal and pixelHCount + 1 vertical lines so every cell is boxed,
     * e.g. 65 of each for a 64 × 64 grid. The grid is centred vertically in the canvas it is
     * given: the view's own canvas in onDraw, the export bitmap in getDrawRetBitmap.
     */
    private void drawGridLine(Canvas canvas) {
        if (!showGridLine) {
            return;
        }

        float gridH = pixelVCount * mPixelWidth;

        float startX = getPaddingLeft();
        float startY = (canvas.getHeight() - gridH) / 2;

        float endX = getWidth() - getPaddingRight();
        float endY = gridH + startY;

        // draw H lines
        for (int i = 0; i < pixelVCount + 1; i++) {
            float realY = startY + mPixelWidth * i;
            canvas.drawLine(startX, realY, endX, realY, mGridLinePaint);
        }

        // draw V lines
        for (int i = 0; i < pixelHCount + 1; i++) {
            float realX = startX + i * mPixelWidth;
            canvas.drawLine(realX, startY, realX, endY, mGridLinePaint);
        }
    }

    /**
     * Each cell draws itself at its own region, laid out by onDraw just before this call; the
     * canvas scale and translation apply to all of them.
     */
    private void drawPixelCells(Canvas canvas) {
        if (pixelCells == null || pixelCells.length == 0) {
            return;
        }
        for (int i = 0, _len = pixelCells.length; i < _len; i++) {
            PixelCell pixelCell = pixelCells[i];
            pixelCell.draw(canvas, showColorNum, mPixelCellPaint);
        }
    }

    /**
     * Draws region-less copies placed against this canvas, so the on-screen cells keep their
     * regions. With the export bitmap one pixel taller than the grid, startY is 0.5, e.g. (1081 −
     * 1080) / 2.
     */
    private void drawPixelCellsToRet(Canvas canvas) {
        int len = pixelCells.length;
        PixelCell[] pixelCellsLocal = new PixelCell[len];

        float gridH = pixelVCount * mPixelWidth;

        float startX = getPaddingLeft();
        float startY = (canvas.getHeight() - gridH) / 2;

        for (int i = 0; i < pixelVCount; i++) {
            for (int j = 0; j < pixelHCount; j++) {
                // Row-major index: row i, column j sits at i × pixelHCount + j.
                int idx = pixelHCount * i + j;
                PixelCell pixelCellLocal = pixelCells[idx].copyNoRegion();
                pixelCellsLocal[idx] = pixelCellLocal;

                RectF region = new RectF();
                region.left = startX + j * mPixelWidth;
                region.top = startY + i * mPixelWidth;
                region.right = region.left + mPixelWidth;
                region.bottom = region.top + mPixelWidth;
                pixelCellLocal.region = region;
            }
        }

        for (int i = 0; i < len; i++) {
            // 绘制cell(矩形 + 颜色)
            PixelCell pixelCell = pixelCellsLocal[i];
            pixelCell.draw(canvas, showColorNum, mPixelCellPaint);
        }
    }

    /**
     * Pulls each pan offset back into the bounds for the current scale, animating each axis
     * separately with the default duration; an axis already inside its bounds gets no animator.
     * Each frame writes the offset and redraws.
     */
    private void executeCanvasTranslateAnim() {

        float minDx = getMinCanvasDx();
        float maxDx = getMaxCanvasDx();
        float minDy = getMinCanvasDy();
        float maxDy = getMaxCanvasDy();

        // dx动画
        if (mCanvasDx < minDx || mCanvasDx > maxDx) {
            float orig = mCanvasDx;
            float dst;
            // An overshoot past the maximum returns to the maximum, anything below the minimum to
            // the minimum.
            if (mCanvasDx > maxDx) {
                dst = maxDx;
            } else {
                dst = minDx;
            }
            ValueAnimator vaDx = ValueAnimator.ofFloat(orig, dst);
            vaDx.addUpdateListener(animation -> {
                mCanvasDx = (float) animation.getAnimatedValue();
                invalidate();
            });
            vaDx.start();
        }

        // dy动画
        if (mCanvasDy < minDy || mCanvasDy > maxDy) {
            float orig = mCanvasDy;
            float dst;
            if (mCanvasDy > maxDy) {
                dst = maxDy;
            } else {
                dst = minDy;
            }
            ValueAnimator vaDy = ValueAnimator.ofFloat(orig, dst);
            vaDy.addUpdateListener(animation -> {
                mCanvasDy = (float) animation.getAnimatedValue();
                invalidate();
            });
            vaDy.start();
        }
    }

    /**
     * Animates the scale from its current value back to 1, then clamps the pan. At scale 1 both
     * bounds on each axis are 0, so the offsets slide back to 0 as well.
     */
    private void executeScale2OriAnimation() {
        ValueAnimator va = ValueAnimator.ofFloat(mScale, 1);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                mScale = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        va.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull Animator animation) {

            }

            @Override
            public void onAnimationEnd(@NonNull Animator animation) {
                // Runs on both end and cancel, so the pan is clamped however the zoom animation
                // stops.
                executeCanvasTranslateAnim();
            }

            @Override
            public void onAnimationCancel(@NonNull Animator animation) {
                executeCanvasTranslateAnim();
            }

            @Override
            public void onAnimationRepeat(@NonNull Animator animation) {

            }
        });
        va.start();
    }

    // 如果找到,返回非空, 记录附近的所有cell,下次首先在周围找
    private PixelCellAndIndex findTouchCellAndCal(float x, float y) {
        // An empty cache means no recent hit, so it is filled with every cell and this call
        // becomes a full scan.
        if (mLastPixelCellAroundCellList.size() == 0) {
            for (int i = 0; i < pixelCells.length; i++) {
                PixelCell pixelCell = pixelCells[i];
                PixelCellAndIndex pixelCellAndIndex = new PixelCellAndIndex();
                pixelCellAndIndex.pixelCell = pixelCell;
                pixelCellAndIndex.index = i;
                mLastPixelCellAroundCellList.add(pixelCellAndIndex);
            }
        }
        PixelCellAndIndex find = null;
        for (PixelCellAndIndex pixelCellAndIndex : mLastPixelCellAroundCellList) {
            PixelCell pixelCell = pixelCellAndIndex.pixelCell;
            // The current scale, focus and pan are passed so the raw touch point is tested against
            // the cell as it is drawn.
            if (pixelCell.contain(x, y, mScale, mScaleFocusX, mScaleFocusY, mCanvasDx, mCanvasDy)) {
                find = pixelCellAndIndex;
                break;
            }
        }
        // A miss leaves the cache empty and returns null, so the next call falls back to a full
        // scan.
        mLastPixelCellAroundCellList.clear();
        if (find == null) {
            return null;
        }

        // The hit becomes the first entry and its neighbours follow; e.g. index 130 with 64
        // columns is row 2, column 2, and its up-left neighbour is 1 × 64 + 1 = 65. The bounds
        // checks drop neighbours off an edge, so a corner cell keeps three.
        int index = find.index;
        int r = index / pixelHCount;
        int c = index % pixelHCount;
        mLastPixelCellAroundCellList.add(find);
        // [-1,-1] 0   [-1,0] 1   [-1,1] 2
        // [0,-1]  3   [0,0]      [0,1]  4
        // [1,-1]  5   [1,0]  6   [1,1]  7
        int idx;
        // 0: [-1,-1]
        if (c - 1 >= 0 && r - 1 >= 0) {
            idx = (r - 1) * pixelHCount + (c - 1);
            mLastPixelCellAroundCellList.add(new PixelCellAndIndex(pixelCells[idx], idx));
        }

        // 1: [-1,0]
        if (r - 1 >= 0) {
            idx = (r - 1) * pixelHCount + c;
            mLastPixelCellAroundCellList.add(new PixelCellAndIndex(pixelCells[idx], idx));
        }

        // 2: [-1,1]
        if (c + 1 < pixelHCount && r - 1 >= 0) {
            idx = (r - 1) * pixelHCount + (c + 1);
            mLastPixelCellAroundCellList.add(new PixelCellAndIndex(pixelCells[idx], idx));
        }

        // 3: [0,-1]
        if (c - 1 >= 0) {
            idx = r * pixelHCount + c - 1;
            mLastPixelCellAroundCellList.add(new PixelCellAndIndex(pixelCells[idx], idx));
        }

        // 4: [0,1]
        if (c + 1 < pixelHCount) {
            idx = r * pixelHCount + c + 1;
            mLastPixelCellAroundCellList.add(new PixelCellAndIndex(pixelCells[idx], idx));
        }

        // 5: [1,-1]
        if (c - 1 >= 0 && r + 1 < pixelVCount) {
            idx = (r + 1) * pixelHCount + c - 1;
            mLastPixelCellAroundCellList.add(new PixelCellAndIndex(pixelCells[idx], idx));
        }

        // 6: [1,0]
        if (r + 1 < pixelVCount) {
            idx = (r + 1) * pixelHCount + c;
            mLastPixelCellAroundCellList.add(new PixelCellAndIndex(pixelCells[idx], idx));
        }

        // 7: [1,1]
        if (c + 1 < pixelHCount && r + 1 < pixelVCount) {
            idx = (r + 1) * pixelHCount + c + 1;
            mLastPixelCellAroundCellList.add(new PixelCellAndIndex(pixelCells[idx], idx));
        }

        return find;
    }

    /**
     * Largest pan offset on x. At scale s the content overflows by (s − 1) × width; the share on
     * the focus's left side is divided by s because onDraw translates after scaling. E.g. width
     * 1000, scale 2, focus 250 gives 0.25 × 1000 / 2 = 125. At scale 1 the result is 0.
     */
    private float getMaxCanvasDx() {

        // 全图撑满
        float maxScaleDx = (mScale - 1) * getWidth();

        // 考虑缩放焦点
        return mScaleFocusX / getWidth() * maxScaleDx / mScale;
    }

    /**
     * Same as the x bound, but uses the larger of the view height and the grid height, so the grid
     * height sets the range when it exceeds the view.
     */
    private float getMaxCanvasDy() {

        // 全图撑满
        float h = getHeight();
        if (h < pixelVCount * mPixelWidth) {
            h = pixelVCount * mPixelWidth;
        }
        float maxScaleDy = (mScale - 1) * h;

        // 考虑缩放焦点
        return mScaleFocusY / h * maxScaleDy / mScale;
    }

    /**
     * Most negative pan offset: the overflow on the focus's right side. With width 1000, scale 2
     * and focus 250 it is −750 / 1000 × 1000 / 2 = −375, so the allowed range is −375 to 125.
     */
    private float getMinCanvasDx() {
        // 全图撑满
        float maxScaleDx = (mScale - 1) * getWidth();

        // 考虑缩放焦点
        return -(getWidth() - mScaleFocusX) / getWidth() * maxScaleDx / mScale;
    }

    /**
     * Vertical counterpart of getMinCanvasDx, using the same enlarged height as getMaxCanvasDy.
     */
    private float getMinCanvasDy() {
        // 全图撑满
        float h = getHeight();
        if (h < pixelVCount * mPixelWidth) {
            h = pixelVCount * mPixelWidth;
        }
        float maxScaleDy = (mScale - 1) * h;

        // 考虑缩放焦点
        return -(h - mScaleFocusY) / h * maxScaleDy / mScale;
    }

    /**
     * Pans the canvas while in multi-touch mode, unless a pinch is in progress or the view is
     * zoomed out below 1.
     */
    private void handleMultiFingerTouch(MotionEvent e) {

        // 无论何时,只要放手指,当前就是非多指模式
        if (isInScale) {
            return;
        }
        if (mScale < 1) {
            return;
        }
        switch (e.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // The finger's travel since ACTION_DOWN is added to the offsets saved then, so the
                // pan follows the finger without drift; getX reads the first pointer.
                float curDownX = e.getX();
                float curDownY = e.getY();
                float offsetDx = curDownX - lastDownTouchInMultiX;
                float offsetDy = curDownY - lastDownTouchInMultiY;
                mCanvasDx = mCanvasDownDx + offsetDx;
                mCanvasDy = mCanvasDownDy + offsetDy;
                invalidate();
                break;
            // Lifting the last finger ends multi-touch and pulls the pan back within bounds.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isMultiTouch = false;
                executeCanvasTranslateAnim();
                break;
        }
    }

    /**
     * Routes one touch event. An event with two or more pointers switches the rest of the gesture
     * to panning and zooming; otherwise FILL recolours everything on down, RET ignores input, and
     * other modes paint or clear cells along the finger.
     */
    private void handleTouch(MotionEvent e) {
        // Saved on every down so a later second finger pans relative to where the gesture began.
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            lastDownTouchInMultiX = e.getX();
            lastDownTouchInMultiY = e.getY();
            mCanvasDownDx = mCanvasDx;
            mCanvasDownDy = mCanvasDy;
        }

        int pointCount = e.getPointerCount();
        if (pointCount >= 2) {
            isMultiTouch = true;
            // Drops paint tasks and the pending snapshot still inside their 200 ms delay, so cells
            // the first finger crossed just before the pinch are left unpainted.
            mHandler.removeCallbacksAndMessages(null);
        }
        if (isMultiTouch) {
            handleMultiFingerTouch(e);
        } else {
            if (pixelDrawMode == PixelDrawMode.FILL && mMode == ViewMode.EDIT) {
                if (e.getAction() == MotionEvent.ACTION_DOWN) {
                    // FILL sets every cell's fill colour at once; history gets a snapshot only if
                    // some cell changed, so filling twice with the same colour adds no entry.
                    boolean flagHasNewCell = false;
                    for (PixelCell pixelCell : pixelCells) {
                        if (pixelCell.fillColorValue != curCellColor) {
                            pixelCell.fillColorValue = curCellColor;
                            flagHasNewCell = true;
                        }
                    }
                    if (flagHasNewCell) {
                        mRedoUndoController.addDo(copyPixelCells());
                        invalidate();
                    }
                }
            } else if (mMode == ViewMode.RET) {
                // 返回了不接受事件
            } else {
                switch (e.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // A new stroke empties the search cache, so its first lookup scans all
                        // cells.
                        mLastPixelCellAndIndex = null;
                        mLastPixelCellAroundCellList.clear();
                        // Painting waits 200 ms, leaving time for a second finger to cancel it.
                        mHandler.postDelayed(new TouchTask(e.getX(), e.getY()), 200);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        mHandler.postDelayed(new TouchTask(e.getX(), e.getY()), 200);
                        break;
                    case MotionEvent.ACTION_UP:
                        // Posted with the same delay after every task of the stroke, so the
                        // handler runs it after them and the snapshot holds the whole stroke.
                        mHandler.postDelayed(() -> mRedoUndoController.addDo(copyPixelCells()), 200);
                        break;
                }
            }
        }
    }

    /**
     * Creates the paints, the scale detector and the undo controller, and allocates a 64 × 64
     * array of transparent cells; cell regions are set on the first onDraw with a size.
     */
    private void init() {
        mGridLinePaint = createPaint();
        mGridLinePaint.setColor(Color.BLACK);

        mPixelCellPaint = createPaint();

        mScaleGestureDetector = new ScaleGestureDetector(getContext(), this);
        mRedoUndoController = new RedoUndoController<>();
        mRedoUndoController.addListener(this);

        pixelCells = new PixelCell[4096];
        for (int i = 0; i < pixelCells.length; i++) {
            pixelCells[i] = new PixelCell(Color.TRANSPARENT, Color.TRANSPARENT);
        }
    }

    /**
     * Runs from onDraw, when the view has a size: gives every cell its square region with the grid
     * vertically centred, then stores the first history snapshot. E.g. a 1500 px high view with a
     * 1080 px grid puts the top edge at 210. The flag limits this to once per new data set.
     */
    private void initPixelCellsInEditMode() {
        if (mMode != ViewMode.EDIT) {
            return;
        }
        if (!needReInitPixelCellsInEditMode) {
            return;
        }
        needReInitPixelCellsInEditMode = false;
        float height = mPixelWidth * pixelVCount;

        firstPixelCellX = getPaddingLeft();
        firstPixelCellY = (getHeight() - height) / 2;

        for (int i = 0; i < pixelVCount; i++) {
            for (int j = 0; j < pixelHCount; j++) {
                RectF region = new RectF();
                region.left = firstPixelCellX + j * mPixelWidth;
                region.top = firstPixelCellY + i * mPixelWidth;
                region.right = region.left + mPixelWidth;
                region.bottom = region.top + mPixelWidth;

                pixelCells[pixelHCount * i + j].region = region;
            }
        }
        mRedoUndoController.addDo(copyPixelCells());
    }

    /**
     * Same layout as edit mode, used after setPixelDrawRetInfo, but it stores no history snapshot.
     */
    private void initPixelCellsInRetMode() {
        if (mMode != ViewMode.RET) {
            return;
        }
        if (!needReInitPixelCellsInRetMode) {
            return;
        }
        needReInitPixelCellsInRetMode = false;
        float height = mPixelWidth * pixelVCount;

        firstPixelCellX = getPaddingLeft();
        firstPixelCellY = (getHeight() - height) / 2;

        for (int i = 0; i < pixelVCount; i++) {
            for (int j = 0; j < pixelHCount; j++) {
                RectF region = new RectF();
                region.left = firstPixelCellX + j * mPixelWidth;
                region.top = firstPixelCellY + i * mPixelWidth;
                region.right = region.left + mPixelWidth;
                region.bottom = region.top + mPixelWidth;

                pixelCells[pixelHCount * i + j].region = region;
            }
        }
    }


    public boolean canRedo() {
        return mRedoUndoController.canRedo();
    }

    public boolean canUndo() {
        return mRedoUndoController.canUndo();
    }

    /**
     * Clears each cell not already cleared; a snapshot and a redraw follow only when something
     * changed.
     */
    public void clear() {
        if (pixelCells == null) {
            return;
        }
        boolean flagHasNewCell = false;
        for (PixelCell pixelCell : pixelCells) {
            if (!pixelCell.isCleared()) {
                flagHasNewCell = true;
                pixelCell.clear();
            }
        }
        if (flagHasNewCell) {
            mRedoUndoController.addDo(copyPixelCells());
            invalidate();
        }
    }

    /**
     * 准备用于保存时候的绘制,这个地方特意不使用滑动后的canvas区
     */
    public Bitmap getDrawRetBitmap() {
        Canvas canvas = new Canvas();
        int w = getWidth();
        // Height is the grid height plus one pixel, truncated, so the centred grid and its last
        // line fit; the bitmap is as wide as the view, and createBitmap rejects a width of 0
        // before layout. White fill goes first, then cells, then lines on top.
        int h = (int) (pixelVCount * mPixelWidth + 1f);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        canvas.setBitmap(bitmap);

        Paint paint = createPaint();
        paint.setColor(Color.WHITE);
        canvas.drawRect(0, 0, w, h, paint);
        drawPixelCellsToRet(canvas);
        drawGridLine(canvas);
        return bitmap;
    }

    public PixelDrawMode getPixelDrawMode() {
        return pixelDrawMode;
    }

    /**
     * Builds region-less copies of the cells with colour statistics: colorCountMap counts cells
     * per colour and colorNumMap numbers colours from 1 in the order first met, writing the number
     * into each copy. E.g. red, blue, red gives red count 2, number 1 and blue count 1, number 2.
     * The view's own cells are not numbered.
     */
    public PixelDrawRetInfo getPixelDrawRetInfo() {
        PixelDrawRetInfo info = new PixelDrawRetInfo();
        info.pixelCountOneRow = pixelHCount;
        info.pixelCells = new PixelCell[pixelCells.length];

        HashMap<Integer, Integer> colorCountMap = new HashMap<>();
        HashMap<Integer, Integer> colorNumMap = new HashMap<>();
        info.colorCountMap = colorCountMap;
        info.colorNumMap = colorNumMap;

        int nextColorNum = 1;
        for (int i = 0; i < pixelCells.length; i++) {
            PixelCell pc = pixelCells[i].copyNoRegion();
            info.pixelCells[i] = pc;
            int colorVal = pc.getValidColor();
            // Transparent cells are not counted or numbered here.
            if (colorVal == Color.TRANSPARENT) {
                continue;
            }
            if (colorCountMap.containsKey(colorVal)) {
                int cur = colorCountMap.get(colorVal);
                colorCountMap.put(colorVal, cur + 1);
            } else {
                colorCountMap.put(colorVal, 1);
            }

            if (colorNumMap.containsKey(colorVal)) {
                pc.setColorNum(colorNumMap.get(colorVal) + "");
            } else {
                colorNumMap.put(colorVal, nextColorNum);
                pc.setColorNum(nextColorNum + "");
                nextColorNum++;
            }
        }
        return info;
    }

    public boolean isShowColorNum() {
        return showColorNum;
    }

    public boolean isShowGridLine() {
        return showGridLine;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Attached again after a detach: a new history starts from the cells shown now.
        if (mRedoUndoController == null) {
            mRedoUndoController = new RedoUndoController<>();
            mRedoUndoController.addListener(this);
            mRedoUndoController.addDo(copyPixelCells());
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The controller is released here, with the pending touch tasks and snapshot, which would
        // use it; onAttachedToWindow makes a new one.
        mHandler.removeCallbacksAndMessages(null);
        mRedoUndoController.delListener(this);
        mRedoUndoController.clear();
        mRedoUndoController = null;
    }

    /**
     * Called by the controller when its history changes; passes that on to the listener set by
     * setDoChangeListener, if any.
     */
    @Override
    public void onDoChanged() {
        if (doChangeListener != null) {
            doChangeListener.onChanged();
        }
    }

    /**
     * Lays out regions first, since they need the view size. The pan is applied after the scale,
     * so offsets are in scaled units; scaling is skipped while the focus x is 0. Grid lines go
     * after the cells so they lie on top.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        initPixelCellsInEditMode();
        initPixelCellsInRetMode();
        canvas.save();
        if (mScaleFocusX != 0) {
            canvas.scale(mScale, mScale, mScaleFocusX, mScaleFocusY);
        }
        canvas.translate(mCanvasDx, mCanvasDy);
        drawPixelCells(canvas);
        drawGridLine(canvas);
        canvas.restore();
    }

    /**
     * In RET mode the width spec is passed as the height spec too, so the height is measured under
     * the same constraint as the width. Cell width is recomputed after every measure.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mMode == ViewMode.EDIT) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
        calPixelWidth();
    }

    @Override
    public void onRedo(PixelCell[] data) {
        pixelCells = data;
        // Drawing changes the cells in place: a copy keeps the history entry as it was.
        pixelCells = copyPixelCells();
        invalidate();
    }

    /**
     * Multiplies the running scale by each step's factor, e.g. 1 × 1.1 × 1.1 = 1.21. Factors at or
     * below 0.01 are refused with false, so the detector does not count that step as handled.
     */
    @Override
    public boolean onScale(@NonNull ScaleGestureDetector detector) {
        isInScale = true;
        if (detector.getScaleFactor() <= 0.01f) {
            return false;
        }
        mScale *= detector.getScaleFactor();
        invalidate();
        return true;
    }

    /**
     * Fixes the pivot at the pinch's start; it stays until the next pinch and also shapes the pan
     * bounds.
     */
    @Override
    public boolean onScaleBegin(@NonNull ScaleGestureDetector detector) {
        isInScale = true;
        mScaleFocusX = detector.getFocusX();
        mScaleFocusY = detector.getFocusY();
        return true;
    }

    /**
     * isInScale is cleared in onTouchEvent when the last finger lifts, not here.
     */
    @Override
    public void onScaleEnd(@NonNull ScaleGestureDetector detector) {
    }

    /**
     * Feeds the scale detector before handleTouch so isInScale is already set when panning checks
     * it. Returning true keeps the rest of the gesture coming to this view; with touch disabled,
     * events are refused.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canTouch) {
            return false;
        }
        mScaleGestureDetector.onTouchEvent(event);
        handleTouch(event);
        // On the last finger up, a zoom below 1 springs back to 1 and multi-touch mode ends for
        // the next gesture.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // 最后一根手指抬起
            if (isInScale) {
                isInScale = false;
                if (mScale < 1) {
                    executeScale2OriAnimation();
                }
            }
            isMultiTouch = false;
        }
        return true;
    }

    @Override
    public void onUndo(PixelCell[] data) {
        pixelCells = data;
        // Drawing changes the cells in place: a copy keeps the history entry as it was.
        pixelCells = copyPixelCells();
        invalidate();
    }

    public void redo() {
        mRedoUndoController.redo();
    }

    public void setCanTouch(boolean canTouch) {
        this.canTouch = canTouch;
    }

    public void setCurCellColor(@ColorInt int curCellColor) {
        this.curCellColor = curCellColor;
    }

    public void setDoChangeListener(OnDoChangeListener doChangeListener) {
        this.doChangeListener = doChangeListener;
    }

    /**
     * Takes the given array itself as the cells, with rows = length / pixelCountOneRow by integer
     * division; a count of 0 throws ArithmeticException. The flag makes the next draw lay out
     * regions and add a snapshot. Null or empty data is ignored.
     */
    public void setPixelDatas(PixelCell[] data, int pixelCountOneRow) {
        if (data == null || data.length == 0) {
            return;
        }
        needReInitPixelCellsInEditMode = true;
        pixelCells = data;
        pixelHCount = pixelCountOneRow;
        pixelVCount = pixelCells.length / pixelCountOneRow;
        calPixelWidth();
        invalidate();
    }

    /**
     * A null mode falls back to PEN.
     */
    public void setPixelDrawMode(PixelDrawMode mode) {
        if (mode == null) {
            mode = PixelDrawMode.PEN;
        }
        pixelDrawMode = mode;
    }

    /**
     * Switches to RET mode with the supplied cells; requestLayout makes onMeasure run again,
     * recomputing cell width under the RET height rule, and the next draw lays out regions.
     */
    public void setPixelDrawRetInfo(PixelDrawRetInfo pixelDrawRetInfo) {
        mMode = ViewMode.RET;
        pixelHCount = pixelDrawRetInfo.pixelCountOneRow;
        pixelVCount = pixelDrawRetInfo.pixelCells.length / pixelDrawRetInfo.pixelCountOneRow;
        pixelCells = pixelDrawRetInfo.pixelCells;
        needReInitPixelCellsInRetMode = true;
        requestLayout();
    }

    public void setShowColorNum(boolean showColorNum) {
        this.showColorNum = showColorNum;
        invalidate();
    }

    public void setShowGridLine(boolean showGridLine) {
        this.showGridLine = showGridLine;
        invalidate();
    }

    public void undo() {
        mRedoUndoController.undo();
    }

    // Frame callbacks of PixelDrawAnimatorListener: the pan offsets follow the animated value.
    static void updateCanvasDxFromAnim(PixelDrawView view, ValueAnimator animation) {
        view.mCanvasDx = (float) animation.getAnimatedValue();
        view.invalidate();
    }

    static void updateCanvasDyFromAnim(PixelDrawView view, ValueAnimator animation) {
        view.mCanvasDy = (float) animation.getAnimatedValue();
        view.invalidate();
    }

    /**
     * One deferred paint step at a touch point in view coordinates, run on the main looper. PEN
     * writes the current colour as pen colour; any other mode reaching here clears the cell.
     * History is left alone here: the snapshot comes at ACTION_UP.
     */
    public class TouchTask implements Runnable {
        public float touchX, touchY;

        public TouchTask(float touchX, float touchY) {
            this.touchX = touchX;
            this.touchY = touchY;
        }

        @Override
        public void run() {
            // The cache limits this lookup to the previous hit and its neighbours while the finger
            // moves cell by cell.
            mLastPixelCellAndIndex = findTouchCellAndCal(touchX, touchY);
            if (mLastPixelCellAndIndex != null) {
                if (pixelDrawMode == PixelDrawMode.PEN) {
                    mLastPixelCellAndIndex.pixelCell.penColorValue = curCellColor;
                } else {
                    mLastPixelCellAndIndex.pixelCell.clear();
                }
                invalidate();
            }
        }
    }

    /**
     * Notified whenever the undo history changes.
     */
    public interface OnDoChangeListener {

        void onChanged();

    }

    /**
     * EDIT allows drawing and measures normally; RET shows supplied cells, ignores single-finger
     * input and measures height from the width spec.
     */
    public enum ViewMode {
        EDIT,
        RET
    }

}
