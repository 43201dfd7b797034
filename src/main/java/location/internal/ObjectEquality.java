package location.internal;

/**
 * Equality that allows nulls.
 */
public final class ObjectEquality {
    public static boolean equal(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }
}
