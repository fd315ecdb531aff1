/*
 * Binds a screen with a title, an event container, a zoomable image view and a floating button,
 * and declares no variables. mapBindings fills five slots from the id table, with the root
 * LinearLayout at 0. The typed views go to the parent constructor, the root tag is cleared, and
 * the binding is stored on the root and invalidated. One dirty flag under the instance lock is set
 * by invalidateAll and cleared by executeBindings.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySubPinctBindingImpl extends ActivitySubPinctBinding {

    /**
     * tb_title, event1Container, scaleImgView and fbtn take slots 1 to 4. The array size of 5
     * leaves slot 0 for the root.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(aicai.xiaofei.xiaole.R.id.tb_title, 1);
        sViewsWithIds.put(aicai.xiaofei.xiaole.R.id.event1Container, 2);
        sViewsWithIds.put(aicai.xiaofei.xiaole.R.id.scaleImgView, 3);
        sViewsWithIds.put(aicai.xiaofei.xiaole.R.id.fbtn, 4);
    }

    /**
     * All bits are set (-1) until invalidateAll in the constructor leaves 0x1.
     */
    public long mDirtyFlags = -1L;

    public ActivitySubPinctBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivitySubPinctBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes first, then slot 4 (fbtn), slot 3 (scaleImgView) and slot 1 (tb_title),
        // following the parent's parameter order.
        super(bindingComponent, root, 0, (stark.common.basic.view.container.StkEvent1Container) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4], (com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView) bindings[3]
            , (flc.ast.view.TitleView) bindings[1]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // setRootTag stores this binding on the root view so it can be fetched from that view
        // later.
        setRootTag(root);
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
            // True from construction until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is reported as set, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
