/*
 * Wraps one of several deferred jobs in a Runnable. The constructor used stores its arguments in
 * four untyped slots and sets code, either fixed or, in the first constructor, passed in by the
 * caller. run() branches on code and casts the slots back to the types that branch expects. Codes
 * 0 to 2 forward a Bluetooth device, an int and one more value to static handlers. Code 3 runs a
 * worker step that depends on network connectivity. Every other code, including the 4 set for a
 * fragment, refreshes a sleep summary screen.
 */
package com.obvelio.android.ble

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.content.Context
import android.net.ConnectivityManager
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import com.google.android.datatransport.runtime.synchronization.SynchronizationException
import com.jieli.bluetooth_connect.data.HistoryRecordDbHelper
import com.jieli.bluetooth_connect.tool.p_2
import com.jieli.jl_bt_ota.impl.RcspAuth
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.databinding.FragmentIcMiraRioBinding
import com.dradanor.orunningplus.function.main.icMiraRio.IcMiraRioFragment
import com.dradanor.orunningplus.utils.CommonUtils
import tasks.GuardedTask
import today.listeners.UiUpdateTask
import ui.TextColorHelper

class TaskRunnable : Runnable {
    // selects which task run() performs
    private val code: Int
    /**
     * The slots hold different types for each code, so the code and the slot contents must match;
     * a mismatch throws ClassCastException when run() casts.
     */
    private val arg1: Any?
    private val arg2: Any?
    private val arg3: Any?
    private val intArg: Int

    //HistoryRecordDbHelper (code 1), RcspAuth (code 2)
    constructor(
        arg1: Any?,
        arg3: BluetoothDevice,
        intArg: Int,
        arg2: String,
        code: Int
    ) {
        // The caller chooses code here; run() treats 1 as a HistoryRecordDbHelper call and 2 as an
        // RcspAuth call, and in both it casts arg2 to String and arg3 to BluetoothDevice.
        this.code = code
        this.arg1 = arg1
        this.arg3 = arg3
        this.intArg = intArg
        this.arg2 = arg2
    }

    /**
     * Fixes code 3: a j5.f worker, a d5.j_2 request, the attempt number and a Runnable that run()
     * invokes in its finally block.
     */
    constructor(
        arg1: j5.f,
        arg2: d5.j_2,
        intArg: Int,
        arg3: Runnable
    ) {
        this.code = 3
        this.arg1 = arg1
        this.arg2 = arg2
        this.intArg = intArg
        this.arg3 = arg3
    }

    //IcMiraRioFragment
    constructor(arg1: IcMiraRioFragment, intArg: Int, arg2: Int?, arg3: Int?) {
        // Code 4 has no branch of its own, so it reaches run()'s else branch; arg2 and arg3 must
        // be non-null by then, because that branch casts them with as Int.
        this.code = 4
        this.arg1 = arg1
        this.intArg = intArg
        this.arg2 = arg2
        this.arg3 = arg3
    }

    //ChartListener
    constructor(
        arg1: ChartListener,
        arg2: BluetoothGatt,
        arg3: BluetoothDevice,
        intArg: Int
    ) {
        // Code 0 pairs the ChartListener with a BluetoothGatt and a device for handleGattEvent.
        this.code = 0
        this.arg1 = arg1
        this.arg2 = arg2
        this.arg3 = arg3
        this.intArg = intArg
    }

