/*
 * Holds the empty client configuration block that OpenAiConfig uses by default.
 */
package app.openai.config

import io.ktor.client.HttpClientConfig

internal object NoopClientBlock {
  val NOOP: HttpClientConfig<*>.() -> Unit = {}
}
