package unnamed;

/**
 * Superclass of BaseWrapper; it has no members.
 */
public class WrapperBase {
}
