/*
 * Gives typed access to the record screen's event container, empty-state view and record list, all
 * assigned once by the constructor.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.container.StkEvent1Container;

public abstract class ActivityRecordBinding extends ViewDataBinding {
  @NonNull
  public final StkEvent1Container event1Container;

  @NonNull
  public final View noRecordDataView;

  @NonNull
  public final RecyclerView recordList;

  /**
   * All three are passed by position; noRecordDataView is a plain View, so any view type fits that
   * slot.
   */
  public ActivityRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkEvent1Container event1Container, View noRecordDataView, RecyclerView recordList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.event1Container = event1Container;
    this.noRecordDataView = noRecordDataView;
    this.recordList = recordList;
  }
}
