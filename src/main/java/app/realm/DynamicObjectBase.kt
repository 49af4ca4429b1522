package app.realm

import ew.a_2
import io.realm.kotlin.internal.p1_2
import io.realm.kotlin.internal.q1

internal open class DynamicObjectBase : a_2, p1_2 {
    /**
     * Starts null; final, so subclasses cannot override this property.
     */
    final override var io_realm_kotlin_objectReference: q1? = null
}
