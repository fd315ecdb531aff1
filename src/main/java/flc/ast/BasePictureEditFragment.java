/*
 * Keeps one static registry from string keys to edit-panel fragment classes, filled once when the
 * class loads. Callers can get a new instance for a key through ObjectUtil.createFragment, or just
 * the class; an unknown key gives null from both. Subclasses are the panels themselves. Each gets
 * its host cast to PictureEditActivity before the superclass's onActivityCreated runs, and each
 * must implement apply().
 */
package flc.ast;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.valtaza.imgedit.fragment.CropFragment;
import com.valtaza.imgedit.fragment.RotateFragment;
import com.valtaza.imgedit.fragment.StickerFragment;

import flc.ast.activity.PictureEditActivity;
import flc.ast.fragment.picEdit.AddTextFragment;
import flc.ast.fragment.picEdit.AdjustFragment;
import flc.ast.fragment.picEdit.BackgroundFragment;
import flc.ast.fragment.picEdit.MosaicFragment;

import java.util.HashMap;
import java.util.Map;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.utils.ObjectUtil;

public abstract class BasePictureEditFragment<DB extends ViewDataBinding> extends BaseNoModelFragment<DB> {

    /**
     * Keys must match exactly; note that "Background" lacks the "Fragment" suffix the other six
     * keys carry.
     */
    private static final Map<String, Class<? extends Fragment>> sPicEditFragment;
    public PictureEditActivity mPicEditActivity;

    static {
        sPicEditFragment = new HashMap<>();

        sPicEditFragment.put("Background", BackgroundFragment.class);
        sPicEditFragment.put("RotateFragment", RotateFragment.class);
        sPicEditFragment.put("AdjustFragment", AdjustFragment.class);
        sPicEditFragment.put("AddTextFragment", AddTextFragment.class);
        sPicEditFragment.put("CropFragment", CropFragment.class);
        sPicEditFragment.put("StickerFragment", StickerFragment.class);
        sPicEditFragment.put("MosaicFragment", MosaicFragment.class);
    }

    /**
     * Returns a fresh fragment on every call for a registered key, so callers that need the same
     * panel again must keep the instance themselves.
     */
    public static Fragment getFragment(String key) {
        Class<? extends Fragment> fragmentClass = sPicEditFragment.get(key);
        if (fragmentClass != null) {
            return ObjectUtil.createFragment(fragmentClass);
        }
        return null;
    }

    public static Class<? extends Fragment> getFragmentClass(String key) {
        return sPicEditFragment.get(key);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Assigned before super.onActivityCreated so code reached from the superclass can already
        // use it; a host that is not a PictureEditActivity makes this cast throw
        // ClassCastException.
        mPicEditActivity = (PictureEditActivity) getActivity();
        super.onActivityCreated(savedInstanceState);
    }

    public abstract void apply();

    public static final class EmptyHolder {
    }
}
