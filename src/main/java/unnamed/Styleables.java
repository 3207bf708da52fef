/*
 * The array is built once, when the class loads.
 */
package unnamed;

import com.alcon.fitscan.R;

import java.util.Arrays;

/**
 * Attribute sets read with obtainStyledAttributes. EMOJI_EDIT_TEXT is AppCompatTextView's set with
 * emojiCompatEnabled at index 14, where newer AppCompat versions have it.
 */
public final class Styleables {
    public static final int[] EMOJI_EDIT_TEXT = emojiEditText();

    private static int[] emojiEditText() {
        // copyOf keeps the first 15 entries of AppCompatTextView's set and pads with 0 if the set
        // is shorter; index 14 is then overwritten.
        int[] attrs = Arrays.copyOf(R.styleable.AppCompatTextView, 15);
        attrs[14] = R.attr.emojiCompatEnabled;
        return attrs;
    }
}
