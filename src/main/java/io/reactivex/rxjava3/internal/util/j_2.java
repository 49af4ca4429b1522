package io.reactivex.rxjava3.internal.util;

import java.io.Serializable;

/**
 * Wraps an upstream disposable so it can be passed along as a notification value.
 */
public final class j_2
implements Serializable {

    private static final long serialVersionUID = -7482590109178395495L;

    /**
     * Package-private so m_2 can unwrap it and pass it to onSubscribe.
     */
    final gv.c_2 upstream;

    public j_2(gv.c_2 upstream) {
        this.upstream = upstream;
    }

    @Override
    public final String toString() {
        return "NotificationLite.Disposable[" + upstream + "]";
    }
}
