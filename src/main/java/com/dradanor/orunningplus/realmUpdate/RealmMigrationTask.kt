/*
 * Copies the rows of one old Realm Java table into the new Kotlin Realm, choosing the table by the
 * step number given at construction. invoke dispatches on step to move and passes it a converter
 * that builds one new model from one old bean. move reads the old rows still marked 0, writes each
 * converted row through the MutableRealm it was handed, and then flags those rows as 1 in the old
 * database. Because invoke takes a MutableRealm, it runs only as the block of a write on the new
 * database, so the old flags are committed before that write itself commits. Running the same step
 * again copies only rows that are still at 0.
 */
package com.dradanor.orunningplus.realmUpdate

import com.dradanor.db.model.BOModel
import com.dradanor.db.model.BPModel
import com.dradanor.db.model.BloodGlucoseModel
import com.dradanor.db.model.DataColorModel
import com.dradanor.db.model.FirmwareUpdateInfoModel
import com.dradanor.db.model.FixWatchfaceRequestRecordModel
import com.dradanor.db.model.GpsModel
import com.dradanor.db.model.NewWeatherDataModel
import com.dradanor.db.model.PressureModel
import com.dradanor.db.model.RemindModel
import com.dradanor.db.model.StepModel
import com.dradanor.db.model.WorldClockModel
import com.dradanor.orunningplus.bean.BOBean
import com.dradanor.orunningplus.bean.BPBean
import com.dradanor.orunningplus.bean.BloodGlucoseBean
import com.dradanor.orunningplus.bean.DataColorBean
import com.dradanor.orunningplus.bean.FirmwareUpdateInfo
import com.dradanor.orunningplus.bean.FixWatchfaceRequestRecord
import com.dradanor.orunningplus.bean.FreshPressureBean
import com.dradanor.orunningplus.bean.GpsBean
import com.dradanor.orunningplus.bean.NewWeatherDataBean
import com.dradanor.orunningplus.bean.PressureBean
import com.dradanor.orunningplus.bean.RemindBean
import com.dradanor.orunningplus.bean.StepBean
import com.dradanor.orunningplus.function.worldClock.WorldClockBean
import io.realm.Realm
import io.realm.RealmModel
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.types.RealmObject
import java.util.Date

/**
 * One step of RealmMigrator: copies the rows of one table of the old (Realm Java) database that are
 * not migrated yet into the new database, then marks them migrated (1) in the old one. Run inside a
 * write on the new database. Times go from the old Date to seconds, as the DeviceInfo move does.
 * Steps 14 to 18 stand for old tables whose bean classes are not in the source (sleep, heart rate,
 * weight, temperature, ECG: no generated proxy to write them from), so they copy nothing.
 */
class RealmMigrationTask(private val migrator: RealmMigrator, val step: Int) : (MutableRealm) -> Unit {

