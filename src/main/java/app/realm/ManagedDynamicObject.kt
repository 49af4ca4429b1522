/*
 * Mutable dynamic Realm object that reuses DynamicObjectBase's reference field unchanged.
 */
package app.realm

import io.realm.kotlin.dynamic.DynamicMutableRealmObject

internal class ManagedDynamicObject : DynamicObjectBase(), DynamicMutableRealmObject
