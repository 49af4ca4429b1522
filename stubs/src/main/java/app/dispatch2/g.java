// Stand-in for the Google services settings cache (Gservices internals) that DispatchCallback (lookupValue) uses; no served package has it under this name.
package app.dispatch2;

import android.net.Uri;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class g {
    /** The settings provider queried (a placeholder address: no such provider is installed here, so queries find nothing). */
    public static final Uri a = Uri.parse("content://app.dispatch2.settings");
    public static final AtomicBoolean d = new AtomicBoolean(false);
    public static HashMap<Object, Object> e;
    public static final HashMap<Object, Object> f = new HashMap<>();
    public static final HashMap<Object, Object> g = new HashMap<>();
    public static final HashMap<Object, Object> h = new HashMap<>();
    public static final HashMap<Object, Object> i = new HashMap<>();
    public static Object j = new Object();

    private g() {}
}
