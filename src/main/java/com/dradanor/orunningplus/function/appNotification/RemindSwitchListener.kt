package com.dradanor.orunningplus.function.appNotification

import android.widget.CompoundButton
import androidx.work.WorkManager
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import kotlin.jvm.internal.Ref

/**
 * The reminder switch of the app notification screen: the choice goes into [isRemind] and is kept
 * under APP_NOTIFICATION_REMIND (read when the app goes to the background to plan a reminder);
 * turning it off also drops the reminders already planned.
 */
class RemindSwitchListener(
    private val isRemind: Ref.BooleanRef,
    private val activity: AppNotificationActivity,
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        isRemind.element = isChecked
        SharedPrefsUtils.putValue(isChecked, "APP_NOTIFICATION_REMIND")
        if (!isChecked) {
            WorkManager.getInstance(activity).cancelAllWorkByTag(activity.workTag)
        }
    }
}
