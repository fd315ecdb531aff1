/*
 * Holds the SubPuzzle screen's four views, assigned once by a concrete subclass's constructor: an
 * event container, the PuzzleView, a RecyclerView list and the app's TitleView.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valtaza.jigsaw.puzzle.PuzzleView;

import flc.ast.view.TitleView;

import stark.common.basic.view.container.StkEvent1Container;

/**
 * Abstract holder for the SubPuzzle screen's views: a title, the puzzle view and the layout list.
 */
public abstract class ActivitySubPuzzleBinding extends ViewDataBinding {
  @NonNull
  public final StkEvent1Container event1Container;

  @NonNull
  public final PuzzleView puzzleView;

  @NonNull
  public final RecyclerView puzzleList;

  @NonNull
  public final TitleView titleView;

  /**
   * Arguments follow field order, so the subclass must pass the event container, puzzle view, list
   * and title in this sequence.
   */
  public ActivitySubPuzzleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkEvent1Container event1Container, PuzzleView puzzleView, RecyclerView puzzleList,
      TitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.event1Container = event1Container;
    this.puzzleView = puzzleView;
    this.puzzleList = puzzleList;
    this.titleView = titleView;
  }
}
