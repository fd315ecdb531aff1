package com.valtaza.pixeldraw.lib.view;

import androidx.annotation.Keep;

/**
 * What a touch on PixelDrawView does: paint the cell, clear it, or fill every cell.
 */
@Keep
public enum PixelDrawMode {
    PEN,
    ERASE,
    FILL
}
