/*
 * Abstract binding for the picture-adjust panel. It exposes three seek bars (light, contrast,
 * saturation) and three StkTextView labels. The constructor also receives flow2, frameLayout4,
 * guideline2 and view2 to match the subclass's argument list, but keeps no field for them, so they
 * cannot be reached through this binding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkTextView;

public abstract class FragmentEditPicAdjustBinding extends ViewDataBinding {
  @NonNull
  public final SeekBar sbContrast;

  @NonNull
  public final SeekBar sbLight;

  @NonNull
  public final SeekBar sbSaturation;

  @NonNull
  public final StkTextView tvBrightness;

  @NonNull
  public final StkTextView tvContrast;

  @NonNull
  public final StkTextView tvSaturation;

  /**
   * Only the six exposed views are assigned; the rest of the arguments are dropped, and nothing is
   * checked for null.
   */
  public FragmentEditPicAdjustBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Flow flow2, FrameLayout frameLayout4, Guideline guideline2,
      SeekBar sbContrast, SeekBar sbLight, SeekBar sbSaturation, StkTextView tvBrightness,
      StkTextView tvContrast, StkTextView tvSaturation, View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sbContrast = sbContrast;
    this.sbLight = sbLight;
    this.sbSaturation = sbSaturation;
    this.tvBrightness = tvBrightness;
    this.tvContrast = tvContrast;
    this.tvSaturation = tvSaturation;
  }
}
