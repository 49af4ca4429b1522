package util;

import java.util.Calendar;
import java.util.Date;

/**
 * Date and watch-packet helpers that the sport parsers (CommandParser, SportDataTask) call as util.DateFormatUtils.
 */
public final class DateFormatUtils {
    /**
     * Which checksum CommandParser checks a reassembled packet with: 0 = ByteHexUtils.checksum, otherwise
     * ByteHexUtils.checksumV2. Nothing in the tree sets it, so it holds 0.
     */
    public static int checksumMode;

    private DateFormatUtils() {
    }

    /** DateUtils.parseDate: the text in the pattern, local time; text that does not parse throws. */
    public static Date parseDate(String text, String pattern) {
        return com.dradanor.orunningplus.utils.DateUtils.parseDate(text, pattern);
    }

    /**
     * The watch counts time in seconds from 2000-01-01 00:00 local time (as BleCommandSender reads incident times);
     * this is that moment in Unix seconds, to which the parsers add the watch's 4-byte times.
     */
    public static long getBaseTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(2000, Calendar.JANUARY, 1, 0, 0, 0);
        return calendar.getTimeInMillis() / 1000;
    }
}
