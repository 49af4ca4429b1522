// Stand-in for Realm Kotlin's dynamic object types (io.realm.kotlin.dynamic), which io.realm.kotlin.internal.SharedCallbacks and app.realm name; Realm Kotlin's natives are not usable here.
package io.realm.kotlin.dynamic

import io.realm.kotlin.types.BaseRealmObject

interface DynamicRealmObject : BaseRealmObject

interface DynamicMutableRealmObject : DynamicRealmObject
