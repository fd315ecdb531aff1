/*
 * Base binding for a copy-template list item; it takes two image views from the subclass but keeps
 * neither, so only the root view is reachable through the binding.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCopyTemplateBinding extends ViewDataBinding {
  public ItemCopyTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView appCompatImageView8, AppCompatImageView ivCopy) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
