/*
 * Handles the buttons on the abbreviation screen by mode. Mode 0 goes back to the world clock list
 * without saving. Mode 1 saves through the save action's default branch, which uses the typed text
 * and falls back to the preset. Any other mode saves the preset through the save action's branch
 * 1. Both saving modes write synchronously, then post a refresh event, then navigate back.
 */
package app.listener

import android.view.View
import app.callbacks.EventDispatcher
import app.database.RealmDatabase
import event.EventMessage
import com.dradanor.orunningplus.function.worldClock.WorldClockAbbreviationActivity
import com.dradanor.orunningplus.function.worldClock.WorldClockActivity

class AbbreviationClickListener(val activity: WorldClockAbbreviationActivity, val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                activity.startTo(WorldClockActivity::class.java)
                activity.finish()
            }
            1 -> {
                RealmDatabase.db.writeBlocking(AbbreviationSaveAction(activity, 2))
                // Posted only after writeBlocking returns, so the event goes out once the write
                // has committed.
                EventDispatcher.getDefault().post(EventMessage().apply { message = "WORLD_CLOCK_CUSTOM_ABBREVIATION_REFRESH" })
                activity.startTo(WorldClockActivity::class.java)
                activity.finish()
            }
            else -> {
                RealmDatabase.db.writeBlocking(AbbreviationSaveAction(activity, 1))
                EventDispatcher.getDefault().post(EventMessage().apply { message = "WORLD_CLOCK_CUSTOM_ABBREVIATION_REFRESH" })
                activity.startTo(WorldClockActivity::class.java)
                activity.finish()
            }
        }
    }

}
