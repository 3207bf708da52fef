/*
 * Both methods have defaults, so a fragment overrides only what it needs: otherwise there is no
 * token check and back press does nothing.
 */
package unnamed;

/**
 * What the home shell asks of the fragment in base_container. needsTokenCheck: a restart checks the
 * session token (the screens that talk to the server say yes). handleBackPress: the screen's own
 * back handling.
 */
public interface HomeFragmentContract {
    default boolean needsTokenCheck() { return false; }

    default void handleBackPress() { }
}
