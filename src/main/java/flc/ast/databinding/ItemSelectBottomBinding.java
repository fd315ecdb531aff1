package flc.ast.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valtaza.picselect.entity.SelectMediaEntity;

/**
 * Base for a picked item in the picker's bottom strip: the media is variable 4.
 */
public abstract class ItemSelectBottomBinding extends ViewDataBinding {
    @Bindable
    @Nullable
    public SelectMediaEntity mMedia;

    public ItemSelectBottomBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
