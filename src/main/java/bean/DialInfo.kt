package bean

import disk.DialSize

/**
 * A dial report from the watch (command 22, sub 2) as CommandParser.parseDial reads it: [type] says
 * which part it carries (0x81 the dials on the watch, 0x84 the dial size, 0 what dials the watch
 * supports), [index] is the byte before the type (for type 0 the dial protocol version).
 */
class DialInfo {
    @JvmField var index: Int = 0
    @JvmField var type: Int = 0
    @JvmField var currentDial: CurrentDial? = null
    @JvmField var dialSize: DialSize? = null
    @JvmField var support: DialSupport? = null

    override fun toString(): String =
        "DialInfo(index=$index, type=$type, currentDial=$currentDial, dialSize=$dialSize, support=$support)"
}

/**
 * The dials on the watch: [dialIds] the preset ones ([dialIdCount]), [customDialIds] the custom
 * ones ([dialCount]), [currentDialId] the one shown, and the report's checksum.
 */
class CurrentDial {
    @JvmField var dialCount: Int = 0
    @JvmField var dialIdCount: Int = 0
    @JvmField var currentDialId: Int = 0
    @JvmField var checksum: Int = 0
    @JvmField var customDialIds: LongArray = LongArray(0)
    @JvmField var dialIds: LongArray = LongArray(0)

    // The same counts under the names the dial record writer (TrajectoryTask) reads.
    val customizeCount: Int get() = dialCount
    val prefabCount: Int get() = dialIdCount
    val count: Int get() = dialCount + dialIdCount
    val dialId: Long get() = currentDialId.toLong()

    override fun toString(): String =
        "CurrentDial(dialCount=$dialCount, dialIdCount=$dialIdCount, currentDialId=$currentDialId, checksum=$checksum, " +
            "customDialIds=${customDialIds.contentToString()}, dialIds=${dialIds.contentToString()})"
}

/** What dial features the watch supports, in the order it reports them: dials, background switch, a third flag. */
class DialSupport {
    @JvmField var firstFlag: Boolean = false
    @JvmField var secondFlag: Boolean = false
    @JvmField var thirdFlag: Boolean = false
    @JvmField var checksum: Int = 0

    override fun toString(): String =
        "DialSupport(firstFlag=$firstFlag, secondFlag=$secondFlag, thirdFlag=$thirdFlag, checksum=$checksum)"
}
