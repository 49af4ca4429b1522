/*
 * Receives callbacks from the watch SDK's listener interfaces and turns them into EventBus
 * messages, database writes, log lines or media-control calls. Each instance carries a fixed
 * integer mode set at construction, and most callbacks switch on it. As a result, the same
 * transfer-status callback reports AGPS, map, sport-mode, trajectory or firmware progress,
 * depending on the mode the caller chose. Temperature and body-composition records are parsed from
 * their time strings and stored with one writeBlocking call per record. Music-control callbacks
 * make the same GeoLogUtils instance call in every mode branch, and several other callbacks only
 * log or do nothing.
 */
package com.dradanor.orunningplus.manager

import bluetooth.MultiModeListener
import app.callbacks.EventBus
import com.dradanor.orunningplus.utils.DecimalFormats
import com.jieli.component.utils.ComponentUtilsAliases
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.function.firmware.DeviceInfoRealmWriter
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.veepoo.protocol.listener.data.IAllHealthDataListener
import com.veepoo.protocol.listener.data.IBodyComponentReadDataListener
import com.veepoo.protocol.listener.data.IECGReadDataListener
import com.veepoo.protocol.listener.data.IMusicControlListener
import com.veepoo.protocol.listener.data.ITemptureDataListener
import com.veepoo.protocol.listener.oad.OnFindOadDeviceListener
import com.veepoo.protocol.model.datas.BodyComponent
import com.veepoo.protocol.model.datas.OriginData
import com.veepoo.protocol.model.datas.OriginHalfHourData
import com.veepoo.protocol.model.datas.SleepData
import com.veepoo.protocol.model.datas.TemptureData
import com.veepoo.protocol.model.enums.ECPUPlatform
import com.veepoo.protocol.model.enums.ECpuType
import app.database.RealmDatabase
import app.debug.BleLogHelper
import event.EventMessage
import java.text.SimpleDateFormat

/**
 * mode is read on each callback and never changes. Values 0 to 3 and the else branch select which
 * transfer is reported, 6 selects storing body composition, 7 changes only a log line, and 11 and
 * 12 take music branches that act the same as the else branch.
 */
