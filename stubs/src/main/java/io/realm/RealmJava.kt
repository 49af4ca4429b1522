// Stand-in for the Realm Java API (io.realm), which can't run here (its natives are Android-only): Realm,
// RealmConfiguration, RealmModel/RealmObject, RealmList, RealmQuery, RealmResults and Sort over the in-memory
// stubs.realm.ObjectStore. Reads outside a transaction return detached copies that remember their row, so
// copyToRealmOrUpdate of a changed copy updates that row; inside begin/commitTransaction reads are the live rows,
// and instances on one thread share that transaction.
package io.realm

import android.content.Context
import stubs.realm.ObjectStore
import stubs.realm.Predicate
import stubs.realm.Transaction as StoreTransaction
import java.io.Closeable
import java.util.IdentityHashMap

interface RealmModel

abstract class RealmObject : RealmModel {
    open fun isManaged(): Boolean = ObjectStore.rowIdOf(this) != null

    /**
     * Always true here, even after the row is deleted, unlike Realm, where a managed object
     * becomes invalid once it is deleted or its realm is closed.
     */
    open fun isValid(): Boolean = true

    /** Deletes this object's row; needs an open transaction on the default realm, like Realm's. */
    fun deleteFromRealm() {
        // Only the default configuration's transaction is looked up, so an object stored under
        // another configuration can't be deleted this way, while Realm uses the transaction of the
        // object's own realm.
        val tx = Realm.currentTransaction() ?: throw IllegalStateException("Changing Realm data can only be done from inside a transaction.")
        tx.delete(this)
    }

    companion object {
        @JvmStatic
        fun isValid(obj: RealmModel?): Boolean = obj != null

        @JvmStatic
        fun isManaged(obj: RealmModel?): Boolean = obj != null && ObjectStore.rowIdOf(obj) != null

        /** The change listeners registered per object. The in-memory store sends no change notifications, so they are only kept. */
        private val changeListeners = IdentityHashMap<Any, MutableList<Any>>()

        @JvmStatic
        fun addChangeListener(obj: Any, listener: Any) {
            synchronized(changeListeners) { changeListeners.getOrPut(obj) { ArrayList() }.add(listener) }
        }

        /** Removes [listener] from every object it was registered on. */
        @JvmStatic
        fun removeChangeListener(listener: Any) {
            synchronized(changeListeners) {
                val it = changeListeners.values.iterator()
                while (it.hasNext()) {
                    val list = it.next()
                    list.remove(listener)
                    if (list.isEmpty()) it.remove()
                }
            }
        }

        /** Reads outside a transaction are already detached copies, so the object is its own frozen copy. */
        @JvmStatic
        fun <E> freeze(obj: E): E = obj
    }
}

enum class Sort { ASCENDING, DESCENDING }

/** A list property of a bean. */
open class RealmList<E>() : java.util.ArrayList<E>() {
    constructor(vararg items: E) : this() {
        addAll(items)
    }

    /**
     * Always false here, even for a list read from the store, unlike Realm, where the list
     * property of a managed object is itself managed.
     */
    open fun isManaged(): Boolean = false

    open fun isValid(): Boolean = true
}

fun interface RealmMigration {
    fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long)
}

