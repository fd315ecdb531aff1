/*
 * Holds typed references to the pixel record screen's event container, an empty-state view and the
 * record list, set once by a concrete subclass's constructor.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.container.StkEvent1Container;

public abstract class ActivityPixelRecordBinding extends ViewDataBinding {
  @NonNull
  public final StkEvent1Container event1Container;

  @NonNull
  public final View noDataView;

  @NonNull
  public final RecyclerView pixelRecordList;

  /**
   * event1Container, noDataView and pixelRecordList are matched by position, so the subclass must
   * pass them in this order.
   */
  public ActivityPixelRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkEvent1Container event1Container, View noDataView, RecyclerView pixelRecordList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.event1Container = event1Container;
    this.noDataView = noDataView;
    this.pixelRecordList = pixelRecordList;
  }
}
