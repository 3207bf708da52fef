package unnamed;

/**
 * An event that a CommandHandler handles.
 */
public interface Event {
}
