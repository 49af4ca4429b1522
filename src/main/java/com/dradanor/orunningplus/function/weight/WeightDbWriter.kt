/*
 * Runs one database write inside a Realm write block: the caller passes the `MutableRealm` to
 * `invoke`, and `kind` picks the operation. Kind 0 records a weight-unit change as a `LogModel`.
 * Kind 1 runs a query on `RemindModel` for a bleMac and type, then saves a new reminder built from
 * a settings map. Kind 2 turns `ContactModel` entries into `ContactParcel` objects in a
 * caller-supplied list. Any other kind stores a weather city and moves the GPS flag. The second
 * constructor must be given the `value`/`extra` types the chosen branch casts to.
 */
package com.dradanor.orunningplus.function.weight

import io.realm.kotlin.MutableRealm
import app.util4.ColorModelChecker
import com.jieli.component.utils.ComponentUtilsAliases
import com.dradanor.db.model.ContactModel
import com.dradanor.db.model.LogModel
import com.dradanor.db.model.NewWeatherDataModel
import com.dradanor.db.model.RemindModel
import com.dradanor.db.model.UserInfoModel
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.LogTags
import app.parcel.write.ConverterImplG
import app.debug.BleLogHelper
import parcel.ContactParcel
import app.support4.SharedUtils

// kind 0: log a weight unit change, 1: replace a reminder, 2: convert contacts, else: store a weather city
class WeightDbWriter : (Any?) -> Any? {

 /**
  * Fixed at construction; 0, 1 and 2 select their branches and every other value selects the
  * weather branch.
  */
 val kind: Int
 /**
  * Means the new unit code (kind 0), the reminder type (kind 1), the number of contacts to read
  * (kind 2), or one less than the id given to a persisted city that displaces the GPS row.
  */
 val amount: Int
 val value: Any?
 val extra: Any?

 constructor(amount: Int, value: ArrayList<*>, extra: ArrayList<*>) {
  // This constructor is only for contacts: `value` is the source list and `extra` receives the
  // converted parcels.
  this.kind = 2
  this.amount = amount
  this.value = value
  this.extra = extra
 }

 constructor(value: Any?, amount: Int, extra: Any?, kind: Int) {
  this.kind = kind
  this.value = value
  this.amount = amount
  this.extra = extra
 }

