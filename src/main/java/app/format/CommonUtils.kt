/*
 * A stateless object of static helpers that shares no fields between calls. The date helpers read
 * and move dates through a java.util.Calendar in the device's default time zone and locale. The
 * women's health helpers read two stored settings through SharedPrefsUtils, and
 * getMenstruationMode turns the stored mode into text. Most of the other members build text with a
 * StringBuilder, each in its own fixed argument order, and some append to a builder the caller
 * passes in. The last member unpacks a zip file onto disk.
 */
package app.format

import android.content.IntentFilter

object CommonUtils {

    /** The system-calendar writer the training plan adds its reminders with. */
    @JvmStatic
    fun getCalendarHelper(): com.dradanor.orunningplus.utils.CalendarReminderHelper =
        com.dradanor.orunningplus.utils.CalendarReminderHelper

    /** A date from its text of milliseconds since 1970 (the stored plan start); 0 for text that is no number. */
    @JvmStatic
    fun parseDate(millis: String): java.util.Date = java.util.Date(millis.trim().toLongOrNull() ?: 0L)

    /** The start (00:00:00.000) of the day of [date]. */
    @JvmStatic
    fun startOfDay(date: java.util.Date): java.util.Date {
        // Uses the default time zone, so a date at 14:35:10.250 local time comes back as
        // 00:00:00.000 of that same local day.
        val c = java.util.Calendar.getInstance()
        c.time = date
        c.set(java.util.Calendar.HOUR_OF_DAY, 0)
        c.set(java.util.Calendar.MINUTE, 0)
        c.set(java.util.Calendar.SECOND, 0)
        c.set(java.util.Calendar.MILLISECOND, 0)
        return c.time
    }

    /** The same time of day one day later. */
    @JvmStatic
    fun nextDay(date: java.util.Date): java.util.Date {
        val c = java.util.Calendar.getInstance()
        c.time = date
        // Calendar.add carries over into the month and year, so Jan 31 becomes Feb 1 and Dec 31
        // becomes Jan 1 of the next year. Across a daylight-saving change it keeps the clock time,
        // so the gap can be 23 or 25 hours.
        c.add(java.util.Calendar.DAY_OF_MONTH, 1)
        return c.time
    }

    /** The women's health mode the user chose: 1 menstrual cycle, 2 pregnancy, 0 none. */
    @JvmStatic
    fun getWomenHealthMode(): Int = com.dradanor.orunningplus.utils.SharedPrefsUtils.getInt("MENSTRUAL_CYCLE_SETTING", 0)

    /** Whether the women's health feature is switched on. */
    @JvmStatic
    fun isWomenHealthOn(): Boolean =
        com.dradanor.orunningplus.utils.SharedPrefsUtils.getBoolean("first_womens_health_button_open", false)

    /**
     * The sum is plain Int addition and wraps on overflow: Int.MAX_VALUE plus 1 passes
     * Int.MIN_VALUE to mark.
     */
    @JvmStatic
    fun invokeWithSum(a: Int, b: Int, mark: Function1<Int, Unit>) {
        mark(a+b)
    }

    @JvmStatic
    fun newBuilderTwo(a: String, b: String): StringBuilder{
        val builder = StringBuilder()
        builder.append(a)
        builder.append(b)
        return builder
    }

    @JvmStatic
    fun newBuilderThree(a: String, b: String, c: String): StringBuilder{
        val builder = StringBuilder(a)
        builder.append(b)
        builder.append(c)
        return builder
    }

    /**
     * The text b comes first, then the number, then c: (5, "x", "y") builds "x5y".
     */
    @JvmStatic
    fun newBuilderIntStrings(a: Int, b: String, c: String): StringBuilder{
        val builder = StringBuilder(b)
        builder.append(a)
        builder.append(c)
        return builder
    }

    @JvmStatic
    fun newBuilderLongStrings(a: Long, b: String, c: String): StringBuilder{
        val builder = StringBuilder(b)
        builder.append(a)
        builder.append(c)
        return builder
    }

    /**
     * The parts go in the order a, c, b, d, e, so ("(", ",", 3, 4, ")") builds "(3,4)".
     */
    @JvmStatic
    fun newBuilderMixed(a: String, b: String, c: Int, d: Int, e: String): StringBuilder{
        val builder = StringBuilder(a)
        builder.append(c)
        builder.append(b)
        builder.append(d)
        builder.append(e)
        return builder
    }

