package handlers

import com.dradanor.orunningplus.utils.GeoLogUtils

/**
 * What runs when a save failed. Kind 20: the main screen's today weather could not be stored; it
 * is logged and the stored weather stays as it was.
 */
class IndexedAction(val kind: Int) : () -> Unit {
    override fun invoke() {
        GeoLogUtils.logError("IndexedAction $kind: the weather was not saved")
    }
}
