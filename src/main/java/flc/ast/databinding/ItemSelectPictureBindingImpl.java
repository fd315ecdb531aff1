/*
 * Binds a picker grid cell with a thumbnail and a text label, driven by two variables: the media
 * entity (id 4, bit 0x1) and a string (id 2, bit 0x2). setVariable records the value, sets its bit
 * and schedules a rebind; executeBindings snapshots the bits and updates only the views whose bits
 * are set. Bit 0x4 is the full refresh from invalidateAll and touches both views. The iv view has
 * an id but no expression, so it only goes to the parent constructor.
 */
package flc.ast.databinding;

import aicai.xiaofei.xiaole.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import imageloader.ImageLoaders;

public class ItemSelectPictureBindingImpl extends ItemSelectPictureBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 3 comes after the root (0) and the two bound views (1, 2), so mapBindings is asked
        // for 4 slots.
        sViewsWithIds.put(R.id.iv, 3);
    }
    @NonNull
    public final stark.common.basic.view.RoundImageView mboundView1;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView2;

    public ItemSelectPictureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ItemSelectPictureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            );
        ((stark.common.basic.view.container.StkConstraintLayout) bindings[0]).setTag(null);
        this.mboundView1 = (stark.common.basic.view.RoundImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        boolean variableSet = true;
        if (4 == variableId) {
            this.mMedia = (com.valtaza.picselect.entity.SelectMediaEntity) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(4);
            super.requestRebind();
        }
        else if (2 == variableId) {
            this.mText = (java.lang.String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock keeps a concurrent setVariable's bit for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valtaza.picselect.entity.SelectMediaEntity media = this.mMedia;
        java.lang.String text = this.mText;
        java.lang.String mediaGetPath = null;
        // 0x5 means media or full refresh. Example: after setVariable(2, "Album") only 0x2 is set,
        // so 0x2 & 0x5 is 0 and the image is not reloaded, while 0x2 & 0x6 is 2 and only the label
        // changes.
        if ((dirtyFlags & 0x5L) != 0) {



                if (media != null) {
                    // read media.path
                    mediaGetPath = media.getPath();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ImageLoaders.INSTANCE.load(this.mboundView1, mediaGetPath);
        }
        // 0x6 means text or full refresh; a null text is passed to the adapter unchanged.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, text);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): media
        flag 1 (0x2L): text
        flag 2 (0x4L): null
    flag mapping end*/
}
