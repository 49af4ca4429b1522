/*
 * Static PNG helpers: a Paeth filter on one byte and a big-endian int writer.
 */
package png.util;

import java.nio.charset.Charset;
import java.util.logging.Logger;

import app.support.PngSupport;

public abstract class PngHelper {
    public static final Logger LOGGER = Logger.getLogger("ar.com.pngj");
    public static final String CHARSET_ISO_8859_1 = "ISO-8859-1";

    static {
        // Load-time side effects only; the lookups' results are discarded.
        Charset.forName("ISO-8859-1");
        Charset.forName("UTF-8");
        new PngSupport(3);
    }

    // Paeth filter: subtracts the predicted neighbour from the current byte.
    public static int filterPaeth(int cur, int left, int up, int upLeft) {
        int pr = 0;
        // p predicts the byte; the neighbour nearest p wins, ties favouring left then up, e.g.
        // left 10, up 20, upLeft 5: p 25, pb 5 smallest, so up.
        int p = left + up - upLeft;
        int pa = p >= left ? p - left : left - p;
        int pb = p >= up ? p - up : up - p;
        int pc = p >= upLeft ? p - upLeft : upLeft - p;
        if (pa <= pb && pa <= pc) {
            pr = left;
        } else if (pb <= pc) {
            pr = up;
        } else {
            pr = upLeft;
        }
        // The mask wraps negatives into 0 to 255, e.g. 3 minus 20 gives 239.
        return (cur - pr) & 0xFF;
    }

    // Writes n as four big-endian bytes starting at offset.
    public static void writeIntBigEndian(int n, int offset, byte[] buf) {
        buf[offset] = (byte) ((n >> 24) & 0xFF);
        buf[offset + 1] = (byte) ((n >> 16) & 0xFF);
        buf[offset + 2] = (byte) ((n >> 8) & 0xFF);
        buf[offset + 3] = (byte) (n & 0xFF);
    }
}
