/*
 * Each call builds a fresh Dialog whose only content is an indeterminate ProgressBar. The caller
 * keeps the returned instance so it can show it and later dismiss it.
 */
package com.example.pandora.baseclasses;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/** The progress dialog shown while work is in progress; only the code dismisses it. */
public class CustomLoadingDialog {
    public static Dialog getInstance(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(new ProgressBar(context));
        dialog.setCancelable(false);
        return dialog;
    }
}
