// Stand-in for an outside library's link/state-machine internals that app.parcel.ServiceTask (its device-address step) calls; no served package has them under this name.
package app.machine;

import android.os.Handler;
import android.os.Looper;

/** The handler a state machine's messages are queued on. */
public class MachineHandler extends Handler {
    public MachineHandler(Looper looper) {
        super(looper);
    }
}
