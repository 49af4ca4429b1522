/*
 * Serves as a Realm write block that moves reminder settings between the first matching
 * AppNotificationModel record and AppNotificationActivity, with mode choosing the direction. Mode
 * 0 loads the stored hour, minute and switch state into the activity's fields, then posts the UI
 * refresh to the main thread; any other mode writes the activity's current hour and minute back
 * onto that record.
 */
package com.dradanor.orunningplus.function.appNotification

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.dradanor.db.model.AppNotificationModel
import com.dradanor.orunningplus.utils.AppLogger
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.ext.query
import java.text.DecimalFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AppNotificationModelSync(val activity: AppNotificationActivity, val mode: Int) :
    (MutableRealm) -> Any? {
    override fun invoke(realm: MutableRealm): Any? {
        return when (mode) {
            0 -> {
                val model = realm.query<AppNotificationModel>(
                    "mac != $0","".toString()
                ).first().find()
                activity.apply {
                    // If no record is found, the activity falls back to 17:00 with the reminder
                    // off.
                    startHour = model?.notificationHour ?: 17
                    reminderMode = model?.notificationMinute ?: 0
                    enabled = model?.userControl ?: false
                    AppLogger.logDebug("modelmodel=$model")
                }

                // Pads each number to two digits, so hour 9 and minute 5 show as 09:05.
                val formatted = DecimalFormat("00")
                // 在（协程）主线程中更新UI
                activity.lifecycleScope.launch(Dispatchers.Main) {
                    if (activity.enabled) {
                        activity.getMBind().c.visibility= View.VISIBLE

                        activity.reminderTime = formatted.format(activity.startHour) +":"+ formatted.format(activity.reminderMode)

                    } else {
                        activity.getMBind().c.visibility= View.GONE
                        activity.reminderTime = formatted.format(activity.startHour) +":"+ formatted.format(activity.reminderMode)
                    }
                    activity.getMBind().f.setText(activity.reminderTime)
                }
            }

            else -> {
                val model = realm.query<AppNotificationModel>(
                    "mac != $0","".toString()
                ).first().find()
                if (model != null) {
                  model.also {
                      // findLatest resolves the queried object to its current version in this
                      // transaction so the assignments can be applied; if it no longer resolves,
                      // nothing is written.
                      realm.findLatest(it)?.let { latest ->
                          latest.notificationHour = activity.startHour
                          latest.notificationMinute = activity.reminderMode
                      }
                  }
                }
                // Every mode other than 0 returns Unit.
                Unit
            }
        }

    }
}
