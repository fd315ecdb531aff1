/*
 * Holds the player fragment's single JzvdStd view, set once by a concrete subclass's constructor
 * and fixed afterward.
 */
package com.valtaza.video.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.jzvd.JzvdStd;

/**
 * The player view of the player library's player fragment.
 */
public abstract class FragmentVpVideoPlayerBinding extends ViewDataBinding {
  @NonNull
  public final JzvdStd jzvdStd;

  public FragmentVpVideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      JzvdStd jzvdStd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.jzvdStd = jzvdStd;
  }
}
