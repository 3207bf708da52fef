/*
 * Holds a Throwable with a handled flag kept as a volatile int, 1 or 0, so HANDLED_UPDATER can
 * change it atomically.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class ErrorHolder {
   /**
    * The updater binds to the field by its name, "_handled". Renaming that field makes class
    * initialisation fail.
    */
   public static final AtomicIntegerFieldUpdater HANDLED_UPDATER = AtomicIntegerFieldUpdater.newUpdater(ErrorHolder.class, "_handled");
   public final Throwable error;
   private volatile int _handled;

   public ErrorHolder(Throwable error, boolean handled) {
      this.error = error;
      this._handled = handled ? 1 : 0;
   }

   @Override
   public final String toString() {
      return this.getClass().getSimpleName() + "[" + this.error + "]";
   }
}
