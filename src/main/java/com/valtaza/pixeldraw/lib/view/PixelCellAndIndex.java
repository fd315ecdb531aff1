package com.valtaza.pixeldraw.lib.view;

/**
 * A cell of PixelDrawView together with its row-major index in the grid.
 */
public class PixelCellAndIndex {
    public PixelCell pixelCell;
    public int index;

    public PixelCellAndIndex() {
    }

    public PixelCellAndIndex(PixelCell pixelCell, int index) {
        this.pixelCell = pixelCell;
        this.index = index;
    }
}
