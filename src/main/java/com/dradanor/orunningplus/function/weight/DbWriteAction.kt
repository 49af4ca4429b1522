/*
 * Dispatches one of many small write jobs through a single callback type: an integer kind picks a
 * branch, and the two captured values are cast to whatever that branch expects. Most branches
 * receive a mutable Realm transaction and insert records, delete records or update the live copy
 * of a model. Other branches receive preferences, a Boolean, or ignore the argument and only fill
 * caller-owned lists or set fields on screens and adapters. Each captured value must match the
 * type its branch casts to, or the call throws. Several branches report the results of writes by
 * appending to collections or references the caller passed in.
 */
package com.dradanor.orunningplus.function.weight

import androidx.datastore.preferences.core.MutablePreferences
import callback.Completion
import com.chad.library.adapter.base.BaseViewHolder
import com.jieli.component.utils.ComponentUtilsAliases
import com.dradanor.db.model.ContactModel
import com.dradanor.db.model.DeviceInfoManageModel
import com.dradanor.db.model.DeviceInfoModel
import com.dradanor.db.model.FirmwareUpdateTimeModel
import com.dradanor.db.model.LocalDialModel
import com.dradanor.db.model.NotificationModel
import com.dradanor.db.model.RemindModel
import com.dradanor.db.model.SporadicNapsModel
import com.dradanor.db.model.UserInfoModel
import com.dradanor.db.model.WeightModel
import com.dradanor.db.model.WorldClockModel
import com.dradanor.db.model.ZdDialInfoModel
import com.dradanor.orunningplus.bean.FirmVersionBean
import com.dradanor.orunningplus.bean.WatchfaceCategoryResponse
import com.dradanor.orunningplus.bean.WatchfaceResponse
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.function.main.fit4Kid.PatriarchHeadPortraitActivity
import com.dradanor.orunningplus.function.weather.LeftDeleteView
import com.dradanor.orunningplus.function.zennoVia.firstEntry.PhysiologicalCycleLastFragment
import com.dradanor.orunningplus.function.worldClock.WorldClockAbbreviationActivity
import com.dradanor.orunningplus.function.worldClock.WorldClockActivity
import com.dradanor.orunningplus.function.worldClock.WorldClockAdapter
import com.dradanor.orunningplus.manager.VeepooManager
import com.dradanor.orunningplus.manager.BleDeviceManager
import com.dradanor.orunningplus.manager.BleConstants
import com.dradanor.orunningplus.manager.BleCommandManager
import com.dradanor.orunningplus.service.BleService
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.topstep.melritec.sdk.v2.model.settings.FcAlarm
import com.veepoo.protocol.model.datas.BatteryData
import com.veepoo.protocol.model.datas.Contact
import dial.DialScreenInfo
import io.realm.kotlin.MutableRealm
import java.util.Date
import kotlin.jvm.internal.Ref
import logging.LogOps
import prefs.PrefsStore
import realmcore.UpdateMode
import realmtypes.RealmEntity
import app.util4.ColorModelChecker
import app.settings.parcel.BatteryStatus
import settings.BitUtils
import storage.RealmOps

/**
 * Shared callback for several database and preference writes; [kind] selects the action,
 * [source] and [payload] carry its captured values.
 */
