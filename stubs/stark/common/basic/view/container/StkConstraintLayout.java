// Stand-in for the base framework's StkConstraintLayout: a plain ConstraintLayout.
package stark.common.basic.view.container;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public class StkConstraintLayout extends ConstraintLayout {

    public StkConstraintLayout(Context context) {
        super(context);
    }

    public StkConstraintLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public StkConstraintLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
