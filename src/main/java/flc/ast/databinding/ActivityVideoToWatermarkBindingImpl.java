/*
 * Concrete binding for the video-to-watermark layout. The constructor maps the inflated tree into
 * a five-slot array, casts slots 1 to 4 into the base-class fields and clears the root
 * LinearLayout's tag before tagging the root for lookup. The layout has no variables or binding
 * expressions, so executeBindings only clears the dirty state that invalidateAll set.
 */
package flc.ast.databinding;

import aicai.xiaofei.xiaole.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valtaza.watermark.lib.video.ui.KWebView;

import stark.common.basic.view.StkEditText;
import stark.common.basic.view.container.StkEvent1Container;

public class ActivityVideoToWatermarkBindingImpl extends ActivityVideoToWatermarkBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each id's value is its index in the bindings array; index 0 is reserved for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.event1Container, 1);
        sViewsWithIds.put(R.id.etExtractContent, 2);
        sViewsWithIds.put(R.id.webView, 3);
        sViewsWithIds.put(R.id.tvExtractConfirm, 4);
    }

    public ActivityVideoToWatermarkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The five slots are the root plus the four ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityVideoToWatermarkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order is that of the base constructor: etExtractContent takes slot 2,
        // event1Container slot 1, tvExtractConfirm slot 4 and webView slot 3.
        super(bindingComponent, root, 0
            , (StkEditText) bindings[2]
            , (StkEvent1Container) bindings[1]
            , (TextView) bindings[4]
            , (KWebView) bindings[3]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x1 makes hasPendingBindings true until the next executeBindings.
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
        // This layout declares no variables; every id is reported as accepted and the value is
        // discarded.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so no change ever
        // triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so this reset is the whole pass; it is what turns
            // hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
