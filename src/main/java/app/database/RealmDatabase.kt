package app.database

import android.util.Log
import com.dradanor.db.model.AiAnalyticsModel
import com.dradanor.db.model.AppNotificationModel
import com.dradanor.db.model.BOModel
import com.dradanor.db.model.BPModel
import com.dradanor.db.model.BannerImageModel
import com.dradanor.db.model.BannerModel
import com.dradanor.db.model.BannerTextModel
import com.dradanor.db.model.BloodGlucoseModel
import com.dradanor.db.model.BodyCompositionModel
import com.dradanor.db.model.BreastDetectionRecordModel
import com.dradanor.db.model.BreastHistoryTimeModel
import com.dradanor.db.model.ContactModel
import com.dradanor.db.model.DataColorModel
import com.dradanor.db.model.AlarmInfo
import com.dradanor.db.model.AlarmExtendedInfo
import com.dradanor.db.model.SleepTypeInfo
import com.dradanor.db.model.SwimModel
import com.dradanor.db.model.SportSleepModel
import com.dradanor.db.model.SportBloodPressureModel
import com.dradanor.db.model.DataColorRecordModel
import com.dradanor.db.model.DeviceInfoManageModel
import com.dradanor.db.model.DeviceInfoModel
import com.dradanor.db.model.ECGModel
import com.dradanor.db.model.EmoBreathModel
import com.dradanor.db.model.FatigueModel
import com.dradanor.db.model.FirmwareUpdateInfoModel
import com.dradanor.db.model.FirmwareUpdateTimeModel
import com.dradanor.db.model.FixWatchfaceRequestRecordModel
import com.dradanor.db.model.GoalModel
import com.dradanor.db.model.GoogleDirveSynModel
import com.dradanor.db.model.GpsModel
import com.dradanor.db.model.HeartRateModel
import com.dradanor.db.model.HourlyWeatherModel
import com.dradanor.db.model.HrvModel
import com.dradanor.db.model.IceModel
import com.dradanor.db.model.ListBannerModel
import com.dradanor.db.model.LocalDialModel
import com.dradanor.db.model.LocalWeatherModel
import com.dradanor.db.model.LogModel
import com.dradanor.db.model.MenstruationModel
import com.dradanor.db.model.NewWeatherDataModel
import com.dradanor.db.model.NotificationModel
import com.dradanor.db.model.PAIModel
import com.dradanor.db.model.PrefabDialModel
import com.dradanor.db.model.PressureModel
import com.dradanor.db.model.QuickReplyModel
import com.dradanor.db.model.RegionMapModel
import com.dradanor.db.model.RemindModel
import com.dradanor.db.model.RemindTextModel
import com.dradanor.db.model.RestingHrModel
import com.dradanor.db.model.RetrofitLogModel
import com.dradanor.db.model.SleepModel
import com.dradanor.db.model.SleepStateModel
import com.dradanor.db.model.SporadicNapsModel
import com.dradanor.db.model.SportAltitudeModel
import com.dradanor.db.model.SportHrModel
import com.dradanor.db.model.SportKilometerModel
import com.dradanor.db.model.SportModel
import com.dradanor.db.model.SportOneLapModel
import com.dradanor.db.model.SportPushImageUrlModel
import com.dradanor.db.model.SportPushModel
import com.dradanor.db.model.SportPushOSDModel
import com.dradanor.db.model.SportPushUrlModel
import com.dradanor.db.model.SportStepModel
import com.dradanor.db.model.SportSwimModel
import com.dradanor.db.model.SportTriathlonModel
import com.dradanor.db.model.StepModel
import com.dradanor.db.model.SyncDateRecordModel
import com.dradanor.db.model.TempModel
import com.dradanor.db.model.JaldeLorTextModel
import com.dradanor.db.model.UserInfoModel
import com.dradanor.db.model.WatchfaceRequestRecordModel
import com.dradanor.db.model.WeightModel
import com.dradanor.db.model.WorldClockModel
import com.dradanor.db.model.ZdDialCustomModel
import com.dradanor.db.model.ZdDialElementModel
import com.dradanor.db.model.ZdDialEntityModel
import com.dradanor.db.model.ZdDialInfoModel
import com.dradanor.db.model.ZdDialModel
import io.realm.kotlin.Realm
import io.realm.kotlin.RealmConfiguration
import java.io.File

object RealmDatabase {

    /**
     * Set only by openRealm; getRealm before that throws UninitializedPropertyAccessException.
     */
    lateinit var db: Realm
        private set

    /** The open database under the other names callers use. */
    @get:JvmName("realmValue")
    val realm: Realm
        get() = db

    @JvmStatic
    val database: Realm
        get() = db

    /** This holder itself (for callers that reach it through an instance). */
    @JvmStatic
    val instance: RealmDatabase
        get() = this

    @JvmStatic
    fun getRealm(): Realm {
        return db
    }

