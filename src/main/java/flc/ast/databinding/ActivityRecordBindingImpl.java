/*
 * Wires the record screen's views with no data variables. mapBindings fills five slots: the root
 * LinearLayout at 0, a FrameLayout at 1, and three id-mapped views at 2 to 4. The constructor
 * hands the typed views to the parent in its order, clears the tags of slots 0 and 1, stores
 * itself on the root and invalidates. Pending work is tracked by one dirty flag under the instance
 * lock.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityRecordBindingImpl extends ActivityRecordBinding {

    /**
     * noRecordData, event1Container and rvRecord take slots 2, 3 and 4. Slots 0 and 1 are reached
     * without table entries.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(aicai.xiaofei.xiaole.R.id.noRecordData, 2);
        sViewsWithIds.put(aicai.xiaofei.xiaole.R.id.event1Container, 3);
        sViewsWithIds.put(aicai.xiaofei.xiaole.R.id.rvRecord, 4);
    }

    /**
     * Set to -1 (all bits) so the binding reads as pending until invalidateAll stores 0x1.
     */
    public long mDirtyFlags = -1L;

    public ActivityRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 5 covers slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivityRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // event1Container (slot 3) goes first, then noRecordData (slot 2) and rvRecord (slot 4).
        super(bindingComponent, root, 0, (stark.common.basic.view.container.StkEvent1Container) bindings[3]
            , (android.view.View) bindings[2], (androidx.recyclerview.widget.RecyclerView) bindings[4]
        );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        ((android.widget.FrameLayout) bindings[1]).setTag(null);
        // Stores this binding on the root after the tags of slots 0 and 1 are cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value is enough for hasPendingBindings to report work.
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
        // Returns true for any id, though nothing is stored.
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
            mDirtyFlags = 0;
        }
    }
}
