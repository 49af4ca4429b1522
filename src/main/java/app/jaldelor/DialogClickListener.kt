/*
 * Runs one of three dialog flows, chosen by the action code fixed at construction. DESTROY asks
 * the JaldeLorActivity for a dialog and hands its buttons to JaldeLorDialogListener together with
 * the shared BooleanRef. SHARE runs only when the adapter has a reminderSwitchListener. It writes
 * the reminder model through RemindInsertTask, pushes a reminder text update through the BLE
 * manager and removes the item from the fragment's list. The permission flow is built by the
 * second constructor and uses the BooleanRef as a click lock: the flag is set before a dialog is
 * shown from the TodayFragment and passed to a ResetFlagRunnable posted 1000 ms later.
 */
package app.jaldelor

import android.os.Handler
import android.os.Looper
import android.view.View
import com.dradanor.db.model.RemindTextModel
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.function.details.ResetFlagRunnable
import com.dradanor.orunningplus.function.main.textRemind.TextRemindAdapter
import com.dradanor.orunningplus.function.main.textRemind.TextRemindFragment
import com.dradanor.orunningplus.function.main.today.TodayFragment
import com.dradanor.orunningplus.function.jaldeLor.JaldeLorActivity
import com.dradanor.orunningplus.manager.BleManagerProvider
import com.dradanor.orunningplus.view.CommonDialog
import app.database.RealmDatabase
import app.today.ui.TodayPermissionDialogListener
import kotlin.jvm.internal.Ref
import remind.RemindInsertTask
import res.StringRes

/**
 * activity and model are untyped and cast per action, so the constructor arguments must match the
 * action. DESTROY needs a JaldeLorActivity and a Ref.BooleanRef. SHARE needs a TextRemindAdapter
 * and a RemindTextModel. Mismatched types throw ClassCastException on click.
 */
class DialogClickListener : View.OnClickListener {

    /**
     * For the permission flow, activity is a TodayFragment and model is the lock flag.
     */
    val activity: Any?
    val model: Any?

    val action: Int

    /**
     * The text reminder screen whose list the SHARE action edits (a TextRemindFragment). Whoever
     * builds a SHARE listener sets it; no caller in this tree builds one.
     */
    var target: Any? = null

    /**
     * Any code other than 0 or 1 takes the permission branch, not only 2.
     */
    companion object {
        const val ACTION_DIALOG_DESTROY = 0
        const val ACTION_DIALOG_SHARE = 1
        const val ACTION_PERMISSION_DIALOG = 2

    }

    constructor(action: Int, activity: Any?, model: Any?) {
        this.action = action
        this.activity = activity
        this.model = model
    }

    /**
     * Fixes the action to the permission branch, so both casts in that branch match.
     */
    constructor(isClickForbidden: Ref.BooleanRef, activity: TodayFragment) {
        action = ACTION_PERMISSION_DIALOG
        model = isClickForbidden
        this.activity = activity
    }

    override fun onClick(v: View?) {
        when(action) {
            ACTION_DIALOG_DESTROY -> {
                val dialog: CommonDialog = (activity as JaldeLorActivity).getDialog(
                    AppContextHolder.getContext().resources.getString(StringRes.reminder),
                    AppContextHolder.getContext().resources.getString(
                        StringRes.leave_app_share_tip
                    ))

                val shareDialog = dialog.setNegtiveText(AppContextHolder.getContext().resources.getString(StringRes.picture_cancel))
                    .setPositiveText(AppContextHolder.getContext().resources.getString(StringRes.ok))
                // The same BooleanRef goes to JaldeLorDialogListener, so its OK button and any
                // other holder of this ref share one lock.
                shareDialog.setOnClickBottomListener(
                    JaldeLorDialogListener(
                        shareDialog, model as Ref.BooleanRef,
                        activity
                    )
                )

                shareDialog.show(
                    activity.supportFragmentManager,
                    "JaldeLorActivity"
                )
            }
            ACTION_DIALOG_SHARE -> {
                run {
                    (activity as TextRemindAdapter).reminderSwitchListener?.run {
                        val item = model as RemindTextModel
                        // writeBlocking finishes the write before returning, so the database
                        // changes before the device push and the list edit.
                        RealmDatabase.db.writeBlocking(RemindInsertTask(item, 1))

                        BleManagerProvider.getInstance().pushRemindTextUpdate()

                        // target must be set before the click; a null target fails this cast.
                        val fragment = target as TextRemindFragment
                        fragment.reminders.remove(item)
                        // Once the list is empty the recycler is hidden and the no-data view is
                        // shown; nothing here shows them again.
                        if (fragment.reminders.size <= 0) {
                            fragment.mBind.rvTextRemind.visibility = View.GONE
                            fragment.mBind.includeNoData.llNoData.visibility = View.VISIBLE
                        }
                        fragment.remindAdapter.notifyDataSetChanged()
                    }
                }
            }
            else -> {
                val ref = model as Ref.BooleanRef
                // While the flag is true a click does nothing, so a second tap before the reset
                // opens no second dialog.
                if (ref.element == false) {
                    ref.element = true
                    val dialog: CommonDialog = (activity as TodayFragment).getDialog(
                        AppContextHolder.getContext().resources.getString(StringRes.reminder),
                        AppContextHolder.getContext().resources.getString(
                            StringRes.leave_app_share_tip
                        ))

                    val shareDialog = dialog.setNegtiveText(AppContextHolder.getContext().resources.getString(StringRes.picture_cancel))
                        .setPositiveText(AppContextHolder.getContext().resources.getString(StringRes.ok))
                    shareDialog.setOnClickBottomListener(
                        TodayPermissionDialogListener(
                            shareDialog,
                            activity
                        )
                    )

                    // activity is a Fragment here, so the dialog uses its parent's fragment
                    // manager.
                    shareDialog.show(
                        activity.parentFragmentManager,
                        "interceptorDialog"
                    )
                    val resetFlagRunnable = ResetFlagRunnable(
                        ref,
                        7
                    )
                    Handler(Looper.getMainLooper()).postDelayed(resetFlagRunnable, 1000)
                }

            }
        }
    }

}
