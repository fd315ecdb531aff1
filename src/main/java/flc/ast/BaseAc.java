package flc.ast;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import flc.ast.view.TitleView;

import stark.common.basic.base.BaseNoModelActivity;

/**
 * Base of the app's screens. The layout's TitleView (tagged "TitleView" by its constructor) is
 * kept as mTitle: its back view goes back and its end view calls onClickEnd().
 */
public abstract class BaseAc<DB extends ViewDataBinding> extends BaseNoModelActivity<DB> {
    protected TitleView mTitle;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        mTitle = getWindow().getDecorView().findViewWithTag("TitleView");
        if (mTitle == null) {
            return;
        }
        mTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mTitle.getEnd().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickEnd();
            }
        });
    }

    /**
     * Called by the title's end view; screens with an end action override it.
     */
    public void onClickEnd() {
    }
}
