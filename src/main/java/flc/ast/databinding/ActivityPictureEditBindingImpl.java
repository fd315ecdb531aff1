/*
 * Builds the picture-edit binding. Ten id-mapped views plus the root fill an eleven-slot array,
 * which the private constructor casts into the parent's fields. The only variable is the click
 * listener, accepted through setVariable or setClickListener and kept in mClickListener. The
 * dirty-flag cycle uses bit 0x2 for a full invalidation, and executeBindings clears the flags
 * without writing to any view.
 */
package flc.ast.databinding;

import aicai.xiaofei.xiaole.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valtaza.imgedit.view.CropImageView;
import com.valtaza.imgedit.view.CustomPaintView;
import com.valtaza.imgedit.view.MosaicPaintView;
import com.valtaza.imgedit.view.RotateImageView;
import com.valtaza.imgedit.view.StickerView;
import com.valtaza.imgedit.view.TextStickerView;
import it.sephiroth.android.library.imagezoom.ImageViewTouch;

import stark.common.basic.view.container.StkEvent1Container;

public class ActivityPictureEditBindingImpl extends ActivityPictureEditBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1–10 index the bindings array. Slot 0 is the root, hence the size 11 passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.event1Container, 1);
        sViewsWithIds.put(R.id.flBackground, 2);
        sViewsWithIds.put(R.id.ivImagePicEdit, 3);
        sViewsWithIds.put(R.id.stickerView, 4);
        // R.id.cropImgView lands in slot 5 and is passed as the parent's cropImageView field, so
        // the layout id and the field name differ.
        sViewsWithIds.put(R.id.cropImgView, 5);
        sViewsWithIds.put(R.id.txtStickerView, 6);
        sViewsWithIds.put(R.id.rotateImgView, 7);
        sViewsWithIds.put(R.id.customPaintView, 8);
        sViewsWithIds.put(R.id.mosaicPaintView, 9);
        sViewsWithIds.put(R.id.flPicEdit, 10);
    }

    public ActivityPictureEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private ActivityPictureEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes its views in alphabetical field order, so slots are picked out of
        // order; for example, slot 5 comes first for cropImageView.
        super(bindingComponent, root, 0
            , (CropImageView) bindings[5]
            , (CustomPaintView) bindings[8]
            , (StkEvent1Container) bindings[1]
            , (FrameLayout) bindings[2]
            , (FrameLayout) bindings[10]
            , (ImageViewTouch) bindings[3]
            , (MosaicPaintView) bindings[9]
            , (RotateImageView) bindings[7]
            , (StickerView) bindings[4]
            , (TextStickerView) bindings[6]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation here and replaces the all-ones starting value.
                // Any nonzero value keeps hasPendingBindings true.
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
        boolean variableSet = true;
        // variable id 1 is the click listener
        if (1 == variableId) {
            // The cast throws ClassCastException if the object is not a View.OnClickListener; null
            // passes and clears the listener.
            setClickListener((View.OnClickListener) variable);
        }
        else {
            // Unknown ids return false, telling the caller the variable does not belong to this
            // layout.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        // Only the field changes; no dirty bit is set and no rebind is requested.
        this.mClickListener = ClickListener;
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
