/*
 * Abstract binding for the picture-text panel. It keeps the text-entry StkEditText and the
 * colour-list StkRecycleView; the constructor also takes two TextViews and a View for argument
 * order but stores none of them.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkEditText;
import stark.common.basic.view.container.StkRecycleView;

public abstract class FragmentEditPicTextBinding extends ViewDataBinding {
  @NonNull
  public final StkEditText etPicTextAdd;

  @NonNull
  public final StkRecycleView rvPicTextColorList;

  /**
   * Only etPicTextAdd and rvPicTextColorList are assigned; textView10, textView15 and view2 are
   * dropped here.
   */
  public FragmentEditPicTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, StkEditText etPicTextAdd, StkRecycleView rvPicTextColorList,
      TextView textView10, TextView textView15, View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPicTextAdd = etPicTextAdd;
    this.rvPicTextColorList = rvPicTextColorList;
  }
}
