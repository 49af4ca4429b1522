/*
 * Runs one of many screen actions from a single View.OnClickListener: the constructor's integer
 * picks a branch of onClick, and the two captured objects are cast at tap time to whatever that
 * branch expects, so a mismatched pairing throws ClassCastException only when the view is tapped.
 * The branches open screens, show dialogs and pickers, run blocking Realm writes, and post
 * MessageEvent objects on EventBus so other screens refresh. Several share branches use a captured
 * Ref.BooleanRef that blocks repeat taps for one second. The listener keeps no state of its own;
 * everything it changes lives in the captured objects, prefs or the database.
 */
package com.google.android.material.snackbar

import aishare.AiAnalyticsShareListener
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import builders.LogBuilders
import app.planui.listeners.CalendarResultCallback
import calendarcallbacks.CalendarEventCallback
import calibration.CalibrationTransaction
import com.google.gson.Gson
import com.dradanor.db.model.DeviceInfoModel
import com.dradanor.db.model.QuickReplyModel
import com.dradanor.db.model.RemindModel
import com.dradanor.db.model.UserInfoModel
import com.dradanor.db.model.WeightModel
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.bean.AgpsData
import com.dradanor.orunningplus.bean.ChildTaskHistoryBean
import com.dradanor.orunningplus.databinding.ActivityAgpsBinding
import com.dradanor.orunningplus.databinding.ActivityAiAnalyticsBinding
import com.dradanor.orunningplus.databinding.ActivityPlanShareBinding
import com.dradanor.orunningplus.databinding.ActivitySettingsQuickReplyEditBinding
import com.dradanor.orunningplus.databinding.ActivityWeightShowAllBinding
import com.dradanor.orunningplus.databinding.FragmentLimitRemindBinding
import com.dradanor.orunningplus.databinding.FragmentRemindBinding
import com.dradanor.orunningplus.function.about.AboutActivity
import com.dradanor.orunningplus.function.agps.AGPSActivity
import com.dradanor.orunningplus.function.agps.AgpsDownloadTask
import com.dradanor.orunningplus.function.agps.AgpsWriteTask
import com.dradanor.orunningplus.function.ai.AIImageShowActivity
import com.dradanor.orunningplus.function.ai.OpenAIDialActivity
import com.dradanor.orunningplus.function.aiAnalytics.AiAnalyticsActivity
import com.dradanor.orunningplus.function.breast.BreastDetectionActivity
import com.dradanor.orunningplus.function.childTask.IntentExtras
import com.dradanor.orunningplus.function.childTask.TaskAdapter
import com.dradanor.orunningplus.function.childTask.TaskDateSelectView
import com.dradanor.orunningplus.function.connect.WeatherBindTask
import com.dradanor.orunningplus.function.details.DetailsActivity
import com.dradanor.orunningplus.function.details.DetailsShareListener
import com.dradanor.orunningplus.function.details.sportDetails.SportDetailsActivity
import com.dradanor.orunningplus.function.diaChildDesign.CustomChildDialActivity
import com.dradanor.orunningplus.function.diagnosticsSetting.DiagnosticsSettingActivity
import com.dradanor.orunningplus.function.diagnosticsSetting.DiagnosticsSettingAdapter
import com.dradanor.orunningplus.function.dialNewDesign.CustomDialActivity
import com.dradanor.orunningplus.function.ecg.CalibrationActivity
import com.dradanor.orunningplus.function.googleFit.HealthConnectStatus
import com.dradanor.orunningplus.function.help.HelpActivity
import com.dradanor.orunningplus.function.help.ReportProblemActivity
import com.dradanor.orunningplus.function.help.feedback.FeedBackActivity
import com.dradanor.orunningplus.function.main.limitRemind.LimitRemindFragment
import com.dradanor.orunningplus.function.main.limitRemind.RemindAdapter
import com.dradanor.orunningplus.function.main.limitSetings.LimitSettingsFragment
import com.dradanor.orunningplus.function.main.remind.RemindFragment
import com.dradanor.orunningplus.function.pai.LimitPAIVitalityIndexActivity
import com.dradanor.orunningplus.function.pai.PAIVitalityIndexActivity
import com.dradanor.orunningplus.function.plan.PlanSettingChangeDaysActivity
import com.dradanor.orunningplus.function.plan.share.PlanShareActivity
import com.dradanor.orunningplus.function.quickReply.QuickReplyEditActivity
import com.dradanor.orunningplus.function.shield.ShieldActivity
import com.dradanor.orunningplus.function.trajectory.RealmDeleteTransactions
import com.dradanor.orunningplus.function.web.WebViewActivity
import com.dradanor.orunningplus.function.weeklyNewspaper.WeeklyNewspaperActivity
import com.dradanor.orunningplus.function.weight.HealthConnectWeightSync
import com.dradanor.orunningplus.function.weight.UserWeightTransactions
import com.dradanor.orunningplus.function.weight.WeightAddActivity
import com.dradanor.orunningplus.function.weight.WeightAllAdapter
import com.dradanor.orunningplus.function.weight.WeightShowAllActivity
import com.dradanor.orunningplus.manager.AccountManager
import com.dradanor.orunningplus.manager.AgpsManager
import com.dradanor.orunningplus.utils.AppLogger
import app.format.CommonUtils
import com.dradanor.orunningplus.utils.ShareUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.view.CommonDialog
import com.dradanor.orunningplus.view.pickerView.builder.OptionsPickerBuilder
import com.dradanor.orunningplus.view.pickerView.view.OptionsPickerView
import com.vicpin.krealmextensions.save
import config.GoogleConfigHelper
import constants.IntentKeys
import app.database.RealmDatabase
import app.callbacks.EventBus
import event.MessageEvent
import helpers.CommonHelpers
import httpcallbacks.ResponseCallbacks
import java.io.File
import java.util.Calendar
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import listeners.TimeSelectListener
import logtext.FlagAppender
import network.RequestFactory
import okhttp3.OkHttpClient
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import paishare.LimitPaiShareListener
import paishare.PaiShareListener
import planshare.PlanShareListener
import quickreply.AddQuickReplyTransaction
import quickreply.QuickReplyTransactions
import realmext.RealmObjectChecks
import res.StringRes as Strings
import results.QueryResults
import io.realm.kotlin.query.Sort
import support.QueryHelpers
import app.reminder.ViewHelper
import time.TimeUtils

/**
 * Shared click listener; [a] selects which handler runs, [b_3] and [c] are the captured values it works on.
 */
