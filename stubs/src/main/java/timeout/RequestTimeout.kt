// Stand-in for the OpenAI client library's request timeout setting (the library is not served): the time one
// request may take.
package timeout

import kotlin.time.Duration

class RequestTimeout(val request: Duration)
