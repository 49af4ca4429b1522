/*
 * Runs one of many deferred actions, chosen by caseId, on whatever thread runs this Runnable. Each
 * branch casts target and arguments to the types it needs. It then calls a library or app method,
 * reaches a library's non-public member by reflection, or fills a fragment's or activity's views
 * with step, distance, calorie or dial data. The three fields are fixed at construction and read
 * only in run, so the action is settled when the object is built. Nothing is returned: results go
 * to the callee, a ResultSink or the views.
 */
package app.dispatch

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.view.View
import androidx.browser.trusted.TrustedWebActivityServiceConnectionPool
import androidx.constraintlayout.motion.widget.ViewTransition
import androidx.core.content.res.ResourcesCompat
import androidx.health.platform.client.impl.ipc.internal.DefaultExecutionTracker
import androidx.room.InvalidationTracker
import androidx.work.impl.StartStopToken
import androidx.work.impl.background.greedy.TimeLimiter
import androidx.work.impl.constraints.trackers.ConstraintTracker
import com.google.common.util.concurrent.ListenableFuture
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import com.google.protobuf.LegacyUnredactedTextFormat
import com.huawei.agconnect.apms.ijk
import com.huawei.agconnect.apms.wvu
import com.huawei.hms.location.HWLocation
import com.huawei.hms.locationSdk.c0_2
import com.jieli.bluetooth_connect.impl.BluetoothBle
import com.jieli.jl_bt_ota.impl.BluetoothOTAManager
import com.jieli.jl_bt_ota.impl.RcspAuth
import com.jieli.jl_bt_ota.interfaces.IActionCallback
import com.jieli.jl_rcsp.model.DataInfo
import com.jieli.jl_rcsp.model.base.CommandBase
import com.jieli.jl_rcsp.task.TransferTask
import com.jieli.jl_rcsp.tool.datahandles.DataHandlerOld
import com.dradanor.db.model.LocalDialModel
import com.dradanor.db.model.StepModel
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.bean.DialMelriTecBean
import com.dradanor.orunningplus.databinding.FragmentClockFaceBinding
import com.dradanor.orunningplus.databinding.FragmentTodayCircleBinding
import com.dradanor.orunningplus.databinding.FragmentRalmeMexBinding
import com.dradanor.orunningplus.function.dialSelect.DialSelectActivity
import com.dradanor.orunningplus.function.main.clockface.DialContainerFragment
import com.dradanor.orunningplus.function.main.clockface.MassiveDialFragment
import com.dradanor.orunningplus.function.main.todayCircle.TodayCircleFragment
import com.dradanor.orunningplus.function.main.ralmeMex.RalmeMexFragment
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import tokens.TokenFetcher
import tasks.ResultSink
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.android.HandlerDispatcher as HandlerContext
import java.io.IOException
import java.util.ArrayList

/**
 * caseId picks the branch in run. target and arguments carry no type and each branch casts them,
 * so a caseId paired with objects of other types fails with ClassCastException when run, not when
 * built.
 */
