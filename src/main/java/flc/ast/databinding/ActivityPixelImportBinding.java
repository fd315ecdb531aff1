package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import flc.ast.view.TitleView;

import stark.common.basic.view.TransformImageView1;
import stark.common.basic.view.container.StkEvent1Container;

/**
 * Exposes the pixel-import layout's views: a transformable image and four ImageViews.
 */
public abstract class ActivityPixelImportBinding extends ViewDataBinding {
  @NonNull
  public final StkEvent1Container event1Container;

  @NonNull
  public final TransformImageView1 transformImageView;

  @NonNull
  public final ImageView firstImageView;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final ImageView thirdImageView;

  @NonNull
  public final ImageView fourthImageView;

  /**
   * appCompatImageView, cardView10, pixelDrawPicLineBorder and titleView are accepted but kept in
   * no field.
   */
  public ActivityPixelImportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView appCompatImageView, CardView cardView10,
      StkEvent1Container event1Container, TransformImageView1 transformImageView,
      ImageView firstImageView, ImageView secondImageView, ImageView thirdImageView,
      ImageView fourthImageView, LinearLayout pixelDrawPicLineBorder, TitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.event1Container = event1Container;
    this.transformImageView = transformImageView;
    this.firstImageView = firstImageView;
    this.secondImageView = secondImageView;
    this.thirdImageView = thirdImageView;
    this.fourthImageView = fourthImageView;
  }
}
