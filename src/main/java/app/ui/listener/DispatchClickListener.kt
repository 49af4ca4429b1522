/*
 * Routes every click handled by one shared listener class to a per-screen action: the constructor
 * stores a target object and an action number, and onClick branches on that number, casts the
 * target to the type that branch expects and works on it directly. Most branches are short: they
 * navigate, finish a screen, show a confirm dialog, or toggle a flag. The long ones save state:
 * the welcome flow's user record, the key test request, reminder records that are stored in Realm
 * and sent to the watch, and the home-screen sport selection packed into a bit field and saved to
 * shared preferences. A target whose type does not match its action number makes the cast throw
 * ClassCastException at click time.
 */
package app.ui.listener

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import api.KeyTestApi
import app.database.RealmDatabase
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import com.jieli.component.utils.ComponentUtilsAliases
import com.dradanor.db.model.ContactModel
import com.dradanor.db.model.RemindModel
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.databinding.ActivityGiveSuggestionBinding
import com.dradanor.orunningplus.databinding.ActivityKeyCheckBinding
import com.dradanor.orunningplus.databinding.ActivityWeightShowAllBinding
import com.dradanor.orunningplus.function.advanced.ReminderSetActivity
import com.dradanor.orunningplus.function.childAward.AwardIconSelectActivity
import com.dradanor.orunningplus.function.childTask.TaskDateSelectView
import com.dradanor.orunningplus.function.connect.CustomScannerActivity
import com.dradanor.orunningplus.function.contact.ContactAdapter
import com.dradanor.orunningplus.function.contact.ContactSelectActivity
import com.dradanor.orunningplus.function.details.limit.LimitAccumulationMonthFragment
import com.dradanor.orunningplus.function.details.limit.LimitAccumulationWeekFragment
import com.dradanor.orunningplus.function.details.limit.LimitDetailsActivity
import com.dradanor.orunningplus.function.details.limit.LimitDialogListener
import com.dradanor.orunningplus.function.details.sportDetails.SportDetailsActivity
import com.dradanor.orunningplus.function.dialNewDesign.CustomDialActivity
import com.dradanor.orunningplus.function.dialNewDesign.NumberFragment
import com.dradanor.orunningplus.function.dialNewDesign.PointerFragment
import com.dradanor.orunningplus.function.dialNewDesign.ScaleFragment
import com.dradanor.orunningplus.function.googleFit.HealthConnectCompleteActivity
import com.dradanor.orunningplus.function.help.suggestion.GiveSuggestionActivity
import com.dradanor.orunningplus.function.key.KeyCheckActivity
import com.dradanor.orunningplus.function.language.LanguageSetActivity
import com.dradanor.orunningplus.function.main.MainActivity
import com.dradanor.orunningplus.function.main.clockface.DialContainerFragment
import com.dradanor.orunningplus.function.main.fit4Kid.PatriarchMainActivity
import com.dradanor.orunningplus.function.main.profile.activity.LimitUserInfoActivity
import com.dradanor.orunningplus.function.main.sport.SportFragment
import com.dradanor.orunningplus.function.main.miraRio.ManagerSpecificMoveActivity
import com.dradanor.orunningplus.function.sharing.StravaActivity
import com.dradanor.orunningplus.function.sharing.StravaAuthDialogListener
import com.dradanor.orunningplus.function.sharing.StravaDisconnectListener
import com.dradanor.orunningplus.function.strava.StravaResponeActivity
import com.dradanor.orunningplus.function.themeColor.DisplaySetThemeActivity
import com.dradanor.orunningplus.function.trajectory.TrajectoryPlanningActivity
import com.dradanor.orunningplus.function.trajectory.TrajectoryPlanningDetailsActivity
import com.dradanor.orunningplus.function.web.WebViewActivity
import com.dradanor.orunningplus.function.weight.WeightShowAllActivity
import com.dradanor.orunningplus.function.welcome.InitUserInfoActivity
import com.dradanor.orunningplus.function.welcome.PermissionActivity
import com.dradanor.orunningplus.function.welcome.connect.ConnectSuccessFragment
import com.dradanor.orunningplus.function.zennoVia.MenstruationIntroducedActivity
import com.dradanor.orunningplus.manager.ManagerHolder
import com.dradanor.orunningplus.manager.RingBleManager
import com.dradanor.orunningplus.manager.VeepooManagerProvider
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.RetrofitManager
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.view.calendarMenstruationView.MonthFragment
import constants.IntentKeys
import event.EventMessage
import app.reminder.ViewHelper
import keytest.KeyTestConsumer
import keytest.KeyTestErrorConsumer
import app.dispatch3.ContextHolder
import com.dradanor.orunningplus.utils.LocaleUtils
import res.StringRes
import app.map.track.AppSettings

/**
 * Click listener that runs the behaviour selected by [actionId] on [target].
 */
