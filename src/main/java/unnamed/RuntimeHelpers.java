package unnamed;

/**
 * Static helpers of compiled code: string joins and casts whose target types are gone.
 */
public final class RuntimeHelpers {
    public static String concat(String prefix, Object value) {
        return prefix + value;
    }

    /** A cast to a type that is gone: every value passes. */
    public static void checkValue(Object value) {
    }
}
