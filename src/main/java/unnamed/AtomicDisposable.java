/*
 * Observer base that keeps its upstream Disposable in an AtomicReference: onSubscribe stores it
 * through DisposableHelper.set, which disposes any previous one, and dispose disposes whatever is
 * stored.
 */
package unnamed;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import java.util.concurrent.atomic.AtomicReference;

public abstract class AtomicDisposable implements Observer, Disposable {
   public final AtomicReference disposable = new AtomicReference();

   @Override
   public final void dispose() {
      DisposableHelper.dispose(this.disposable);
   }

   @Override
   public final void onSubscribe(Disposable upstream) {
      DisposableHelper.set(this.disposable, upstream);
   }
}
