package notify

import com.dradanor.db.model.NotificationModel
import io.realm.kotlin.MutableRealm

/** Stores whether the app of [model] may send notifications to the watch; returns the stored row. */
class NotificationWriteAction(val kind: Int, val model: NotificationModel, val open: Boolean) : (MutableRealm) -> Any? {
    override fun invoke(realm: MutableRealm): Any? {
        val stored = realm.findLatest(model) ?: return null
        stored.isOpen = open
        return stored
    }
}
