package unnamed;

/**
 * ML Kit stand-in: a client's logging configuration, which MultiRoleWrapper kind 0 pairs with the
 * shared common logger.
 */
public class ClientConfig {
}
