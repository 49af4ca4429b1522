/*
 * SwitchRunnable runs one of many deferred actions, picked by an integer code when run() executes.
 * Codes 0 to 28 each have their own branch, and every other code takes the last branch. Each
 * branch casts target to the type it needs, so a mismatched code and target fails with
 * ClassCastException at run time. Action 0 saves a QueueHolder's deque back to SharedPreferences.
 * The other actions call a static helper or a method on target, show a toast, navigate between
 * activities, or clear a boolean flag.
 */
package schema

import android.content.SharedPreferences
import android.util.Log
import android.widget.EditText
import android.view.View
import androidx.constraintlayout.helper.widget.Carousel
import androidx.room.InvalidationTracker
import androidx.room.InvalidationTrackerInternals
import androidx.work.multiprocess.RemoteWorkManagerClient
import com.compress.api.CompressParam
import com.google.android.material.bottomappbar.BottomAppBarInternals
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.datepicker.DateSelectorInternals
import com.google.android.material.motion.MaterialBackOrchestrator
import com.huawei.agconnect.apms.hilog.task.FetchTask
import com.huawei.agconnect.apms.wvu
import com.huawei.hms.location.LocationResult
import com.huawei.hms.locationSdk.k1_2
import com.huawei.hms.locationSdk.l1_2
import com.huawei.hms.locationSdk.w0_2
import com.jieli.bluetooth_connect.data.HistoryRecordDbHelper
import com.jieli.jl_rcsp.task.TransferTask
import com.jieli.jl_rcsp.task.UriTransferTask
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.function.ai.OpenAIDialActivity
import com.dradanor.orunningplus.function.connect.LimitConnectActivity
import com.dradanor.orunningplus.function.connect.SettingBtClickListener
import com.dradanor.orunningplus.function.connect.SyncLoadingActivity
import com.dradanor.orunningplus.function.contact.ContactActivity
import com.dradanor.orunningplus.function.details.limit.LimitDetailsActivity
import com.dradanor.orunningplus.function.details.ixbeBexDetails.SportLimitDetailsActivity
import com.dradanor.orunningplus.function.details.ixbeBexDetails.SportLimitTriathlonDetailsActivity
import com.dradanor.orunningplus.function.details.sportDetails.SportDetailsActivity
import com.dradanor.orunningplus.function.details.sportDetails.SportTriathlonDetailsActivity
import com.dradanor.orunningplus.function.main.MainActivity
import com.dradanor.orunningplus.manager.DeviceManagerHelper
import com.dradanor.orunningplus.manager.SyncManager
import device.DeviceUtils
import java.util.ArrayDeque
import java.util.Date
import kotlinx.coroutines.Job
import sync.SyncSession

