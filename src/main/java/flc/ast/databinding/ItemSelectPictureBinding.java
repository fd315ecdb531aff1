/*
 * Abstract binding for a photo picker item. The image view is fixed at construction, while the
 * media and its order text are bindable variables that stay null until they are set.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valtaza.picselect.entity.SelectMediaEntity;

/**
 * Base for a photo picker item: the media (variable 4) and its order label (variable 2).
 */
public abstract class ItemSelectPictureBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView iv;

    @Bindable
    @Nullable
    public SelectMediaEntity mMedia;

    @Bindable
    @Nullable
    public String mText;

    /**
     * Only the image view is passed in; neither bindable variable is set here.
     */
    public ItemSelectPictureBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView iv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iv = iv;
    }
}
