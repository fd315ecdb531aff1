/*
 * Sends a checkbox change on the result screen to one of two static entry points of
 * PixelDrawRetActivity, chosen by the type fixed at construction.
 */
package listener;

import android.widget.CompoundButton;

import flc.ast.activity.PixelDrawRetActivity;

/**
 * A result screen toggle: type 0 shows or hides the grid lines, type 1 the colour numbers.
 */
public class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    private final PixelDrawRetActivity mActivity;
    private final int mType;

    public CheckedChangeListener(PixelDrawRetActivity activity, int type) {
        mActivity = activity;
        mType = type;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Any type other than 0 goes to the colour-number toggle, not only 1.
        if (mType == 0) {
            PixelDrawRetActivity.callApplyGridLine(mActivity, buttonView, isChecked);
        } else {
            PixelDrawRetActivity.callApplyColorNum(mActivity, buttonView, isChecked);
        }
    }
}
