/*
 * Gives the picture-edit screen typed access to its editing surfaces: an ImageViewTouch, plus
 * crop, rotate, paint, mosaic, sticker and text-sticker views, two FrameLayouts and an event
 * container. The constructor assigns each one once into a final field. The click listener is the
 * one mutable piece. It lives in mClickListener and is set only through the abstract
 * setClickListener, whose subclass implementation decides whether views are rebound.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valtaza.imgedit.view.CropImageView;
import com.valtaza.imgedit.view.CustomPaintView;
import com.valtaza.imgedit.view.MosaicPaintView;
import com.valtaza.imgedit.view.RotateImageView;
import com.valtaza.imgedit.view.StickerView;
import com.valtaza.imgedit.view.TextStickerView;
import it.sephiroth.android.library.imagezoom.ImageViewTouch;

import stark.common.basic.view.container.StkEvent1Container;

public abstract class ActivityPictureEditBinding extends ViewDataBinding {
  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final CustomPaintView customPaintView;

  @NonNull
  public final StkEvent1Container event1Container;

  @NonNull
  public final FrameLayout flBackground;

  @NonNull
  public final FrameLayout flPicEdit;

  @NonNull
  public final ImageViewTouch ivImagePicEdit;

  @NonNull
  public final MosaicPaintView mosaicPaintView;

  @NonNull
  public final RotateImageView rotateImgView;

  @NonNull
  public final StickerView stickerView;

  @NonNull
  public final TextStickerView txtStickerView;

  @Bindable
  public View.OnClickListener mClickListener;

  /**
   * All ten view arguments are stored, each into the field of the same name.
   */
  public ActivityPictureEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CropImageView cropImageView, CustomPaintView customPaintView,
      StkEvent1Container event1Container, FrameLayout flBackground, FrameLayout flPicEdit,
      ImageViewTouch ivImagePicEdit, MosaicPaintView mosaicPaintView,
      RotateImageView rotateImgView, StickerView stickerView, TextStickerView txtStickerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cropImageView = cropImageView;
    this.customPaintView = customPaintView;
    this.event1Container = event1Container;
    this.flBackground = flBackground;
    this.flPicEdit = flPicEdit;
    this.ivImagePicEdit = ivImagePicEdit;
    this.mosaicPaintView = mosaicPaintView;
    this.rotateImgView = rotateImgView;
    this.stickerView = stickerView;
    this.txtStickerView = txtStickerView;
  }

  /**
   * Implemented by the subclass, which also routes variable id 1 from setVariable here.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
