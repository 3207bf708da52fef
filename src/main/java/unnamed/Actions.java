package unnamed;

/**
 * Signals handed to a waiting consumer.
 */
public final class Actions {
    /** Nothing is left to do. */
    public static final Object IDLE = new Object();
}
