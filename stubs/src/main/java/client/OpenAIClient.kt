// Stand-in for the OpenAI client library (not served). The image model is a cloud host that can't be had here: an
// image request is answered with plain pictures, one solid colour each (told apart by hue, taken from the prompt),
// written as PNG files and handed back in the form the app keeps them (its AIImageBean with the file). File uploads
// fail the way the real client fails with no network: with a GenericIOException.
package client

import android.graphics.Bitmap
import android.graphics.Color
import com.brinevia.openai.api.exception.GenericIOException
import config.ClientConfig
import files.FileUploadRequest
import java.io.File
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
        /** [PromptRequest.count] pictures of [IMAGE_SIZE] pixels square, as the app's AIImageBean(false, file). */
        suspend fun create(request: PromptRequest): Any? {
            val folder = File(System.getProperty("java.io.tmpdir"), "openai-images").apply { mkdirs() }
            val bean = Class.forName("com.dradanor.orunningplus.function.ai.AIImageBean")
                .getConstructor(Boolean::class.javaPrimitiveType, File::class.java)
            val hue = Math.floorMod(request.prompt.hashCode(), 360)
            return (0 until request.count).map { i ->
                val bitmap = Bitmap.createBitmap(IMAGE_SIZE, IMAGE_SIZE, Bitmap.Config.ARGB_8888)
                bitmap.eraseColor(Color.HSVToColor(floatArrayOf(((hue + i * 360 / request.count) % 360).toFloat(), 0.6f, 0.9f)))
                val file = File(folder, "ai_${System.currentTimeMillis()}_$i.png")
                file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                bean.newInstance(false, file)
            }
        }
    }

    companion object {
        const val IMAGE_SIZE = 1024
    }
}

fun createClient(config: ClientConfig): OpenAIClient = OpenAIClient(config)
