/*
 * Abstract binding for the picture-background panel. It keeps a RecyclerView and a transparency
 * SeekBar as fields; textView9 and view are accepted by the constructor but not stored.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentEditPicBackgroundBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvBackground;

  @NonNull
  public final SeekBar sbTransparency;

  /**
   * The parameter order here fixes the cast order that the subclass must use.
   */
  public FragmentEditPicBackgroundBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvBackground, SeekBar sbTransparency,
      TextView textView9, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvBackground = rvBackground;
    this.sbTransparency = sbTransparency;
  }
}
