/*
 * Wraps a Cancellable as a Disposable whose cancellation runs at most once, even when dispose is
 * called from several threads. It counts as disposed once its reference is null.
 */
package app.disposable;

import io.reactivex.rxjava3.disposables.Disposable;
import app.rxerrors.ErrorUtils;
import app.rxfunctions.Cancellable;
import app.rxplugins.ErrorHooks;

import java.util.concurrent.atomic.AtomicReference;

public final class CancellableHolder extends AtomicReference<Object> implements Disposable {
    public CancellableHolder(Object currentCancellable) {
        super(currentCancellable);
    }

    private static final long serialVersionUID = 5718521705281392066L;

    @Override
    public final void dispose() {
        if (this.get() != null) {
            // getAndSet hands the cancellable to only one caller. A throwable that throwIfFatal
            // does not rethrow goes to ErrorHooks.onError instead of escaping dispose.
            Cancellable cancellable = (Cancellable)this.getAndSet(null);
            if (cancellable != null) {
                try {
                    cancellable.cancel();
                }
                catch (Throwable e) {
                    ErrorUtils.throwIfFatal(e);
                    ErrorHooks.onError(e);
                }
            }
        }
    }

    @Override
    public final boolean isDisposed() {
        return this.get() == null;
    }
}
