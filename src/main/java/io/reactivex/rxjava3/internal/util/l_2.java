package io.reactivex.rxjava3.internal.util;

import java.io.Serializable;

/**
 * Wraps an upstream subscription so it can be passed along as a notification value.
 */
public final class l_2
implements Serializable {

    private static final long serialVersionUID = -1322257508628817540L;

    /**
     * Package-private so m_2 can unwrap it and pass it to the subscriber's g.
     */
    final org.reactivestreams.Subscription upstream;

    public l_2(org.reactivestreams.Subscription upstream) {
        this.upstream = upstream;
    }

    @Override
    public final String toString() {
        return "NotificationLite.Subscription[" + upstream + "]";
    }
}
