package location.internal;

import java.util.Arrays;
import java.util.Objects;

/**
 * TagList over the first length elements of an array.
 */
public final class ArrayTagList extends TagList {
    public static final ArrayTagList EMPTY = new ArrayTagList(new Object[0], 0);

    public final Object[] array;
    public final int length;

    public ArrayTagList(Object[] array, int length) {
        this.array = array;
        this.length = length;
    }

    @Override
    public final Object get(int i) {
        Objects.checkIndex(i, length);
        return array[i];
    }

    @Override
    public final int size() {
        return length;
    }

    /**
     * A copy of the elements, never the array itself.
     */
    @Override
    public final Object[] toArray() {
        return Arrays.copyOf(array, length);
    }

    /**
     * Only part of a longer array is a view over it.
     */
    @Override
    public final boolean isView() {
        return length != array.length;
    }
}
