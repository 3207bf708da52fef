package unnamed;

import android.text.InputFilter;
import android.widget.TextView;

/**
 * Text view helper that forwards to its delegate only while
 * {@link EmojiRegistry#instance} is set.
 */
public final class TextViewEmojiHelper extends TextViewHelperBase {
    public final EmojiTextViewDelegate delegate;

    public TextViewEmojiHelper(TextView textView) {
        // Only the stored delegate depends on the view. The two arguments go to the base class
        // unchanged.
        super(3, 0);
        delegate = new EmojiTextViewDelegate(textView);
    }

    @Override
    public final void setEnabled(boolean enabled) {
        if (EmojiRegistry.instance != null) {
            delegate.setEnabled(enabled);
        } else {
            // Without a registry the flag is stored on the delegate directly instead of calling
            // its setEnabled.
            delegate.enabled = enabled;
        }
    }

    @Override
    public final InputFilter[] getFilters(InputFilter[] filters) {
        if (EmojiRegistry.instance == null) {
            // Filters pass through unchanged until the registry exists.
            return filters;
        }
        return delegate.getFilters(filters);
    }

    @Override
    public final void setAllCaps(boolean enabled) {
        if (EmojiRegistry.instance == null) {
            return;
        }
        delegate.setAllCaps(enabled);
    }
}
