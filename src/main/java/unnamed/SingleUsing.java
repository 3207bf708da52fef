/*
 * Observable that acquires a resource for each subscriber, maps it to an ObservableSource and
 * subscribes the observer to that source through a UsingSingleObserver, which receives the
 * resource, the disposer and the eager flag. Failures before that subscription end the observer
 * with onError right away.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.disposables.EmptyDisposable;
import java.util.concurrent.Callable;

public final class SingleUsing extends Observable {
   public final Callable resourceSupplier;
   public final Function singleFunction;
   public final Consumer disposer;
   public final boolean eager;

   public SingleUsing(Callable resourceSupplier, Function singleFunction, Consumer disposer, boolean eager) {
      this.resourceSupplier = resourceSupplier;
      this.singleFunction = singleFunction;
      this.disposer = disposer;
      this.eager = eager;
   }

   @Override
   public final void subscribeActual(Observer observer) {
      final Consumer disposer = this.disposer;

      final Object resource;
      try {
         // A supplier failure reports only that error; the disposer is not called, since no
         // resource exists.
         resource = this.resourceSupplier.call();
      } catch (Throwable error) {
         Exceptions.throwIfFatal(error);
         EmptyDisposable.error(error, observer);
         return;
      }

      ObservableSource source;
      try {
         // If the mapping fails, the resource is released here because no UsingSingleObserver will
         // own it; if the release fails too, both errors go out as one CompositeException.
         source = (ObservableSource)this.singleFunction.apply(resource);
      } catch (Throwable error) {
         Exceptions.throwIfFatal(error);

         try {
            disposer.accept(resource);
         } catch (Throwable disposeError) {
            Exceptions.throwIfFatal(disposeError);
            EmptyDisposable.error(new CompositeException(error, disposeError), observer);
            return;
         }

         EmptyDisposable.error(error, observer);
         return;
      }

      source.subscribe(new UsingSingleObserver(observer, resource, disposer, this.eager));
   }
}
