package unnamed;

import java.util.concurrent.Callable;

public final class ReplayCallable implements Callable {
   public final Replayable parent;
   public final int index;

   public ReplayCallable(Replayable parent, int index) {
      this.parent = parent;
      this.index = index;
   }

   /**
    * Replays only the fixed index given at construction, and only when the task runs.
    */
   @Override
   public final Object call() {
      return this.parent.replay(this.index);
   }
}