class RealmConfiguration private constructor(
    val realmFileName: String,
    val path: String,
    val schemaVersion: Long,
    val encryptionKey: ByteArray?,
    val migration: RealmMigration?,
    val deleteRealmIfMigrationNeeded: Boolean,
) {
    class Builder {
        private var name = Realm.DEFAULT_REALM_NAME
        private var schemaVersion = 0L
        private var key: ByteArray? = null
        private var migration: RealmMigration? = null
        private var deleteIfNeeded = false

        fun name(filename: String): Builder = apply {
            require(filename.isNotEmpty()) { "A non-empty filename must be provided" }
            name = filename
        }

        fun encryptionKey(key: ByteArray): Builder = apply {
            require(key.size == 64) { "The provided key must be 64 bytes. Yours was: ${key.size}" }
            this.key = key.copyOf()
        }

        fun schemaVersion(schemaVersion: Long): Builder = apply {
            require(schemaVersion >= 0) { "Realm schema version numbers must be 0 (zero) or higher. Yours was: $schemaVersion" }
            this.schemaVersion = schemaVersion
        }

        fun migration(migration: RealmMigration): Builder = apply { this.migration = migration }

        /**
         * The flag is kept but getInstance never reads it, so an older store is migrated or just
         * re-versioned, whereas Realm deletes the file instead when a migration is needed and this
         * flag is set.
         */
        fun deleteRealmIfMigrationNeeded(): Builder = apply { deleteIfNeeded = true }

        /**
         * The flag is ignored, so writes never fail on the main thread here; Realm throws on
         * writes from the UI thread unless they were allowed.
         */
        fun allowWritesOnUiThread(allow: Boolean): Builder = this

        fun allowQueryOnUiThread(allow: Boolean): Builder = this

        fun build(): RealmConfiguration =
            RealmConfiguration(name, "realm-java/$name", schemaVersion, key, migration, deleteIfNeeded)
    }
}

class Realm private constructor(val configuration: RealmConfiguration, private val store: ObjectStore) : Closeable {
    private var closed = false

    /** Whether this instance began the thread's open transaction on its realm. */
    private var began = false

    init {
        store.openCount.incrementAndGet()
    }

    /** Instances on one thread share its transaction on a realm, as Realm's do. */
    private val activeTx: StoreTransaction?
        get() = current.get()[store]?.takeIf { it.isOpen }

    fun beginTransaction() {
        check(activeTx == null) { "The Realm is already in a write transaction." }
        current.get()[store] = store.begin()
        began = true
    }

    fun commitTransaction() {
        val t = activeTx ?: throw IllegalStateException("Not in a transaction.")
        current.get().remove(store)
        began = false
        t.commit()
    }

    fun cancelTransaction() {
        val t = activeTx ?: return
        current.get().remove(store)
        began = false
        t.cancel()
    }

    fun isInTransaction(): Boolean = activeTx != null

    fun executeTransaction(transaction: Transaction) {
        beginTransaction()
        try {
            transaction.execute(this)
            commitTransaction()
        } catch (e: Throwable) {
            cancelTransaction()
            throw e
        }
    }

    private fun requireTx(): stubs.realm.Transaction =
        activeTx ?: throw IllegalStateException("Changing Realm data can only be done from inside a transaction.")

    fun <E : RealmModel> copyToRealm(obj: E): E {
        @Suppress("UNCHECKED_CAST")
        return requireTx().copyIn(obj, false) as E
    }

    fun <E : RealmModel> copyToRealm(objects: Iterable<E>): List<E> = objects.map { copyToRealm(it) }

    fun <E : RealmModel> copyToRealmOrUpdate(obj: E): E {
        @Suppress("UNCHECKED_CAST")
        return requireTx().copyIn(obj, true) as E
    }

    fun <E : RealmModel> copyToRealmOrUpdate(objects: Iterable<E>): List<E> = objects.map { copyToRealmOrUpdate(it) }

    fun insert(obj: RealmModel) {
        copyToRealm(obj)
    }

    fun insertOrUpdate(obj: RealmModel) {
        copyToRealmOrUpdate(obj)
    }

    /**
     * Any object is copied here, managed or not, while Realm throws IllegalArgumentException when
     * asked to copy an unmanaged object.
     */
    fun <E : RealmModel> copyFromRealm(obj: E): E {
        @Suppress("UNCHECKED_CAST")
        return ObjectStore.copyOut(obj, IdentityHashMap(), keepIdentity = false) as E
    }

    fun <E : RealmModel> copyFromRealm(objects: Iterable<E>): List<E> {
        val seen = IdentityHashMap<Any, Any>()
        @Suppress("UNCHECKED_CAST")
        return objects.map { ObjectStore.copyOut(it, seen, keepIdentity = false) as E }
    }

