/*
 * Declares what a Google-side map presenter supplies beyond LocationTarget: map and snapshot
 * setup, location listening, sport resumption and finishing, remote configuration, and analytics,
 * crash and messaging switches. Only the two toLocationList overloads have bodies, each forwarding
 * to an abstract converter, so implementers write convertToPoints and toPointList while callers
 * use one name.
 */
package app.map.track

import android.app.Activity
import android.content.Context
import android.widget.RelativeLayout
import android.widget.ScrollView
import androidx.fragment.app.FragmentManager
import app.location.LocationTarget
import com.dradanor.db.model.DataColorModel
import com.dradanor.db.model.GpsModel
import io.realm.RealmList

/**
 * The Google-side map presenter (SportMapPresenter): its map, the live sport track and location
 * listening, its remote configuration, analytics and reports, and the conversion of stored GPS
 * points into route points for the track previews.
 */
interface AIHistoryImageItem : LocationTarget {
    fun startLocationListening(context: Context)
    fun initializeMaps(context: Context?)
    fun attachMapView(mapView: RelativeLayout, sportFullData: DataColorModel?, context: Context, showMap: Int, supportFragmentManager: FragmentManager?)
    fun showDefaultLocation()
    fun resumeSport(showMap: Int, id: Int)
    fun attachSnapshotView(sportLayout: ScrollView, sportData: DataColorModel?, context: Context, activity: Activity, supportFragmentManager: FragmentManager?)
    fun finishRoute(sportType: Int)
    fun setCrashReportingEnabled(enabled: Boolean)
    fun stopLocationListening()
    fun onLocationUpdated(duration: Int)
    fun addMapFragment(supportFragmentManager: FragmentManager?, activityId: Int, onMapReadyCallback: Any)
    fun convertToPoints(pathPoints: List<GpsModel>): List<TrackPoint>
    fun setAnalyticsEnabled(enabled: Boolean)
    fun toPointList(latitudeAndLongitudeData: RealmList<*>): List<TrackPoint>
    fun loadDeviceConfig()
    fun logSdkInfo(buildLevel: String, healthConnect: String)
    fun logBluetoothInfo(btDevice: String, protoID: String?, adapterID: String, curVersion: String)
    fun logRatingEvent(ratingType: String, ratingTime: String, ratingEvent: String?, ratingReachNum: String, ratingVersion: String)
    fun initRemoteConfig()
    fun initServices()
    fun initMessaging(context: Context?, enabled: Boolean)

    /**
     * The overload is picked at compile time from the argument's static type; a RealmList whose
     * elements aren't GpsModel can match only the overload below.
     */
    fun toLocationList(gpsList: List<GpsModel>): List<TrackPoint> = convertToPoints(gpsList)

    /**
     * The star projection accepts a RealmList of any element type without a cast, so whether the
     * elements are usable is decided entirely inside toPointList.
     */
    fun toLocationList(latLngs: RealmList<*>): List<TrackPoint> = toPointList(latLngs)
}