    /**
     * Any step number without a branch here, 9 for one, matches nothing, so that step writes
     * nothing and marks nothing.
     */
    override fun invoke(realm: MutableRealm) {
        when (step) {
            // A bean with a null macAddress gets an empty mac string in the new row. Every other
            // field is copied one to one, and only the date is converted, to seconds.
            0 -> move(realm, StepBean::class.java) {
                StepModel().apply {
                    mac = it.macAddress ?: ""
                    step = it.step
                    distance = it.distance
                    calorie = it.calorie
                    isHistory = it.isHistory
                    time = seconds(it.date)
                }
            }
            1 -> move(realm, BloodGlucoseBean::class.java) {
                BloodGlucoseModel().apply {
                    mac = it.macAddress ?: ""
                    bloodGlucose = it.bloodGlucose
                    isHistory = it.isHistory
                    week = it.week
                    time = seconds(it.date)
                }
            }
            2 -> move(realm, BOBean::class.java) {
                BOModel().apply {
                    mac = it.macAddress ?: ""
                    bloodOxygen = it.bloodOxygen
                    isHistory = it.isHistory
                    time = seconds(it.date)
                }
            }
            // Steps 3 and 4 read two different old tables, but both write into the same
            // PressureModel table. Their rows end up side by side there, with nothing in the new
            // row to show which table each came from.
            3 -> move(realm, PressureBean::class.java) {
                PressureModel().apply {
                    mac = it.macAddress ?: ""
                    value = it.pressureValue
                    time = seconds(it.date)
                }
            }
            4 -> move(realm, FreshPressureBean::class.java) {
                PressureModel().apply {
                    mac = it.macAddress ?: ""
                    value = it.pressureValue
                    time = seconds(it.date)
                }
            }
            5 -> move(realm, BPBean::class.java) {
                BPModel().apply {
                    mac = it.macAddress ?: ""
                    sbp = it.sbp
                    dbp = it.dbp
                    isHistory = it.isHistory
                    week = it.week
                    time = seconds(it.date)
                }
            }
            // The firmware rows carry no date, so no seconds conversion is needed. A null mac is
            // stored as an empty string.
            6 -> move(realm, FirmwareUpdateInfo::class.java) {
                FirmwareUpdateInfoModel().apply {
                    mac = it.mac ?: ""
                    forcedUpdate = it.forcedUpdate
                    popUps = it.popUps
                }
            }
            7 -> move(realm, DataColorBean::class.java) {
                DataColorModel().apply {
                    imagePath = it.imagePath
                    themeName = it.themeName
                    imageName = it.imageName
                    navBackColor = it.navBackColor
                    navTextColor = it.navTextColor
                    navImageColor = it.navImageColor
                    changeImageColor = it.changeImageColor
                    lightWhiteBackColor = it.lightWhiteBackColor
                    // The old colour list's elements are added into the new model's own list, not
                    // shared with it, because the new model is built fresh inside apply.
                    backGroundColorLists.addAll(it.backGroundColorLists)
                    grayTextColor = it.grayTextColor
                    globalTextColor = it.globalTextColor
                    homeCellBackColor = it.homeCellBackColor
                    mainColor = it.mainColor
                    tabbarBackgroundColor = it.tabbarBackgroundColor
                    tabbarSelectColor = it.tabbarSelectColor
                    tabbarUnselectColor = it.tabbarUnselectColor
                }
            }
            // Each nullable GPS field falls back to 0 or 0.0. For example, a point with a null
            // height is stored with height 0 rather than being skipped.
            8 -> move(realm, GpsBean::class.java) {
                GpsModel().apply {
                    gpsIndex = it.gpsIndex ?: 0
                    time = seconds(it.date)
                    lon = it.lon ?: 0.0
                    lat = it.lat ?: 0.0
                    height = it.height ?: 0
                    distance = it.distance ?: 0
                    pace = it.pace ?: 0
                    timeDifference = it.timeDifference
                }
            }
            10 -> move(realm, WorldClockBean::class.java) {
                WorldClockModel().apply {
                    id = it.id
                    isOpen = it.isOpen
                    isPitchOn = it.isPitchOn
                    name = it.name ?: ""
                    gmt = it.gmt ?: ""
                    localizedName = it.localizedName ?: ""
                    abbreviation = it.abbreviation ?: ""
                    isCompile = it.isCompile
                }
            }
            11 -> move(realm, NewWeatherDataBean::class.java) {
                NewWeatherDataModel().apply {
                    id = it.id
                    cityId = it.cityId
                    cityName = it.cityName ?: ""
                    isCurrentSendWeather = it.isCurrentSendWeather
                    isGps = it.isGps
                    isFuture = it.isFuture
                    showGpsWeather = it.showGpsWeather
                    time = seconds(it.date)
                    latitude = it.latitude
                    longitude = it.longitude
                    futureWeatherJson = it.futureWeatherJson ?: ""
                    weatherCode = it.weatherCode
                    currTemp = it.currTemp
                    maxTemp = it.maxTemp
                    minTemp = it.minTemp
                }
            }
            12 -> move(realm, RemindBean::class.java) {
                RemindModel().apply {
                    bleMac = it.bleMac ?: ""
                    // The old Boolean remind flag becomes an Int in the new model: true is stored
                    // as 1 and false as 0.
                    remind = if (it.remind) 1 else 0
                    type = it.type ?: 0
                    isOpen = it.open
                    startHour = it.startHour ?: 0
                    startMinute = it.startMinute ?: 0
                    endHour = it.endHour ?: 0
                    endMinute = it.endMinute ?: 0
                    repeatDays = it.repeat ?: ""
                    interval = it.Interval ?: 0
                    threshold = it.threshold ?: 0
                }
            }
            13 -> move(realm, FixWatchfaceRequestRecord::class.java) {
                FixWatchfaceRequestRecordModel().apply {
                    mac = it.mac ?: ""
                    digest = it.digest ?: ""
                    // Unlike the other dated steps, this time value is copied as it is and is not
                    // passed through seconds.
                    time = it.time
                }
            }
        }
    }

    /** Dates are stored in seconds in the new database; a missing date becomes 0. */
    private fun seconds(date: Date?): Long = date?.time?.div(1000) ?: 0L

    /**
     * Precondition: every beanClass must have a public setMigrated(int) method. If it is missing,
     * getMethod throws during the marking loop.
     */
    private fun <B : RealmModel> move(realm: MutableRealm, beanClass: Class<B>, convert: (B) -> RealmObject) {
        // use closes the old Realm Java instance on every path, including the early return below.
        // This needs Realm Java's default configuration to be set up already.
        Realm.getDefaultInstance().use { old ->
            val rows = old.copyFromRealm(old.where(beanClass).equalTo("migrated", 0).findAll())
            // The rows were detached by copyFromRealm, so they can be read freely while the new
            // realm copies each converted object in.
            rows.forEach { realm.copyToRealm(convert(it)) }
            // If nothing was unmigrated, no transaction is opened on the old database at all.
            if (rows.isEmpty()) return
            // The marking needs its own transaction on the old database, because Realm Java allows
            // changes to managed objects only inside one.
            old.beginTransaction()
            // The query runs again to get managed rows, because the detached copies cannot be
            // written back. Any row still at 0 at this point is marked.
            old.where(beanClass).equalTo("migrated", 0).findAll().forEach {
                // Reflection is used because the beans share no typed setter. For example, a
                // StepBean read with migrated 0 is set to 1 here, so the next run of step 0 skips
                // it.
                beanClass.getMethod("setMigrated", Int::class.javaPrimitiveType).invoke(it, 1)
            }
            // The 1 flags become visible in the old database only after this commit.
            old.commitTransaction()
        }
    }
}
