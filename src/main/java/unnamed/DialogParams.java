/*
 * Plain holder of alert dialog settings; every field starts null except cancelable, which starts
 * true.
 */
package unnamed;

import android.content.DialogInterface;

/** What an alert dialog shows: a title, up to two buttons, and whether Back closes it. */
public class DialogParams {
    public CharSequence title, positiveButtonText, negativeButtonText;
    public DialogInterface.OnClickListener positiveButtonListener, negativeButtonListener;
    public boolean cancelable = true;
}
