/*
 * Declares the view fields and click-listener property of the pixel fragment layout's binding. The
 * concrete subclass resolves the views and passes them to this constructor, which keeps six of
 * them and drops the rest. The subclass also implements setClickListener, storing the listener in
 * mClickListener for its binding pass.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;

public abstract class FragmentPixelBinding extends ViewDataBinding {
  @NonNull
  public final StkEvent1Container event1Container;

  @NonNull
  public final StkEvent5Container event5Container;

  @NonNull
  public final RoundImageView roundImageLeft;

  @NonNull
  public final TextView ivMore;

  @NonNull
  public final RoundImageView roundImageRight;

  @NonNull
  public final RecyclerView templateList;

  /**
   * Holds the listener most recently passed to setClickListener. The subclass copies it onto views
   * during executeBindings, so writing this field directly updates no view.
   */
  @Bindable
  public android.view.View.OnClickListener mClickListener;

  public FragmentPixelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView appCompatImageView3, AppCompatTextView appCompatImageView4,
      AppCompatImageView appCompatImageView7, StkEvent1Container event1Container,
      StkEvent5Container event5Container, AppCompatImageView imageView41,
      RoundImageView roundImageLeft, TextView ivMore, RoundImageView roundImageRight,
      RecyclerView templateList, Space space1, TextView textView4, TextView textView5,
      TextView textView6, TextView textView7) {
    // _localFieldCount goes to ViewDataBinding to size its observable-field tracking; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    // The spaces, text views and image views not stored here are accepted only so the argument
    // list matches the subclass call.
    this.event1Container = event1Container;
    this.event5Container = event5Container;
    this.roundImageLeft = roundImageLeft;
    this.ivMore = ivMore;
    this.roundImageRight = roundImageRight;
    this.templateList = templateList;
  }

  public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);
}
