package io.reactivex.rxjava3.internal.util;

import io.reactivex.rxjava3.core.y_2;

/**
 * Wraps signals into objects and unwraps such objects back into signals:
 * {@link #COMPLETE} stands for completion, a {@code k_2} for an error,
 * {@code j_2} and {@code l_2} for an upstream, anything else for a value.
 */
public enum m_2 {

    COMPLETE;

    /**
     * Checks if the given value is a complete notification.
     * @param o the notification object
     * @return true if the notification represents a completion event
     */
    public static boolean f(Object o) {
        // Identity comparison; COMPLETE is the only constant of this enum.
        return o == COMPLETE;
    }

    /**
     * Delivers the notification to the observer as the matching onXXX call.
     * @param o the notification object
     * @param observer the observer to call the event
     * @return true if the notification was a terminal event (i.e., complete or error)
     */
    public static boolean a(y_2 observer, Object o) {
        // Order matters: COMPLETE and k_2 are tested first, so a value that is itself a k_2 is
        // taken as an error. A null value falls through to onNext.
        if (o == COMPLETE) {
            observer.onComplete();
            return true;
        }
        if (o instanceof k_2) {
            observer.onError(((k_2) o).e);
            return true;
        }
        observer.onNext(o);
        return false;
    }

    /**
     * Delivers the notification to the observer as the matching onXXX call,
     * also handing over a wrapped disposable through {@code onSubscribe}.
     * @param o the notification object
     * @param observer the observer to call the event
     * @return true if the notification was a terminal event (i.e., complete or error)
     */
    public static boolean c(y_2 observer, Object o) {
        if (o == COMPLETE) {
            observer.onComplete();
            return true;
        }
        if (o instanceof k_2) {
            observer.onError(((k_2) o).e);
            return true;
        }
        // Only this variant unwraps j_2; in a() a j_2 would reach onNext as a plain value.
        if (o instanceof j_2) {
            observer.onSubscribe(((j_2) o).upstream);
            return false;
        }
        observer.onNext(o);
        return false;
    }

    /**
     * Delivers the notification to the subscriber as the matching onXXX call.
     * @param o the notification object
     * @param observer the subscriber to call the event
     * @return true if the notification was a terminal event (i.e., complete or error)
     */
    public static boolean b(Object o, r30.c_2 observer) {
        if (o == COMPLETE) {
            observer.onComplete();
            return true;
        }
        if (o instanceof k_2) {
            observer.onError(((k_2) o).e);
            return true;
        }
        observer.onNext(o);
        return false;
    }

    /**
     * Delivers the notification to the subscriber as the matching onXXX call,
     * also handing over a wrapped subscription.
     * @param o the notification object
     * @param subscriber the subscriber to call the event
     * @return true if the notification was a terminal event (i.e., complete or error)
     */
    public static boolean d(Object o, r30.c_2 subscriber) {
        if (o == COMPLETE) {
            subscriber.onComplete();
            return true;
        }
        if (o instanceof k_2) {
            subscriber.onError(((k_2) o).e);
            return true;
        }
        // Only this variant unwraps l_2; b() would pass it to onNext.
        if (o instanceof l_2) {
            subscriber.g(((l_2) o).upstream);
            return false;
        }
        subscriber.onNext(o);
        return false;
    }

    /**
     * Returns the error held by an error notification.
     * @param o the notification object, which must be an error notification
     * @return the Throwable delivered by the notification
     */
    public static Throwable e(Object o) {
        // Throws ClassCastException for any object that is not a k_2, so check the type first.
        return ((k_2) o).e;
    }

    @Override
    public final String toString() {
        return "NotificationLite.Complete";
    }
}
