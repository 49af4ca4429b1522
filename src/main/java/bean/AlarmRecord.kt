package bean

/**
 * An alarm as it goes to or comes from the watch. [repeat] holds the repeat days: a one-byte day
 * mask in an alarm to send, the days as a bit string ("0101010" plus "0") in one the watch reported.
 */
open class AlarmRecord {
    @JvmField
    var hour: Byte = 0

    @JvmField
    var minute: Byte = 0

    @JvmField
    var repeat: Any? = null

    @JvmField
    var type: Byte = 0

    @JvmField
    var enabled: Boolean = false

    @JvmField
    var label: String = ""

    override fun toString(): String =
        "${javaClass.simpleName}(hour=$hour, minute=$minute, repeat=$repeat, type=$type, enabled=$enabled, label=$label)"
}

/** A reminder with its own text (and the reminder's extra setting), e.g. a sedentary reminder. */
class AlarmRecordExtended : AlarmRecord() {
    @JvmField
    var text: String = ""

    @JvmField
    var extra: String? = null

    override fun toString(): String = super.toString() + "[text=$text, extra=$extra]"
}
