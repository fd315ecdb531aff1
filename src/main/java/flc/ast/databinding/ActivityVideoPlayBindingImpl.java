/*
 * Generated binding for the video play screen, built on AndroidX data binding. The public
 * constructor calls mapBindings over the inflated root to fill a seven-slot view array, passes the
 * typed slots to the base class, then calls invalidateAll so that one binding pass is queued.
 * mDirtyFlags is the only shared state, read and written under the instance lock: invalidateAll
 * sets bit 0x1, hasPendingBindings reports it, and executeBindings consumes it to give the player
 * view a fixed corner radius.
 */
package flc.ast.databinding;

import aicai.xiaofei.xiaole.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.ViewBindingAdapter;

import flc.ast.view.MyJzvdStd;

import stark.common.basic.view.container.StkEvent1Container;

public class ActivityVideoPlayBindingImpl extends ActivityVideoPlayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each value is the view's slot in the bindings array. Slot 0 is the root and slot 1 (the
        // player) has no entry here, so mapBindings finds the player through its layout tag rather
        // than its id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.event1Container, 2);
        sViewsWithIds.put(R.id.tvCurrent, 3);
        sViewsWithIds.put(R.id.sbProgress, 4);
        sViewsWithIds.put(R.id.tvTotal, 5);
        sViewsWithIds.put(R.id.btVideoSave, 6);
    }

    public ActivityVideoPlayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 covers the root, the tagged player and the five ids above (slots 2 to 6).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityVideoPlayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base constructor, not the slot order; for example, the
        // save button comes from slot 6 and the container from slot 2.
        super(bindingComponent, root, 0
            , (TextView) bindings[6]
            , (StkEvent1Container) bindings[2]
            , (MyJzvdStd) bindings[1]
            , (AppCompatSeekBar) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            );
        // The tag that mapBindings used to locate the player is cleared, and the root is then
        // given its own binding tag.
        this.videoPlayer.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The all-ones start value is narrowed to the single bit that executeBindings
                // tests; requestRebind runs outside the lock.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a bit set by a concurrent
        // invalidateAll after the copy survives for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Constant attribute from the layout, applied once on the first binding pass
        if ((dirtyFlags & 0x1L) != 0) {
            // Because invalidateAll sets 0x1 again each time it is called, the radius of 10 is
            // also reapplied on every later invalidateAll.
            ViewBindingAdapter.setCornerRadius(this.videoPlayer, ((int) (10.000000f)));
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
