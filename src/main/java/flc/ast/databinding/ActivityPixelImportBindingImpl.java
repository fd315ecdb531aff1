/*
 * Binds the pixel import screen's views without any data variables. A static table maps ten view
 * ids to slots 1 to 10. The constructor has mapBindings fill an 11-slot array from the inflated
 * tree and passes the typed views to the parent class. The only state is a dirty flag, read and
 * written under the instance lock: invalidateAll sets it and requests a rebind, hasPendingBindings
 * tests it, and executeBindings clears it.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityPixelImportBindingImpl extends ActivityPixelImportBinding {

    /**
     * Each value is an index into the array that mapBindings returns. Index 0 holds the root, so
     * the table starts at 1. The highest slot, 10, must stay below the array size of 11 passed in
     * the constructor.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(aicai.xiaofei.xiaole.R.id.titleView2, 1);
        sViewsWithIds.put(aicai.xiaofei.xiaole.R.id.event1Container, 2);
        sViewsWithIds.put(aicai.xiaofei.xiaole.R.id.appCompatImageView10, 3);
        sViewsWithIds.put(aicai.xiaofei.xiaole.R.id.cardView2, 4);
        sViewsWithIds.put(aicai.xiaofei.xiaole.R.id.ivImage, 5);
        sViewsWithIds.put(aicai.xiaofei.xiaole.R.id.linearLayout2, 6);
        sViewsWithIds.put(aicai.xiaofei.xiaole.R.id.ivScaleMinus, 7);
        sViewsWithIds.put(aicai.xiaofei.xiaole.R.id.ivScaleAdd, 8);
        sViewsWithIds.put(aicai.xiaofei.xiaole.R.id.ivRotateLeft, 9);
        sViewsWithIds.put(aicai.xiaofei.xiaole.R.id.ivRotateRight, 10);
    }

    /**
     * Starts with every bit set (-1), so the binding reports pending work until the constructor's
     * invalidateAll narrows the value to 0x1.
     */
    public long mDirtyFlags = -1L;

    public ActivityPixelImportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and returns 11 slots, putting each view whose id
        // is in sViewsWithIds at its mapped index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private ActivityPixelImportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent constructor's parameter order, not slot order. For
        // example, slot 9 (ivRotateLeft) comes before slot 10, and slot 8 (ivScaleAdd) before slot
        // 7 (ivScaleMinus).
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatImageView) bindings[3], (androidx.cardview.widget.CardView) bindings[4]
            , (stark.common.basic.view.container.StkEvent1Container) bindings[2], (stark.common.basic.view.TransformImageView1) bindings[5]
            , (android.widget.ImageView) bindings[9], (android.widget.ImageView) bindings[10], (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7], (android.widget.LinearLayout) bindings[6], (flc.ast.view.TitleView) bindings[1]
        );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock makes a flag written on one thread visible to hasPendingBindings or
        // executeBindings on another.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules a later executeBindings pass, which is what sets the flag back
        // to 0.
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
        // Stores nothing and returns true for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change notification never marks the binding
        // dirty.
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
