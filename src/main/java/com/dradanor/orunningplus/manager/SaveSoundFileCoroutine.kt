/*
 * Saves recorded audio from BleCommandManager.audioRecorder as sound.opus in a Record folder under
 * IntentKeys.agpsDir. It then asks opusManager to decode that file to sound.pcm, passing a
 * WriteRequest that carries a timestamped WAV path. Old opus and pcm files are removed first. An
 * empty recording or a write error returns before decoding starts.
 */
package com.dradanor.orunningplus.manager

import android.util.Log
import com.dradanor.orunningplus.utils.DateUtils
import decode.WriteRequest
import app.format.CommonUtils
import app.helpers.SharedHelpers
import constants.IntentKeys
import bleutils.BleDebugLog
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

suspend fun saveSoundFile(manager: BleCommandManager) {
    // 创建目录
    val recordDirPath = CommonUtils.concatThree(
        IntentKeys.agpsDir.absolutePath,
        File.separator,
        "Record"
    )
    // The Record folder is created only when missing, so repeated calls reuse it.
    if (!DateUtils.fileExists(recordDirPath)) {
        DateUtils.createDirectory(recordDirPath)
    }

    // 保存 .opus 文件
    val opusPath = CommonUtils.concatThree(recordDirPath, File.separator, "sound.opus")
    val opusFile = File(opusPath)
    if (opusFile.exists()) {
        opusFile.delete()
    }

    val soundData = manager.audioRecorder
    val soundBytes = soundData.take()
    // Null or zero-length data stops here; the log line appears only when BleDebugLog.enabled is
    // set.
    if (soundBytes != null && soundBytes.size > 0) {
        var fos: FileOutputStream? = null
        // Write errors are logged and decoding is skipped.
        try {
            fos = FileOutputStream(File(opusPath))
            fos.write(soundBytes)
        } catch (e: IOException) {
            Log.e("TAG", "error" + e.message)
            // Returning from the catch still runs finally, so the stream is closed before decoding
            // is skipped.
            return
        } finally {
            try {
                fos?.close()
            } catch (e2: IOException) {
                Log.e("TAG", "error" + e2.message)
            }
        }
    } else {
        if (BleDebugLog.enabled) {
            Log.i("SlogLib_Tag", "i:   音频数据为空！")
        }
        return
    }

    // 创建 PCM 文件路径
    val pcmPath = CommonUtils.concatThree(recordDirPath, File.separator, "sound.pcm")
    val pcmFile = File(pcmPath)
    if (pcmFile.exists()) {
        pcmFile.delete()
    }

    // 输出 WAV 路径
    val timestamp = SharedHelpers.currentTimeMillis() / 1000
    // The name uses whole seconds, e.g. 1,234,567 ms gives 1234_sound.wav, so recordings from
    // different seconds get different files.
    val wavPath = recordDirPath + File.separator + timestamp + "_sound.wav"

    // 解码并写入
    manager.opusManager.decodeFile(opusPath, pcmPath, WriteRequest(pcmPath, wavPath, 12, manager))
}
