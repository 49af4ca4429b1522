package zh

object PackUtils {
    /**
     * How many packets [size] bytes take when each packet carries [packetSize] bytes, [header] of
     * them taken by the packet's own header: 1000 bytes in 182-byte packets with no header take 6.
     */
    @JvmStatic
    fun getPackCount(size: Int, packetSize: Int, header: Int): Long {
        val payload = packetSize - header
        require(payload > 0) { "packet of $packetSize bytes leaves no room after a $header-byte header" }
        return ((size.toLong() + payload - 1) / payload)
    }
}
