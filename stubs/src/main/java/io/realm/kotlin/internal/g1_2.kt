// Stand-in for Realm Kotlin's internal per-class companion (schema entry) that io.realm.kotlin.internal.SharedCallbacks (d, e) and app.crypto.KeyUtil read; Realm Kotlin's natives are not usable here.
package io.realm.kotlin.internal

interface g1_2 {
    /** The class name in the schema. */
    fun c(): String

    /** A new unmanaged instance of the class. */
    fun f(): Any
}
