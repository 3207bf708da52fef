/*
 * Holds three values as given, none derived; the raw Set is kept by reference and unchecked, so
 * its contents stay the caller's.
 */
package unnamed;

import java.util.Set;

/** The upload schedule of one telemetry priority: delay and its cap in ms, and the conditions. */
public final class PriorityConfig {
    public final long delay;
    public final long maxDelay;
    public final Set flags;

    public PriorityConfig(long delay, long maxDelay, Set flags) {
        this.delay = delay;
        this.maxDelay = maxDelay;
        this.flags = flags;
    }
}
