/*
 * A title bar that inflates title_view into itself and exposes its root and four text views: back,
 * title, end and end2. The constructor reads the TitleView XML attributes to set the four texts, a
 * start or end drawable on each text view, and the root background. The setters and getters let
 * code change the same things later. onMeasure keeps the bar at the full offered width.
 */
package flc.ast.view;

import aicai.xiaofei.xiaole.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

public class TitleView extends FrameLayout {
    //root
    public FrameLayout root;
    //title
    public TextView title;
    //返回控件
    public TextView back;
    //常用控件
    public TextView end;
    /**
     * A second view filled the same way as end, from its own end2 attributes.
     */
    public TextView end2;

    /**
     * Each drawable setter passes 0 for the other three positions, which removes any drawable set
     * there before, so a text view shows only one compound drawable at a time.
     */
    public void setEndView2Start(@DrawableRes int id) {
        end2.setCompoundDrawablesWithIntrinsicBounds(id, 0, 0, 0);
    }

    public void setEndView2End(@DrawableRes int id) {
        end2.setCompoundDrawablesWithIntrinsicBounds(0, 0, id, 0);
    }

    public void setTitleViewStart(@DrawableRes int id) {
        title.setCompoundDrawablesWithIntrinsicBounds(id, 0, 0, 0);
    }

    public void setTitleViewEnd(@DrawableRes int id) {
        title.setCompoundDrawablesWithIntrinsicBounds(0, 0, id, 0);
    }

    public void setBackViewStart(@DrawableRes int id) {
        back.setCompoundDrawablesWithIntrinsicBounds(id, 0, 0, 0);
    }

    public void setBackViewEnd(@DrawableRes int id) {
        back.setCompoundDrawablesWithIntrinsicBounds(0, 0, id, 0);
    }

    public void setEndViewStart(@DrawableRes int id) {
        end.setCompoundDrawablesWithIntrinsicBounds(id, 0, 0, 0);
    }

    public void setEndViewEnd(@DrawableRes int id) {
        end.setCompoundDrawablesWithIntrinsicBounds(0, 0, id, 0);
    }

    public void setBackText(@StringRes int id) {
        back.setText(id);
    }

    /**
     * Takes the string as given; the constructor passes null here when backText is absent from the
     * XML.
     */
    public void setBackText(String back) {
        this.back.setText(back);
    }

    public void setEndText(@StringRes int id) {
        end.setText(id);
    }

    public void setEndText(String end) {
        this.end.setText(end);
    }

    public void setEnd2Text(@StringRes int id) {
        end2.setText(id);
    }

    public void setEnd2Text(String end2) {
        this.end2.setText(end2);
    }

    public void setTitleText(@StringRes int id) {
        title.setText(id);
    }

    public void setTitleText(String title) {
        this.title.setText(title);
    }

    public void setSelectedBack(boolean isSelected) {
        back.setSelected(isSelected);
    }

    public void setSelectedEnd(boolean isSelected) {
        end.setSelected(isSelected);
    }

    public void setSelectedEnd2(boolean isSelected) {
        end2.setSelected(isSelected);
    }

    public void setSelectedTitle(boolean isSelected) {
        title.setSelected(isSelected);
    }

    /**
     * Sets the selected state on all four text views and on this view too, so all of them report
     * the same state.
     */
    public void setAllSelected(boolean isSelected) {
        setSelectedTitle(isSelected);
        setSelectedEnd2(isSelected);
        setSelectedEnd(isSelected);
        setSelectedBack(isSelected);
        setSelected(isSelected);
    }

    public TextView getBack() {
        return back;
    }

    public TextView getEnd() {
        return end;
    }

    public TextView getEnd2() {
        return end2;
    }

    public FrameLayout getRoot() {
        return root;
    }

    public TextView getTitle() {
        return title;
    }

    //测量
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: a parent offering AT_MOST 1080 wide and EXACTLY 200 high has the children
        // measured with EXACTLY 1080 and AT_MOST 200.
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Width is always forced to exactly the offered size, and an exact height to at most the
        // offered size. The content height decides within that limit, or alone when unspecified.
        if (widthMode != MeasureSpec.EXACTLY) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY);
        }

        if (heightMode == MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.AT_MOST);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public TitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // inflate attaches the layout to this view, and this must happen before the findViewById
        // calls below, which would otherwise return null.
        super(context, attrs);
        setTag("TitleView");
        inflate(getContext(), R.layout.title_view, this);

        root = findViewById(R.id.title_root);

        back = findViewById(R.id.tv_title_back);
        // The title id comes from the stark.common.basic R class, so the title_view layout must
        // use that id for its title text.
        title = findViewById(stark.common.basic.R.id.tv_title);
        end = findViewById(R.id.tv_title_end1);
        end2 = findViewById(R.id.tv_title_end2);

        TypedArray tp = getContext().obtainStyledAttributes(attrs, flc.ast.R.styleable.TitleView);

        String backTx = tp.getString(flc.ast.R.styleable.TitleView_backText);
        String titleTx = tp.getString(flc.ast.R.styleable.TitleView_titleText);
        String endTx = tp.getString(flc.ast.R.styleable.TitleView_endText);
        String end2Tx = tp.getString(flc.ast.R.styleable.TitleView_end2Text);
        setBackText(backTx);
        setTitleText(titleTx);
        setEndText(endTx);
        setEnd2Text(end2Tx);

        // -1 is the default returned when an attribute is missing, so the checks below skip every
        // drawable that is not set in the XML.
        int backViewStart = tp.getResourceId(flc.ast.R.styleable.TitleView_backViewStart, -1);
        int backViewEnd = tp.getResourceId(flc.ast.R.styleable.TitleView_backViewEnd, -1);
        int titleViewStart = tp.getResourceId(flc.ast.R.styleable.TitleView_titleViewStart, -1);
        int titleViewEnd = tp.getResourceId(flc.ast.R.styleable.TitleView_titleViewEnd, -1);
        int endViewStart = tp.getResourceId(flc.ast.R.styleable.TitleView_endViewStart, -1);
        int endViewEnd = tp.getResourceId(flc.ast.R.styleable.TitleView_endViewEnd, -1);
        int view2Start = tp.getResourceId(flc.ast.R.styleable.TitleView_end2ViewStart, -1);
        int view2End = tp.getResourceId(flc.ast.R.styleable.TitleView_end2ViewEnd, -1);

        int rootBg = tp.getResourceId(flc.ast.R.styleable.TitleView_rootBackground, -1);

        if (backViewStart != -1) {
            setBackViewStart(backViewStart);
        }
        if (backViewEnd != -1) {
            setBackViewEnd(backViewEnd);
        }

        if (titleViewStart != -1) {
            setTitleViewStart(titleViewStart);
        }
        if (titleViewEnd != -1) {
            setTitleViewEnd(titleViewEnd);
        }

        if (endViewStart != -1) {
            setEndViewStart(endViewStart);
        }
        if (endViewEnd != -1) {
            setEndViewEnd(endViewEnd);
        }

        if (view2Start != -1) {
            setEndView2Start(view2Start);
        }
        if (view2End != -1) {
            setEndView2End(view2End);
        }
        if (rootBg != -1) {
            // The background is loaded as a drawable resource through ContextCompat. A
            // rootBackground given as a literal color rather than a resource reference makes
            // getResourceId return -1, so it is skipped.
            root.setBackground(ContextCompat.getDrawable(getContext(), rootBg));
        }

        // The TypedArray is returned to the pool here, after the last read, and must not be used
        // after this call.
        tp.recycle();
    }
}
