package decode

import com.dradanor.orunningplus.manager.BleCommandManager
import com.dradanor.orunningplus.manager.pcmToWavRecognize
import com.jieli.jl_audio_decode.opus.OpusManager
import com.dradanor.orunningplus.utils.AppLogger
import kotlinx.coroutines.launch

/**
 * The end of the watch's voice recording's decoding ([kind] 12, saveSoundFile): once the Opus
 * file is decoded to [pcmPath], the PCM goes to a WAV file at [wavPath] and on to recognition
 * (pcmToWavRecognize), on the manager's scope. A failed decoding is only logged.
 */
class WriteRequest(
    val pcmPath: String,
    val wavPath: String,
    val kind: Int,
    val manager: BleCommandManager,
) : OpusManager.DecodeCallback {
    override fun onStart() {}

    override fun onComplete(outFilePath: String) {
        manager.scope.launch { manager.pcmToWavRecognize(pcmPath, wavPath) }
    }

    override fun onError(code: Int, message: String) {
        AppLogger.logDebug("voice decoding failed: $code $message")
    }
}
