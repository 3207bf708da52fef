/*
 * Wraps an EmojiTextViewHelper built for the given TextView and forwards the base class's calls to
 * it, checking EmojiCompat.isConfigured on every filter and all-caps call rather than once at
 * construction, so configuration done later takes effect.
 */
package unnamed;

import android.text.InputFilter;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.viewsintegration.EmojiTextViewHelper;

/**
 * Text view helper that always forwards setEnabled to its delegate, and filters and all-caps only
 * while EmojiCompat is configured.
 */
public final class TextViewEmojiHelper extends TextViewHelperBase {
    public final EmojiTextViewHelper delegate;

    public TextViewEmojiHelper(TextView textView) {
        super(3, 0);
        delegate = new EmojiTextViewHelper(textView);
    }

    @Override
    public final void setEnabled(boolean enabled) {
        delegate.setEnabled(enabled);
    }

    @Override
    public final InputFilter[] getFilters(InputFilter[] filters) {
        if (!EmojiCompat.isConfigured()) {
            // Without configuration the caller's array comes back unchanged, with no emoji filter
            // added.
            return filters;
        }
        return delegate.getFilters(filters);
    }

    @Override
    public final void setAllCaps(boolean enabled) {
        if (!EmojiCompat.isConfigured()) {
            return;
        }
        delegate.setAllCaps(enabled);
    }
}
