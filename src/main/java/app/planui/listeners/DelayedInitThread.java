package app.planui.listeners;

import com.dradanor.orunningplus.function.firmware.DispatchRunnable;
import com.dradanor.orunningplus.function.plan.InitializeRunningActivity;
import com.dradanor.orunningplus.utils.SharedPrefsUtils;
import event.EventMessage;

/**
 * Worker thread that runs a one-shot action after a 2-second delay:
 *
 *   0     — post an "event_initialize" event and store the "initialize_plan" flag,
 *           then finish() the activity.
 *   other — run a DispatchRunnable on the activity's UI thread.
 */
public final class DelayedInitThread extends Thread {
    public final InitializeRunningActivity activity;
    public final int action;

    public DelayedInitThread(InitializeRunningActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void run() {
        // Only 0 takes this path; every other value, negative ones included, runs the dispatch
        // branch below.
        if (action == 0) {
            // No Runnable target is given to this thread, so super.run() returns without doing
            // anything.
            super.run();
            try {
                Thread.sleep(2000L);
            } catch (InterruptedException e) {
                // An interrupt during the wait rethrows InterruptedException unchecked and ends
                // the thread, so nothing after the sleep runs.
                throw sneakyThrow(e);
            }
            EventMessage message = new EventMessage();
            message.type = "event_initialize";
            app.callbacks.EventBus.getDefault().post(message);
            SharedPrefsUtils.putValue(Boolean.TRUE, "initialize_plan");
            activity.finish();
            return;
        }
        super.run();
        try {
            Thread.sleep(2000L);
        } catch (InterruptedException e) {
            throw sneakyThrow(e);
        }
        activity.runOnUiThread(new DispatchRunnable(activity, 18));
    }

    /** Rethrows a checked exception unwrapped. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
