/*
 * Pairs an optional typeface with an int code; the one-argument constructor is for failures and
 * leaves typeface null.
 */
package unnamed;

import android.graphics.Typeface;

/**
 * A font fetch's outcome: the typeface, or a failure reason (as FontRequestCallback's FAIL_REASON_*).
 */
public final class FontResult {
    public final Typeface typeface;
    /**
     * FontLoader sets 0 together with a typeface.
     */
    public final int result;

    public FontResult(int result) {
        this(null, result);
    }

    public FontResult(Typeface typeface, int result) {
        this.typeface = typeface;
        this.result = result;
    }
}
