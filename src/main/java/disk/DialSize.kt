package disk

/** The watch's dial screen size and screen mode (dial report type 0x84); [kind] is the parser's tag. */
class DialSize(@JvmField val kind: Int) {
    @JvmField var width: Int = 0
    @JvmField var height: Int = 0
    @JvmField var mode: Int = 0

    override fun toString(): String = "DialSize(width=$width, height=$height, mode=$mode)"
}
