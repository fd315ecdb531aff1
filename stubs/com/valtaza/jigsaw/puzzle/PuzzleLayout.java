// Stand-in for the jigsaw library's puzzle layout model: the cells of one layout as fractions of a square.
package com.valtaza.jigsaw.puzzle;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

/**
 * The cells of one puzzle layout, each a rect inside the unit square, in photo order.
 */
public class PuzzleLayout {
    public final List<RectF> cells = new ArrayList<>();

    /**
     * The layouts offered for {@code count} photos: rows, columns, a grid and, from three photos
     * on, one large cell beside or above the others.
     */
    public static List<PuzzleLayout> forCount(int count) {
        int n = Math.max(1, Math.min(9, count));
        List<PuzzleLayout> list = new ArrayList<>();
        list.add(strips(new RectF(0, 0, 1, 1), n, true));
        if (n > 1) list.add(strips(new RectF(0, 0, 1, 1), n, false));
        int cols = (int) Math.ceil(Math.sqrt(n));
        int rows = (n + cols - 1) / cols;
        if (rows > 1 && cols > 1) {
            PuzzleLayout grid = new PuzzleLayout();
            for (int r = 0; r < rows; r++) {
                int inRow = Math.min(cols, n - r * cols);
                grid.cells.addAll(strips(new RectF(0, r / (float) rows, 1, (r + 1) / (float) rows), inRow, false).cells);
            }
            list.add(grid);
        }
        if (n > 2) {
            PuzzleLayout left = strips(new RectF(0.5f, 0, 1, 1), n - 1, true);
            left.cells.add(0, new RectF(0, 0, 0.5f, 1));
            list.add(left);
            PuzzleLayout top = strips(new RectF(0, 0.5f, 1, 1), n - 1, false);
            top.cells.add(0, new RectF(0, 0, 1, 0.5f));
            list.add(top);
        }
        return list;
    }

    /** {@code n} equal cells that split {@code area} into rows (stacked) or columns. */
    private static PuzzleLayout strips(RectF area, int n, boolean stacked) {
        PuzzleLayout layout = new PuzzleLayout();
        for (int i = 0; i < n; i++) {
            if (stacked) {
                float h = area.height() / n;
                layout.cells.add(new RectF(area.left, area.top + i * h, area.right, area.top + (i + 1) * h));
            } else {
                float w = area.width() / n;
                layout.cells.add(new RectF(area.left + i * w, area.top, area.left + (i + 1) * w, area.bottom));
            }
        }
        return layout;
    }
}
