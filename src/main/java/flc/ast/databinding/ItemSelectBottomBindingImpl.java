/*
 * Binds a bottom-strip thumbnail of a picked media item. setVariable stores the entity and marks
 * bit 0x1, requestRebind schedules a pass, and executeBindings loads the entity's path into the
 * round image view. Bit 0x2 is the full refresh set by invalidateAll, so the first pass after
 * construction also loads, with a null path when no entity was set yet.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import imageloader.ImageLoaders;

public class ItemSelectBottomBindingImpl extends ItemSelectBottomBinding {

    @NonNull
    public final stark.common.basic.view.RoundImageView mboundView1;

    public ItemSelectBottomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private ItemSelectBottomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (stark.common.basic.view.RoundImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 4 maps to the media field; any other id leaves state alone and returns false. A
        // value that is not a SelectMediaEntity throws ClassCastException at the cast.
        if (4 == variableId) {
            this.mMedia = (com.valtaza.picselect.entity.SelectMediaEntity) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(4);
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
        // Flags are copied and cleared in one locked step, so a setVariable arriving mid-pass sets
        // its bit again for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valtaza.picselect.entity.SelectMediaEntity media = this.mMedia;
        java.lang.String mediaGetPath = null;
        // Mask 0x3 covers both the media bit and the full-refresh bit. For example, setVariable(4,
        // e) leaves 0x1, 0x1 & 0x3 is nonzero, so e.getPath() is read and loaded. A null entity
        // loads a null path.
        if ((dirtyFlags & 0x3L) != 0) {



                if (media != null) {
                    // read media.path
                    mediaGetPath = media.getPath();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageLoaders.INSTANCE.load(this.mboundView1, mediaGetPath);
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
        flag 1 (0x2L): null
    flag mapping end*/
}
