/*
 * Turns the reminder helper's result callback into logging only. The constructor captures an index
 * and a Calendar. When the helper reports a result, onSuccess logs the captured calendar's Date
 * and epoch milliseconds through BleLogHelper, and onFailure logs a fixed message through
 * AppLogger. The index selects a switch branch in each method, but every branch, including
 * default, does the same work, so the index never changes what is written. Neither callback
 * modifies the fields or any other state.
 */
package app.planui.listeners;

import com.dradanor.orunningplus.utils.AppLogger;
import com.dradanor.orunningplus.utils.CalendarReminderHelper.CalendarCallback;

import app.debug.BleLogHelper;

import java.util.Calendar;

/**
 * Tiny CalendarCallback adapter — logs success/failure at debug level. No business logic.
 */
public final class CalendarResultCallback implements CalendarCallback {
    /**
     * Read only as a switch selector. Any int is accepted: values from 0 to 13 hit a named case,
     * and anything else, negative or larger, falls to default with identical output.
     */
    public final int index;
    /**
     * Held by reference and read only when onSuccess runs. Any change the caller makes to this
     * Calendar before then appears in the log. A null value makes onSuccess throw
     * NullPointerException at getTime.
     */
    public final Calendar calendar;

    /**
     * Stores both arguments as given, with no checks on range or null.
     */
    public CalendarResultCallback(int index, Calendar calendar) {
        this.index = index;
        this.calendar = calendar;
    }

    @Override
    public void onFailure() {
        // Every case logs the same fixed text through AppLogger, so index 5 and index 99 produce
        // identical output. The Calendar is never read on this path, so a null one is harmless
        // here.
        switch (index) {
            case 0:
                AppLogger.logDebug("输出");
                return;
            case 1:
                AppLogger.logDebug("输出");
                return;
            case 2:
                AppLogger.logDebug("输出");
                return;
            case 3:
                AppLogger.logDebug("输出");
                return;
            case 4:
                AppLogger.logDebug("输出");
                return;
            case 5:
                AppLogger.logDebug("输出");
                return;
            case 6:
                AppLogger.logDebug("输出");
                return;
            case 7:
                AppLogger.logDebug("输出");
                return;
            case 8:
                AppLogger.logDebug("输出");
                return;
            case 9:
                AppLogger.logDebug("输出");
                return;
            case 10:
                AppLogger.logDebug("输出");
                return;
            case 11:
                AppLogger.logDebug("输出");
                return;
            case 12:
                AppLogger.logDebug("输出");
                return;
            case 13:
                AppLogger.logDebug("输出");
                return;
            // Reached for negative indices and any index above 13.
            default:
                AppLogger.logDebug("输出");
                return;
        }
    }

    @Override
    public void onSuccess() {
        // Each branch copies the field into a local, then passes getTime() and getTimeInMillis()
        // to BleLogHelper with the fixed prefix and the "+" separator. For example, a calendar set
        // to epoch millisecond 86400000 logs the Date for that instant followed by 86400000.
        switch (index) {
            case 0:
                Calendar calendar1 = calendar;
                BleLogHelper.logDateAndLong("输出2=", calendar1.getTime(), "+", calendar1.getTimeInMillis());
                return;
            case 1:
                Calendar calendar2 = calendar;
                BleLogHelper.logDateAndLong("输出2=", calendar2.getTime(), "+", calendar2.getTimeInMillis());
                return;
            case 2:
                Calendar calendar3 = calendar;
                BleLogHelper.logDateAndLong("输出2=", calendar3.getTime(), "+", calendar3.getTimeInMillis());
                return;
            case 3:
                Calendar calendar4 = calendar;
                BleLogHelper.logDateAndLong("输出2=", calendar4.getTime(), "+", calendar4.getTimeInMillis());
                return;
            case 4:
                Calendar calendar5 = calendar;
                BleLogHelper.logDateAndLong("输出2=", calendar5.getTime(), "+", calendar5.getTimeInMillis());
                return;
            case 5:
                Calendar calendar6 = calendar;
                BleLogHelper.logDateAndLong("输出2=", calendar6.getTime(), "+", calendar6.getTimeInMillis());
                return;
            case 6:
                Calendar calendar7 = calendar;
                BleLogHelper.logDateAndLong("输出2=", calendar7.getTime(), "+", calendar7.getTimeInMillis());
                return;
            case 7:
                Calendar calendar8 = calendar;
                BleLogHelper.logDateAndLong("输出2=", calendar8.getTime(), "+", calendar8.getTimeInMillis());
                return;
            case 8:
                Calendar calendar9 = calendar;
                BleLogHelper.logDateAndLong("输出2=", calendar9.getTime(), "+", calendar9.getTimeInMillis());
                return;
            case 9:
                Calendar calendar10 = calendar;
                BleLogHelper.logDateAndLong("输出2=", calendar10.getTime(), "+", calendar10.getTimeInMillis());
                return;
            case 10:
                Calendar calendar11 = calendar;
                BleLogHelper.logDateAndLong("输出2=", calendar11.getTime(), "+", calendar11.getTimeInMillis());
                return;
            case 11:
                Calendar calendar12 = calendar;
                BleLogHelper.logDateAndLong("输出2=", calendar12.getTime(), "+", calendar12.getTimeInMillis());
                return;
            case 12:
                Calendar calendar13 = calendar;
                BleLogHelper.logDateAndLong("输出2=", calendar13.getTime(), "+", calendar13.getTimeInMillis());
                return;
            case 13:
                Calendar calendar14 = calendar;
                BleLogHelper.logDateAndLong("输出2=", calendar14.getTime(), "+", calendar14.getTimeInMillis());
                return;
            // Handles every index outside 0 to 13 with the same logging as the named cases.
            default:
                Calendar calendar15 = calendar;
                BleLogHelper.logDateAndLong("输出2=", calendar15.getTime(), "+", calendar15.getTimeInMillis());
                return;
        }
    }
}
