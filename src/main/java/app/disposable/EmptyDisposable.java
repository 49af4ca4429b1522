/*
 * Provides a disposable that doubles as an always-empty fusable queue. It also offers helpers that
 * pass it to onSubscribe and then signal completion or an error at once, since observers expect
 * onSubscribe before any other signal.
 */
package app.disposable;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.operators.QueueDisposable;

public enum EmptyDisposable implements QueueDisposable {
    /**
     * INSTANCE reports itself disposed and NEVER does not. dispose does nothing on either, so
     * neither state ever changes.
     */
    INSTANCE,
    NEVER;
    
    public static void completeSubscriber(final Observer observer) {
        observer.onSubscribe(EmptyDisposable.INSTANCE);
        observer.onComplete();
    }
    
    public static void errorSubscriber(final Throwable t, final Observer observer) {
        observer.onSubscribe(EmptyDisposable.INSTANCE);
        observer.onError(t);
    }
    
    public static void errorObserver(final Throwable t, final SingleObserver o) {
        o.onSubscribe(EmptyDisposable.INSTANCE);
        o.onError(t);
    }
    
    @Override
    public final int requestFusion(final int n) {
        // Grants mode 2 only when it is requested.
        return n & 2;
    }
    
    @Override
    public final void clear() {
    }
    
    @Override
    public final void dispose() {
    }
    
    @Override
    public final boolean isDisposed() {
        return this == EmptyDisposable.INSTANCE;
    }
    
    @Override
    public final boolean isEmpty() {
        return true;
    }
    
    @Override
    public final boolean offer(final Object o) {
        // The queue is always empty and accepts no items.
        throw new UnsupportedOperationException("Should not be called!");
    }
    
    @Override
    public final Object poll() {
        // Null means no item, matching isEmpty always returning true.
        return null;
    }
}
