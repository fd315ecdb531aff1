/*
 * Binds the splicing fragment layout: 25 views are collected, seven found by layout tags and
 * eighteen by id, then passed to FragmentSplicingBinding. A click listener set through
 * setClickListener or setVariable id 1 is applied by executeBindings to five views: the three
 * round images, imageView and ivSplicingMore. In mDirtyFlags, bit 0x1 marks a listener change and
 * bit 0x4 a full rebind; the flags are read and written under the object's lock.
 */
package flc.ast.databinding;

import aicai.xiaofei.xiaole.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentSplicingBindingImpl extends FragmentSplicingBinding {

    /**
     * For example, R.id.splicingNoData fills slot 7, passed as noDataView, and
     * R.id.rvSplicingRecord fills slot 24, passed as recordList.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.splicingNoData, 7);
        sViewsWithIds.put(R.id.layer, 8);
        sViewsWithIds.put(R.id.event1Container, 9);
        sViewsWithIds.put(R.id.event5Container, 10);
        sViewsWithIds.put(R.id.barrier1, 11);
        sViewsWithIds.put(R.id.space1, 12);
        sViewsWithIds.put(R.id.appCompatImageView, 13);
        sViewsWithIds.put(R.id.textView5, 14);
        sViewsWithIds.put(R.id.textView4, 15);
        sViewsWithIds.put(R.id.appCompatImageView15, 16);
        sViewsWithIds.put(R.id.textView7, 17);
        sViewsWithIds.put(R.id.textView6, 18);
        sViewsWithIds.put(R.id.appCompatImageView19, 19);
        sViewsWithIds.put(R.id.textView12, 20);
        sViewsWithIds.put(R.id.textView11, 21);
        sViewsWithIds.put(R.id.spaceMosaic, 22);
        sViewsWithIds.put(R.id.textView21, 23);
        sViewsWithIds.put(R.id.rvSplicingRecord, 24);
    }

    public FragmentSplicingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is one past slot 24, the highest in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, null, sViewsWithIds));
    }
    private FragmentSplicingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers and field order do not match (slot 5 becomes roundImageMiddle, slot 4
        // roundImageRight), so each cast must be checked against the base constructor's parameter
        // list.
        super(bindingComponent, root, 0
            , (stark.common.basic.view.RoundImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.constraintlayout.widget.Barrier) bindings[11]
            , (stark.common.basic.view.container.StkEvent1Container) bindings[9]
            , (stark.common.basic.view.container.StkEvent5Container) bindings[10]
            , (stark.common.basic.view.RoundImageView) bindings[5]
            , (stark.common.basic.view.RoundImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.helper.widget.Layer) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (android.widget.Space) bindings[12]
            , (android.widget.Space) bindings[22]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            );
        // These five views plus the two containers below are the ones marked by layout tags; after
        // this, getTag() on them returns null.
        this.roundImageLeft.setTag(null);
        this.imageView.setTag(null);
        this.roundImageMiddle.setTag(null);
        this.roundImageRight.setTag(null);
        this.ivSplicingMore.setTag(null);
        ((androidx.core.widget.NestedScrollView) bindings[0]).setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[1]).setTag(null);
        setRootTag(root);
        // Called last so that executeBindings, once scheduled, finds every field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment drops a pending 0x1 bit; 0x4 alone still reaches the listener
                // block because the mask there is 0x5.
                mDirtyFlags = 0x4L;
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
        // Returns false for undeclared ids. Id 6 accepts an EmptyHolder or null and throws
        // ClassCastException for any other type.
        boolean variableSet = true;
        // 1: click listener, 6: empty-state holder
        if (1 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (6 == variableId) {
            // Only type-checked; this layout binds nothing from it.
            flc.ast.BasePictureEditFragment.EmptyHolder empty = (flc.ast.BasePictureEditFragment.EmptyHolder) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // The bit is set under the lock before notifyPropertyChanged(1) and requestRebind, so
            // the scheduled pass sees it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        // Example: flags 0x1 after a listener change give 0x1 & 0x5 = 0x1, and flags 0x4 after
        // invalidateAll give 0x4. Either way all five views get the same listener, which may be
        // null; bit 0x4 has no separate block here.
        if ((dirtyFlags & 0x5L) != 0) {
            this.roundImageLeft.setOnClickListener(clickListener);
            this.imageView.setOnClickListener(clickListener);
            this.roundImageMiddle.setOnClickListener(clickListener);
            this.roundImageRight.setOnClickListener(clickListener);
            this.ivSplicingMore.setOnClickListener(clickListener);
        }
    }
    // Bit 0x1: click listener changed; bit 0x4: full rebind requested.
    public long mDirtyFlags = 0xffffffffffffffffL;
}
