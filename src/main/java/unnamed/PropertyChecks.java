package unnamed;

/** The check of a late-set property: reading one that was never set fails. */
public final class PropertyChecks {
    private PropertyChecks() {
    }

    public static void failUninitialized(String propertyName) {
        throw new IllegalStateException("lateinit property " + propertyName + " has not been initialized");
    }
}
