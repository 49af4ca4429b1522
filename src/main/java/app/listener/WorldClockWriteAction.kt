/*
 * Realm write blocks for world clocks, chosen by mode. Mode 0 sends a delete by id to the CRP
 * watch without touching the database. Mode 1 deletes stored rows whose id matches the model. Mode
 * 2 or any other mode inserts a new copy of the model that is selected, not default and open.
 * Those inserting modes need a non-null model and return the managed copy.
 */
package app.listener

import com.dradanor.db.model.WorldClockModel
import com.dradanor.orunningplus.manager.CrpDeviceManager
import io.realm.kotlin.MutableRealm

class WorldClockWriteAction(val model: WorldClockModel?, val mode: Int) : (MutableRealm) -> Any? {
    override fun invoke(it: MutableRealm): Any? {
        when (mode) {
            0 -> {
                // Returns null when model is null, otherwise Unit.
                return model?.run {
                    CrpDeviceManager.getInstance().bleConnection?.deleteWorldClock(id.toByte())
                    Unit
                }
            }
            1 -> {
                it.delete(it.query(WorldClockModel::class, "id == $0", model?.id).find())
                return Unit
            }
            2 -> {
                val clockBean = WorldClockModel()
                clockBean.apply {
                    // A fresh object is built so these flags are set regardless of the model's own
                    // values.
                    id = model!!.id; isSelected = true; isDefault = false; name = model.name
                    city = model.city; offset = model.offset; abbreviation = model.abbreviation; isOpen = true
                }
                return it.copyToRealm(clockBean)
            }
            else -> {
                val clockBean = WorldClockModel()
                clockBean.apply {
                    id = model!!.id; isSelected = true; isDefault = false; name = model.name
                    city = model.city; offset = model.offset; abbreviation = model.abbreviation; isOpen = true
                }
                return it.copyToRealm(clockBean)
            }
        }
    }

}
