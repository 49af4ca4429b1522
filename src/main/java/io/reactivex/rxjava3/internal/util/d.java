package io.reactivex.rxjava3.internal.util;

import java.util.concurrent.CountDownLatch;

/**
 * A latch that counts down on either signal and keeps the error passed to {@code accept}.
 */
public final class d
extends CountDownLatch
implements jv.g, jv.a_2 {

    public Throwable a;

    public d(int count) {
        super(count);
    }

    @Override
    public final void accept(Object t) {
        // Stored before countDown, so a thread returning from await sees this error.
        a = (Throwable) t;
        countDown();
    }

    @Override
    public final void run() {
        countDown();
    }
}
