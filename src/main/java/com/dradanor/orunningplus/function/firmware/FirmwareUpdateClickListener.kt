package com.dradanor.orunningplus.function.firmware

import android.os.SystemClock
import android.view.View
import com.dradanor.orunningplus.function.main.MainActivity
import res.StringRes

class FirmwareUpdateClickListener(private val activity: FirmwareUpdateActivity, private val caseId:Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        with(activity){
            when(caseId){
                0 -> {
                    // shift the tap history left and record the newest tap at the end
                    System.arraycopy(timestamps, 1, timestamps, 0, timestamps.size - 1)
                    timestamps[timestamps.size - 1] =
                        SystemClock.uptimeMillis()
                    // After the shift, timestamps[0] is the oldest of the recent taps, so every
                    // one of them must fall within timerDelay. With 5 slots and a timerDelay of
                    // 2000, five taps inside 2000 ms reveal hiddenView.
                    if (timestamps[0] >= SystemClock.uptimeMillis() - timerDelay) {
                        // A fresh zero-filled array means the next reveal needs a full new series
                        // of taps.
                        timestamps=LongArray(progressMax)
                        mBind.o.visibility = View.VISIBLE
                    }

                }
                1 -> {
                    checkDialog.show()
                }
                else -> {
                    FirmwareUpdateActivity.STATE_IDLE
                    // The screen closes only while the update button (a) is enabled. MainActivity is started
                    // first only when an update is unfinished.
                    if (mBind.a.isEnabled) {
                        if (isUnfinishedUpdate)
                            startToNewTask(MainActivity::class.java)
                        finish()
                    }else showToast(StringRes.firm_send_tip)
                }
            }
        }
    }
}
