/*
 * Concrete binding for the picture-mosaic layout. It maps the LinearLayout root and five
 * id-registered views into a six-slot array and hands them to the base constructor. The seek bars
 * use snake-case ids while the fields are camel-case, so the slot numbers rather than the names
 * tie each view to its field. The dirty-flag methods only track whether the empty first pass has
 * run.
 */
package flc.ast.databinding;

import aicai.xiaofei.xiaole.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class FragmentEditPicMosaicBindingImpl extends FragmentEditPicMosaicBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot order is brush 1, eraser 2, pen size 3, eraser size 4, list 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivPaintBrush, 1);
        sViewsWithIds.put(R.id.ivEraser, 2);
        // R.id.sb_pen_size → slot 3, which the constructor casts into the sbPenSize parameter;
        // sb_eraser_size → slot 4 goes to sbEraserSize.
        sViewsWithIds.put(R.id.sb_pen_size, 3);
        sViewsWithIds.put(R.id.sb_eraser_size, 4);
        sViewsWithIds.put(R.id.rvPicMosaicList, 5);
    }

    public FragmentEditPicMosaicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 is the root plus five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentEditPicMosaicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order ivEraser, ivPaintBrush, rvPicMosaicList, sbEraserSize, sbPenSize reads
        // slots 2, 1, 5, 4, 3.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[2]
            , (AppCompatImageView) bindings[1]
            , (RecyclerView) bindings[5]
            , (SeekBar) bindings[4]
            , (SeekBar) bindings[3]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set under the lock so that it cannot interleave with the reset in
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
        // No variables are declared; every id is accepted and the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // There is nothing to bind, so the pass only clears the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
