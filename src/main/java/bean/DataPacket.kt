package bean

/**
 * A watch packet's payload as CommandParser hands it on: the bytes after the six-byte header and
 * their count. The watch's sport-push slots (2/0xA5, event "sport_push_info") come as one: the
 * number of slots and the sport code in each (0 = empty); the seat screen reads it as
 * SportPushBean.
 */
class DataPacket {
    @set:JvmName("setLength")
    var count: Int = 0

    @set:JvmName("setData")
    var bytes: ByteArray = ByteArray(0)

    override fun toString(): String = "DataPacket(count=$count, bytes=${bytes.contentToString()})"
}
