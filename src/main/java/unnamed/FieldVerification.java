/*
 * Holds a single mutable flag that callers read and overwrite through the public field, with no
 * accessors.
 */
package unnamed;

/** A check's outcome that the check may change later; the profile form keeps one per name field. */
public final class FieldVerification {
    public boolean valid;

    public FieldVerification(boolean valid) {
        this.valid = valid;
    }
}
