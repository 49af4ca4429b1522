/*
 * Handles the share options of the sport details bottom sheet, and every path dismisses the sheet
 * first. With op 0, a screenshot is shared. When the no-map layout is visible, the scroll view is
 * shared through ShareUtils in a lifecycle coroutine; otherwise AppSettings shares a map
 * screenshot, but only while the activity is at least STARTED. With any other op, the sport model
 * is posted as a sticky event, and the visible metric rows are collected into the activity's share
 * list if it is still empty. SportShareActivity is then opened with the activity's
 * shareSportItemDataList string, minus its first character.
 */
package com.dradanor.orunningplus.function.details.sportDetails

import android.content.Intent
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dradanor.orunningplus.function.details.sportDetails.share.SportShareActivity
import com.dradanor.orunningplus.utils.LogUtils
import event.EventMessage
import kotlinx.coroutines.launch
import app.map.track.AppSettings
import app.callbacks.EventBus
import res.StringRes

/**
 * op chooses the action: 0 for a screenshot, any other value for the data share screen.
 */
class SportDetailsShareClickListener(
    val dialog: BottomSheetDialog,
    val activity: SportDetailsActivity,
    val op: Int
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (op) {
            0 -> {
                dialog.dismiss()
                // With the no-map layout showing, only the scroll view is captured, in a coroutine
                // bound to the activity lifecycle that is cancelled when the activity is
                // destroyed.
                if (activity.mBind.layoutNoMap.visibility == View.VISIBLE) {
                    activity.lifecycle.coroutineScope.launch {
                        SaveScrollScreenshotCoroutine(
                            activity
                        )
                    }
                } else if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    // This branch runs only while the activity is at least STARTED; in other
                    // states the click does nothing beyond dismissing the dialog.
                    AppSettings.instance.shareMapScreenshot(
                        activity.mBind.scrollView,
                        activity.themeColor,
                        activity,
                        activity,
                        activity.supportFragmentManager
                    )
                }
            }
            else -> {
                dialog.dismiss()
                // The sport model is posted as a sticky event under the key SPORT_DATE; sportModel
                // must be non-null here or this throws.
                EventBus.getDefault()
                    .postSticky(EventMessage("SPORT_DATE", activity.sportModel!!))

                val dataList = activity.shareItemList
                // Collect the visible sport items only once: value, unit, label
                if (dataList.isEmpty()) {
                    // Distance takes its label from a string resource rather than from a label
                    // view.
                    if (activity.mBind.layoutDistance.visibility == View.VISIBLE) {
                        activity.addShareItem(
                            activity.mBind.Z.text.toString(),
                            activity.mBind.l1.text.toString(),
                            activity.getString(StringRes.manage_distance)
                        )
                    }

                    // Speed and pace are alternatives, and both branches read the same three
                    // views, so at most one item is added; which layout is visible only decides
                    // whether it is added at all.
                    if (activity.mBind.layoutSpeed.visibility == View.VISIBLE) {
                        activity.addShareItem(
                            activity.mBind.V0.text.toString(),
                            activity.mBind.q1.text.toString(),
                            activity.mBind.J0.text.toString()
                        )
                    } else if (activity.mBind.layoutPace.root.visibility == View.VISIBLE) {
                        activity.addShareItem(
                            activity.mBind.V0.text.toString(),
                            activity.mBind.q1.text.toString(),
                            activity.mBind.J0.text.toString()
                        )
                    }

                    // Only the first visible of total time, duration and sport time is added, and
                    // these time rows pass the literal string "null" in the unit slot.
                    if (activity.mBind.layoutTotalTime.visibility == View.VISIBLE) {
                        activity.addShareItem(
                            activity.mBind.X0.text.toString(),
                            "null",
                            activity.getString(StringRes.sport_total_time)
                        )
                    } else if (activity.mBind.layoutDuration.visibility == View.VISIBLE) {
                        activity.addShareItem(
                            activity.mBind.tvDuration.text.toString(),
                            "null",
                            activity.mBind.tvDurationLabel.text.toString()
                        )
                    } else if (activity.mBind.layoutSportTime.visibility == View.VISIBLE) {
                        activity.addShareItem(
                            activity.mBind.tvSportTime.text.toString(),
                            "null",
                            activity.mBind.tvSportTimeLabel.text.toString()
                        )
                    }
                    // Calories and steps read their units from views; the later heart rate,
                    // cadence, stride and altitude rows pass "null" as the unit.
                    if (activity.mBind.layoutCalories.visibility == View.VISIBLE) {
                        activity.addShareItem(
                            activity.mBind.S0.text.toString(),
                            activity.mBind.tvCaloriesUnit.text.toString(),
                            activity.mBind.tvCaloriesLabel.text.toString()
                        )
                    }

                    if (activity.mBind.layoutSteps.visibility == View.VISIBLE) {
                        activity.addShareItem(
                            activity.mBind.T0.text.toString(),
                            activity.mBind.tvStepsUnit.text.toString(),
                            activity.mBind.tvStepsLabel.text.toString()
                        )
                    }

                    if (activity.mBind.layoutAvgHeartRate.visibility == View.VISIBLE) {
                        activity.addShareItem(
                            activity.mBind.Z0.text.toString(),
                            "null",
                            activity.mBind.tvAvgHeartRateLabel.text.toString()
                        )
                    }

                    if (activity.mBind.layoutMaxHeartRate.visibility == View.VISIBLE) {
                        activity.addShareItem(
                            activity.mBind.a1.text.toString(),
                            "null",
                            activity.mBind.tvMaxHeartRateLabel.text.toString()
                        )
                    }

                    if (activity.mBind.layoutCadence.visibility == View.VISIBLE) {
                        activity.addShareItem(
                            activity.mBind.m.c.text.toString(),
                            "null",
                            activity.mBind.tvCadenceLabel.text.toString()
                        )
                    }

                    if (activity.mBind.layoutStride.visibility == View.VISIBLE) {
                        activity.addShareItem(
                            activity.mBind.u.c.text.toString(),
                            "null",
                            activity.mBind.tvStrideLabel.text.toString()
                        )
                    }

                    // Altitude is checked last, so items follow the order of these checks:
                    // distance, speed or pace, time, calories, steps, heart rates, cadence,
                    // stride, altitude.
                    if (activity.mBind.layoutAltitude.visibility == View.VISIBLE) {
                        activity.addShareItem(
                            activity.mBind.tvAltitude.text.toString(),
                            "null",
                            activity.mBind.tvAltitudeLabel.text.toString()
                        )
                    }
                    dataList.take(3)
                }
                // The extra and this log both come from the activity's shareSportItemDataList
                // string, not from dataList itself.
                LogUtils.debug("shareSportItemDataList: ${activity.shareSportItemDataList}")
                val intent = Intent(
                    activity,
                    SportShareActivity::class.java
                )
                // substring(1) drops the first character and throws if the string is empty, so the
                // string must be non-empty here.
                intent.putExtra(
                    "shareSportItemDataList",
                    activity.shareSportItemDataList.substring(1)
                )
                // The share screen receives the item string through the intent and the sport model
                // through the sticky event posted above.
                activity.startActivity(intent)
            }
        }
    }
}
