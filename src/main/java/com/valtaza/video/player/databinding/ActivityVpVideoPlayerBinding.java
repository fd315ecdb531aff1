/*
 * Holds the player screen's views, set once in the constructor by a concrete subclass. They are
 * two Buttons, two RelativeLayouts, a FrameLayout container and a TitleBar.
 */
package com.valtaza.video.player.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.hjq.bar.TitleBar;

/**
 * The id'd views of the player library's player screen, in the order its Impl passes them.
 */
public abstract class ActivityVpVideoPlayerBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final RelativeLayout containerBottom;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final RelativeLayout rlEv1Container;

  @NonNull
  public final TitleBar titleBar;

  /**
   * The six views must be passed in field order. Both Buttons share a type, as do both
   * RelativeLayouts, so swapping either pair compiles yet binds the wrong view.
   */
  public ActivityVpVideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSave, Button btnShare, RelativeLayout containerBottom,
      FrameLayout fragmentContainer, RelativeLayout rlEv1Container, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.btnShare = btnShare;
    this.containerBottom = containerBottom;
    this.fragmentContainer = fragmentContainer;
    this.rlEv1Container = rlEv1Container;
    this.titleBar = titleBar;
  }
}