class CallbackRunnable(@JvmField val caseId:Int, @JvmField val target: Any?, @JvmField val arguments: Any?) : Runnable {
    override fun run() {
        when(caseId) {
            0-> {
                // Inside with(continuation), resumeUndispatched is the continuation's member
                // extension on the dispatcher. It resumes with Unit on the current thread instead
                // of posting through the HandlerContext again.
                with(target as CancellableContinuation<Unit>) { (arguments as HandlerContext).resumeUndispatched(Unit) }
            }
            1-> {
                val send = arguments as ResultSink
                val `val`: FirebaseMessaging =
                    target as FirebaseMessaging
                // A failed await is reported once and returns early. The outer catch only sees an
                // exception thrown by setResult itself, which is then passed to setException.
                try {
                    val token: String = try {
                        // Tasks.await blocks until the token task ends, and on the main thread it
                        // throws IllegalStateException, which lands in setException.
                        Tasks.await(`val`.token)
                    } catch (e: Exception) {
                        send.setException(e)
                        return
                    }
                    send.setResult(token)
                } catch (e: Exception) {
                    send.setException(e)
                }
            }
            2-> {
                val send = arguments as ResultSink
                val `val`: TokenFetcher =
                    target as TokenFetcher
                // Same two-level reporting as case 1, with the token coming from fetch() instead
                // of a Task.
                try {
                    val token: String = try {
                        `val`.fetch()
                    } catch (e: Exception) {
                        send.setException(e)
                        return
                    }
                    send.setResult(token)
                } catch (e: Exception) {
                    send.setException(e)
                }
            }
            3-> {
                val fragment = target as TodayCircleFragment
                val step = arguments as StepModel
                (fragment.mBind as FragmentTodayCircleBinding).stepCircle.setCenterInt(step.step)
                (fragment.mBind as FragmentTodayCircleBinding).stepCircle.setPercent(step.step.toFloat() / fragment.userHeight)
                AppLogger.logDebug(" goalStep  ${fragment.userHeight} ")
                val distance = step.distance
                val arrayUnit =
                    arrayOf(OSportApplication.context.getString(R.string.kmdistanceunit), AppContextHolder.appContext.getString(R.string.imdistanceunit))
                // With CURR_UNIT 1 the distance is scaled by 0.6213712 and shown with the second
                // unit label, e.g. 10.0 becomes 6.213712, formatted with "0.00" as 6.21. Any other
                // value takes the else branch.
                if (SharedPrefsUtils.getInt("CURR_UNIT", 0) == 1) {
                    val imilecenter = distance * 0.6213712f
                    (fragment.mBind as FragmentTodayCircleBinding).distanceCircle?.setCenterAndBottomStr(CommonUtils.formatNumber(imilecenter, "0.00"), arrayUnit[1])
                } else {
                    // Formatting with "0.00" and parsing back trims the float to two decimals
                    // before setCenterFloat, e.g. 3.456 becomes 3.46.
                    val kmcenter = CommonUtils.formatNumber(distance, "0.00").toFloat()
                    (fragment.mBind as FragmentTodayCircleBinding).distanceCircle?.setCenterFloat(kmcenter)
                }
                (fragment.mBind as FragmentTodayCircleBinding).distanceCircle?.setPercent(step.distance / fragment.userWeight)
                // The calorie circle is updated only when findCircleIndex(72) finds one; a null
                // index leaves it untouched.
                var circleIndex = fragment.findCircleIndex(72)
                if (circleIndex != null) {
                    val circleCal = fragment.getCircle(circleIndex)
                    circleCal.setCenterFloat(step.calorie.toFloat())
                    circleCal.setPercent(step.calorie / fragment.userAge)
                }
            }
            4-> {
                TrustedWebActivityServiceConnectionPool.a(target as TrustedWebActivityServiceConnectionPool, arguments as Uri)
            }
            // Each reflective case looks its member up again on every run. A missing class or
            // member throws, and an exception raised inside the invoked code arrives wrapped in
            // InvocationTargetException.
            5-> {
                // constraintlayout's private ViewTransition.lambda$applyTransition$0(View[]) (sets/clears the views' tags)
                ViewTransition::class.java.getDeclaredMethod("lambda\$applyTransition\$0", Array<View>::class.java)
                    .also { it.isAccessible = true }.invoke(target as ViewTransition, arguments as Array<View>)
            }
            6-> {
                (target as ResourcesCompat.FontCallback).onFontRetrieved(arguments as Typeface)
            }
            7-> {
                DefaultExecutionTracker.a(target as DefaultExecutionTracker, arguments as ListenableFuture<Void>)
            }
            // target stays untyped because the declaring class is reached only by name; invoke
            // throws IllegalArgumentException if target is not that class.
            8-> {
                // lifecycle's private DispatchQueue.enqueue(Runnable) (the class is internal to lifecycle)
                Class.forName("androidx.lifecycle.DispatchQueue").getDeclaredMethod("enqueue", Runnable::class.java)
                    .also { it.isAccessible = true }.invoke(target, arguments as Runnable)
            }
            // The String array is spread into the vararg of notifyObserversByTableNames; an empty
            // array passes no table names.
            9-> {
                // room's package-private MultiInstanceInvalidationClient.mInvalidationTracker, told of the tables
                (Class.forName("androidx.room.MultiInstanceInvalidationClient").getDeclaredField("mInvalidationTracker")
                    .also { it.isAccessible = true }.get(target) as InvalidationTracker).notifyObserversByTableNames(*(arguments as Array<String>))
            }
            // Here arguments is the outer TransactionExecutor and target the command, the reverse
            // of most cases. The built Runnable runs at once on this thread.
            10-> {
                // room's package-private TransactionExecutor$1 (runs the command, then scheduleNext())
                (Class.forName("androidx.room.TransactionExecutor\$1").getDeclaredConstructor(Class.forName("androidx.room.TransactionExecutor"), Runnable::class.java)
                    .also { it.isAccessible = true }.newInstance(arguments, target as Runnable) as Runnable).run()
            }
            11-> {
                TimeLimiter.a(target as TimeLimiter, arguments as StartStopToken)
            }
            // As in case 10 the roles swap: arguments is the ConstraintTracker and target the
            // listener list.
            12-> {
                // work's package-private ConstraintTracker$1 (tells each listener of the tracker's current state)
                (Class.forName("androidx.work.impl.constraints.trackers.ConstraintTracker\$1").getDeclaredConstructor(ConstraintTracker::class.java, List::class.java)
                    .also { it.isAccessible = true }.newInstance(arguments as ConstraintTracker<*>, target as List<*>) as Runnable).run()
            }
            13-> {
                wvu.bcd(target as Context, arguments as ijk)
            }
            14-> {
                // A null StepModel skips the whole update and leaves the fragment's views as they
                // were.
                val step = target as StepModel?
                if (null != step) {
                    val arrayUnit: Array<String> =
                        arrayOf(OSportApplication.context.getString(R.string.kmdistanceunit), AppContextHolder.appContext.getString(R.string.imdistanceunit))
                    var distance = step.distance.toFloat()
                    if (SharedPrefsUtils.getInt("CURR_UNIT", 0) == 1) {
                        distance *= 0.6213712f
                    }
                    // CURR_UNIT indexes arrayUnit directly, so only 0 and 1 are valid; any other
                    // stored value throws ArrayIndexOutOfBoundsException, while the scaling above
                    // applies only for 1.
                    val distanceUnit = arrayUnit[SharedPrefsUtils.getInt("CURR_UNIT", 0)]
                    val fragment = arguments as RalmeMexFragment
                    (fragment.mBind as FragmentRalmeMexBinding).tvDistance.setText(CommonUtils.formatNumber(distance, "0.00"))
                    (fragment.mBind as FragmentRalmeMexBinding).tvCalorie.setText(CommonUtils.formatNumber(step.calorie, "0.00"))
                    (fragment.mBind as FragmentRalmeMexBinding).tvStep.setText("" + step.step)
                    (fragment.mBind as FragmentRalmeMexBinding).tvDistanceUnit.setText(distanceUnit)
                    (fragment.mBind as FragmentRalmeMexBinding).tvCalorieUnit.setText(AppContextHolder.appContext.resources.getString(R.string.caloriesunit))
                    (fragment.mBind as FragmentRalmeMexBinding).ringProgressBar.setProgress(step.distance, step.step, step.calorie.toInt())
                }
            }
            15-> {
                com.crrepa.n.c_2.a(target as com.crrepa.n.c_2, arguments as ByteArray)
            }
            // The lambda is static, so invoke gets null as receiver. target is the String array
            // and arguments is passed through uncast.
            16-> {
                // protobuf's private LegacyUnredactedTextFormat.lambda$legacyUnredactedToString$0(String[], Object)
                LegacyUnredactedTextFormat::class.java.getDeclaredMethod("lambda\$legacyUnredactedToString\$0", Array<String>::class.java, Any::class.java)
                    .also { it.isAccessible = true }.invoke(null, target as Array<String>, arguments)
            }
            17-> {
                c0_2.a(target as c0_2, arguments as HWLocation)
            }
            18-> {
                BluetoothBle.a(target as BluetoothBle, arguments as BluetoothDevice)
            }
            19-> {
                BluetoothOTAManager.h(target as IActionCallback, arguments as IOException)
            }
            20-> {
                BluetoothOTAManager.q(target as BluetoothOTAManager, arguments as BluetoothDevice)
            }
            21-> {
                RcspAuth.b(target as RcspAuth, arguments as BluetoothDevice)
            }
            22-> {
                (target as TransferTask).a(arguments as Exception)
            }
            23-> {
                (target as TransferTask).a(arguments as IOException)
            }
            24-> {
                DataHandlerOld.b(target as DataInfo, arguments as CommandBase)
            }
            25-> {
                com.kct.bluetooth.conn.c_2.K(target as com.kct.bluetooth.conn.c_2, arguments as BluetoothDevice)
            }
            26-> {
                // For each dial with dialType 1, every downloaded result is compared; a dialId of
                // -1 never matches.
                val result = target as ArrayList<LocalDialModel>
                val activity = arguments as DialSelectActivity
                if (null != activity.dialList) {
                    for (dialSelectItem in activity.dialList!!) {
                        if (dialSelectItem.dialType == 1) {
                            var i = 0
                            val size = result.size
                            while (i < size) {
                                val localDialModel = result[i]
                                // An id matches either as itself or with bit 31 set, both as
                                // decimal strings, so dialId 5 matches "5" or "2147483653". When
                                // several results match, the last one's preview path wins.
                                if (dialSelectItem.dialId != -0x1L && ((dialSelectItem.dialId or 0x80000000L).toString() == localDialModel.id || dialSelectItem.dialId.toString() == localDialModel.id)) {
                                    dialSelectItem.dialPreviewPath = localDialModel.dialPreviewPath
                                    AppLogger.logDebug("海量表盘ID对比匹配 地址：" + localDialModel.dialPreviewPath)
                                }
                                i++
                            }
                        }
                    }
                }
                // The adapter is refreshed even when dialList is null, and then receives null.
                activity.dialAdapter?.setNewData(activity.dialList)
            }
            27-> {
                val fragment1 = target as DialContainerFragment
                // The replace goes through parentFragmentManager, so dial_fragment_container is
                // looked up in that manager's host, not in this fragment's own views.
                val fragmentTransaction = fragment1.parentFragmentManager.beginTransaction()
                fragmentTransaction.replace(R.id.dial_fragment_container, arguments as BaseFragment<*>)
                // commitAllowingStateLoss commits even after state was saved, so the swap can be
                // lost if the activity is restored from that saved state.
                fragmentTransaction.commitAllowingStateLoss()
            }
            else -> {
                // Every caseId not listed above, negatives included, comes here, so target must be
                // a MassiveDialFragment and arguments a DialMelriTecBean.
                val massiveDialFragment = target as MassiveDialFragment
                (massiveDialFragment!!.mBind as FragmentClockFaceBinding).refreshLayout.finishRefresh()
                massiveDialFragment.dismissLoadingDialog()
                massiveDialFragment.resetProgressState()
                val dialMelriTecBean = arguments as DialMelriTecBean
                // Refresh and loading are always stopped first. Only non-empty data replaces
                // melriTecList, so empty data keeps the list already shown.
                if (!dialMelriTecBean.data.isEmpty()) {
                    if (!dialMelriTecBean.data.isNullOrEmpty()) {
                        massiveDialFragment.melriTecList.clear()
                        massiveDialFragment.melriTecList.addAll(dialMelriTecBean.data)
                        massiveDialFragment.mMelriTecDialAdapter?.setNewData(massiveDialFragment.melriTecList)
                        (massiveDialFragment.mBind as FragmentClockFaceBinding).recyclerView.layoutManager?.scrollToPosition(0)
                        massiveDialFragment.mMelriTecDialAdapter?.notifyDataSetChanged()
                    }else{
                        AppLogger.logDebugTagged("RecyclerViewDebug", "处理空数据")
                    }
                }
                // 在设置数据后添加日志
                AppLogger.logDebugTagged("RecyclerViewDebug","Adapter data size: ${dialMelriTecBean.data}")
                // These logs run on every call, whether or not the list changed.
                AppLogger.logDebugTagged("RecyclerViewDebug","Adapter data size: ${massiveDialFragment.melriTecList}")
                AppLogger.logDebugTagged("RecyclerViewDebug","Adapter data size: ${massiveDialFragment.mMelriTecDialAdapter?.itemCount}")
                AppLogger.logDebugTagged("RecyclerViewDebug","melriTecList size: ${massiveDialFragment.melriTecList.size}")
            }
        }
    }
}
