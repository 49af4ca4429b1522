/*
 * Deletes the entity from the MutableRealm passed in, whatever the action code, and returns Unit.
 */
package app.jaldelor

import io.realm.kotlin.MutableRealm
import io.realm.kotlin.internal.u1_2

class RealmWriteAction(val entity: u1_2, val action: Int) : Function1<Any, Any?> {

    override fun invoke(p1: Any): Any? {
        when(action) {
            else -> {
                (p1 as MutableRealm).delete(entity)
            }
        }
        return Unit
    }

}
