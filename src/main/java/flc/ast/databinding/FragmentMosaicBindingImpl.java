/*
 * Binds the mosaic fragment layout. The constructor resolves 29 views from the inflated tree and
 * hands them to FragmentMosaicBinding, then invalidateAll schedules a first pass of
 * executeBindings. setClickListener stores one shared listener and marks bit 0x1 dirty.
 * executeBindings then installs that listener on five clickable views; on a full rebind it also
 * tags four image views and widens the touch area of both menu layers. mDirtyFlags is the only
 * state the setters and executeBindings share, and each of them touches it only while holding the
 * object's lock.
 */
package flc.ast.databinding;

import aicai.xiaofei.xiaole.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ClickUtils;

public class FragmentMosaicBindingImpl extends FragmentMosaicBinding {

    /**
     * Maps view ids to slots in the bindings array, so slots 9 to 28 are filled by id from this
     * table. Slots 0 to 8 are filled from the layout's binding tags instead: the scroll root, the
     * inner ConstraintLayout, the two menu layers, the four round images and textView1.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mosaicNoData, 9);
        sViewsWithIds.put(R.id.event1Container, 10);
        sViewsWithIds.put(R.id.event5Container, 11);
        sViewsWithIds.put(R.id.barrier1, 12);
        sViewsWithIds.put(R.id.space1, 13);
        sViewsWithIds.put(R.id.appCompatImageView4, 14);
        sViewsWithIds.put(R.id.textView5, 15);
        sViewsWithIds.put(R.id.textView4, 16);
        sViewsWithIds.put(R.id.appCompatImageView15, 17);
        sViewsWithIds.put(R.id.textView7, 18);
        sViewsWithIds.put(R.id.textView6, 19);
        sViewsWithIds.put(R.id.appCompatImageView19, 20);
        sViewsWithIds.put(R.id.textView12, 21);
        sViewsWithIds.put(R.id.textView11, 22);
        sViewsWithIds.put(R.id.textView14, 23);
        sViewsWithIds.put(R.id.textView13, 24);
        sViewsWithIds.put(R.id.layer, 25);
        sViewsWithIds.put(R.id.spaceMosaic, 26);
        sViewsWithIds.put(R.id.tvCreationRecord, 27);
        sViewsWithIds.put(R.id.rvMosaicRecord, 28);
    }
    @NonNull
    public final androidx.constraintlayout.helper.widget.Layer rightMenu;

    public FragmentMosaicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the slot count, one past the highest index (28) in sViewsWithIds. A new slot needs
        // both this number and the table to change together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, null, sViewsWithIds));
    }
    private FragmentMosaicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional, and each is cast to the view type the matching base parameter
        // expects. A slot in the wrong position either fails with ClassCastException here or wires
        // a different view of the same type.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.constraintlayout.widget.Barrier) bindings[12]
            , (stark.common.basic.view.container.StkEvent1Container) bindings[10]
            , (stark.common.basic.view.container.StkEvent5Container) bindings[11]
            , (stark.common.basic.view.RoundImageView) bindings[6]
            , (stark.common.basic.view.RoundImageView) bindings[5]
            , (stark.common.basic.view.RoundImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (stark.common.basic.view.RoundImageView) bindings[4]
            , (androidx.constraintlayout.helper.widget.Layer) bindings[25]
            , (androidx.constraintlayout.helper.widget.Layer) bindings[3]
            , (android.view.View) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (android.widget.Space) bindings[13]
            , (android.widget.Space) bindings[26]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[27]
            );
        // Clears the markers mapBindings used to find these views, so View.getTag() returns null
        // until executeBindings puts string tags on the image views.
        this.roundImageLeft.setTag(null);
        this.roundImageMiddle.setTag(null);
        this.roundImageRight.setTag(null);
        this.textView1.setTag(null);
        this.roundImageTop.setTag(null);
        this.topMenu.setTag(null);
        ((androidx.core.widget.NestedScrollView) bindings[0]).setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[1]).setTag(null);
        // rightMenu is the one view this class stores itself; it is slot 2 and is needed later by
        // expandClickArea.
        this.rightMenu = (androidx.constraintlayout.helper.widget.Layer) bindings[2];
        this.rightMenu.setTag(null);
        // setRootTag links the root view back to this binding. invalidateAll comes last so that
        // the scheduled executeBindings finds every field already assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This assigns rather than ORs, so a pending 0x1 bit is dropped. Nothing is lost, because
        // 0x4 also passes the 0x5 mask of the listener block.
        synchronized(this) {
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
        // Returns false for ids this layout does not declare, so the caller can tell an unknown
        // variable from a set one. A value of the wrong type for id 1 or 6 throws
        // ClassCastException at the cast.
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
            mDirtyFlags |= 0x1L;
        }
        // Announces property id 1 to observers of this binding, then requestRebind schedules
        // executeBindings to apply the listener.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count passed up is 0), so no field
        // change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the same lock means a setter that runs after this point sets
        // its bit again and gets another pass, instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        // 0x5 combines the listener bit 0x1 and the full-rebind bit 0x4. After only
        // setClickListener the flags are 0x1, and 0x1 & 0x5 = 0x1, so the listener is reinstalled;
        // a null listener is installed the same way and removes the click handlers.
        if ((dirtyFlags & 0x5L) != 0) {
            this.roundImageLeft.setOnClickListener(clickListener);
            this.roundImageMiddle.setOnClickListener(clickListener);
            this.roundImageRight.setOnClickListener(clickListener);
            this.textView1.setOnClickListener(clickListener);
            this.roundImageTop.setOnClickListener(clickListener);
        }
        // Runs only on a full rebind. After setClickListener alone, 0x1 & 0x4 = 0, so the string
        // tags and expanded touch areas are not reapplied on listener changes. Each image view's
        // tag can be read back by the shared listener through View.getTag().
        if ((dirtyFlags & 0x4L) != 0) {
            this.roundImageLeft.setTag("AddTextFragment");
            this.roundImageMiddle.setTag("MosaicFragment");
            this.roundImageRight.setTag("Background");
            this.roundImageTop.setTag("AdjustFragment");
            ClickUtils.expandClickArea(this.topMenu, 10);
            ClickUtils.expandClickArea(this.rightMenu, 10);
        }
    }
    // Bit 0x1: click listener changed; bit 0x4: full rebind requested.
    public long mDirtyFlags = 0xffffffffffffffffL;
}
