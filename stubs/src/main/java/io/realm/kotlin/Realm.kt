// Stand-in for Realm Kotlin's database API (io.realm.kotlin), which can't run here: Realm, MutableRealm,
// RealmConfiguration and UpdatePolicy over the in-memory stubs.realm.ObjectStore. Reads outside a write return
// detached copies (Realm's frozen objects); inside writeBlocking/write they see and change the live rows, which
// replace the stored ones when the block returns (and are dropped if it throws).
package io.realm.kotlin

import io.realm.kotlin.query.RealmQuery
import io.realm.kotlin.query.RealmResults
import io.realm.kotlin.query.RealmSingleQuery
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.TypedRealmObject
import stubs.realm.ObjectStore
import stubs.realm.Transaction
import java.util.IdentityHashMap
import kotlin.reflect.KClass

/** What MutableRealm.delete accepts: objects, lists, results and queries. */
interface Deleteable

enum class UpdatePolicy { ERROR, ALL }

interface TypedRealm {
    val configuration: RealmConfiguration

    fun <T : TypedRealmObject> query(clazz: KClass<T>, query: String = "TRUEPREDICATE", vararg args: Any?): RealmQuery<T>

    fun <T : TypedRealmObject> copyFromRealm(obj: T, depth: UInt = UInt.MAX_VALUE): T

    fun <T : TypedRealmObject> copyFromRealm(collection: Iterable<T>, depth: UInt = UInt.MAX_VALUE): List<T>
}

interface MutableRealm : TypedRealm {
    fun <T : TypedRealmObject> copyToRealm(instance: T, updatePolicy: UpdatePolicy = UpdatePolicy.ERROR): T

    fun <T : BaseRealmObject> findLatest(obj: T): T?

    fun delete(deleteable: Deleteable)

    fun <T : TypedRealmObject> delete(schemaClass: KClass<T>)

    fun deleteAll()

    fun cancelWrite()
}

interface Realm : TypedRealm {
    fun <R> writeBlocking(block: MutableRealm.() -> R): R

    suspend fun <R> write(block: MutableRealm.() -> R): R

    fun close()

    fun isClosed(): Boolean

    companion object {
        const val DEFAULT_FILE_NAME = "default.realm"

        @JvmStatic
        fun open(configuration: RealmConfiguration): Realm {
            val store = ObjectStore.open(configuration.path)
            if (store.schemaVersion < 0) store.schemaVersion = configuration.schemaVersion
            return io.realm.kotlin.internal.RealmImpl(configuration, store)
        }

        /** Deletes the database's data; it must not be open. */
        @JvmStatic
        fun deleteRealm(configuration: RealmConfiguration) {
            ObjectStore.delete(configuration.path)
        }
    }
}

class RealmConfiguration private constructor(
    val name: String,
    val path: String,
    val schemaVersion: Long,
    val encryptionKey: ByteArray?,
    val schema: Set<KClass<out BaseRealmObject>>,
) {
    class Builder(private val schema: Set<KClass<out BaseRealmObject>>) {
        private var name = Realm.DEFAULT_FILE_NAME
        /**
         * This stub defaults to a fixed relative folder, unlike Realm Kotlin on Android, which
         * defaults to the app's files directory.
         */
        private var directory = "realm-kotlin"
        private var schemaVersion = 0L
        private var encryptionKey: ByteArray? = null

        fun name(name: String): Builder = apply {
            require(!name.contains('/')) { "Name cannot contain path separator '/': '$name'" }
            require(name.isNotEmpty()) { "A non-empty filename must be provided." }
            this.name = name
        }

        fun directory(directory: String): Builder = apply { this.directory = directory }

        fun schemaVersion(schemaVersion: Long): Builder = apply {
            require(schemaVersion >= 0) { "Realm schema version numbers must be 0 (zero) or higher. Yours was: $schemaVersion" }
            this.schemaVersion = schemaVersion
        }

        fun encryptionKey(encryptionKey: ByteArray): Builder = apply {
            require(encryptionKey.size == 64) {
                "The provided key must be 64 bytes. The provided key was ${encryptionKey.size} bytes."
            }
            this.encryptionKey = encryptionKey.copyOf()
        }

        /**
         * This stub ignores the setting, unlike Realm Kotlin, which deletes the realm file when
         * the schema needs a migration.
         */
        fun deleteRealmIfMigrationNeeded(): Builder = this

        fun build(): RealmConfiguration =
            RealmConfiguration(name, "$directory/$name", schemaVersion, encryptionKey, schema)
    }

    companion object {
        @JvmStatic
        fun create(schema: Set<KClass<out BaseRealmObject>>): RealmConfiguration = Builder(schema).build()
    }
}

/** Where a query reads from: the stored rows (as copies) or a write's live rows. */
internal interface RowSource {
    fun rows(cls: Class<*>): List<Any>
    fun handOut(rows: List<Any>): List<Any>
}

internal class StoreSource(val store: ObjectStore) : RowSource {
    override fun rows(cls: Class<*>): List<Any> = ObjectStore.rowsOf(store.tables, cls)
    override fun handOut(rows: List<Any>): List<Any> {
        val seen = IdentityHashMap<Any, Any>()
        return rows.map { ObjectStore.copyOut(it, seen) }
    }
}

internal class TransactionSource(val tx: Transaction) : RowSource {
    override fun rows(cls: Class<*>): List<Any> = tx.rows(cls)
    override fun handOut(rows: List<Any>): List<Any> = rows
}

internal fun <T : TypedRealmObject> unmanagedCopy(obj: T): T {
    @Suppress("UNCHECKED_CAST")
    return ObjectStore.copyOut(obj, IdentityHashMap(), keepIdentity = false) as T
}
