package unnamed;

/**
 * What the home shell asks of the fragment in base_container. The screens name the two methods in
 * several ways; each default hands on to the next name, so whichever one a screen overrides is
 * reached. needsTokenCheck: a restart checks the session token (the screens that talk to the
 * server say yes). handleBackPress: the screen's own back handling.
 */
public interface HomeFragmentContract {
    default boolean needsTokenCheck() { return isBackEnabled(); }

    default boolean isBackEnabled() { return isBackEnable(); }

    default boolean isBackEnable() { return isBackBlocked(); }

    default boolean isBackBlocked() { return isCartEnabled(); }

    default boolean isCartEnabled() { return false; }

    default void handleBackPress() { goHome(); }

    default void goHome() { returnToHome(); }

    default void returnToHome() { onBackPressed(); }

    default void onBackPressed() { onNavigateBack(); }

    default void onNavigateBack() { }
}
