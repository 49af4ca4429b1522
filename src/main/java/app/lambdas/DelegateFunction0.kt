/*
 * Runs one of many behaviors chosen by the action number fixed at construction, casting target
 * inside the chosen branch to the type that branch needs. The branches fall into a few kinds:
 * request-failure handlers that hide a loading view or show an error toast, single calls that read
 * or build a value and return it, UI toggles for a scanner torch and dial layers, a full wipe of
 * Realm and shared preferences, and iterator factories. Branches run only for their side effects
 * return Unit. Any action outside 0 to 28 treats target as an AtomicReference and disposes its
 * content.
 */
package app.lambdas

import android.os.Environment
import android.view.View
import androidx.work.impl.WorkContinuationImpl
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.EnqueueRunnable
import androidx.work.impl.utils.PreferenceUtils
import c5.s_2
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.databinding.ActivityNewCustomDialBinding
import com.dradanor.orunningplus.databinding.FragmentIcMiraRioBinding
import com.dradanor.orunningplus.databinding.FragmentSortTodayBinding
import com.dradanor.orunningplus.databinding.FragmentTodayCircleBinding
import com.dradanor.orunningplus.databinding.FragmentMiraRioBinding
import com.dradanor.orunningplus.function.childTask.TaskFragment
import com.dradanor.orunningplus.function.connect.CustomScannerActivity
import com.dradanor.orunningplus.function.dialNewDesign.ElementFragment
import com.dradanor.orunningplus.function.googleFit.HealthConnectHelper
import com.dradanor.orunningplus.function.main.icMiraRio.IcMiraRioFragment
import com.dradanor.orunningplus.function.main.todayCircle.TodayCircleFragment
import com.dradanor.orunningplus.function.main.vallaTia.VallaTiaFragment
import com.dradanor.orunningplus.function.main.miraRio.MiraRioFragment
import com.dradanor.orunningplus.function.trajectory.AutomaticPlanningSearchFirstActivity
import com.dradanor.orunningplus.function.trajectory.AutomaticPlanningSearchFirstActivityHms
import com.dradanor.orunningplus.function.trajectory.DelegateFunction1
import com.dradanor.orunningplus.function.trajectory.TrajectoryManualPlanningActivity
import com.dradanor.orunningplus.function.trajectory.TrajectoryManualPlanningActivityHms
import com.dradanor.orunningplus.manager.FirmwareUpdateManager
import com.dradanor.orunningplus.manager.VeepooManager
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import io.realm.kotlin.internal.a2_2
import io.realm.kotlin.internal.g2_2
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.e0_2
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.m2
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import java.util.UUID
import java.util.concurrent.atomic.AtomicReference
import logging.LogHelper
import res.StringRes
import transfer.FirmwareTransferOp
import update.UpdateEnvironment

/**
 * 为Function0接口提供动态方法委托的辅助类
 * 按 action 分派到对应的实现
 */
@OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
class DelegateFunction0(val target: Any, val action: Int) : Function0<Any?> {
    /**
     * The cast happens only when invoke runs, so a target of the wrong type fails with
     * ClassCastException at call time, not when the delegate is built; the same delegate may be
     * invoked many times, and each call reruns its branch.
     */
    override fun invoke(): Any? {
        return when (action) {
            // Actions 0, 15, 17 and 24 are the same failure handler for four fragment types: log,
            // hide loadingLayout, return Unit.
            0 -> {
                val fragment = target as TodayCircleFragment
                AppLogger.logDebug("请求失败")
                fragment.getMBind().loadingLayout.visibility = View.GONE
                Unit
            }
            // WorkManager 2.9's enqueue body; 2.7.1 (served) runs it as EnqueueRunnable.
            1 -> EnqueueRunnable(target as WorkContinuationImpl).run()
            // The stored time is read at every invoke, so the value returned is the one current at
            // call time, not at construction.
            2 -> (target as PreferenceUtils).lastCancelAllTimeMillis
            // A WorkManager 2.9 lambda over WorkManagerImpl alone; in 2.7.1 (served) that work is
            // rescheduleEligibleWork().
            3 -> (target as WorkManagerImpl).rescheduleEligibleWork()
            // A fresh random UUID string is made on each call; target is not used.
            4 -> UUID.randomUUID().toString()
            5 -> {
                val application = target as OSportApplication
                // A new helper is built on every invoke; nothing is cached here.
                HealthConnectHelper(application)
            }
            6 -> {
                val fragment = target as TaskFragment
                LogHelper.logWithPrefix("点击CheckBox", fragment.taskAdapter.editable)
                fragment.loadTasksForDate(fragment.topDate)
                Unit
            }
            // Switches the torch to the opposite of isTorchOn. The flag is written through the
            // view's private torchListener (read by reflection, as the served view has no getter), so
            // when no listener is set, isTorchOn keeps its old value.
            7 -> {
                val activity = target as CustomScannerActivity
                if (!activity.isTorchOn) {
                    val scannerView = activity.barcodeScannerView
                    scannerView.barcodeView.setTorch(true)
                    val torchListener = DecoratedBarcodeView::class.java.getDeclaredField("torchListener").also { it.isAccessible = true }.get(scannerView)
                    if (null != torchListener) {
                        (torchListener as CustomScannerActivity).isTorchOn = true
                    }
                } else {
                    val scannerView = activity.barcodeScannerView
                    scannerView.barcodeView.setTorch(false)
                    val torchListener = DecoratedBarcodeView::class.java.getDeclaredField("torchListener").also { it.isAccessible = true }.get(scannerView)
                    if (null != torchListener) {
                        (torchListener as CustomScannerActivity).isTorchOn = false
                    }
                }
                Unit
            }
            8 -> {
                val fragment = target as ElementFragment
                val element = fragment.currentElementModel
                // The flag is flipped before the layer is cleared, and the layer below is cleared
                // whatever the new value is. Only the row at selectedIndex is redrawn, so that
                // index has to be the row of currentElementModel for the toggle to show.
                element.selected = !element.selected
                fragment.adapter.notifyItemChanged(fragment.selectedIndex)
                val ordinal = fragment.currentElementModel.type.ordinal
                val dialActivity = fragment.customDialActivity
                // Clears the layer chosen by type ordinal: 0 is the wallpaper, 1 the dial scale, 2
                // the pointers. Each one is cleared on both the dial view and the activity. The
                // pointer layer drops both pointer bitmaps and sets pointerStyle back to -1.
                when (ordinal) {
                    0 -> {
                        val dialView = dialActivity.getMBind().customDialView
                        dialView.backgroundBitmap = null
                        dialView.invalidate()
                        dialActivity.backgroundBitmap = null
                    }
                    1 -> {
                        val dialView = dialActivity.getMBind().customDialView
                        dialView.scaleBitmap = null
                        dialView.invalidate()
                        dialActivity.scaleBitmap = null
                    }
                    2 -> {
                        val dialView = dialActivity.getMBind().customDialView
                        dialView.hourPointer = null
                        dialView.secondPointer = null
                        dialView.invalidate()
                        dialActivity.pointerStyle = -1
                        dialActivity.hourPointerBitmap = null
                        dialActivity.secondPointerBitmap = null
                    }
                    else -> {
                        // 其它图层，从CustomDialView2移除
                        val currentElement = fragment.currentElementModel
                        val elementCache = fragment.elementViewMap
                        val elementType = currentElement.type
                        if (elementCache.containsKey(elementType.ordinal)) {
                            val view = elementCache[elementType.ordinal]!!
                            // With no cached view for this ordinal nothing is removed; when one is
                            // found it is taken off the activity, but its entry stays in
                            // elementViewMap.
                            dialActivity.removeChildView(view)
                        }
                    }
                }
                Unit
            }
            // Actions 9 and 10 differ only in the activity class; they log and toast without
            // touching any dialog or mode, unlike 11 and 12.
            9 -> {
                // 请求失败
                AppLogger.logDebug("请求轨迹失败！！")
                val activity = target as AutomaticPlanningSearchFirstActivity
                activity.showToast(OSportApplication.getAppContext().resources.getString(StringRes.rp_seatch_error))
                Unit
            }
            10 -> {
                // 请求失败
                AppLogger.logDebug("请求轨迹失败！！")
                val activity = target as AutomaticPlanningSearchFirstActivityHms
                activity.showToast(OSportApplication.getAppContext().resources.getString(StringRes.rp_seatch_error))
                Unit
            }
            11 -> {
                // 请求失败
                AppLogger.logDebug("请求轨迹失败！！")
                val activity = target as TrajectoryManualPlanningActivity
                // On a manual planning failure the loading dialog is dismissed only if it is
                // showing. Then the pending timeout is cancelled, and the planning mode goes back to 0 (no
                // request running: 2 blocks taps while one runs) before
                // the toast.
                if (activity.loadingDialog.isShowing()) {
                    activity.loadingDialog.dismiss()
                }
                activity.tokenHolder?.p()
                activity.selectedMode = 0

                activity.showToast(OSportApplication.getAppContext().resources.getString(StringRes.rp_seatch_error))
                Unit
            }
            12 -> {
                // 请求失败
                AppLogger.logDebug("请求轨迹失败！！")
                val activity = target as TrajectoryManualPlanningActivityHms
                if (activity.loadingDialog.isShowing()) {
                    activity.loadingDialog.dismiss()
                }
                // Same steps as action 11, using authHelper and unitMode; the p() call is skipped
                // when authHelper is null.
                activity.authHelper?.p()
                activity.unitMode = 0

                activity.showToast(OSportApplication.getAppContext().resources.getString(StringRes.rp_seatch_error))
                Unit
            }
            13 -> {
                val environment = (target as FirmwareUpdateManager).context as UpdateEnvironment
                val application = environment.application
                // getExternalFilesDir returns null when shared storage is unavailable, and that
                // null is passed on to the transfer op unchanged; a new op is built and returned
                // on each invoke.
                val externalFilesDir = application.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
                FirmwareTransferOp(
                    application,
                    environment.config,
                    environment,
                    true,
                    externalFilesDir
                )
            }
            // Returns whatever lazyInit yields for the given manager.
            14 -> VeepooManager.lazyInit(target as VeepooManager)
            15 -> {
                val fragment = target as VallaTiaFragment
                AppLogger.logDebug("请求失败")
                fragment.getMBind().loadingLayout.visibility = View.GONE
                Unit
            }
            16 -> {
                // 执行清除操作
                AppLogger.logError("执行了清除操作")
                // Order matters: every Realm object is deleted in one transaction and the instance
                // is closed before preferences are cleared. Only the preferences step is guarded,
                // so an exception from the Realm calls leaves invoke before preferences are
                // touched; apply() updates memory at once and writes to disk in the background.
                val realm = io.realm.Realm.getDefaultInstance()
                realm.beginTransaction()
                realm.deleteAll()
                realm.commitTransaction()
                realm.close()
                try {
                    SharedPrefsUtils.getPreferences().edit().clear().apply()
                } catch (exception: Exception) {
                    AppLogger.logError(exception)
                }
                Unit
            }

            17 -> {
                val fragment = target as MiraRioFragment
                AppLogger.logDebug("请求失败")
                fragment.getMBind().loadingLayout.visibility = View.GONE
                Unit
            }

            18 -> {
                val kind = kotlinx.serialization.descriptors.PolymorphicKind.OPEN
                val typeParameters = arrayOf<kotlinx.serialization.descriptors.SerialDescriptor>()
                val serializer = target as kotlinx.serialization.PolymorphicSerializer<*>
                // Builds an open polymorphic descriptor with no type parameters; its elements come
                // from DelegateFunction1 run with the same serializer and action 18, and the value
                // returned is k00.b applied to that descriptor and the serializer's baseClass.
                val descriptor = kotlinx.serialization.descriptors.buildSerialDescriptor(
                    "kotlinx.serialization.Polymorphic",
                    kind,
                    *typeParameters,
                    builder = DelegateFunction1(serializer, 18)
                )
                k00.b(descriptor, serializer.baseClass)
            }

            // Only the first element of the list is used; an empty list throws
            // IndexOutOfBoundsException.
            19 -> ((target as ArrayList<*>)[0] as mx.x_2).b()

            // Returns target itself once the cast succeeds.
            20 -> target as io.realm.kotlin.internal.m_2

            21 -> {
                val source = target as g2_2
                a2_2(source)
            }

            22 -> {
                ((target as zz.b).a as ow.c_2).cancel()
                Unit
            }

            23 -> {
                val owner = target as m2
                val inner = owner.b_3
                val reference = inner.b_3 as s_2
                // A new MutableRealm is built on each invoke from the owner's fields; the cast to
                // s_2 throws if the inner field holds another type.
                MutableRealm(inner, reference, owner.c)
            }

            24 -> {
                val fragment = target as IcMiraRioFragment
                AppLogger.logDebug("请求失败")
                fragment.getMBind().loadingLayout.visibility = View.GONE
                Unit
            }

            25 -> {
                val queryPointer = (target as jw.e).queryPointer.ptr
                // 读取以确保原生库已初始化
                e0_2.a
                // The raw native pointer of the query goes through the native find-all call, and
                // the returned results handle is wrapped, not read, before being returned.
                val resultsPointer = realmcJNI.realm_query_find_all(queryPointer)
                LongPointerWrapper<Nothing>(resultsPointer)
            }

            26 -> {
                val descriptor = target as k00.h
                m00.a1_2.e(descriptor, descriptor.j)
            }

            // Each call starts a new iterator at the first element; action 27 takes an array,
            // action 28 any Iterable.
            27 -> (target as Array<Any?>).iterator()

            28 -> (target as Iterable<*>).iterator()

            else -> {
                @Suppress("UNCHECKED_CAST")
                val previous = (target as AtomicReference<Any?>).getAndSet(io.reactivex.rxjava3.internal.disposables.DisposableHelper.DISPOSED) as io.reactivex.rxjava3.disposables.Disposable?
                if (previous != null) {
                    previous.dispose()
                }
                Unit
            }
        }
    }
}
