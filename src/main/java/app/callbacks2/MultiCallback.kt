/*
 * Bundles many unrelated listener interfaces into one object, with the body that runs picked by
 * the integer kind given at construction and target holding the object it acts on. Each callback
 * casts target, and often its argument, to the type its branch expects. A MultiCallback must
 * therefore be built with a kind and target that match the interface it is registered under, or
 * the callback throws ClassCastException when it fires. Methods without a when on kind run the
 * same body for every instance. The object keeps no state beyond its two constructor values, so
 * all effects land on target or on app-wide singletons.
 */
package app.callbacks2

import a5.SendRequest
import a5.TaskPriority
import app.core2.CompositeHandler
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResultCallback
import bi.PermissionConstants
import ci.DialDirection
import com.chad.library.adapter.base.BaseQuickAdapter
import com.crrepa.ble.ota.jieli.JieliDfuController
import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse
import com.huawei.agconnect.remoteconfig.AGConnectConfig
import com.huawei.agconnect.remoteconfig.ConfigValues
import com.manridy.sdk_mrd2019.ota.TimeOutUtils
import com.manridy.sdk_mrd2019.ota.syd.SYDPushManager
import com.dradanor.db.model.ECGModel
import com.dradanor.db.model.RemindModel
import com.dradanor.db.model.RemindTextModel
import com.dradanor.db.model.SportModel
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.bean.SettingItem
import com.dradanor.orunningplus.bean.SportModelItem
import com.dradanor.orunningplus.databinding.ActivityDisplaySetBinding
import com.dradanor.orunningplus.databinding.ActivityNewCustomChildDialBinding
import com.dradanor.orunningplus.databinding.ActivitySportStatisticsBinding
import com.dradanor.orunningplus.databinding.FragmentIxbeBexBinding
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.function.diaChildDesign.CustomChildDialActivity
import com.dradanor.orunningplus.function.diaChildDesign.DialTextView
import com.dradanor.orunningplus.function.diaChildDesign.DialTimeView
import com.dradanor.orunningplus.function.dialBg.DialBgActivity
import com.dradanor.orunningplus.function.display.DisplaySetActivity
import com.dradanor.orunningplus.function.main.ixbeBex.historySport.IxbeBexFragment
import com.dradanor.orunningplus.function.main.ixbeBex.historySport.SportMonthAdapter
import com.dradanor.orunningplus.function.main.remind.AddRemindActivity
import com.dradanor.orunningplus.function.main.remind.RemindFragment
import com.dradanor.orunningplus.function.main.settings.SettingsFragment
import com.dradanor.orunningplus.function.main.textRemind.AddTextRemindActivity
import com.dradanor.orunningplus.function.main.textRemind.TextRemindFragment
import com.dradanor.orunningplus.function.sportStatistics.SportStatisticsActivity
import com.dradanor.orunningplus.function.trajectory.CallbackDispatcher
import com.dradanor.orunningplus.manager.HealthDataManager
import com.dradanor.orunningplus.manager.ManagerHolder
import com.dradanor.orunningplus.manager.TaskDispatcher
import com.dradanor.orunningplus.utils.AppUtils
import com.dradanor.orunningplus.utils.LogUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.suke.widget.SwitchButton
import event.EventMessage
import g40.SubscriptionCallback
import com.huawei.hmf.tasks.OnSuccessListener
import io.reactivex.functions.Consumer
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import app.callbacks.EventDispatcher
import o7.InstallationTask
import o7.TaskContinuation
import o7.TaskSuccessListener
import okhttp3.Call
import okhttp3.EventListener
import quickreply.SuccessAction
import app.core2.TargetHolder
import app.callbacks3.InstallTracker
import app.callbacks3.TargetHandler
import app.callbacks3.TriggerHandler
import app.callbacks3.ValueHolder
import qb.CompletionSource
import ua.Provider
import ua.ProviderHandler
import uu.CallAction
import app.debug.BleLogHelper
import app.listeners.GpsSportActionCallback
import app.listeners.HmsActionFunction
import xg.AppLogger
import xq.CheckedChangeListener
import res.StringRes

