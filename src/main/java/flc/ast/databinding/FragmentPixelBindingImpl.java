/*
 * Binds the pixel fragment layout to FragmentPixelBinding: the constructor collects 16 views,
 * clears their marker tags and schedules a first binding pass. setClickListener records a listener
 * and sets dirty bit 0x1, and invalidateAll sets bit 0x2. When either bit is set, executeBindings
 * installs the listener on roundImageLeft, ivMore and roundImageRight. mDirtyFlags, read and
 * written under the object's lock, is the only state linking the setters to executeBindings.
 */
package flc.ast.databinding;

import aicai.xiaofei.xiaole.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentPixelBindingImpl extends FragmentPixelBinding {

    /**
     * Slots 4 to 15 are looked up by id through this table; for example, R.id.rvCopyTemplate fills
     * slot 15, which the constructor passes as templateList. Slots 0 to 3 come from layout tags
     * instead.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.event1Container, 4);
        sViewsWithIds.put(R.id.event5Container, 5);
        sViewsWithIds.put(R.id.space1, 6);
        sViewsWithIds.put(R.id.appCompatImageView4, 7);
        sViewsWithIds.put(R.id.textView5, 8);
        sViewsWithIds.put(R.id.textView4, 9);
        sViewsWithIds.put(R.id.appCompatImageView3, 10);
        sViewsWithIds.put(R.id.textView7, 11);
        sViewsWithIds.put(R.id.textView6, 12);
        sViewsWithIds.put(R.id.appCompatImageView7, 13);
        sViewsWithIds.put(R.id.imageView41, 14);
        sViewsWithIds.put(R.id.rvCopyTemplate, 15);
    }

    public FragmentPixelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is one past the highest slot, 15, in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    private FragmentPixelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (stark.common.basic.view.container.StkEvent1Container) bindings[4]
            , (stark.common.basic.view.container.StkEvent5Container) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (stark.common.basic.view.RoundImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (stark.common.basic.view.RoundImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.Space) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            );
        // Only the views reached through layout tags have marker tags to clear; slot 0, the
        // NestedScrollView root, is cleared just below.
        this.roundImageLeft.setTag(null);
        this.ivMore.setTag(null);
        this.roundImageRight.setTag(null);
        ((androidx.core.widget.NestedScrollView) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit. Assigning it also discards a pending 0x1, which
                // executeBindings covers anyway because its 0x3 mask includes both bits.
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
        // Only id 1 is recognized; any other id leaves the binding untouched and returns false.
        boolean variableSet = true;
        // 1: click listener
        if (1 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields, no field change reaches this binding.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are swapped to 0 under the lock, so a concurrent setClickListener either lands
        // before the copy or sets a fresh bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        // Example: after construction the flags are 0x2, and 0x2 & 0x3 = 0x2, so the first pass
        // installs whatever listener is set, possibly null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.roundImageLeft.setOnClickListener(clickListener);
            this.ivMore.setOnClickListener(clickListener);
            this.roundImageRight.setOnClickListener(clickListener);
        }
    }
    // Bit 0x1: click listener changed; bit 0x2: full rebind requested.
    public long mDirtyFlags = 0xffffffffffffffffL;
}
