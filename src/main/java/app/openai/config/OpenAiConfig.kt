/*
 * Carries the API token and logging setup. Every other setting is fixed at a default: no engine,
 * no organization, no extra headers, the default host and an empty client block.
 */
package app.openai.config

import com.google.android.gms.internal.measurement.f4_2
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.HttpClientEngine
import logging.LogConfig

class OpenAiConfig(
  val token: String,
  val logger: LogConfig
) {
  val retryPolicy: f4_2 = f4_2(1)
  val organization: String? = null
  val headers: Map<String, String> = emptyMap()
  val host: OpenAiHost = OpenAiHost.DEFAULT
  val timeout: Timeout = Timeout()
  /**
   * Left null, so createClient builds the client on Ktor's default engine.
   */
  val engine: HttpClientEngine? = null
  val clientConfig: HttpClientConfig<*>.() -> Unit = NoopClientBlock.NOOP
}
