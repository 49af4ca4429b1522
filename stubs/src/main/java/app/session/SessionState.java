// Stand-in for an outside library's link/state-machine internals that app.parcel.ServiceTask (its device-address step) calls; no served package has them under this name.
package app.session;

/** The state of one session: the device address it talks to. */
public class SessionState {
    public volatile String address;
}