 /**
  * Obj must be the MutableRealm of the enclosing write, or the cast throws. Branch 0 returns
  * the LogModel, branch 1 the RemindModel, branch 2 Unit.
  */
 override fun invoke(obj: Any?): Any? {
  val realmWriteScope: MutableRealm = obj as MutableRealm
  return when (kind) {
   0 -> {
    val curUnit: Int = WeightUnitActivity.UNIT_KG
    val modelA: LogModel = BleLogHelper.createLogModel(realmWriteScope, "\$this\$writeBlocking")
    val privateUser = value as UserInfoModel?
    var userId: String? = null
    if (privateUser != null) {
     userId = privateUser.userId
    }
    // A missing user becomes an empty id. The returned time is divided by 1000 before it is stored
    // as the log date.
    val curTime: Long = BleLogHelper.saveLogAndGetTime(modelA, userId ?: "") / 1000
    modelA.date = curTime
    modelA.eventType = "weightUnit"
    // Unit codes map 0 to "kg", 1 to "lb" and anything else to "st". The old value uses the same
    // mapping on extra, which must be the old unit code as an Int.
    modelA.newValue = if (amount != 0) (if (amount != 1) "st" else "lb") else "kg"
    // `extra` must be a non-null `Int`. For example, amount 1 with extra 0 logs "lb" as new and
    // "kg" as old.
    val oldUnitType = extra as Int
    modelA.oldValue = if (oldUnitType != 0) (if (oldUnitType != 1) "st" else "lb") else "kg"
    SharedUtils.resolveErrorType(realmWriteScope, modelA) as LogModel
   }

   1 -> {
    // Runs with `value` as bleMac and `amount` as type before the new model is built, so it acts
    // on the existing rows first.
    ComponentUtilsAliases.s(
     realmWriteScope,
     RemindModel::class,
     "bleMac == \$0 AND type == \$1",
     *arrayOf<Any>((value as String), amount)
    )
    // Every key must be present with its exact type; a missing key casts null and throws, which
    // aborts the write.
    val map = extra as HashMap<*, *>
    val isEnable = map["enable"] as Boolean
    val startHour = map["startHour"] as Int
    val startMin = map["startMin"] as Int
    val endHour = map["endHour"] as Int
    val endMin = map["endMin"] as Int
    val interval = map["interval"] as Int
    val remindModel = RemindModel()
    // `value` is already known to be a `String` from the cast above. New reminders are always
    // marked, with an empty remark and status 0.
    remindModel.bleMac = value
    remindModel.isMarked = true
    remindModel.type = amount
    remindModel.isEnable = isEnable
    remindModel.startHour = startHour
    remindModel.startMin = startMin
    remindModel.endHour = endHour
    remindModel.endMin = endMin
    remindModel.remark = ""
    remindModel.interval = interval
    remindModel.status = 0
    SharedUtils.resolveErrorType(realmWriteScope, remindModel) as RemindModel
   }

   2 -> {
    val curList = value as ArrayList<ContactModel>
    // `amount` must not exceed the list size, or indexing throws. Entries after `amount` are
    // ignored.
    for (i2 in 0 until amount) {
     val curModel = curList[i2]
     // Entries with an empty name or phone are skipped. Null fields are filtered separately below.
     if (!(curModel.contactName == "" || curModel.contactPhone == "")) {
      val curName = curModel.contactName
      val curPhone = curModel.contactPhone
      val contact: ContactParcel?
      if (curName != null && curPhone != null) {
       // Values are trimmed first, then limited with 32 for the name and 20 for the phone. For
       // example, "  Ann " becomes "Ann".
       val curNameUTF = ConverterImplG.truncate(
        curName.trim().toString(),
        32
       )
       val curPhoneUTF =
        ConverterImplG.truncate(curPhone.trim().toString(), 20)
       // A parcel is made only if both converted strings are non-null and non-empty.
       contact = if (curNameUTF != null && curNameUTF.length != 0 && curPhoneUTF != null && curPhoneUTF.length != 0) {
        ContactParcel(curNameUTF, curPhoneUTF)
       } else {
        null
       }
      } else {
       contact = null
      }
      // Results go into `extra`, which the caller owns and reads after the write; this branch
      // itself returns `Unit`.
      contact?.let { (extra as ArrayList<ContactParcel>).add(it) }
     }
    }
    Unit
   }

   else -> {
    // Finds the current GPS city, if there is one, to decide whether the new city replaces it.
    val pWeatherModel = ChildTaskUtils.queryFirst(
     realmWriteScope,
     NewWeatherDataModel::class,
     "isGps == \$0",
     arrayOf<Any>(true)
    ) as NewWeatherDataModel?
    val oldDbWeatherModel = extra as NewWeatherDataModel
    val newWeatherModel = value as NewWeatherDataModel
    // This runs only when a GPS city exists and has a different cityId. Otherwise control falls to
    // the id-only update or the plain copy below.
    if (pWeatherModel != null && pWeatherModel.cityId != newWeatherModel.cityId) {
     if (ColorModelChecker.isPersisted(newWeatherModel)) {
      // `findLatest` gives the live copy of a managed object inside this write, or null if it no
      // longer exists. In that case nothing is changed.
      realmWriteScope.findLatest(newWeatherModel)?.let {
       it.id = (this.amount + 1)
      }
     } else {
      // An unmanaged model is copied field by field under the old row's id. Unlike the copy
      // further down, this path has no try, so a failure ends the whole write.
      val globalCity = NewWeatherDataModel()
      globalCity.id = oldDbWeatherModel.id
      globalCity.cityId = newWeatherModel.cityId
      globalCity.cityName = newWeatherModel.cityName
      globalCity.isCurrentSendWeather = newWeatherModel.isCurrentSendWeather
      globalCity.isGps = newWeatherModel.isGps
      globalCity.isFuture = newWeatherModel.isFuture
      globalCity.showGpsWeather = newWeatherModel.showGpsWeather
      globalCity.time = newWeatherModel.time
      globalCity.latitude = newWeatherModel.latitude
      globalCity.longitude = newWeatherModel.longitude
      globalCity.weatherCode = newWeatherModel.weatherCode
      globalCity.currTemp = newWeatherModel.currTemp
      globalCity.maxTemp = newWeatherModel.maxTemp
      globalCity.minTemp = newWeatherModel.minTemp
      globalCity.futureWeatherJson = newWeatherModel.futureWeatherJson
      // Rows with the same cityId and isFuture are deleted before the save, so the copy is the
      // only row for that pair.
      realmWriteScope.delete(
       realmWriteScope.query(
        NewWeatherDataModel::class,
        "cityId == \$0 AND isFuture == \$1",
        *arrayOf<Any>(newWeatherModel.cityId, newWeatherModel.isFuture)
       ).find()
      )
      SharedUtils.resolveErrorType(realmWriteScope, globalCity)
     }
     // The previous GPS city loses its flag after the new city is stored.
     realmWriteScope.findLatest(pWeatherModel)?.let { temp ->
      temp.isGps = false
     }
    } else if (ColorModelChecker.isPersisted(newWeatherModel)) {
     realmWriteScope.findLatest(newWeatherModel)?.let {
      it.id = oldDbWeatherModel.id
     }
    } else {
     // Failures here are logged and yield `Unit` instead of aborting the write.
     try {
      val globalCity = NewWeatherDataModel()
      globalCity.id = oldDbWeatherModel.id
      globalCity.cityId = newWeatherModel.cityId
      globalCity.cityName = newWeatherModel.cityName
      globalCity.isCurrentSendWeather = newWeatherModel.isCurrentSendWeather
      globalCity.isGps = newWeatherModel.isGps
      globalCity.isFuture = newWeatherModel.isFuture
      globalCity.showGpsWeather = newWeatherModel.showGpsWeather
      globalCity.time = newWeatherModel.time
      globalCity.latitude = newWeatherModel.latitude
      globalCity.longitude = newWeatherModel.longitude
      globalCity.weatherCode = newWeatherModel.weatherCode
      globalCity.currTemp = newWeatherModel.currTemp
      globalCity.maxTemp = newWeatherModel.maxTemp
      globalCity.minTemp = newWeatherModel.minTemp
      globalCity.futureWeatherJson = newWeatherModel.futureWeatherJson
      realmWriteScope.delete(
       realmWriteScope.query(
        NewWeatherDataModel::class,
        "cityId == \$0 AND isFuture == \$1",
        *arrayOf<Any>(newWeatherModel.cityId, newWeatherModel.isFuture)
       ).find()
      )
      SharedUtils.resolveErrorType(realmWriteScope, globalCity)
     } catch (e: Exception) {
      val tag = LogTags.TAG
      GeoLogUtils.logError(e.toString())
      Unit
     }
    }
   }
  }
 }
}
