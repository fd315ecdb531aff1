/*
 * Abstract binding for the picture-mosaic panel. It exposes the brush and eraser image views, the
 * pen-size and eraser-size seek bars and the mosaic list, all supplied once by the generated
 * subclass.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentEditPicMosaicBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivEraser;

  @NonNull
  public final AppCompatImageView ivPaintBrush;

  @NonNull
  public final RecyclerView rvPicMosaicList;

  @NonNull
  public final SeekBar sbEraserSize;

  @NonNull
  public final SeekBar sbPenSize;

  public FragmentEditPicMosaicBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivEraser, AppCompatImageView ivPaintBrush,
      RecyclerView rvPicMosaicList, SeekBar sbEraserSize, SeekBar sbPenSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEraser = ivEraser;
    this.ivPaintBrush = ivPaintBrush;
    this.rvPicMosaicList = rvPicMosaicList;
    this.sbEraserSize = sbEraserSize;
    this.sbPenSize = sbPenSize;
  }
}
