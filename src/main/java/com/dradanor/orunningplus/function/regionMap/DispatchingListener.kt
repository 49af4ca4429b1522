package com.dradanor.orunningplus.function.regionMap

import android.net.Uri
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResultCallback
import com.dradanor.orunningplus.databinding.ActivityPatriarchBinding
import com.dradanor.orunningplus.function.main.MainActivity
import com.dradanor.orunningplus.function.main.fit4Kid.PatriarchFragment
import com.dradanor.orunningplus.function.main.fit4Kid.PatriarchHeadPortraitActivity
import com.dradanor.orunningplus.function.main.fit4Kid.PatriarchMainActivity
import com.dradanor.orunningplus.utils.DateUtils
import com.google.android.material.bottomnavigation.BottomNavigationView
import event.EventMessage
import app.database.RealmDatabase
import app.dispatch3.ContextHolder
import app.zennovia.listener.MenstruationWriteAction
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.function.language.LanguageSetActivity
import com.dradanor.orunningplus.function.sharing.AutomaticDataSharingActivity
import com.dradanor.orunningplus.function.sportPush.SportPushActivity
import com.dradanor.orunningplus.function.sportPush.SportPushSeatActivity
import com.dradanor.orunningplus.function.sportPush.SportPushSeatDeleteListener
import com.dradanor.orunningplus.function.trajectory.AutomaticPlanningSaveTrackActivity
import com.dradanor.orunningplus.function.weight.WeightAddActivity
import com.dradanor.orunningplus.function.zennoVia.PhysiologyGoalsSettingRemindActivity
import com.dradanor.orunningplus.view.pickerView.listener.OnTimeSelectListener
import com.google.android.gms.tasks.OnSuccessListener
import com.suke.widget.SwitchButton
import java.util.Date
import com.dradanor.orunningplus.manager.ManagerHolder
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.SharedPrefsUtils

/**
 * Listeners picked by [kind] on [target]. 19: a row of the language screen was tapped; its code
 * (entry 2, e.g. "de" or "zh_CN") becomes the app language, the screen takes it, the watch is told
 * and the app restarts, as the "follow the system" button does with "auto".
 * 1: the Strava auto-share switch (kept on only while Strava is authorized). 21: the period
 * reminder switch. 5, 6, 8, 16: a task's success handed to the function [target]. 11: the date
 * picked on the add-weight screen. 7: the track send timed out, so the sender stops. 14: the MRD
 * watch's close step, a second after its disConnectBle: its link (the data manager's BleConnection)
 * is dropped and closed. 2: a sport
 * seat row: its delete button asks before the seat is cleared, an empty seat opens the sport list.
 * 27: a child's row on the parent page. 28: a picture picked on the child avatar screen becomes the user's avatar. 29: a tab of the
 * parent's main screen shows the page at the tab's place.
 */
