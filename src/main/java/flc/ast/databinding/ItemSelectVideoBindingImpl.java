/*
 * Binds a picker video row so the row background shows whether the media entity is checked, and
 * the icon shows its thumbnail. Setting variable 4 stores the entity, marks bit 0x1 and schedules
 * a rebind; executeBindings reads the path and checked state, picks a background color resource
 * and loads the image. Bit 0x2 is the full refresh used at construction. No entity field is
 * observed, so a later change to the checked state shows only after setVariable or invalidateAll
 * runs again.
 */
package flc.ast.databinding;

import aicai.xiaofei.xiaole.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import imageloader.ImageLoaders;

public class ItemSelectVideoBindingImpl extends ItemSelectVideoBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The view with this id sits in slot 2, after the root at 0 and the icon at 1, hence 3
        // slots in mapBindings.
        sViewsWithIds.put(R.id.ivSelVideoItemBg, 2);
    }

    @NonNull
    public final stark.common.basic.view.container.StkConstraintLayout mboundView0;

    public ItemSelectVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ItemSelectVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (stark.common.basic.view.RoundImageView) bindings[1]
            );
        // The root layout is kept as a field because executeBindings sets its background and
        // resolves colors against it.
        this.mboundView0 = (stark.common.basic.view.container.StkConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.imageView.setTag(null);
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
        // Id 4 is media, as in the other picker rows. Any other id returns false.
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
        // The flags are snapshotted and cleared under the lock, so a bit set during the pass stays
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valtaza.picselect.entity.SelectMediaEntity media = mMedia;
        int bgColorViewDataBindingGetColorFromResourceRootLayoutAndroidRColorTranslateViewDataBindingGetColorFromResourceRootLayoutComKwadSdkRColorBlack = 0;
        java.lang.String mediaGetPath = null;
        // Without an entity the path stays null and the checked state false, so the row gets the
        // unchecked color.
        boolean mediaIsChecked = false;
        if ((dirtyFlags & 0x3L) != 0) {


                if (media != null) {
                    // read media.path
                    mediaGetPath = media.getPath();

                    // read media.isChecked
                    mediaIsChecked = media.isChecked();
                }
            // A checked entity selects the black color resource, and an unchecked or missing one
            // selects the translate color; both are resolved through the root view's resources.
            if((dirtyFlags & 0x3L) != 0) {
                if(mediaIsChecked) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // read mediaIsChecked ? @color/black : @color/translate
            bgColorViewDataBindingGetColorFromResourceRootLayoutAndroidRColorTranslateViewDataBindingGetColorFromResourceRootLayoutComKwadSdkRColorBlack = mediaIsChecked ? androidx.databinding.ViewDataBinding.getColorFromResource(mboundView0, com.kwad.sdk.R.color.black) : androidx.databinding.ViewDataBinding.getColorFromResource(mboundView0, R.color.translate);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The color int is wrapped in a color drawable before it becomes the background; both
            // views update together whenever the media bit or the full-refresh bit is set.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(bgColorViewDataBindingGetColorFromResourceRootLayoutAndroidRColorTranslateViewDataBindingGetColorFromResourceRootLayoutComKwadSdkRColorBlack));

            ImageLoaders.INSTANCE.load(this.imageView, mediaGetPath);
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
        flag 2 (0x4L): media.isChecked() ? @color/black : @color/translate
        flag 3 (0x8L): media.isChecked() ? @color/black : @color/translate
    flag mapping end*/
}
