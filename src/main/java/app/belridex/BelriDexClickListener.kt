/*
 * Turns taps on BelriDexActivity into navigation, a confirmation dialog, closing the screen, or
 * starting and stopping a device measurement, with the behaviour fixed by the action value passed
 * in at construction. The measurement path reads and writes fields shared with the activity
 * (isRunning, isMeasuring, manualType, deviceType and the last measured values), sends
 * setRealTimeMeasure through the user manager, and updates the bound views. Each tap on a
 * connected device flips isRunning, so the same listener alternates between start and stop. On
 * stop, a save prompt appears only when the relevant value is above zero; the matching start tap
 * reset that value to zero.
 */
package app.belridex

import android.view.View
import app.debug.BleLogHelper
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.databinding.ActivityBelriDexBinding
import com.dradanor.orunningplus.function.main.profile.activity.LimitUserInfoActivity
import com.dradanor.orunningplus.function.main.profile.activity.UserInfoActivity
import com.dradanor.orunningplus.function.veepooBelriDex.BelriDexActivity
import com.dradanor.orunningplus.manager.ManagerHolder
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.view.CommonDialog
import res.StringRes

/**
 * Handles clicks for BelriDexActivity. action selects the behaviour: 0 opens the user-info
 * screen, 1 asks for confirmation through a dialog, 2 closes the screen, and any other value
 * starts or stops a real-time measurement of activity.manualType.
 */
