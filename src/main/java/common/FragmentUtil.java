package common;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.FragmentUtils;

import java.util.List;

/**
 * The fragment manager calls of the picture editor. Adding, listing and finding the fragment on
 * top hand on to utilcode's FragmentUtils; showing and hiding without animation is done here.
 */
public final class FragmentUtil {
    /** operateNoAnim type: hide the given fragments. */
    public static final int TYPE_HIDE = 4;
    /** operateNoAnim type: show src and hide the given fragments. */
    public static final int TYPE_SHOW_HIDE = 8;

    private FragmentUtil() {
    }

    public static List<Fragment> getFragments(FragmentManager fm) {
        return FragmentUtils.getFragments(fm);
    }

    public static void add(FragmentManager fm, Fragment fragment, int containerId, String tag,
                           boolean isHide, boolean isAddStack) {
        FragmentUtils.add(fm, fragment, containerId, tag, isHide, isAddStack);
    }

    /** The top shown fragment of fm (only among those on the back stack when isInStack), else parent. */
    public static Fragment getTopShow(FragmentManager fm, Fragment parent, boolean isInStack) {
        Fragment top = isInStack ? FragmentUtils.getTopShowInStack(fm) : FragmentUtils.getTopShow(fm);
        return top != null ? top : parent;
    }

    public static void operateNoAnim(int type, FragmentManager fm, Fragment src, Fragment... dest) {
        FragmentTransaction ft = fm.beginTransaction();
        if (type == TYPE_SHOW_HIDE) ft.show(src);
        for (Fragment fragment : dest) {
            if (fragment != src) ft.hide(fragment);
        }
        ft.commitAllowingStateLoss();
        fm.executePendingTransactions();
    }
}
