/*
 * Null-tolerant equality: two nulls are equal, one null is not.
 */
package location.internal;

import java.util.Objects;

/**
 * Equality that allows nulls.
 */
public final class ObjectEquality {
    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
