package unnamed;

/**
 * The type whose bound components ByteArrayConverter's factory resolves.
 */
public interface BoundType {
}
