// Stand-in for the image-editing library's CustomPaintView: the picture editor only holds it as a field;
// no tool of the app uses it.
package com.valtaza.imgedit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class CustomPaintView extends View {
    public CustomPaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
