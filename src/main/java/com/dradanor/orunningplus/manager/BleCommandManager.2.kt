package com.dradanor.orunningplus.manager

import android.graphics.BitmapFactory
import app.debug.BleConnector
import app.bluetooth5.CrcUtils
import bus.EventDispatcher
import com.google.android.gms.internal.auth.m_2
import com.dradanor.db.model.RemindModel
import com.dradanor.db.model.ZdDialInfoModel
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.WatchCommandInterface
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import event.EventMessage
import app.handler.TaggedHandler
import app.helpers.SharedHelpers
import protocol.BleDebugLog
import protocol.ByteHexUtils
import protocol.DateFormatUtils
import storage.StoragePaths
import java.io.ByteArrayInputStream
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.util.Date
import java.util.Timer
import java.util.zip.CRC32

/**
 * Sends dial files, flash data and remind settings to the watch over BLE.
 *
 * - Transfers large binary files (dials, flash data) in packets
 * - Generates dial files from a picture for multi-side watch faces
 * - Encodes remind settings
 */
class BleCommandManager private constructor() : WatchCommandInterface {
    var dialInfo: ZdDialInfoModel? = null
    val bleCallbackQueue = m_2()
    var commandType: Byte = 0
    var cmdFlag: Byte = 0
    /**
     * Byte length of the final flash packet.
     */
    var errorCount = 0
    /**
     * Set by beginFlashTransfer and cleared after the final packet is sent.
     */
    var flashData: ByteArray? = null
    var isDialFile = false
    var baseCalorie = 0.0f
    var retryCount = 0
    var packetSize = 512
    var cmdHead: Byte = 19
    var lastCounter: Long = 0
    var lastSendTime: Long = 0
    fun  sendDialFile(filePath: String) {
        val currentTimeMillis = Date().time
        // Ignore repeated requests within 5 seconds
        if (currentTimeMillis - lastSendTime < 5000) {
            return
        }
        // The timestamp is stored before the file is read, so a failed read still blocks another
        // request for 5 seconds.
        lastSendTime = SharedHelpers.nowMillis()
        val files = DateUtils.readFileBytes(filePath)
        retryCount = 3
        if (files != null) {
            val lastType = ManagerHolder.getSettingsManager().getDeviceInfo().getDeviceType()
            // Device types "100" and "101" get a 53-byte header before the file and go through
            // CrcUtils. All others use the flash packet path.
            if (lastType == "100" || lastType == "101") {
                val header = CrcUtils.getInstance().computeHeader(1, files)
                // Output is the 53-byte header followed by the whole file.
                val subPackets = ByteArray(files.size + 53)
                System.arraycopy(header, 0, subPackets, 0, 53)
                System.arraycopy(files, 0, subPackets, 53, files.size)
                GeoLogUtils.logDebug("包大小：" + subPackets.size)
                val sftp2ByteArrayInputStream = ByteArrayInputStream(subPackets)
                CrcUtils.getInstance().load(sftp2ByteArrayInputStream)
                CrcUtils.getInstance().callback = TaggedHandler(this, 15)
            } else {
                GeoLogUtils.logDebug("表盘文件推送开始")
                sendFlashPacket(3, files)
                retryCount = 3
            }
        }
    }

