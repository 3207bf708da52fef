/*
 * Tests two coordinates against two bounds, with the gravity bit mask choosing which comparison
 * outcomes are accepted.
 */
package unnamed;

public final class AlignmentChecker {
    public int gravity;
    public int left;
    public int top;
    public int x;
    public int y;

    /**
     * Four 3-bit groups of gravity (shifts 0, 4, 8, 12) test x against left, x against top, y
     * against left and y against top, and a zero group skips its test. Example: gravity 3, x 5,
     * left 5 gives compare 2, 3 & 2 is nonzero, so the result is true.
     */
    public final boolean matches() {
        int flags = this.gravity;
        if ((flags & 7) != 0 && (flags & compare(this.x, this.left)) == 0) {
            return false;
        }
        if ((flags & 112) != 0 && ((compare(this.x, this.top) << 4) & flags) == 0) {
            return false;
        }
        if ((flags & 1792) != 0 && ((compare(this.y, this.left) << 8) & flags) == 0) {
            return false;
        }
        if ((flags & 28672) != 0 && ((compare(this.y, this.top) << 12) & flags) == 0) {
            return false;
        }
        return true;
    }

    // 1 when greater, 2 when equal, 4 when less
    public final int compare(int value, int bound) {
        if (value > bound) {
            return 1;
        } else {
            return value == bound ? 2 : 4;
        }
    }
}
