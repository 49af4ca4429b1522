package com.dradanor.orunningplus.manager

import app.callbacks.EventBus
import com.dradanor.oplayerlibrary.bean.RemindBean
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import event.EventMessage
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope

// 按下标读取 anys 中的提醒设置并保存
@Suppress("UNCHECKED_CAST")
fun saveReminds(anys: Any?): suspend CoroutineScope.() -> Unit = {
    val array = anys as Array<Any>
    val reminds = array[0] as List<RemindBean>
    val saveSedentaryRemidns = array[1] as HashMap<String, Any>
    val saveNoDisturbRemidns = array[2] as HashMap<String, Any>
    val type = array[3] as Int
    val saveDoNotDisturb = array[4] as HashMap<String, Any>
    val saveHeart = array[5] as HashMap<String, Any?>
    val saveVoiceRemind = array[6] as HashMap<String, Any>
    val saveDrinkRemidns = array[7] as HashMap<String, Any>
    GeoLogUtils.logDebug("saveDrinkRemidns -- $saveDrinkRemidns")
    val s = array[8] as String
    val gestureHashMap = array[9] as HashMap<String, Any>
    HealthRecordQuery.saveGestureSettings(gestureHashMap)
    GeoLogUtils.logDebug("久坐设置返回   $saveSedentaryRemidns")
    GeoLogUtils.logDebug("勿扰设置返回   $saveDoNotDisturb")
    GeoLogUtils.logDebug("心率设置返回   $saveHeart")
    GeoLogUtils.logDebug("喝水设置返回   $saveDrinkRemidns")

    HealthRecordQuery.saveSedentaryReminder(saveSedentaryRemidns)
    HealthRecordQuery.saveDoNotDisturbSetting(saveDoNotDisturb)
    HealthRecordQuery.saveHeartRateCheck(saveHeart)
    HealthRecordQuery.saveDrinkReminder(saveDrinkRemidns)

    SharedPrefsUtils.put(true, "IS_DEVICE_REMIND")
    GeoLogUtils.logDebug( "输出notification==$s")
    var list = reminds

    GeoLogUtils.logDebug("闹钟长度   ${list.size}")
    ManagerHolder.helper.saveAlarms(list)
    EventBus.getDefault().post(EventMessage().apply { this.type="UPDATE_TYPE_REMIND"})
}
