/*
 * Sends one raw binder transaction to an UnusedAppRestrictionsService and checks that the callback
 * binder carried in the parcel reaches the service's host function as an
 * UnusedAppRestrictionsCallback.
 */
package unnamed;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Binder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UnusedAppRestrictionsStubTest {

    @Test
    public void theCallbackOfACallReachesTheHost() throws Exception {
        UnusedAppRestrictionsCallback[] received = new UnusedAppRestrictionsCallback[1];
        // The empty braces make an anonymous subclass; the lambda records the callback it is
        // handed.
        UnusedAppRestrictionsService service = new UnusedAppRestrictionsService(callback -> received[0] = callback) {
        };
        Binder callback = new Binder();
        Parcel data = Parcel.obtain();
        // The parcel is laid out as an AIDL call: the interface token first, then the callback
        // binder as its argument.
        data.writeInterfaceToken("androidx.core.app.unusedapprestrictions.IUnusedAppRestrictionsBackportService");
        data.writeStrongBinder(callback);
        // Rewinding to position 0 lets the receiver read from the start instead of past the
        // written data.
        data.setDataPosition(0);
        assertTrue(service.transact(1, data, Parcel.obtain(), 0));
        assertSame(callback, received[0].asBinder());
    }
}
