// Stand-in for an outside library's link/state-machine internals that app.parcel.ServiceTask (its device-address step) calls; no served package has them under this name.
package app.link;

import java.util.HashMap;
import java.util.Map;

/** The registered clients (app.machine.ClientRecord values) by key. */
public class ClientRegistry {
    public final Map clients = new HashMap();
}