class SharedClickListener(
    @JvmField val a: Int,
    @JvmField val b_3: Any?,
    @JvmField val c: Any?
) : View.OnClickListener {

    /**
     * Dispatches on a. Values 0 to 28 each have a branch, and any other value falls to the
     * calibration branch at the end. The tapped view v is used only by branches 0, 4, 11 and 24;
     * every other branch ignores it.
     */
    override fun onClick(v: View) {
        when (a) {
            // b_3 must be the Snackbar and c the action listener; if that listener throws, dismiss
            // is never reached.
            0 -> {
                // The snackbar's action: its listener runs, then the snackbar is dismissed.
                (c as View.OnClickListener).onClick(v)
                (b_3 as Snackbar).dismiss()
            }
            1 -> {
                val activity = b_3 as AGPSActivity
                // The screen's flag blocks a second update while one is running. It is set here, and
                // nothing in this branch clears it.
                if (!activity.flag) {
                    // The stored sync time is reset to 0 before the config is read, so the reset
                    // happens even when parsing fails and the branch returns early.
                    SharedPrefsUtils.put(0L, "device_sync_apgs_time")
                    // Google service availability chooses which of two calls is given the key
                    // agps_download_data to produce the config string.
                    val agpsConfig = if (GoogleConfigHelper.getInstance().isGoogleServiceAvailable) {
                        com.jieli.component.utils.ComponentUtilsAliases.l("agps_download_data", "getValueAsString(...)")
                    } else {
                        com.jieli.component.utils.ComponentUtilsAliases.k("agps_download_data")
                    }
                    // An empty config string still reaches JSONObject(""), which throws
                    // JSONException, as does getJSONArray when its key is missing. Either ends the
                    // tap before the flag and animation are set.
                    val data: JSONArray = try {
                        val agpsObj: JSONObject = JSONObject(agpsConfig.takeIf { it.isNotEmpty() } ?: "")
                        // c is the device type: DEVICE_ZH takes the array under key "6", and any
                        // other value, null included, takes the array under key "0".
                        if ((c as String?) == "DEVICE_ZH") {
                            agpsObj.getJSONArray("6")
                        } else {
                            agpsObj.getJSONArray("0")
                        }
                    } catch (e: JSONException) {
                        AppLogger.log("agps config parse error: " + e.message)
                        return
                    }
                    activity.flag = true
                    (activity.mBind as ActivityAgpsBinding).btnUpdate.startAnimating()
                    AppLogger.log("解析后的json -》 $data")
                    // Gson maps each JSON object in the array to an AgpsData; an empty array, or
                    // one with no entry of the wanted version, leaves list empty, so no download
                    // or write is started.
                    val datas = Gson().fromJson(data.toString(), Array<AgpsData>::class.java)
                    // agps_type defaults to 0 and is compared as text with gpsVersion, so type 2
                    // matches only entries whose gpsVersion is exactly "2", not "02" or "2.0".
                    val agpsType = SharedPrefsUtils.getInt("agps_type", 0)
                    val list = ArrayList<AgpsData>()
                    for (item in datas) {
                        if (item.gpsVersion == agpsType.toString()) {
                            list.add(item)
                        }
                    }
                    if (!list.isEmpty()) {
                        // Only the first matching entry is used; later entries with the same
                        // version are ignored.
                        val agpsData = list.first()
                        // Type 2 runs AgpsDownloadTask, type 3 runs AgpsWriteTask, and any other
                        // type goes through AgpsManager.downloadAgps.
                        if (agpsType != 2) {
                            if (agpsType != 3) {
                                AgpsManager.downloadAgps(agpsData)
                            } else {
                                // Both tasks are launched as coroutine blocks on the activity, so
                                // the tap returns before they finish.
                                activity.launch(block = AgpsWriteTask(agpsData, null))
                            }
                        } else {
                            activity.launch(block = AgpsDownloadTask(agpsData, null))
                        }
                    }
                }
            }
            2 -> {
                // c must be a File; its absolute path, not a content URI, goes into the IMAGE_URL
                // extra.
                val context = b_3 as OpenAIDialActivity
                val intent = Intent(context, AIImageShowActivity::class.java).apply {
                    putExtra("IMAGE_URL", (c as File).absolutePath)
                }
                context.startActivity(intent)
            }
            3 -> {
                val title = com.jieli.component.utils.ComponentUtilsAliases.j(
                    OSportApplication.Companion,
                    Strings.plan_reminder_time,
                    "getString(...)"
                )
                val activity = b_3 as BreastDetectionActivity
                // The same two lists fill the picker columns through setNPicker below and are
                // handed to TimeSelectListener, so the picked indices and the listener refer to
                // the same data.
                val hours = activity.hourList
                val minutes = activity.minuteList
                val calendar = c as Calendar
                // setSelectOptions takes list indices, so a Calendar at 14:30 preselects the 15th
                // hour entry and the 31st minute entry of those lists.
                val hour = calendar.get(Calendar.HOUR_OF_DAY)
                val minute = calendar.get(Calendar.MINUTE)
                val hourLabel = activity.getString(Strings.time_unit_h)
                val minuteLabel = activity.getString(Strings.minuteshort)
                activity.getString(Strings.time_unit_h)
                activity.getString(Strings.minuteshort)
                // The picker is attached to the activity's content view through setDecorView; the
                // null third label keeps it to hours and minutes.
                val pickerView: OptionsPickerView<Any> = OptionsPickerBuilder(
                    activity,
                    TimeSelectListener(hours, minutes, 7, activity)
                )
                    .setTitleColor(activity.titleColor)
                    .setSubmitColor(activity.iconColor)
                    .setCancelColor(activity.iconColor)
                    .setTitleText(title)
                    .setSubmitText(activity.getString(Strings.ok))
                    .setCancelText(activity.getString(Strings.button_cancel))
                    .setSelectOptions(hour, minute)
                    .setLabels(hourLabel, minuteLabel, null)
                    .isCenterLabel(true)
                    .setTextColorCenter(activity.iconColor)
                    .setDecorView(
                        activity.window.decorView.findViewById<View>(android.R.id.content) as ViewGroup
                    )
                    .setTitleBgColor(activity.primaryColor)
                    .setBgColor(activity.primaryColor)
                    .build()

                // The columns are filled after build, and the null third list leaves the picker
                // with two wheels.
                pickerView.setNPicker(hours, minutes, null)
                pickerView.show()
            }
            4 -> {
                // v must be the CheckBox itself; CompoundButton toggles before calling its click
                // listener, so isChecked here is already the new state.
                val checkBox: CompoundButton = v as CheckBox
                CommonHelpers.logFlag("checkBox 状态改变：", checkBox.isChecked)
                // c is a Ref.ObjectRef, so the bean can be swapped without building a new
                // listener; a null element throws at the !! below.
                val ref = c as Ref.ObjectRef<ChildTaskHistoryBean?>
                val id = ref.element!!.id
                val adapter = b_3 as TaskAdapter
                // The adapter records which task changed and its new state, and the bean's isOpen
                // is set to the same value.
                adapter.selectedId = id
                adapter.checked = checkBox.isChecked
                ref.element!!.isOpen = checkBox.isChecked
                // The adapter's selectedId and checked are updated before TASK_CHECKBOX is posted,
                // so subscribers read the new state. The bean is persisted after the post.
                val event = MessageEvent()
                event.type = "TASK_CHECKBOX"
                EventBus.getDefault().post(event)
                com.jieli.component.utils.ComponentUtilsAliases.t(ref.element, "ChildTaskHistoryBean 1-》 ")
                val element = ref.element
                if (element != null) {
                    // save comes from krealmextensions and writes the bean with its new isOpen to
                    // Realm.
                    element.save()
                }
                // changeCallback runs last, after the bean write.
                adapter.changeCallback?.invoke()
            }
            5 -> {
                // The shown day moves forward one day unless that day is later than the limit in
                // c, compared in milliseconds; when it is later a toast is shown and currDate is
                // left unchanged, and an equal or earlier day is accepted.
                val dateView = b_3 as TaskDateSelectView
                val date = CommonUtils.nextDay(dateView.currDate)
                val calendar = c as Calendar
                AppLogger.log("下一个时间：" + calendar.time + " " + date)
                if (date.time > calendar.time.time) {
                    Toast.makeText(dateView.context, Strings.select_future_date, Toast.LENGTH_LONG).show()
                } else {
                    // nextDay is called again on the same currDate rather than reusing date, then
                    // the view is redrawn for the new day.
                    dateView.currDate = CommonUtils.nextDay(dateView.currDate)
                    dateView.setDayTime(dateView.currDate)
                }
            }
            6 -> {
                // The BooleanRef blocks repeats: the first tap sets it and shows the share dialog,
                // and later taps skip the dialog while it is true. Each tap, blocked or not, posts
                // its own reset 1000 ms later. Example: taps at 0, 500 and 1200 ms; the first
                // reset clears it at 1000, the third tap sets it again, and the reset from the 500
                // ms tap clears it at 1500.
                val booleanRef = b_3 as Ref.BooleanRef
                if (!booleanRef.element) {
                    booleanRef.element = true
                    val reminder = com.jieli.component.utils.ComponentUtilsAliases.j(
                        OSportApplication.Companion,
                        Strings.reminder,
                        "getString(...)"
                    )
                    val tip = com.veepoo.protocol.OneLineHelpers.f(Strings.leave_app_share_tip, "getString(...)")
                    val activity = c as DetailsActivity
                    // getDialog builds the dialog from the reminder title and the leave-app share
                    // tip; the next two calls take the cancel and OK string ids together with the
                    // dialog, and their result is the dialog that is shown.
                    val dialog = activity.getDialog(reminder, tip)
                    val cancelDialog = com.jieli.component.utils.ComponentUtilsAliases.d(Strings.picture_cancel, "getString(...)", dialog)
                    val shareDialog = com.jieli.component.utils.ComponentUtilsAliases.D(Strings.ok, "getString(...)", cancelDialog)
                    // DetailsShareListener receives both the dialog and the activity, so the
                    // bottom buttons can act on either.
                    shareDialog.setOnClickBottomListener(DetailsShareListener(shareDialog, activity))
                    shareDialog.show(activity.supportFragmentManager, "DetailsActivity")
                }
                Handler(Looper.getMainLooper())
                    .postDelayed({ booleanRef.element = false }, 1000L)
            }
            7 -> {
                // c is the page URL and may be null; it is passed to WebViewActivity unchanged.
                val context = b_3 as SportDetailsActivity
                val intent = Intent(context, WebViewActivity::class.java).apply {
                    putExtra(IntentKeys.WEB_URL, c as String?)
                }
                context.startActivity(intent)
            }
            8 -> {
                // The CommonDialog in b_3 is built elsewhere; this tap only shows it on
                // CustomDialActivity's fragment manager with the tag setClickEvent.
                val fragmentManager = (c as CustomDialActivity).supportFragmentManager
                (b_3 as CommonDialog).show(fragmentManager, "setClickEvent")
            }
            9 -> {
                // Only the size of the collection is checked: null or empty sends the user to
                // FeedBackActivity, and any element sends them to ReportProblemActivity.
                val collection = b_3 as Collection<*>?
                val activity = c as HelpActivity
                if (collection != null && !collection.isEmpty()) {
                    activity.startTo(ReportProblemActivity::class.java)
                } else {
                    activity.startTo(FeedBackActivity::class.java)
                }
            }
            10 -> {
                // FEEDBACK_NEW_LOGIN is always false from this screen, and FEEDBACK_SOURCE_URL
                // carries the URL from c, which may be null.
                val feedbackNewLogin = false
                val context = b_3 as WebViewActivity
                val intent = Intent(context, FeedBackActivity::class.java).apply {
                    putExtra(IntentKeys.FEEDBACK_NEW_LOGIN, feedbackNewLogin)
                    putExtra(IntentKeys.FEEDBACK_SOURCE_URL, c as String?)
                }
                context.startActivity(intent)
            }
            11 -> {
                // All the work is in WeeklyNewspaperActivity.onShareClicked, which gets the
                // activity, the Ref.BooleanRef from c and the tapped view.
                WeeklyNewspaperActivity.onShareClicked(
                    b_3 as WeeklyNewspaperActivity,
                    c as Ref.BooleanRef, v
                )
            }
            12 -> {
                val weightAlarm = Calendar.getInstance()
                val activity = b_3 as WeightAddActivity
                // CommonUtils.getMonth is treated as 1-based and shifted for Calendar's 0-based
                // months, so 5 becomes Calendar month 4 (May). The hour and minute are the picked ones.
                // Seconds are set to 0, but milliseconds keep the value taken from getInstance().
                weightAlarm.set(
                    CommonUtils.getYear(activity.selectedDate),
                    CommonUtils.getMonth(activity.selectedDate) - 1,
                    CommonUtils.getDay(activity.selectedDate),
                    activity.selectedHour,
                    activity.selectedMinute,
                    0
                )
                val time = weightAlarm.time

                // writeBlocking returns only after its transaction commits, so this write, given
                // c, the activity, 8 and the composed time, is finished before the user info is
                // read below.
                RealmDatabase.db.writeBlocking(
                    WeatherBindTask(
                        c as String?,
                        activity,
                        8,
                        time
                    )
                )

                val userInfo = CommonHelpers.findUserInfo(RealmDatabase.db)

                // The user info is updated with first argument 0 and the activity; branch 13 uses
                // 1 and the deleted model instead.
                RealmDatabase.db.writeBlocking(
                    UserWeightTransactions(0, userInfo, activity)
                )

                // Both events are posted after both writes have committed, update_type_weight
                // first and event_change_unit second, so subscribers that reread Realm see the new
                // entry.
                val weightEvent = MessageEvent()
                weightEvent.type = "update_type_weight"
                EventBus.getDefault().post(weightEvent)

                val unitEvent = MessageEvent()
                unitEvent.type = "event_change_unit"
                EventBus.getDefault().post(unitEvent)

                // The sync runs only when the platform supports Health Connect, the
                // is_open_health_connect pref is true and the helper reports INSTALLED; it is
                // launched on the activity and not awaited, and any exception here is logged
                // without stopping the branch.
                try {
                    if (CommonUtils.isHealthConnectSupported()) {
                        val healthConnectHelper = OSportApplication.getInstance().getHealthConnectHelper()
                        if (SharedPrefsUtils.getBoolean("is_open_health_connect", false) && healthConnectHelper.healthConnectStatus == HealthConnectStatus.INSTALLED) {
                            activity.launch(block = HealthConnectWeightSync(healthConnectHelper, activity, null))
                        }
                    }
                } catch (e: Exception) {
                    QueryHelpers.logError("Health Connect ERROR: ", e)
                }

                // The screen closes after the writes, events and sync check, unless one of the
                // writes above throws first.
                activity.finish()
            }
            13 -> {
                val weightAllAdapter = b_3 as WeightAllAdapter
                // Nothing happens unless the adapter has an item listener, and that listener's
                // target must be a WeightShowAllActivity.
                weightAllAdapter.itemListener?.let {
                    val changeWeightModel = c as WeightModel
                    val activity = it.target as WeightShowAllActivity
                    // The model leaves the in-memory list first, then Realm deletes it with
                    // RealmDeleteTransactions and second argument 3, then the user info is updated
                    // with first argument 1 and the same model.
                    activity.weightList.remove(changeWeightModel)
                    RealmDatabase.db.writeBlocking(
                        RealmDeleteTransactions(changeWeightModel, 3)
                    )

                    val userInfo = CommonHelpers.findUserInfo(RealmDatabase.db)
                    RealmDatabase.db
                        .writeBlocking(UserWeightTransactions(1, userInfo, changeWeightModel))
                    // The adapter is refilled from a fresh query of every WeightModel, sorted
                    // descending, rather than from weightList.
                    val realmResults = ViewHelper.findSorted<WeightModel>(
                        RealmDatabase.db.query(WeightModel::class, "TRUEPREDICATE"),
                        Sort.DESCENDING
                    )

                    activity.getWeightAdapter().setNewData(realmResults)
                    activity.getWeightAdapter().notifyDataSetChanged()
                    // The empty check uses weightList, not the query result; only an empty list
                    // shows layoutEmpty, and this branch never hides it.
                    if (activity.weightList.size <= 0) {
                        (activity.mBind as ActivityWeightShowAllBinding).layoutEmpty.visibility = View.VISIBLE
                    }
                }
            }
            14 -> {
                // b_3 is an ObjectRef, so the URL can be set after the listener is built; its
                // value at tap time is logged and sent, null included.
                val urlRef = b_3 as Ref.ObjectRef<String?>
                AppLogger.log("输出beianUrls￥" + urlRef.element)
                val context = c as AboutActivity
                val intent = Intent(context, WebViewActivity::class.java).apply {
                    putExtra(IntentKeys.WEB_URL, urlRef.element)
                }
                context.startActivity(intent)
            }
            15 -> {
                val booleanRef = b_3 as Ref.BooleanRef
                if (!booleanRef.element) {
                    booleanRef.element = true
                    val reminder = com.jieli.component.utils.ComponentUtilsAliases.j(
                        OSportApplication.Companion,
                        Strings.reminder,
                        "getString(...)"
                    )
                    val tip = com.veepoo.protocol.OneLineHelpers.f(Strings.leave_app_share_tip, "getString(...)")
                    val activity = c as AiAnalyticsActivity
                    val dialog = activity.getDialog(reminder, tip)
                    val cancelDialog = com.jieli.component.utils.ComponentUtilsAliases.d(Strings.picture_cancel, "getString(...)", dialog)
                    val shareDialog = com.jieli.component.utils.ComponentUtilsAliases.D(Strings.ok, "getString(...)", cancelDialog)
                    shareDialog.setOnClickBottomListener(AiAnalyticsShareListener(shareDialog, activity))
                    shareDialog.show(activity.supportFragmentManager, "AiAnalyticsActivity")
                }
                Handler(Looper.getMainLooper())
                    .postDelayed({ booleanRef.element = false }, 1000L)
            }
            16 -> {
                val activity = b_3 as AiAnalyticsActivity
                (activity.mBind as ActivityAiAnalyticsBinding).layoutTip.visibility = View.GONE
                // The request time is stored in whole seconds: 1700000000123 ms becomes
                // 1700000000.
                activity.requestTime = System.currentTimeMillis() / 1000
                (activity.mBind as ActivityAiAnalyticsBinding).tvResult.text = ""
                // The loading dialog and its 10-second loadingRunnable are started only when
                // activity.dialog is not null; the request is sent either way.
                val loadingDialog = activity.dialog
                if (loadingDialog != null) {
                    loadingDialog.show()
                    activity.mainHandler.postDelayed(activity.loadingRunnable, 10000L)
                }
                // A request for the URL in c is built with the flags true and false, and OkHttp's
                // enqueue runs it off the main thread, with ResponseCallbacks(activity, 2)
                // handling the reply.
                RequestFactory.getRequestBuilder(
                    (c as String?),
                    true,
                    false
                ).build().also {
                    OkHttpClient().newCall(it).enqueue(ResponseCallbacks(activity, 2))
                }
            }
            17 -> {
                val booleanRef = b_3 as Ref.BooleanRef
                if (!booleanRef.element) {
                    booleanRef.element = true
                    val reminder = com.jieli.component.utils.ComponentUtilsAliases.j(
                        OSportApplication.Companion,
                        Strings.reminder,
                        "getString(...)"
                    )
                    val tip = com.veepoo.protocol.OneLineHelpers.f(Strings.leave_app_share_tip, "getString(...)")
                    val activity = c as LimitPAIVitalityIndexActivity
                    val dialog = activity.getDialog(reminder, tip)
                    val cancelDialog = com.jieli.component.utils.ComponentUtilsAliases.d(Strings.picture_cancel, "getString(...)", dialog)
                    val shareDialog = com.jieli.component.utils.ComponentUtilsAliases.D(Strings.ok, "getString(...)", cancelDialog)
                    shareDialog.setOnClickBottomListener(LimitPaiShareListener(shareDialog, activity))
                    shareDialog.show(activity.supportFragmentManager, "LimitPAIVitalityIndexActivity")
                }
                Handler(Looper.getMainLooper())
                    .postDelayed({ booleanRef.element = false }, 1000L)
            }
            18 -> {
                val booleanRef = b_3 as Ref.BooleanRef
                if (!booleanRef.element) {
                    booleanRef.element = true
                    val reminder = com.jieli.component.utils.ComponentUtilsAliases.j(
                        OSportApplication.Companion,
                        Strings.reminder,
                        "getString(...)"
                    )
                    val tip = com.veepoo.protocol.OneLineHelpers.f(Strings.leave_app_share_tip, "getString(...)")
                    val activity = c as PAIVitalityIndexActivity
                    val dialog = activity.getDialog(reminder, tip)
                    val cancelDialog = com.jieli.component.utils.ComponentUtilsAliases.d(Strings.picture_cancel, "getString(...)", dialog)
                    val shareDialog = com.jieli.component.utils.ComponentUtilsAliases.D(Strings.ok, "getString(...)", cancelDialog)
                    shareDialog.setOnClickBottomListener(PaiShareListener(shareDialog, activity))
                    shareDialog.show(activity.supportFragmentManager, "PAIVitalityIndexActivity")
                }
                Handler(Looper.getMainLooper())
                    .postDelayed({ booleanRef.element = false }, 1000L)
            }
            19 -> {
                val activity = c as PlanSettingChangeDaysActivity
                // Days are folded in index order, 0 for Sunday through 6 for Saturday (the screen
                // keeps Sunday in isSelectedG and Monday to Saturday in isSelectedA to F). Each call
                // takes the previous result, so the value after index 6 carries all seven flags.
                val sunBits = PlanSettingChangeDaysActivity.setBit(0, 0, activity.isSelectedG)
                // b_3 is an IntRef, so the combined day bits stay readable by whatever holds the
                // same ref after this tap.
                val selectedDays = b_3 as Ref.IntRef
                selectedDays.element = sunBits
                selectedDays.element = PlanSettingChangeDaysActivity.setBit(1, sunBits, activity.isSelectedA)
                selectedDays.element = PlanSettingChangeDaysActivity.setBit(2, selectedDays.element, activity.isSelectedB)
                selectedDays.element = PlanSettingChangeDaysActivity.setBit(3, selectedDays.element, activity.isSelectedC)
                selectedDays.element = PlanSettingChangeDaysActivity.setBit(4, selectedDays.element, activity.isSelectedD)
                selectedDays.element = PlanSettingChangeDaysActivity.setBit(5, selectedDays.element, activity.isSelectedE)
                selectedDays.element = PlanSettingChangeDaysActivity.setBit(6, selectedDays.element, activity.isSelectedF)
                val dayBits = selectedDays.element
                AppLogger.log(
                    "输出isRepeatSun" + dayBits + activity.isSelectedG + activity.isSelectedA + activity.isSelectedB +
                        activity.isSelectedC + activity.isSelectedD + activity.isSelectedE + activity.isSelectedF
                )
                val element = selectedDays.element
                // Zero means no day was picked: nothing is saved, no calendar event changes, and
                // the screen stays open with a toast.
                if (element > 0) {
                    // The bits are saved and event_initialize is posted, then the value is read
                    // back from prefs; both calendar passes use the stored value rather than
                    // dayBits.
                    SharedPrefsUtils.put(element, "select_weeks_date")
                    val initEvent = MessageEvent()
                    initEvent.type = "event_initialize"
                    EventBus.getDefault().post(initEvent)
                    val selectWeeksDate = SharedPrefsUtils.getInt("select_weeks_date", 0)
                    val isSun = PlanSettingChangeDaysActivity.isBitSet(0, selectWeeksDate)
                    val isMon = PlanSettingChangeDaysActivity.isBitSet(1, selectWeeksDate)
                    val isTue = PlanSettingChangeDaysActivity.isBitSet(2, selectWeeksDate)
                    val isWed = PlanSettingChangeDaysActivity.isBitSet(3, selectWeeksDate)
                    val isThu = PlanSettingChangeDaysActivity.isBitSet(4, selectWeeksDate)
                    val isFri = PlanSettingChangeDaysActivity.isBitSet(5, selectWeeksDate)
                    val isSat = PlanSettingChangeDaysActivity.isBitSet(6, selectWeeksDate)
                    val addCalendar = Calendar.getInstance()
                    val endCalendar = Calendar.getInstance()
                    // The stored training_start_time Long is turned into its decimal text and
                    // parsed by CommonUtils.parseDate to get the plan's start.
                    addCalendar.time = CommonUtils.parseDate(SharedPrefsUtils.getLong("training_start_time", 0L).toString())
                    val startTime = SharedPrefsUtils.getLong("training_start_time", 0L)
                    val secondTimestamp = TimeUtils.getSecondTimestampTwo()
                    AppLogger.log(LogBuilders.startLog(startTime, "输出getSecondTimestampTwo=", "+").append(secondTimestamp).toString())
                    endCalendar.time = addCalendar.time
                    endCalendar.add(Calendar.DATE, 28)
                    //获取开始时间
                    val mycalendar = Calendar.getInstance()
                    // The reminder moment is midnight of the start day plus
                    // reminder_time_plan_hour (default 8) and reminder_time_plan_minute (default
                    // 0), so by default 08:00 on the start day.
                    mycalendar.time = CommonUtils.startOfDay(addCalendar.time)
                    mycalendar.add(Calendar.HOUR, SharedPrefsUtils.getInt("reminder_time_plan_hour", 8))
                    mycalendar.add(Calendar.MINUTE, SharedPrefsUtils.getInt("reminder_time_plan_minute", 0))
                    val builder = StringBuilder("输出day22==\$+")
                    FlagAppender.appendFlags(builder, isTue, "++", isWed, "+")
                    FlagAppender.appendFlags(builder, isFri, "+", isThu, "+")
                    FlagAppender.appendFlags(builder, isSat, "+", isMon, "+")
                    com.jieli.component.utils.ComponentUtilsAliases.A(builder, isSun)
                    // The plan's old running-day events are removed first: on each of the 28 days
                    // after the training start, at the configured hour and minute, the event under
                    // each of the four plan texts.
                    for (z in 0 until 28) {
                        // The day advances before the first delete, so the 28 days covered are
                        // start+1 through start+28, each at the reminder time.
                        mycalendar.add(Calendar.DATE, 1)
                        CommonUtils.getCalendarHelper().deleteCalendarEvent(
                            activity,
                            ShareUtils.getString(Strings.plan_running_day),
                            activity.planTitle,
                            mycalendar.timeInMillis,
                            CalendarEventCallback(2)
                        )
                        CommonUtils.getCalendarHelper().deleteCalendarEvent(
                            activity,
                            ShareUtils.getString(Strings.plan_running_day),
                            ShareUtils.getString(Strings.plan_competitive_content1),
                            mycalendar.timeInMillis,
                            CalendarEventCallback(2)
                        )
                        CommonUtils.getCalendarHelper().deleteCalendarEvent(
                            activity,
                            ShareUtils.getString(Strings.plan_running_day),
                            ShareUtils.getString(Strings.plan_beginner_content2),
                            mycalendar.timeInMillis,
                            CalendarEventCallback(2)
                        )
                        CommonUtils.getCalendarHelper().deleteCalendarEvent(
                            activity,
                            ShareUtils.getString(Strings.plan_running_day),
                            ShareUtils.getString(Strings.plan_beginner_content1),
                            mycalendar.timeInMillis,
                            CalendarEventCallback(2)
                        )
                    }
                    // The second pass rereads the days and rebuilds the same reminder moment in
                    // midCalendar, which the add loop below advances one day at a time.
                    val selectWeeksDate2 = SharedPrefsUtils.getInt("select_weeks_date", 0)
                    val isSun2 = PlanSettingChangeDaysActivity.isBitSet(0, selectWeeksDate2)
                    val isMon2 = PlanSettingChangeDaysActivity.isBitSet(1, selectWeeksDate2)
                    val isTue2 = PlanSettingChangeDaysActivity.isBitSet(2, selectWeeksDate2)
                    val isWed2 = PlanSettingChangeDaysActivity.isBitSet(3, selectWeeksDate2)
                    val isThu2 = PlanSettingChangeDaysActivity.isBitSet(4, selectWeeksDate2)
                    val isFri2 = PlanSettingChangeDaysActivity.isBitSet(5, selectWeeksDate2)
                    val isSat2 = PlanSettingChangeDaysActivity.isBitSet(6, selectWeeksDate2)
                    val optionCalendar = Calendar.getInstance()
                    val mycalendar2 = Calendar.getInstance()
                    optionCalendar.time = CommonUtils.parseDate(SharedPrefsUtils.getLong("training_start_time", 0L).toString())
                    val startTime2 = SharedPrefsUtils.getLong("training_start_time", 0L)
                    val secondTimestamp2 = TimeUtils.getSecondTimestampTwo()
                    AppLogger.log(LogBuilders.startLog(startTime2, "输出getSecondTimestampTwo=", "+").append(secondTimestamp2).toString())
                    mycalendar2.time = optionCalendar.time
                    mycalendar2.add(Calendar.DATE, 28)
                    //获取开始时间
                    val midCalendar = Calendar.getInstance()
                    midCalendar.time = CommonUtils.startOfDay(optionCalendar.time)
                    midCalendar.add(Calendar.HOUR, SharedPrefsUtils.getInt("reminder_time_plan_hour", 8))
                    midCalendar.add(Calendar.MINUTE, SharedPrefsUtils.getInt("reminder_time_plan_minute", 0))
                    val builder2 = StringBuilder("输出day22==\$+")
                    FlagAppender.appendFlags(builder2, isTue2, "++", isWed2, "+")
                    FlagAppender.appendFlags(builder2, isFri2, "+", isThu2, "+")
                    FlagAppender.appendFlags(builder2, isSat2, "+", isMon2, "+")
                    AppLogger.log(builder2.append(isSun2).toString())

                    val dayofweek = Calendar.getInstance()
                    dayofweek.time = CommonUtils.parseDate(SharedPrefsUtils.getLong("training_start_time", 0L).toString())
                    dayofweek.firstDayOfWeek = Calendar.MONDAY
                    // The range is 0 through 27 minus DAY_OF_WEEK, which runs 1 for Sunday to 7
                    // for Saturday. A Wednesday start (4) runs 24 times, covering start+1 to
                    // start+24. Setting firstDayOfWeek does not change the DAY_OF_WEEK field.
                    for (z in 0..27 - dayofweek[Calendar.DAY_OF_WEEK]) {
                        midCalendar.add(Calendar.DATE, 1)
                        midCalendar[Calendar.DAY_OF_WEEK]

                        // day22 shifts DAY_OF_WEEK by the time_format_week pref (default 1): 0
                        // adds one, 1 keeps it, any other value subtracts one. For a Sunday (1),
                        // format 0 gives 2, format 1 gives 1 and format 2 gives 0, matching the
                        // Sunday checks in each block below.
                        var day22 = 0
                        if (SharedPrefsUtils.getInt("time_format_week", 1) == 0) {
                            midCalendar.firstDayOfWeek = Calendar.SUNDAY

                            day22 = midCalendar[Calendar.DAY_OF_WEEK] + 1
                        } else if (SharedPrefsUtils.getInt("time_format_week", 1) == 1) {
                            day22 = midCalendar[Calendar.DAY_OF_WEEK]
                        } else {
                            day22 = midCalendar[Calendar.DAY_OF_WEEK] - 1
                        }
                        AppLogger.log("输出day22====" + day22 + "+" + midCalendar.time)
                        // In format 0 the codes run Sunday 2 through Saturday 8; each picked day
                        // whose code matches adds a five-minute event (300000 ms) at midCalendar's
                        // time with the plan title.
                        if (SharedPrefsUtils.getInt("time_format_week", 1) == 0) {
                            if (isSun2 && day22 == 2) {
                                CommonUtils.getCalendarHelper().addCalendarEvent(
                                    activity,
                                    com.jieli.component.utils.ComponentUtilsAliases.j(OSportApplication.Companion, Strings.plan_running_day, "getString(...)"),
                                    activity.planTitle,
                                    midCalendar.timeInMillis,
                                    midCalendar.timeInMillis + 300000,
                                    CalendarEventCallback(2, midCalendar)
                                )
                            }
                            if (isSat2 && day22 == 8) {
                                CommonUtils.getCalendarHelper().addCalendarEvent(
                                    activity,
                                    com.jieli.component.utils.ComponentUtilsAliases.j(OSportApplication.Companion, Strings.plan_running_day, "getString(...)"),
                                    activity.planTitle,
                                    midCalendar.timeInMillis,
                                    midCalendar.timeInMillis + 300000,
                                    CalendarEventCallback(3, midCalendar)
                                )
                            }
                            if (isMon2 && day22 == 3) {
                                CommonUtils.getCalendarHelper().addCalendarEvent(
                                    activity,
                                    com.jieli.component.utils.ComponentUtilsAliases.j(OSportApplication.Companion, Strings.plan_running_day, "getString(...)"),
                                    activity.planTitle,
                                    midCalendar.timeInMillis,
                                    midCalendar.timeInMillis + 300000,
                                    CalendarEventCallback(3, midCalendar)
                                )
                            }
                            if (isTue2 && day22 == 4) {
                                CommonUtils.getCalendarHelper().addCalendarEvent(
                                    activity,
                                    com.jieli.component.utils.ComponentUtilsAliases.j(OSportApplication.Companion, Strings.plan_running_day, "getString(...)"),
                                    activity.planTitle,
                                    midCalendar.timeInMillis,
                                    midCalendar.timeInMillis + 300000,
                                    CalendarResultCallback(3, midCalendar)
                                )
                            }
                            if (isWed2 && day22 == 5) {
                                CommonUtils.getCalendarHelper().addCalendarEvent(
                                    activity,
                                    com.jieli.component.utils.ComponentUtilsAliases.j(OSportApplication.Companion, Strings.plan_running_day, "getString(...)"),
                                    activity.planTitle,
                                    midCalendar.timeInMillis,
                                    midCalendar.timeInMillis + 300000,
                                    CalendarEventCallback(4, midCalendar)
                                )
                            }
                            if (isThu2 && day22 == 6) {
                                CommonUtils.getCalendarHelper().addCalendarEvent(
                                    activity,
                                    com.jieli.component.utils.ComponentUtilsAliases.j(OSportApplication.Companion, Strings.plan_running_day, "getString(...)"),
                                    activity.planTitle,
                                    midCalendar.timeInMillis,
                                    midCalendar.timeInMillis + 300000,
                                    CalendarEventCallback(4, midCalendar)
                                )
                            }
                            if (isFri2 && day22 == 7) {
                                CommonUtils.getCalendarHelper().addCalendarEvent(
                                    activity,
                                    com.jieli.component.utils.ComponentUtilsAliases.j(OSportApplication.Companion, Strings.plan_running_day, "getString(...)"),
                                    activity.planTitle,
                                    midCalendar.timeInMillis,
                                    midCalendar.timeInMillis + 300000,
                                    CalendarEventCallback(2)
                                )
                            }
                        }
                        // In format 1 the codes match Calendar's own values, Sunday 1 through
                        // Saturday 7.
                        if (SharedPrefsUtils.getInt("time_format_week", 1) == 1) {
                            if (isSun2 && day22 == 1) {
                                CommonUtils.getCalendarHelper().addCalendarEvent(
                                    activity,
                                    com.jieli.component.utils.ComponentUtilsAliases.j(OSportApplication.Companion, Strings.plan_running_day, "getString(...)"),
                                    activity.planTitle,
                                    midCalendar.timeInMillis,
                                    midCalendar.timeInMillis + 300000,
                                    CalendarEventCallback(4, midCalendar)
                                )
                            }
                            if (isSat2 && day22 == 7) {
                                CommonUtils.getCalendarHelper().addCalendarEvent(
                                    activity,
                                    com.jieli.component.utils.ComponentUtilsAliases.j(OSportApplication.Companion, Strings.plan_running_day, "getString(...)"),
                                    activity.planTitle,
                                    midCalendar.timeInMillis,
                                    midCalendar.timeInMillis + 300000,
                                    CalendarResultCallback(4, midCalendar)
                                )
                            }
                            if (isMon2 && day22 == 2) {
                                CommonUtils.getCalendarHelper().addCalendarEvent(
                                    activity,
                                    com.jieli.component.utils.ComponentUtilsAliases.j(OSportApplication.Companion, Strings.plan_running_day, "getString(...)"),
                                    activity.planTitle,
                                    midCalendar.timeInMillis,
                                    midCalendar.timeInMillis + 300000,
                                    CalendarEventCallback(0, midCalendar)
                                )
                            }
                            if (isTue2 && day22 == 3) {
                                CommonUtils.getCalendarHelper().addCalendarEvent(
                                    activity,
                                    com.jieli.component.utils.ComponentUtilsAliases.j(OSportApplication.Companion, Strings.plan_running_day, "getString(...)"),
                                    activity.planTitle,
                                    midCalendar.timeInMillis,
                                    midCalendar.timeInMillis + 300000,
                                    CalendarEventCallback(0, midCalendar)
                                )
                            }
                            if (isWed2 && day22 == 4) {
                                CommonUtils.getCalendarHelper().addCalendarEvent(
                                    activity,
                                    com.jieli.component.utils.ComponentUtilsAliases.j(OSportApplication.Companion, Strings.plan_running_day, "getString(...)"),
                                    activity.planTitle,
                                    midCalendar.timeInMillis,
                                    midCalendar.timeInMillis + 300000,
                                    CalendarEventCallback(0, midCalendar)
                                )
                            }
                            if (isThu2 && day22 == 5) {
                                CommonUtils.getCalendarHelper().addCalendarEvent(
                                    activity,
                                    com.jieli.component.utils.ComponentUtilsAliases.j(OSportApplication.Companion, Strings.plan_running_day, "getString(...)"),
                                    activity.planTitle,
                                    midCalendar.timeInMillis,
                                    midCalendar.timeInMillis + 300000,
                                    CalendarResultCallback(0, midCalendar)
                                )
                            }
                            if (isFri2 && day22 == 6) {
                                CommonUtils.getCalendarHelper().addCalendarEvent(
                                    activity,
                                    com.jieli.component.utils.ComponentUtilsAliases.j(OSportApplication.Companion, Strings.plan_running_day, "getString(...)"),
                                    activity.planTitle,
                                    midCalendar.timeInMillis,
                                    midCalendar.timeInMillis + 300000,
                                    CalendarEventCallback(1, midCalendar)
                                )
                            }
                        }
                        // In format 2 the codes run Sunday 0 through Saturday 6; any format other
                        // than 0, 1 or 2 still computes day22 but matches none of the three
                        // blocks, so no event is added.
                        if (SharedPrefsUtils.getInt("time_format_week", 1) == 2) {
                            if (isSun2 && day22 == 0) {
                                CommonUtils.getCalendarHelper().addCalendarEvent(
                                    activity,
                                    com.jieli.component.utils.ComponentUtilsAliases.j(OSportApplication.Companion, Strings.plan_running_day, "getString(...)"),
                                    activity.planTitle,
                                    midCalendar.timeInMillis,
                                    midCalendar.timeInMillis + 300000,
                                    CalendarEventCallback(1, midCalendar)
                                )
                            }
                            if (isSat2 && day22 == 6) {
                                CommonUtils.getCalendarHelper().addCalendarEvent(
                                    activity,
                                    com.jieli.component.utils.ComponentUtilsAliases.j(OSportApplication.Companion, Strings.plan_running_day, "getString(...)"),
                                    activity.planTitle,
                                    midCalendar.timeInMillis,
                                    midCalendar.timeInMillis + 300000,
                                    CalendarEventCallback(1, midCalendar)
                                )
                            }
                            if (isMon2 && day22 == 1) {
                                CommonUtils.getCalendarHelper().addCalendarEvent(
                                    activity,
                                    com.jieli.component.utils.ComponentUtilsAliases.j(OSportApplication.Companion, Strings.plan_running_day, "getString(...)"),
                                    activity.planTitle,
                                    midCalendar.timeInMillis,
                                    midCalendar.timeInMillis + 300000,
                                    CalendarResultCallback(1, midCalendar)
                                )
                            }
                            if (isTue2 && day22 == 2) {
                                CommonUtils.getCalendarHelper().addCalendarEvent(
                                    activity,
                                    com.jieli.component.utils.ComponentUtilsAliases.j(OSportApplication.Companion, Strings.plan_running_day, "getString(...)"),
                                    activity.planTitle,
                                    midCalendar.timeInMillis,
                                    midCalendar.timeInMillis + 300000,
                                    CalendarEventCallback(2, midCalendar)
                                )
                            }
                            if (isWed2 && day22 == 3) {
                                CommonUtils.getCalendarHelper().addCalendarEvent(
                                    activity,
                                    com.jieli.component.utils.ComponentUtilsAliases.j(OSportApplication.Companion, Strings.plan_running_day, "getString(...)"),
                                    activity.planTitle,
                                    midCalendar.timeInMillis,
                                    midCalendar.timeInMillis + 300000,
                                    CalendarEventCallback(2, midCalendar)
                                )
                            }
                            if (isThu2 && day22 == 4) {
                                CommonUtils.getCalendarHelper().addCalendarEvent(
                                    activity,
                                    com.jieli.component.utils.ComponentUtilsAliases.j(OSportApplication.Companion, Strings.plan_running_day, "getString(...)"),
                                    activity.planTitle,
                                    midCalendar.timeInMillis,
                                    midCalendar.timeInMillis + 300000,
                                    CalendarResultCallback(2, midCalendar)
                                )
                            }
                            if (isFri2 && day22 == 5) {
                                CommonUtils.getCalendarHelper().addCalendarEvent(
                                    activity,
                                    com.jieli.component.utils.ComponentUtilsAliases.j(OSportApplication.Companion, Strings.plan_running_day, "getString(...)"),
                                    activity.planTitle,
                                    midCalendar.timeInMillis,
                                    midCalendar.timeInMillis + 300000,
                                    CalendarEventCallback(3, midCalendar)
                                )
                            }
                        }
                    }
                    // The screen closes once both calendar passes have been issued.
                    activity.finish()
                } else {
                    activity.showToast(activity.getString(Strings.cant_null))
                }
            }
            20 -> {
                // Nothing happens unless onDeleteClick is set, and its b_3 must be the
                // LimitRemindFragment.
                val limitAdapter = b_3 as RemindAdapter
                limitAdapter.onDeleteClick?.let {
                    val limitRemind = c as RemindModel
                    val limitRemindFragment = it.b_3 as LimitRemindFragment
                    // The list is changed and the adapter notified before the reminder is deleted
                    // through the user manager; when the list becomes empty the recycler is hidden
                    // and the empty layout shown.
                    limitRemindFragment.remindList.remove(limitRemind)
                    limitRemindFragment.remindAdapter.notifyDataSetChanged()
                    AccountManager.userManager().deleteReminder(limitRemind)
                    if (limitRemindFragment.remindList.size <= 0) {
                        (limitRemindFragment.mBind as FragmentLimitRemindBinding).rvRemind.visibility = View.GONE
                        (limitRemindFragment.mBind as FragmentLimitRemindBinding).layoutEmpty.visibility = View.VISIBLE
                    }
                }
            }
            21 -> {
                val booleanRef = b_3 as Ref.BooleanRef
                if (!booleanRef.element) {
                    booleanRef.element = true
                    val activity = c as PlanShareActivity
                    // The share image is drawn from shareLayout at its measured size, so the
                    // layout must already be measured; a zero width or height makes createBitmap
                    // throw IllegalArgumentException.
                    val bitmap = Bitmap.createBitmap(
                        (activity.mBind as ActivityPlanShareBinding).shareLayout.measuredWidth,
                        (activity.mBind as ActivityPlanShareBinding).shareLayout.measuredHeight,
                        Bitmap.Config.ARGB_8888
                    )

                    val canvas = Canvas(bitmap)
                    (activity.mBind as ActivityPlanShareBinding).shareLayout.draw(canvas)
                    val reminder = com.jieli.component.utils.ComponentUtilsAliases.j(
                        OSportApplication.Companion,
                        Strings.reminder,
                        "getString(...)"
                    )
                    // The tip is read from the resources of the context held by AppContextHolder.
                    val tip = AppContextHolder.getContext().resources.getString(Strings.leave_app_share_tip)
                    val dialog = activity.getDialog(reminder, tip)
                    val cancelDialog = com.jieli.component.utils.ComponentUtilsAliases.d(Strings.picture_cancel, "getString(...)", dialog)
                    val shareDialog = com.jieli.component.utils.ComponentUtilsAliases.D(Strings.ok, "getString(...)", cancelDialog)
                    // PlanShareListener receives the bitmap drawn above along with the dialog and
                    // the activity.
                    shareDialog.setOnClickBottomListener(PlanShareListener(shareDialog, bitmap, activity))
                    shareDialog.show(activity.supportFragmentManager, "PlanShareActivity")
                    // Unlike branches 6, 15, 17 and 18, the reset is posted only when a dialog was
                    // shown, so blocked taps schedule no extra resets.
                    Handler(Looper.getMainLooper())
                        .postDelayed({ booleanRef.element = false }, 1000L)
                }
            }
            22 -> {
                // Same as branch 8, on CustomChildDialActivity's fragment manager with the tag
                // dialDesignPushBt.
                val fragmentManager = (c as CustomChildDialActivity).supportFragmentManager
                (b_3 as CommonDialog).show(fragmentManager, "dialDesignPushBt")
            }
            23 -> {
                // The fragment must be attached: both the intent's context and startActivity come
                // from it. The page gets the URL from c and a title string put under
                // activity_action_title.
                val fragment: Fragment = b_3 as LimitSettingsFragment
                val intent = Intent(fragment.context, WebViewActivity::class.java)
                intent.putExtra(IntentKeys.WEB_URL, c as String?)
                IntentExtras.putStringExtra(
                    OSportApplication.Companion,
                    Strings.setting_safety_information,
                    "getString(...)",
                    intent,
                    "activity_action_title"
                )
                fragment.startActivity(intent)
            }
            24 -> {
                val quickReply = b_3 as QuickReplyModel?
                val activity = c as QuickReplyEditActivity
                // With no model in b_3 a new reply is added from the trimmed text. Otherwise, when
                // a reply with the same name is found and the model is still valid,
                // QuickReplyTransactions runs with 2; in every other case it runs with 3.
                if (quickReply == null) {
                    val quickReplyModel = QuickReplyModel().apply {
                        name = (activity.mBind as ActivitySettingsQuickReplyEditBinding).etContent.text.toString().trim()
                    }
                    RealmDatabase.db.writeBlocking(
                        AddQuickReplyTransaction(quickReplyModel, 1)
                    )
                } else if (com.jieli.component.utils.ComponentUtilsAliases.g(
                        arrayOf<Any?>(quickReply.name),
                        1,
                        RealmDatabase.db,
                        QuickReplyModel::class,
                        "name == \$0"
                    ) as QuickReplyModel? != null && RealmObjectChecks.isValid(quickReply)
                ) {
                    RealmDatabase.db.writeBlocking(
                        QuickReplyTransactions(2, quickReply, activity)
                    )
                } else {
                    // The new model takes its id from the tapped view's id and its name from the
                    // trimmed edit text, and is passed along with the existing quickReply.
                    val quickReplyModel = QuickReplyModel().apply {
                        id = v.id
                        name = (activity.mBind as ActivitySettingsQuickReplyEditBinding).etContent.text.toString().trim()
                    }
                    RealmDatabase.db.writeBlocking(
                        QuickReplyTransactions(3, quickReply, quickReplyModel)
                    )
                }
                // The screen closes after any of the three writes; an empty text is saved as it
                // is, since nothing here checks it.
                activity.finish()
            }
            25 -> {
                (b_3 as DiagnosticsSettingAdapter).onItemClick?.let {
                    val item = c as String
                    val activity = it.b_3 as DiagnosticsSettingActivity
                    // The checks run top to bottom and the first match wins. BLUETOOTH must match
                    // exactly while the others use contains. On versions below TIRAMISU a
                    // POST_NOTIFICATIONS item does nothing.
                    when {
                        item == "android.permission.BLUETOOTH" -> {
                            activity.openBT()
                        }
                        item.contains("android.permission.ACCESS_NOTIFICATION_POLICY") -> {
                            activity.showNotificationDialog()
                        }
                        item.contains("android.permission-group.LOCATION") -> {
                            activity.showLocationDialog()
                        }
                        item.contains("android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS") -> {
                            activity.gotoSettingIgnoringBatteryOptimizations()
                        }
                        item.contains("android.permission.READ_CALENDAR") -> {
                            AppLogger.log("输出读日历")
                            activity.checkPermission(arrayOf("android.permission.READ_CALENDAR"))
                        }
                        item.contains("android.permission.WRITE_CALENDAR") -> {
                            activity.checkPermission(arrayOf("android.permission.WRITE_CALENDAR"))
                        }
                        item.contains("android.permission.POST_NOTIFICATIONS") -> {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                activity.checkPermission(arrayOf("android.permission.POST_NOTIFICATIONS"))
                            }
                        }
                        // Any item naming none of the three SMS permissions is requested as given;
                        // an SMS item falls to else, which requests all three together. Example:
                        // android.permission.CAMERA is requested alone, while
                        // android.permission.SEND_SMS brings READ_SMS and RECEIVE_SMS with it.
                        !item.contains("android.permission.READ_SMS") &&
                            !item.contains("android.permission.RECEIVE_SMS") &&
                            !item.contains("android.permission.SEND_SMS") -> {
                            activity.checkPermission(arrayOf(item))
                        }
                        else -> {
                            activity.checkPermission(
                                arrayOf(
                                    "android.permission.READ_SMS",
                                    "android.permission.SEND_SMS",
                                    "android.permission.RECEIVE_SMS"
                                )
                            )
                        }
                    }
                }
            }
            26 -> {
                AppLogger.log("点击事件")
                // The intent is built with the context from AppContextHolder but started from the
                // ShieldActivity in b_3, so it opens in that activity's task.
                val context = AppContextHolder.getContext()
                val intent = Intent(context, WebViewActivity::class.java)
                intent.putExtra(IntentKeys.WEB_URL, c as String?)
                (b_3 as ShieldActivity).startActivity(intent)
            }
            27 -> {
                // Same flow as branch 20, using the remind package's RemindAdapter and
                // RemindFragment with reminderList and FragmentRemindBinding.
                val adapter =
                    b_3 as com.dradanor.orunningplus.function.main.remind.RemindAdapter
                adapter.onDeleteListener?.let {
                    val remind = c as RemindModel
                    val fragment = it.b_3 as RemindFragment
                    fragment.reminderList.remove(remind)
                    fragment.remindAdapter.notifyDataSetChanged()
                    AccountManager.userManager().deleteReminder(remind)
                    if (fragment.reminderList.size <= 0) {
                        (fragment.mBind as FragmentRemindBinding).rvRemind.visibility = View.GONE
                        (fragment.mBind as FragmentRemindBinding).layoutEmpty.visibility = View.VISIBLE
                    }
                }
            }
            28 -> {
                // The four listed device types pass a limit of 3 and any other type passes 5,
                // along with the adapter's current count. Example: a DEVICE_CRP with 3 reminders
                // passes 3 and 3 to checkReminderCount.
                val deviceType = (b_3 as DeviceInfoModel).deviceType
                val fragment = c as RemindFragment
                when (deviceType) {
                    "DEVICE_ZH",
                    "DEVICE_POINTER",
                    "DEVICE_CRP",
                    "DEVICE_UET" -> {
                        fragment.checkReminderCount(fragment.remindAdapter.data.size, 3)
                    }
                    else -> fragment.checkReminderCount(fragment.remindAdapter.data.size, 5)
                }
            }
            else -> {
                (b_3 as AlertDialog).dismiss()
                // Any a outside 0 to 28 lands here; the AlertDialog in b_3 is dismissed before the
                // values are logged and the calibration is written.
                val activity = c as CalibrationActivity
                AppLogger.log("sbp " + activity.systolic + " dbp" + activity.diastolic)
                AppLogger.log("user " + activity.mUserInfo + " ")
                // CalibrationTransaction's result is cast to UserInfoModel?; only a non-null model
                // is saved through settingsManager with true.
                val model = RealmDatabase.db.writeBlocking(CalibrationTransaction(activity, 0)) as UserInfoModel?
                if (model != null) {
                    AccountManager.settingsManager().saveUserInfo(model, true)
                }
                // The calibration parameters are shown whether or not a model was saved.
                activity.showCalibrationParams()
            }
        }
    }
}
