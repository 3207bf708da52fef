/*
 * Runnable that carries a tag and a Bundle to the NotifierProxy stored in the owner's holder. All
 * inputs are fixed at construction, so the task can be queued and run later.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

/**
 * Delivers tag and extras to the notifier held by the owner. Kind 0 calls extraCallback; any other
 * kind calls onPostMessage.
 */
public final class BundleNotifyTask implements Runnable {
   public final int kind;
   public final NotifyOwner owner;
   public final String tag;
   public final Bundle extras;

   public BundleNotifyTask(NotifyOwner owner, String tag, Bundle extras, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.tag = tag;
      this.extras = extras;
   }

   @Override
   public final void run() {
      int kind = this.kind;
      Bundle extras = this.extras;
      String tag = this.tag;
      NotifyOwner owner = this.owner;
      MultiTypeHolder holder;
      NotifierProxy proxy;
      switch(kind) {
      case 0:
         holder = owner.holder;
         // getClass() acts as a null check: a null owner.holder throws NullPointerException before
         // any remote call.
         holder.getClass();

         try {
            // holder.value must be a NotifierProxy. A RemoteException from the call is swallowed,
            // so a failed delivery is dropped without notice.
            proxy = (NotifierProxy)holder.value;
            proxy.notifier.extraCallback(tag, extras);
         } catch (RemoteException ignored) {
         }
         break;
      default:
         holder = owner.holder;
         holder.getClass();

         try {
            proxy = (NotifierProxy)holder.value;
            proxy.notifier.onPostMessage(tag, extras);
         } catch (RemoteException ignored) {
         }
      }

   }
}
