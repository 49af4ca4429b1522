/*
 * Writes a track to a binary file at localPath and then hands data to the watch in a fixed order.
 * The file holds the bounding pair from ShareUtils.encodeLatLngPair16, then a two-byte
 * little-endian point count, then one ShareUtils.encodeLatLng8 record per point. Once the file is
 * closed, it sends the trajectory start and, when given, the named track points, pausing one
 * second after each. Finally it runs TrackFileUploader on file using the main dispatcher.
 */
package com.dradanor.orunningplus.utils

import com.google.android.gms.maps.model.LatLng
import com.dradanor.orunningplus.manager.AccountManager
import io.realm.RealmList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.DataOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.jvm.internal.Ref

class TrackBinWriter(private val localPath :String, private val trackLatLng: Ref.ObjectRef<MutableList<LatLng>>, private val fileName2 :String, private val distance : Int, private val trackPoint :RealmList<*>?, private val trackPointName:RealmList<*>?,private val file: File) {
    suspend fun write() {

        try {
            // An empty track writes nothing and sends nothing.
            if (trackLatLng.element.isEmpty()) return
            val fileOutputStream = FileOutputStream(localPath)
            val dataOutputStream = DataOutputStream(fileOutputStream)

            // 写入边界框坐标

            val minLatLng = trackLatLng.element.minBy { it.longitude } //经度
            // The bounding points are the samples with the smallest and largest longitude, not
            // separate minimum and maximum latitudes. An empty list is not written.
            val maxLatLng = trackLatLng.element.maxBy { it.longitude }
            // 写入轨迹坐标数量（两字节，低位在前）
            val int = trackLatLng.element.size
            val trackNumb = ByteArray(2)
            // For example, 300 points (0x012C) are written as 0x2C, 0x01. Only the low 16 bits are
            // kept, so the count must stay within 0..65535.
            trackNumb[1] = (int shr 8).toByte()
            trackNumb[0] = int.toByte()

            dataOutputStream.write(
                ShareUtils.encodeLatLngPair16(
                    minLatLng.latitude,
                    minLatLng.longitude,
                    maxLatLng.latitude,
                    maxLatLng.longitude
                )
            )
            dataOutputStream.write(trackNumb)
            // 写入轨迹坐标
            trackLatLng.element.forEach { lat ->
                val byteArray = ShareUtils.encodeLatLng8(
                    lat.latitude,
                    lat.longitude
                )
                dataOutputStream.write(byteArray)
            }

            // Both streams are closed before any device call, so the data is flushed to localPath
            // first.
            dataOutputStream.close()
            fileOutputStream.close()
            println("BIN文件生成成功！")

            // The start packet's 4-byte value carries the track's total distance.
            AccountManager.getOplayerManager().startTrajectorySend(distance.toLong(), fileName2)
            Thread.sleep(1000)
            if (trackPoint != null) {
                @Suppress("UNCHECKED_CAST")
                AccountManager.getOplayerManager().sendTrackPoints(fileName2, trackPoint, trackPointName!! as RealmList<String>)
                Thread.sleep(1000)
            }
            withContext(Dispatchers.Main) {
                TrackFileUploader(file).upload()
            }

        } catch (e: IOException) {
            // Only IOException is caught here. Other exceptions from the sends or the upload reach
            // the caller.
            e.printStackTrace()
        }
    }
}
