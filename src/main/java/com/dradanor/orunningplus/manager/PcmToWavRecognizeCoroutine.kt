/*
 * Wraps a raw PCM recording in a WAV container, sends the WAV for transcription, and returns the
 * recognized text to the device as a Bluetooth packet. The 44-byte header is built by hand for
 * mono, 16 kHz, 16-bit samples, then the PCM bytes are copied after it unchanged; both streams are
 * closed before upload, so the file is complete when it is read.
 */
package com.dradanor.orunningplus.manager

import app.bluetooth5.BluetoothSyncManager
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.ai.OpenAiService
import app.debug.BleLogHelper
import java.io.FileInputStream
import java.io.FileOutputStream

/**
 * PCM编码为WAV，并上传转文字
 */
suspend fun BleConstants.pcmToWavRecognize(pcmFilePath: String, wavFilePath: String) {
    val sampleRate = 16000L
    // Copy chunk of 640000 bytes, 20 seconds of audio at the 32000 bytes per second computed
    // below.
    val bufferSize: Int = 640000
    val buffer = ByteArray(bufferSize)
    // 创建输入流对象
    val inputStream = FileInputStream(pcmFilePath)
    // 创建输出流对象
    val outputStream = FileOutputStream(wavFilePath)
    // 原始音频采样数据大小
    val totalAudioLen = inputStream.channel.size()
    // 通道数
    val channels: Long = 1
    // 采样位数
    val wavSampleFormat: Short = 16
    // 码率（每秒数据量）
    val byteRate = sampleRate * channels * wavSampleFormat / 8

    // RIFF块大小：采样数据大小加上头部除去前8个字节后的36个字节
    val totalDataLen = totalAudioLen + 36
    // 开始生成wav头
    val header = ByteArray(44)
    header[0] = 'R'.code.toByte() // RIFF
    header[1] = 'I'.code.toByte()
    header[2] = 'F'.code.toByte()
    header[3] = 'F'.code.toByte()
    // Multi-byte header fields are little-endian: the byte rate 32000 is 0x7D00, stored as 0x00,
    // 0x7D, 0x00, 0x00.
    header[4] = (totalDataLen and 0xff).toByte() // 数据量大小
    header[5] = ((totalDataLen shr 8) and 0xff).toByte()
    header[6] = ((totalDataLen shr 16) and 0xff).toByte()
    header[7] = ((totalDataLen shr 24) and 0xff).toByte()
    header[8] = 'W'.code.toByte() // WAVE
    header[9] = 'A'.code.toByte()
    header[10] = 'V'.code.toByte()
    header[11] = 'E'.code.toByte()
    header[12] = 'f'.code.toByte() // 'fmt ' chunk
    header[13] = 'm'.code.toByte()
    header[14] = 't'.code.toByte()
    header[15] = ' '.code.toByte()
    header[16] = 16 // 4 bytes: size of 'fmt ' chunk
    header[17] = 0
    header[18] = 0
    header[19] = 0
    header[20] = 1 // format = 1
    header[21] = 0
    header[22] = channels.toByte()
    header[23] = 0
    header[24] = (sampleRate and 0xff).toByte()
    header[25] = ((sampleRate shr 8) and 0xff).toByte()
    header[26] = ((sampleRate shr 16) and 0xff).toByte()
    header[27] = ((sampleRate shr 24) and 0xff).toByte()
    header[28] = (byteRate and 0xff).toByte()
    header[29] = ((byteRate shr 8) and 0xff).toByte()
    header[30] = ((byteRate shr 16) and 0xff).toByte()
    header[31] = ((byteRate shr 24) and 0xff).toByte()
    // Bytes per sample frame: 1 channel × 16 bits / 8 = 2.
    header[32] = (channels * 16 / 8).toByte() // block align
    header[33] = 0
    header[34] = wavSampleFormat.toByte() // bits per sample
    header[35] = 0
    header[36] = 'd'.code.toByte()
    header[37] = 'a'.code.toByte()
    header[38] = 't'.code.toByte()
    header[39] = 'a'.code.toByte()
    header[40] = (totalAudioLen and 0xff).toByte()
    header[41] = ((totalAudioLen shr 8) and 0xff).toByte()
    header[42] = ((totalAudioLen shr 16) and 0xff).toByte()
    header[43] = ((totalAudioLen shr 24) and 0xff).toByte()
    // 开始将原始数据写入wav文件
    outputStream.write(header, 0, 44)
    var bytesRead = 0
    // Only the bytes actually read are written, so a short final read adds no padding.
    while (inputStream.read(buffer).also { bytesRead = it } != -1) {
        outputStream.write(buffer, 0, bytesRead)
    }
    // 关闭输入数据流
    inputStream.close()
    // 关闭输出数据流
    outputStream.close()
    // 上传转文字
    BleLogHelper.logString("录音PCM编码 -》WAV 完成 path：", wavFilePath)

    val text = OpenAiService.getSingleton().uploadFile(wavFilePath)
    GeoLogUtils.logDebug("录音转文字 -》 $text")

    // Kotlin's toByteArray encodes the text as UTF-8; no recognition (null) sends an empty text.
    val data = BluetoothSyncManager.getInstance()
        .buildPacket((-96).toByte(), 3.toByte(), text.orEmpty().toByteArray())
    // sendCommand comes from the BleConstants receiver.
    sendCommand(data)
}
