/*
 * Font retrieval callback: notifyFailed and notifySuccess post a task carrying the result and this
 * callback to a Handler on the main looper, so they return without waiting for it to run.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;

public abstract class TypefaceResultCallback {
   public abstract void onFontRetrievalFailed(int reason);

   public abstract void onFontRetrieved(Typeface typeface);

   public void notifyFailed(int reason) {
      (new Handler(Looper.getMainLooper())).post(new NotifyFailedTask(reason, 0, this));
   }

   public void notifySuccess(Typeface typeface) {
      (new Handler(Looper.getMainLooper())).post(new NotifySuccessTask(6, this, typeface));
   }
}
