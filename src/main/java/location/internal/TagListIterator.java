package location.internal;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates over a copy of a TagList's elements; remove is not supported.
 */
public final class TagListIterator implements Iterator {
    public final Object[] array;
    public int index;

    public TagListIterator(Object[] array) {
        this.array = array;
    }

    @Override
    public final boolean hasNext() {
        return index < array.length;
    }

    @Override
    public final Object next() {
        if (index >= array.length) {
            throw new NoSuchElementException();
        }
        return array[index++];
    }
}
