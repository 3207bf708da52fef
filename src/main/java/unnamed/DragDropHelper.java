package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.text.Selection;
import android.text.Spannable;
import android.view.DragEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;

public abstract class DragDropHelper {

    /**
     * Passes the dropped clip data to the view's content receiver.
     *
     * @param dragEvent The DragEvent that was sent.
     * @param view The View that received the event.
     * @param activity Activity to scope requestDragAndDropPermissions().
     * @return always {@code true}.
     */
    public static boolean handleViewDrop(
            DragEvent dragEvent, View view, Activity activity) {
        // Permissions are requested before the clip data is read, so content URIs in the drop can
        // be opened for this activity.
        activity.requestDragAndDropPermissions(dragEvent);
        ClipData clip = dragEvent.getClipData();
        // Source 3 is a drag and drop.
        ContentInfoCompat.Builder compat = new ContentInfoCompat.Builder(clip, 3);
        ViewCompat.performReceiveContent(view, compat.build());
        return true;
    }

    /**
     * Moves the selection to the drop position and passes the dropped clip data to the
     * TextView's content receiver.
     *
     * @param dragEvent The DragEvent that was sent.
     * @param textView The TextView that received the event.
     * @param activity Activity to scope requestDragAndDropPermissions().
     * @return always {@code true}.
     */
    public static boolean handleTextViewDrop(DragEvent dragEvent,
            TextView textView, Activity activity) {
        activity.requestDragAndDropPermissions(dragEvent);
        int offsetForPosition = textView.getOffsetForPosition(
                dragEvent.getX(), dragEvent.getY());
        // The batch edit groups the selection move and the insertion. The finally block ends it
        // even if receiving throws.
        textView.beginBatchEdit();
        try {
            // The caret is moved to the drop point first, so the content is inserted there. The
            // text must be Spannable, or the cast throws.
            Selection.setSelection((Spannable) textView.getText(), offsetForPosition);
            ClipData clip = dragEvent.getClipData();
            ContentInfoCompat.Builder compat = new ContentInfoCompat.Builder(clip, 3);
            ViewCompat.performReceiveContent(textView, compat.build());
        } finally {
            textView.endBatchEdit();
        }
        return true;
    }
}
