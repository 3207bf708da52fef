package com.google.android.gms.common.api;

/** Stand-in for Play services' call status; k is the internal-error status. */
public final class Status {
    public static final Status k = new Status(8);
    public final int statusCode;

    /**
     * Only the status code is kept, unlike Play services' Status, which also carries a status
     * message and a resolution intent.
     */
    public Status(int statusCode) {
        this.statusCode = statusCode;
    }
}
