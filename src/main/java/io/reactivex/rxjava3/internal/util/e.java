package io.reactivex.rxjava3.internal.util;

import io.reactivex.rxjava3.core.g0_2;
import io.reactivex.rxjava3.core.o_2;
import io.reactivex.rxjava3.core.y_2;

/**
 * A stateless empty consumer that reports itself as disposed all the time,
 * cancels or disposes whatever it is subscribed with, sends errors to
 * {@code y10.e.n} and silently swallows any other call.
 */
public enum e
implements io.reactivex.rxjava3.core.l_2, y_2,
        o_2, g0_2, io.reactivex.rxjava3.core.d,
        org.reactivestreams.Subscription, gv.c_2 {
    /** The singleton instance. */
    INSTANCE;

    @Override
    public final boolean isDisposed() {
        // Always true, so anything that checks this before signalling treats the consumer as
        // finished.
        return true;
    }

    @Override
    public final void dispose() {
        // deliberately no-op
    }

    @Override
    public final void b(long n) {
        // deliberately no-op
    }

    @Override
    public final void cancel() {
        // deliberately no-op
    }

    @Override
    public final void onError(Throwable e) {
        y10.e.n(e);
    }

    @Override
    public final void onComplete() {
        // deliberately no-op
    }

    @Override
    public final void g(org.reactivestreams.Subscription s) {
        // Any upstream handed to this consumer is stopped at once, as onSubscribe does for
        // disposables.
        s.cancel();
    }

    @Override
    public final void onSuccess(Object value) {
        // deliberately no-op
    }

    @Override
    public final void onSubscribe(gv.c_2 d) {
        d.dispose();
    }

    @Override
    public final void onNext(Object t) {
        // deliberately no-op
    }
}
