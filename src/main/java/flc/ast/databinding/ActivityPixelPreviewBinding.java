/*
 * Declares typed references to the pixel preview screen's views: a pixel drawing view, a size
 * list, brightness, contrast and saturation seek bars with their value texts, a color-count text,
 * and the adjust and reset layout groups. The constructor receives each view the concrete binding
 * resolves, keeps fourteen of them as public final fields, and forwards the component, root and
 * local field count to ViewDataBinding. A concrete subclass does the view lookup and owns the
 * binding lifecycle.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valtaza.pixeldraw.lib.view.PixelDrawView;

import flc.ast.view.TitleView;

import stark.common.basic.view.StkTextView;
import stark.common.basic.view.container.StkEvent1Container;

public abstract class ActivityPixelPreviewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adjustParamLayout;

  @NonNull
  public final StkEvent1Container event1Container;

  @NonNull
  public final AppCompatImageView ivSwitch;

  @NonNull
  public final LinearLayout retSetLayout;

  @NonNull
  public final PixelDrawView pixelDrawView;

  @NonNull
  public final RecyclerView sizeList;

  @NonNull
  public final AppCompatSeekBar brightnessSeekBar;

  @NonNull
  public final AppCompatSeekBar contrastSeekBar;

  @NonNull
  public final AppCompatSeekBar saturationSeekBar;

  @NonNull
  public final TextView tvBrightness;

  @NonNull
  public final StkTextView colorCountText;

  @NonNull
  public final TextView tvContrastRatio;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvSaturation;

  /**
   * Parameters are matched only by position. Several share a type: two AppCompatImageView, two
   * FrameLayout, two LinearLayout, three AppCompatSeekBar and four TextView. Swapping two of the
   * same type still compiles but points a field at the wrong view.
   */
  public ActivityPixelPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView appCompatImageView10, LinearLayout adjustParamLayout,
      StkEvent1Container event1Container, FrameLayout frameLayout,
      AppCompatImageView ivSwitch, FrameLayout progressBarLayout, LinearLayout retSetLayout,
      PixelDrawView pixelDrawView, RecyclerView sizeList, AppCompatSeekBar brightnessSeekBar,
      AppCompatSeekBar contrastSeekBar, AppCompatSeekBar saturationSeekBar, TitleView titleView3,
      TextView tvBrightness, StkTextView colorCountText, TextView tvContrastRatio,
      TextView tvEdit, TextView tvSaturation) {
    // _localFieldCount is the number of observable fields the subclass tracks; the preview
    // implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.adjustParamLayout = adjustParamLayout;
    this.event1Container = event1Container;
    this.ivSwitch = ivSwitch;
    this.retSetLayout = retSetLayout;
    this.pixelDrawView = pixelDrawView;
    this.sizeList = sizeList;
    // The three seek bars arrive in the order brightness, contrast, saturation, and each must be
    // stored to the field with the matching name.
    this.brightnessSeekBar = brightnessSeekBar;
    this.contrastSeekBar = contrastSeekBar;
    this.saturationSeekBar = saturationSeekBar;
    this.tvBrightness = tvBrightness;
    this.colorCountText = colorCountText;
    this.tvContrastRatio = tvContrastRatio;
    this.tvEdit = tvEdit;
    this.tvSaturation = tvSaturation;
  }
}