// Shared callback object: [kind] selects which listener body runs against [target].
class MultiCallback(@JvmField val target: Any?, @JvmField val kind: Int) :
    ActivityResultCallback<Any?>, Consumer<Any?>, ProviderHandler<Any?>, TaskSuccessListener<Any?>,
    EventListener.Factory, TaskContinuation<Any?, Any?>, TimeOutUtils.TimeOutListener,
    com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener, CallAction<Any?>, CheckedChangeListener, ObservableOnSubscribe<String>,
    OnSuccessListener<Any?>, SubscriptionCallback, com.crrepa.v0.a_2 {

    override fun onSubscription(subscription: io.reactivex.internal.operators.flowable.i) {
        (target as TargetHolder).handler as TargetHandler
    }

    /**
     * The value is cast to a fetch response before kind is looked at, so any other value type
     * throws for both branches. Kind 1 collects triggering event names for the handler's
     * registrar. Every other kind updates the install tracker's fresh-install and test-device
     * flags.
     */
    override fun accept(value: Any?) {
        val response = value as FetchEligibleCampaignsResponse
        when (kind) {
            1 -> {
                val handler = target as TriggerHandler
                // A HashSet drops repeats, so two messages triggered by the same event name add
                // one entry. Names that TextUtils.isEmpty reports as null or empty are skipped.
                val set = HashSet<String>()
                for (content in response.messagesList) {
                    for (condition in content.triggeringConditionsList) {
                        if (!TextUtils.isEmpty(condition.event.name)) {
                            set.add(condition.event.name)
                        }
                    }
                }
                // The check runs after the loop, so it counts distinct names across all messages
                // in the response, not raw conditions.
                if (set.size > 50) {
                    AppLogger.warn("Too many contextual triggers defined - limiting to 50")
                }
                AppLogger.info("Updating contextual triggers for the following analytics events: " + set)
                // The registrar gets the whole set in one call, only after every message has been
                // scanned.
                handler.eventRegistrar.registerEvents(set)
                return
            }
            else -> {
                val tracker = target as InstallTracker
                // Once a device is marked as a test device, later responses change nothing:
                // neither the fetch count nor either stored flag is touched.
                if (!tracker.isTestDevice) {
                    val freshInstall = tracker.isFreshInstall
                    val prefs = tracker.prefs
                    // The counter moves only while the install is still fresh, because && skips
                    // the increment otherwise. Example: with fetchCount at 4, this fetch makes it
                    // 5. Freshness is then cleared both in memory and in prefs, and later fetches
                    // stop counting.
                    if (freshInstall && ++tracker.fetchCount >= 5) {
                        tracker.isFreshInstall = false
                        prefs.putBoolean("fresh_install", false)
                    }
                    // The first test campaign found marks the device, persists the flag and ends
                    // the scan. A response with no test campaign leaves the flag as it was.
                    for (content in response.messagesList) {
                        if (content.isTestCampaign) {
                            tracker.isTestDevice = true
                            prefs.putBoolean("test_device", true)
                            AppLogger.warn("Setting this device as a test device")
                            return
                        }
                    }
                }
                return
            }
        }
    }

    /**
     * Wraps the bytes in a request at default priority with null as the third argument. The
     * request is queued on the target handler, and a new dispatcher is created for each call.
     */
    fun sendBytes(bytes: ByteArray) {
        val request = SendRequest(bytes, TaskPriority.DEFAULT, null)
        val dispatcher = TaskDispatcher(9)
        (target as CompositeHandler).enqueue(request, dispatcher)
    }

    /**
     * Kinds 20 and 21 pass the value on unchanged to a sport action callback. Kind 23 and every
     * other kind cast it to Void? first, so a non-null value there fails the cast.
     */
    override fun call(value: Any?) {
        when (kind) {
            20 -> {
                (target as GpsSportActionCallback).invoke(value)
                return
            }
            21 -> {
                (target as GpsSportActionCallback).invoke(value)
                return
            }
            23 -> {
                (target as HmsActionFunction).invoke(value as Void?)
                return
            }
            else -> {
                (target as HmsActionFunction).invoke(value as Void?)
                return
            }
        }
    }

    override fun create(call: Call): EventListener {
        // Every call gets the shared target listener itself.
        return target as EventListener
    }

    /**
     * The incoming value is ignored. The continuation always yields the task of the target
     * completion source, so the chain continues only when that source's task does.
     */
    override fun then(value: Any?): InstallationTask<Any?> {
        return (target as CompletionSource).task
    }

    /**
     * The stored flag is the inverse of the switch: unchecked saves true under IS_NIGHT, and
     * checked saves false. The label and theme mode follow the same split. The flag is written
     * before the app state is reset and the activity is restarted, and every toggle ends in that
     * restart.
     */
    override fun onCheckedChanged(button: SwitchButton, isChecked: Boolean) {
        SharedPrefsUtils.save(!isChecked, "IS_NIGHT")
        val activity = target as DisplaySetActivity
        if (!isChecked) {
            (activity.mBind as ActivityDisplaySetBinding).tvDisplayMode.setText(StringRes.display_night)
            AppUtils.setThemeMode(1)
        } else {
            (activity.mBind as ActivityDisplaySetBinding).tvDisplayMode.setText(StringRes.display_light)
            // Without a custom theme color, checked always gives mode 4. With one, the theme name
            // picks the mode, and a null color or an unlisted name falls to mode 2.
            if (!com.dradanor.orunningplus.utils.ThemeSettings.getInstance().isCustomThemeColor()) {
                AppUtils.setThemeMode(4)
            } else {
                when (activity.getThemeColor()?.themeName) {
                    "Crivit" -> AppUtils.setThemeMode(4)
                    "white" -> AppUtils.setThemeMode(0)
                    "black" -> AppUtils.setThemeMode(1)
                    else -> AppUtils.setThemeMode(2)
                }
            }
        }
        OSportApplication.resetAppState()
        activity.reStartAPP()
    }

    /**
     * Stores whatever the provider returns on this call, replacing any earlier value. The provider
     * is read once per handle.
     */
    override fun handle(provider: Provider<Any?>) {
        val holder = target as ValueHolder
        holder.value = provider.get()
    }

    /**
     * Handles a photo-picker result. A null Uri only logs, and a Uri that yields no file path does
     * nothing further. For a decodable image, the dial background is set, the time and text views
     * are rebuilt, and the chosen path is logged.
     */
    override fun onActivityResult(result: Any?) {
        val uri = result as Uri?
        if (uri != null) {
            val path = AppUtils.getPathFromUri(OSportApplication.getContext(), uri)
            LogUtils.logWithTag("PhotoPicker", "Selected URI: " + path)
            if (path != null) {
                LogUtils.log("\u6587\u4ef6\u9009\u62e9   " + path)
                val activity = target as CustomChildDialActivity
                // decodeFile returns null for a file that is no image; such a pick is left out like
                // no selection, and the dial keeps what it had.
                val bitmap = BitmapFactory.decodeFile(path) ?: return
                activity.pendingName = path
                val dialView = (activity.mBind as ActivityNewCustomChildDialBinding).customDialView
                dialView.setBackground(bitmap)
                val textDirection = activity.orientation
                val vertical = DialDirection.Vertical
                LogUtils.log(
                    "\u6587\u4ef6\u9009\u62e9textDirection   " + (textDirection == vertical) +
                        "timeDirection" + (activity.secondaryOrientation == vertical)
                )
                // Both orientations rebuild the time view the same way. Any old view is removed
                // first, so the dial never holds two. The new one sits at (240, 240) with font
                // size 100, the secondary direction and the selected text tint.
                if (activity.orientation == vertical) {
                    if (activity.timeView != null) {
                        val customDialView = (activity.mBind as ActivityNewCustomChildDialBinding).customDialView
                        customDialView.removeChildView(activity.timeView!!)
                    }
                    val timeView = DialTimeView(activity)
                    activity.timeView = timeView
                    timeView.inParentX = 240
                    activity.timeView?.inParentY = 240
                    activity.timeView?.setDirection(activity.secondaryOrientation)
                    activity.timeView?.setTintColor(activity.selectedTextIndex)
                    activity.timeView?.setFontSize(100)
                    activity.addChildView(activity.timeView!!)
                } else {
                    if (activity.timeView != null) {
                        val customDialView = (activity.mBind as ActivityNewCustomChildDialBinding).customDialView
                        customDialView.removeChildView(activity.timeView!!)
                    }
                    val timeView = DialTimeView(activity)
                    activity.timeView = timeView
                    timeView.inParentX = 240
                    activity.timeView?.inParentY = 240
                    activity.timeView?.setDirection(activity.secondaryOrientation)
                    activity.timeView?.setTintColor(activity.selectedTextIndex)
                    activity.timeView?.setFontSize(100)
                    activity.addChildView(activity.timeView!!)
                }
                ManagerHolder.getInstance()
                // The refresh runs after the new time view is added and before the text view is
                // rebuilt.
                HealthDataManager.getInstance().refresh()
                if (activity.orientation == vertical) {
                    // pendingName was just set to the picked path, so the text view is rebuilt here. It
                    // sits at y=50 for vertical text and y=420 otherwise, and the flag passed to
                    // updatePoints follows the direction.
                    if (activity.pendingName.length > 0) {
                        if (activity.textView != null) {
                            val customDialView = (activity.mBind as ActivityNewCustomChildDialBinding).customDialView
                            customDialView.removeChildView(activity.textView!!)
                        }
                        // Removing the old text view before adding the new one keeps a single text
                        // view on the dial. The new view is tinted with the background index,
                        // sized 40, and shows defaultName rather than the picked path.
                        val textView = DialTextView(activity)
                        activity.textView = textView
                        textView.inParentX = 240
                        activity.textView?.inParentY = 50
                        activity.textView?.setDirection(activity.orientation)
                        activity.textView?.setTintColor(activity.selectedBackgroundIndex)
                        activity.textView?.fontSize = 40
                        activity.textView?.text = activity.defaultName
                        activity.textView?.let { activity.addChildView(it) }
                        (activity.mBind as ActivityNewCustomChildDialBinding).customDialView.updatePoints(true)
                    }
                } else if (activity.pendingName.length > 0) {
                    if (activity.textView != null) {
                        val customDialView = (activity.mBind as ActivityNewCustomChildDialBinding).customDialView
                        customDialView.removeChildView(activity.textView!!)
                    }
                    val textView = DialTextView(activity)
                    activity.textView = textView
                    textView.inParentX = 240
                    activity.textView?.inParentY = 420
                    activity.textView?.setDirection(activity.orientation)
                    activity.textView?.setTintColor(activity.selectedBackgroundIndex)
                    activity.textView?.fontSize = 40
                    activity.textView?.text = activity.defaultName
                    activity.textView?.let { activity.addChildView(it) }
                    (activity.mBind as ActivityNewCustomChildDialBinding).customDialView.updatePoints(false)
                }
                BleLogHelper.logPath("\u56fe\u7247\u9009\u62e9\u754c\u9762\u8def\u5f84   ", activity.pendingName)
            }
        } else {
            LogUtils.logWithTag("PhotoPicker", "No media selected")
        }
    }

    override fun onComplete(message: String) {
        JieliDfuController.a(target as JieliDfuController, message)
    }

    /**
     * Kind picks which list this listener serves. Each branch casts the clicked item to its own
     * model type, so attaching the listener to an adapter holding other item types throws on
     * click.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            // Handles selecting a sport type in the history fragment. The chosen type and its
            // label are stored first. The presenter is then reset and asked for sports of that
            // type on the selected date, and the popup is closed if it is still showing.
            8 -> {
                val item = adapter.getItem(position) as SportModelItem
                val modelType = item.modelType
                val fragment = target as IxbeBexFragment
                fragment.selectedSportType = modelType
                LogUtils.log("\u5f53\u524d\u9009\u4e2d  position " + position + "   sportModelItem " + item + " ")
                (fragment.mBind as FragmentIxbeBexBinding).tvSportType.setText(item.modelTypeStr)
                fragment.mPresenter.reset()
                val presenter = fragment.mPresenter
                val date = fragment.selectedDate
                presenter.loadSportsByType(fragment.selectedSportType, date)
                val popupWindow = fragment.popupWindow
                if (popupWindow.isShowing) {
                    popupWindow.dismiss()
                }
                return
            }
            9 -> {
                // The clicked sport record is logged and then handed to the adapter's trajectory
                // setup.
                val model = adapter.getItem(position) as SportModel
                com.dradanor.orunningplus.utils.AppLogger.logValue("\u904b\u52d5\u754c\u9762  sportBean  ", model)
                (target as SportMonthAdapter).trajectoryConfig(model)
                return
            }
            // Returns the picked background URL to the caller under the dial_design_bg extra,
            // reusing the activity's own intent, then finishes. The position indexes urlList
            // directly, so the list must line up with the adapter's items or the lookup throws.
            12 -> {
                val activity = target as DialBgActivity
                val intent = activity.intent
                val urlList = activity.urlList
                intent.putExtra("dial_design_bg", urlList[position])
                activity.setResult(10, activity.intent)
                activity.finish()
                return
            }
            13 -> {
                val fragment = target as RemindFragment
                // Items open for editing only in edit mode; outside it a click does nothing. The
                // clicked RemindModel is passed to the editor under the remind extra.
                if (fragment.remindAdapter.editMode) {
                    val intent = Intent(fragment.activity, AddRemindActivity::class.java)
                    intent.putExtra("remind", adapter.getItem(position) as RemindModel)
                    fragment.startActivity(intent)
                }
                return
            }
            // Unlike kind 8, nothing is loaded here. The new type is stored, the label updated and
            // the popup closed, and the type is then published through the event dispatcher.
            15 -> {
                val item = adapter.getItem(position) as SportModelItem
                val modelType = item.modelType
                val activity = target as SportStatisticsActivity
                activity.selectedSportType = modelType
                LogUtils.log("\u5f53\u524d\u9009\u4e2d  position " + position + "   sportModelItem " + item + " ")
                (activity.mBind as ActivitySportStatisticsBinding).tvSportType.setText(item.modelTypeStr)
                val popupWindow = activity.popupWindow
                if (popupWindow.isShowing) {
                    popupWindow.dismiss()
                }
                EventDispatcher.getDefault().publish(EventMessage(PermissionConstants.SPORT_TYPE_CHANGED, activity.selectedSportType))
                return
            }
            17 -> {
                // The item's function decides the action. A null function only logs, and a String
                // acts only when it equals FIND_DEVICE. A function runs only when the item shows
                // no switch, and any other type just logs.
                val item = adapter.getItem(position) as SettingItem
                val function = item.function
                if (function == null) {
                    LogUtils.log("\u8be5\u9879\u4e0d\u6267\u884c\u65b9\u6cd5  ")
                } else if (function is String) {
                    LogUtils.log("\u70b9\u51fb\u5b57\u7b26\u65b9\u6cd5  " + item + ".function")
                    if ((item.function as String) == "FIND_DEVICE") {
                        // When a device is connected, the find-me alert is shown and a FIND_DEVICE
                        // event is posted. Otherwise the user sees only a not-connected toast.
                        val connected = ManagerHolder.getOplayerManager().isConnected()
                        val fragment = target as SettingsFragment
                        if (connected) {
                            fragment.showAlert(
                                OSportApplication.getContext().resources.getString(StringRes.settings_find_me),
                                false,
                                DrawableIds.settings_find,
                                true
                            )
                            EventDispatcher.getDefault().post(EventMessage(PermissionConstants.FIND_DEVICE, "FIND_DEVICE"))
                        } else {
                            val string = OSportApplication.getContext().resources.getString(StringRes.device_state_not_conn)
                            fragment.showToast(string)
                        }
                    }
                } else if (function is Function<*>) {
                    if (!item.isShowSwitch) {
                        // Exceptions thrown by the action are caught and logged, so a failing
                        // setting does not end the click handler.
                        try {
                            @Suppress("UNCHECKED_CAST")
                            val action = item.function as () -> Unit
                            action.invoke()
                        } catch (e: Exception) {
                            LogUtils.log("\u65b9\u6cd5\u6267\u884c\u51fa\u9519 " + e + " ")
                        }
                    }
                } else {
                    LogUtils.log("\u672a\u77e5\u4e8b\u4ef6  settings fragment")
                }
                return
            }
            else -> {
                // Handles text reminders the same way kind 13 handles reminders. Only edit mode
                // opens the editor, with the clicked RemindTextModel passed under the remind
                // extra.
                val fragment = target as TextRemindFragment
                if (fragment.remindAdapter.editMode) {
                    val intent = Intent(fragment.activity, AddTextRemindActivity::class.java)
                    intent.putExtra("remind", adapter.getItem(position) as RemindTextModel)
                    fragment.startActivity(intent)
                }
                return
            }
        }
    }

    /**
     * Kinds 4 and 18 pass the value on unchanged. Kind 19 expects config values and applies them
     * to the target config. Every other kind sends the value to a sport action callback.
     */
    override fun onSuccess(value: Any?) {
        when (kind) {
            4 -> {
                (target as CallbackDispatcher).invoke(value)
                return
            }
            18 -> {
                (target as SuccessAction).invoke(value)
                return
            }
            19 -> {
                // A value that is not ConfigValues throws here, before the success line is logged.
                val values = value as ConfigValues
                LogUtils.log("fetchAndActivate  fetchRemoteConfig success 1800")
                (target as AGConnectConfig).apply(values)
                return
            }
            else -> {
                (target as GpsSportActionCallback).invoke(value)
                return
            }
        }
    }

    override fun onTimeOut() {
        SYDPushManager.a(target as SYDPushManager)
    }

    override fun subscribe(emitter: ObservableEmitter<String>) {
        val ecgData = (target as ECGModel).ecgDataArr
        // split("|") takes a literal separator, not a regex. Empty segments are skipped, so
        // "a||b|" emits only "a" and "b". A null ecgData emits nothing. Either way the stream
        // then completes.
        val list = ecgData?.split("|")
        if (list != null) {
            // The logged count includes empty segments, because it is taken before they are
            // filtered. For "a||b|" the split gives four segments, so 4 is logged while only "a"
            // and "b" are emitted.
            BleLogHelper.logCount(list.size, "ecgs ")
            for (ecg in list) {
                if (ecg.length > 0) {
                    emitter.onNext(ecg)
                }
            }
        }
        emitter.onComplete()
    }
}
