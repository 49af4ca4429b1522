/*
 * Handles one track reply from the watch and then requests the next track. Coordinates from both
 * the track's points and the route list are filtered and passed through GeoLogUtils.wgsToGcj. A
 * GpsAutomaticPlanningBean is saved when no plan exists with the name parsed from the current
 * local track name. Progress is kept on bleCommandManager: localTrackIndex picks the name for this
 * reply, and trackIndex walks localTrackList from its end. Each pass appends the next name, sends
 * its read commands and then schedules getTrackList.
 */
package com.dradanor.orunningplus.manager

import android.os.Handler
import android.os.Looper
import com.dradanor.orunningplus.bean.GpsAutomaticPlanningBean
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.asRealmDoubleList
import com.vicpin.krealmextensions.getRealmInstance
import com.vicpin.krealmextensions.save
import io.realm.RealmObject
import io.realm.RealmList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import bean.TrackBean
import bean.TrackPointBean
import java.io.IOException
import java.util.Date

class TrackPointSyncCoroutine(private val param: Any?, private val bleCommandManager: BleCommandManager) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        // param must be a HashMap, or the cast throws. A missing or wrongly typed entry is
        // replaced by an empty bean, which skips the matching branch below.
        val param1 = param as HashMap<String, Any>
        val trackListBean = param1.get("trackBean") as? TrackBean
            ?: TrackBean()
        val trackBean = param1.get("pointBean") as? TrackPointBean ?: TrackPointBean()
        GeoLogUtils.logDebug("trackListtrackList${trackListBean}")
        GeoLogUtils.logDebug("trackListtrackList${trackBean}")
        val trackId = trackBean.id
        val localTrackNames = bleCommandManager.localTrackNames
        val localTrackIndex = bleCommandManager.localTrackIndex
        GeoLogUtils.logDebug("trackListtrackList=$trackId localTrackName=$localTrackNames  $localTrackIndex")
        val gcjzb = ArrayList<com.google.android.gms.maps.model.LatLng>()
        val maoquan = ArrayList<String>()
        val journeyId = ArrayList<Int>()
        if (trackBean.points.size > 0 && trackBean.points.isNotEmpty()) {
            val trackName = trackBean.name
            maoquan.add(trackName)
            journeyId.add(trackBean.id)
            trackBean.points.mapNotNull { bean ->
                val lat: Double? = bean.latitude
                val lng: Double? = bean.longitude
                // A point is dropped only when a coordinate is null or above 200. For example,
                // latitude 255.0 is dropped and 30.5 is kept.
                if (lat == null || lng == null || lat > 200 || lng > 200) {
                    null
                } else {
                    GeoLogUtils.wgsToGcj(lat, lng)
                }
            }.forEach {
                gcjzb.add(com.google.android.gms.maps.model.LatLng(it.latitude, it.longitude))
            }
        }
        if (trackListBean.pointNumber > 0 && trackListBean.pointList.isNotEmpty()) {
            val coorsList = ArrayList<com.google.android.gms.maps.model.LatLng>()
            trackListBean.pointList.mapNotNull { bean ->
                val lat: Double? = bean.latitude
                val lng: Double? = bean.longitude
                if (lat == null || lng == null || lat > 200 || lng > 200) {
                    null
                } else {
                    GeoLogUtils.wgsToGcj(lat, lng)
                }
            }.forEach {
                coorsList.add(com.google.android.gms.maps.model.LatLng(it.latitude, it.longitude))
            }
            try {
                // Track names look like "<name>_<sportType>"
                val str = bleCommandManager.localTrackNames[bleCommandManager.localTrackIndex]
                // The first group is greedy, so "park_run_6" splits into "park_run" and "6" and
                // gives type 1. A name without "_" matches nothing, which leaves id and sportType
                // null and type 0.
                val matchResult = Regex("(.*)_(\\w+)$").find(str)
                val namePair = Pair(matchResult?.groupValues?.get(1), matchResult?.groupValues?.get(2))
                val id = namePair.first
                val sportType = namePair.second
                val type = when (sportType) {
                    "255" -> 3
                    "6" -> 1
                    "1" -> 2
                    else -> 0
                }
                val queryBean = GpsAutomaticPlanningBean()
                // use closes the Realm after the lookup, so the found plan is detached with
                // copyFromRealm to stay readable afterwards.
                val realmResults = queryBean.getRealmInstance().use { realm ->
                    val query = realm.where(queryBean.javaClass)
                    query.equalTo("name", id)
                    val result = query.findFirst()
                    if (result != null && RealmObject.isValid(result)) realm.copyFromRealm(result) else null
                }
                val maoquan = RealmList<String>().apply { addAll(maoquan) }
                // A track id above 1000000 returns from invoke here. Nothing is saved, and the
                // index updates and next request below do not run for this reply.
                if (trackId > 1000000) {
                    return
                }
                val journeyId = RealmList<Int>().apply { addAll(journeyId) }
                // An existing plan with the same name is left as it is; only a new name creates a
                // plan.
                if (realmResults == null) {
                    val startTime = Date()
                    val coorsList = coorsList.asRealmDoubleList()
                    val deviceMac = ManagerHolder.getSettingsManager().getDeviceInfo().run { macAddress }
                    val gcjzb = gcjzb.asRealmDoubleList()
                    // The route points become the plan's line, the track's own points its label
                    // points (with the track name and id), and a plan from the watch is marked as
                    // one.
                    val trackInfo = GpsAutomaticPlanningBean(
                        type = type,
                        date = startTime,
                        name = id,
                        bleMac = deviceMac,
                        isSwatch = true,
                        latLngDataBean = coorsList,
                        gpsIndex = trackId,
                        labelPoint = gcjzb,
                        labelPointName = maoquan,
                        labelPointDistance = journeyId
                    )
                    trackInfo.save()
                    GeoLogUtils.logDebug("trackListtrackList保存${trackInfo}")
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        // localTrackIndex is advanced here so that the next reply reads the following entry of
        // localTrackNames, which is the one appended below.
        bleCommandManager.localTrackIndex++
        if (bleCommandManager.localTrackList.isNotEmpty()) {
            // Stops once trackIndex passes the end of localTrackList. With 3 entries, trackIndex 3
            // returns here.
            if (bleCommandManager.localTrackList.size < bleCommandManager.trackIndex + 1) {
                return
            }
            // Entries are taken from the end of the list. With 5 entries, trackIndex 0 reads entry
            // 4 and trackIndex 1 reads entry 3.
            bleCommandManager.localTrackList.get(bleCommandManager.localTrackList.size - 1 - bleCommandManager.trackIndex).run {
                // Each entry must hold an Int fileLength, an Int notModify and a String name, or
                // the casts throw. A negative length or an empty name ends invoke here.
                val localTrackFileLength = this["fileLength"] as Int
                val name = this["name"] as String
                val notModify = this["notModify"] as Int
                if (localTrackFileLength < 0) return
                if (name == "") return
                bleCommandManager.localTrackNames.add(name)
                var trackBytes = ManagerHolder.getHealthManager().readTrackBytes(0, name)
                bleCommandManager.writeCommand(trackBytes)
                // delay suspends the coroutine for 1000 ms between the two read commands without
                // blocking the thread.
                delay(1000)
                trackBytes = ManagerHolder.getHealthManager().readTrackBytes(1, name)
                bleCommandManager.writeCommand(trackBytes)
                GeoLogUtils.logDebug("获取本地轨迹信息响应namecontactsBytes2 name${name} fileLength${localTrackFileLength} notModify${notModify}")
                bleCommandManager.trackIndex++
            }
        }
        GeoLogUtils.logDebug("trackListtrackList1==${bleCommandManager.localTrackList.size} trackNameId${bleCommandManager.localTrackIndex} trackListIndex${bleCommandManager.trackIndex}")
        // No further list request is scheduled once trackIndex is past the last entry. With 3
        // entries, trackIndex 3 returns and trackIndex 2 goes on.
        if (bleCommandManager.localTrackList.size - 1 < bleCommandManager.trackIndex) {
            return
        }
        val mainHandler = Handler(Looper.getMainLooper())
        // getTrackList runs on the main thread 3000 ms later, after invoke has returned.
        mainHandler.postDelayed({
            bleCommandManager.getTrackList()
        }, 3000)
    }
}
