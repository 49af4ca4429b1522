package listener

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.dradanor.orunningplus.function.advanced.universalSettings.UniversalSettingsActivity
import reminder.PresenterDelayedTask
import timesetting.TimeRangeItem

/**
 * A row switch of the watch's general settings screen: the row takes the new state, the presenter
 * saves it for the row's type (and sends it to the watch), and the row is redrawn. Until the
 * delayed task runs, state events from the watch leave the rows alone.
 */
class SwitchChangeListener(val activity: UniversalSettingsActivity, val kind: Int) :
    (Boolean, TimeRangeItem, RecyclerView.ViewHolder) -> Unit {
    override fun invoke(isChecked: Boolean, item: TimeRangeItem, holder: RecyclerView.ViewHolder) {
        val presenter = activity.presenter
        presenter.changed = true
        item.isOpen = isChecked
        presenter.repeatMode = item.type
        presenter.selectedItem = item
        presenter.saveRemind(item.type)
        activity.refreshItem(holder.adapterPosition)
        Handler(Looper.getMainLooper()).postDelayed(PresenterDelayedTask(presenter, kind), 1000)
    }
}
