/*
 * Static helpers that share no state: a SHA-256 digest, a membership test over an iterator, a
 * mapping from storage-type ordinals to PropertyType, a fixed table of conversion prices between
 * pairs of numeric and other classes, and a blocking way to consume an Observable. The reactive
 * path runs in one direction: subscribeCallbacks checks its three callbacks, packs them into a
 * single observer and passes it to blockingConsume. blockingConsume then runs the whole
 * subscription on the calling thread by draining a queue that the source fills. The other methods
 * do not call one another, and because every member is static the abstract class is used only
 * through its type name.
 */
package app.util4;

import app.action.OnCompleteAction;
import app.chart.ChartListener;
import app.schema.PropertyType;
import app.util.ObjectHelper;

import com.google.common.collect.p_2;

import freemarker.ext.beans.b1_2;
import freemarker.ext.beans.c1_2;
import freemarker.ext.beans.d1_2;
import freemarker.ext.beans.e1_2;
import freemarker.ext.beans.f1_2;
import freemarker.ext.beans.g1_2;
import freemarker.ext.beans.h1_2;
import freemarker.ext.beans.j1_2;
import freemarker.ext.beans.k1_2;
import freemarker.ext.beans.l1_2;
import freemarker.ext.beans.n1_2;
import freemarker.ext.beans.o1;
import freemarker.ext.beans.p1_2;
import freemarker.ext.beans.r1_2;
import freemarker.ext.beans.s1_2;
import freemarker.ext.beans.t1_2;
import freemarker.ext.beans.u0_2;
import freemarker.ext.beans.v0_2;
import freemarker.ext.beans.w1_2;
import freemarker.ext.beans.x0_2;
import freemarker.ext.beans.y0_2;
import freemarker.ext.beans.z0_2;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.observers.f;
import io.reactivex.internal.util.n_2;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.concurrent.LinkedBlockingQueue;

public abstract class CommonUtils {

