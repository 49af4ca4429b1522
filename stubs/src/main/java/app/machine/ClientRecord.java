// Stand-in for an outside library's link/state-machine internals that app.parcel.ServiceTask (its device-address step) calls; no served package has them under this name.
package app.machine;

/** One client with its state machine. */
public class ClientRecord {
    public final com.permissionx.guolindev.request.p_2 machine;

    public ClientRecord(com.permissionx.guolindev.request.p_2 machine) {
        this.machine = machine;
    }
}