    fun sendFlashPacket(type: Int, packageIndex: Int) {
        if (flashData == null) {
            GeoLogUtils.logDebug("flash数据为空")
            return
        }
        val totalLength = packetSize
        // type is the packet count here. Indices below type - 1 send a full packetSize slice at
        // packageIndex * packetSize; the last index takes the shorter final slice.
        if (type - 1 > packageIndex) {
            val subpacket = ByteArray(totalLength)
            System.arraycopy(flashData, packageIndex * totalLength, subpacket, 0, totalLength)
            val bytes = ManagerHolder.getHealthManager().buildFlashPacket(type, packageIndex, subpacket)
            ManagerHolder.getSyncManager().sendPacket(bytes)
            // Progress is computed before the packet counts as sent. For example, index 5 of 20
            // packets gives 25.
            val progress = packageIndex.toFloat() / type * 100.0f
            ChildTaskUtils.logFloat(
                100.0f + progress,
                                "表盘推送进度  sendFlash_data "
            )
            // retryCount 0 marks an AGPS transfer, whose progress is shifted by 100. Dial
            // transfers set retryCount to 3, and only generated dial files (isDialFile) report the
            // unshifted value.
            if (this.retryCount == 0) {
                EventDispatcher.getDefault().post(EventMessage("AGPS_SEND_PROGRESS", 100 + progress.toInt()))
            } else if (this.isDialFile) {
                EventDispatcher.getDefault().post(EventMessage("DIAL_SEND_PROGRESS", progress.toInt()))
            } else {
                EventDispatcher.getDefault().post(EventMessage("DIAL_SEND_PROGRESS", 100 + progress.toInt()))
            }
        } else {
            GeoLogUtils.logDebug("发送最后一包 数据大小   pack_Sum  " + type + "  pack_remainder  " + this.errorCount)
            GeoLogUtils.logDebug("发送最后一包 " + packageIndex + "/" + type + " ")
            // errorCount is the length of the final slice. When it is 0 or less the data is an
            // exact multiple of packetSize, so the last packet is a full one.
            if (this.errorCount <= 0) {
                this.errorCount = totalLength
            }
            val lastPack = ByteArray(this.errorCount)
            System.arraycopy(flashData!!, packageIndex * totalLength, lastPack, 0, this.errorCount)
            val lastPackZD = ManagerHolder.getHealthManager().buildFlashPacket(type, packageIndex, lastPack)
            GeoLogUtils.logDebug("sendFlash_data lastPckZD " + ByteHexUtils.toHexString(lastPackZD))
            ManagerHolder.getSyncManager().sendPacket(lastPackZD)
            EventDispatcher.getDefault().post(EventMessage("DIAL_SEND_END", true))
            if (this.retryCount == 0) {
                GeoLogUtils.logDebug("Agps同步结束！！！")
                val eventDispatcher = EventDispatcher.getDefault()
                val endMessage = EventMessage()
                endMessage.action = "update_agps_end"
                eventDispatcher.post(endMessage)
                EventDispatcher.getDefault().post(EventMessage("AGPS_SEND_END", true))
            }
            // Clearing flashData makes any later call return early until beginFlashTransfer
            // supplies new data.
            this.flashData = null
        }
    }

    fun beginFlashTransfer(crc32: Int, data: ByteArray) {
        flashData = data
        GeoLogUtils.logDebug("發送flash數據 清空方法隊列")
        // Queued commands are dropped before the transfer starts, so nothing sent earlier is
        // interleaved with flash packets.
        clearPendingCommands()
        // Every slice offset in sendFlashPacket depends on packetSize, so it is set here from the
        // connection write limit minus 21 before any packet goes out. Until then it stays 512.
        packetSize = BleConnector.MAX_WRITE_LENGTH - 21
        val bluetoothManager = ManagerHolder.getHealthManager().bluetoothManager
        if (bluetoothManager == null) {
            BleDebugLog.logMessage("FundoBluetoothManager is null ")
        } else {
            bluetoothManager.sendData(
                DateFormatUtils.wrapPacket(
                    0,
                    DateFormatUtils.buildPacket(
                        20, 1,
                        byteArrayOf(crc32.toByte(), 0, 0, 0, 1)
                    )
                )
            )
        }
    }

    fun sendRemind(reminds: RemindModel) {
        val isOpen = if (reminds.isOpen()) 1 else 0
        var dateType = reminds.getDateType()
        // 255 is widened to 65535 so both bytes become 0xFF.
        if (dateType == 255) {
            dateType = 65535
        }
        // Two bytes, low byte first. For example, 0x0103 becomes 03 01.
        val indexBytes = byteArrayOf(
            (dateType and 255).toByte(),
            (dateType shr 8 and 255).toByte()
        )
        // Payload is [isOpen, low, high].
        val result = ByteArray(3)
        result[0] = isOpen.toByte()
        System.arraycopy(indexBytes, 0, result, 1, 2)
        val command = ManagerHolder.getHealthManager()
            .buildCommand(0xA7.toByte(), 0x12.toByte(), result)
        sendDelayed(command)
    }

