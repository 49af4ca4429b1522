package http.client.request

import http.client.request.h
import io.ktor.http.f0_2
import io.ktor.http.r_2
import io.ktor.http.x_2
import io.ktor.http.y_2
import io.ktor.util.AttributeKey
import io.ktor.util.i
import io.ktor.util.m_2
import kotlin.collections.p_2
import kotlinx.coroutines.c0_2
import kotlinx.coroutines.s1_2

class HttpRequestBuilder : x_2 {

  val url: f0_2 = f0_2()

  var method: y_2 = y_2.b

  val headers: r_2 = r_2()

  var body: Any = io.ktor.client.utils.c_2.a

  var executionContext: s1_2 = c0_2.e()

  val attributes: m_2 = m_2()

  override fun a(): r_2 = headers

  /**
   * Stores [attribute] under [h.a] in [attributes], or removes that entry when it is null.
   */
  fun b(attribute: gu.a_2?) {
    attributes.run { if (attribute != null) f(h.a, attribute) else d().remove(h.a) }
  }

  /**
   * Copies method, body, url, headers and attributes from [builder].
   */
  fun takeFrom(builder: HttpRequestBuilder) {
    method = builder.method
    body = builder.body
    // Goes through b, so a null value there removes the entry here instead of leaving an old one.
    b(builder.attributes.e(h.a) as gu.a_2?)
    p_2.n(url, builder.url)
    // runs the setter of h again with its current value
    url.h = url.h
    i.a(headers, builder.headers)
    // Keys are copied to a list before the loop, so the key set is not walked while attributes is
    // written.
    builder.attributes.d().keys.toList().forEach { key ->
      @Suppress("UNCHECKED_CAST")
      attributes.f(key as AttributeKey<Any>, builder.attributes.c(key))
    }
  }

  fun takeFromWithExecutionContext(builder: HttpRequestBuilder) {
    // Set before takeFrom, because takeFrom itself never copies executionContext.
    executionContext = builder.executionContext
    takeFrom(builder)
  }

}
