package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.ViewDataBinding;

import flc.ast.view.MyJzvdStd;

import stark.common.basic.view.container.StkEvent1Container;

/**
 * Abstract holder for the video play screen: the player, a progress seek bar and three text views.
 */
public abstract class ActivityVideoPlayBinding extends ViewDataBinding {
  @NonNull
  public final TextView currentTimeText;

  @NonNull
  public final StkEvent1Container event1Container;

  @NonNull
  public final MyJzvdStd videoPlayer;

  @NonNull
  public final AppCompatSeekBar progressSeekBar;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView titleText;

  /**
   * The three TextView parameters are told apart only by position: currentTimeText comes first,
   * then durationText and titleText after the seek bar. Swapping them compiles but shows values in
   * the wrong view.
   */
  public ActivityVideoPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView currentTimeText, StkEvent1Container event1Container, MyJzvdStd videoPlayer,
      AppCompatSeekBar progressSeekBar, TextView durationText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currentTimeText = currentTimeText;
    this.event1Container = event1Container;
    this.videoPlayer = videoPlayer;
    this.progressSeekBar = progressSeekBar;
    this.durationText = durationText;
    this.titleText = titleText;
  }
}