    /**
     * Returns the 32-byte SHA-256 digest of the whole array. When the runtime has no SHA-256
     * provider, the stack trace is printed and null is returned instead of an exception, so
     * callers must check the result for null before using it.
     */
    public static byte[] sha256(byte[] bytesOfMessage) {
        try {
            MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
            // A fresh instance from getInstance holds no pending input, so this reset does not
            // change the result here; it would only matter if the digest object were kept and
            // reused.
            sha256.reset();
            return sha256.digest(bytesOfMessage);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Linear search through the iterator held in the collection's field a, returning true at the
     * first match and false once it is exhausted, so an empty iterator gives false. The search
     * calls next on that iterator, so the elements it passed are consumed from it.
     */
    public static boolean contains(p_2 collection, Object o) {
        Iterator it = collection.a;
        // A null target is matched by identity so that equals is never called on null. A non-null
        // target calls o.equals on each element, so the target's own equals method decides what
        // counts as a match.
        if (o==null) {
            while (it.hasNext())
                if (it.next()==null)
                    return true;
        } else {
            while (it.hasNext())
                if (o.equals(it.next()))
                    return true;
        }
        return false;
    }

    /**
     * Chooses by the enum constant's ordinal rather than by its name, so the result follows the
     * declaration order of the storage-type enum: inserting or moving a constant there shifts
     * every case after it. Ordinals 8 and 9 both give OBJECT, so the mapping cannot be reversed.
     */
    public static PropertyType toStorageType(io.realm.kotlin.internal.interop.p_2 storageType) {
        switch (storageType.ordinal()) {
            case 0:
                return PropertyType.INT;
            case 1:
                return PropertyType.BOOL;
            case 2:
                return PropertyType.STRING;
            case 3:
                return PropertyType.BINARY;
            case 4:
                return PropertyType.ANY;
            case 5:
                return PropertyType.TIMESTAMP;
            case 6:
                return PropertyType.FLOAT;
            case 7:
                return PropertyType.DOUBLE;
            case 8:
                return PropertyType.OBJECT;
            case 9:
                return PropertyType.OBJECT;
            case 10:
                return PropertyType.DECIMAL128;
            case 11:
                return PropertyType.OBJECT_ID;
            case 12:
                return PropertyType.UUID;
            // An ordinal above 12 has no fallback value and throws IllegalStateException, whose
            // message includes the storage type's string form.
            default:
                throw new IllegalStateException(("Unknown storage type: " + storageType).toString());
        }
    }

    // Conversion price between two numeric classes; Integer.MAX_VALUE means no conversion.
    public static int conversionPriority(Class to, Class from) {

        // Arguments come target first, then source: conversionPriority(BigDecimal.class,
        // Integer.class) prices Integer to BigDecimal and returns 41003. Identical classes cost 0,
        // and two nulls also land here and cost 0. Some distinct pairs cost 0 too, such as Integer
        // to o1, Long to s1_2 and Double to d1_2, so a zero alone does not show that the classes
        // are equal.
        if (from == to) {
            return 0;
        }
        else if (from == Integer.class) {

            // In every finite nonzero price from an Integer source, the last digit is 3. Long
            // prices end in 4, BigInteger in 5, Float in 6, Double in 7, BigDecimal in 8, Byte in
            // 1 and Short in 2. As a result, prices from two different sources are never equal
            // unless both are 0 or Integer.MAX_VALUE.
            if (to == n1_2.class) {
                return 31003;
            } else if (to == BigDecimal.class) {
                return 41003;
            } else if (to == Long.class) {
                return Integer.MAX_VALUE;
            } else if (to == Double.class) {
                return Integer.MAX_VALUE;
            } else if (to == Float.class) {
                return Integer.MAX_VALUE;
            } else if (to == Byte.class) {
                return 10003;
            } else if (to == BigInteger.class) {
                return Integer.MAX_VALUE;
            } else if (to == s1_2.class) {
                return 21003;
            } else if (to == d1_2.class) {
                return Integer.MAX_VALUE;
            } else if (to == f1_2.class) {
                return 22003;
            } else if (to == e1_2.class) {
                return 22003;
            } else if (to == g1_2.class) {
                return Integer.MAX_VALUE;
            } else if (to == o1.class) {
                return 0;
            } else if (to == c1_2.class) {
                return 22003;
            } else if (to == r1_2.class) {
                return 21003;
            } else if (to == Short.class) {
                return 10003;
            } else if (to == t1_2.class) {
                return 21003;
            } else if (to == w1_2.class) {
                return 10003;
            } else if (to == k1_2.class) {
                return 21003;
            } else if (to == j1_2.class) {
                return 21003;
            } else if (to == l1_2.class) {
                return 21003;
            } else if (to == y0_2.class) {
                return 16003;
            } else if (to == z0_2.class) {
                return Integer.MAX_VALUE;
            } else if (to == v0_2.class) {
                return Integer.MAX_VALUE;
            } else if (to == x0_2.class) {
                return Integer.MAX_VALUE;
            } else if (to == u0_2.class) {
                return 16003;
            } else if (to == p1_2.class) {
                return 0;
            } else if (to == h1_2.class) {
                return 22003;
            } else if (to == b1_2.class) {
                return 16003;
            }
            // A target that this Integer chain does not test, such as String, falls through to
            // Integer.MAX_VALUE, the no-conversion marker.
            return Integer.MAX_VALUE;

        } else if (from == Long.class) {

            // Long source: Integer, Byte, Short, w1_2, o1 and p1_2 cost 10004, the lowest nonzero
            // Long price, and s1_2, r1_2 and t1_2 cost 0. BigDecimal is the highest at 41004.
            if (to == Integer.class) {
                return 10004;
            } else if (to == n1_2.class) {
                return 31004;
            } else if (to == BigDecimal.class) {
                return 41004;
            } else if (to == Double.class) {
                return Integer.MAX_VALUE;
            } else if (to == Float.class) {
                return Integer.MAX_VALUE;
            } else if (to == Byte.class) {
                return 10004;
            } else if (to == BigInteger.class) {
                return Integer.MAX_VALUE;
            } else if (to == s1_2.class) {
                return 0;
            } else if (to == d1_2.class) {
                return Integer.MAX_VALUE;
            } else if (to == f1_2.class) {
                return 21004;
            } else if (to == e1_2.class) {
                return 21004;
            } else if (to == g1_2.class) {
                return 21004;
            } else if (to == o1.class) {
                return 10004;
            } else if (to == c1_2.class) {
                return 21004;
            } else if (to == r1_2.class) {
                return 0;
            } else if (to == Short.class) {
                return 10004;
            } else if (to == t1_2.class) {
                return 0;
            } else if (to == w1_2.class) {
                return 10004;
            } else if (to == k1_2.class) {
                return 21004;
            } else if (to == j1_2.class) {
                return 21004;
            } else if (to == l1_2.class) {
                return 21004;
            } else if (to == y0_2.class) {
                return 15004;
            } else if (to == z0_2.class) {
                return 15004;
            } else if (to == v0_2.class) {
                return Integer.MAX_VALUE;
            } else if (to == x0_2.class) {
                return Integer.MAX_VALUE;
            } else if (to == u0_2.class) {
                return 15004;
            } else if (to == p1_2.class) {
                return 10004;
            } else if (to == h1_2.class) {
                return 21004;
            } else if (to == b1_2.class) {
                return 15004;
            }
            return Integer.MAX_VALUE;

        } else if (from == Double.class) {

            // Double source: Float, k1_2, j1_2 and l1_2 are the cheapest nonzero targets at 10007,
            // and Long and z0_2 cost 30007. n1_2 and BigDecimal are the highest at 32007, and
            // BigInteger alone is unreachable.
            if (to == Integer.class) {
                return 20007;
            } else if (to == n1_2.class) {
                return 32007;
            } else if (to == BigDecimal.class) {
                return 32007;
            } else if (to == Long.class) {
                return 30007;
            } else if (to == Float.class) {
                return 10007;
            } else if (to == Byte.class) {
                return 20007;
            } else if (to == BigInteger.class) {
                return Integer.MAX_VALUE;
            } else if (to == s1_2.class) {
                return 21007;
            } else if (to == d1_2.class) {
                return 0;
            } else if (to == f1_2.class) {
                return 0;
            } else if (to == e1_2.class) {
                return 0;
            } else if (to == g1_2.class) {
                return 0;
            } else if (to == o1.class) {
                return 20007;
            } else if (to == c1_2.class) {
                return 0;
            } else if (to == r1_2.class) {
                return 21007;
            } else if (to == Short.class) {
                return 20007;
            } else if (to == t1_2.class) {
                return 21007;
            } else if (to == w1_2.class) {
                return 20007;
            } else if (to == k1_2.class) {
                return 10007;
            } else if (to == j1_2.class) {
                return 10007;
            } else if (to == l1_2.class) {
                return 10007;
            } else if (to == y0_2.class) {
                return 20007;
            } else if (to == z0_2.class) {
                return 30007;
            } else if (to == v0_2.class) {
                return 20007;
            } else if (to == x0_2.class) {
                return 20007;
            } else if (to == u0_2.class) {
                return 20007;
            } else if (to == p1_2.class) {
                return 20007;
            } else if (to == h1_2.class) {
                return 0;
            } else if (to == b1_2.class) {
                return 20007;
            }
            return Integer.MAX_VALUE;

        } else if (from == Float.class) {

            // Float source: k1_2, j1_2 and l1_2 cost 0, Byte, Short and w1_2 cost 20006, and Long,
            // g1_2, z0_2 and v0_2 are the highest at 40006. Double and BigInteger give
            // Integer.MAX_VALUE.
            if (to == Integer.class) {
                return 30006;
            } else if (to == n1_2.class) {
                return 33006;
            } else if (to == BigDecimal.class) {
                return 33006;
            } else if (to == Long.class) {
                return 40006;
            } else if (to == Double.class) {
                return Integer.MAX_VALUE;
            } else if (to == Byte.class) {
                return 20006;
            } else if (to == BigInteger.class) {
                return Integer.MAX_VALUE;
            } else if (to == s1_2.class) {
                return 30006;
            } else if (to == d1_2.class) {
                return 30006;
            } else if (to == f1_2.class) {
                return 23006;
            } else if (to == e1_2.class) {
                return 30006;
            } else if (to == g1_2.class) {
                return 40006;
            } else if (to == o1.class) {
                return 24006;
            } else if (to == c1_2.class) {
                return 23006;
            } else if (to == r1_2.class) {
                return 24006;
            } else if (to == Short.class) {
                return 20006;
            } else if (to == t1_2.class) {
                return 24006;
            } else if (to == w1_2.class) {
                return 20006;
            } else if (to == k1_2.class) {
                return 0;
            } else if (to == j1_2.class) {
                return 0;
            } else if (to == l1_2.class) {
                return 0;
            } else if (to == y0_2.class) {
                return 30006;
            } else if (to == z0_2.class) {
                return 40006;
            } else if (to == v0_2.class) {
                return 40006;
            } else if (to == x0_2.class) {
                return 24006;
            } else if (to == u0_2.class) {
                return 24006;
            } else if (to == p1_2.class) {
                return 24006;
            } else if (to == h1_2.class) {
                return 23006;
            } else if (to == b1_2.class) {
                return 24006;
            }
            return Integer.MAX_VALUE;

        } else if (from == Byte.class) {

            // Byte source: only n1_2, BigDecimal, o1, c1_2, r1_2, w1_2, j1_2 and u0_2 have finite
            // prices, ranging from 18001 for u0_2 to 45001 for BigDecimal. Every other target
            // gives Integer.MAX_VALUE, including p1_2, h1_2 and b1_2, which this chain never
            // tests.
            if (to == Integer.class) {
                return Integer.MAX_VALUE;
            } else if (to == n1_2.class) {
                return 35001;
            } else if (to == BigDecimal.class) {
                return 45001;
            } else if (to == Long.class) {
                return Integer.MAX_VALUE;
            } else if (to == Double.class) {
                return Integer.MAX_VALUE;
            } else if (to == Float.class) {
                return Integer.MAX_VALUE;
            } else if (to == BigInteger.class) {
                return Integer.MAX_VALUE;
            } else if (to == s1_2.class) {
                return Integer.MAX_VALUE;
            } else if (to == d1_2.class) {
                return Integer.MAX_VALUE;
            } else if (to == f1_2.class) {
                return Integer.MAX_VALUE;
            } else if (to == e1_2.class) {
                return Integer.MAX_VALUE;
            } else if (to == g1_2.class) {
                return Integer.MAX_VALUE;
            } else if (to == o1.class) {
                return 22001;
            } else if (to == c1_2.class) {
                return 25001;
            } else if (to == r1_2.class) {
                return 23001;
            } else if (to == Short.class) {
                return Integer.MAX_VALUE;
            } else if (to == t1_2.class) {
                return Integer.MAX_VALUE;
            } else if (to == w1_2.class) {
                return 21001;
            } else if (to == k1_2.class) {
                return Integer.MAX_VALUE;
            } else if (to == j1_2.class) {
                return 23001;
            } else if (to == l1_2.class) {
                return Integer.MAX_VALUE;
            } else if (to == y0_2.class) {
                return Integer.MAX_VALUE;
            } else if (to == z0_2.class) {
                return Integer.MAX_VALUE;
            } else if (to == v0_2.class) {
                return Integer.MAX_VALUE;
            } else if (to == x0_2.class) {
                return Integer.MAX_VALUE;
            } else if (to == u0_2.class) {
                return 18001;
            }
            return Integer.MAX_VALUE;

        } else if (from == Short.class) {

            // Short source: w1_2 costs 0 and Byte costs 10002, while Integer, Long, Double, Float,
            // BigInteger and ten of the short-named targets give Integer.MAX_VALUE. The highest
            // finite price is BigDecimal at 44002.
            if (to == Integer.class) {
                return Integer.MAX_VALUE;
            } else if (to == n1_2.class) {
                return 34002;
            } else if (to == BigDecimal.class) {
                return 44002;
            } else if (to == Long.class) {
                return Integer.MAX_VALUE;
            } else if (to == Double.class) {
                return Integer.MAX_VALUE;
            } else if (to == Float.class) {
                return Integer.MAX_VALUE;
            } else if (to == Byte.class) {
                return 10002;
            } else if (to == BigInteger.class) {
                return Integer.MAX_VALUE;
            } else if (to == s1_2.class) {
                return Integer.MAX_VALUE;
            } else if (to == d1_2.class) {
                return Integer.MAX_VALUE;
            } else if (to == f1_2.class) {
                return Integer.MAX_VALUE;
            } else if (to == e1_2.class) {
                return Integer.MAX_VALUE;
            } else if (to == g1_2.class) {
                return Integer.MAX_VALUE;
            } else if (to == o1.class) {
                return 21002;
            } else if (to == c1_2.class) {
                return 24002;
            } else if (to == r1_2.class) {
                return 22002;
            } else if (to == t1_2.class) {
                return 22002;
            } else if (to == w1_2.class) {
                return 0;
            } else if (to == k1_2.class) {
                return Integer.MAX_VALUE;
            } else if (to == j1_2.class) {
                return 22002;
            } else if (to == l1_2.class) {
                return 22002;
            } else if (to == y0_2.class) {
                return Integer.MAX_VALUE;
            } else if (to == z0_2.class) {
                return Integer.MAX_VALUE;
            } else if (to == v0_2.class) {
                return Integer.MAX_VALUE;
            } else if (to == x0_2.class) {
                return Integer.MAX_VALUE;
            } else if (to == u0_2.class) {
                return 17002;
            } else if (to == p1_2.class) {
                return 21002;
            } else if (to == h1_2.class) {
                return 24002;
            } else if (to == b1_2.class) {
                return 17002;
            }
            return Integer.MAX_VALUE;

        } else if (from == BigDecimal.class) {

            // BigDecimal source: every target tested here is finite. n1_2 costs 0; BigInteger,
            // y0_2, z0_2, v0_2, x0_2, u0_2 and b1_2 cost 10008; all the rest cost 20008.
            if (to == Integer.class) {
                return 20008;
            } else if (to == n1_2.class) {
                return 0;
            } else if (to == Long.class) {
                return 20008;
            } else if (to == Double.class) {
                return 20008;
            } else if (to == Float.class) {
                return 20008;
            } else if (to == Byte.class) {
                return 20008;
            } else if (to == BigInteger.class) {
                return 10008;
            } else if (to == s1_2.class) {
                return 20008;
            } else if (to == d1_2.class) {
                return 20008;
            } else if (to == f1_2.class) {
                return 20008;
            } else if (to == e1_2.class) {
                return 20008;
            } else if (to == g1_2.class) {
                return 20008;
            } else if (to == o1.class) {
                return 20008;
            } else if (to == c1_2.class) {
                return 20008;
            } else if (to == r1_2.class) {
                return 20008;
            } else if (to == Short.class) {
                return 20008;
            } else if (to == t1_2.class) {
                return 20008;
            } else if (to == w1_2.class) {
                return 20008;
            } else if (to == k1_2.class) {
                return 20008;
            } else if (to == j1_2.class) {
                return 20008;
            } else if (to == l1_2.class) {
                return 20008;
            } else if (to == y0_2.class) {
                return 10008;
            } else if (to == z0_2.class) {
                return 10008;
            } else if (to == v0_2.class) {
                return 10008;
            } else if (to == x0_2.class) {
                return 10008;
            } else if (to == u0_2.class) {
                return 10008;
            } else if (to == p1_2.class) {
                return 20008;
            } else if (to == h1_2.class) {
                return 20008;
            } else if (to == b1_2.class) {
                return 10008;
            }
            return Integer.MAX_VALUE;

        } else if (from == BigInteger.class) {

            // BigInteger source: y0_2, z0_2, v0_2, x0_2, u0_2 and b1_2 cost 0, Double, Float and
            // d1_2 are unreachable, and BigDecimal is the highest at 40005. Unlike the other
            // chains, this one has no return of its own, so an untested target drops to the final
            // return below.
            if (to == Integer.class) {
                return 10005;
            } else if (to == n1_2.class) {
                return 10005;
            } else if (to == BigDecimal.class) {
                return 40005;
            } else if (to == Long.class) {
                return 10005;
            } else if (to == Double.class) {
                return Integer.MAX_VALUE;
            } else if (to == Float.class) {
                return Integer.MAX_VALUE;
            } else if (to == Byte.class) {
                return 10005;
            } else if (to == s1_2.class) {
                return 10005;
            } else if (to == d1_2.class) {
                return Integer.MAX_VALUE;
            } else if (to == f1_2.class) {
                return 21005;
            } else if (to == e1_2.class) {
                return 21005;
            } else if (to == g1_2.class) {
                return 21005;
            } else if (to == o1.class) {
                return 10005;
            } else if (to == c1_2.class) {
                return 21005;
            } else if (to == r1_2.class) {
                return 10005;
            } else if (to == Short.class) {
                return 10005;
            } else if (to == t1_2.class) {
                return 10005;
            } else if (to == w1_2.class) {
                return 10005;
            } else if (to == k1_2.class) {
                return 25005;
            } else if (to == j1_2.class) {
                return 25005;
            } else if (to == l1_2.class) {
                return 25005;
            } else if (to == y0_2.class) {
                return 0;
            } else if (to == z0_2.class) {
                return 0;
            } else if (to == v0_2.class) {
                return 0;
            } else if (to == x0_2.class) {
                return 0;
            } else if (to == u0_2.class) {
                return 0;
            } else if (to == p1_2.class) {
                return 10005;
            } else if (to == h1_2.class) {
                return 21005;
            } else if (to == b1_2.class) {
                return 0;
            }
        }
        // Reached when the source is none of the eight classes tested above, for example String to
        // Integer, or when a BigInteger source meets an untested target.
        return Integer.MAX_VALUE;
    }

    /**
     * All three callbacks are checked before anything subscribes, so a null argument fails at once
     * without touching the source. The callbacks are then bundled with ObjectHelper.FLOW_TASK into
     * one observers.p_2 instance, and the call returns only when the blockingConsume loop ends.
     */
    public static void subscribeCallbacks(Observable that, Consumer onNext, Consumer onError, OnCompleteAction onComplete) {

        ObjectHelper.requireNonNull(onNext, "onNext is null");
        ObjectHelper.requireNonNull(onError, "onError is null");
        ObjectHelper.requireNonNull(onComplete, "onComplete is null");

        blockingConsume(that, new io.reactivex.internal.observers.p_2(onNext, onError, onComplete, ObjectHelper.FLOW_TASK));
    }

    // Blocks the calling thread and hands the queued notifications to the observer until disposed or terminated.
    public static void blockingConsume(Observable that, ChartListener observer) {
        // The queue is created with no capacity argument, so its bound is Integer.MAX_VALUE and
        // the backlog of undrained notifications is limited only by that.
        LinkedBlockingQueue queue = new LinkedBlockingQueue();
        f qs = new f(queue);
        // The observer receives qs before the source is subscribed. If the observer disposes that
        // qs, the loop below sees qs.isDisposed() and stops at its next check.
        observer.onSubscribe(qs);
        that.subscribe(qs);

        while (!qs.isDisposed()) {
            // Each pass first tries poll, which returns at once, and falls back to the blocking
            // take only when the queue is empty. LinkedBlockingQueue holds no null elements, so a
            // null here can only mean empty.
            Object take = queue.poll();
            if (take == null) {
                try {
                    take = queue.take();
                } catch (InterruptedException e) {
                    qs.dispose();
                    observer.onError(e);
                    return;
                }
            }
            // The loop ends on the first of three tests in this order: qs was disposed while
            // waiting, the source is the same object as f.a, or n_2.b returns true for the taken
            // item and the observer. Because the disposal test comes first, an item taken just as
            // qs is disposed is dropped without reaching n_2.b.
            if (qs.isDisposed() || that == f.a || n_2.b(take, observer)) {
                break;
            }
        }
    }
}
