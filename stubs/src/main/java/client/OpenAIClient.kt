// Stand-in for the OpenAI client library (not served). The service is a cloud host the app can't reach here, so
// every request fails the way the real client fails with no network: with a GenericIOException.
package client

import com.brinevia.openai.api.exception.GenericIOException
import config.ClientConfig
import files.FileUploadRequest
import request.PromptRequest

/** An uploaded file: the id the service gave it. */
class UploadedFile(val id: String)

class OpenAIClient internal constructor(val config: ClientConfig) {
    /** The file endpoints. */
    val files = Files()

    /** The completion endpoints. */
    val completions = Completions()

    inner class Files {
        suspend fun upload(request: FileUploadRequest): UploadedFile =
            throw GenericIOException(java.io.IOException("OpenAI unavailable: no network access"))
    }

    inner class Completions {
        suspend fun create(request: PromptRequest): Any? =
            throw GenericIOException(java.io.IOException("OpenAI unavailable: no network access"))
    }
}

fun createClient(config: ClientConfig): OpenAIClient = OpenAIClient(config)
