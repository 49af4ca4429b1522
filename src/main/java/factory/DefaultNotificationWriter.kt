package factory

import app.misc.NotificationPkg
import com.dradanor.db.model.NotificationModel
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.ext.query
import kotlin.jvm.internal.Ref

/**
 * Write block that stores the default notification switch for each app in
 * NotificationPkg.socialAppList. A package that already has a row keeps it, so running it again
 * adds only the missing packages. Every new row gets isSystemApp's value as its switch.
 */
class DefaultNotificationWriter(private val isSystemApp: Ref.BooleanRef, val kind: Int) : (MutableRealm) -> Unit {

    override fun invoke(realm: MutableRealm) {
        for (pkg in NotificationPkg.socialAppList) {
            if (realm.query<NotificationModel>("pkg == $0", pkg).first().find() != null) continue
            realm.copyToRealm(NotificationModel().apply {
                this.pkg = pkg
                isOpen = isSystemApp.element
            })
        }
    }
}
