/*
 * Holds typed references to an event container, a floating image button, a subsampling zoomable
 * image view and a title view, all assigned once by a concrete subclass.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import flc.ast.view.TitleView;

import stark.common.basic.view.container.StkEvent1Container;

public abstract class ActivitySubPinctBinding extends ViewDataBinding {
  @NonNull
  public final StkEvent1Container event1Container;

  @NonNull
  public final AppCompatImageView fabButton;

  @NonNull
  public final SubsamplingScaleImageView scaleImageView;

  @NonNull
  public final TitleView titleView;

  /**
   * Matched by position: event1Container, then fabButton, then scaleImageView, then titleView.
   */
  public ActivitySubPinctBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkEvent1Container event1Container, AppCompatImageView fabButton,
      SubsamplingScaleImageView scaleImageView, TitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.event1Container = event1Container;
    this.fabButton = fabButton;
    this.scaleImageView = scaleImageView;
    this.titleView = titleView;
  }
}
