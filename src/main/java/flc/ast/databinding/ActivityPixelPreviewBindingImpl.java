/*
 * Binds the pixel preview screen's views, with no layout variables. A static table maps eighteen
 * view ids to slots 1 to 18. The constructor has mapBindings fill a 19-slot array, casts each slot
 * to its view type and passes them to the parent in its parameter order. A single dirty flag,
 * guarded by the instance lock, is set by invalidateAll, tested by hasPendingBindings and cleared
 * by executeBindings.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityPixelPreviewBindingImpl extends ActivityPixelPreviewBinding {

    /**
     * mapBindings puts the root at slot 0 and each matched view at its slot here. The array size
     * of 19 in the constructor must therefore exceed the largest slot, 18.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(aicai.xiaofei.xiaole.R.id.titleView3, 1);
        sViewsWithIds.put(aicai.xiaofei.xiaole.R.id.event1Container, 2);
        sViewsWithIds.put(aicai.xiaofei.xiaole.R.id.appCompatImageView10, 3);
        sViewsWithIds.put(aicai.xiaofei.xiaole.R.id.pixelDrawView, 4);
        sViewsWithIds.put(aicai.xiaofei.xiaole.R.id.ivSwitch, 5);
        sViewsWithIds.put(aicai.xiaofei.xiaole.R.id.frameLayout, 6);
        sViewsWithIds.put(aicai.xiaofei.xiaole.R.id.tvEdit, 7);
        sViewsWithIds.put(aicai.xiaofei.xiaole.R.id.llRetSet, 8);
        sViewsWithIds.put(aicai.xiaofei.xiaole.R.id.rvSize, 9);
        sViewsWithIds.put(aicai.xiaofei.xiaole.R.id.tvColorCount, 10);
        sViewsWithIds.put(aicai.xiaofei.xiaole.R.id.clAdjustParam, 11);
        sViewsWithIds.put(aicai.xiaofei.xiaole.R.id.llProgressBar, 12);
        sViewsWithIds.put(aicai.xiaofei.xiaole.R.id.sbBright, 13);
        sViewsWithIds.put(aicai.xiaofei.xiaole.R.id.sbSaturation, 14);
        sViewsWithIds.put(aicai.xiaofei.xiaole.R.id.sbContrast, 15);
        sViewsWithIds.put(aicai.xiaofei.xiaole.R.id.tvBrightness, 16);
        sViewsWithIds.put(aicai.xiaofei.xiaole.R.id.tvSaturation, 17);
        sViewsWithIds.put(aicai.xiaofei.xiaole.R.id.tvContrastRatio, 18);
    }

    /**
     * Every bit is set (-1) until the constructor's invalidateAll replaces it with 0x1.
     */
    public long mDirtyFlags = -1L;

    public ActivityPixelPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Returns 19 slots filled by walking the root's view tree against sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }

    private ActivityPixelPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the parent's parameter order, not slot order. For example, slot 13
        // (sbBright), slot 15 (sbContrast) and slot 14 (sbSaturation) fill the brightness,
        // contrast and saturation seek bars in that order. Slot 11 (clAdjustParam) becomes
        // adjustParamLayout.
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatImageView) bindings[3], (android.widget.LinearLayout) bindings[11]
            , (stark.common.basic.view.container.StkEvent1Container) bindings[2], (android.widget.FrameLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5], (android.widget.FrameLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[8], (com.valtaza.pixeldraw.lib.view.PixelDrawView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9], (androidx.appcompat.widget.AppCompatSeekBar) bindings[13]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[15], (androidx.appcompat.widget.AppCompatSeekBar) bindings[14]
            , (flc.ast.view.TitleView) bindings[1], (android.widget.TextView) bindings[16], (stark.common.basic.view.StkTextView) bindings[10]
            , (android.widget.TextView) bindings[18], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[17]
        );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // setRootTag stores this binding on the root view so it can be looked up from that view
        // later.
        setRootTag(root);
        // Must come after the parent fields are set. It marks the binding dirty and requests a
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used here. Any nonzero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings has run, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // nothing to bind, only the dirty flags are cleared
        synchronized(this) {
            // Clearing under the lock pairs with the locked reads in hasPendingBindings.
            mDirtyFlags = 0;
        }
    }
}