    @JvmStatic
    fun builderOf(a: String, b: String, c: Int, d: Int, e: String): StringBuilder = newBuilderMixed(a, b, c, d, e)

    /**
     * Only content is appended here. A null content appends the four characters null.
     */
    @JvmStatic
    fun buildFromSequences(a: CharSequence, b: String, other: CharSequence, otherName: String,
                           content: CharSequence?
    ): java.lang.StringBuilder {
        return java.lang.StringBuilder().append(content)
    }

    @JvmStatic
    fun buildWithFunction1(a: CharSequence, b: String, function: Function1<*, *>, functionName: String,
                           content: CharSequence?
    ): java.lang.StringBuilder {
        return java.lang.StringBuilder().append(content)
    }

    @JvmStatic
    fun buildWithFunction2(a: CharSequence, b: String, function: Function2<*, *, *>, functionName: String,
                           content: CharSequence?
    ): java.lang.StringBuilder {
        return java.lang.StringBuilder().append(content)
    }

    /**
     * The caller's builder is changed, and the returned text includes whatever it already held.
     */
    @JvmStatic
    fun appendTwoStrings(a: java.lang.StringBuilder, b: String, c: String): String {
        a.append(b)
        a.append(c)
        return a.toString()
    }

    @JvmStatic
    fun joinThree(a: String, b: String, c: String): String {
        val builder = StringBuilder(a)
        builder.append(b)
        builder.append(c)
        return builder.toString()
    }

    /**
     * Uses the same order as newBuilderMixed but returns the finished String.
     */
    @JvmStatic
    fun concatMixed(a: String, b: String, c: Int, d: Int, e: String): String {
        val builder = StringBuilder(a)
        builder.append(c)
        builder.append(b)
        builder.append(d)
        builder.append(e)
        return builder.toString()
    }

    @JvmStatic
    fun concatInt(a: Int, b: String): String {
        val builder = StringBuilder(b)
        builder.append(a)
        return builder.toString()
    }

    @JvmStatic
    fun appendLongString(a: java.lang.StringBuilder, b: Long, c: String): String {
        a.append(b)
        a.append(c)
        return a.toString()
    }

    @JvmStatic
    fun concatLong(a: Long, b: String): String {
        val builder = StringBuilder(b)
        builder.append(a)
        return builder.toString()
    }

    /**
     * Only the character is appended to the caller's builder, and the builder's full text is
     * returned.
     */
    @JvmStatic
    fun appendCharAndGet(a: Char, b: String, builder: java.lang.StringBuilder): String {
        builder.append(a)
        return builder.toString()
    }

    @JvmStatic
    fun appendIntChar(a: java.lang.StringBuilder, b: Int, c: Char): String {
        a.append(b)
        a.append(c)
        return a.toString()
    }

    @JvmStatic
    fun appendLongChar(a: java.lang.StringBuilder, b: Long, c: Char): String {
        a.append(b)
        a.append(c)
        return a.toString()
    }

    @JvmStatic
    fun appendBooleanString(a: java.lang.StringBuilder, b: Boolean, c: String): String {
        a.append(b)
        a.append(c)
        return a.toString()
    }

    @JvmStatic
    fun concatIntStrings(a: Int, b: String, c: String): String {
        val builder = StringBuilder(b)
        builder.append(a)
        builder.append(c)
        return builder.toString()
    }

    @JvmStatic
    fun concatTwo(a: String, b: String): String {
        val builder = StringBuilder(a)
        builder.append(b)
        return builder.toString()
    }

    @JvmStatic
    fun concatThree(a: String, b: String, c: String): String {
        return StringBuilder().append(a).append(b).append(c).toString()
    }

    @JvmStatic
    fun concat(a: String, b: String): String {
        return StringBuilder().append(a).append(b).toString()
    }

    @JvmStatic
    fun createActionFilter(a: String): IntentFilter {
        return IntentFilter().apply {
            addAction(a)
        }
    }

    @JvmStatic
    fun sumFour(a: Int, b: Int, c: Int, d: Int): Int {
        return a + b + c + d
    }

    /**
     * Counts from the end with 1 meaning the last item: a list of 4 with a = 2 reads index 2, the
     * third item. An a of 0, or one above the size, throws IndexOutOfBoundsException.
     */
    @JvmStatic
    fun <T>getFromEnd(a: Int, b: List<T>): T {
        return b[b.size-a]
    }

