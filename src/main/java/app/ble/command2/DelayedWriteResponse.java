/*
 * Reacts to a write result according to its mode. Modes 0 and 1 schedule a ClockFaceTimerTask,
 * built from this response and a number, on a new Timer. Any other mode calls unKnowCpu on the
 * object held in the context's e_2 field.
 */
package app.ble.command2;

import com.dradanor.orunningplus.function.main.clockface.ClockFaceTimerTask;
import com.veepoo.protocol.listener.base.IBleWriteResponse;
import com.veepoo.protocol.listener.oad.OnFindOadDeviceListener;

import java.util.Timer;

public final class DelayedWriteResponse implements IBleWriteResponse {
    public final com.huawei.location.lite.common.chain.e context;
    public final int mode;

    public DelayedWriteResponse(com.huawei.location.lite.common.chain.e context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final void onResponse(int code) {
        switch (mode) {
            case 0:
                // Mode 0 schedules its task only when the code is 0, after 6 s. Mode 1 schedules
                // its task after 3 s whatever the code.
                if (code == 0) {
                    // Each call makes its own Timer, so a response delivered twice schedules two
                    // tasks.
                    Timer timer = new Timer();
                    ClockFaceTimerTask task = new ClockFaceTimerTask(this, 11);
                    timer.schedule(task, 6000L);
                }
                return;
            case 1: {
                Timer timer = new Timer();
                ClockFaceTimerTask task = new ClockFaceTimerTask(this, 12);
                timer.schedule(task, 3000L);
                return;
            }
            // The cast throws ClassCastException if e_2 holds anything other than an
            // OnFindOadDeviceListener.
            default:
                ((OnFindOadDeviceListener) context.e_2).unKnowCpu();
                return;
        }
    }
}