    /**
     * Serialised so that two callers cannot open and assign db at the same time.
     */
    @Synchronized
    fun openRealm() {
        // The encryption key is padded with '0' up to the 64 bytes required
        val str = "PLACEHOLDER_KEY_"
        var mKey = str
        // The counter starts at 16 rather than str.length, so at least one '0' is always appended.
        // Example: a 16-character str gets 48 zeros, giving 64 characters.
        var i = 16
        while (i < 64) {
            mKey += "0"
            i = mKey.length
        }

        val encryptionKey = mKey.toByteArray()

        val realmModels = setOf(
            BloodGlucoseModel::class,
            BOModel::class,
            DeviceInfoModel::class,
            HeartRateModel::class,
            SleepModel::class,
            SportModel::class,
            StepModel::class,
            TempModel::class,
            UserInfoModel::class,
            WeightModel::class,
            BPModel::class,
            FirmwareUpdateInfoModel::class,
            DataColorModel::class,
            GpsModel::class,
            WorldClockModel::class,
            NotificationModel::class,
            NewWeatherDataModel::class,
            RemindModel::class,
            ECGModel::class,
            PressureModel::class,
            SportOneLapModel::class,
            SportAltitudeModel::class,
            ContactModel::class,
            GoogleDirveSynModel::class,
            DataColorRecordModel::class,
            RemindTextModel::class,
            SportPushModel::class,
            BodyCompositionModel::class,
            SportStepModel::class,
            SportHrModel::class,
            SportSwimModel::class,
            SportKilometerModel::class,
            LocalWeatherModel::class,
            SportPushImageUrlModel::class,
            SportPushOSDModel::class,
            SportPushUrlModel::class,
            ZdDialModel::class,
            ZdDialCustomModel::class,
            ZdDialEntityModel::class,
            ZdDialInfoModel::class,
            ZdDialElementModel::class,
            BannerModel::class,
            ListBannerModel::class,
            BannerImageModel::class,
            BannerTextModel::class,
            SyncDateRecordModel::class,
            BreastHistoryTimeModel::class,
            LocalDialModel::class,
            PrefabDialModel::class,
            IceModel::class,
            WatchfaceRequestRecordModel::class,
            FixWatchfaceRequestRecordModel::class,
            LogModel::class,
            MenstruationModel::class,
            BreastDetectionRecordModel::class,
            QuickReplyModel::class,
            SportTriathlonModel::class,
            DeviceInfoManageModel::class,
            AppNotificationModel::class,
            AppNotificationModel.AppNotificationMessage::class,
            SleepStateModel::class,
            SporadicNapsModel::class,
            JaldeLorTextModel::class,
            RetrofitLogModel::class,
            EmoBreathModel::class,
            FatigueModel::class,
            HrvModel::class,
            PAIModel::class,
            RestingHrModel::class,
            AppNotificationModel.FaqLinksMessage::class,
            FirmwareUpdateTimeModel::class,
            AiAnalyticsModel::class,
            RegionMapModel::class,
            HourlyWeatherModel::class,
            GoalModel::class,
            AlarmInfo::class,
            AlarmExtendedInfo::class,
            SleepTypeInfo::class,
            SwimModel::class,
            SportSleepModel::class,
            SportBloodPressureModel::class
        )


        val builder = RealmConfiguration.Builder(realmModels)
        // Keeps the file name a single path component.
        require(!"oplayerKotlin.realm".contains(File.separator)) {
            "Name cannot contain path separator '${File.separator}': 'oplayerKotlin.realm'"
        }
        builder.name("oplayerKotlin.realm")
        builder.schemaVersion(29L)
        // The size is checked before it reaches the builder, so a wrong length fails here with the
        // actual byte count.
        require(encryptionKey.size == 64) {
            "The provided key must be 64 bytes. The provided key was ${encryptionKey.size} bytes."
        }
        builder.encryptionKey(encryptionKey)
        val config = builder.build()

        // Any exception while opening leads to the files being deleted and recreated, so all
        // stored records are lost on this path.
        try {
            db = Realm.open(config)

            Log.d("RealmDebug", "Realm 数据库打开成功.")
        } catch (e: Exception) {
            Log.e("RealmError", "无法打开 Realm 数据库. Exception: $e")
            Log.e("RealmError", "尝试删除并重新创建数据库文件: ${config.name}")

            try {
                // Deleting the files of a database that is still open throws IllegalStateException. The
                // catch below logs it and rethrows it, so no second open is attempted.
                Realm.deleteRealm(config)

                // Uses the same config and key, so the rebuilt file is again encrypted at schema
                // version 29.
                db = Realm.open(config)

                Log.d("RealmDebug", "成功删除并重新创建 Realm 数据库.")
            } catch (deleteException: Exception) {

                Log.e("RealmError", "无法删除和重新创建 Realm 数据库.", deleteException)
                // Rethrown so the caller sees the failure, and db stays unassigned if it had not
                // been set before.
                throw deleteException
            }
        }
    }

}
