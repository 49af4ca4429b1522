package worldclock

import com.dradanor.db.model.WorldClockModel
import com.dradanor.orunningplus.manager.ManagerHolder
import io.realm.kotlin.MutableRealm

/**
 * Writes for a world clock the user removed ([model]), picked by [kind]: 0 takes the clock off a
 * CRP watch by its id; 1 deletes the stored clock.
 */
class WorldClockDbTask(private val model: WorldClockModel, private val kind: Int) : (MutableRealm) -> Unit {

    override fun invoke(realm: MutableRealm) {
        when (kind) {
            0 -> ManagerHolder.getConnectionManager().bleConnection?.deleteWorldClock(model.id.toByte())
            1 -> (realm.findLatest(model) ?: realm.query(WorldClockModel::class, "id == \$0", model.id).first().find())
                ?.let { realm.delete(it) }
            else -> throw IllegalArgumentException("WorldClockDbTask: no write for kind $kind")
        }
    }
}
