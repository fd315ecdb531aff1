/*
 * Abstract binding for the mosaic screen. It exposes the two event containers, four
 * RoundImageViews, a title text, the top-menu Layer, an empty-state view and the RecyclerView as
 * final fields set once by the constructor. It also declares one layout variable, a click listener
 * kept in mClickListener and set through setClickListener, whose body belongs to the concrete
 * subclass.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;

/**
 * Only ten of the constructor's view arguments become fields; the rest do not survive
 * construction.
 */
public abstract class FragmentMosaicBinding extends ViewDataBinding {
  @NonNull
  public final StkEvent1Container event1Container;

  @NonNull
  public final StkEvent5Container event5Container;

  @NonNull
  public final RoundImageView roundImageLeft;

  @NonNull
  public final RoundImageView roundImageMiddle;

  @NonNull
  public final RoundImageView roundImageRight;

  @NonNull
  public final AppCompatTextView textView1;

  @NonNull
  public final RoundImageView roundImageTop;

  @NonNull
  public final Layer topMenu;

  @NonNull
  public final View mosaicNoData;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  public View.OnClickListener mClickListener;

  /**
   * Several parameters (the image views, barrier1, layer, the spaces and the text views other than
   * textView1) are taken only to fix the argument order.
   */
  public FragmentMosaicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView appCompatImageView15, AppCompatImageView appCompatImageView19,
      AppCompatTextView appCompatImageView4, Barrier barrier1, StkEvent1Container event1Container,
      StkEvent5Container event5Container, RoundImageView roundImageLeft,
      RoundImageView roundImageMiddle, RoundImageView roundImageRight,
      AppCompatTextView textView1, RoundImageView roundImageTop, Layer layer, Layer topMenu,
      View mosaicNoData, RecyclerView recyclerView, Space space1, Space spaceMosaic,
      TextView textView11, TextView textView12, TextView textView13, TextView textView14,
      TextView textView4, TextView textView5, TextView textView6, TextView textView7,
      TextView tvCreationRecord) {
    // The local field count goes straight to ViewDataBinding; the fields below are copied without
    // null checks.
    super(_bindingComponent, _root, _localFieldCount);
    this.event1Container = event1Container;
    this.event5Container = event5Container;
    this.roundImageLeft = roundImageLeft;
    this.roundImageMiddle = roundImageMiddle;
    this.roundImageRight = roundImageRight;
    this.textView1 = textView1;
    this.roundImageTop = roundImageTop;
    this.topMenu = topMenu;
    this.mosaicNoData = mosaicNoData;
    this.recyclerView = recyclerView;
  }

  /**
   * This is the setter for the single layout variable; it accepts null, and storing or applying
   * the listener is left to the subclass.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
