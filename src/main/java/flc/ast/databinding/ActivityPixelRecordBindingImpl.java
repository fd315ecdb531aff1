/*
 * Binds the pixel record screen's views without data variables. mapBindings fills a 5-slot array:
 * slots 2 to 4 come from the id table, and slots 0 and 1 are the root LinearLayout and an inner
 * FrameLayout. The constructor passes the three typed views to the parent, clears the tags of
 * slots 0 and 1, stores itself on the root, and marks itself dirty. The flag is set by
 * invalidateAll, tested by hasPendingBindings and cleared by executeBindings, all under the
 * instance lock.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityPixelRecordBindingImpl extends ActivityPixelRecordBinding {

    /**
     * The table starts at slot 2 because slots 0 and 1 are the LinearLayout and FrameLayout, which
     * have no id entries. The largest slot, 4, stays below the array size of 5.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(aicai.xiaofei.xiaole.R.id.noData, 2);
        sViewsWithIds.put(aicai.xiaofei.xiaole.R.id.event1Container, 3);
        sViewsWithIds.put(aicai.xiaofei.xiaole.R.id.rvPixelRecord, 4);
    }

    /**
     * All bits are set (-1) until invalidateAll in the constructor sets 0x1.
     */
    public long mDirtyFlags = -1L;

    public ActivityPixelRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivityPixelRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order matches the parent's parameters: slot 3 (event1Container), then slot 2
        // (noData) as a plain View, then slot 4 (rvPixelRecord).
        super(bindingComponent, root, 0, (stark.common.basic.view.container.StkEvent1Container) bindings[3]
            , (android.view.View) bindings[2], (androidx.recyclerview.widget.RecyclerView) bindings[4]
        );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        ((android.widget.FrameLayout) bindings[1]).setTag(null);
        // The tags of slots 0 and 1 are cleared just above. setRootTag then stores this binding on
        // the root view for later lookup.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a rebind is still due, from construction until executeBindings clears
            // the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // nothing to bind, only the dirty flags are cleared
        synchronized(this) {
            // The only work done when a rebind runs, because no view takes a bound value.
            mDirtyFlags = 0;
        }
    }
}
