/*
 * Holds the pixel-draw editor's views, among them the PixelDrawView, the fill, pen and erase mode
 * views, the undo, redo, clear and see buttons, two preview images, the color bar and the colors
 * RecyclerView. The constructor stores fourteen of its sixteen view arguments in final fields. The
 * click listener is kept in mClickListener and changed only through the abstract setClickListener,
 * which the subclass uses to attach it to the buttons.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valtaza.pixeldraw.lib.view.PixelDrawView;

import flc.ast.view.TitleView;

import stark.common.basic.view.container.StkEvent1Container;

public abstract class ActivityPixelDrawEditBinding extends ViewDataBinding {
  @NonNull
  public final Group copyGroup;

  @NonNull
  public final StkEvent1Container event1Container;

  @NonNull
  public final ImageView fillModeView;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView eraseModeView;

  @NonNull
  public final ImageView penModeView;

  @NonNull
  public final AppCompatImageView previewImage;

  @NonNull
  public final AppCompatImageView previewImage2;

  @NonNull
  public final ImageView ivRedo;

  @NonNull
  public final AppCompatImageView ivSee;

  @NonNull
  public final ImageView ivUndo;

  @NonNull
  public final LinearLayout colorBar;

  @NonNull
  public final PixelDrawView pixelDrawView;

  @NonNull
  public final RecyclerView rvColors;

  @Bindable
  public View.OnClickListener mClickListener;

  /**
   * appCompatImageView9 and titleView are accepted but not stored, so the binding gives no field
   * access to them.
   */
  public ActivityPixelDrawEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView appCompatImageView9, Group copyGroup,
      StkEvent1Container event1Container, ImageView fillModeView, ImageView ivClear,
      ImageView eraseModeView, ImageView penModeView, AppCompatImageView previewImage,
      AppCompatImageView previewImage2, ImageView ivRedo, AppCompatImageView ivSee,
      ImageView ivUndo, LinearLayout colorBar, PixelDrawView pixelDrawView,
      RecyclerView rvColors, TitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.copyGroup = copyGroup;
    this.event1Container = event1Container;
    this.fillModeView = fillModeView;
    this.ivClear = ivClear;
    this.eraseModeView = eraseModeView;
    this.penModeView = penModeView;
    this.previewImage = previewImage;
    this.previewImage2 = previewImage2;
    this.ivRedo = ivRedo;
    this.ivSee = ivSee;
    this.ivUndo = ivUndo;
    this.colorBar = colorBar;
    this.pixelDrawView = pixelDrawView;
    this.rvColors = rvColors;
  }

  /**
   * The subclass's implementation sets a dirty bit and requests a rebind, so the listener reaches
   * the views on the next bind pass.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
