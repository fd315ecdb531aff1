/*
 * Base binding for a pixel-draw record item; its constructor accepts the ivImg image and tvName
 * text view but stores neither, leaving only the root view on the binding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;

public abstract class ItemPixelDrawRecordBinding extends ViewDataBinding {
  public ItemPixelDrawRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundImageView ivImg, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
