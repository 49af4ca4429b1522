/*
 * Static helpers that share no state. addCapped and decrementRequested update an AtomicLong
 * through compare-and-set retry loops in which Long.MAX_VALUE stays fixed once reached, and
 * addCapped uses saturatedAdd to clamp the sum. The other methods each stand alone.
 */
package app.util4;

import app.crypto.HashAlgorithm;
import app.error.ErrorHandler;
import app.format.CommonUtils;
import app.option.RequestOption;
import app.protocol.ProtocolType;
import app.request.RequestConfig;

import freemarker.core.n3_2;

import java.security.NoSuchAlgorithmException;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;


public abstract class MiscUtils {
    /**
     * Returns the value before the addition. For example, with 5 stored and b = 3, it stores 8 and
     * returns 5. A stored Long.MAX_VALUE is returned unchanged, and a lost race simply retries.
     */
    public static long addCapped(AtomicLong a, long b) {
        long u;
        do {
            u = a.get();
            if (u == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            long c = saturatedAdd(u, b);

            if (a.compareAndSet(u, c)) {
                return u;
            }
        } while (true);
    }
    /**
     * Any negative sum becomes Long.MAX_VALUE, whether it comes from overflow (Long.MAX_VALUE plus
     * 1) or from negative inputs (0 plus -1).
     */
    public static long saturatedAdd(long a, long b) {
        long u = a + b;
        if (u < 0) {
            return Long.MAX_VALUE;
        }
        return u;
    }
    public static String hmacAlgorithm(HashAlgorithm hash) throws NoSuchAlgorithmException {
        // Ordinal 0, and any ordinal above 5, throws.
        switch (hash.ordinal()) {
            case 1: return "HmacSha1";
            case 2: return "HmacSha384";
            case 3: return "HmacSha256";
            case 4: return "HmacSha512";
            case 5: return "HmacSha224";
            default: throw new NoSuchAlgorithmException("hash unsupported for HMAC: " + hash);
        }
    }
    public abstract String getName();

    /**
     * The character at startIndex may not be '-', '.' or a digit. A colon is allowed only when
     * another colon does not follow it, so "a::b" fails. A startIndex at or past the end returns
     * true.
     */
    public static boolean isValidNameFrom(int startIndex, String name) {
        int len = name.length();
        for (int i = startIndex; i < len; i++) {
            char c = name.charAt(i);
            if (i == startIndex && (c == '-' || c == '.' || Character.isDigit(c))) {
                return false;
            } else if (!(Character.isLetterOrDigit(c) || c == '_' || c == '-' || c == '.' ||
                    (c == ':' && ((i + 1 >= len) || name.charAt(i + 1) != ':')))) {
                return false;
            }
        }
        return true;
    }

    public static void requireNonNullElements(int len, Object[] args) {
        // Only the first len slots are checked.
        for (int i = 0; i < len; i++) {
            if (args[i] == null) {
                throw new NullPointerException(CommonUtils.concatInt(i, "at index "));
            }
        }
    }

    public static boolean matchesQualifiedName(String x2Name, String localName, String nsUri, n3_2 env) {
        // When nsUri equals defaultNS, a bare or "D:" name matches. The empty URI takes "N:", or a
        // bare name if defaultNS is null. Any other URI needs a prefix from m0, and without one it
        // never matches.
        String defaultNS = env.L0.t().R;
        if (defaultNS != null && defaultNS.equals(nsUri)) {
            return x2Name.equals(localName) || x2Name.equals("D:" + localName);
        } else if ("".equals(nsUri)) {
            if (defaultNS != null) {
                return x2Name.equals("N:" + localName);
            } else {
                return x2Name.equals(localName) || x2Name.equals("N:" + localName);
            }
        } else {
            String prefix = env.L0.t().m0(nsUri);
            if (prefix == null) {
                return false;
            } else {
                return x2Name.equals(prefix + ":" + localName);
            }
        }
    }

    public static void decrementRequested(AtomicLong requested, long n) {
        long current;
        long next;
        do {
            current = requested.get();
            if (current == Long.MAX_VALUE) {
                return;
            }
            // When n exceeds the current count, the error is reported and the count is clamped to
            // 0. A failed compareAndSet retries, which can report again.
            next = current - n;
            if (next < 0L) {
                ErrorHandler.handle(new java.lang.IllegalStateException(CommonUtils.concatLong(next, "More produced than requested: ")));
                next = 0L;
            }
        } while (!requested.compareAndSet(current, next));
    }
    // Bits of i reset the matching arguments to their defaults: 1 continuous, 2 recurring, 4 requestOption.
    public static RequestConfig create(ProtocolType protocolType, boolean continuous, boolean recurring, RequestOption requestOption, int i) {
        // For example, i = 5 forces continuous to false and drops requestOption, leaving recurring
        // as given. A surviving option becomes a one-element set; otherwise options is null.
        continuous = (i & 1) != 0 ? false : continuous;
        recurring = (i & 2) != 0 ? false : recurring;
        requestOption = (i & 4) != 0 ? null : requestOption;
        Set options = requestOption != null ? kotlin.collections.SetsKt.setOf(requestOption) : null;

        return new RequestConfig(
                protocolType,
                recurring,
                continuous,
                options,
                34);
    }
}
