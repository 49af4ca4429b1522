package com.dradanor.orunningplus.manager

import com.dradanor.db.model.DeviceInfoManageModel
import com.dradanor.db.model.DeviceInfoModel
import com.dradanor.db.model.MenstruationModel
import com.dradanor.db.model.UserInfoModel
import com.dradanor.orunningplus.utils.GeoLogUtils
import app.database.RealmDatabase
import io.realm.kotlin.ext.query
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import util.ModelUtils

class HealthDataManager {

    /**
     * SupervisorJob keeps one failed launched save from cancelling the scope, so later launches
     * still run.
     */
    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    @JvmField var deviceInfo: DeviceInfoModel? = null

    /**
     * Serialised so two concurrent callers cannot both find no row and each insert a default one.
     */
    @Synchronized
    fun getDeviceInfo(): DeviceInfoModel {
        val db = RealmDatabase.db
        var model = db.query<DeviceInfoModel>("TRUEPREDICATE").find()
            .N<DeviceInfoModel>()
        deviceInfo = model
        if (model == null) {
            model = RealmDatabase.db.writeBlocking { copyToRealm(DeviceInfoModel()) }
        }
        return model
    }

    /** Forgets the watch: its stored row is deleted and the cached copy dropped; the next read makes an empty row. */
    @Synchronized
    fun clearDeviceInfo() {
        RealmDatabase.db.writeBlocking { delete(DeviceInfoModel::class) }
        deviceInfo = null
    }

    fun getDeviceInfoManage(): DeviceInfoManageModel {
        val info = deviceInfo
        // When the cached device model fails ModelUtils.isValid, its bleAddress is never read; a
        // new default manage row is written and returned.
        if (info != null && !ModelUtils.isValid(info)) {
            return RealmDatabase.db.writeBlocking { copyToRealm(DeviceInfoManageModel()) }
        }
        val db = RealmDatabase.db
        // With no cached device this matches rows whose bleAddress is null.
        var model = db.query<DeviceInfoManageModel>("bleAddress == $0", this.deviceInfo?.bleAddress)
            .find()
            .U<DeviceInfoManageModel>()
        if (model == null) {
            model = RealmDatabase.db.writeBlocking { copyToRealm(DeviceInfoManageModel()) }
        }

        return model
    }

    fun getMenstruation(): MenstruationModel {
        val db = RealmDatabase.db
        var model = db.query<MenstruationModel>("TRUEPREDICATE").find().U<MenstruationModel>()
        // Never returns null: an empty table gets a default row persisted on first call.
        if (model == null) {
            model = RealmDatabase.db.writeBlocking { copyToRealm(MenstruationModel()) }
        }
        return model
    }

    fun saveUserInfo(userinfo: UserInfoModel, save2Db: Boolean) {
        runCatching {
            // runCatching only covers starting the coroutine; exceptions inside it go to the
            // scope.
            scope.launch {
                ManagerHolder.getUserManager().currManager?.saveUserInfo(getUserInfo(), save2Db)
            }
        }
    }

    fun saveMenstruation(menstruationBean: MenstruationModel) {
        GeoLogUtils.logDebug("保存用户月经信息   $menstruationBean")
        val model = getMenstruation()
        ManagerHolder.getUserManager().currManager?.saveMenstruation(model)
    }

    /** The stored row of the watch in use (what [getDeviceInfo] returns). */
    fun getCurrentDevice(): DeviceInfoModel = getDeviceInfo()

    /** The signed-in user's stored profile (created empty when there is none). */
    fun getCurrentUser(): UserInfoModel = getUserInfo()

    // Other names the app reads these stored rows by.
    fun getDevice(): DeviceInfoModel = getDeviceInfo()
    fun getDeviceState(): DeviceInfoModel = getDeviceInfo()
    fun getDeviceModel(): DeviceInfoModel = getDeviceInfo()
    fun getDeviceInfoModel(): DeviceInfoModel = getDeviceInfo()
    fun getBoundDevice(): DeviceInfoModel = getDeviceInfo()
    @get:JvmName("userInfoValue")
    val userInfo: UserInfoModel get() = getUserInfo()
    fun getMenstruationModel(): MenstruationModel = getMenstruation()
    @get:JvmName("menstruationValue")
    val menstruation: MenstruationModel get() = getMenstruation()
    @get:JvmName("menstruationModelValue")
    val menstruationModel: MenstruationModel get() = getMenstruation()
    fun saveMenstruationModel(model: MenstruationModel) = saveMenstruation(model)

    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { HealthDataManager() }

        @JvmStatic
        fun getUserInfo(): UserInfoModel {
            val db = RealmDatabase.db
            var model = db.query<UserInfoModel>("TRUEPREDICATE").find().U<UserInfoModel>()
            if (model == null) {
                model = RealmDatabase.db.writeBlocking { copyToRealm(UserInfoModel()) }
            }
            return model
        }

        @JvmStatic
        fun clearDatabase() {
            // Removes every object of every type; later getters recreate default rows, and the
            // cached deviceInfo fails the validity check.
            RealmDatabase.db.writeBlocking { deleteAll() }
        }
    }
}
