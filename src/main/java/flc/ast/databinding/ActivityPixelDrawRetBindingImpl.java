/*
 * Builds the pixel-draw result binding. A ten-entry id table drives mapBindings over the root, and
 * the private constructor casts the eleven slots into the parent's parameters. Nothing is bound
 * into the views, so the rebind cycle only sets mDirtyFlags to 0x1 in invalidateAll and clears it
 * in executeBindings.
 */
package flc.ast.databinding;

import aicai.xiaofei.xiaole.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valtaza.pixeldraw.lib.view.PixelDrawView;

import flc.ast.view.TitleView;

import stark.common.basic.view.container.StkEvent1Container;

public class ActivityPixelDrawRetBindingImpl extends ActivityPixelDrawRetBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1–10 follow this table. Slot 0 is the ConstraintLayout root, which is why the
        // array size below is 11.
        sViewsWithIds.put(R.id.titleView3, 1);
        sViewsWithIds.put(R.id.event1Container, 2);
        sViewsWithIds.put(R.id.appCompatImageView10, 3);
        sViewsWithIds.put(R.id.pixelDrawView, 4);
        sViewsWithIds.put(R.id.tvSize, 5);
        sViewsWithIds.put(R.id.cbShowGrid, 6);
        sViewsWithIds.put(R.id.cbShowColor, 7);
        sViewsWithIds.put(R.id.frameLayout, 8);
        sViewsWithIds.put(R.id.rvColors, 9);
        // The ivShare view goes to slot 10 and becomes the parent's shareButton field.
        sViewsWithIds.put(R.id.ivShare, 10);
    }

    public ActivityPixelDrawRetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private ActivityPixelDrawRetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are handed over in the parent's parameter order; for example, slot 3 comes first
        // for appCompatImageView10 and slot 5 last for tvSize.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[3]
            , (CheckBox) bindings[7]
            , (CheckBox) bindings[6]
            , (StkEvent1Container) bindings[2]
            , (LinearLayout) bindings[8]
            , (FrameLayout) bindings[10]
            , (PixelDrawView) bindings[4]
            , (RecyclerView) bindings[9]
            , (TitleView) bindings[1]
            , (TextView) bindings[5]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Runs after the root's tag is cleared and records this binding on the root, so it can be
        // looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means pending work; 0x1 replaces the all-ones initializer once
                // the constructor calls this method.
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
        // No variable is stored; every variableId yields true.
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
