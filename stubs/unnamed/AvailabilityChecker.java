package unnamed;

/**
 * Play services stand-in: the process's one availability checker.
 */
public class AvailabilityChecker extends AvailabilityBase {
    public static final AvailabilityChecker INSTANCE = new AvailabilityChecker();
}
