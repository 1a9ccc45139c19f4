package runtime;

import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Iterates a view group's direct children in order. The int argument is not used. */
public final class ViewChildIterator implements Iterator<View> {
    public final ViewGroup group;
    private int index;

    public ViewChildIterator(ViewGroup group, int kind) {
        this.group = group;
    }

    @Override
    public boolean hasNext() {
        return index < group.getChildCount();
    }

    @Override
    public View next() {
        if (!hasNext()) throw new NoSuchElementException();
        return group.getChildAt(index++);
    }
}
