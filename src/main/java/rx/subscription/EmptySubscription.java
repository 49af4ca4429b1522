package rx.subscription;

/**
 * A subscription and disposable that does nothing and holds no values.
 */
public abstract class EmptySubscription implements io.reactivex.rxjava3.operators.d, io.reactivex.rxjava3.operators.b {

    @Override
    public void cancel() {
        // deliberately no op
    }

    @Override
    public void dispose() {
        // deliberately no op
    }

    @Override
    public boolean isDisposed() {
        // Never reports disposed, and dispose and cancel do nothing, so subclasses must track
        // their own flag.
        return false;
    }

    @Override
    public final void b(long n) {
        // deliberately no op
    }

    @Override
    public final int c(int mode) {
        // Returns 2 when that mode is requested, otherwise 0.
        return mode & 2;
    }

    @Override
    public final Object poll() {
        return null;
    }

    @Override
    public final boolean isEmpty() {
        return true;
    }

    @Override
    public final void clear() {
        // deliberately no op
    }

    @Override
    public final boolean offer(Object value) {
        // Never holds values: poll always gives null, isEmpty is always true, and adding a value
        // throws.
        throw new UnsupportedOperationException("Should not be called!");
    }
}