// Runs one of several deferred actions on [target], selected by [action].
class SwitchRunnable(val target: Any, val action: Int) : Runnable {
    override fun run() {
        when (action) {
            // A deque of a and b is saved as "a,b,"; QueueHolder.create splits this back and drops
            // the trailing empty item. An empty deque saves "", which create loads as an empty
            // queue.
            0 -> {
                val version = target as QueueHolder
                synchronized(version.queue as ArrayDeque<*>) {
                    val editor = (version.buffer as SharedPreferences).edit()
                    val key = version.table as String
                    // Every entry is followed by the separator, including the last one.
                    val builder = StringBuilder()
                    for (item in version.queue as ArrayDeque<String>) {
                        builder.append(item)
                        builder.append(version.lookup as String)
                    }
                    // commit writes synchronously on the running thread, while the deque's lock is
                    // still held; its boolean result is ignored.
                    editor.putString(key, builder.toString()).commit()
                    return
                }
            }

            // trySetResult does not throw if the task has already been completed, so a late
            // timeout after normal completion is harmless.
            1 -> {
                val request: ServiceIntentTask = target as ServiceIntentTask
                val s: String? = request.intent.getAction()
                Log.w(
                    "FirebaseMessaging",
                    "Service took too long to process intent: $s finishing."
                )
                request.target.trySetResult(null)
                return
            }

            2 -> {
                // The carousel's own update step; Carousel keeps it in a package-private field.
                (Carousel::class.java.getDeclaredField("mUpdateRunnable").apply { isAccessible = true }.get(target) as Runnable).run()
                return
            }

            3 -> {
                // Like several branches below, this passes target to a static helper rather than
                // calling an instance method, so target must be exactly the cast type.
                InvalidationTrackerInternals.a(target as InvalidationTracker)
                return
            }

            4 -> {
                (target as Job).cancel(null)
                return
            }

            5 -> {
                RemoteWorkManagerClient.b(target as RemoteWorkManagerClient)
                return
            }

            6 -> {
                (target as io.reactivex.rxjava3.disposables.Disposable).dispose()
                return
            }

            7 -> {
                wvu.bcd(target as FetchTask.FetchCallback)
                return
            }

            8 -> {
                com.crrepa.s0.b.b(target as CompressParam)
                return
            }

            9 -> {
                (target as com.goodix.ble.libble.v2.impl.procedure.a_2).y()
                return
            }

            10 -> {
                BottomAppBarInternals.a(target as View)
                return
            }

            11 -> {
                CarouselLayoutManager.a(target as CarouselLayoutManager)
                return
            }

            12 -> {
                DateSelectorInternals.a(target as EditText)
                return
            }

            13 -> {
                (target as MaterialBackOrchestrator).startListeningForBackCallbacksWithPriorityOverlay()
                return
            }

            14 -> {
                com.huawei.agconnect.appmessaging.display.a_2.e(target as com.huawei.agconnect.appmessaging.display.a_2)
                return
            }

            15 -> {
                com.huawei.agconnect.appmessaging.display.b.b.h(target as com.huawei.agconnect.appmessaging.display.b.b)
                return
            }

            16 -> {
                l1_2.d(target as LocationResult)
                return
            }

            17 -> {
                w0_2.f(target as k1_2)
                return
            }

            18 -> {
                HistoryRecordDbHelper.a(target as HistoryRecordDbHelper)
                return
            }

            19 -> {
                (target as TransferTask).d()
                return
            }

            20 -> {
                (target as UriTransferTask).l()
                return
            }

            21 -> {
                // The text is resolved through the application context and then shown by the
                // activity passed as target.
                val message = com.jieli.component.utils.ComponentUtilsAliases.j(
                    OSportApplication.context,
                    R.string.input_key_error,
                    "getString(...)"
                )
                (target as OpenAIDialActivity).showToast(message)
                return
            }

            22 -> {
                // For the matching device model, this shows a dialog and never navigates. For
                // other models, it navigates unless either pointer activity is on top, in which
                // case it does nothing.
                val isDevice = DeviceUtils.isDevice("DEVICE_2503")
                val version = target as LimitConnectActivity
                if (isDevice) {
                    // Clearing isFirstScan before showing the dialog means it is shown once, until
                    // isFirstScan is set to true again.
                    if (!version.isStopped && version.isFirstScan) {
                        version.isFirstScan = false
                        val dialog = version.getDialog(
                            version.getString(R.string.device_state_success), version.getString(
                                R.string.setting_connect_prompt8
                            )
                        )
                        // The listener gets both the activity and the dialog it was built for.
                        dialog.setOnClickBottomListener(SettingBtClickListener(version, dialog))
                        dialog.show(version.getSupportFragmentManager(), "showSettingBT")
                    }
                } else if (!DeviceManagerHelper.isPointerFirstActivityTop() && !DeviceManagerHelper.isPointerActivityTop()) {
                    // The current time is recorded as the sync date before the loading screen
                    // opens.
                    SyncManager.getInstance().setSyncDate(Date())
                    version.startTo(SyncLoadingActivity::class.java)
                }
                return
            }

            23 -> {
                val activity = target as SyncLoadingActivity
                // Uses the same top-activity guard as action 22, so while a pointer activity is on
                // top, neither the sync session is finished nor the main screen started.
                if (!DeviceManagerHelper.isPointerFirstActivityTop() && !DeviceManagerHelper.isPointerActivityTop()) {
                    SyncSession.getInstance().finish()
                    activity.startToNewTask(MainActivity::class.java)
                }
                return
            }

            24 -> {
                val message = com.jieli.component.utils.ComponentUtilsAliases.j(
                    OSportApplication.context,
                    R.string.srl_header_failed,
                    "getString(...)"
                )
                // Same pattern as action 21, with a different string resource and target activity.
                val version = target as ContactActivity
                version.showToast(message)
                return
            }

            // Codes 25 to 28 and the else branch each only set one boolean on a details activity
            // to false.
            25 -> {
                (target as SportLimitDetailsActivity).isResumeReady = false
                return
            }

            26 -> {
                (target as SportLimitDetailsActivity).isShareClicked = false
                return
            }

            27 -> {
                (target as SportLimitTriathlonDetailsActivity).isResume = false
                return
            }

            28 -> {
                (target as SportDetailsActivity).isSharing = false
                return
            }

            else -> (target as SportTriathlonDetailsActivity).isSharing = false
        }
    }
}
