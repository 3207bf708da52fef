/*
 * Writes pasted or dropped content into an editable TextView. Content from the input method is
 * returned unconsumed. Everything else is written item by item, as styled text or, when the
 * payload asks for conversion, as plain text. The method then returns null, marking the whole
 * payload as consumed.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.OnReceiveContentListener;

import java.util.Objects;

public final class TextViewContentReceiver implements OnReceiveContentListener {
    @Override
    public final ContentInfoCompat onReceiveContent(View view, ContentInfoCompat payload) {
        if (Log.isLoggable("ReceiveContent", Log.DEBUG)) {
            Objects.toString(payload);
        }
        if (payload.getSource() == ContentInfoCompat.SOURCE_INPUT_METHOD) {
            return payload;
        }
        ClipData clip = payload.getClip();
        int flags = payload.getFlags();
        // The view must be a TextView whose text is an Editable, or these casts throw.
        TextView textView = (TextView) view;
        Editable editable = (Editable) textView.getText();
        Context context = textView.getContext();
        // inserted is set after the first inserted item. Later items are appended at the cursor
        // after a newline.
        boolean inserted = false;
        // Items that coerce to null are skipped and leave inserted unset, so the first non-null
        // item still replaces the selection.
        for (int i = 0; i < clip.getItemCount(); i++) {
            ClipData.Item itemAt = clip.getItemAt(i);
            if ((flags & ContentInfoCompat.FLAG_CONVERT_TO_PLAIN_TEXT) == 0) {
                CharSequence coerceToStyledText = itemAt.coerceToStyledText(context);
                if (coerceToStyledText != null) {
                    if (inserted) {
                        editable.insert(Selection.getSelectionEnd(editable), "\n");
                        editable.insert(Selection.getSelectionEnd(editable), coerceToStyledText);
                    } else {
                        int selectionStart = Selection.getSelectionStart(editable);
                        int selectionEnd = Selection.getSelectionEnd(editable);
                        // The selection may run backwards, and its ends are -1 when there is none,
                        // so they are ordered and clamped to 0. Start 5 and end 2 replace 2..5,
                        // and no selection inserts at the start.
                        int min = Math.min(selectionStart, selectionEnd);
                        int max = Math.max(selectionStart, selectionEnd);
                        int max2 = Math.max(0, min);
                        int max3 = Math.max(0, max);
                        Selection.setSelection(editable, max3);
                        editable.replace(max2, max3, coerceToStyledText);
                    }
                    inserted = true;
                }
            } else {
                CharSequence coerceToText = itemAt.coerceToText(context);
                if (coerceToText != null) {
                    if (coerceToText instanceof Spanned) {
                        // Plain-text mode drops styling by turning Spanned text into a String.
                        coerceToText = coerceToText.toString();
                    }
                    if (inserted) {
                        editable.insert(Selection.getSelectionEnd(editable), "\n");
                        editable.insert(Selection.getSelectionEnd(editable), coerceToText);
                    } else {
                        int selectionStart2 = Selection.getSelectionStart(editable);
                        int selectionEnd2 = Selection.getSelectionEnd(editable);
                        int min2 = Math.min(selectionStart2, selectionEnd2);
                        int max4 = Math.max(selectionStart2, selectionEnd2);
                        int max5 = Math.max(0, min2);
                        int max6 = Math.max(0, max4);
                        Selection.setSelection(editable, max6);
                        editable.replace(max5, max6, coerceToText);
                    }
                    inserted = true;
                }
            }
        }
        // Null tells the caller that no part of the payload is left to handle, even when every
        // item coerced to null.
        return null;
    }
}
