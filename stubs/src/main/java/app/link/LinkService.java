// Stand-in for an outside library's link/state-machine internals that app.parcel.ServiceTask (its device-address step) calls; no served package has them under this name.
package app.link;

/** The link service: its manager holds the registry of connected clients. */
public class LinkService {
    public static class Manager {
        public final ClientRegistry registry = new ClientRegistry();
    }

    public final Manager manager = new Manager();
}
