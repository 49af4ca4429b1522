package clock

/** One world clock as the watch list takes it: its position, its city name and its UTC offset. */
class ClockItem {
    var index: Int = 0
    var name: String = ""
    var offset: String = ""

    override fun toString(): String = "ClockItem(index=$index, name=$name, offset=$offset)"
}
