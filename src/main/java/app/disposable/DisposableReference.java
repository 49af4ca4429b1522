/*
 * Disposable that holds another Disposable in an atomic reference and delegates both the disposed
 * check and disposal to DisposableUtils.
 */
package app.disposable;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.atomic.AtomicReference;

public final class DisposableReference extends AtomicReference implements Disposable
{
    private static final long serialVersionUID = -754898800686245608L;

    @Override
    public final boolean isDisposed()
    {
        return DisposableUtils.isDisposed((Disposable)get());
    }

    @Override
    public final void dispose() {
        DisposableUtils.dispose(this);
    }

    public DisposableReference(DisposableReference disposable) {
        // The initial value is stored with lazySet, an ordered write without a full fence.
        lazySet(disposable);
    }

    public DisposableReference() {}
}
