// Stand-in for Play services cloud-messaging IPC internals that app.parcel.ServiceTask (kind 28 and the timeouts) calls; no served package has them under this name.
package com.google.android.gms.cloudmessaging;

/** A failed IPC request. */
public class zzt extends Exception {
    public zzt(String message, Throwable cause) {
        super(message, cause);
    }
}
