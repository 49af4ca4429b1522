/*
 * Downloads satellite assistance data over HTTP and either hands one file to DownloadFileCallback
 * or packs several downloads into one framed buffer for BleCommandManager. isSyncDue gates every
 * entry point against the stored "device_sync_apgs_time" value, so nothing runs until the
 * configured interval has elapsed. For the packet builders, the collect methods call fetchBytes
 * once per map key and tag each non-empty result with a one-byte type code. buildAndSendPacket and
 * buildAndSendPacketWithSize then lay out a 16-byte header, a type table, an offset table and a
 * checksum before appending the bodies.
 */
package com.dradanor.orunningplus.manager

import app.dispatch2.DownloadFileCallback
import constants.IntentKeys
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.bean.AgpsData
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import mn.HttpMethodUtils
import app.debug.BleLogHelper
import bleutils.BleDebugLog
import bleutils.ByteHexUtils
import com.dradanor.orunningplus.utils.DateFormatUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException

/**
 * Agps 工具类
 */
object AgpsManager {

    /**
     * Shared client for fetchBytes; downloadAgps uses the downloader's own client instead.
     */
    @JvmField
    val client = OkHttpClient()

    /**
     * 检查Agps是否到了同步时间
     */
    fun isSyncDue(data: AgpsData): Boolean {
        // With no stored time the difference is the full epoch milliseconds, so a first run is due
        // for any interval shorter than that.
        val lastUpdate = SharedPrefsUtils.getLong("device_sync_apgs_time", 0L)
        // The interval is in seconds, e.g. 86400 becomes 86,400,000 ms; a null interval makes the
        // result false, so sync never runs.
        val interval = data.getSyncInterval()?.let { it * 1000 } // 转毫秒
        val currentTime = System.currentTimeMillis()
        // Strictly greater: exactly one interval after the last update is not yet due.
        return interval != null && (currentTime - lastUpdate) > interval
    }

    /**
     * 根据链接异步下载数据并返回字节数组。
     * @param url 下载链接
     * @param deviceId 可选的设备 ID（将作为查询参数添加）
     * @return 下载到的字节数组；链接为空时返回空数组
     */
    suspend fun fetchBytes(url: String?, deviceId: String? = null): ByteArray {
        // 1. 前置检查
        if (url.isNullOrEmpty()) return byteArrayOf()

        // 2. 拼接参数
        // 如果 deviceId 存在，则拼接到 URL 上
        val finalUrl = if (!deviceId.isNullOrEmpty()) {
            // Uses & when the URL already has a query, e.g. "x?a=1" becomes "x?a=1&device_id=..."
            // and "x" becomes "x?device_id=...".
            val separator = if (url.contains("?")) "&" else "?"
            "$url${separator}device_id=$deviceId"
        } else {
            url
        }

        // 3. 只有 IO 操作被扔进协程
        return withContext(Dispatchers.IO) {
            // The blocking execute call runs on the IO dispatcher, so callers may suspend here
            // from the main thread.
            val request = Request.Builder().url(finalUrl).build()
            try {
                // use closes the response; a non-2xx status or a missing body both give an empty
                // array, which callers read as "skip this system".
                client.newCall(request).execute().use { response ->
                    if (response.isSuccessful) response.body?.bytes() ?: byteArrayOf() else byteArrayOf()
                }
            } catch (e: IOException) {
                // Network failures fall into the same empty result; other exception types
                // propagate to the caller.
                byteArrayOf()
            }
        }
    }

    /**
     * 封装一层无设备参数的逻辑，直接就返回数据
     */
    suspend fun fetchBytesWithoutDevice(url: String?): ByteArray {
        return fetchBytes(url, null)
    }

    /**
     * 使用协程依次下载全部系统数据并返回有效数据（不带设备参数）
     */
    suspend fun collectSystemData(items: Map<String, String>): ArrayList<Pair<Int, ByteArray>> {
        // Entries keep download order, and buildAndSendPacketWithSize later re-sorts them by type
        // code.
        val data = arrayListOf<Pair<Int, ByteArray>>()

        // GPS使用带设备参数的方法，其他使用不带设备参数的方法
        val gpsBytes = fetchBytes(items["GPS"], null)
        // A missing key gives a null URL, which fetchBytes turns into an empty array, so absent
        // systems are left out.
        if (gpsBytes.isNotEmpty()) data.add(Pair(0x00, gpsBytes))

        val gloBytes = fetchBytesWithoutDevice(items["GLO"])
        if (gloBytes.isNotEmpty()) data.add(Pair(0x01, gloBytes))

        val galileoBytes = fetchBytesWithoutDevice(items["GALILEO"])
        if (galileoBytes.isNotEmpty()) data.add(Pair(0x02, galileoBytes))

        val beidouBytes = fetchBytesWithoutDevice(items["BEIDOU"])
        if (beidouBytes.isNotEmpty()) data.add(Pair(0x03, beidouBytes))

        val qzssBytes = fetchBytesWithoutDevice(items["QZSS"])
        // Code 0x04 is never produced here; QZSS takes 0x05.
        if (qzssBytes.isNotEmpty()) data.add(Pair(0x05, qzssBytes))
        return data

    }