    /**
     * Shifts a by b, scales the result by c, then adds d: (5, 3, 2, 1) gives (5-3)*2+1 = 5.
     */
    @JvmStatic
    fun scaleAndOffset(a: Float, b: Float, c: Float, d: Float): Float {
        return (a-b) * c + d
    }

    /**
     * The angle a is in radians: a = π/2, b = 2 and c = 1 give 1*2+1 = 3.
     */
    @JvmStatic
    fun sinAmplitudeOffset(a: Double, b: Double, c: Double): Double {
        return Math.sin(a) * b + c
    }

    /**
     * Stores the boolean's text followed by b, so (true, "%") stores "true%". Any entry already
     * under key d is replaced.
     */
    @JvmStatic
    fun putBooleanEntry(a: Boolean, b: String, c: HashMap<String, String>, d: String) {
        c[d] = a.toString() + b
    }

    /**
     * Appends to the caller's builder and returns nothing, so the caller reads the builder itself.
     */
    @JvmStatic
    fun appendThree(a: java.lang.StringBuilder, b: String, c: String, d: String) {
        a.append(b)
        a.append(c)
        a.append(d)
    }

    /** Two texts joined, as the bind command takes key and id. */
    @JvmStatic
    fun join(first: String?, second: String?): String = (first ?: "") + (second ?: "")

    // ---- more date, women's health and file helpers some files call through this object.

    private fun calendarOf(date: java.util.Date): java.util.Calendar =
        java.util.Calendar.getInstance().apply { time = date }

    /**
     * These getters read fields in the default time zone, so one instant can give a different day
     * in another zone.
     */
    @JvmStatic fun getYear(date: java.util.Date): Int = calendarOf(date).get(java.util.Calendar.YEAR)
    /** Month 1..12. */
    @JvmStatic fun getMonth(date: java.util.Date): Int = calendarOf(date).get(java.util.Calendar.MONTH) + 1
    @JvmStatic fun getDay(date: java.util.Date): Int = calendarOf(date).get(java.util.Calendar.DAY_OF_MONTH)

    /** The period-tracking pattern the user chose, as text. */
    @JvmStatic
    fun getMenstruationMode(): String = getWomenHealthMode().toString()

    /** Health Connect is a Google service: only in builds with Google services, on Android 9 and later. */
    @JvmStatic
    fun isHealthConnectSupported(): Boolean =
        app.device.TelephonyUtils.getSharedInstance().useGms && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P

    /**
     * Unpacks the zip into a folder beside it (the zip's name with "_unzip"); the paths of the
     * files unpacked, empty when it cannot be read. Entries leaving the folder are skipped.
     */
    @JvmStatic
    fun unzipFile(path: String): List<String> = try {
        // "/x/plan.zip" unpacks into "/x/plan_unzip", and a path without ".zip" just gains
        // "_unzip". canonicalFile resolves ".." and links so that the check below compares real
        // paths.
        val root = java.io.File(path.removeSuffix(".zip") + "_unzip").apply { mkdirs() }.canonicalFile
        val files = ArrayList<String>()
        // A missing or unreadable zip throws an IOException, which leads to the empty list. The
        // use block closes the stream on every path out.
        java.util.zip.ZipInputStream(java.io.FileInputStream(path)).use { zip ->
            var entry = zip.nextEntry
            while (entry != null) {
                // An entry name such as "../a.txt" resolves to a path outside root here.
                val out = java.io.File(root, entry.name).canonicalFile
                // The added separator stops a sibling folder such as "/x/plan_unzip2" from passing
                // the check as a plain prefix.
                if (out.path == root.path || out.path.startsWith(root.path + java.io.File.separator)) {
                    // Directories are created but not listed. A file's parent folders are made
                    // first because a zip may list a file before its folder.
                    if (entry.isDirectory) out.mkdirs() else {
                        out.parentFile?.mkdirs()
                        // copyTo reads only the current entry's bytes, and an existing file at
                        // that path is overwritten.
                        out.outputStream().use { zip.copyTo(it) }
                        files.add(out.absolutePath)
                    }
                }
                entry = zip.nextEntry
            }
        }
        files
    } catch (e: java.io.IOException) {
        emptyList()
    }
}
