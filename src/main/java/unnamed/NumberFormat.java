/*
 * Three formatting modes, with no fields or behaviour of their own.
 */
package unnamed;

public enum NumberFormat {
    DEFAULT,
    SIGNED,
    FIXED;

    private NumberFormat() {
    }
}