    override fun run() {
        // Any code other than 0 to 3 falls into the else branch, which assumes the slot layout of
        // the fragment constructor.
        when (code) {
            0 ->{
                ChartListener.handleGattEvent(arg1 as ChartListener, arg2 as BluetoothGatt, arg3 as BluetoothDevice, intArg)
            }

            1 -> {
                HistoryRecordDbHelper.b(arg1 as HistoryRecordDbHelper, arg3 as BluetoothDevice, intArg, arg2 as String)
            }

            2->{
                RcspAuth.d(arg1 as RcspAuth, arg3 as BluetoothDevice, intArg, arg2 as String)
            }

            3 -> {
                val worker = arg1 as j5.f
                val taskRequest = arg2 as d5.j_2
                val attempt = intArg
                val runnable: Runnable = arg3 as Runnable
                // A SynchronizationException from anywhere in this try hands the request to
                // worker.d_3.a with attempt + 1, so attempt 2 becomes 3; other exceptions
                // propagate.
                try {
                    val task = GuardedTask(worker.c, 9)
                    (worker.f as k5.i).g(task)
                    // When no active network is reported or it isn't connected, the request is not
                    // sent, and p_2 with mode 2 is queued through worker.f instead.
                    val cm = worker.a.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val networkInfo = cm.activeNetworkInfo
                    if (networkInfo != null && networkInfo.isConnected) {
                        worker.a(taskRequest, attempt)
                    } else {
                        val onErrorTask = p_2(worker, taskRequest, attempt, 2)
                        (worker.f as k5.i).g(onErrorTask)
                    }
                } catch (e: SynchronizationException) {
                    // retry later with the next attempt number
                    worker.d_3.a(taskRequest, attempt + 1, false)
                } finally {
                    // The completion callback runs whether the step sent the request, queued the
                    // error task, rescheduled or threw.
                    runnable.run()
                }
            }

            else -> {
                // intArg is a total in minutes, split into hours and remainder for display: 135
                // shows 2 in tvHours and 15 in tvMinutes.
                val homeFragment = arg1 as IcMiraRioFragment
                (homeFragment.mBind as FragmentIcMiraRioBinding).tvHours.setText((intArg/60).toString() + "")
                (homeFragment.mBind as FragmentIcMiraRioBinding).tvMinutes.setText((intArg%60).toString() + "")
                // loadSleepData is called for selectedDate before getSleepChartData is read into
                // the chart.
                homeFragment.loadSleepData(homeFragment.selectedDate)
                // The chart's totalWidth is set to the display width in pixels, and old chart
                // views are removed before addChartViews so entries don't pile up on each refresh.
                val manager = AppContextHolder.appContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val metrics = DisplayMetrics()
                manager.defaultDisplay.getMetrics(metrics)
                (homeFragment.mBind as FragmentIcMiraRioBinding).sleepChart.dataList = homeFragment.getSleepChartData()
                (homeFragment.mBind as FragmentIcMiraRioBinding).sleepChart.totalWidth = metrics.widthPixels
                (homeFragment.mBind as FragmentIcMiraRioBinding).sleepChart.removeAllViews()
                (homeFragment.mBind as FragmentIcMiraRioBinding).sleepChart.addChartViews()
                // A zero total shows the empty layout and calls showNoData; any nonzero total
                // shows the content layout instead.
                if (intArg == 0){
                    //空
                    (homeFragment.mBind as FragmentIcMiraRioBinding).layoutEmpty.visibility = View.VISIBLE
                    (homeFragment.mBind as FragmentIcMiraRioBinding).layoutContent.visibility = View.GONE
                    homeFragment.showNoData()
                }else{
                    (homeFragment.mBind as FragmentIcMiraRioBinding).layoutEmpty.visibility = View.GONE
                    (homeFragment.mBind as FragmentIcMiraRioBinding).layoutContent.visibility = View.VISIBLE
                    // Custom text colours are applied only when getNavBackColor1 is non-empty;
                    // tvTitle is coloured from parseColorOrDefault of getglobalTextColor1 rather
                    // than through the helper.
                    if (homeFragment.getNavBackColor1() != "") {
                        TextColorHelper.applyIcTodayTextColor(homeFragment, (homeFragment.mBind as FragmentIcMiraRioBinding).tvHours)
                        TextColorHelper.applyIcTodayTextColor(homeFragment, (homeFragment.mBind as FragmentIcMiraRioBinding).tvMinutes)

                        TextColorHelper.applyIcTodayTextColor(homeFragment, (homeFragment.mBind as FragmentIcMiraRioBinding).tvHoursUnit)
                        TextColorHelper.applyIcTodayTextColor(homeFragment, (homeFragment.mBind as FragmentIcMiraRioBinding).tvMinutesUnit)

                        TextColorHelper.applyIcTodayTextColor(homeFragment, (homeFragment.mBind as FragmentIcMiraRioBinding).tvSleepLabel)
                        TextColorHelper.applyIcTodayTextColor(homeFragment, (homeFragment.mBind as FragmentIcMiraRioBinding).tvTimeLabel)

                        TextColorHelper.applyIcTodayTextColor(homeFragment, (homeFragment.mBind as FragmentIcMiraRioBinding).tvDeepLegend)
                        TextColorHelper.applyIcTodayTextColor(homeFragment, (homeFragment.mBind as FragmentIcMiraRioBinding).tvLightLegend)
                        TextColorHelper.applyIcTodayTextColor(homeFragment, (homeFragment.mBind as FragmentIcMiraRioBinding).tvAwakeLegend)
                        (homeFragment.mBind as FragmentIcMiraRioBinding).tvTitle.setTextColor(CommonUtils.parseColorOrDefault(homeFragment.getglobalTextColor1()))
                    }
                }

                // arg2 and arg3 each post a UiUpdateTask with third argument 0 or 1; when activity
                // is null neither is posted, but both casts still run.
                val firstValue = arg2 as Int
                homeFragment.activity?.runOnUiThread(
                    UiUpdateTask(
                        homeFragment,
                        firstValue,
                        0
                    )
                )
                val secondValue = arg3 as Int
                homeFragment.activity?.runOnUiThread(
                    UiUpdateTask(homeFragment,
                        secondValue,
                        1
                    )
                )
            }
        }

    }
}
