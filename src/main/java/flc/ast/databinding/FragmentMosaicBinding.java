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
 * Views of the mosaic screen. Of the many views passed in, only those kept as fields are reachable
 * here, and the rest only through the root.
 */
public abstract class FragmentMosaicBinding extends ViewDataBinding {
  @NonNull
  public final StkEvent1Container event1Container;

  @NonNull
  public final StkEvent5Container event5Container;

  @NonNull
  public final RoundImageView roundImageView1;

  @NonNull
  public final RoundImageView roundImageView2;

  @NonNull
  public final RoundImageView roundImageView3;

  @NonNull
  public final AppCompatTextView textView1;

  @NonNull
  public final RoundImageView roundImageView4;

  @NonNull
  public final Layer layer1;

  @NonNull
  public final View view;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Layout variable holding the click handler. It is set through setClickListener.
   */
  @Bindable
  public View.OnClickListener mClickListener;

  /**
   * Several parameters (view1, view2, barrier, layer2, the spaces and textView2 to textView11) are
   * taken only to fix the argument order.
   */
  public FragmentMosaicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView view1, AppCompatImageView view2, AppCompatTextView textView2,
      Barrier barrier, StkEvent1Container event1Container,
      StkEvent5Container event5Container, RoundImageView roundImageView1,
      RoundImageView roundImageView2, RoundImageView roundImageView3,
      AppCompatTextView textView1, RoundImageView roundImageView4, Layer layer2, Layer layer1,
      View view3, RecyclerView recyclerView, Space space1, Space space2, TextView textView3,
      TextView textView4, TextView textView5, TextView textView6, TextView textView7,
      TextView textView8, TextView textView9, TextView textView10, TextView textView11) {
    super(_bindingComponent, _root, _localFieldCount);
    this.event1Container = event1Container;
    this.event5Container = event5Container;
    this.roundImageView1 = roundImageView1;
    this.roundImageView2 = roundImageView2;
    this.roundImageView3 = roundImageView3;
    this.textView1 = textView1;
    this.roundImageView4 = roundImageView4;
    this.layer1 = layer1;
    // The field view holds the view3 argument, not the unused parameter named view1 or view2.
    this.view = view3;
    this.recyclerView = recyclerView;
  }

  /**
   * Assigns the click handler variable. Binding it to views is left to the implementing class.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
