package unnamed;

/**
 * What a PopupHost shows.
 */
public interface PopupContent {
}