    fun  sendDelayed(data: ByteArray) {
        // Nothing is scheduled while disconnected. Otherwise the command goes out 80 ms later on a
        // new Timer.
        if (!isConnected()) return
        Timer().schedule(DelayedSendTask(data, 1), 80L)
    }

    @Throws(IOException::class)
    fun  generateDialFile(type: Int, filePath: String) {
        val lastType = ManagerHolder.getSettingsManager().getDeviceInfo().getDeviceType()
        if ((lastType != null && lastType.startsWith("10")) || (lastType != null && lastType.startsWith(
                "6"
            ))
        ) {
            if (SharedPrefsUtils.getInt("device_dial_type", 0) == 5) {
                val strFfile = arrayOf(
                    "128128top.bin",
                    "128128right.bin",
                    "128128bottom.bin",
                    "128128left.bin"
                )
                val ptzFile = StoragePaths.binDir.absolutePath
                // type indexes top, right, bottom, left; any value outside 0..3 throws.
                val strPath = strFfile[type]
                val zdFilePath: File = DateUtils.createFile(ptzFile, strPath)
                // The asset template is copied over the file in binDir on every call, so each run
                // starts from an unmodified template.
                val `in` = OSportApplication.getInstance().assets.open("bin/$strPath")
                CommonUtils.writeStreamToFile(`in`, zdFilePath)
                GeoLogUtils.logInfo("文件长度 = ${zdFilePath.length()}")
                val streamData = zdFilePath.readBytes()

                val image = BitmapFactory.decodeFile(
                    filePath, CommonUtils.buildBitmapOptions(128, 128, filePath)
                )
                // decodeFile returns null when the picture cannot be decoded, and the !! then
                // throws.
                val headBitmap = CommonUtils.scaleBitmap(image!!, 128, 128)

                // 小端模式，swap_endian
                val buffer = ByteBuffer.allocate(headBitmap.byteCount)
                headBitmap.copyPixelsToBuffer(buffer)
                val bArr = buffer.array()

                // The swap steps over byte pairs, so it relies on two-byte pixels and an even
                // buffer length.
                for (i in bArr.indices step 2) {
                    val temp = bArr[i]
                    bArr[i] = bArr[i + 1]
                    bArr[i + 1] = temp
                }

                //第一屏
                System.arraycopy(bArr, 0, streamData, 64, 32768)

                val image2 = BitmapFactory.decodeFile(
                    filePath, CommonUtils.buildBitmapOptions(128, 128, filePath)
                )
                val headBitmap2 = CommonUtils.scaleBitmap(image2!!, 128, 128)

                // 小端模式，swap_endian
                val buffer2 = ByteBuffer.allocate(headBitmap2.byteCount)
                headBitmap2.copyPixelsToBuffer(buffer2)
                val bArr2 = buffer2.array()

                for (i in bArr2.indices step 2) {
                    val temp = bArr2[i]
                    bArr2[i] = bArr2[i + 1]
                    bArr2[i + 1] = temp
                }

                //第二屏
                System.arraycopy(bArr2, 0, streamData, 64 + 32768, 32768)


                // CRC32 over everything after the 64-byte header
                val crcValue = CRC32()
                // The pictures must be written before this runs, since the CRC covers them. The
                // first 4 bytes hold the result and lie outside the hashed range.
                crcValue.update(streamData, 64, streamData.size - 64)
                val crcBytes = ByteHexUtils.intToBytes(crcValue.value.toInt())

                // Copy CRC bytes into the start of the file
                System.arraycopy(crcBytes, 0, streamData, 0, 4)

                GeoLogUtils.logDebug("生成的文件大小：" + streamData.size)

                zdFilePath.writeBytes(streamData)

                // Set before sending so sendFlashPacket reports dial progress without the 100
                // offset.
                isDialFile = true
                sendDialFile(zdFilePath.absolutePath)
            } else {
                val strFfile = arrayOf(
                    "240280_YX_top.bin",
                    "240280_YX_right.bin",
                    "240280_YX_bottom.bin",
                    "240280_YX_left.bin"
                )
                val strFfile1 = arrayOf(
                    "240240_YX_top.bin",
                    "240240_YX_right.bin",
                    "240240_YX_bottom.bin",
                    "240240_YX_left.bin"
                )

                val strFfile2 = arrayOf(
                    "218120_YX_top.bin",
                    "218120_YX_right.bin",
                    "218120_YX_bottom.bin",
                    "218120_YX_left.bin"
                )

                val dialType = SharedPrefsUtils.getInt("device_dial_type", 0)
                var strPath = strFfile[type]
                // w x h is the first picture, w2 x h2 the second one
                var h: Int
                var h2: Int
                // dialType 0 gives 160x160 and 240x240 pictures. dialType 4 overrides both heights
                // and widths to 218x120. Any other value gives 160x187 and 240x280.
                if (dialType == 0) {
                    strPath = strFfile1[type]
                    h = 160
                    h2 = 240
                } else {
                    h = 187
                    h2 = 280
                }
                val w: Int
                val w2: Int
                if (dialType == 4) {
                    strPath = strFfile2[type]
                    w2 = 218
                    w = 218
                    h = 120
                    h2 = 120
                } else {
                    w2 = 240
                    w = 160
                }
                val secondSize = w2 * h2 * 2
                // Sizes assume two bytes per pixel. For dialType 0: 160*160*2 = 51200, so the
                // second picture starts at 64 + 51200.
                val firstSize = w * h * 2

                val ptzFile = StoragePaths.binDir.absolutePath
                val zdFilePath: File = DateUtils.createFile(ptzFile, strPath)
                val `in` = OSportApplication.getInstance().assets.open("bin/$strPath")
                CommonUtils.writeStreamToFile(`in`, zdFilePath)
                GeoLogUtils.logInfo("文件长度 = ${zdFilePath.length()}")
                val streamData = zdFilePath.readBytes()

                val image = BitmapFactory.decodeFile(
                    filePath, CommonUtils.buildBitmapOptions(w, h, filePath)
                )
                val headBitmap = CommonUtils.scaleBitmap(image!!, w, h)

                // 小端模式，swap_endian
                val buffer = ByteBuffer.allocate(headBitmap.byteCount)
                headBitmap.copyPixelsToBuffer(buffer)
                val bArr = buffer.array()

                for (i in bArr.indices step 2) {
                    val temp = bArr[i]
                    bArr[i] = bArr[i + 1]
                    bArr[i + 1] = temp
                }

                System.arraycopy(bArr, 0, streamData, 64, firstSize)

                val image2 = BitmapFactory.decodeFile(
                    filePath, CommonUtils.buildBitmapOptions(w2, h2, filePath)
                )
                val headBitmap2 = CommonUtils.scaleBitmap(image2!!, w2, h2)

                // 小端模式，swap_endian
                val buffer2 = ByteBuffer.allocate(headBitmap2.byteCount)
                headBitmap2.copyPixelsToBuffer(buffer2)
                val bArr2 = buffer2.array()

                for (i in bArr2.indices step 2) {
                    val temp = bArr2[i]
                    bArr2[i] = bArr2[i + 1]
                    bArr2[i + 1] = temp
                }

                System.arraycopy(bArr2, 0, streamData, firstSize + 64, secondSize)

                // CRC32 over everything after the 64-byte header
                val crcValue = CRC32()
                crcValue.update(streamData, 64, streamData.size - 64)
                val crcBytes = ByteHexUtils.intToBytes(crcValue.value.toInt())

                // Copy CRC bytes into the start of the file
                System.arraycopy(crcBytes, 0, streamData, 0, 4)

                GeoLogUtils.logDebug("生成的文件大小：" + streamData.size)

                zdFilePath.writeBytes(streamData)

                isDialFile = true
                sendDialFile(zdFilePath.absolutePath)
            }
        } else {
            val strFfile = arrayOf(
                "time_top_1.bin",
                "time_right_1.bin",
                "time_bottom_1.bin",
                "time_left_1.bin"
            )

            val strFfile1 = arrayOf(
                "time_top_2.bin",
                "time_right_2.bin",
                "time_bottom_2.bin",
                "time_left_2.bin"
            )

            val strFfile2 = arrayOf(
                "3_time_top.bin",
                "3_time_top.bin",
                "3_time_bottom.bin",
                "3_time_bottom.bin"
            )
            val dialType = SharedPrefsUtils.getInt("device_dial_type", 0)
            var strPath = strFfile[type]
            // w x h is the first picture, w2 x h2 the second one
            var w = 128
            val h: Int
            val h2: Int
            val w2: Int
            // dialType 3 gives 128x220 for both pictures. dialType 2 gives 240x280 and 160x187.
            // Anything else gives 240x240 and 160x160.
            if (dialType != 2) {
                if (dialType == 3) {
                    strPath = strFfile2[type]
                    h2 = 220
                    h = 220
                    w2 = 128
                } else {
                    h2 = 160
                    h = 240
                    w = 240
                    w2 = 160
                }
            } else {
                strPath = strFfile1[type]
                h2 = 187
                h = 280
                w = 240
                w2 = 160
            }
            val firstSize = w * h * 2
            val secondSize = w2 * h2 * 2

            val ptzFile = StoragePaths.binDir.absolutePath
            val zdFilePath: File = DateUtils.createFile(ptzFile, strPath)
            val `in` = OSportApplication.getInstance().assets.open("bin/$strPath")
            CommonUtils.writeStreamToFile(`in`, zdFilePath)
            GeoLogUtils.logInfo("文件长度 = ${zdFilePath.length()}")
            val streamData = zdFilePath.readBytes()

            val image = BitmapFactory.decodeFile(
                filePath, CommonUtils.buildBitmapOptions(w, h, filePath)
            )
            var headBitmap = CommonUtils.scaleBitmap(image!!, w, h)

            if (dialType == 1) {
                // Only dialType 1 gets this extra bitmap step, applied before the byte swap.
                headBitmap = DateUtils.adjustBitmap(DateUtils.prepareBitmap(headBitmap))
            }
            // 小端模式，swap_endian
            val buffer = ByteBuffer.allocate(headBitmap.byteCount)
            headBitmap.copyPixelsToBuffer(buffer)
            val bArr = buffer.array()

            for (i in bArr.indices step 2) {
                val temp = bArr[i]
                bArr[i] = bArr[i + 1]
                bArr[i + 1] = temp
            }

            // Both pictures sit at the end of the file, separated by 8 bytes
            val offset = streamData.size - (firstSize + 8 + secondSize)
            System.arraycopy(bArr, 0, streamData, offset, firstSize)

            val image2 = BitmapFactory.decodeFile(
                filePath, CommonUtils.buildBitmapOptions(w2, h2, filePath)
            )
            var headBitmap2 = CommonUtils.scaleBitmap(image2!!, w2, h2)

            if (dialType == 1) {
                headBitmap2 = DateUtils.adjustBitmap(DateUtils.prepareBitmap(headBitmap2))
            }
            // 小端模式，swap_endian
            val buffer2 = ByteBuffer.allocate(headBitmap2.byteCount)
            headBitmap2.copyPixelsToBuffer(buffer2)
            val bArr2 = buffer2.array()

            for (i in bArr2.indices step 2) {
                val temp = bArr2[i]
                bArr2[i] = bArr2[i + 1]
                bArr2[i + 1] = temp
            }

            System.arraycopy(bArr2, 0, streamData, offset + firstSize + 8, secondSize)

            // Table-driven CRC32 over everything after the 4-byte checksum
            val crcLength = streamData.size - 4
            val binaryData = ByteArray(crcLength)
            System.arraycopy(streamData, 4, binaryData, 0, crcLength)
            var crcValue = -1
            for (i in 0 until crcLength) {
                val b = binaryData[i]
                crcValue = DateUtils.crcTable[(crcValue xor b.toInt()) and 0xff] xor (crcValue ushr 8)
            }
            crcValue = crcValue.inv()

            // Convert CRC value to byte array
            val crcBytes = byteArrayOf(
                (crcValue and 0xFF).toByte(),
                (crcValue shr 8 and 0xFF).toByte(),
                (crcValue shr 16 and 0xFF).toByte(),
                (crcValue shr 24 and 0xFF).toByte()
            )

            // Copy CRC bytes into the start of the file
            System.arraycopy(crcBytes, 0, streamData, 0, 4)

            // Write the modified data back
            zdFilePath.writeBytes(streamData)

            isDialFile = true
            sendDialFile(zdFilePath.absolutePath)
        }
    }

}
