/*
 * Copies the last (kind 0) or first element of a list into a shared ObjectRef; the Realm scope is
 * not used, and an empty list leaves the ref's current element as it was.
 */
package app.today

import io.realm.kotlin.MutableRealm
import kotlin.jvm.internal.Ref

/**
 * Stores the last (kind 0) or first (else) element of [list] in [ref].
 */
class FirstOrLastWriter(
    private val list: List<*>,
    private val ref: Ref.ObjectRef<Any?>,
    private val kind: Int
) : Function1<MutableRealm, Unit> {

    override fun invoke(scope: MutableRealm) {
        when(kind) {
            0 -> {
                if (list.isNotEmpty()) {
                    ref.element = list.last()
                }
            }
            else -> {
                if (list.isNotEmpty()) {
                    ref.element = list.first()
                }
            }
        }
    }
}
