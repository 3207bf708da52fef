package unnamed;

import android.os.IInterface;

/**
 * The callback of the unused-app-restrictions backport service, told the answer.
 */
public interface UnusedAppRestrictionsCallback extends IInterface {
}
