// Stand-in for the OpenAI client library's client settings (the library is not served): the API key and the
// request timeout.
package config

import timeout.RequestTimeout

class ClientConfig(val token: String, val timeout: RequestTimeout)
