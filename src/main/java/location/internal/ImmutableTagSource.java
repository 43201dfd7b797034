package location.internal;

/**
 * A list that is already immutable and null-free, so it needs no checking copy.
 */
public interface ImmutableTagSource {
    TagList asTagList();
}