class BelriDexClickListener(private val activity: BelriDexActivity, private val action: Int) :
    View.OnClickListener {
    /**
     * Dispatches on the action captured at construction, not on the clicked view, so one instance
     * behaves the same whichever view it is attached to.
     */
    override fun onClick(view: View) {

        when (action) {
            0 -> {
                val belriDexActivity = activity
                // The user-info screen depends on the running package name: that one package opens
                // LimitUserInfoActivity, and every other package opens UserInfoActivity.
                if (activity.packageName == "com.timeproducts.limitsmart") {
                    belriDexActivity.startTo(
                        LimitUserInfoActivity::class.java
                    )
                } else {
                    belriDexActivity.startTo(
                        UserInfoActivity::class.java
                    )
                }
            }

            1 -> {
                // Builds a reminder dialog with the leave-app share tip and cancel and ok buttons;
                // DetectionResetDialogListener is given both the activity and this same dialog
                // instance.
                var dialog = activity.getDialog(
                    OSportApplication.getContext().resources.getString(StringRes.reminder),
                    OSportApplication.getContext().resources.getString(StringRes.leave_app_share_tip)
                )
                // setNegtiveText and setPositiveText return the dialog, so the result is
                // reassigned before the listener is attached and the dialog shown.
                dialog = dialog.setNegtiveText(
                    OSportApplication.getContext().resources.getString(StringRes.picture_cancel)
                )
                dialog = dialog.setPositiveText(
                    OSportApplication.getContext().resources.getString(StringRes.ok)
                )
                dialog.setOnClickBottomListener(DetectionResetDialogListener(activity, dialog))
                // The tag BelriDexActivity names this dialog in the fragment manager, apart from
                // the manualType tag that every save dialog below uses.
                dialog.show(activity.supportFragmentManager, "BelriDexActivity")
            }

            2 -> {
                // Only finishes the screen; this branch sends no stop command to the device and
                // leaves isRunning and isMeasuring as they are.
                activity.finish()
            }

            else -> {
                // Without a connection nothing is toggled: the early return leaves isRunning,
                // isMeasuring and the posted runnable untouched, so the next tap after connecting
                // behaves as this one would have.
                if (!ManagerHolder.getUserManager().connected2) {
                    activity.showToast(StringRes.device_state_not_conn)
                    return
                }
                // Logs isRunning as it was before this tap, so true here means the tap is a stop.
                BleLogHelper.logBoolean("isSelect= ", activity.isRunning)
                // From here on isRunning holds the new state: true means this tap starts a
                // measurement, false means it stops one. For example, after two taps on a
                // connected device it is back to false.
                activity.isRunning = !activity.isRunning
                // isMeasuring is flipped on its own, apart from isRunning, and it drives
                // timeoutRunnable: one tap posts it on the main handler, the next tap removes any
                // pending post of it. The device commands below follow isRunning, not isMeasuring.
                if (!activity.isMeasuring) {
                    activity.isMeasuring = true
                    activity.mainHandler.post(activity.timeoutRunnable)
                } else {
                    activity.isMeasuring = false
                    activity.mainHandler.removeCallbacks(activity.timeoutRunnable)
                }
                // YC devices take their own measure type codes
                if (activity.manualType == 1) {
                    // Most branches below follow one shape. On stop they send
                    // setRealTimeMeasure(code, false), offer to save when the last value is above
                    // zero, and reset the state text and progress view. On start they clear the
                    // last value, mark detecting and send setRealTimeMeasure(code, true). A
                    // manualType with no branch gets only the isRunning, isMeasuring and runnable
                    // changes above.
                    if (!activity.isRunning) {
                        // For manualType 1, a deviceType of DEVICE_YC is sent code 0 instead of 1;
                        // every other deviceType is sent manualType itself.
                        if (activity.deviceType == "DEVICE_YC") {
                            ManagerHolder.getUserManager()
                                .setRealTimeMeasure(0, false)
                        } else {
                            ManagerHolder.getUserManager()
                                .setRealTimeMeasure(activity.manualType, false)
                        }
                        // Logs the heart rate that decides the prompt just below.
                        BleLogHelper.logIntString(activity.lastHeartRate, "输出heartheart=")
                        // Zero is the value the start tap left, so it counts as no reading and no
                        // prompt is shown. A value of 72 would open the save dialog with
                        // ClearDetectionDialogListener.
                        if (activity.lastHeartRate > 0) {
                            // 保存数据
                            val saveDialog: CommonDialog = activity.getDialog(
                                activity.getString(StringRes.reminder),
                                activity.getString(StringRes.save_manual_measure_value_tip)
                            )
                            saveDialog.setOnClickBottomListener(ClearDetectionDialogListener(activity, saveDialog))
                            // The state text and progress view below are reset whether or not this
                            // prompt appears, so the screen shows manual_complete and a zero ring
                            // while the dialog is open.
                            saveDialog.show(activity.supportFragmentManager, "manualType")
                        }
                        (activity.mBind as ActivityBelriDexBinding).tvState.text =
                            OSportApplication.getContext().resources.getString(StringRes.manual_complete)
                        (activity.mBind as ActivityBelriDexBinding).progressView.setCenterStr("0")
                        (activity.mBind as ActivityBelriDexBinding).progressView.setPercent(0f)
                        // Here the detecting state is cleared last, after the stop command and the
                        // view reset; manualType 4 and 5 clear it first instead.
                        activity.setDetectingState(false)
                    } else {
                        // Clearing lastHeartRate before the start command means the later stop tap
                        // judges only values recorded during this run.
                        activity.lastHeartRate = 0
                        activity.setDetectingState(true)
                        // Same code mapping as the stop branch: DEVICE_YC gets 0, other devices
                        // get 1. So a start and its stop always use matching codes.
                        if (activity.deviceType == "DEVICE_YC") {
                            ManagerHolder.getUserManager()
                                .setRealTimeMeasure(0, true)
                        } else {
                            ManagerHolder.getUserManager()
                                .setRealTimeMeasure(activity.manualType, true)
                        }
                        (activity.mBind as ActivityBelriDexBinding).tvState.text =
                            OSportApplication.getContext().resources.getString(StringRes.manual_measuring)
                    }
                } else if (activity.manualType == 3) {
                    // On stop for manualType 3, the state text first shows temp_nomal. It is
                    // replaced by manual_complete only when lastTemperature is above zero. This
                    // branch does not reset the progress view.
                    if (!activity.isRunning) {
                        (activity.mBind as ActivityBelriDexBinding).tvState.text =
                            OSportApplication.getContext().resources.getString(StringRes.temp_nomal)
                        GeoLogUtils.logDebug("END_TYPE_TEMP_DETECT=")
                        // Unlike manualType 1, the save prompt here is shown before the device is
                        // told to stop.
                        if (activity.lastTemperature > 0) {
                            // 保存数据
                            val saveDialog: CommonDialog = activity.getDialog(
                                activity.getString(StringRes.reminder),
                                activity.getString(StringRes.save_manual_measure_value_tip)
                            )
                            saveDialog.setOnClickBottomListener(SaveDateValueListener(activity, saveDialog))
                            saveDialog.show(activity.supportFragmentManager, "manualType")
                            (activity.mBind as ActivityBelriDexBinding).tvState.text =
                                OSportApplication.getContext().resources.getString(StringRes.manual_complete)
                        }
                        // For manualType 3, DEVICE_YC is sent code 4 in both the stop and the
                        // start branch; other devices are sent 3.
                        if (activity.deviceType == "DEVICE_YC") {
                            ManagerHolder.getUserManager()
                                .setRealTimeMeasure(4, false)
                        } else {
                            ManagerHolder.getUserManager()
                                .setRealTimeMeasure(activity.manualType, false)
                        }
                        // Detecting state is cleared only after the stop command has been sent.
                        activity.setDetectingState(false)
                    } else {
                        // lastTemperature is a float, so it is reset to 0f; the > 0 test on the
                        // next stop then sees only this run's reading.
                        activity.lastTemperature = 0f
                        if (activity.deviceType == "DEVICE_YC") {
                            ManagerHolder.getUserManager()
                                .setRealTimeMeasure(4, true)
                        } else {
                            ManagerHolder.getUserManager()
                                .setRealTimeMeasure(activity.manualType, true)
                        }
                        // In this branch the start command is sent before detecting is marked, the
                        // reverse of the order used for manualType 1.
                        activity.setDetectingState(true)
                        (activity.mBind as ActivityBelriDexBinding).tvState.text =
                            OSportApplication.getContext().resources.getString(StringRes.manual_measuring)
                    }
                } else if (activity.manualType == 4) {
                    // For manualType 4 the detecting state is cleared before the stop command.
                    // DEVICE_YC is sent code 2, other devices 4. Example: on a YC device, two taps
                    // send (2, true) and then (2, false).
                    if (!activity.isRunning) {
                        activity.setDetectingState(false)
                        if (activity.deviceType == "DEVICE_YC") {
                            ManagerHolder.getUserManager()
                                .setRealTimeMeasure(2, false)
                        } else {
                            ManagerHolder.getUserManager()
                                .setRealTimeMeasure(activity.manualType, false)
                        }
                        // lastSpo2 alone decides whether the save prompt appears.
                        if (activity.lastSpo2 > 0) {
                            // 保存数据
                            val saveDialog: CommonDialog = activity.getDialog(
                                activity.getString(StringRes.reminder),
                                activity.getString(StringRes.save_manual_measure_value_tip)
                            )
                            // SaveDurationListener handles the answer for this type; each other
                            // type that can prompt passes its own listener class, built from the
                            // activity and the dialog.
                            saveDialog.setOnClickBottomListener(SaveDurationListener(activity, saveDialog))
                            saveDialog.show(activity.supportFragmentManager, "manualType")
                        }
                        (activity.mBind as ActivityBelriDexBinding).tvState.text =
                            OSportApplication.getContext().resources.getString(StringRes.temp_nomal)
                        (activity.mBind as ActivityBelriDexBinding).progressView.setCenterStr("0")
                        (activity.mBind as ActivityBelriDexBinding).progressView.setPercent(0f)
                    } else {
                        // Start order for manualType 4: mark detecting, send the start command,
                        // then clear lastSpo2.
                        activity.setDetectingState(true)
                        if (activity.deviceType == "DEVICE_YC") {
                            ManagerHolder.getUserManager()
                                .setRealTimeMeasure(2, true)
                        } else {
                            ManagerHolder.getUserManager()
                                .setRealTimeMeasure(activity.manualType, true)
                        }
                        // lastSpo2 is cleared after the start command is sent. Types 1, 3, 10 and
                        // 11 clear their value before the command.
                        activity.lastSpo2 = 0
                        (activity.mBind as ActivityBelriDexBinding).tvState.text =
                            OSportApplication.getContext().resources.getString(StringRes.manual_measuring)
                    }
                } else if (activity.manualType == 5) {
                    // manualType 5 keeps no last value and never prompts to save. Stopping only
                    // sends the stop command, code 1 on DEVICE_YC and 5 otherwise, and resets the
                    // views.
                    if (!activity.isRunning) {
                        activity.setDetectingState(false)
                        if (activity.deviceType == "DEVICE_YC") {
                            ManagerHolder.getUserManager()
                                .setRealTimeMeasure(1, false)
                        } else {
                            ManagerHolder.getUserManager()
                                .setRealTimeMeasure(activity.manualType, false)
                        }
                        (activity.mBind as ActivityBelriDexBinding).tvState.text =
                            OSportApplication.getContext().resources.getString(StringRes.temp_nomal)
                        (activity.mBind as ActivityBelriDexBinding).progressView.setCenterStr("0")
                        (activity.mBind as ActivityBelriDexBinding).progressView.setPercent(0f)
                    } else {
                        activity.setDetectingState(true)
                        // Start mirrors stop: DEVICE_YC is sent code 1, other devices 5.
                        if (activity.deviceType == "DEVICE_YC") {
                            ManagerHolder.getUserManager()
                                .setRealTimeMeasure(1, true)
                        } else {
                            ManagerHolder.getUserManager()
                                .setRealTimeMeasure(activity.manualType, true)
                        }
                        (activity.mBind as ActivityBelriDexBinding).tvState.text =
                            OSportApplication.getContext().resources.getString(StringRes.manual_measuring)
                    }
                } else if (activity.manualType == 10) {
                    // From manualType 10 onward, every branch sends manualType to the device
                    // unchanged, whatever deviceType is.
                    if (!activity.isRunning) {
                        activity.setDetectingState(false)
                        ManagerHolder.getUserManager().setRealTimeMeasure(activity.manualType, false)
                        (activity.mBind as ActivityBelriDexBinding).tvState.text =
                            OSportApplication.getContext().resources.getString(StringRes.temp_nomal)
                        (activity.mBind as ActivityBelriDexBinding).progressView.setCenterStr("0")
                        (activity.mBind as ActivityBelriDexBinding).progressView.setPercent(0f)
                        // 保存数据
                        if (activity.lastBloodGlucose>0){
                            // Prompts only when lastBloodGlucose is above 0f, the value the start
                            // tap set. The manual_complete text and level image below are applied
                            // only in that case; otherwise temp_nomal stays.
                            val saveDialog: CommonDialog = activity.getDialog(
                                activity.getString(StringRes.reminder),
                                activity.getString(StringRes.save_manual_measure_value_tip)
                            )
                            saveDialog.setOnClickBottomListener(
                                SaveFloatWithTimeListener(activity, saveDialog)
                            )
                            saveDialog.show(activity.supportFragmentManager, "manualType")
                            (activity.mBind as ActivityBelriDexBinding).tvState.text =
                                OSportApplication.getContext().resources.getString(StringRes.manual_complete)
                            // ivLevel is nullable in the binding, so the level image is set only
                            // when that view exists in the inflated layout.
                            if ((activity.mBind as ActivityBelriDexBinding).ivLevel!=null){
                                (activity.mBind as ActivityBelriDexBinding).ivLevel!!.setImageResource(DrawableIds.level_bloodglucose_play)
                            }
                        }
                    } else {
                        // Cleared before detecting is marked and before the start command, so a
                        // stale value cannot trigger the prompt on the next stop.
                        activity.lastBloodGlucose = 0f
                        activity.setDetectingState(true)
                        ManagerHolder.getUserManager().setRealTimeMeasure(activity.manualType, true)
                        (activity.mBind as ActivityBelriDexBinding).tvState.text =
                            OSportApplication.getContext().resources.getString(StringRes.manual_measuring)
                    }
                } else if (activity.manualType == 11) {
                    // For manualType 11, stopping clears the progress centre text to an empty
                    // string instead of 0, and calls setBodyComposition(true) on the progress
                    // view.
                    if (!activity.isRunning) {
                        activity.setDetectingState(false)
                        ManagerHolder.getUserManager().setRealTimeMeasure(activity.manualType, false)
                        (activity.mBind as ActivityBelriDexBinding).tvState.text =
                            OSportApplication.getContext().resources.getString(StringRes.temp_nomal)
                        (activity.mBind as ActivityBelriDexBinding).progressView.setCenterStr("")
                        (activity.mBind as ActivityBelriDexBinding).progressView.setPercent(0f)
                        (activity.mBind as ActivityBelriDexBinding).progressView.setBodyComposition(true)
                        // 保存数据
                        if (activity.bodyCompositionValue>0){
                            // Prompts only when bodyCompositionValue is above zero. As with
                            // manualType 10, the text switches to manual_complete and the level
                            // image is set only in that case.
                            val saveDialog: CommonDialog = activity.getDialog(
                                activity.getString(StringRes.reminder),
                                activity.getString(StringRes.save_manual_measure_value_tip)
                            )
                            saveDialog.setOnClickBottomListener(
                                ResetFloatGAfterSaveListener(activity, saveDialog)
                            )
                            saveDialog.show(activity.supportFragmentManager, "manualType")
                            (activity.mBind as ActivityBelriDexBinding).tvState.text =
                                OSportApplication.getContext().resources.getString(StringRes.manual_complete)
                            if ((activity.mBind as ActivityBelriDexBinding).ivLevel != null) {
                                (activity.mBind as ActivityBelriDexBinding).ivLevel!!.setImageResource(
                                    DrawableIds.level_body_composition_play
                                )
                            }
                        }
                    } else {
                        // Reset to 0f before the start command, so the stop check reflects this
                        // run alone.
                        activity.bodyCompositionValue = 0f
                        activity.setDetectingState(true)
                        ManagerHolder.getUserManager().setRealTimeMeasure(activity.manualType, true)
                        (activity.mBind as ActivityBelriDexBinding).tvState.text =
                            OSportApplication.getContext().resources.getString(StringRes.manual_measuring)
                    }
                }
                else if (activity.manualType == 7) {
                    // Types 7, 15, 18 and 16 share one order on stop. They send the stop command
                    // first, prompt if their value is above zero, reset the views, and clear the
                    // detecting state last. Their values are lastStressValue, lastHrvValue,
                    // breathRate and emotionValue respectively.
                    if (!activity.isRunning) {
                        ManagerHolder.getUserManager().setRealTimeMeasure(activity.manualType, false)
                        if (activity.lastStressValue > 0) {
                            // 保存数据
                            val saveDialog: CommonDialog = activity.getDialog(
                                activity.getString(StringRes.reminder),
                                activity.getString(StringRes.save_manual_measure_value_tip)
                            )
                            // SaveFieldFListener receives this dialog for the stress-value save
                            // choice.
                            saveDialog.setOnClickBottomListener(SaveFieldFListener(activity, saveDialog))
                            saveDialog.show(activity.supportFragmentManager, "manualType")
                        }
                        (activity.mBind as ActivityBelriDexBinding).tvState.text =
                            OSportApplication.getContext().resources.getString(StringRes.temp_nomal)
                        (activity.mBind as ActivityBelriDexBinding).progressView.setCenterStr("0")
                        (activity.mBind as ActivityBelriDexBinding).progressView.setPercent(0f)
                        activity.setDetectingState(false)
                    } else {
                        // Start order for types 7, 15, 18 and 16: mark detecting, send the
                        // command, then zero the stored value.
                        activity.setDetectingState(true)
                        ManagerHolder.getUserManager().setRealTimeMeasure(activity.manualType, true)
                        activity.lastStressValue = 0
                        (activity.mBind as ActivityBelriDexBinding).tvState.text =
                            OSportApplication.getContext().resources.getString(StringRes.manual_measuring)
                    }
                }
                else if (activity.manualType == 15) {
                    if (!activity.isRunning) {
                        ManagerHolder.getUserManager().setRealTimeMeasure(activity.manualType, false)
                        if (activity.lastHrvValue > 0) {
                            // 保存数据
                            val saveDialog: CommonDialog = activity.getDialog(
                                activity.getString(StringRes.reminder),
                                activity.getString(StringRes.save_manual_measure_value_tip)
                            )
                            // SaveFieldOListener receives this dialog for the lastHrvValue save
                            // choice.
                            saveDialog.setOnClickBottomListener(
                                SaveFieldOListener(
                                    activity,
                                    saveDialog
                                )
                            )
                            saveDialog.show(activity.supportFragmentManager, "manualType")
                        }
                        (activity.mBind as ActivityBelriDexBinding).tvState.text =
                            OSportApplication.getContext().resources.getString(StringRes.temp_nomal)
                        (activity.mBind as ActivityBelriDexBinding).progressView.setCenterStr("0")
                        (activity.mBind as ActivityBelriDexBinding).progressView.setPercent(0f)
                        activity.setDetectingState(false)
                    } else {
                        activity.setDetectingState(true)
                        ManagerHolder.getUserManager().setRealTimeMeasure(activity.manualType, true)
                        activity.lastHrvValue = 0
                        (activity.mBind as ActivityBelriDexBinding).tvState.text =
                            OSportApplication.getContext().resources.getString(StringRes.manual_measuring)
                    }
                }
                else if (activity.manualType == 17) {
                    // manualType 17 keeps no last value here and never prompts to save; stop and
                    // start only send the command and set the views.
                    if (!activity.isRunning) {
                        ManagerHolder.getUserManager().setRealTimeMeasure(activity.manualType, false)
                        (activity.mBind as ActivityBelriDexBinding).tvState.text =
                            OSportApplication.getContext().resources.getString(StringRes.temp_nomal)
                        (activity.mBind as ActivityBelriDexBinding).progressView.setCenterStr("0")
                        (activity.mBind as ActivityBelriDexBinding).progressView.setPercent(0f)
                        activity.setDetectingState(false)
                    } else {
                        activity.setDetectingState(true)
                        ManagerHolder.getUserManager().setRealTimeMeasure(activity.manualType, true)
                        (activity.mBind as ActivityBelriDexBinding).tvState.text =
                            OSportApplication.getContext().resources.getString(StringRes.manual_measuring)
                    }
                }
                else if (activity.manualType == 18) {
                    if (!activity.isRunning) {
                        ManagerHolder.getUserManager().setRealTimeMeasure(activity.manualType, false)
                        // breathRate is an integer compared with zero; it was reset to 0 on the
                        // start tap of this run.
                        if (activity.breathRate > 0) {
                            // 保存数据
                            val saveDialog: CommonDialog = activity.getDialog(
                                activity.getString(StringRes.reminder),
                                activity.getString(StringRes.save_manual_measure_value_tip)
                            )
                            // SaveRecordDialogListener receives this dialog for the breathRate
                            // save choice.
                            saveDialog.setOnClickBottomListener(SaveRecordDialogListener(activity, saveDialog))
                            saveDialog.show(activity.supportFragmentManager, "manualType")
                        }
                        (activity.mBind as ActivityBelriDexBinding).tvState.text =
                            OSportApplication.getContext().resources.getString(StringRes.temp_nomal)
                        (activity.mBind as ActivityBelriDexBinding).progressView.setCenterStr("0")
                        (activity.mBind as ActivityBelriDexBinding).progressView.setPercent(0f)
                        activity.setDetectingState(false)
                    } else {
                        activity.setDetectingState(true)
                        ManagerHolder.getUserManager().setRealTimeMeasure(activity.manualType, true)
                        activity.breathRate = 0
                        (activity.mBind as ActivityBelriDexBinding).tvState.text =
                            OSportApplication.getContext().resources.getString(StringRes.manual_measuring)
                    }
                }
                else if (activity.manualType == 16) {
                    if (!activity.isRunning) {
                        ManagerHolder.getUserManager().setRealTimeMeasure(activity.manualType, false)
                        // emotionValue above zero opens the save prompt; zero, the value set on
                        // start, skips it.
                        if (activity.emotionValue > 0) {
                            // 保存数据
                            val saveDialog: CommonDialog = activity.getDialog(
                                activity.getString(StringRes.reminder),
                                activity.getString(StringRes.save_manual_measure_value_tip)
                            )
                            // SaveResultDialogListener receives this dialog for the emotionValue
                            // save choice.
                            saveDialog.setOnClickBottomListener(SaveResultDialogListener(activity, saveDialog))
                            saveDialog.show(activity.supportFragmentManager, "manualType")
                        }
                        (activity.mBind as ActivityBelriDexBinding).tvState.text =
                            OSportApplication.getContext().resources.getString(StringRes.temp_nomal)
                        (activity.mBind as ActivityBelriDexBinding).progressView.setCenterStr("0")
                        (activity.mBind as ActivityBelriDexBinding).progressView.setPercent(0f)
                        activity.setDetectingState(false)
                    } else {
                        activity.setDetectingState(true)
                        ManagerHolder.getUserManager().setRealTimeMeasure(activity.manualType, true)
                        activity.emotionValue = 0
                        (activity.mBind as ActivityBelriDexBinding).tvState.text =
                            OSportApplication.getContext().resources.getString(StringRes.manual_measuring)
                    }
                }
            }
        }
    }
}