class DispatchingListener(private val target: Any?, private val kind: Int) : BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener,
    SwitchButton.OnCheckedChangeListener, OnSuccessListener<Any?>, OnTimeSelectListener, Runnable,
    ActivityResultCallback<Uri?>, BottomNavigationView.OnNavigationItemSelectedListener,
    com.permissionx.guolindev.callback.ForwardToSettingsCallback, com.kct.command.IReceiveListener {

    /**
     * Kind 9: location was denied for good on the trajectory planning screen, so it offers the
     * app's settings page (TrajectoryPermissionDialogListener), as the sport screen's twin does.
     */
    override fun onForwardToSettings(scope: com.permissionx.guolindev.request.ForwardScope, deniedList: List<String>) {
        when (kind) {
            9 -> {
                val activity = target as com.dradanor.orunningplus.function.trajectory.TrajectoryPlanningActivity
                val dialog = activity.getDialog(
                    com.dradanor.orunningplus.utils.getAppString(res.StringRes.reminder),
                    com.dradanor.orunningplus.utils.getAppString(res.StringRes.permission_location_custom_description)
                ).setNegtive(com.dradanor.orunningplus.utils.getAppString(res.StringRes.picture_cancel))
                    .setPositive(com.dradanor.orunningplus.utils.getAppString(res.StringRes.picture_go_setting))
                dialog.setOnClickBottomListener(com.dradanor.orunningplus.function.trajectory.TrajectoryPermissionDialogListener(activity))
                dialog.show(activity.supportFragmentManager, "manualPermissionDialog")
            }
            else -> throw IllegalArgumentException("DispatchingListener: no settings prompt for kind $kind")
        }
    }

    /**
     * Kind 13: the Fundo watch's parsed data ([target] is FunDoDeviceManager), each result handed to the handler the
     * app has for it, as the OPlayer link's parsed data is (BleCommandManager.handleDeviceMessage): the history of
     * blood oxygen (command -81, maps of "date" and "bo") stored as the blood-oxygen page reads it (BOModel, as the
     * CRP watch's history is) and as the other watches' oxygen maps are (HealthDataSyncTask type 6, which exports it),
     * the hourly steps (-93) to StepHistoryTask, the heart rate (-92) to HealthDataSyncTask type 5, the sleep (-94) to
     * the sleep handler (MultiCallbackHandler 15), the current steps (-84) as the day's total (StepDataSaveTask) and
     * the sports (-91) to FunDoDeviceManager.handleHistorySportData; the watch's answer to the bind command that
     * DeviceConnectListener sends once connected makes the connection a success, as the other kinds report it; other
     * commands are logged.
     */
    override fun onReceive(cmd: Byte, success: Boolean, data: Any?) {
        if (cmd == (-81).toByte() && success && data is List<*>) {
            data.forEach { item ->
                val map = item as HashMap<*, *>
                val date = map["date"] as Date
                val bloodOxygen = map["bo"] as Int
                if (bloodOxygen > 0) {
                    RealmDatabase.db.writeBlocking(com.dradanor.orunningplus.manager.WriteRecordAction(com.jieli.component.utils.ComponentUtilsAliases.h(), bloodOxygen, date,
                        kotlin.jvm.internal.Ref.BooleanRef(), DateUtils.getDateNumber(date)))
                }
            }
            Thread(com.dradanor.orunningplus.manager.HealthDataSyncTask(6, ArrayList(), data)).start()
        } else if (cmd == (-93).toByte() && data is List<*>) {
            Thread(com.dradanor.orunningplus.manager.StepHistoryTask(data, 0)).start()
        } else if (cmd == (-92).toByte() && data is List<*>) {
            Thread(com.dradanor.orunningplus.manager.HealthDataSyncTask(5, ArrayList(), data)).start()
        } else if (cmd == (-94).toByte() && data is Array<*>) {
            app.callbacks.MultiCallbackHandler(ManagerHolder.getSettingsManager().getDeviceInfo(), 15).accept(data)
        } else if (cmd == (-84).toByte() && data is HashMap<*, *>) {
            com.dradanor.orunningplus.utils.TaskDispatcher.dispatch("syncStepData", com.dradanor.orunningplus.manager.StepDataSaveTask(
                data["DATA_STEP"] as Int, data["DATA_DISTANCE"] as Float, data["DATA_CALORIE"] as Float))
        } else if (cmd == (-91).toByte() && data is List<*>) {
            com.dradanor.orunningplus.manager.FunDoDeviceManager.handleHistorySportData(data)
        } else if (cmd == com.kct.command.BLEBluetoothManager.BIND && success) {
            ManagerHolder.getUserManager().onConnectStatus("CONNECTION_SUCCESS")
        } else {
            AppLogger.logDebug("Fundo data $cmd ($success): $data")
        }
    }

    override fun onActivityResult(result: Uri?) {
        when (kind) {
            28 -> {
                val activity = target as PatriarchHeadPortraitActivity
                // A cancelled pick, or a picture with no readable path, changes nothing.
                val path = result?.let { DateUtils.getPathFromUri(activity, it) } ?: return
                RealmDatabase.db.writeBlocking { findLatest(activity.userInfo)?.iconPath = path }
                app.callbacks.EventBus.getDefault().post(EventMessage().apply { message = "USERINFO_ICON" })
                activity.finish()
            }
            else -> throw IllegalArgumentException("DispatchingListener: no result callback for kind $kind")
        }
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (kind) {
            29 -> {
                val activity = target as PatriarchMainActivity
                val menu = (activity.mBind as ActivityPatriarchBinding).a.menu
                val page = (0 until menu.size()).firstOrNull { menu.getItem(it) == item } ?: return false
                (activity.mBind as ActivityPatriarchBinding).b.setCurrentItem(page, false)
                return true
            }
            else -> throw IllegalArgumentException("DispatchingListener: no tab listener for kind $kind")
        }
    }

    override fun onCheckedChanged(view: SwitchButton?, isChecked: Boolean) {
        when (kind) {
            1 -> SharedPrefsUtils.putValue(isChecked && (target as AutomaticDataSharingActivity).authorized, "STRAVA_AUTO_SHARE")
            21 -> {
                SharedPrefsUtils.putValue(isChecked, "first_womens_health_setting")
                RealmDatabase.db.writeBlocking(MenstruationWriteAction(target as PhysiologyGoalsSettingRemindActivity, if (isChecked) 0 else 1))
            }
            else -> throw IllegalArgumentException("DispatchingListener: no switch listener for kind $kind")
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            2 -> {
                val activity = target as SportPushSeatActivity
                if (view.id == ViewIds.iv_del) {
                    activity.confirmDialog?.setOnClickBottomListener(SportPushSeatDeleteListener(adapter, position, activity))
                    activity.confirmDialog?.show(activity.supportFragmentManager, "SportPushSeatDelete")
                } else {
                    activity.startTo(SportPushActivity::class.java)
                }
            }
            else -> throw IllegalArgumentException("DispatchingListener: no child click listener for kind $kind")
        }
    }

    override fun onSuccess(result: Any?) {
        when (kind) {
            5, 6, 8, 16 -> (target as (Any?) -> Any?).invoke(result)
            else -> throw IllegalArgumentException("DispatchingListener: no success listener for kind $kind")
        }
    }

    override fun onTimeSelect(date: Date, v: View?) {
        when (kind) {
            11 -> (target as WeightAddActivity).setDisplayDate(date)
            else -> throw IllegalArgumentException("DispatchingListener: no time listener for kind $kind")
        }
    }

    override fun run() {
        when (kind) {
            7 -> {
                val sender = (target as AutomaticPlanningSaveTrackActivity).trajectorySender
                if (sender.isShowing()) sender.dismiss()
            }
            14 -> ManagerHolder.getDataManager().bleConnection?.run { disconnect(); closeGatt() }
            else -> throw IllegalArgumentException("DispatchingListener: no task for kind $kind")
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        when (kind) {
            19 -> {
                val activity = target as LanguageSetActivity
                val item = adapter?.getItem(position) as Array<*>? ?: return
                SharedPrefsUtils.putValue(item[2].toString(), "APP_LANGUAGE")
                ContextHolder.applyLanguage(activity)
                // When no watch manager is current, the device is not told of the change.
                ManagerHolder.getUserManager().currManager?.chageLanguage()
                AppLogger.logDebug("当前app语言 ${item[2]}")
                activity.reStartAPP()
            }
            27 -> {
                // A child's row on the parent page makes that child the active one (the row's figures follow
                // "child_id") and opens its home, where its tasks are.
                val fragment = target as PatriarchFragment
                SharedPrefsUtils.putValue(fragment.patriarchBeans[position].id, "child_id")
                fragment.startTo(MainActivity::class.java)
            }
            else -> throw IllegalArgumentException("DispatchingListener: no listener for kind $kind")
        }
    }
}