    /**
     * 使用协程依次下载全部系统数据并返回有效数据
     */
    suspend fun collectSystemDataWithDevice(items: Map<String, String>): ArrayList<Pair<Int, ByteArray>> {
        val data = arrayListOf<Pair<Int, ByteArray>>()
        // Read once and appended to every request below.
        val deviceId = OSportApplication.commonServerParameter.androidId()

        // 1. GPS 数据下载
        val gpsBytes = fetchBytes(items["GPS"], deviceId)
        if (gpsBytes.isNotEmpty()) {
            data.add(Pair(0x00, gpsBytes))
        }

        // 2. GAL 数据下载
        // 同样直接传入 URL，不进行切割
        val galBytes = fetchBytes(items["GAL"], deviceId)

        if (galBytes.isNotEmpty()) {
            // Type 0x02 对应 GALILEO
            data.add(Pair(0x02, galBytes))
        }

        // 3. BDS 数据下载
        val bdsBytes = fetchBytes(items["BDS"], deviceId)

        if (bdsBytes.isNotEmpty()) {
            data.add(Pair(0x03, bdsBytes))
        }

        // 4. GLO 数据下载
        val gloBytes = fetchBytes(items["GLO"], deviceId)

        // Codes are added in GPS, GAL, BDS, GLO order, the same order buildAndSendPacket sorts by.
        if (gloBytes.isNotEmpty()) {
            data.add(Pair(0x01, gloBytes))
        }

        return data
    }

    /**
     * Single-file path: needs a last known location, builds a URL by gpsVersion ("0" appends
     * ast_pos=longitude,latitude, "1" appends device_id, anything else gives an empty URL and
     * nothing is sent), then enqueues an asynchronous download.
     */
    fun downloadAgps (obj: AgpsData) {
        // 检查是否满足同步条件
        if (!isSyncDue(obj)) {
            GeoLogUtils.logDebug("时间间隔未超过24小时，不同步Agps！！！")
            return
        }
        val logDirectory = IntentKeys.agpsDir
        // 日志目录不存在则创建
        if (!logDirectory.exists()) {
            logDirectory.mkdirs()
        }
        // Each call gets a fresh folder named by the current milliseconds, e.g.
        // <agpsDir>/AgpsFile/<millis>.
        val logPath = logDirectory.absolutePath + File.separator+ "AgpsFile" + File.separator + System.currentTimeMillis()

        if (!DateUtils.isFileExists(logPath)){
            DateUtils.createDir(logPath)
        }

        // The cast throws if getUrl returns anything else, such as the map the packet builders
        // expect.
        val url = obj.getUrl() as String

        val currentLocation = CommonUtils.getLastKnownLocation()
        // With no last known location the method returns without downloading.
        currentLocation?.let {
            val connectChart = if (url.contains("?")) "&" else "?"
            var finalUrl = when (obj.getGpsVersion()) {
                "0" -> {
                    val longitude = currentLocation.longitude
                    val latitude = currentLocation.latitude
                    "$url${connectChart}ast_pos=$longitude,$latitude"
                }
                "1" -> "$url${connectChart}device_id=${OSportApplication.commonServerParameter.androidId()}"
                else -> {""}
            }
            if (finalUrl.isNotEmpty()){
                // A null interval is passed on to the listener as 0.
                val syncInterval = obj.getSyncInterval() ?: 0L
                val downloader = DateUtils.getDownloadUtil()
                val downloadListener = AgpsDownloadListener(logPath, syncInterval)
                GeoLogUtils.logDebug("文件下载 $finalUrl $logPath")
                // 此请求仅被构建，未被发送
                Request.Builder().addHeader("Accept-Encoding", "identity").url(finalUrl).build()
                // Accept-Encoding identity asks the server not to compress the body, so the
                // callback receives raw file bytes.
                val builder = HttpMethodUtils.getRequestBuilder(finalUrl, true, false)
                builder.addHeader("Accept-Encoding", "identity")
                // enqueue returns at once; completion and failure are handled only by
                // DownloadFileCallback.
                downloader.okHttpClient.newCall(builder.build())
                    .enqueue(DownloadFileCallback(downloadListener, downloader, logPath))
            }
        }

    }

