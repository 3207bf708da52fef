/*
 * Holds a kind and two ItemHolderInfo values; obtain reuses an instance from a pool of up to 20,
 * or creates one when it is empty.
 */
package unnamed;

import androidx.core.util.Pools;
import androidx.recyclerview.widget.RecyclerView;

public final class PooledBuilder {
    public static final Pools.SimplePool POOL = new Pools.SimplePool(20);
    public int kind;
    public RecyclerView.ItemAnimator.ItemHolderInfo first;
    public RecyclerView.ItemAnimator.ItemHolderInfo second;

    public PooledBuilder() {}

    public static PooledBuilder obtain() {
        PooledBuilder builder = (PooledBuilder) POOL.acquire();
        return builder == null ? new PooledBuilder() : builder;
    }
}
