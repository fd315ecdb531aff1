/*
 * Base binding for a picker video row: it exposes the round icon view as imageView and declares
 * the bindable media entity that the concrete binding fills through setVariable and reads when
 * binding.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

import com.valtaza.picselect.entity.SelectMediaEntity;

public abstract class ItemSelectVideoBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final stark.common.basic.view.RoundImageView imageView;

    @Bindable
    public SelectMediaEntity mMedia;

    public ItemSelectVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView time, stark.common.basic.view.RoundImageView ivSelVideoItemIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = ivSelVideoItemIcon;
    }
}
