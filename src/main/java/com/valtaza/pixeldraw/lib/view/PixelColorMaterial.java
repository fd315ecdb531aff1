package com.valtaza.pixeldraw.lib.view;

import androidx.annotation.Keep;

/**
 * One colour of a finished drawing: its value, the number shown in its cells and how many cells
 * use it.
 */
@Keep
public class PixelColorMaterial {
    public int colorValue;
    public int colorNum;
    public int useCount;
}
