// Stand-in for Firebase encoders-json internals that TaggedHandler (its JSON-encoder kind) calls; no served package has them under this name.
package jsonenc

import android.util.JsonWriter
import java.io.Writer

/** The encoders and options of a JSON data encoder. */
class JsonEncoderConfig(
    @JvmField val objectEncoders: Map<Class<*>, Any>,
    @JvmField val valueEncoders: Map<Class<*>, Any>,
    @JvmField val fallbackEncoder: Any?,
    @JvmField val ignoreNullValues: Boolean,
)

/** Writes values as JSON to [writer]; object encoders are not part of this build. */
class JsonValueWriter(
    writer: Writer,
    private val objectEncoders: Map<Class<*>, Any>,
    private val valueEncoders: Map<Class<*>, Any>,
    private val fallbackEncoder: Any?,
    private val ignoreNullValues: Boolean,
) {
    @JvmField val jsonWriter = JsonWriter(writer)

    fun write(value: Any?): JsonValueWriter {
        when (value) {
            null -> jsonWriter.nullValue()
            is String -> jsonWriter.value(value)
            is Boolean -> jsonWriter.value(value)
            is Number -> jsonWriter.value(value)
            else -> throw UnsupportedOperationException("encoders-json object encoders are not part of this build")
        }
        return this
    }

    fun finish() {
        jsonWriter.flush()
    }
}