    fun <E : RealmModel> where(clazz: Class<E>): RealmQuery<E> {
        check(!closed) { "This Realm instance has already been closed, making it unusable." }
        return RealmQuery(this, clazz)
    }

    /** The rows of a class as this instance sees them: live inside a transaction, copies outside. */
    internal fun rows(cls: Class<*>): List<Any> {
        val t = activeTx
        if (t != null) return t.rows(cls)
        val seen = IdentityHashMap<Any, Any>()
        return ObjectStore.rowsOf(store.tables, cls).map { ObjectStore.copyOut(it, seen) }
    }

    internal fun deleteRow(obj: Any) = requireTx().delete(obj)

    fun delete(clazz: Class<out RealmModel>) = requireTx().deleteAll(clazz)

    fun deleteAll() = requireTx().deleteEverything()

    fun isEmpty(): Boolean = store.isEmpty()

    fun refresh() {}

    fun isClosed(): Boolean = closed

    override fun close() {
        if (began) cancelTransaction()
        if (!closed) store.openCount.decrementAndGet()
        closed = true
    }

    fun interface Transaction {
        fun execute(realm: Realm)
    }

    companion object {
        const val DEFAULT_REALM_NAME = "default.realm"

        private var applicationContext: Context? = null
        private var defaultConfiguration: RealmConfiguration? = null
        private val current = ThreadLocal.withInitial { HashMap<ObjectStore, StoreTransaction>() }

        /** The thread's open transaction on the default realm. */
        internal fun currentTransaction(): StoreTransaction? {
            val config = defaultConfiguration ?: return null
            if (!ObjectStore.exists(config.path)) return null
            return current.get()[ObjectStore.open(config.path)]?.takeIf { it.isOpen }
        }

        @JvmStatic
        @Synchronized
        fun init(context: Context) {
            if (applicationContext == null) {
                applicationContext = context.applicationContext ?: context
                if (defaultConfiguration == null) defaultConfiguration = RealmConfiguration.Builder().build()
            }
        }

        @JvmStatic
        fun getApplicationContext(): Context? = applicationContext

        @JvmStatic
        fun setDefaultConfiguration(configuration: RealmConfiguration) {
            defaultConfiguration = configuration
        }

        @JvmStatic
        fun getDefaultConfiguration(): RealmConfiguration? = defaultConfiguration

        @JvmStatic
        fun getDefaultInstance(): Realm {
            val config = defaultConfiguration
                ?: throw IllegalStateException("Call `Realm.init(Context)` before calling this method.")
            return getInstance(config)
        }

        /** Opens the database, running the configuration's migration when the stored schema version is older. */
        @JvmStatic
        @Synchronized
        fun getInstance(configuration: RealmConfiguration): Realm {
            checkNotNull(applicationContext) { "Call `Realm.init(Context)` before calling this method." }
            val store = ObjectStore.open(configuration.path)
            val old = store.schemaVersion
            if (old < 0) {
                store.schemaVersion = configuration.schemaVersion
            } else if (old < configuration.schemaVersion) {
                val migration = configuration.migration
                if (migration != null) {
                    val dynamic = DynamicRealm(store)
                    dynamic.beginTransaction()
                    try {
                        migration.migrate(dynamic, old, configuration.schemaVersion)
                        dynamic.commitTransaction()
                    } catch (e: Throwable) {
                        dynamic.cancelTransaction()
                        throw e
                    }
                }
                store.schemaVersion = configuration.schemaVersion
            } else if (old > configuration.schemaVersion) {
                throw IllegalArgumentException(
                    "Provided schema version ${configuration.schemaVersion} is less than last set version $old."
                )
            }
            return Realm(configuration, store)
        }

        @JvmStatic
        fun deleteRealm(configuration: RealmConfiguration): Boolean = ObjectStore.delete(configuration.path)
    }
}

