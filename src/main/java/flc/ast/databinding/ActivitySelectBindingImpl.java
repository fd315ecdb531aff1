/*
 * Binds the select screen's views and holds one variable, the click listener. mapBindings fills
 * seven slots, with the root LinearLayout at 0 and six id-mapped views at 1 to 6. The typed views
 * are passed to the parent in its parameter order. setVariable stores the listener for id 1 and
 * rejects other ids. A dirty flag under the instance lock is set by invalidateAll and cleared by
 * executeBindings.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySelectBindingImpl extends ActivitySelectBinding  {

    /**
     * Six ids map to slots 1 to 6, and slot 0 is the root. The size of 7 in the constructor must
     * exceed slot 6.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(aicai.xiaofei.xiaole.R.id.event1Container, 1);
        sViewsWithIds.put(aicai.xiaofei.xiaole.R.id.rvSelect, 2);
        sViewsWithIds.put(aicai.xiaofei.xiaole.R.id.event5Container, 3);
        sViewsWithIds.put(aicai.xiaofei.xiaole.R.id.tvSelected, 4);
        sViewsWithIds.put(aicai.xiaofei.xiaole.R.id.rvBottom, 5);
        sViewsWithIds.put(aicai.xiaofei.xiaole.R.id.ivOK, 6);
    }

    /**
     * All bits are set (-1) until the constructor's invalidateAll stores 0x2.
     */
    public long mDirtyFlags = -1L;

    public ActivitySelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ActivitySelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order. rvBottom (slot 5) is passed before rvSelect
        // (slot 2), and ivOK (slot 6) comes third.
        super(bindingComponent, root, 0, (stark.common.basic.view.container.StkEvent1Container) bindings[1]
            , (stark.common.basic.view.container.StkEvent5Container) bindings[3], (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5], (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[4]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses 0x2, not 0x1. Any nonzero value still makes hasPendingBindings return true
                // until executeBindings clears it.
                mDirtyFlags = 0x2L;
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
        // Starts as true, so only the default branch reports an unknown id.
        switch (variableId) {
            // variable id 1 is the click listener
            case 1 :
                // A non-listener object throws ClassCastException here. A null value is accepted
                // and clears the listener.
                clickListener = (android.view.View.OnClickListener) variable;
                break;
            default:
                // Returning false tells the caller this layout has no variable with that id.
                variableSet = false;
        }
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
            // The listener is not applied to any view here; only the flag is reset.
            mDirtyFlags = 0;
        }
    }
}
