/*
 * Holds the parts of a received HTTP response.
 */
package http.client.request

import io.ktor.client.engine.okhttp.t_2
import io.ktor.http.a0_2
import io.ktor.http.z_2
import zw.j_2

class HttpResponseData(
  val statusCode: a0_2,
  val requestTime: fu.b,
  val headers: t_2,
  val version: z_2,
  val body: Any,
  val callContext: j_2,
) {

  /**
   * Computed once, when this object is built.
   */
  val responseTime: fu.b = fu.a_2.a(null)

  /**
   * Shows only the status code.
   */
  override fun toString(): String = "HttpResponseData=(statusCode=$statusCode)"
}
