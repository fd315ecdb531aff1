/*
 * Exposes the watermark screen's views as final fields: three TextViews, an AppCompatImageView, a
 * simplecropview CropImageView and an StkEvent1Container. A subclass maps them from the layout and
 * hands them over once; after that they cannot be swapped.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.isseiaoki.simplecropview.CropImageView;

import stark.common.basic.view.container.StkEvent1Container;

public abstract class ActivityImageToWatermarkBinding extends ViewDataBinding {
  @NonNull
  public final TextView btPicChange;

  @NonNull
  public final AppCompatImageView btPicContrast;

  @NonNull
  public final TextView btPicHide;

  @NonNull
  public final TextView btPicShow;

  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final StkEvent1Container event1Container;

  /**
   * Parameters follow the field names in alphabetical order, not the layout's id slots, so a
   * caller must match each view to its parameter by name.
   */
  public ActivityImageToWatermarkBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btPicChange, AppCompatImageView btPicContrast,
      TextView btPicHide, TextView btPicShow, CropImageView cropImageView,
      StkEvent1Container event1Container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btPicChange = btPicChange;
    this.btPicContrast = btPicContrast;
    this.btPicHide = btPicHide;
    this.btPicShow = btPicShow;
    this.cropImageView = cropImageView;
    this.event1Container = event1Container;
  }
}
