package io.reactivex.rxjava3.internal.util;

import io.reactivex.rxjava3.core.g0_2;
import io.reactivex.rxjava3.core.y_2;

import java.util.concurrent.atomic.AtomicReference;

/**
 * An atomic Throwable container that can be terminated once and then
 * delivers its contents to a consumer.
 */
public final class c_2
extends AtomicReference<Throwable> {

    private static final long serialVersionUID = 3949248817947090603L;

    /**
     * Adds the throwable to this container.
     * @param t the throwable instance
     * @return {@code true} if it was added; otherwise it is passed to {@code y10.e.n} and {@code false} is returned
     */
    public final boolean a(Throwable t) {
        // When h.a refuses the throwable it still goes to y10.e.n, so the error is not dropped;
        // false tells the caller it was not stored.
        if (h.a(this, t)) {
            return true;
        }
        y10.e.n(t);
        return false;
    }

    /**
     * Terminates this container and passes any contained error, other than the
     * terminal marker, to {@code y10.e.n}.
     */
    public final void b() {
        Throwable ex = h.d(this);
        if (ex != null && ex != h.a) {
            y10.e.n(ex);
        }
    }

    /**
     * Terminates this container and calls {@code onComplete()} if it was empty, or
     * {@code onError()} with the contained error unless it was already terminated.
     * @param observer the target to signal
     */
    public final void c(io.reactivex.rxjava3.core.d observer) {
        // A second call finds the terminal marker and signals nothing, so the observer gets at
        // most one terminal call from this container.
        Throwable ex = h.d(this);
        if (ex == null) {
            observer.onComplete();
        } else if (ex != h.a) {
            observer.onError(ex);
        }
    }

    /**
     * Terminates this container and calls {@code onComplete()} if it was empty, or
     * {@code onError()} with the contained error unless it was already terminated.
     * @param observer the target to signal
     */
    public final void d(y_2 observer) {
        Throwable ex = h.d(this);
        if (ex == null) {
            observer.onComplete();
        } else if (ex != h.a) {
            observer.onError(ex);
        }
    }

    /**
     * Terminates this container and calls {@code onError()} with the contained error,
     * if any and unless it was already terminated.
     * @param observer the target to signal
     */
    public final void e(g0_2 observer) {
        // Unlike the other variants, an empty container sends nothing here; this target only ever
        // receives onError.
        Throwable ex = h.d(this);
        if (ex != null && ex != h.a) {
            observer.onError(ex);
        }
    }

    /**
     * Terminates this container and calls {@code onComplete()} if it was empty, or
     * {@code onError()} with the contained error unless it was already terminated.
     * @param observer the target to signal
     */
    public final void f(r30.c_2 observer) {
        Throwable ex = h.d(this);
        if (ex == null) {
            observer.onComplete();
        } else if (ex != h.a) {
            observer.onError(ex);
        }
    }
}