class DbWriteAction(
    val kind: Int,
    val source: Any?,
    val payload: Any?,
) : Function1<Any, Any?> {
    /**
     * The argument is a MutableRealm for most kinds, MutablePreferences for 20 and a Boolean for
     * 28, while kinds 21, 22, 24 and 26 never read it. Kinds 3 and 19 return null when the stored
     * object has no live copy in the transaction and Unit otherwise, and kind 20 always returns
     * null.
     */
    override fun invoke(p1: Any): Any? = when (kind) {
        0 -> {
            val realm = p1 as MutableRealm
            val logModel = LogOps.newLog(realm, "\$this\$writeBlocking")
            val account = (source as UserInfoModel?)?.name
            // The value returned by stampUser for the account name, which may be null, is divided
            // by 1000 before being stored as the log date.
            logModel.date = LogOps.stampUser(logModel, account) / 1000
            logModel.eventType = "addWeightRecord"
            // The new weight is taken from the activity passed as payload and logged as text.
            logModel.newValue = (payload as WeightAddActivity).weightValue.toString()
            RealmOps.insert(realm, logModel)
        }

        1 -> {
            val realm = p1 as MutableRealm
            val logModel = LogOps.newLog(realm, "\$this\$writeBlocking")
            val account = (source as UserInfoModel?)?.name
            logModel.date = LogOps.stampUser(logModel, account) / 1000
            logModel.eventType = "deleteWeightRecord"
            // A deletion records the removed weight as the old value and leaves the new value
            // unset.
            logModel.oldValue = (payload as WeightModel).weight.toString()
            RealmOps.insert(realm, logModel)
        }

        2 -> {
            // findLatest resolves the manager's stored model inside this transaction, and the !!
            // throws if the manager holds no model yet.
            val deviceInfoModel = (p1 as MutableRealm).findLatest(
                (source as BleDeviceManager).deviceInfoModel!!
            )
            deviceInfoModel?.isBind = true
            deviceInfoModel?.macAddress = payload as String
        }

        3 -> {
            val manager = source as BleDeviceManager
            GeoLogUtils.logDebug("device:   " + manager.deviceInfoModel)
            val deviceInfoModel = (p1 as MutableRealm).findLatest(manager.deviceInfoModel!!)
            // When no live copy exists, nothing is written and the branch yields null.
            if (deviceInfoModel != null) {
                val deviceInfoManageModel = payload as DeviceInfoManageModel
                deviceInfoModel.bleName = deviceInfoManageModel.name
                deviceInfoModel.address = deviceInfoManageModel.address
                deviceInfoModel.version = deviceInfoManageModel.version
                deviceInfoModel.battery = deviceInfoManageModel.battery
                deviceInfoModel.isConnect = true
                // After a successful connection, the device is marked connected and automatic
                // reconnection is cleared.
                deviceInfoModel.autoConnect = false
                Unit
            } else {
                null
            }
        }

        4 -> {
            val realm = p1 as MutableRealm
            // Replace any nap already stored for the same time
            realm.delete(
                realm.query(
                    SporadicNapsModel::class,
                    "time == $0",
                    (source as Date).time / 1000
                )
            )
            // Deleting first means repeated calls for the same date leave at most one nap for that
            // second-level timestamp.
            RealmOps.insert(p1, payload as SporadicNapsModel)
        }

        5 -> {
            val bleMac = source as String
            // Called with the filter for this mac and type 1 before any insert, so the stored row
            // for that mac and type is handled first.
            ComponentUtilsAliases.s(
                p1 as MutableRealm,
                RemindModel::class,
                "bleMac == $0 AND type == $1",
                arrayOf<Any?>(bleMac, 1)
            )

            // Every key must be present with the right type, because a missing key or a wrong type
            // makes its cast throw before anything is inserted.
            val map = payload as HashMap<*, *>
            val enable = map["enable"] as Boolean
            val startHour = map["startHour"] as Int
            val startMin = map["startMin"] as Int
            val endHour = map["endHour"] as Int
            val endMinute = map["endMin"] as Int
            val interval = map["interval"] as Int
            // An interval below 10 inserts nothing. For example, interval 5 leaves only the effect
            // of the earlier call, while interval 30 stores a new type 1 record.
            if (interval >= 10) {
                val remindModel = RemindModel().apply {
                    this.bleMac = bleMac
                    enabled = true
                    type = 1
                    isOpen = enable
                    this.startHour = startHour
                    this.startMin = startMin
                    this.endHour = endHour
                    endMin = endMinute
                    repeatDays = ""
                    this.interval = interval
                    sequence = 0
                }
                RealmOps.insert(p1, remindModel)
            }
            Unit
        }

        6 -> {
            // The matching reminders are turned into alarms in query order.
            val listRemind = ComponentUtilsAliases.p(
                p1 as MutableRealm,
                RemindModel::class,
                "bleMac == $0 AND remind == $1",
                arrayOf<Any?>(source as String, false)
            ) as List<RemindModel>

            var index = 0
            listRemind.forEach {
                val alarm = FcAlarm(0)
                // The running index starts at 0 and counts up once per reminder, and the record
                // id, hour and minute are copied alongside it.
                alarm.a = index++
                alarm.h = it.id
                alarm.e = it.hour.toLong()
                alarm.f = it.minute.toLong()
                // Without a stored pattern, all seven positions count as enabled, giving a mask of
                // 127.
                var rePeatArr = "1111111".toCharArray()
                val repeat = it.repeatDays
                if (repeat != null) {
                    // Move the first day of the stored pattern to the end
                    val sArr = repeat.substring(1)
                    val repet = repeat.substring(0, 1)
                    // The rotation moves the first character to the end. For example, "1000001"
                    // becomes "0000011".
                    val rePeat = sArr + repet
                    rePeatArr = rePeat.toCharArray()
                }
                // Build the weekday bitmask from the enabled days
                var mRepeat = 0
                // Each '1' at position i sets bit i. Since every position is visited once, the bit
                // is never already set, so the toggle always sets it. For "0000011", bits 5 and 6
                // give 32 + 64 = 96.
                rePeatArr.forEachIndexed { index1, c ->
                    if (c.toString() == "1") {
                        mRepeat = if (BitUtils.isBitSet(
                                mRepeat,
                                index1
                            )
                        ) {
                            BitUtils.setBit(
                                mRepeat,
                                index1, false
                            )
                        } else {
                            BitUtils.setBit(
                                mRepeat,
                                index1, true
                            )
                        }
                    }
                }
                alarm.g = mRepeat
                GeoLogUtils.logDebug(" it.repeat  " + it.repeatDays)
                GeoLogUtils.logDebug("rePeatArr  $rePeatArr")
                GeoLogUtils.logDebug("mRepeat  $mRepeat")
                GeoLogUtils.logDebug("snedremind  $alarm")
                (payload as ArrayList<FcAlarm>).add(alarm)
            }
            Unit
        }

        7 -> {
            val device =
                (p1 as MutableRealm).findLatest(source as DeviceInfoModel)
            // The battery level reported by the status object is stored on the device's live copy,
            // and nothing is written if no live copy is found.
            device?.battery = (payload as BatteryStatus).level
        }

        8 -> {
            val deviceInfoModel = (p1 as MutableRealm).findLatest(
                (source as Ref.ObjectRef<*>).element as RealmEntity
            ) as DeviceInfoModel?
            deviceInfoModel?.battery =
                (payload as Array<*>)[0].toString().toInt()
        }

        9 -> {
            val deviceInfoModel = (p1 as MutableRealm).findLatest(source as DeviceInfoModel)
            deviceInfoModel?.battery = (payload as Ref.IntRef).element
        }

        10 -> {
            // Called on every ContactModel with an always-true predicate before the source
            // contacts are inserted again as new objects.
            ComponentUtilsAliases.s(p1 as MutableRealm, ContactModel::class, "TRUEPREDICATE", arrayOf<Any?>())

            (source as ArrayList<*>).forEach {
                val toDeviceModel = ContactModel()
                (payload as Ref.ObjectRef<Any?>).element = (it as ContactModel).contactPhoto
                toDeviceModel.contactPhone = it.contactPhone
                toDeviceModel.contactName = it.contactName
                toDeviceModel.lastName = it.lastName
                toDeviceModel.firstName = it.firstName
                toDeviceModel.reserve = it.reserve
                RealmOps.insert(p1, toDeviceModel)
            }
            Unit
        }

        11 -> {
            val realm = p1 as MutableRealm
            val bleMac = source as String
            // The first manage record whose bleAddress equals the mac is looked up, and nothing
            // changes when none exists.
            val deviceInfoManageModel =
                ChildTaskUtils.queryFirst(
                    realm,
                    DeviceInfoManageModel::class,
                    "bleAddress == $0",
                    arrayOf<Any?>(bleMac)
                ) as DeviceInfoManageModel?
            deviceInfoManageModel?.let {
                val deviceModel = realm.findLatest(it)
                // A null deviceAddress on the command manager is stored as an empty string.
                deviceModel?.address = (payload as BleCommandManager).deviceAddress ?: ""
            }
        }

        12 -> {
            val zdDialInfoModel = source as ZdDialInfoModel
            // A managed dial model can be updated in place through its live copy, while an
            // unmanaged one is copied field by field into a new object and inserted.
            val isManaged = ColorModelChecker.isManaged(zdDialInfoModel)
            val screenInfo = payload as DialScreenInfo
            if (isManaged) {
                val fitDialInfoModel1 = (p1 as MutableRealm).findLatest(zdDialInfoModel)
                fitDialInfoModel1?.screenType = screenInfo.screenType
                fitDialInfoModel1?.dialWidth = screenInfo.width
                fitDialInfoModel1?.dialHeight = screenInfo.height
            } else {
                val toDeviceModel = ZdDialInfoModel()
                toDeviceModel.mac = zdDialInfoModel.mac
                toDeviceModel.id = zdDialInfoModel.id
                toDeviceModel.dialCount = zdDialInfoModel.dialCount
                toDeviceModel.dialCustomizeCount = zdDialInfoModel.dialCustomizeCount
                toDeviceModel.dialPrefabCount = zdDialInfoModel.dialPrefabCount
                toDeviceModel.dialId = zdDialInfoModel.dialId
                toDeviceModel.dialPrefabList = zdDialInfoModel.dialPrefabList
                toDeviceModel.dialCustomizeList = zdDialInfoModel.dialCustomizeList
                toDeviceModel.screenType = screenInfo.screenType
                toDeviceModel.dialWidth = screenInfo.width
                toDeviceModel.dialHeight = screenInfo.height
                RealmOps.insert(p1 as MutableRealm, toDeviceModel)
            }
        }

        13 -> {
            val deviceInfoModel = (p1 as MutableRealm).findLatest(source as DeviceInfoModel)
            // The accumulated builder text replaces the device remark.
            deviceInfoModel?.remark = (payload as StringBuilder).toString()
        }

        14 -> {
            val deviceInfoModel = (p1 as MutableRealm).findLatest(
                (source as Ref.ObjectRef<*>).element as RealmEntity
            ) as DeviceInfoModel?
            deviceInfoModel?.battery =
                (if ((payload as ByteArray)[0].toInt() == 19) payload[1].toInt() else 0) * 10
        }

        15 -> {
            // The battery write is delegated to the manager together with this transaction.
            VeepooManager.updateBatteryInDb(
                source as DeviceInfoModel, (payload as BatteryData), p1 as MutableRealm
            )
        }

        16 -> {
            VeepooManager.updateDeviceVersionInDb(
                source as DeviceInfoModel, (payload as VeepooManager), p1 as MutableRealm
            )
        }

        17 -> {
            // Called on all ContactModel rows, as in kind 10, before the watch contacts are
            // inserted.
            ComponentUtilsAliases.s(p1 as MutableRealm, ContactModel::class, "TRUEPREDICATE", arrayOf<Any?>())

            (source as List<*>).forEach {
                val contactModel = ContactModel()
                contactModel.contactPhone = (it as Contact).phone
                contactModel.contactName = it.name
                RealmOps.insert(p1, contactModel)
                val deviceManager = payload as VeepooManager
                val mutableList: MutableList<Contact> =
                    source.toMutableList() as MutableList<Contact>
                // This call sits inside the loop, so the full source list is handed over once per
                // contact. With n contacts it runs n times, and with an empty list it never runs.
                deviceManager.setVeepooContactList(mutableList)

                GeoLogUtils.logDebug("保存手表联系成功==" + source.toString())
            }
            Unit
        }

        18 -> {
            val firmwareUpdateTimeModel = FirmwareUpdateTimeModel()
            // The address comes from the service's current device rather than from the captured
            // values.
            val deviceId: String = BleService.getDeviceInfoModel().bleAddress
            firmwareUpdateTimeModel.bleAddress = deviceId
            firmwareUpdateTimeModel.hasNewVersion = true
            // Missing response data leaves each text field as an empty string, but hasNewVersion
            // is still set to true.
            firmwareUpdateTimeModel.filePath = (payload as FirmVersionBean).data?.filePath ?: ""
            firmwareUpdateTimeModel.version = payload.data?.version ?: ""
            firmwareUpdateTimeModel.whatsnew = payload.data?.whatsnew ?: ""
            firmwareUpdateTimeModel.firmwareId = payload.data?.firmwareId ?: ""
            RealmOps.insert(
                (p1 as MutableRealm),
                firmwareUpdateTimeModel
            )
        }

        19 -> {
            val firmwareUpdateTimeModel =
                (p1 as MutableRealm).findLatest(
                    (source as FirmwareUpdateTimeModel)
                )
            // The update mirrors kind 18 but edits the live copy of an existing record instead of
            // inserting one.
            if (firmwareUpdateTimeModel != null) {
                firmwareUpdateTimeModel.hasNewVersion = true
                val firmVersionBean = payload as FirmVersionBean
                firmwareUpdateTimeModel.filePath = firmVersionBean.data?.filePath ?: ""
                firmwareUpdateTimeModel.version = firmVersionBean.data?.version ?: ""
                firmwareUpdateTimeModel.whatsnew = firmVersionBean.data?.whatsnew ?: ""
                firmwareUpdateTimeModel.firmwareId = firmVersionBean.data?.firmwareId ?: ""
                Unit
            } else {
                null
            }
        }

        20 -> {
            val store = source as PrefsStore
            (p1 as MutablePreferences)[PrefsStore.valueKey] =
                payload as String
            // The value is set under the store's key in the preferences being edited, then the
            // same preferences and value are passed on to the store.
            store.writeValue(p1, payload)
            null
        }

        21 -> {
            (source as WatchfaceCategoryResponse).data?.forEach { category ->
                category.watchfaceList?.map { watchfaceResponse ->
                    LocalDialModel().apply {
                        // An id with the "ID_" prefix keeps characters 2 to 9 of the remainder and
                        // reads them as hexadecimal. For example, "ID_AB0000001F" gives
                        // "0000001F", which is stored as "31". The remainder needs at least ten
                        // characters or substring throws.
                        id = when {
                            watchfaceResponse.id?.startsWith("ID_") == true ->
                                watchfaceResponse.id!!
                                    .split("ID_")[1]
                                    .substring(2, 10)
                                    .toLong(16)
                                    .toString()

                            else -> watchfaceResponse.id
                        }
                        // Each category's converted dials are appended to the caller's list, and a
                        // null category list or null data adds nothing.
                        adapterID = watchfaceResponse.adapterID
                        dialName = watchfaceResponse.dialName
                        dialSize = watchfaceResponse.dialSize
                        dialPreviewPath = watchfaceResponse.dialPreviewPath
                        filePath = watchfaceResponse.filePath
                        // toString on a null description stores the text "null" rather than null.
                        appDescribe = watchfaceResponse.appDescribe.toString()
                        this.category = category.category
                    }
                }?.let { (payload as ArrayList<LocalDialModel>).addAll(it) }
            }
        }

        22 -> {
            (source as WatchfaceResponse).data?.map { watchface ->
                val localDialModel = LocalDialModel()
                // This uses the same id conversion as kind 21, but the category comes from each
                // watchface itself.
                localDialModel.id = (if (watchface.id?.startsWith("ID_") == true) watchface.id!!.split("ID_")[1].substring(2, 10)
                    .toLong(16).toString() else watchface.id)
                localDialModel.adapterID = watchface.adapterID
                localDialModel.dialName = watchface.dialName
                localDialModel.dialSize = watchface.dialSize
                localDialModel.dialPreviewPath = watchface.dialPreviewPath
                localDialModel.filePath = watchface.filePath
                localDialModel.appDescribe = watchface.appDescribe.toString()
                localDialModel.category = watchface.category
                return@map localDialModel
            }?.let {
                (payload as ArrayList<LocalDialModel>).addAll(
                    it
                )
            }
        }

        23 -> {
            (p1 as MutableRealm).findLatest(
                (source as PhysiologicalCycleLastFragment).menstruationModel!!
            )?.lastMenstrualPeriodTime = (payload as Date).time / 1000
        }

        24 -> {
            (source as Completion).complete(null)
            Unit
        }

        25 -> {
            val realm = p1 as MutableRealm
            val userInfoModel =
                ComponentUtilsAliases.f(realm, UserInfoModel::class, "TRUEPREDICATE", arrayOf<Any?>()) as UserInfoModel?
            val headPortrait = payload as String
            val activity = source as PatriarchHeadPortraitActivity

            // When the lookup returns a user, the activity's user is updated through its live
            // copy. Otherwise a new user is created with the activity's userId and saved with
            // UpdateMode.ALL, which overwrites any existing row with that key.
            when {
                userInfoModel != null -> {
                    realm.findLatest(activity.userInfo)
                        ?.headPortrait = headPortrait
                }

                else -> {
                    val model = UserInfoModel()
                    model.userId = activity.userInfo.userId
                    model.headPortrait = headPortrait
                    realm.copyToRealm(model, UpdateMode.ALL)
                }
            }
        }

        26 -> {
            val watchfaceCategory = payload as Ref.ObjectRef<*>
            // The selected clock is pulled from the reference and stored on the activity, with no
            // database access.
            val worldClockBean = watchfaceCategory.element as WorldClockModel
            (source as WorldClockAbbreviationActivity).selectedClock =
                worldClockBean
            GeoLogUtils.logDebug("输出worldClockBean=" + source.selectedClock + "++")
            Unit
        }

        27 -> {
            val realm = p1 as MutableRealm
            // Called with the open clocks that share the source clock's id before the remaining
            // open clocks are read back.
            ComponentUtilsAliases.s(
                realm,
                WorldClockModel::class,
                "isOpen == $0 AND id == $1",
                arrayOf<Any?>(true, (source as WorldClockModel).id)
            )

            val listWorldClock = (realm.query(
                WorldClockModel::class,
                "isOpen == $0",
                true
            ).find() as Collection<WorldClockModel>).toMutableList()

            (payload as WorldClockActivity).worldClocks = listWorldClock
            // Keep one clock per id
            payload.worldClocks =
                listWorldClock.distinctBy { model ->
                    model.id
                }.toMutableList()
            Unit
        }

        28 -> {
            (source as WorldClockAdapter).isEditing =
                p1 as Boolean
            // The holder's view is kept as the active delete view only when editing is switched
            // on, and switching it off leaves the previous view in place.
            if (p1) {
                val holder = payload as BaseViewHolder
                source.leftDeleteView = holder.itemView as LeftDeleteView
                holder.adapterPosition
            }
            Unit
        }

        else -> {
            // Any kind outside 0 to 28 lands here and stores a notification setting for the
            // package name with the referenced on or off state.
            val notificationModel = NotificationModel().apply {
                pkg = source as String
                isOpen = (payload as Ref.BooleanRef).element
            }
            RealmOps.insert(p1 as MutableRealm, notificationModel)
            Unit
        }
    }
}
