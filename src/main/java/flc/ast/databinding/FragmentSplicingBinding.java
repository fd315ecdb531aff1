/*
 * Declares the splicing fragment layout's binding: nine views are stored as public fields for the
 * fragment to use, and mClickListener holds the shared click listener. The subclass resolves the
 * views, calls this constructor and implements setClickListener.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;

public abstract class FragmentSplicingBinding extends ViewDataBinding {
  @NonNull
  public final StkEvent1Container event1Container;

  @NonNull
  public final StkEvent5Container event5Container;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final RoundImageView roundImageLeft;

  @NonNull
  public final RoundImageView roundImageMiddle;

  @NonNull
  public final RoundImageView roundImageRight;

  @NonNull
  public final RecyclerView recordList;

  @NonNull
  public final TextView ivSplicingMore;

  @NonNull
  public final View noDataView;

  /**
   * Set by the subclass's setClickListener and read in its executeBindings; assigning it directly
   * updates no view.
   */
  @Bindable
  public android.view.View.OnClickListener mClickListener;

  /**
   * Parameters are positional, and their order differs from the field order: roundImageLeft comes
   * first and imageView second. The subclass call must follow this list exactly, because several
   * AppCompatImageView and TextView parameters sit side by side and a swap would not fail a cast.
   */
  public FragmentSplicingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundImageView roundImageLeft, AppCompatImageView imageView,
      AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView15,
      AppCompatImageView appCompatImageView19, Barrier barrier1,
      StkEvent1Container event1Container, StkEvent5Container event5Container,
      RoundImageView roundImageMiddle, RoundImageView roundImageRight,
      TextView ivSplicingMore, Layer layer, RecyclerView recordList, Space space1, Space spaceMosaic,
      View noDataView, TextView textView11, TextView textView12, TextView textView21, TextView textView4,
      TextView textView5, TextView textView6, TextView textView7) {
    // The Barrier, Layer, Space and most text-view arguments are taken only to match the call and
    // are not stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.roundImageLeft = roundImageLeft;
    this.event1Container = event1Container;
    this.event5Container = event5Container;
    this.roundImageMiddle = roundImageMiddle;
    this.roundImageRight = roundImageRight;
    this.ivSplicingMore = ivSplicingMore;
    this.recordList = recordList;
    this.imageView = imageView;
    this.noDataView = noDataView;
  }

  public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);
}
