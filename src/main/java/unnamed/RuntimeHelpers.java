package unnamed;

/**
 * Static helpers of compiled code: string joins.
 */
public final class RuntimeHelpers {
    public static String concat(String prefix, Object value) {
        return prefix + value;
    }
}
