/*
 * Concrete binding for the picture-adjust layout. The constructor maps the ConstraintLayout root
 * and ten id-registered views into an eleven-slot array and passes all ten to the base constructor
 * in its own parameter order. With no variables or expressions, the dirty flag exists only to let
 * hasPendingBindings report true between invalidateAll and the next executeBindings.
 */
package flc.ast.databinding;

import aicai.xiaofei.xiaole.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkTextView;

public class FragmentEditPicAdjustBindingImpl extends FragmentEditPicAdjustBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow layout order, not field order; for example, sbLight is slot 2 while
        // sbContrast is slot 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frameLayout4, 1);
        sViewsWithIds.put(R.id.sbLight, 2);
        sViewsWithIds.put(R.id.sbContrast, 3);
        sViewsWithIds.put(R.id.sbSaturation, 4);
        sViewsWithIds.put(R.id.view2, 5);
        sViewsWithIds.put(R.id.flow2, 6);
        sViewsWithIds.put(R.id.tvBrightness, 7);
        sViewsWithIds.put(R.id.tvContrast, 8);
        sViewsWithIds.put(R.id.tvSaturation, 9);
        sViewsWithIds.put(R.id.guideline2, 10);
    }

    public FragmentEditPicAdjustBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 11 is the root at slot 0 plus the ten ids at slots 1 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentEditPicAdjustBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked mapping: the fourth view argument (sbContrast) reads slot 3 and the fifth
        // (sbLight) reads slot 2, matching R.id.sbContrast → 3 and R.id.sbLight → 2 above;
        // swapping these indices would silently swap the two seek bars.
        super(bindingComponent, root, 0
            , (Flow) bindings[6]
            , (FrameLayout) bindings[1]
            , (Guideline) bindings[10]
            , (SeekBar) bindings[3]
            , (SeekBar) bindings[2]
            , (SeekBar) bindings[4]
            , (StkTextView) bindings[7]
            , (StkTextView) bindings[8]
            , (StkTextView) bindings[9]
            , (View) bindings[5]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writing under the lock keeps this in step with the copy-and-clear in
                // executeBindings.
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
        // No variables exist; any id returns true and nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no expressions to evaluate, so the pass only clears the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
