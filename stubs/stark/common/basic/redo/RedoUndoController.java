// Stand-in for the base framework's undo/redo history.
package stark.common.basic.redo;

import java.util.ArrayList;
import java.util.List;

/** A history of states; undo and redo move through it and hand the reached state to the listeners. */
public class RedoUndoController<T> {

    public interface IListener<T> {
        /** The history or the position in it changed. */
        void onDoChanged();

        void onUndo(T data);

        void onRedo(T data);
    }

    private final List<T> mHistory = new ArrayList<>();
    private final List<IListener<T>> mListeners = new ArrayList<>();
    /** Index of the current state in mHistory, -1 when empty. */
    private int mCur = -1;

    public void addListener(IListener<T> listener) {
        if (!mListeners.contains(listener)) mListeners.add(listener);
    }

    public void delListener(IListener<T> listener) {
        mListeners.remove(listener);
    }

    /** Records a new current state; states that could be redone are dropped. */
    public void addDo(T data) {
        while (mHistory.size() > mCur + 1) mHistory.remove(mHistory.size() - 1);
        mHistory.add(data);
        mCur = mHistory.size() - 1;
        notifyChanged();
    }

    public boolean canUndo() {
        return mCur > 0;
    }

    public boolean canRedo() {
        return mCur < mHistory.size() - 1;
    }

    public void undo() {
        if (!canUndo()) return;
        T data = mHistory.get(--mCur);
        for (IListener<T> l : new ArrayList<>(mListeners)) l.onUndo(data);
        notifyChanged();
    }

    public void redo() {
        if (!canRedo()) return;
        T data = mHistory.get(++mCur);
        for (IListener<T> l : new ArrayList<>(mListeners)) l.onRedo(data);
        notifyChanged();
    }

    public void clear() {
        mHistory.clear();
        mCur = -1;
        notifyChanged();
    }

    private void notifyChanged() {
        for (IListener<T> l : new ArrayList<>(mListeners)) l.onDoChanged();
    }
}
