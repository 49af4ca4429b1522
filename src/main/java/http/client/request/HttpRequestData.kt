package http.client.request

import io.ktor.client.engine.j_2
import io.ktor.client.plugins.v1_2
import io.ktor.http.content.f
import io.ktor.http.q0
import io.ktor.http.s_2
import io.ktor.http.y_2
import io.ktor.util.m_2
import kotlinx.coroutines.s1_2

/**
 * Every property is a val, and g is computed once at construction.
 */
class HttpRequestData(
  val url: q0,
  val method: y_2,
  val headers: s_2,
  val body: f,
  val executionContext: s1_2,
  val attributes: m_2,
) {

  /** Keys of the map stored under [j_2.a], or an empty set when there is none. */
  val g: Set<*> = (attributes.e(j_2.a) as Map<*, *>?)?.keys ?: emptySet<Any?>()

  /**
   * Returns the value for [v1_2.d] from the map stored under [j_2.a], or null.
   */
  fun a(): Any? {
    val key = v1_2.d
    return (attributes.e(j_2.a) as Map<*, *>?)?.get(key)
  }

  /**
   * Only url and method are printed; headers, body and attributes stay out of the text.
   */
  override fun toString(): String = "HttpRequestData(url=$url, method=$method)"
}