    /**
     * Sends up to four systems fetched with the device id as one buffer: a header of 16 + 5*N
     * bytes, then the bodies back to back; e.g. files of 100 and 200 bytes give a 26-byte header
     * and a 326-byte buffer.
     */
    suspend fun buildAndSendPacket(data: AgpsData) {
        if (!isSyncDue(data)) {
            return
        }
        // The cast throws if getUrl holds a String, the form downloadAgps expects.
        val itemMap = data.getUrl() as (Map<String, String>)

        // --- 下载逻辑 ---
        GeoLogUtils.logDebug("解析：$itemMap")
        val dataList = collectSystemDataWithDevice(itemMap)

        // --- 组包逻辑 ---
        val dataCount = dataList.size

        // 每个分包在包头中占 5 字节：1 字节类型 + 4 字节偏移
        val slicesNum = 5
        // Four files give 16 + 20 = 36 header bytes; with none, only the 16 fixed bytes are sent.
        val headTotalSize = 16 + slicesNum * dataCount
        val headBytes = ByteArray(headTotalSize)

        // --- 1. 固定包头 (8 Bytes) ---
        headBytes[0] = 0xB6.toByte()
        headBytes[1] = 0xB5.toByte()
        headBytes[2] = 0xA6.toByte()
        headBytes[3] = 0xA5.toByte() // 包头标识
        // Bytes 4-5 hold the header size little-endian, e.g. 36 becomes 0x24, 0x00.
        headBytes[4] = (headTotalSize and 0xFF).toByte()
        headBytes[5] = ((headTotalSize shr 8) and 0xFF).toByte() // 长度
        headBytes[6] = 0x01
        // At most four entries come from collectSystemDataWithDevice, so the count fits one byte.
        headBytes[7] = dataCount.toByte() // 数据文件个数

        // --- 2. 拼接外部信息 ---

        // 排序并更新 Index
        var finalDataCount = 0
        val orders = listOf(0x00, 0x02, 0x03, 0x01) // GPS, GAL, BDS, GLO
        // A code missing from orders would get index -1 and sort first;
        // collectSystemDataWithDevice only emits the four listed codes.
        val sortedDataList = dataList.sortedBy { orders.indexOf(it.first) }
        var currentIndex = 16

        // Bytes 16 to 16+N-1 hold one type code per file; the offset table follows right after
        // them.
        sortedDataList.forEach {
            headBytes[currentIndex] = it.first.toByte()
            currentIndex++ // 手动递增 Index
        }
// 记录累加的全局偏移
        var currentOffset = 0

        // 3. 拼接分包偏移
        sortedDataList.forEachIndexed { i, pair ->
            // 当前文件的起始偏移 = 所有先前文件的大小总和 + 头部总大小
            if (i == 0) {
                // 第一个文件：起始位置是固定的包头大小
                currentOffset += headTotalSize // 也可以理解为 16 + 5*N
            } else {
                // 后续文件：累加前一个文件的数据长度
                currentOffset += dataList.get(i-1).second.size
            }
            // 写入起始偏移 (Start Offset)
            headBytes[currentIndex] = (currentOffset and 0xFF).toByte()
            // Offsets take four little-endian bytes each from 16+N; in the 100/200-byte example
            // they are 26 and 126, absolute within the final buffer.
            headBytes[currentIndex + 1] = ((currentOffset shr 8) and 0xFF).toByte()
            headBytes[currentIndex + 2] = ((currentOffset shr 16) and 0xFF).toByte()
            headBytes[currentIndex + 3] = ((currentOffset shr 24) and 0xFF).toByte()

            // 注意：更新累加器，而不是重置它
            currentIndex += 4

            // 累加数据总大小
            finalDataCount += pair.second.size
            BleDebugLog.log("Agps 分包大小：${pair.second.size}")
        }


        // 4. 拼接数据大小
// --- 生成所有 Body 数据 ---
        val totalBodySize = finalDataCount
        // Bodies are copied in the same sorted order as the type and offset tables, so each offset
        // points at its own file.
        val tempBody = ByteArray(totalBodySize)
        var bOffset = 0
        sortedDataList.forEach {
            it.second.copyInto(tempBody, bOffset)
            bOffset += it.second.size
        }
        // 数据校验 (Bytes 8-11)
        val headInt = ByteHexUtils.intToBytes(ByteHexUtils.checksum(tempBody))
        headBytes[8] = headInt[0]
        headBytes[9] = headInt[1]
        headBytes[10] = headInt[2]
        headBytes[11] = headInt[3]
        // Header plus bodies, little-endian in bytes 12-15; 26 + 300 = 326 in the example.
        val bodyTotalSize = headTotalSize + finalDataCount
        // 7. 填充包头长度 (Bytes 12-15)
        headBytes[12] = (bodyTotalSize and 0xFF).toByte()
        headBytes[13] = ((bodyTotalSize shr 8) and 0xFF).toByte()
        headBytes[14] = ((bodyTotalSize shr 16) and 0xFF).toByte()
        headBytes[15] = ((bodyTotalSize shr 24) and 0xFF).toByte()
        BleDebugLog.log("拼接包头大小：${ByteHexUtils.toHexString(headBytes)}")

        // --- 发送 ---
        val finalBuffer = headBytes + tempBody
        // The whole buffer goes to sendBytes in a single call.
        BleCommandManager.getInstance().sendBytes(finalBuffer)

    }
    /**
     * Same layout as buildAndSendPacket, but downloads without the device id, adds QZSS (up to
     * five files) and orders by ascending type code.
     */
    suspend fun buildAndSendPacketWithSize(data: AgpsData) {
        if (!isSyncDue(data)) {
            return
        }
        val itemMap = data.getUrl() as (Map<String, String>)

        // --- 下载逻辑 ---
        GeoLogUtils.logDebug("解析：$itemMap")
        val dataList = collectSystemData(itemMap)

        // --- 组包逻辑 ---
        val dataCount = dataList.size

        // 每个分包在包头中占 5 字节：1 字节类型 + 4 字节偏移
        val slicesNum = 5
        val headTotalSize = 16 + slicesNum * dataCount
        val headBytes = ByteArray(headTotalSize)

        // --- 1. 固定包头 (8 Bytes) ---
        headBytes[0] = 0xB6.toByte()
        headBytes[1] = 0xB5.toByte()
        headBytes[2] = 0xA6.toByte()
        headBytes[3] = 0xA5.toByte() // 包头标识
        headBytes[4] = (headTotalSize and 0xFF).toByte()
        headBytes[5] = ((headTotalSize shr 8) and 0xFF).toByte() // 长度
        headBytes[6] = 0x01
        headBytes[7] = dataCount.toByte() // 数据文件个数

        // --- 2. 拼接外部信息 (Offset 16 开始) ---
        var currentIndex = 16

        // 排序并写入 Index
        val sortedDataList = dataList.sortedBy { it.first }
        // Ascending codes give 0x00, 0x01, 0x02, 0x03, 0x05, the same order collectSystemData adds
        // them, so offsets follow body order.
        sortedDataList.forEach {
            headBytes[currentIndex] = it.first.toByte()
            currentIndex++ // 手动递增 Index
        }

        var finalDataCount = 0

// 记录累加的全局偏移
        var currentOffset = 0

        // 3. 拼接分包偏移
        sortedDataList.forEachIndexed { i, pair ->
            if (i == 0) {
                // 第一个文件：起始位置是固定的包头大小
                currentOffset += headTotalSize // 也可以理解为 16 + 5*N
            } else {
                // 后续文件：累加前一个文件的数据长度
                currentOffset += dataList.get(i-1).second.size
            }
            // 写入起始偏移 (Start Offset)
            headBytes[currentIndex] = (currentOffset and 0xFF).toByte()
            headBytes[currentIndex + 1] = ((currentOffset shr 8) and 0xFF).toByte()
            headBytes[currentIndex + 2] = ((currentOffset shr 16) and 0xFF).toByte()
            headBytes[currentIndex + 3] = ((currentOffset shr 24) and 0xFF).toByte()

            // 注意：更新累加器，而不是重置它
            currentIndex += 4

            // 累加数据总大小
            finalDataCount += pair.second.size
            BleDebugLog.log("Agps 分包大小：${pair.second.size}")
        }

// 4. 生成 tempBody
// 这里按顺序存放数据
        val finalBodySize = finalDataCount
        val tempBody = ByteArray(finalBodySize)
        var bodyOffset = 0
        sortedDataList.forEach {
            it.second.copyInto(tempBody, bodyOffset)
            bodyOffset += it.second.size
        }
        // 数据校验 (Bytes 8-11)
        val headInt = ByteHexUtils.intToBytes(ByteHexUtils.checksum(tempBody))
        headBytes[8] = headInt[0]
        headBytes[9] = headInt[1]
        headBytes[10] = headInt[2]
        headBytes[11] = headInt[3]
        val bodyTotalSize = headTotalSize + finalDataCount
        // 填充包头长度 (Bytes 12-15)
        headBytes[12] = (bodyTotalSize and 0xFF).toByte()
        headBytes[13] = ((bodyTotalSize shr 8) and 0xFF).toByte()
        headBytes[14] = ((bodyTotalSize shr 16) and 0xFF).toByte()
        headBytes[15] = ((bodyTotalSize shr 24) and 0xFF).toByte()
        BleDebugLog.log("拼接包头大小：${ByteHexUtils.toHexString(headBytes)}")

// 5. 最终发送
// 拼接：包头 + Body
        val sendBytes = headBytes + tempBody
        // Logs the total buffer size before sending.
        BleLogHelper.logIntString(sendBytes.size,"Agps 文件大小 ")
        BleCommandManager.getInstance().sendBytes(sendBytes)
    }
}
