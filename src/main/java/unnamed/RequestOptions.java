/*
 * Carries no fields; DEFAULT is a shared, stateless instance.
 */
package unnamed;

/**
 * Options of a SyncRequest; DEFAULT is used when none are given.
 */
public final class RequestOptions {
    public static final RequestOptions DEFAULT = new RequestOptions();
}
