package app.extras;

/**
 * Extras that start out as a copy of another set of extras.
 */
public final class DefaultExtras extends Extras {
    /**
     * Constructs a copy of the empty extras. The int argument is not used.
     */
    public DefaultExtras(int i) {
        this(EmptyExtras.INSTANCE);
    }

    /**
     * Constructs a new set of extras from the provided extras.
     *
     * @param initialExtras the properties to populate this set.
     */
    public DefaultExtras(Extras initialExtras) {
        // Starts this set with every entry of the given extras; the int constructor passes the
        // empty extras.
        map.putAll(initialExtras.map);
    }
}
