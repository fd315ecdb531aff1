/*
 * Exposes the pixel-draw result screen's views: two CheckBoxes, a PixelDrawView, a colors
 * RecyclerView, a size TextView, a share FrameLayout and an event container. Each is assigned once
 * to a final field in the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valtaza.pixeldraw.lib.view.PixelDrawView;

import flc.ast.view.TitleView;

import stark.common.basic.view.container.StkEvent1Container;

public abstract class ActivityPixelDrawRetBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbShowColor;

  @NonNull
  public final CheckBox cbShowGrid;

  @NonNull
  public final StkEvent1Container event1Container;

  /**
   * Filled from the view with id ivShare, so the field name and the layout id differ.
   */
  @NonNull
  public final FrameLayout shareButton;

  @NonNull
  public final PixelDrawView pixelDrawView;

  @NonNull
  public final RecyclerView rvColors;

  @NonNull
  public final TextView tvSize;

  /**
   * Ten views are passed but only seven are stored. appCompatImageView10, frameLayout and
   * titleView3 are dropped, so other code has no field to reach them.
   */
  public ActivityPixelDrawRetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView appCompatImageView10, CheckBox cbShowColor, CheckBox cbShowGrid,
      StkEvent1Container event1Container, LinearLayout frameLayout,
      FrameLayout shareButton, PixelDrawView pixelDrawView, RecyclerView rvColors,
      TitleView titleView3, TextView tvSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbShowColor = cbShowColor;
    this.cbShowGrid = cbShowGrid;
    this.event1Container = event1Container;
    this.shareButton = shareButton;
    this.pixelDrawView = pixelDrawView;
    this.rvColors = rvColors;
    this.tvSize = tvSize;
  }
}
