// Stand-in for Firebase/Play measurement internals that app.parcel.ServiceTask (kinds 0 to 6) calls; no served package has them under this name.
package app.parcel;

import java.util.List;

/** Runs measurement tasks on its worker; pendingTasks wait for flush. */
public class TaskScheduler {
    /** The worker thread check. */
    public static class Worker {
        public void checkThread() {
        }
    }

    private final Worker worker = new Worker();
    public List<Runnable> pendingTasks;
    private boolean started;

    public void ensureStarted() {
        started = true;
    }

    public Worker worker() {
        return worker;
    }

    /** Runs every pending task in order, then empties the list. */
    public void flush() {
        if (!started || pendingTasks == null) {
            return;
        }
        List<Runnable> tasks = pendingTasks;
        pendingTasks = null;
        for (Runnable task : tasks) {
            task.run();
        }
    }
}
