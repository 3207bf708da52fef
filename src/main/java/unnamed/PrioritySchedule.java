/*
 * Keeps the clock and the map as given, by reference; nothing here checks that every priority has
 * an entry.
 */
package unnamed;

import java.util.Map;

/** The telemetry upload schedule: the clock and the PriorityConfig of every EventPriority. */
public final class PrioritySchedule {
    public final EventClock clock;
    public final Map priorityConfigs;

    public PrioritySchedule(EventClock clock, Map priorityConfigs) {
        this.clock = clock;
        this.priorityConfigs = priorityConfigs;
    }
}
