// Stand-in for the image-editing library's RotateImageView: the picture editor only holds it as a field;
// no tool of the app uses it.
package com.valtaza.imgedit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RotateImageView extends ImageView {
    public RotateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
