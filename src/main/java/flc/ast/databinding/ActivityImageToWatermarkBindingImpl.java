/*
 * Builds the watermark binding. A six-entry id table drives mapBindings over the root, and the
 * private constructor reorders the resulting array into the parent's parameters. Nothing is bound
 * into the views, so executeBindings only clears mDirtyFlags, which invalidateAll sets to 0x1
 * before requesting a rebind.
 */
package flc.ast.databinding;

import aicai.xiaofei.xiaole.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.isseiaoki.simplecropview.CropImageView;

import stark.common.basic.view.container.StkEvent1Container;

public class ActivityImageToWatermarkBindingImpl extends ActivityImageToWatermarkBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here only index the bindings array. Slot 0 is the root, which is why
        // mapBindings is asked for 7 entries.
        sViewsWithIds.put(R.id.event1Container, 1);
        sViewsWithIds.put(R.id.cropImageView, 2);
        sViewsWithIds.put(R.id.btPicContrast, 3);
        sViewsWithIds.put(R.id.btPicShow, 4);
        sViewsWithIds.put(R.id.btPicHide, 5);
        sViewsWithIds.put(R.id.btPicChange, 6);
    }

    public ActivityImageToWatermarkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ActivityImageToWatermarkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot goes to the parameter of matching name; for example, slot 6 goes to
        // btPicChange and slot 1 to event1Container.
        super(bindingComponent, root, 0
            , (TextView) bindings[6]
            , (AppCompatImageView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (CropImageView) bindings[2]
            , (StkEvent1Container) bindings[1]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Moves mDirtyFlags from its all-ones initial value to the single bit 0x1 and schedules
        // the first executeBindings.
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
            // Any set bit counts as pending. executeBindings resets the value to 0, so this turns
            // false only after a bind pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
