package remind

import com.dradanor.db.model.RemindTextModel
import io.realm.kotlin.MutableRealm

/** Stores a text reminder (kind 0) or deletes it (kind 1). */
class RemindInsertTask(val item: RemindTextModel, val kind: Int) : (MutableRealm) -> Any? {
    override fun invoke(realm: MutableRealm): Any? = when (kind) {
        1 -> realm.findLatest(item)?.let { realm.delete(it) }
        else -> realm.copyToRealm(item)
    }
}
