package bean

/**
 * A watch packet's payload as CommandParser hands it on: the bytes after the six-byte header and
 * their count.
 */
class DataPacket {
    var length: Int = 0
    var data: ByteArray = ByteArray(0)

    override fun toString(): String = "DataPacket(length=$length, data=${data.contentToString()})"
}
