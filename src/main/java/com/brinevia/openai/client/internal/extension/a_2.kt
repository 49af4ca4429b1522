/*
 * Copies the bytes of the stream that b.c opens for fileSource.b into the sink, one buffer-sized
 * chunk at a time, until read returns -1, and then closes the stream.
 */
package com.brinevia.openai.client.internal.extension

import ju.c_2
import r00.b
import app.device.f

internal class a_2(private val fileSource: v.a_2) : (c_2) -> Unit {

    override fun invoke(sink: c_2) {
        b.c(fileSource.b).use { source ->
            val bytesCopied = ByteArray(DEFAULT_BUFFER_SIZE)
            var read: Int = 0
            while (source.read(bytesCopied, 0, bytesCopied.size).also { read = it } != -1) {
                f.h(sink, bytesCopied, 0, read)
            }
        }
    }
}
