/*
 * Hides the processing view first, then builds the boxes from the bitmap and the recognition
 * result. The screen's validTextBoxes list then decides between drawing the boxes and showing the
 * not-found dialog.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.alcon.fitscan.R;
import com.example.pandora.home.ui.new_order.BaseRecognitionFragment;

/**
 * Receives the recognized text of the scanned bitmap on the main thread: the screen keeps the
 * boxes that hold lens values and draws them, or says that no lens was found.
 */
public final class BitmapSuccessListener implements SuccessListener {
    public final BaseRecognitionFragment fragment;
    public final Bitmap bitmap;

    public BitmapSuccessListener(BaseRecognitionFragment fragment, Bitmap bitmap) {
        this.fragment = fragment;
        this.bitmap = bitmap;
    }

    @Override
    public void onSuccess(Object result) {
        fragment.processingView.setVisibility(View.GONE);
        // The result is cast to RecognitionResult. buildTextBoxes must have filled validTextBoxes
        // before the check below reads it.
        fragment.buildTextBoxes(bitmap, (RecognitionResult) result);
        if (fragment.validTextBoxes.isEmpty()) {
            // The dialog's button goes to DialogAction kind 2 on the same fragment.
            fragment.showCustomDialog(new DialogAction(fragment, 2), fragment.getString(R.string.NO_LENS_FOUND), fragment.getString(R.string.OK), null);
        } else {
            fragment.drawTextBoxes(fragment.validTextBoxes);
        }
    }
}
