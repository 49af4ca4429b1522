/*
 * Open base for dynamic Realm objects, holding an object reference that starts null and cannot be
 * overridden.
 */
package app.realm

import io.realm.kotlin.dynamic.DynamicRealmObject
import io.realm.kotlin.internal.p1_2
import io.realm.kotlin.internal.ObjectReference

internal open class DynamicObjectBase : DynamicRealmObject, p1_2 {
    final override var io_realm_kotlin_objectReference: ObjectReference? = null
}
