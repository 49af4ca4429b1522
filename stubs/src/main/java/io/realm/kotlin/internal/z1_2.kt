// Stand-in for realm-kotlin internals (a managed set) that app.parcel.write.ParcelWriter (updateObject, clearSet, updateCollection, removeAllFrom, updateAny) uses; no served package has them under this name.
package io.realm.kotlin.internal

import io.realm.kotlin.internal.interop.NativePointer

/** The realm a managed collection lives in: v() checks that it can still be used. */
class ManagedRealmRef {
    @JvmField var closed: Boolean = false

    fun v() {
        check(!closed) { "Realm has been closed" }
    }
}

/** A managed set held in memory: I adds one element, E adds many, f/e read and set its change count. */
class z1_2 : AbstractMutableSet<Any?>() {
    private val elements = LinkedHashSet<Any?>()
    private var changes = 0
    private val realm = ManagedRealmRef()

    override val size: Int get() = elements.size

    override fun iterator(): MutableIterator<Any?> = elements.iterator()

    override fun add(element: Any?): Boolean = elements.add(element)

    fun I(element: Any?, updatePolicy: io.realm.kotlin.UpdatePolicy, cache: MutableMap<Any?, Any?>): Boolean = elements.add(element)

    fun E(items: Collection<Any?>, updatePolicy: io.realm.kotlin.UpdatePolicy, cache: MutableMap<Any?, Any?>): Boolean = elements.addAll(items)

    fun f(): Int = changes

    fun e(count: Int) {
        changes = count
    }

    fun c(): ManagedRealmRef = realm

    /** The native set; there are no native sets in this build. */
    fun a(): NativePointer = throw UnsupportedOperationException("realm-kotlin internals are not part of this build")
}
