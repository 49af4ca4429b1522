// Stand-in for an outside library's object server that app.parcel.ServiceTask (kind 25) serves a connection for; no served package has it under this name.
package app.remote;

import java.security.SecureRandom;

/** Hands its payload to a peer that proves it knows the secret. */
public class RemoteObjectServer {
    /** Warnings of the server go to Android's log. */
    public static class Log {
        public void warn(String message, Throwable cause) {
            android.util.Log.w("RemoteObjectServer", message, cause);
        }
    }

    public static final SecureRandom random = new SecureRandom();
    public static final Log log = new Log();
    public final byte[] secret;
    public final Object payload;

    public RemoteObjectServer(byte[] secret, Object payload) {
        this.secret = secret;
        this.payload = payload;
    }
}
