package unnamed;

/** Null checks that name what was null. */
public final class Checks {
    public static void checkNotNullExpressionValue(String expression, Object value) {
        if (value == null) throw new NullPointerException(expression + " must not be null");
    }
}
