package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.ViewDataBinding;

import flc.ast.view.MyJzvdStd;

import stark.common.basic.view.container.StkEvent1Container;

/**
 * Abstract holder for the video play screen: the player, a progress seek bar, two time texts and
 * the save button.
 */
public abstract class ActivityVideoPlayBinding extends ViewDataBinding {
  @NonNull
  public final TextView btVideoSave;

  @NonNull
  public final StkEvent1Container event1Container;

  @NonNull
  public final MyJzvdStd videoPlayer;

  @NonNull
  public final AppCompatSeekBar sbProgress;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvTotal;

  /**
   * The three TextView parameters are told apart only by position: btVideoSave comes first, then
   * tvCurrent and tvTotal after the seek bar. Swapping them compiles but shows values in the wrong
   * view.
   */
  public ActivityVideoPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btVideoSave, StkEvent1Container event1Container, MyJzvdStd videoPlayer,
      AppCompatSeekBar sbProgress, TextView tvCurrent, TextView tvTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btVideoSave = btVideoSave;
    this.event1Container = event1Container;
    this.videoPlayer = videoPlayer;
    this.sbProgress = sbProgress;
    this.tvCurrent = tvCurrent;
    this.tvTotal = tvTotal;
  }
}
