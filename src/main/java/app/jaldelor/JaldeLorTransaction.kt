/*
 * Write-transaction body chosen by the action code; p1 must be the MutableRealm of the running
 * write, or the cast fails. Action 0 marks the latest copy of the entity as in use for today and
 * caches today's first in-use model in JaldeLorManager. Codes 1 and 3 return copyOrUpdate's
 * result; every other code calls it and returns Unit.
 */
package app.jaldelor

import com.dradanor.db.model.JaldeLorTextModel
import com.dradanor.orunningplus.utils.DateUtils
import io.realm.kotlin.MutableRealm
import app.support4.SharedUtils
import java.util.Date

class JaldeLorTransaction(val entity: JaldeLorTextModel, val action: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when(action) {
            0 -> {
                var mutableRealm: MutableRealm = p1 as MutableRealm
                // If findLatest returns null nothing is marked, but the query below still runs.
                var textModel = mutableRealm.findLatest(entity)
                textModel?.run {
                    isUse = true
                    sameDayTime = DateUtils.formatDay(Date())
                }
                // The query runs inside the same write, so it sees the change above; cachedModel
                // becomes null when nothing matches.
                JaldeLorManager.cachedModel = mutableRealm.query(
                    JaldeLorTextModel::class,
                    "isUse == \$0 AND sameDayTime == \$1",
                    true,
                    DateUtils.formatDay(Date())
                ).find().firstOrNull()
            }
            1 -> {
                var mutableRealm: MutableRealm = p1 as MutableRealm
                return SharedUtils.copyOrUpdate(mutableRealm, entity)
            }
            2 -> {
                var mutableRealm: MutableRealm = p1 as MutableRealm
                SharedUtils.copyOrUpdate(mutableRealm, entity)
            }
            3 -> {
                var mutableRealm: MutableRealm = p1 as MutableRealm
                return SharedUtils.copyOrUpdate(mutableRealm, entity)
            }
            else -> {
                var mutableRealm: MutableRealm = p1 as MutableRealm
                SharedUtils.copyOrUpdate(mutableRealm, entity)
            }
        }
        return Unit
    }
}
