// Stand-in for Google datatransport internals (the CCT backend's request and settings) that schema.MultiCallbackAdapter (postRequest) reads; no served package has them under this name.
package transport

import java.net.URL

/** One request to the log server: its address, its body and the API key (null when none). */
class HttpRequest(val url: URL, val requestBody: Any?, val apiKey: String?)

/** The backend's settings: the read timeout and the encoder of request bodies, whose [DataEncoder.config] holds its options. */
class TransportBackend(val readTimeout: Int, val dataEncoder: DataEncoder)

class DataEncoder(val config: Any)
