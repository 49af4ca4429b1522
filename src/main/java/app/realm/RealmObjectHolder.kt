package app.realm

import io.realm.kotlin.dynamic.DynamicMutableRealmObject
import io.realm.kotlin.internal.p1_2
import io.realm.kotlin.internal.ObjectReference

// Dynamic mutable object that only carries its object reference.
internal class RealmObjectHolder : DynamicMutableRealmObject, p1_2 {
    /**
     * Starts null and stays so until a caller assigns it.
     */
    override var io_realm_kotlin_objectReference: ObjectReference? = null
}
