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
 * The Huawei-side map presenter (TrackMapPresenter): its map, the live sport track and location
 * listening, its remote configuration and reports, and the conversion of stored GPS points into
 * route points for the track previews (toLocationList).
 */
interface GpsConverter : LocationTarget {
    fun initMaps(context: Context)
    fun setContext(context: Context, needLog: Boolean)
    fun moveToDefaultPosition()
    fun setupMapView(rlMap: RelativeLayout, model: DataColorModel?, context: Context, etpe: Int, supportFragmentManager: FragmentManager)
    fun drawMarkers(action: Int)
    fun updateCamera(speed: Int)
    fun realmListToPoints(realmList: RealmList<Double?>): List<Completable>
    fun convertGpsModels(models: List<GpsModel>): List<Completable>
    fun setupMapWithScroll(rlMap: ScrollView, model: DataColorModel?, context: Context, activity: Activity, fmManager: FragmentManager)
    fun showMapFragment(supportFragmentManager: FragmentManager, targetId: Int, callback: Any)
    fun startLocationListen(context: Context)
    fun stopLocationListen()
    fun updateSportData(sportMode: Int, recordId: Int)
    fun initCrashlytics(shouldEnableCollection: Boolean)
    fun onBuildInfo(buildLevel: String, healthConnect: String)
    fun onFlag(f_HMS_FLAG: Boolean)
    fun onDeviceInfo(btDevice: String, remoteConfig: String?, adapterID: String, curVersion: String)
    fun onRatingInfo(type: String, ratingTime: String, autoRate: String?, ratingReachNum: String, ratingVersion: String)
    fun onAppConfigInfo()
    fun fetchConfig()
    fun initAaid()

    /** A sport's stored GPS points as route points. */
    fun toLocationList(gpsList: List<GpsModel>): List<TrackPoint> = convertGpsModels(gpsList)

    /** A saved track's alternating latitude, longitude values as route points. */
    @Suppress("UNCHECKED_CAST")
    fun toLocationList(latLngs: RealmList<out Double?>): List<TrackPoint> = realmListToPoints(latLngs as RealmList<Double?>)
}
