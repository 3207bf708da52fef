/*
 * Defers building a replay of the parent, buffering at most index items, until call runs. Each
 * call therefore returns a new ConnectableObservable.
 */
package unnamed;

import io.reactivex.Observable;
import java.util.concurrent.Callable;

public final class ReplayCallable implements Callable {
   public final Observable parent;
   public final int index;

   public ReplayCallable(Observable parent, int index) {
      this.parent = parent;
      this.index = index;
   }

   @Override
   public final Object call() {
      return this.parent.replay(this.index);
   }
}
