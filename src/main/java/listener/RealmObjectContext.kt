package listener

import android.view.View
import android.widget.ImageView
import app.database.RealmDatabase
import com.dradanor.db.model.RemindModel
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.function.main.limitRemind.RemindAdapter
import com.dradanor.orunningplus.manager.BleDeviceManager
import com.dradanor.orunningplus.manager.RemindRealmAction
import kotlin.jvm.internal.Ref

/**
 * The on/off switch of a row of the limit reminder list (kind 0): a tap flips the row's state,
 * shows the matching icon, stores the reminder with its new state and sends the list's reminders
 * to the connected watch. Without a watch only the stored copy changes.
 */
class RealmObjectContext(
    val isOn: Ref.BooleanRef,
    val adapter: RemindAdapter,
    val imgSwitch: ImageView,
    val remindModel: RemindModel,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        isOn.element = !isOn.element
        remindModel.isOpen = isOn.element
        imgSwitch.setImageResource(
            if (isOn.element) DrawableIds.reminder_switch_selected else DrawableIds.reminder_switch_default
        )
        RealmDatabase.db.writeBlocking(RemindRealmAction(remindModel, 2))
        BleDeviceManager.instance.currManager?.saveReminds(adapter.data)
    }
}
