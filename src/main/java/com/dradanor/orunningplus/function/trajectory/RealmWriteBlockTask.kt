/*
 * Runs one of a fixed set of small jobs chosen by an integer index, for code that takes a
 * one-argument function. Most jobs cast their argument to a Realm write transaction and either
 * query a model, pass a new model to resolveErrorType, or do both. Index 20 copies unmigrated
 * legacy device rows into the new device model and flags the old rows. Index 21 reads a Play Core
 * update result and posts an event when an immediate update can be applied. Indexes 22 to 28 and
 * every other index build a fixed colour theme.
 */
package com.dradanor.orunningplus.function.trajectory

import io.realm.kotlin.MutableRealm
import com.dradanor.db.model.DataColorModel
import com.dradanor.db.model.DeviceInfoManageModel
import com.dradanor.db.model.DeviceInfoModel
import com.dradanor.db.model.MenstruationModel
import com.dradanor.db.model.RemindModel
import com.dradanor.db.model.SportPushModel
import com.dradanor.db.model.UserInfoModel
import com.dradanor.db.model.WorldClockModel
import com.dradanor.db.model.ZdDialInfoModel
import com.dradanor.orunningplus.bean.DeviceInfo
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.manager.ManagerHolder
import com.dradanor.orunningplus.realmUpdate.KotlinDataMoveUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.vicpin.krealmextensions.getRealmInstance
import com.vicpin.krealmextensions.save
import app.callbacks.MessageBus
import event.EventMessage
import io.realm.RealmQuery
import app.support4.resolveErrorType
import java.util.Date

/**
 * Implements the function type (Any?) -> Any?, so an instance can be passed wherever a lambda is
 * expected. taskIndex is fixed at construction and alone decides which branch invoke runs.
 */
class RealmWriteBlockTask(val taskIndex: Int) : (Any?) -> Any? {

    // Created by the start's data move, this task always runs the DeviceInfo migration
    constructor(mover: KotlinDataMoveUtils) : this(20)

