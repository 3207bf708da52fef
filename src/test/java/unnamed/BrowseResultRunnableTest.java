/*
 * Checks under Robolectric, with a plain Application, that running a BrowseResultRunnable for the
 * parent id "root" leaves one subscription in the ConnectionRecord that the service holds under
 * the connection's binder, when performLoadChildren answers true.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Binder;
import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BrowseResultRunnableTest {

    @Test
    public void subscribingWhenTheChildrenAreSentKeepsTheSubscription() {
        // onGetRoot and onLoadChildren do nothing here, so only performLoadChildren's true answer
        // varies the run.
        ServiceEntry service = new ServiceEntry() {
            @Override
            public boolean performLoadChildren() {
                return true;
            }

            @Override
            public BrowserRoot onGetRoot(String clientPackageName, int clientUid, Bundle rootHints) {
                return null;
            }

            @Override
            public void onLoadChildren(String parentId, Result<List<MediaBrowserCompat.MediaItem>> result) {
            }
        };
        ServiceHolder connection = new ServiceHolder(service);
        connection.binder = new Binder();
        ConnectionRecord record = new ConnectionRecord("com.example.player");
        // The record is filed under the same binder that connection carries, so the run can reach
        // it through connection.
        service.connections.put(connection.binder, record);
        // The first holder is a fresh one over the same service, distinct from connection; only
        // connection's binder is registered in service.connections.
        new BrowseResultRunnable(new ServiceHolder(service), connection, "root", new Binder(), null).run();
        // Exactly one entry under "root" shows the subscription was added once and kept after the
        // run.
        assertEquals(1, record.subscriptions.get("root").size());
    }
}
