/*
 * Declares the select screen's typed views: two event containers, a confirm image, a bottom list,
 * a selection list and a selected-count text. It also declares a bindable click listener. The
 * views are fixed at construction, and the listener is filled later by the concrete binding's
 * setVariable.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;

public abstract class ActivitySelectBinding extends ViewDataBinding {
  @NonNull
  public final StkEvent1Container event1Container;

  @NonNull
  public final StkEvent5Container event5Container;

  @NonNull
  public final AppCompatImageView okImage;

  @NonNull
  public final RecyclerView bottomList;

  @NonNull
  public final RecyclerView selectList;

  @NonNull
  public final TextView selectedText;

  /**
   * Not final and not set in the constructor. It stays null until setVariable receives id 1.
   */
  @Bindable
  public View.OnClickListener clickListener;

  /**
   * Two RecyclerViews sit side by side, bottomList then selectList. Swapping them compiles but
   * crosses the lists.
   */
  public ActivitySelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkEvent1Container event1Container, StkEvent5Container event5Container,
      AppCompatImageView okImage, RecyclerView bottomList, RecyclerView selectList,
      TextView selectedText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.event1Container = event1Container;
    this.event5Container = event5Container;
    this.okImage = okImage;
    this.bottomList = bottomList;
    this.selectList = selectList;
    this.selectedText = selectedText;
  }
}