class MultiModeCallback constructor(@JvmField val mode: Int) :
    MultiModeListener,
    OnFindOadDeviceListener,
    IBodyComponentReadDataListener,
    IAllHealthDataListener,
    IECGReadDataListener,
    ITemptureDataListener,
    IMusicControlListener {
    /**
     * This ECPUPlatform overload does nothing; only the ECpuType overload below logs the found
     * address.
     */
    override fun findOadDevice(s: String, ecpuPlatform: ECPUPlatform) {

    }

    override fun findOadDevice(oadAddress: String, eCpuType: ECpuType) {
        GeoLogUtils.logDebug("findOadDevice:"+oadAddress+"++"+eCpuType)
    }

    override fun onSendStatus(status: Int) {
        when (mode) {
            0 -> {
                BleLogHelper.logIntString(status, "同步Apgs状态：")
                // Mode 0 posts AGPS_SEND_END for any status, carrying true only when status is 0.
                // It then always posts update_agps_end, so listeners get two events per status
                // report.
                if (status == 0) {
                    EventBus.getDefault().post(EventMessage("AGPS_SEND_END", true))
                } else {
                    EventBus.getDefault().post(EventMessage("AGPS_SEND_END", false))
                }
                EventBus.getDefault().post(EventMessage().apply { type = "update_agps_end" })
            }
            1 -> {
                BleLogHelper.logIntString(status, "轨迹推送状态 =》")
                // Modes 1, 2 and 3 post only when status is 0; any other status is logged and
                // produces no event.
                if (status == 0) {
                    GeoLogUtils.logDebug("推动结束！！！")
                    EventBus.getDefault().post(EventMessage("MAP_SEND_END", true))
                }
            }
            2 -> {
                BleLogHelper.logIntString(status, "运动模式推送 =》")
                if (status == 0) {
                    GeoLogUtils.logDebug("运动模式推送结束！！！")
                    EventBus.getDefault().post(
                        EventMessage(
                            "sport_push_state_end", true
                        )
                    )
                }
            }
            3 -> {
                BleLogHelper.logIntString(status, "轨迹推送状态 =》")
                if (status == 0) {
                    GeoLogUtils.logDebug("推动结束！！！")
                    EventBus.getDefault().post(
                        EventMessage(
                            "TRAJECTORY_SEND_END", true
                        )
                    )
                }
            }
            else -> {
                // In the firmware branch a nonzero status is neither logged nor posted. On 0, the
                // device info from the settings manager is written before FIRMWARE_UPDATE_END is
                // posted, so listeners see the event only after writeBlocking has returned.
                if (status == 0) {
                    val deviceInfo = ManagerHolder.getSettingsManager().deviceInfo
                    RealmDatabase.db.writeBlocking(
                        DeviceInfoRealmWriter(
                            deviceInfo,
                            14
                        )
                    )
                    EventBus.getDefault().post(
                        EventMessage(
                            "FIRMWARE_UPDATE_END", true
                        )
                    )
                    SharedPrefsUtils.put("", "zd_device_dfu_file_path")
                }
            }
        }
    }

    /**
     * Modes 1 to 3 scale the fraction by 100 and truncate it with toInt, so progress 0.456 is
     * posted as 45.
     */
    override fun onSendProgress(progress: Double) {
        when (mode) {
            0 -> {
                GeoLogUtils.logDebug("同步Apgs进度：$progress")
                // Mode 0 adds 100 after scaling, so 0.456 becomes 145, and the range 0.0 to 1.0
                // maps to 100 to 200.
                EventBus.getDefault().post(
                    EventMessage(
                        "AGPS_SEND_PROGRESS",
                        (100 * progress).toInt() + 100
                    )
                )
            }
            1 -> {
                GeoLogUtils.logDebug("新升级升级进度：$progress")
                EventBus.getDefault()
                    .post(EventMessage("MAP_SEND_PROGRESS", (100 * progress).toInt()))
            }
            2 ->{
                GeoLogUtils.logDebug("运动模式推送进度：$progress")
                EventBus.getDefault()
                    .post(EventMessage("sport_push_state_progress", (100 * progress).toInt()))
            }
            3 -> {
                GeoLogUtils.logDebug("新升级升级进度：$progress")
                EventBus.getDefault().post(
                    EventMessage(
                        "TRAJECTORY_SEND_PROGRESS",
                        (100 * progress).toInt()
                    )
                )
            }
            else -> {
                GeoLogUtils.logDebug("新升级升级进度：$progress")
                // Here the value stays a Double and is not truncated, so 0.456 is posted as 45.6.
                // FIRMWARE_UPDATE_PROGRESS listeners therefore receive a different number type
                // from the other progress events.
                EventBus.getDefault()
                    .post(EventMessage("FIRMWARE_UPDATE_PROGRESS", 100 * progress))
            }
        }
    }

    override fun nextMusic() {
        // All three branches make the same call, so the mode never changes the outcome; the same
        // holds for the other music handlers below.
        when (mode) {
            11->{
                GeoLogUtils.getInstance().skipToNext()
            }
            12->{
                GeoLogUtils.getInstance().skipToNext()
            }
            else->{
                GeoLogUtils.getInstance().skipToNext()
            }
        }
    }

    /**
     * The five-minute and half-hour raw-data callbacks only log the object's string form and store
     * nothing.
     */
    override fun onOringinFiveMinuteDataChange(mOriginData: OriginData?) {
        GeoLogUtils.logDebug("读取5分钟原始数据的回调：$mOriginData")
    }

    override fun onOringinHalfHourDataChange(mOriginHalfHourData: OriginHalfHourData?) {
        GeoLogUtils.logDebug("30分钟原始数据的回调：$mOriginHalfHourData")
    }

    /**
     * Sleep data, detailed read progress and plain read progress are ignored by this listener.
     */
    override fun onSleepDataChange(s: String?, sleep: SleepData?) {

    }

    override fun onReadOriginProgressDetail(day: Int, date: String, newDeviceProgress: Int, allProgress: Int) {

    }

    override fun onReadOriginProgress(progresss: Float) {
    }

    override fun onReadOriginComplete() {
        // Mode 7 differs from the other modes only in its log text.
        when (mode) {
            7->{
                GeoLogUtils.logDebug("读取所有数据结束")
            }
            else -> {
                GeoLogUtils.logDebug("onReadOriginComplete")
            }
        }
    }

    override fun onTemptureDataListDataChange(temptureDataList: MutableList<*>) {
        GeoLogUtils.logDebug("onTemptureDataListDataChange:" + temptureDataList.size)
        val deviceId = ComponentUtilsAliases.h()
        temptureDataList.forEach{
            // Each element is cast to TemptureData, so an element of any other type throws
            // ClassCastException and stops the loop.
            val tempure=it as TemptureData
            val re = tempure.getTime()
            // The pattern expects the time object's toString form: literal TimeData [ then
            // yyyy-MM-dd HH:mm:ss then ]. A string in another form makes parse throw
            // ParseException, which leaves the callback with earlier readings already written.
            val  sf =  SimpleDateFormat("'TimeData ['yyyy-MM-dd HH:mm:ss']'")
            val mDate = sf.parse(re.toString())
            val data=tempure.tempture
            // Each reading gets its own blocking write, keyed by the parsed date and its DateUtils
            // day index.
            RealmDatabase.db.writeBlocking(HealthRecordWriter(deviceId, mDate, data, DateUtils.toDayIndex(mDate), 0))
        }
        // This event is posted once after the loop, even when the list is empty, because the loop
        // is simply skipped in that case.
        EventBus.getDefault().post(EventMessage().apply { type = "UPDATE_TYPE_TEMP" })
    }

    override fun onReadSleepComplete() {
        GeoLogUtils.logDebug("读取睡眠结束的回调")
    }

    override fun onProgress(progresss: Float) {
        ChildTaskUtils.logFloat(progresss, "读取健康数据进度：")
    }

    override fun readBodyComponentDataFinish(bodyComponentList: MutableList<*>?) {
        when (mode) {
            6->{
                ComponentUtilsAliases.y("【读取身体成分数据成功】bodyComponentList+", bodyComponentList)
                // A null list skips the whole store step, and this branch posts no event in any
                // case.
                bodyComponentList?.let {
                    val sd = SimpleDateFormat("'TimeData ['yyyy-MM-dd HH:mm:ss']'")
                    // The cast is unchecked, so an element that is not a BodyComponent fails only
                    // when forEach reaches it.
                    val dataLists: MutableList<BodyComponent> = it as MutableList<BodyComponent>
                    ManagerHolder.getSettingsManager()
                    // BMI comes from the stored user profile, not from the device records. It is
                    // computed once and written into every record of the list. For 170 cm and 65
                    // kg: 65 / (1.7 * 1.7) ≈ 22.49 before DecimalFormats.round. A height of 0 divides by zero and
                    // gives Infinity or NaN as a Float, with no exception.
                    val heightCm: Float = HealthDataManager.getUserInfo().height.toFloat()
                    ManagerHolder.getSettingsManager()
                    val weightKg: Float = HealthDataManager.getUserInfo().weight
                    val heightM = heightCm / 100
                    val bmi: Float = DecimalFormats.round(weightKg / (heightM * heightM), "0.0")
                    dataLists.forEach {
                        GeoLogUtils.logDebug("输出body.timeBean=" + it.getTimeBean())
                        // This uses the same time-string pattern as the temperature callback, and
                        // a mismatch throws out of the loop in the same way.
                        val date=sd.parse(it.getTimeBean().toString())
                        val bodyFatRate=it.bodyFatRate //体脂率
                        val fatRate=it.fatRate
                        val ffm=it.ffm
                        val muscleRate=it.muscleRate //肌肉
                        val subcutaneousFat=it.subcutaneousFat //皮下
                        val bodyWater=it.bodyWater //身体水分含量
                        val waterContent=it.waterContent
                        val skeletalMuscleRate=it.skeletalMuscleRate
                        val boneMass=it.boneMass //骨含量
                        val proteinProportion=it.proteinProportion //蛋白质百分比
                        val proteinMass=it.proteinMass //蛋白质质量
                        val basalMetabolicRate=it.basalMetabolicRate //基本代谢率
                        val deviceId = ComponentUtilsAliases.h()


                        // Every record is stored with the single bmi computed above, while the
                        // composition values come from the device record itself.
                        RealmDatabase.db.writeBlocking(BodyCompositionWriteBlock(deviceId, date, bmi,  DateUtils.toDayIndex(date),
                            bodyFatRate,fatRate,ffm,
                            muscleRate,subcutaneousFat,bodyWater,
                            waterContent,skeletalMuscleRate,boneMass,
                            proteinProportion,proteinMass,basalMetabolicRate))
                    }
                }
            }
            else->{
                // Outside mode 6 nothing is stored; the list serves only to post the first bmi.
                ComponentUtilsAliases.y("【读取身体成分数据成功】bodyComponentList+", bodyComponentList)
                bodyComponentList?.takeIf { it.isNotEmpty() }?.let {
                    // Only the first element's bmi is posted. A null or empty list posts nothing.
                    EventBus.getDefault().post(EventMessage("update_type_body_composition", (it[0] as BodyComponent).bmi))
                }
            }
        }


    }

    /**
     * ECG results are only logged entry by entry; neither this callback nor
     * readDiagnosisDataFinish stores or posts them.
     */
    override fun readDataFinish(resultList: MutableList<*>) {
        ComponentUtilsAliases.y("读取ECG 数据完成：", resultList)

        for (i in resultList.indices) {
            GeoLogUtils.logDebug("ECG $i" + resultList[i])
        }
    }

    override fun readDiagnosisDataFinish(resultList: MutableList<*>) {
        ComponentUtilsAliases.y("读取ECG 数据完成：", resultList)
        for (i in resultList.indices) {
            GeoLogUtils.logDebug("ECG $i" + resultList[i])
        }
    }

    /**
     * The unknown-CPU report is ignored.
     */
    override fun unKnowCpu() {

    }

    /**
     * The failure and success reports only log; the else branch uses a different message text from
     * modes 11 and 12.
     */
    override fun oprateMusicFail() {
        when (mode) {
            11->{
                GeoLogUtils.logDebug("音乐控制oprateFail")
            }
            12->{
                GeoLogUtils.logDebug("音乐控制oprateFail")
            }
            else->{
                GeoLogUtils.logDebug("Music-oprateMusicFail")
            }
        }

    }

    override fun oprateMusicSuccess() {
        when (mode) {
            11->{
                GeoLogUtils.logDebug("音乐控制oprateSuccess")
            }
            12->{
                GeoLogUtils.logDebug("音乐控制oprateSuccess")
            }
            else->{
                GeoLogUtils.logDebug("Music-oprateMusicSuccess")
            }
        }
    }

    /**
     * pauseAndPlayMusic only logs in every branch, while playMusic below is the handler that calls
     * togglePlayPause.
     */
    override fun pauseAndPlayMusic() {
        when (mode) {
            11->{
                GeoLogUtils.logDebug("音乐控制pauseAndPlayMusic")
            }
            12->{
                GeoLogUtils.logDebug("音乐控制pauseAndPlayMusic")
            }
            else->{
                GeoLogUtils.logDebug("音乐控制pauseAndPlayMusic")
            }
        }
    }

    /**
     * A pause request from the device goes to pause in every mode, separate from the toggle used
     * by playMusic.
     */
    override fun pauseMusic() {
        when (mode) {
            11->{
                GeoLogUtils.getInstance().pause()
            }
            12->{
                GeoLogUtils.getInstance().pause()
            }
            else->{
                GeoLogUtils.getInstance().pause()
            }
        }
    }

    override fun playMusic() {
        when (mode) {
            11->{
                GeoLogUtils.getInstance().togglePlayPause()
            }
            12->{
                GeoLogUtils.getInstance().togglePlayPause()
            }
            else->{
                GeoLogUtils.getInstance().togglePlayPause()
            }
        }
    }

    /**
     * Previous-track requests forward to skipToPrevious without checking the mode value.
     */
    override fun previousMusic() {
        when (mode) {
            11->{
                GeoLogUtils.getInstance().skipToPrevious()
            }
            12->{
                GeoLogUtils.getInstance().skipToPrevious()
            }
            else->{
                GeoLogUtils.getInstance().skipToPrevious()
            }
        }
    }

    /**
     * Volume callbacks pass no step size; each request makes a single volumeDown or volumeUp call.
     */
    override fun voiceDown() {
        when (mode) {
            11->{
                GeoLogUtils.getInstance().volumeDown()
            }
            12->{
                GeoLogUtils.getInstance().volumeDown()
            }
            else->{
                GeoLogUtils.getInstance().volumeDown()
            }
        }
    }

    override fun voiceUp() {
        when (mode) {
            11->{
                GeoLogUtils.getInstance().volumeUp()
            }
            12->{
                GeoLogUtils.getInstance().volumeUp()
            }
            else->{
                GeoLogUtils.getInstance().volumeUp()
            }
        }
    }

}
