package api;

/**
 * Holds a listener under its key and hands it to dispatchers. Once cleared, a dispatch reports a
 * failed delivery instead.
 */
public final class ListenerSlot {
    public volatile Object listener;
    public final Key key;

    public ListenerSlot(Object listener, String tag) {
        this.listener = listener;
        this.key = new Key(listener, tag);
    }

    public final void dispatch(Dispatcher dispatcher) {
        Object current = listener;
        if (current == null) {
            dispatcher.onDeliveryFailed();
            return;
        }
        dispatcher.deliver(current);
    }

    public final void clear() {
        listener = null;
    }

    /**
     * Equal for the same listener instance under an equal tag.
     */
    public static final class Key {
        public final Object listener;
        public final String tag;

        public Key(Object listener, String tag) {
            this.listener = listener;
            this.tag = tag;
        }

        public final String tag() {
            return tag;
        }

        @Override
        public final boolean equals(Object obj) {
            return obj instanceof Key && listener == ((Key) obj).listener && tag.equals(((Key) obj).tag);
        }

        @Override
        public final int hashCode() {
            return System.identityHashCode(listener) * 31 + tag.hashCode();
        }
    }

    /**
     * Gets the slot's listener, or onDeliveryFailed when the slot holds none.
     */
    public interface Dispatcher {
        void deliver(Object listener);

        void onDeliveryFailed();
    }
}
