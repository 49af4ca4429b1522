package rx.subscription;

/**
 * A Subscription that keeps track of a cancel flag.
 */
public final class CancellableSubscription extends EmptySubscription {

    /**
     * Volatile so that a cancel on one thread is seen by isDisposed on another. Both cancel and
     * dispose set it.
     */
    public volatile boolean cancelled;

    @Override
    public void dispose() {
        cancelled = true;
    }

    @Override
    public boolean isDisposed() {
        return cancelled;
    }

    @Override
    public void cancel() {
        cancelled = true;
    }
}
