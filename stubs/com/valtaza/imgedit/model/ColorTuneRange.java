// Stand-in for the image-editing library's colour tuning ranges: the start and span onto which a
// slider's position is mapped. Brightness and saturation are factors (1 is unchanged, at the
// middle of the slider); contrast is added to a factor of 1 (0 is unchanged).
package com.valtaza.imgedit.model;

public enum ColorTuneRange {
    BRIGHTNESS(0f, 2f),
    CONTRAST(0f, 1f),
    SATURATION(0f, 2f);

    private final float mMin;
    private final float mRange;

    ColorTuneRange(float min, float range) {
        mMin = min;
        mRange = range;
    }

    public float getMin() {
        return mMin;
    }

    public float getRange() {
        return mRange;
    }
}
