/*
 * Builds the implementation of ActivityNineBinding from an inflated layout. mapBindings collects
 * the root and three id-mapped views into a four-slot array, and the private constructor casts
 * them into the parent. The rebind cycle carries no data; it only sets and clears mDirtyFlags
 * around requestRebind and executeBindings.
 */
package flc.ast.databinding;

import aicai.xiaofei.xiaole.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valtaza.imgedit.view.CropImageView;
import it.sephiroth.android.library.imagezoom.ImageViewTouch;

import stark.common.basic.view.container.StkEvent1Container;

public class ActivityNineBindingImpl extends ActivityNineBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.event1Container, 1);
        sViewsWithIds.put(R.id.ivNineImg, 2);
        // The CropImageView cast below is the com.valtaza.imgedit.view class, not the simplecropview
        // one used by the watermark binding.
        sViewsWithIds.put(R.id.cropImgView, 3);
    }

    public ActivityNineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ActivityNineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: slot 3 comes first, then
        // 1, then 2.
        super(bindingComponent, root, 0
            , (CropImageView) bindings[3]
            , (StkEvent1Container) bindings[1]
            , (ImageViewTouch) bindings[2]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1, so hasPendingBindings stays true until the
        // first executeBindings.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Nothing is stored; the result is true for every variableId.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The reset happens under the same lock as invalidateAll's write, so a concurrent
            // invalidate either lands before this reset or marks the binding dirty again after it.
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
