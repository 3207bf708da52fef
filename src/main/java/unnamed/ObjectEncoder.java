/*
 * The four defaults form a cycle, encode to accept to bind to handleEvent and back to encode, so
 * an implementor has to override at least one of them.
 */
package unnamed;

/**
 * Encodes a value into an encoder context (the telemetry encoders). The implementors call this one
 * operation encode, accept, bind or handleEvent; each name passes on to the next, so calling any of
 * them reaches the one that a class overrides.
 */
public interface ObjectEncoder {
    default void encode(Object value, Object context) {
        accept(value, context);
    }

    default void accept(Object value, Object context) {
        bind(value, context);
    }

    default void bind(Object value, Object context) {
        handleEvent(value, context);
    }

    default void handleEvent(Object value, Object context) {
        encode(value, context);
    }
}
