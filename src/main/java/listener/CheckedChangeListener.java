package listener;

import android.widget.CompoundButton;

import flc.ast.activity.PixelDrawRetActivity;

/**
 * A result screen toggle: type 0 shows or hides the grid lines, type 1 the colour numbers.
 */
public class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    private final PixelDrawRetActivity activity;
    private final int type;

    public CheckedChangeListener(PixelDrawRetActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (type == 0) {
            PixelDrawRetActivity.callApplyGridLine(activity, buttonView, isChecked);
        } else {
            PixelDrawRetActivity.callApplyColorNum(activity, buttonView, isChecked);
        }
    }
}