    /**
     * Each branch casts p1 to the type it needs, so passing the wrong kind of argument, or null,
     * throws at the cast. Branches that do not return fall through to the final Unit.
     */
    override fun invoke(p1: Any?): Any? {

        // Indexes 0 to 28 have their own branches; any other value, negative ones included,
        // reaches the else theme branch.
        when (taskIndex) {
            // Indexes 0 to 5 ignore p1 and only read a mode or state constant and write a debug
            // log.
            0 -> {
                val mode =
                    AutomaticPlanningRoutePunctuationSearchActivity.DEFAULT_MODE
                GeoLogUtils.logDebug("搜索地址错误")
            }
            1 -> {
                val mode = AutomaticPlanningRoutePunctuationSearchActivity.DEFAULT_MODE
                GeoLogUtils.logDebug("搜索地址错误")
            }
            2 -> {
                val mode =
                    AutomaticPlanningRoutePunctuationSearchActivityHms.MODE_START
                GeoLogUtils.logDebug("搜索地址错误")
            }
            3 -> {
                val mode =
                    AutomaticPlanningRoutePunctuationSearchActivityHms.MODE_START
                GeoLogUtils.logDebug("搜索地址错误")
            }
            4 -> {
                val state =
                    AutomaticPlanningSearchFirstActivity.defaultState
                GeoLogUtils.logDebug("搜索地址错误")
            }
            5 -> {
                val state =
                    AutomaticPlanningSearchFirstActivityHms.STATE_DEFAULT
                GeoLogUtils.logDebug("搜索地址错误")
            }
            6 -> {
                // Only this branch expects a RealmQuery rather than a MutableRealm.
                val it = p1 as RealmQuery<*>
                com.jieli.component.utils.ComponentUtilsAliases.r(it, "\$this\$queryFirst", "child_id", 0, "id")
            }
            7 -> {
                // The new dial model gets id 0 before it is handed to resolveErrorType, and that
                // same instance is returned.
                val it = p1 as MutableRealm
                val modelInfo = ZdDialInfoModel()
                modelInfo.id = 0L
                it.resolveErrorType(modelInfo)
                return modelInfo
            }
            8 -> {
                val it = p1 as MutableRealm
                // Both positional arguments are true, so only clocks with isOpen and isCompile
                // both set are selected.
                val sqlDataList = it.query(
                    WorldClockModel::class,
                    "isOpen == $0 AND isCompile == $1",
                    true, true
                ).find()
                // distinctBy keeps the first clock for each clockKey, so keys A, B, A give two
                // entries: the first A, then B.
                val distinctSqlList = sqlDataList.distinctBy { clock -> clock.clockKey }

                // Returns a new mutable list rather than the query results.
                return distinctSqlList.toMutableList()
            }
            9 -> {
                val it = p1 as MutableRealm
                // The result is cast to a nullable UserInfoModel, so no match yields null rather
                // than an exception.
                return com.jieli.component.utils.ComponentUtilsAliases.f(
                    it, UserInfoModel::class, "TRUEPREDICATE", arrayOf<Any?>()
                ) as UserInfoModel?
            }
            10 -> {
                val it = p1 as MutableRealm
                com.jieli.component.utils.ComponentUtilsAliases.s(
                    it, RemindModel::class, "remind == $0", arrayOf<Any?>(false)
                )
            }
            11 -> {
                // The query matches every SportPushModel row.
                val it = p1 as MutableRealm
                com.jieli.component.utils.ComponentUtilsAliases.s(
                    it, SportPushModel::class, "TRUEPREDICATE", arrayOf<Any?>()
                )
            }
            12 -> {
                // Runs the same RemindModel query as index 10.
                val it = p1 as MutableRealm
                com.jieli.component.utils.ComponentUtilsAliases.s(
                    it, RemindModel::class, "remind == $0", arrayOf<Any?>(false)
                )
            }
            13 -> {
                val it = p1 as MutableRealm
                // The fresh model goes to resolveErrorType before the lookup. When the lookup
                // finds nothing, that unqueried instance is returned, so the caller never gets
                // null.
                val modelInfo = MenstruationModel()
                it.resolveErrorType(modelInfo)
                val found = ChildTaskUtils.projectUtilsFirst11(
                    it, MenstruationModel::class, "TRUEPREDICATE", arrayOf<Any?>()
                ) as MenstruationModel?
                return found ?: modelInfo
            }
            14 -> {
                val it = p1 as MutableRealm
                // The query matches every DeviceInfoModel row.
                com.jieli.component.utils.ComponentUtilsAliases.s(
                    it, DeviceInfoModel::class, "TRUEPREDICATE", arrayOf<Any?>()
                )
            }
            15 -> {
                val it = p1 as MutableRealm
                // Follows the same pattern as index 13: the fresh model is the fallback when no
                // row is found.
                val modelInfo = DeviceInfoManageModel()
                it.resolveErrorType(modelInfo)
                val found = ChildTaskUtils.projectUtilsFirst11(
                    it, DeviceInfoManageModel::class, "TRUEPREDICATE", arrayOf<Any?>()
                ) as DeviceInfoManageModel?
                return found ?: modelInfo
            }
            16 -> {
                val it = p1 as MutableRealm
                // Runs the same steps as index 15.
                val modelInfo = DeviceInfoManageModel()
                it.resolveErrorType(modelInfo)
                val found = ChildTaskUtils.projectUtilsFirst11(
                    it, DeviceInfoManageModel::class, "TRUEPREDICATE", arrayOf<Any?>()
                ) as DeviceInfoManageModel?
                return found ?: modelInfo
            }
            17 -> {
                val it = p1 as MutableRealm
                // Same fallback pattern as index 13, using DeviceInfoModel.
                val modelInfo = DeviceInfoModel()
                it.resolveErrorType(modelInfo)
                val found = ChildTaskUtils.projectUtilsFirst11(
                    it, DeviceInfoModel::class, "TRUEPREDICATE", arrayOf<Any?>()
                ) as DeviceInfoModel?
                return found ?: modelInfo
            }
            18 -> {
                val it = p1 as MutableRealm
                // Same fallback pattern as index 13, using UserInfoModel.
                val modelInfo = UserInfoModel()
                it.resolveErrorType(modelInfo)
                val found = ChildTaskUtils.projectUtilsFirst11(
                    it, UserInfoModel::class, "TRUEPREDICATE", arrayOf<Any?>()
                ) as UserInfoModel?
                return found ?: modelInfo
            }
            19 -> {
                val it = p1 as MutableRealm
                // Unlike index 18, this branch creates nothing. When no user row exists, nothing
                // is saved.
                val info = com.jieli.component.utils.ComponentUtilsAliases.f(
                    it, UserInfoModel::class, "TRUEPREDICATE", arrayOf<Any?>()
                ) as UserInfoModel?
                if (info != null) {
                    // If currManager is null, the safe call skips the save without any error.
                    ManagerHolder.userManager.currManager?.saveUserInfo(info)
                }
            }
            20 -> {
                val it = p1 as MutableRealm
                val tag = "RealmDB"
                GeoLogUtils.logDebugTagged(tag, "开始数据库迁移 -> DeviceInfo")

                // 关闭 Realm 实例
                val infoOld = DeviceInfo()
                // use closes the Realm instance when the block ends, so the results are copied out
                // with copyFromRealm first. Managed objects cannot be read once their Realm is
                // closed.
                val infoOlds = infoOld.getRealmInstance().use { realm ->
                    val query = realm.where(infoOld.javaClass)
                    // Only rows whose migrated flag is 0 are picked, so rows already flagged 1 are
                    // not copied a second time.
                    query.equalTo("migrated", 0)
                    realm.copyFromRealm(query.findAll())
                }
                // The lambda parameter shadows the outer infoOld, so inside the loop the name
                // refers to each copied legacy row.
                infoOlds.forEach { infoOld ->
                    val infoNew = DeviceInfoModel().also {
                        it.isBind = infoOld.isBind
                        it.dfuBleAddress = infoOld.dfuBleAddress
                        it.dfuFilePath = infoOld.dfuFilePath
                        it.isDFU = infoOld.isDFU
                        // Legacy fields that may be null default to an empty string, or to 0 for
                        // battery, before being stored in the new model.
                        it.braceletType = infoOld.braceletType ?: ""
                        it.isHandDisConnect = infoOld.isHandDisConnect
                        it.platformCode = infoOld.platformCode ?: ""
                        // Converts milliseconds to seconds with integer division. For example,
                        // 5,500 ms becomes 5, and a missing date becomes 0.
                        it.syncDate = infoOld.syncDate?.time?.div(1000) ?: 0L
                        it.version = infoOld.version ?: ""
                        it.deviceType = infoOld.deviceType ?: ""
                        it.bleName = infoOld.bleName ?: ""
                        it.bleAddress = infoOld.bleAddress
                        it.battery = infoOld.battery ?: 0
                    }
                    // Here it is the transaction, not the model, because the also block has
                    // already ended.
                    it.resolveErrorType(infoNew)
                    // The new model has already gone to resolveErrorType before the flag is set. A
                    // failing save is only logged, and the loop goes on with the next row.
                    try {
                        infoOld.migrated = 1
                        infoOld.save()
                    } catch (error: Exception) {
                        GeoLogUtils.logError(error)
                    }
                }

                // The final log depends only on whether any legacy rows were found, not on whether
                // their saves succeeded.
                if (infoOlds.isNotEmpty()) {
                    GeoLogUtils.logDebug("设备表迁移完成！")
                } else {
                    GeoLogUtils.logDebug("设备表无需迁移！")
                }
            }
            21 -> {
                val it = p1 as com.google.android.play.core.appupdate.AppUpdateInfo
                // The current date, formatted as yyyy-MM-dd, is stored before the check, so it is
                // recorded whether or not an update is found.
                SharedPrefsUtils.putValue(DateUtils.formatDate("yyyy-MM-dd", Date()), "check_app_version_date")
                //判断是否有更新
                if (it.updateAvailability() == 2 &&
                    it.isUpdateTypeAllowed(com.google.android.play.core.install.model.AppUpdateType.IMMEDIATE)) {
                    GeoLogUtils.logDebug("可以更新")
                    // Other components learn of the update only through this posted event, whose
                    // message is found_app_update.
                    val eventBus = MessageBus.getDefault()
                    val messageEvent = EventMessage()
                    messageEvent.message = "found_app_update"
                    eventBus.post(messageEvent)
                } else {
                    GeoLogUtils.logDebug("无版本更新")
                }
            }
            22 -> {
                val it = p1 as MutableRealm
                // Indexes 22 to 28 and the else branch fill every field of a new DataColorModel
                // with a fixed theme. Each returns whatever resolveErrorType gives back for it.
                val data = DataColorModel()
                data.themeName = "Avonsmart"
                data.imageName = "Avonsmart"
                data.navBackColor = "#ffffff"
                data.navTextColor = "#000000"
                data.navImageColor = "#000000"
                data.changeImageColor = "#000000"
                data.lightWhiteBackColor = "#E5004B"
                // This theme adds two background colours; most of the others add one.
                data.backGroundColorLists.addAll(listOf("#f6aac3", "#e60f56"))
                data.grayTextColor = "#ffffff"
                data.globalTextColor = "#ffffff"
                data.homeCellBackColor = "#ffffff"
                data.mainColor = "#ffffff"

                data.tabbarBackgroundColor = "#74318e"
                data.tabbarSelectColor = "#E5004B"
                data.tabbarUnselectColor = "#000000"
                return it.resolveErrorType(data)
            }
            23 -> {
                val it = p1 as MutableRealm
                val data = DataColorModel()
                data.themeName = "BenchSmart"
                data.imageName = "BenchSmart"
                data.navBackColor = "#000000"
                data.navTextColor = "#ff6609"
                data.navImageColor = "#e25f10"
                data.changeImageColor = "#e25f10"
                data.lightWhiteBackColor = "#000000"
                // Only one background colour is added for this theme.
                data.backGroundColorLists.addAll(listOf("#000000"))
                data.grayTextColor = "#e25f10"
                data.globalTextColor = "#e25f10"
                data.homeCellBackColor = "#1a1a1a"
                data.mainColor = "#00c996"

                data.tabbarBackgroundColor = "#000000"
                data.tabbarSelectColor = "#ff6609"
                data.tabbarUnselectColor = "#ff6609"
                return it.resolveErrorType(data)
            }
            24 -> {
                val it = p1 as MutableRealm
                val data = DataColorModel()
                data.themeName = "babyblue"
                data.imageName = "babyblue"
                data.navBackColor = "#19c0f7"
                data.navTextColor = "#ffffff"
                data.navImageColor = "#ffffff"
                data.changeImageColor = "#ffffff"
                data.lightWhiteBackColor = "#cef7f4"
                // A single background colour, the same value as lightWhiteBackColor.
                data.backGroundColorLists.addAll(listOf("#cef7f4"))
                data.grayTextColor = "#7f7f7f"
                data.globalTextColor = "#000000"
                data.homeCellBackColor = "#ffffff"
                data.mainColor = "#19c0f7"

                data.tabbarBackgroundColor = "#19c0f7"
                data.tabbarSelectColor = "#ffffff"
                data.tabbarUnselectColor = "#ffffff"
                return it.resolveErrorType(data)
            }
            25 -> {
                val it = p1 as MutableRealm
                val data = DataColorModel()
                data.themeName = "missguidedSmart"
                data.imageName = "missguidedSmart"
                data.navBackColor = "#f4d4d7"
                data.navTextColor = "#000000"
                data.navImageColor = "#000000"
                data.changeImageColor = "#f4d4d7"
                data.lightWhiteBackColor = "#f4d4d7"
                // One background colour, matching navBackColor and lightWhiteBackColor.
                data.backGroundColorLists.addAll(listOf("#f4d4d7"))
                data.grayTextColor = "#000000"
                data.globalTextColor = "#000000"
                data.homeCellBackColor = "#f6dcdf"
                data.mainColor = "#000000"

                data.tabbarBackgroundColor = "#eed3cc"
                data.tabbarSelectColor = "#000000"
                data.tabbarUnselectColor = "#7f7f7f"
                return it.resolveErrorType(data)
            }
            26 -> {
                val it = p1 as MutableRealm
                val data = DataColorModel()
                data.themeName = "white"
                data.imageName = "white"
                data.navBackColor = "#000000"
                data.navTextColor = "#f2edea"
                data.navImageColor = "#f2edea"
                data.changeImageColor = "#f2edea"
                data.lightWhiteBackColor = "#4d4d4d"
                // One background colour, the same value as navTextColor.
                data.backGroundColorLists.addAll(listOf("#f2edea"))
                data.grayTextColor = "#4d4d4d"
                data.globalTextColor = "#000000"
                data.homeCellBackColor = "#a59d9d"
                data.mainColor = "#00c996"

                data.tabbarBackgroundColor = "#000000"
                data.tabbarSelectColor = "#a59d9d"
                data.tabbarUnselectColor = "#f2edea"
                return it.resolveErrorType(data)
            }
            27 -> {
                val it = p1 as MutableRealm
                val data = DataColorModel()
                data.themeName = "black"
                data.imageName = "black"
                data.navBackColor = "#000000"
                data.navTextColor = "#ffffff"
                data.navImageColor = "#d5d5d5"
                data.changeImageColor = "#ffffff"
                data.lightWhiteBackColor = "#292a2f"
                // One background colour, the same value as navBackColor.
                data.backGroundColorLists.addAll(listOf("#000000"))
                data.grayTextColor = "#aaaaaa"
                data.globalTextColor = "#ffffff"
                data.homeCellBackColor = "#000000"
                data.mainColor = "#00c996"

                data.tabbarBackgroundColor = "#000000"
                data.tabbarSelectColor = "#ffffff"
                data.tabbarUnselectColor = "#ffffff"
                return it.resolveErrorType(data)
            }
            28 -> {
                val it = p1 as MutableRealm
                val data = DataColorModel()
                data.themeName = "gray"
                data.imageName = "gray"
                data.navBackColor = "#7b8ea0"
                data.navTextColor = "#ffffff"
                data.navImageColor = "#ffffff"
                data.changeImageColor = "#ffffff"
                data.lightWhiteBackColor = "#96a2b0"
                // Two background colours are added, as with index 22.
                data.backGroundColorLists.addAll(listOf("#607286", "#92a0b0"))
                data.grayTextColor = "#ffffff"
                data.globalTextColor = "#ffffff"
                data.homeCellBackColor = "#5d6268"
                data.mainColor = "#00c996"

                data.tabbarBackgroundColor = "#7b8ea0"
                data.tabbarSelectColor = "#ffffff"
                data.tabbarUnselectColor = "#ffffff"
                return it.resolveErrorType(data)
            }
            else -> {
                val it = p1 as MutableRealm
                // This default branch runs for every unmatched index. p1 must still be a
                // MutableRealm here.
                val data = DataColorModel()
                // Any index outside 0 to 28 gets this theme.
                data.themeName = "goodMansBlueGray"
                data.imageName = "goodMansBlueGray"
                data.navBackColor = "#435464"
                data.navTextColor = "#ffffff"
                data.navImageColor = "#ffffff"
                data.changeImageColor = "#ffffff"
                data.lightWhiteBackColor = "#a59d9d"
                data.backGroundColorLists.addAll(listOf("#ffffff"))
                data.grayTextColor = "#a59d9d"
                data.globalTextColor = "#000000"
                data.homeCellBackColor = "#ffffff"
                data.mainColor = "#ffffff"

                data.tabbarBackgroundColor = "#435464"
                data.tabbarSelectColor = "#a59d9d"
                data.tabbarUnselectColor = "#ffffff"
                return it.resolveErrorType(data)
            }
        }
        // Reached only by branches without their own return: indexes 0 to 6, 10 to 12, 14, 19, 20
        // and 21.
        return Unit
    }
}
