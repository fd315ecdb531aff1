/*
 * Holds final, non-null references to the copy-template screen's StkEvent1Container and
 * RecyclerView, so screen code can reach them directly. A subclass maps both views from the layout
 * and passes them once through this constructor.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.container.StkEvent1Container;

public abstract class ActivityCopyTemplateBinding extends ViewDataBinding {
  @NonNull
  public final StkEvent1Container event1Container;

  @NonNull
  public final RecyclerView rvCopyTemplate;

  public ActivityCopyTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkEvent1Container event1Container, RecyclerView rvCopyTemplate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.event1Container = event1Container;
    this.rvCopyTemplate = rvCopyTemplate;
  }
}
