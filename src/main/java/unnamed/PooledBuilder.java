package unnamed;

public final class PooledBuilder {
    public static final BoundedPool POOL = new BoundedPool(20, 1);
    public int kind;
    public PowerRange first;
    public PowerRange second;

    public PooledBuilder() {}

    /**
     * Reuses a pooled instance when one is available, otherwise allocates a new one.
     */
    public static PooledBuilder obtain() {
        PooledBuilder builder = (PooledBuilder) POOL.acquire();
        return builder == null ? new PooledBuilder() : builder;
    }
}
