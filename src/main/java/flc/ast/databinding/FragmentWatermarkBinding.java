/*
 * Declares the watermark fragment layout's binding: it stores the link edit text, two event
 * containers and three clickable views. setClickListener is left to the subclass, which keeps the
 * listener in mClickListener and applies it on the next binding pass.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.StkTextView;
import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;

public abstract class FragmentWatermarkBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText linkEditText;

  @NonNull
  public final StkEvent1Container event1Container;

  @NonNull
  public final StkEvent5Container event5Container;

  @NonNull
  public final RoundImageView roundImageLeft;

  @NonNull
  public final StkTextView ivImmediately;

  @NonNull
  public final RoundImageView roundImageRight;

  /**
   * Holds the last listener given to setClickListener; only executeBindings copies it onto views.
   */
  @Bindable
  public android.view.View.OnClickListener mClickListener;

  /**
   * Parameters are positional: the three AppCompatImageView and five TextView arguments share
   * types, so a swapped argument still compiles and casts. Those eight are not stored, but
   * linkEditText and the three clickable views are.
   */
  public FragmentWatermarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView appCompatImageView12, AppCompatImageView appCompatImageView5,
      AppCompatImageView appCompatImageView6, AppCompatEditText linkEditText,
      StkEvent1Container event1Container, StkEvent5Container event5Container,
      RoundImageView roundImageLeft, StkTextView ivImmediately, RoundImageView roundImageRight,
      Space space1, TextView textView4, TextView textView5, TextView textView6, TextView textView7,
      TextView textView8) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linkEditText = linkEditText;
    this.event1Container = event1Container;
    this.event5Container = event5Container;
    this.roundImageLeft = roundImageLeft;
    this.ivImmediately = ivImmediately;
    this.roundImageRight = roundImageRight;
  }

  public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);
}
