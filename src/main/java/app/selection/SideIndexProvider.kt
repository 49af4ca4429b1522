package app.selection

import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.view.wheelView.listener.OnItemSelectedListener

/**
 * A wheel came to rest on a row; [kind] says which wheel: 17 is the welcome screen's unit wheel,
 * whose row is stored as the unit (CURR_UNIT: 0 metric, 1 imperial).
 */
class SideIndexProvider(private val kind: Int) : OnItemSelectedListener {
    override fun onItemSelected(index: Int) {
        if (kind == 17) SharedPrefsUtils.putValue(index, "CURR_UNIT")
    }
}
