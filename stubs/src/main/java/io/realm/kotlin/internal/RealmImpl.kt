// Stand-in for Realm Kotlin's Realm and MutableRealm implementations over stubs.realm.ObjectStore.
package io.realm.kotlin.internal

import io.realm.kotlin.Deleteable
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.Realm
import io.realm.kotlin.RealmConfiguration
import io.realm.kotlin.StoreSource
import io.realm.kotlin.TransactionSource
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.query.RealmQuery
import io.realm.kotlin.query.RealmResults
import io.realm.kotlin.query.RealmSingleQuery
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.TypedRealmObject
import io.realm.kotlin.unmanagedCopy
import stubs.realm.ObjectStore
import stubs.realm.Transaction
import kotlin.reflect.KClass

internal class RealmImpl(override val configuration: RealmConfiguration, private val store: ObjectStore) : Realm {
    @Volatile
    private var closed = false

    init {
        store.openCount.incrementAndGet()
    }

    override fun <T : TypedRealmObject> query(clazz: KClass<T>, query: String, vararg args: Any?): RealmQuery<T> {
        check(!closed) { "Realm has been closed and is no longer accessible: ${configuration.path}" }
        return RealmQuery(StoreSource(store), clazz.java, query, args)
    }

    /**
     * This stub ignores depth and copies every object whole, even an unmanaged one, unlike Realm
     * Kotlin, which honours depth and throws for unmanaged objects.
     */
    override fun <T : TypedRealmObject> copyFromRealm(obj: T, depth: UInt): T = unmanagedCopy(obj)

    override fun <T : TypedRealmObject> copyFromRealm(collection: Iterable<T>, depth: UInt): List<T> =
        collection.map { unmanagedCopy(it) }

    override fun <R> writeBlocking(block: MutableRealm.() -> R): R {
        check(!closed) { "Realm has been closed and is no longer accessible: ${configuration.path}" }
        val tx = store.begin()
        val mutable = MutableRealmImpl(configuration, tx)
        try {
            val result = block(mutable)
            if (tx.isOpen) tx.commit()
            return result
        } finally {
            tx.cancel()
        }
    }

    /**
     * This stub runs the block on the caller's thread, unlike Realm Kotlin, which runs writes on
     * its write dispatcher.
     */
    override suspend fun <R> write(block: MutableRealm.() -> R): R = writeBlocking(block)

    override fun close() {
        if (!closed) store.openCount.decrementAndGet()
        closed = true
    }

    override fun isClosed(): Boolean = closed
}

internal class MutableRealmImpl(override val configuration: RealmConfiguration, private val tx: Transaction) : MutableRealm {

    override fun <T : TypedRealmObject> query(clazz: KClass<T>, query: String, vararg args: Any?): RealmQuery<T> =
        RealmQuery(TransactionSource(tx), clazz.java, query, args)

    override fun <T : TypedRealmObject> copyFromRealm(obj: T, depth: UInt): T = unmanagedCopy(obj)

    override fun <T : TypedRealmObject> copyFromRealm(collection: Iterable<T>, depth: UInt): List<T> =
        collection.map { unmanagedCopy(it) }

    override fun <T : TypedRealmObject> copyToRealm(instance: T, updatePolicy: UpdatePolicy): T {
        @Suppress("UNCHECKED_CAST")
        return tx.copyIn(instance, updatePolicy == UpdatePolicy.ALL) as T
    }

    override fun <T : BaseRealmObject> findLatest(obj: T): T? {
        @Suppress("UNCHECKED_CAST")
        return tx.latest(obj) as T?
    }

    override fun delete(deleteable: Deleteable) {
        when (deleteable) {
            is BaseRealmObject -> tx.delete(deleteable)
            is RealmQuery<*> -> deleteable.find().toList().forEach { tx.delete(it) }
            is RealmSingleQuery<*> -> deleteable.find()?.let { tx.delete(it) }
            is RealmResults<*> -> deleteable.toList().forEach { tx.delete(it!!) }
            is RealmList<*> -> {
                deleteable.toList().forEach { if (it is BaseRealmObject) tx.delete(it) }
                deleteable.clear()
            }
            else -> throw IllegalArgumentException("Cannot delete $deleteable")
        }
    }

    override fun <T : TypedRealmObject> delete(schemaClass: KClass<T>) = tx.deleteAll(schemaClass.java)

    override fun deleteAll() = tx.deleteEverything()

    override fun cancelWrite() = tx.cancel()
}