/** A query built from conditions; it is run as a stubs.realm.Predicate when findAll/findFirst is called. */
class RealmQuery<E> internal constructor(private val realm: Realm, private val clazz: Class<*>) {
    private val text = StringBuilder()
    private val args = ArrayList<Any?>()
    private var joinOr = false
    private var sortField: String? = null
    private var sortOrder = Sort.ASCENDING

    private fun add(field: String, op: String, value: Any?): RealmQuery<E> {
        if (text.isNotEmpty() && !text.endsWith("(")) text.append(if (joinOr) " OR " else " AND ")
        joinOr = false
        text.append(field).append(' ').append(op).append(" $").append(args.size)
        args.add(value)
        return this
    }

    fun equalTo(fieldName: String, value: Any?): RealmQuery<E> = add(fieldName, "==", value)
    fun notEqualTo(fieldName: String, value: Any?): RealmQuery<E> = add(fieldName, "!=", value)
    fun greaterThan(fieldName: String, value: Any?): RealmQuery<E> = add(fieldName, ">", value)
    fun greaterThanOrEqualTo(fieldName: String, value: Any?): RealmQuery<E> = add(fieldName, ">=", value)
    fun lessThan(fieldName: String, value: Any?): RealmQuery<E> = add(fieldName, "<", value)
    fun lessThanOrEqualTo(fieldName: String, value: Any?): RealmQuery<E> = add(fieldName, "<=", value)
    fun isNull(fieldName: String): RealmQuery<E> = add(fieldName, "==", null)
    fun isNotNull(fieldName: String): RealmQuery<E> = add(fieldName, "!=", null)

    fun between(fieldName: String, from: Any, to: Any): RealmQuery<E> {
        beginGroup()
        add(fieldName, ">=", from)
        add(fieldName, "<=", to)
        return endGroup()
    }

    fun and(): RealmQuery<E> = apply { joinOr = false }
    fun or(): RealmQuery<E> = apply { joinOr = true }

    fun beginGroup(): RealmQuery<E> {
        if (text.isNotEmpty() && !text.endsWith("(")) text.append(if (joinOr) " OR " else " AND ")
        joinOr = false
        text.append('(')
        return this
    }

    fun endGroup(): RealmQuery<E> = apply { text.append(')') }

    fun sort(fieldName: String): RealmQuery<E> = sort(fieldName, Sort.ASCENDING)

    fun sort(fieldName: String, sortOrder: Sort): RealmQuery<E> = apply {
        sortField = fieldName
        this.sortOrder = sortOrder
    }

    fun findAll(): RealmResults<E> {
        val predicate = Predicate.parse(if (text.isEmpty()) "TRUEPREDICATE" else text.toString(), args.toTypedArray())
        var rows = realm.rows(clazz).filter { predicate.test(it) }
        sortField?.let { rows = Predicate.sortBy(rows, it, sortOrder == Sort.DESCENDING) }
        @Suppress("UNCHECKED_CAST")
        return RealmResults(realm, rows as List<E>)
    }

    fun findFirst(): E? = findAll().firstOrNull()

    fun count(): Long = findAll().size.toLong()
}

/**
 * The items are fixed when findAll runs and never change afterwards, unlike Realm's RealmResults,
 * which update themselves as the stored data changes.
 */
class RealmResults<E> internal constructor(private val realm: Realm, private val items: List<E>) : AbstractList<E>() {
    override val size: Int get() = items.size
    override fun get(index: Int): E = items[index]

    fun sort(fieldName: String): RealmResults<E> = sort(fieldName, Sort.ASCENDING)

    fun sort(fieldName: String, sortOrder: Sort): RealmResults<E> {
        @Suppress("UNCHECKED_CAST")
        return RealmResults(realm, Predicate.sortBy(items as List<Any>, fieldName, sortOrder == Sort.DESCENDING) as List<E>)
    }

    fun deleteAllFromRealm(): Boolean {
        items.forEach { realm.deleteRow(it as Any) }
        return items.isNotEmpty()
    }

    fun isLoaded(): Boolean = true
    fun isValid(): Boolean = !realm.isClosed()
    fun isManaged(): Boolean = true
}
