/*
 * Groups helpers used around the HTTP client: building the wrapped Ktor client from an
 * OpenAiConfig, formatting a reflective method signature, adding a suppressed exception across
 * platform levels, and draining an InputStream. The stream helpers work as a pair: readBytes sizes
 * a buffer and hands it to copyStream, which reads until end of stream.
 */
package app.http

import app.openai.config.OpenAiConfig
import com.brinevia.openai.client.internal.http.HttpTransport
import com.brinevia.openai.client.internal.m_2
import compat.addSuppressedMethod
import descriptors.describe
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import platform.sdkVersion
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.Method
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.max

internal var listeners: CopyOnWriteArrayList<*>? = null


internal fun createClient(config: OpenAiConfig): m_2 {
  val configuration: HttpClientConfig<*>.() -> Unit = {
    config.clientConfig(this)
  }

  // A null engine lets Ktor pick its default engine; both paths apply config.clientConfig through
  // the same block.
  val client = config.engine?.let {
    HttpClient(it, configuration)
  } ?: HttpClient(configuration)
  return m_2(HttpTransport(client))
}

internal fun Method.signatureOf(): String {
  return name + parameterTypes.joinToString(
    separator = "", 
    prefix = "(", 
    postfix = ")", 
    transform = Class<*>::describe
  ) + returnType.describe()
}

internal fun Throwable.addSuppressed(exception: Throwable) {
  if (this !== exception) { // addSuppressed is prohibited on itself
    val thisVersion = sdkVersion
    // Older platforms go through the reflective method
    if (thisVersion != null && thisVersion < 19)
      addSuppressedMethod?.invoke(this, exception)
    else
      this.addSuppressed(exception)
  }
}

internal fun InputStream.copyStream(out: OutputStream) {
  val buf = ByteArray(DEFAULT_BUFFER_SIZE)
  while (true) {
    val r = read(buf)
    // read returns -1 only at end of stream; a read of 0 bytes just loops again.
    if (r < 0) break;
    out.write(buf, 0, r)
  }
}

@Throws(IOException::class)
internal fun InputStream.readBytes(): ByteArray {
  // available() only sizes the initial buffer; the output still grows to hold the whole stream.
  val buffer = ByteArrayOutputStream(max(DEFAULT_BUFFER_SIZE, this.available()))
  this.copyStream(buffer)
  return buffer.toByteArray()
}
