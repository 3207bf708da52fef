/*
 * status must not be null, since its statusCode builds the message, such as "Status code 8".
 */
package unnamed;

import com.google.android.gms.common.api.Status;

/**
 * A failed Play services call, with its status.
 */
public class StatusException extends Exception {
    public final Status status;

    public StatusException(Status status) {
        super("Status code " + status.statusCode);
        this.status = status;
    }
}
