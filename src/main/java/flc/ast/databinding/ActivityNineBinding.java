/*
 * Holds the nine-grid screen's three views, set once in the constructor by a concrete subclass:
 * the CropImageView, the zoomable ImageViewTouch and an event container.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.valtaza.imgedit.view.CropImageView;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

import stark.common.basic.view.container.StkEvent1Container;

/**
 * Abstract holder for the nine-grid screen's views: the crop frame over the zoomable image.
 */
public abstract class ActivityNineBinding extends ViewDataBinding {
  @NonNull
  public final CropImageView cropView;

  @NonNull
  public final StkEvent1Container event1Container;

  @NonNull
  public final ImageViewTouch ivImage;

  /**
   * Views are passed in field order: the crop view, then the event container, then the image.
   */
  public ActivityNineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CropImageView cropView, StkEvent1Container event1Container, ImageViewTouch ivImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cropView = cropView;
    this.event1Container = event1Container;
    this.ivImage = ivImage;
  }
}