class DispatchClickListener(
    @JvmField val target: Any,
    @JvmField val actionId: Int,
) : View.OnClickListener {

    /**
     * Builds the listener for a contact row, always with action 7. Only the adapter is kept as the
     * target, and the model and check box are not stored.
     */
    constructor(adapter: ContactAdapter, model: ContactModel, box: CheckBox) : this(adapter, 7)

    /**
     * Each branch starts with a bare cast of target. The cast throws if the type is wrong, and
     * after it Kotlin smart-casts target for the rest of that branch. The else branch takes every
     * action number not listed, 29 and up as well as any negative value.
     */
    override fun onClick(view: View) {
        when (actionId) {
            0 -> {
                target as GiveSuggestionActivity
                // A suggestion made only of spaces is not empty here, so it still reaches the
                // dialog. Only an empty field shows the toast.
                if ((target.mBind as ActivityGiveSuggestionBinding).etSuggestion.text.toString().isEmpty()) {
                    target.showToast(StringRes.tip_describe)
                } else {
                    // Builds a dialog from the title and message, then adds a cancel label and an
                    // OK label. Each ComponentUtilsAliases call returns the dialog used by the
                    // next step, so the OK click listener and show() act on the last one returned.
                    val dialog = target.getDialog(
                        ComponentUtilsAliases.j(OSportApplication.Companion, StringRes.reminder, "getString(...)"),
                        AppContextHolder.getContext().resources.getString(StringRes.leave_app_share_tip)
                    )
                    val cancelDialog = ComponentUtilsAliases.d(StringRes.picture_cancel, "getString(...)", dialog)
                    val confirmDialog = ComponentUtilsAliases.D(StringRes.ok, "getString(...)", cancelDialog)
                    // The mail listener receives the dialog and the screen, so it can close the
                    // dialog and act on the screen when a bottom button is pressed.
                    confirmDialog.setOnClickBottomListener(SuggestionMailListener(confirmDialog, target))
                    confirmDialog.show(target.supportFragmentManager, "GiveSuggestionActivity")
                }
            }
            1 -> {
                target as PermissionActivity
                val packageHelper = DateUtils.packageHelper
                // The three outcomes are checked in order. A matching package goes straight to the
                // limited user-info screen and skips the policy flag. Otherwise the
                // IS_CREATE_POLICY flag decides between first-time profile setup and the main
                // screen. When that flag is missing it counts as true, so a fresh install goes to
                // setup.
                if (ViewHelper.isCurrentPackage(OSportApplication.Companion, packageHelper, "com.example.alphawatch")) {
                    val intent = Intent(target, LimitUserInfoActivity::class.java)
                    // FLAG_ACTIVITY_NEW_TASK starts the screen in a new task. The extra
                    // "limitFirst" = true is what the next screen reads to tell a first entry.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.putExtra("limitFirst", true)
                    target.startActivity(intent)
                } else if (SharedPrefsUtils.getBoolean("IS_CREATE_POLICY", true)) {
                    // Both junior package names go to the parent main screen. Every other package
                    // goes to the user-info setup screen.
                    when (packageHelper.getAppPackageName(AppContextHolder.getContext())) {
                        "com.example.betajunior", "com.example.gammajunior" -> {
                            target.startToNewTask(PatriarchMainActivity::class.java)
                        }

                        else -> {
                            target.startToNewTask(InitUserInfoActivity::class.java)
                        }
                    }
                } else {
                    // This path is for users who already finished setup. Their stored profile gets
                    // a fixed birthday before it is saved again.
                    val currentUserInfo = ViewHelper.getCurrentUserInfo()
                    // The fixed birthday comes from parsing "2000-01-01", in seconds as the watch
                    // managers read it. If parsing returns null, 0 is written as the birthday.
                    val dateValue = DateUtils.parseDate("2000-01-01", "yyyy-MM-dd")
                    // Integer division drops the milliseconds. For example, a parsed time of
                    // 946684800000 ms becomes 946684800.
                    val birthday = dateValue?.time?.div(1000)
                    try {
                        // The write runs inside a blocking Realm transaction. If currentUserInfo
                        // is null, the safe call skips the assignment. A thrown exception is only
                        // logged, and the flow goes on to save and navigate anyway.
                        RealmDatabase.db.writeBlocking {
                            currentUserInfo?.birthday = birthday ?: 0L
                        }
                    } catch (e: Exception) {
                        com.veepoo.protocol.OneLineHelpers.t("e", e)
                    }
                    // Saves the profile through the settings manager even when the Realm write
                    // failed, so both paths reach the main screen.
                    ManagerHolder.getSettingsManager().saveUserInfo(currentUserInfo, true)
                    when (packageHelper.getAppPackageName(AppContextHolder.getContext())) {
                        "com.example.betajunior", "com.example.gammajunior" -> {
                            target.startToNewTask(PatriarchMainActivity::class.java)
                        }

                        else -> {
                            target.startToNewTask(MainActivity::class.java)
                        }
                    }
                }
            }
            2 -> {
                target as ConnectSuccessFragment
                // Once the connection has succeeded, the main screen opens in a new task. Leaving
                // this screen is handled by startToNewTask.
                target.startToNewTask(MainActivity::class.java)
            }
            3 -> {
                // The cast is unchecked because of the generic type. Any MaterialDatePicker works
                // at run time, whatever its selection type.
                target as MaterialDatePicker<Any?>
                // The confirm button: each positive-button listener gets the selection, then the
                // picker closes. The listener set is private in the served material picker.
                @Suppress("UNCHECKED_CAST")
                (MaterialDatePicker::class.java.getDeclaredField("onPositiveButtonClickListeners")
                    .apply { isAccessible = true }.get(target) as Set<MaterialPickerOnPositiveButtonClickListener<Any?>>)
                    .forEach { it.onPositiveButtonClick(target.selection) }
                // Dismiss comes after the listeners so they read the selection while the picker is
                // still showing. getDeclaredField throws NoSuchFieldException if the library
                // renames the private field.
                target.dismiss()
            }
            4 -> {
                target as AwardIconSelectActivity
                // Closes the icon picker without setting a result.
                target.finish()
            }
            5 -> {
                target as TaskDateSelectView
                // The stepped date is stored first, then the same value is passed to setDayTime.
                // This keeps the field and the shown day in step.
                target.currDate = DateUtils.stepDate(target.currDate)
                target.setDayTime(target.currDate)
            }
            6 -> {
                target as CustomScannerActivity
                // Closes the scanner screen without returning a scan result.
                target.finish()
            }
            7 -> {
                // no action for a contact item click
                target as ContactAdapter
            }
            8 -> {
                // Returns the chosen contacts to the caller under the extra "list" with RESULT_OK,
                // then closes. The caller reads them in its activity-result handling.
                target as ContactSelectActivity
                val intent = Intent()
                intent.putExtra("list", target.selectedContacts)
                target.setResult(Activity.RESULT_OK, intent)
                target.finish()
            }
            9 -> {
                target as LimitAccumulationMonthFragment
                // The details URL comes from the fragment's dataKey. The month and week branches
                // differ only in the fragment type they cast to.
                val limitMonthDetailsUrl = DateUtils.getLimitDetailsUrl(target.dataKey)
                // target.context is the fragment's host context. It is null once the fragment is
                // detached, and the Intent is built with it as is.
                val intent = Intent(target.context, WebViewActivity::class.java)
                intent.putExtra(IntentKeys.URL, limitMonthDetailsUrl)
                target.startActivity(intent)
            }
            10 -> {
                target as LimitAccumulationWeekFragment
                val limitWeekDetailsUrl = DateUtils.getLimitDetailsUrl(target.dataKey)
                val intent = Intent(target.context, WebViewActivity::class.java)
                intent.putExtra(IntentKeys.URL, limitWeekDetailsUrl)
                target.startActivity(intent)
            }
            11 -> {
                target as LimitDetailsActivity
                // needsRefresh acts as a one-second guard against double taps. The first tap sets
                // it and shows the dialog. Later taps while it is set show nothing.
                if (!target.needsRefresh) {
                    target.needsRefresh = true
                    val dialog = target.getDialog(
                        ComponentUtilsAliases.j(OSportApplication.Companion, StringRes.reminder, "getString(...)"),
                        AppContextHolder.getContext().resources.getString(StringRes.leave_app_share_tip)
                    )
                    val cancelDialog = ComponentUtilsAliases.d(StringRes.picture_cancel, "getString(...)", dialog)
                    val confirmDialog = ComponentUtilsAliases.D(StringRes.ok, "getString(...)", cancelDialog)
                    confirmDialog.setOnClickBottomListener(LimitDialogListener(confirmDialog, target))
                    confirmDialog.show(
                        target.supportFragmentManager,
                        "LimitDetailsActivity"
                    )
                }
                // The reset is posted on every click, including ignored ones, so the guard clears
                // one second after the latest tap. For example, taps at 0 ms and 600 ms both post
                // resets, and the first reset already clears it at 1000 ms.
                Handler(Looper.getMainLooper()).postDelayed({
                    target.needsRefresh = false
                }, 1000L)
            }
            12 -> {
                target as BottomSheetDialog
                // Closes the bottom sheet that holds this listener.
                target.dismiss()
            }
            13 -> {
                target as NumberFragment
                // The is check keeps this safe when the fragment is detached, because then
                // activity is null. It also covers hosts of another type, where nothing happens.
                // The pointer and scale branches do the same.
                if (target.activity is CustomDialActivity) (target.activity as CustomDialActivity).showDateElement()
            }
            14 -> {
                target as PointerFragment
                if (target.activity is CustomDialActivity) (target.activity as CustomDialActivity).showDateElement()
            }
            15 -> {
                target as ScaleFragment
                if (target.activity is CustomDialActivity) (target.activity as CustomDialActivity).showDateElement()
            }
            16 -> {
                target as HealthConnectCompleteActivity
                // The flag is stored before finish, so any screen that resumes next already sees
                // Health Connect as opened.
                SharedPrefsUtils.putValue(true, "is_open_health_connect")
                target.finish()
            }
            17 -> {
                target as DialContainerFragment
                // Unlike startToNewTask, startTo keeps the current task. The sport-fragment branch
                // below does the same.
                target.startTo(PatriarchMainActivity::class.java)
            }
            18 -> {
                target as SportFragment
                target.startTo(PatriarchMainActivity::class.java)
            }
            19 -> {
                target as StravaActivity
                // A connected account gets the disconnect confirmation. Otherwise it gets the
                // leave-app prompt tied to the authorization listener. The dialog tags differ, so
                // the fragment manager keeps the two apart.
                if (target.isConnected) {
                    val dialog = target.getDialog(
                        ComponentUtilsAliases.j(OSportApplication.Companion, StringRes.disconnect_strava_alert_title, "getString(...)"),
                        AppContextHolder.getContext().resources.getString(StringRes.disconnect_strava_alert_message)
                    )
                    val cancelDialog = ComponentUtilsAliases.d(StringRes.picture_cancel, "getString(...)", dialog)
                    val confirmDialog = ComponentUtilsAliases.D(StringRes.ok, "getString(...)", cancelDialog)
                    confirmDialog.setOnClickBottomListener(StravaDisconnectListener(confirmDialog, target))
                    confirmDialog.show(target.supportFragmentManager, "disconnectDialog")
                } else {
                    val dialog = target.getDialog(
                        ComponentUtilsAliases.j(OSportApplication.Companion, StringRes.reminder, "getString(...)"),
                        AppContextHolder.getContext().resources.getString(StringRes.leave_app_share_tip)
                    )
                    val cancelDialog = ComponentUtilsAliases.d(StringRes.picture_cancel, "getString(...)", dialog)
                    val confirmDialog = ComponentUtilsAliases.D(StringRes.ok, "getString(...)", cancelDialog)
                    confirmDialog.setOnClickBottomListener(StravaAuthDialogListener(confirmDialog, target))
                    confirmDialog.show(target.supportFragmentManager, "connectDialog")
                }

            }
            20 -> {
                target as StravaResponeActivity
                // The work is done by the activity's own static helper, which gets both the screen
                // and the clicked view.
                StravaResponeActivity.openNextScreen(target, view)
            }
            21 -> {
                target as DisplaySetThemeActivity
                // The screen's start button does the confirm (saves the theme, restarts on MainActivity).
                target.mBind.btStart.performClick()
            }
            22 -> {
                // The planning screen opens first, then this details screen closes, so it is not
                // left on the back stack.
                target as TrajectoryPlanningDetailsActivity
                target.startTo(TrajectoryPlanningActivity::class.java)
                target.finish()
            }
            23 -> {
                target as WeightShowAllActivity
                // Each click flips editing. The toolbar's right text shows the action the next tap
                // will take: save while editing, edit otherwise.
                if (!target.editing) {
                    target.editing = true
                    (target.mBind as ActivityWeightShowAllBinding).includeToolbar.tvRight
                        .setText(target.getString(StringRes.reminders_save))
                } else {
                    target.editing = false
                    (target.mBind as ActivityWeightShowAllBinding).includeToolbar.tvRight
                        .setText(target.getString(StringRes.reminders_edit))
                }
                val adapter = target.getWeightAdapter()
                // The adapter copies the screen's flag. notifyDataSetChanged redraws every row so
                // each row shows or hides its edit controls.
                adapter.editMode = target.editing
                adapter.notifyDataSetChanged()
            }
            24 -> {
                target as MonthFragment
                // The date handling is done by MonthFragment's static helper, which gets the
                // clicked view.
                MonthFragment.onDateClick(target, view)
            }
            25 -> {
                target as KeyCheckActivity
                val content = (target.mBind as ActivityKeyCheckBinding).etKey.text
                // isNullOrEmpty covers both a null Editable and an empty one. In both cases the
                // toast is shown and no request is sent.
                if (content.isNullOrEmpty()) {
                    target.showToast(StringRes.cant_null)
                    return
                }
                val key = content.toString()
                val crpServerRequestParameter = OSportApplication.commonServerParameter
                AppLogger.logDebug(" getServiceTime ")
                // One fixed key string only turns on request logging and returns without a network
                // call. Any other key turns logging off before the request.
                if (key == "网络请求") {
                    SharedPrefsUtils.putValue(true, "is_request_log")
                    target.showToast(StringRes.key_test_success)
                    return
                }
                SharedPrefsUtils.putValue(false, "is_request_log")
                // The OTA host comes from one of two ComponentUtilsAliases lookups with the same
                // "otav2_url" key. Which one is used depends on isGoogleAvailable.
                val host = if (AppSettings.getInstance().isGoogleAvailable) {
                    ComponentUtilsAliases.l("otav2_url", "getValueAsString(...)")
                } else {
                    ComponentUtilsAliases.k("otav2_url")
                }
                // The request runs on the IO scheduler and is observed on the main thread, so both
                // consumers can touch the screen. Because of the safe calls, if testKey returns
                // null nothing is subscribed and nothing happens.
                RetrofitManager.instance
                    .createRetrofit(host)
                    .create(KeyTestApi::class.java)
                    .testKey(
                        crpServerRequestParameter.getValueMap(),
                        crpServerRequestParameter.crcValueMap,
                        key
                    )?.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    ?.observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    ?.subscribe(
                        KeyTestConsumer(target, key),
                        KeyTestErrorConsumer
                    )
            }
            26 -> {
                target as LanguageSetActivity
                // "auto" is stored before applyLanguage so that the language is read from the new
                // value. The watch is then told through chageLanguage, and the app restarts so
                // every screen picks up the change.
                SharedPrefsUtils.putValue(
                    "auto",
                    "APP_LANGUAGE"
                )
                ContextHolder.applyLanguage(target)
                // If the user manager has no command interface, the safe call skips the watch
                // update and the app still restarts.
                ManagerHolder.getUserManager().commandInterface?.chageLanguage()
                AppLogger.logDebug("当前app语言 ${LocaleUtils.displayName(ContextHolder.currentLocale)} ")
                target.reStartAPP()
            }
            27 -> {
                target as MenstruationIntroducedActivity
                target.finish()
            }
            28 -> {
                target as ReminderSetActivity
                // Reminder types 9 and 10 skip saving and syncing entirely and only close the
                // screen.
                if (target.remindType != 10 && target.remindType != 9) {
                    val mac = ComponentUtilsAliases.h()
                    AppLogger.logDebug("输出crpPeriodTimeInfo￥${target.deviceType}  model=${target.remindModel}")
                    // Finds the existing reminder for this watch address and type. firstOrNull
                    // means only one record per pair is updated, and an empty result leads to the
                    // create path.
                    val periodModel = RealmDatabase.db.query(
                        RemindModel::class,
                        "bleMac == $0 AND type == $1",
                        mac,
                        target.remindType
                    ).find().firstOrNull()
                    if (periodModel != null) {
                        // RemindModel has a target field of its own, so the screen is read by name.
                        val screen = target
                        // Objects from a query are frozen outside a write. findLatest fetches the
                        // live copy inside the transaction so it can be changed, and it returns
                        // null if the record was deleted in between, which skips the update.
                        RealmDatabase.db.writeBlocking {
                            findLatest(periodModel)?.apply {
                                bleMac = mac
                                enabled = screen.enabled
                                weekRepeat = screen.weekRepeat
                                duration = screen.duration
                            }
                        }
                        // Queries again after the write to get the saved state. This record, not
                        // periodModel, is the one sent to the watch.
                        val savedModel = RealmDatabase.db.query(
                            RemindModel::class,
                            "bleMac == $0 AND type == $1",
                            mac,
                            target.remindType
                        ).find().firstOrNull()
                        AppLogger.logDebug("输出crpPeriodTimeInfo￥${target.deviceType}  model=$savedModel")
                        if (savedModel != null) {
                            // Each reminder type goes to its own sync call. Types 4, 5 and 7 are
                            // saved but have no case, so nothing is sent to the watch for them.
                            // Types 15 and 16 are sent only for the CRP device type.
                            when (target.remindType) {
                                0 -> {
                                    ManagerHolder.getUserManager().syncSedentaryRemind(savedModel)
                                }
                                1 -> {
                                    ManagerHolder.getUserManager().syncRemind(savedModel)
                                }
                                2 -> {
                                    ManagerHolder.getUserManager().syncWaterRemind(savedModel)
                                }
                                3 -> {
                                    ManagerHolder.getUserManager().syncEyeCareRemind(savedModel)
                                }
                                6 -> {
                                    ManagerHolder.getUserManager().syncNoonRemind(savedModel)
                                }
                                8 -> {
                                    ManagerHolder.getUserManager().syncRemind(savedModel)
                                }
                                11 -> {
                                    VeepooManagerProvider.getInstance().saveBloodGlucoseRemidns(savedModel)
                                }
                                12 -> {
                                    // The blood-oxygen reminder goes to the Veepoo provider for
                                    // Veepoo devices. Every other device type, the ring included,
                                    // goes to the connection manager.
                                    if (target.deviceType == "DEVICE_VEEPOO") {
                                        VeepooManagerProvider.getInstance().saveBoRemidns(savedModel)
                                    } else {
                                        ManagerHolder.getConnectionManager().syncBloodOxygenRemind(savedModel)
                                    }
                                }
                                13 -> {
                                    if (target.deviceType == "DEVICE_VEEPOO") {
                                        VeepooManagerProvider.getInstance().saveBpRemidns(savedModel)
                                    } else {
                                        ManagerHolder.getConnectionManager().javaClass
                                    }
                                }
                                14 -> {
                                    ManagerHolder.getUserManager().syncRemind(savedModel)
                                }
                                15 -> {
                                    if (target.deviceType == "DEVICE_CRP")
                                        ManagerHolder.getConnectionManager().syncWearRemind(savedModel)
                                }
                                16 -> {
                                    if (target.deviceType == "DEVICE_CRP")
                                        ManagerHolder.getConnectionManager().syncWomanCareRemind(savedModel)
                                }
                            }
                        }
                    } else {
                        // No record exists yet, so a new one is built from the screen's enabled,
                        // weekRepeat and duration values and stored as open.
                        val model = RemindModel()
                        model.bleMac = mac
                        model.isOpen = true
                        // Type starts at 1 and is overwritten below only for listed types. For
                        // example, remindType 5 has no case, so the record is stored with type 1.
                        model.type = 1
                        model.enabled = target.enabled
                        model.weekRepeat = target.weekRepeat
                        model.endHour = model.endHour
                        model.endMinute = model.endMinute
                        model.startHour = model.startHour
                        model.startMinute = model.startMinute
                        model.duration = target.duration
                        model.interval = model.interval
                        AppLogger.logDebug("saveRemind  ${model.isOpen} ")
                        when (target.remindType) {
                            0 -> {
                                model.type = 0
                            }
                            1 -> {
                                model.type = 1
                            }
                            2 -> {
                                model.type = 2
                            }
                            3 -> {
                                model.type = 3
                            }
                            6 -> {
                                model.type = 6
                            }
                            8 -> {
                                model.type = 8
                            }
                            11 -> {
                                model.type = 11
                            }
                            12 -> {
                                model.type = 12
                            }
                            13 -> {
                                model.type = 13
                            }
                            14 -> {
                                model.type = 14
                            }
                            15 -> {
                                model.type = 15
                            }
                            16 -> {
                                model.type = 16
                            }
                        }
                        // copyToRealm stores a managed copy. The unmanaged model is the one passed
                        // to the sync calls below.
                        RealmDatabase.db.writeBlocking {
                            copyToRealm(model)
                        }
                        when (target.remindType) {
                            0 -> {
                                ManagerHolder.getUserManager().syncSedentaryRemind(model)
                            }
                            1 -> {
                                ManagerHolder.getUserManager().syncRemind(model)
                            }
                            2 -> {
                                ManagerHolder.getUserManager().syncWaterRemind(model)
                            }
                            3 -> {
                                ManagerHolder.getUserManager().syncEyeCareRemind(model)
                            }
                            6 -> {
                                ManagerHolder.getUserManager().syncNoonRemind(model)
                            }
                            8 -> {
                                ManagerHolder.getUserManager().syncRemind(model)
                            }
                            11 -> {
                                VeepooManagerProvider.getInstance().saveBloodGlucoseRemidns(model)
                            }
                            12 -> {
                                // On this create path the blood-oxygen sync sends only to the
                                // three listed device types. Any other deviceType stores the
                                // record without syncing it.
                                when (target.deviceType) {
                                    "DEVICE_CRP" -> {
                                        ManagerHolder.getConnectionManager().syncBloodOxygenRemind(model)
                                    }
                                    "DEVICE_VEEPOO" -> {
                                        VeepooManagerProvider.getInstance().saveBoRemidns(model)
                                    }
                                    "DEVICE_CRP_RING" -> {
                                        RingBleManager.bleHelperLazy.value.applyBloodOxygenReminder(model)
                                    }
                                }
                            }
                            13 -> {
                                if (target.deviceType == "DEVICE_VEEPOO") {
                                    VeepooManagerProvider.getInstance().saveBpRemidns(model)
                                } else {
                                    ManagerHolder.getConnectionManager().javaClass
                                }
                            }
                            14 -> {
                                ManagerHolder.getUserManager().syncRemind(model)
                            }
                            15 -> {
                                if (target.deviceType == "DEVICE_CRP")
                                    ManagerHolder.getConnectionManager().syncWearRemind(model)
                            }
                            16 -> {
                                if (target.deviceType == "DEVICE_CRP")
                                    ManagerHolder.getConnectionManager().syncWomanCareRemind(model)
                            }
                        }
                    }
                }
                // Every reminder path ends here, whether it saved, synced or did neither.
                target.finish()
            }
            else -> {
                target as ManagerSpecificMoveActivity
                Intent()
                // Joins the selected ids with a colon after each one. For example, [1, 4, 7] gives
                // "1:4:7:", which splits into ["1", "4", "7", ""].
                val stringBuilder = StringBuilder()
                target.selectedItems.forEach {
                    stringBuilder.append("$it" + ":")
                }
                val result = stringBuilder.toString()
                val dataLis = result.splitToSequence(":").toList()
                // split always returns at least one element, so this block runs even with nothing
                // selected. In that case the list is [""] and every check below is false.
                if (dataLis.isNotEmpty()) {
                    // contains matches whole elements, so "1" does not match "11". Walking and
                    // director compare against the screen's own ids, while the others use fixed id
                    // strings.
                    val walking = dataLis.contains(target.defaultItemId.toString())
                    val chimbing = dataLis.contains("2")
                    val hiking = dataLis.contains("3")
                    val treadmill = dataLis.contains("4")
                    val elliptical = dataLis.contains("5")
                    val yoga = dataLis.contains("6")
                    val director = dataLis.contains(target.itemSetId.toString())
                    val run = dataLis.contains("8")
                    val freeTraining = dataLis.contains("9")
                    val stairClimbing = dataLis.contains("10")
                    val jumpingHand = dataLis.contains("11")
                    val jumpingFeet = dataLis.contains("12")
                    val abs = dataLis.contains("13")
                    val basketball = dataLis.contains("14")
                    val jogging = dataLis.contains("15")
                    val football = dataLis.contains("16")
                    val Gymnasium = dataLis.contains("17")
                    val TrainingBand = dataLis.contains("18")
                    val yogaStretch = dataLis.contains("19")
                    val pilates = dataLis.contains("20")

                    // For data types 3, 80 and 81, each setBit call gets the current functionFlags
                    // and its result is assigned back. Bits those branches do not touch keep their
                    // old values.
                    if (target.dataType == 3) {
                        target.functionFlags = ManagerSpecificMoveActivity.setBit(0, target.functionFlags, walking)
                        target.functionFlags = ManagerSpecificMoveActivity.setBit(1, target.functionFlags, chimbing)
                        target.functionFlags = ManagerSpecificMoveActivity.setBit(2, target.functionFlags, hiking)
                        target.functionFlags = ManagerSpecificMoveActivity.setBit(5, target.functionFlags, yoga)
                        // Bit 6 is set from the selection only when the screen has the extra flag.
                        // Without it, bit 6 gets false.
                        target.functionFlags = ManagerSpecificMoveActivity.setBit(
                            6,
                            target.functionFlags,
                            target.hasExtraFlag && director
                        )

                        // A missing preference reads as 0. For type 3, bits 15 and 16 come from
                        // positions 2 and 3 of this stored support value rather than from the
                        // selection.
                        val isSupportHealthDataType = SharedPrefsUtils.getInt("is_support_health_data_type", 0)

                        val sleep = ManagerSpecificMoveActivity.isBitSet(2, isSupportHealthDataType)
                        target.functionFlags = ManagerSpecificMoveActivity.setBit(15, target.functionFlags, sleep)
                        val womanDay = ManagerSpecificMoveActivity.isBitSet(3, isSupportHealthDataType)
                        target.functionFlags = ManagerSpecificMoveActivity.setBit(16, target.functionFlags, womanDay)
                        target.functionFlags = ManagerSpecificMoveActivity.setBit(7, target.functionFlags, run)
                        target.functionFlags = ManagerSpecificMoveActivity.setBit(8, target.functionFlags, freeTraining)
                        target.functionFlags = ManagerSpecificMoveActivity.setBit(10, target.functionFlags, jumpingHand)
                        target.functionFlags = ManagerSpecificMoveActivity.setBit(11, target.functionFlags, jumpingFeet)
                        target.functionFlags = ManagerSpecificMoveActivity.setBit(12, target.functionFlags, abs)
                        target.functionFlags = ManagerSpecificMoveActivity.setBit(13, target.functionFlags, basketball)
                        target.functionFlags = ManagerSpecificMoveActivity.setBit(18, target.functionFlags, yogaStretch)
                        target.functionFlags = ManagerSpecificMoveActivity.setBit(19, target.functionFlags, pilates)
                    } else if (target.dataType == 80) {
                        // Type 80 only updates bits 0, 3, 4, 9, 14 and 17, so the sport bits set
                        // for other types are kept.
                        target.functionFlags = ManagerSpecificMoveActivity.setBit(0, target.functionFlags, walking)
                        target.functionFlags = ManagerSpecificMoveActivity.setBit(14, target.functionFlags, jogging)
                        target.functionFlags = ManagerSpecificMoveActivity.setBit(3, target.functionFlags, treadmill)
                        target.functionFlags = ManagerSpecificMoveActivity.setBit(4, target.functionFlags, elliptical)
                        target.functionFlags = ManagerSpecificMoveActivity.setBit(9, target.functionFlags, stairClimbing)
                        target.functionFlags = ManagerSpecificMoveActivity.setBit(17, target.functionFlags, TrainingBand)
                    } else if (target.dataType == 81) {
                        // Type 81 only updates bits 6, 15 and 16 from director, football and
                        // Gymnasium.
                        target.functionFlags = ManagerSpecificMoveActivity.setBit(6, target.functionFlags, director)
                        target.functionFlags = ManagerSpecificMoveActivity.setBit(15, target.functionFlags, football)

                        target.functionFlags = ManagerSpecificMoveActivity.setBit(16, target.functionFlags, Gymnasium)
                    } else {
                        // The first call passes 0 instead of the current flags. The default branch
                        // therefore rebuilds functionFlags from zero, and bits 0 to 19 follow only
                        // this selection.
                        target.functionFlags = ManagerSpecificMoveActivity.setBit(0, 0, walking)
                        target.functionFlags = ManagerSpecificMoveActivity.setBit(1, target.functionFlags, chimbing)
                        target.functionFlags = ManagerSpecificMoveActivity.setBit(2, target.functionFlags, hiking)
                        target.functionFlags = ManagerSpecificMoveActivity.setBit(3, target.functionFlags, treadmill)
                        target.functionFlags = ManagerSpecificMoveActivity.setBit(4, target.functionFlags, elliptical)
                        target.functionFlags = ManagerSpecificMoveActivity.setBit(5, target.functionFlags, yoga)
                        target.functionFlags = ManagerSpecificMoveActivity.setBit(6, target.functionFlags, director)
                        target.functionFlags = ManagerSpecificMoveActivity.setBit(7, target.functionFlags, run)
                        target.functionFlags = ManagerSpecificMoveActivity.setBit(8, target.functionFlags, freeTraining)
                        target.functionFlags = ManagerSpecificMoveActivity.setBit(9, target.functionFlags, stairClimbing)
                        target.functionFlags = ManagerSpecificMoveActivity.setBit(10, target.functionFlags, jumpingHand)
                        target.functionFlags = ManagerSpecificMoveActivity.setBit(11, target.functionFlags, jumpingFeet)
                        target.functionFlags = ManagerSpecificMoveActivity.setBit(12, target.functionFlags, abs)
                        target.functionFlags = ManagerSpecificMoveActivity.setBit(13, target.functionFlags, basketball)

                        target.functionFlags = ManagerSpecificMoveActivity.setBit(14, target.functionFlags, jogging)

                        target.functionFlags = ManagerSpecificMoveActivity.setBit(15, target.functionFlags, football)

                        target.functionFlags = ManagerSpecificMoveActivity.setBit(16, target.functionFlags, Gymnasium)

                        target.functionFlags = ManagerSpecificMoveActivity.setBit(17, target.functionFlags, TrainingBand)

                        target.functionFlags = ManagerSpecificMoveActivity.setBit(18, target.functionFlags, yogaStretch)

                        target.functionFlags = ManagerSpecificMoveActivity.setBit(19, target.functionFlags, pilates)
                    }
                    AppLogger.logDebug("保存的运动模式 ${target.functionFlags} $walking$chimbing$hiking$treadmill$elliptical$yoga $jogging$football$Gymnasium$TrainingBand$yogaStretch")

                    // Yoga's selection is stored as the first women's-health button state. The
                    // first selected mode is set to "0" only when yoga is chosen, and left as it
                    // was otherwise.
                    SharedPrefsUtils.putValue(yoga, "first_womens_health_button_open")
                    if (yoga) {
                        SharedPrefsUtils.putValue("0", "first_selected_mode")
                    }
                    // The packed flags go to a different preference key depending on whether
                    // deviceFunctionFlags is 0.
                    if (target.deviceFunctionFlags == 0L) {
                        SharedPrefsUtils.putValue(target.functionFlags, "HOME_FUNCTION_DEFAUL")
                    } else {
                        SharedPrefsUtils.putValue(target.functionFlags, "google_dirve_syn_every_day")
                    }
                    SharedPrefsUtils.putValue(true, "HOME_FIRST_ENTRY")

                    // Drops the trailing colon for storage. For example, "1:4:7:" becomes "1:4:7",
                    // and no selection gives "".
                    val substring = stringBuilder.toString().dropLast(1)
                    // The sort string is stored under a key chosen by data type. Types 80 and 81
                    // also set their own edit flag to true.
                    when (target.dataType) {
                        80 -> {
                            SharedPrefsUtils.putValue(true, "HEART_HEALTH_EDIT")
                            SharedPrefsUtils.putValue(
                                substring,
                                "home_function_edit_heart_health"
                            )
                        }
                        81 -> {
                            SharedPrefsUtils.putValue(true, "EMOTIONAL_HEALTH_EDIT")
                            SharedPrefsUtils.putValue(
                                substring,
                                "home_function_edit_emotion_health"
                            )
                        }
                        else -> {
                            SharedPrefsUtils.putValue(substring, "home_function_edit_sort")
                        }
                    }
                }
                // The event is posted and the screen closes on every path of this branch, whatever
                // was selected.
                val event = EventMessage()
                event.type = "event_change_menstrual_cycle"
                app.callbacks.EventBus.getDefault().post(event)
                target.finish()
            }
        }

    }

}
