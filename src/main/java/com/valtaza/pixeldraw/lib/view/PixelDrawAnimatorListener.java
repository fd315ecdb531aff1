/*
 * Forwards each animation frame to PixelDrawView, choosing the horizontal or vertical canvas
 * update by a type fixed at construction.
 */
package com.valtaza.pixeldraw.lib.view;

import android.animation.ValueAnimator;

public final class PixelDrawAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final int callbackType;
    public final PixelDrawView pixelDrawView;

    public PixelDrawAnimatorListener(PixelDrawView pixelDrawView, int callbackType) {
        this.callbackType = callbackType;
        this.pixelDrawView = pixelDrawView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Type 0 drives updateCanvasDxFromAnim; any other value, not only 1, drives
        // updateCanvasDyFromAnim.
        switch (callbackType) {
            case 0:
                PixelDrawView.updateCanvasDxFromAnim(pixelDrawView, valueAnimator);
                break;
            default:
                PixelDrawView.updateCanvasDyFromAnim(pixelDrawView, valueAnimator);
        }
    }
}
