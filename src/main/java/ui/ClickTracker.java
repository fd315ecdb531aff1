package ui;

import android.view.View;
import android.view.ViewGroup;

/**
 * Selection helpers for tab-like rows: the tapped view becomes the selected one among its
 * siblings, and a panel is shown in place of its siblings of the same kind.
 */
public final class ClickTracker {
    private ClickTracker() {
    }

    /**
     * Marks the view selected and every other child of its parent unselected.
     */
    public static void track(View view) {
        if (view.getParent() instanceof ViewGroup) {
            setChildrenSelected((ViewGroup) view.getParent(), false);
        }
        view.setSelected(true);
    }

    /**
     * Shows the view and hides its siblings of the same class, e.g. one slider of several.
     */
    public static void trackShow(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) view.getParent();
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                if (child.getClass() == view.getClass()) {
                    child.setVisibility(View.GONE);
                }
            }
        }
        view.setVisibility(View.VISIBLE);
    }

    public static void setChildrenSelected(ViewGroup group, boolean selected) {
        for (int i = 0; i < group.getChildCount(); i++) {
            group.getChildAt(i).setSelected(selected);
        }
    }
}
