package app.mirario

import com.dradanor.orunningplus.function.main.miraRio.ManagerSpecificMoveActivity

/**
 * Redraws the card list after a drag moved a card across the hidden title: mode 0 after it went
 * into the hidden cards, 1 after it came back, so its add or delete icon follows.
 */
class ItemMoveRunnable(private val activity: ManagerSpecificMoveActivity, private val mode: Int) : Runnable {
    override fun run() {
        activity.adapter?.notifyDataSetChanged()
    }
}
