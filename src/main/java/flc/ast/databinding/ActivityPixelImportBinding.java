/*
 * Holds the pixel-import screen's views: a TransformImageView1, four ImageView controls named for
 * rotating left and right and scaling up and down, and an event container. Each is stored once in
 * a final field from the constructor.
 */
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

public abstract class ActivityPixelImportBinding extends ViewDataBinding {
  @NonNull
  public final StkEvent1Container event1Container;

  @NonNull
  public final TransformImageView1 transformImageView;

  @NonNull
  public final ImageView ivRotateLeft;

  @NonNull
  public final ImageView ivRotateRight;

  @NonNull
  public final ImageView ivScaleAdd;

  @NonNull
  public final ImageView ivScaleMinus;

  /**
   * appCompatImageView10, cardView2, linearLayout2 and titleView2 are accepted but kept in no
   * field.
   */
  public ActivityPixelImportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView appCompatImageView10, CardView cardView2,
      StkEvent1Container event1Container, TransformImageView1 transformImageView,
      ImageView ivRotateLeft, ImageView ivRotateRight, ImageView ivScaleAdd,
      ImageView ivScaleMinus, LinearLayout linearLayout2, TitleView titleView2) {
    // Passes the root and the local-field count up to ViewDataBinding before the six kept views
    // are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.event1Container = event1Container;
    this.transformImageView = transformImageView;
    this.ivRotateLeft = ivRotateLeft;
    this.ivRotateRight = ivRotateRight;
    this.ivScaleAdd = ivScaleAdd;
    this.ivScaleMinus = ivScaleMinus;
  }
}
