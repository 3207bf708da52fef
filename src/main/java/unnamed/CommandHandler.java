/*
 * Single-method sink for events; each implementation, such as ChildHandler, decides what handling
 * means.
 */
package unnamed;

/**
 * Handles the events that are dispatched to it.
 */
public interface CommandHandler {
    void dispatch(Event event);
}
