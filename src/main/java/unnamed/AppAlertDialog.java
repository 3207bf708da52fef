/*
 * The constructor copies title, both buttons and cancelability from the params. The binding's
 * buttons are only filled in onCreate, which runs when the dialog is first created or shown. Until
 * then both binding fields are null.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

/** The appcompat alert dialog, with its buttons reachable through binding once it is shown. */
public class AppAlertDialog extends AlertDialog {
    public final Binding binding = new Binding();

    public static class Binding {
        /**
         * Both stay null until onCreate has run.
         */
        public Button positiveButton, negativeButton;
    }

    public AppAlertDialog(Context context, int themeResId, DialogParams params) {
        super(context, themeResId);
        setTitle(params.title);
        setButton(BUTTON_POSITIVE, params.positiveButtonText, params.positiveButtonListener);
        setButton(BUTTON_NEGATIVE, params.negativeButtonText, params.negativeButtonListener);
        setCancelable(params.cancelable);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come after super.onCreate, because the alert builds its buttons there and getButton
        // would find nothing before that.
        binding.positiveButton = getButton(BUTTON_POSITIVE);
        binding.negativeButton = getButton(BUTTON_NEGATIVE);
    }
}
