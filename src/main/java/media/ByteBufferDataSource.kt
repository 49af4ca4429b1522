package media

import android.media.MediaDataSource
import java.nio.ByteBuffer

/** Media data (a dial's video or animation) read from memory, for MediaExtractor. */
class ByteBufferDataSource(private val buffer: ByteBuffer) : MediaDataSource() {
    override fun getSize(): Long = buffer.limit().toLong()

    override fun readAt(position: Long, dest: ByteArray, offset: Int, size: Int): Int {
        val limit = buffer.limit()
        if (position >= limit) return -1
        val count = minOf(size.toLong(), limit - position).toInt()
        // A duplicate keeps the caller's buffer position untouched.
        val view = buffer.duplicate()
        view.position(position.toInt())
        view.get(dest, offset, count)
        return count
    }

    override fun close() {
    }
}
