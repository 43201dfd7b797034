package location.internal;

import java.util.AbstractList;
import java.util.Iterator;

/**
 * Immutable list of tags: every change throws UnsupportedOperationException.
 */
public abstract class TagList extends AbstractList implements ImmutableTagSource {
    public static final TagListIterator EMPTY_ITERATOR = new TagListIterator(new Object[0]);

    /**
     * True when the list shares storage with another list.
     */
    public abstract boolean isView();

    @Override
    public final TagList asTagList() {
        return this;
    }

    @Override
    public final Iterator iterator() {
        return isEmpty() ? EMPTY_ITERATOR : new TagListIterator(toArray());
    }
}
