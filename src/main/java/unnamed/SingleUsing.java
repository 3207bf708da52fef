package unnamed;

import java.util.concurrent.Callable;

public final class SingleUsing extends Replayable {
   public final Callable resourceSupplier;
   public final Mapper singleFunction;
   public final ActionRunner disposer;
   public final boolean eager;

   public SingleUsing(Callable resourceSupplier, Mapper singleFunction, ActionRunner disposer, boolean eager) {
      this.resourceSupplier = resourceSupplier;
      this.singleFunction = singleFunction;
      this.disposer = disposer;
      this.eager = eager;
   }

   /**
    * Acquires the resource, maps it to a source and subscribes. If mapping fails, the resource is
    * handed to the disposer before the error reaches the observer.
    */
   @Override
   public final void subscribeActual(Observer observer) {
      final ActionRunner disposer = this.disposer;

      final Object resource;
      try {
         resource = this.resourceSupplier.call();
      } catch (Throwable error) {
         Exceptions.report(error);
         EmptyDisposable.error(error, observer);
         return;
      }

      ObservableSource source;
      try {
         source = (ObservableSource)this.singleFunction.apply(resource);
      } catch (Throwable error) {
         Exceptions.report(error);

         // If disposal also fails, both errors reach the observer together in one
         // CompositeException, with the mapping error first.
         try {
            disposer.run(resource);
         } catch (Throwable disposeError) {
            Exceptions.report(disposeError);
            EmptyDisposable.error(new CompositeException(error, disposeError), observer);
            return;
         }

         EmptyDisposable.error(error, observer);
         return;
      }

      source.subscribe(new UsingSingleObserver(observer, resource, disposer, this.eager));
   }
}
