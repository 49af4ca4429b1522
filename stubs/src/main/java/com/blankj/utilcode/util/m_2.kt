// Stand-in for Realm Java's Rx observable-factory internals (the dispose action of an object flowable) that SdkHelper (kinds 4 and 5) calls; no served package has it under this name.
package com.blankj.utilcode.util

import io.realm.DynamicRealm
import io.realm.Realm
import io.realm.RealmObject

/**
 * Run when the flowable is disposed: while [realm] is open, [listener] is removed and the realm
 * closed. [kind] 12 is the typed realm, 14 the dynamic one.
 */
class m_2(
    private val kind: Int,
    private val owner: Any?,
    private val realm: Any?,
    private val listener: Any,
    private val flag: Boolean
) : Runnable {
    override fun run() {
        when (val r = realm) {
            is Realm -> if (!r.isClosed()) {
                RealmObject.removeChangeListener(listener)
                r.close()
            }
            is DynamicRealm -> if (!r.isClosed()) {
                RealmObject.removeChangeListener(listener)
                r.close()
            }
        }
    }
}
