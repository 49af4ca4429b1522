// Stand-in for the storage engine under Realm (Java and Kotlin APIs), which can't run here: one in-memory object
// store per database path, kept for the life of the process. Rows are plain objects of the model classes; copy-in,
// copy-out, primary keys, lists and the query subset the app uses (TRUEPREDICATE; field ==, =, !=, <, <=, >, >=
// against $n, true, false, null, numbers and quoted strings; AND, OR, parentheses) are evaluated by reflection.
package stubs.realm

import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.util.IdentityHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.ReentrantLock

/** The rows of one database, by model class. */
class ObjectStore private constructor(val path: String) {

    @Volatile
    var tables: Map<Class<*>, List<Any>> = emptyMap()
        internal set

    /** Serialises write transactions, like Realm's single writer. */
    val writeLock = ReentrantLock()

    /** Instances opened on this store and not closed yet. */
    val openCount = java.util.concurrent.atomic.AtomicInteger()

    /** Schema version recorded when the store was first opened (Realm Java runs its migration from it). */
    var schemaVersion: Long = -1

    fun isEmpty(): Boolean = tables.values.all { it.isEmpty() }

    /** A write transaction works on a deep copy of the rows and replaces them on commit. */
    fun begin(): Transaction {
        // Like Realm, a write can't start inside another write on the same thread.
        check(!writeLock.isHeldByCurrentThread) { "The Realm is already in a write transaction: $path" }
        writeLock.lock()
        return Transaction(this, cloneTables(tables))
    }

    /** Rows of [cls] (and of its subclasses) as detached copies, for reads outside a transaction. */
    fun snapshot(cls: Class<*>): List<Any> {
        val seen = IdentityHashMap<Any, Any>()
        return rowsOf(tables, cls).map { copyOut(it, seen) }
    }

    companion object {
        private val stores = ConcurrentHashMap<String, ObjectStore>()

        @JvmStatic
        fun open(path: String): ObjectStore = stores.getOrPut(path) { ObjectStore(path) }

        @JvmStatic
        fun exists(path: String): Boolean = stores.containsKey(path)

        /** Drops a database's rows, as deleting its file would; not allowed while an instance is open. */
        @JvmStatic
        fun delete(path: String): Boolean {
            check((stores[path]?.openCount?.get() ?: 0) == 0) {
                "It's not allowed to delete the file associated with an open Realm. Remember to call 'close()' on the instances of the realm before deleting its file: $path"
            }
            return stores.remove(path) != null
        }

        private val rowIds = WeakIdentityMap<Long>()
        private var nextRowId = 1L

        @Synchronized
        internal fun newRowId(): Long = nextRowId++

        /** The row an object was copied from or into, or null for an object that never was in a store. */
        @JvmStatic
        fun rowIdOf(obj: Any): Long? = rowIds[obj]

        internal fun mark(obj: Any, rowId: Long) {
            rowIds[obj] = rowId
        }

        internal fun rowsOf(tables: Map<Class<*>, List<Any>>, cls: Class<*>): List<Any> {
            val exact = tables[cls]
            val subs = tables.filterKeys { it != cls && cls.isAssignableFrom(it) }.values
            if (subs.isEmpty()) return exact ?: emptyList()
            return (exact ?: emptyList()) + subs.flatten()
        }

        internal fun cloneTables(tables: Map<Class<*>, List<Any>>): MutableMap<Class<*>, MutableList<Any>> {
            val seen = IdentityHashMap<Any, Any>()
            val out = LinkedHashMap<Class<*>, MutableList<Any>>()
            for ((cls, rows) in tables) out[cls] = rows.mapTo(ArrayList()) { copyOut(it, seen) }
            return out
        }

        /** A detached copy of a row (and of the objects and lists it holds), keeping its row identity. */
        @JvmStatic
        fun copyOut(obj: Any, seen: IdentityHashMap<Any, Any> = IdentityHashMap(), keepIdentity: Boolean = true): Any {
            seen[obj]?.let { return it }
            val copy = Models.newInstance(obj.javaClass)
            seen[obj] = copy
            if (keepIdentity) rowIdOf(obj)?.let { mark(copy, it) }
            for (f in Models.fields(obj.javaClass)) {
                f.set(copy, copyValue(f.get(obj), seen) { copyOut(it, seen, keepIdentity) })
            }
            return copy
        }

        internal fun copyValue(v: Any?, seen: IdentityHashMap<Any, Any>, objects: (Any) -> Any = { copyOut(it, seen) }): Any? =
            when {
                v == null -> null
                Models.isModel(v.javaClass) -> objects(v)
                v is io.realm.RealmList<*> -> io.realm.RealmList<Any?>().also { l -> v.forEach { l.add(copyValue(it, seen, objects)) } }
                v is io.realm.kotlin.types.RealmList<*> ->
                    io.realm.kotlin.internal.RealmListImpl<Any?>().also { l -> v.forEach { l.add(copyValue(it, seen, objects)) } }
                v is List<*> -> v.mapTo(ArrayList()) { copyValue(it, seen, objects) }
                v is ByteArray -> v.clone()
                else -> v
            }
    }
}

/** One write transaction over a working copy of a store's rows. */
class Transaction internal constructor(val store: ObjectStore, private val tables: MutableMap<Class<*>, MutableList<Any>>) {
    private var open = true

    fun rows(cls: Class<*>): List<Any> = ObjectStore.rowsOf(tables, cls)

    private fun table(cls: Class<*>) = tables.getOrPut(cls) { ArrayList() }

    /**
     * Copies [obj] and the model objects it holds into the store. With [update] a row that has the same primary
     * key is updated in place; without it such a row is an error. Returns the stored (live) object.
     */
    fun copyIn(obj: Any, update: Boolean, seen: IdentityHashMap<Any, Any> = IdentityHashMap()): Any {
        seen[obj]?.let { return it }
        val cls = obj.javaClass
        if (isLive(obj)) {
            seen[obj] = obj
            return obj
        }
        val pk = Models.primaryKey(cls)
        var target: Any? = null
        if (pk == null && update) {
            // An object read earlier and changed outside the write updates the row it was read from.
            target = latest(obj)
        } else if (pk != null) {
            val key = pk.get(obj)
            target = table(cls).firstOrNull { Values.equal(pk.get(it), key) }
            if (target != null && !update) {
                throw IllegalArgumentException(
                    "Attempting to create an object of type '${cls.simpleName}' with an existing primary key value '$key'."
                )
            }
        }
        if (target == null) {
            target = Models.newInstance(cls)
            ObjectStore.mark(target, ObjectStore.newRowId())
            table(cls).add(target)
        }
        seen[obj] = target
        for (f in Models.fields(cls)) {
            f.set(target, ObjectStore.copyValue(f.get(obj), seen) { copyIn(it, update, seen) })
        }
        return target
    }

    /** True for an object that is a row of this transaction. */
    fun isLive(obj: Any): Boolean = rows(obj.javaClass).any { it === obj }

    /** The row of this transaction that [obj] (a copy handed out earlier) stands for, or null if it was deleted. */
    fun latest(obj: Any): Any? {
        if (isLive(obj)) return obj
        val id = ObjectStore.rowIdOf(obj) ?: return null
        return rows(obj.javaClass).firstOrNull { ObjectStore.rowIdOf(it) == id }
    }

    fun delete(obj: Any) {
        val row = latest(obj) ?: throw IllegalArgumentException("Cannot delete an object that is not in the realm.")
        for ((_, rows) in tables) rows.removeAll { it === row }
    }

    fun deleteAll(cls: Class<*>) {
        tables.keys.filter { cls.isAssignableFrom(it) }.forEach { tables[it]?.clear() }
    }

    fun deleteEverything() {
        tables.values.forEach { it.clear() }
    }

    fun commit() {
        check(open) { "The transaction is already closed." }
        store.tables = tables
        close()
    }

    fun cancel() {
        if (open) close()
    }

    val isOpen: Boolean get() = open

    private fun close() {
        open = false
        store.writeLock.unlock()
    }
}

/** Reflection over the plain fields of the model classes. */
object Models {
    private val fieldCache = ConcurrentHashMap<Class<*>, List<Field>>()

    /** Model classes are those that implement the Kotlin or Java Realm object types. */
    @JvmStatic
    fun isModel(cls: Class<*>): Boolean =
        io.realm.kotlin.types.BaseRealmObject::class.java.isAssignableFrom(cls) ||
            io.realm.RealmModel::class.java.isAssignableFrom(cls)

    /** The persisted fields: every instance field of the class and its superclasses, less @Ignore and transient ones. */
    @JvmStatic
    fun fields(cls: Class<*>): List<Field> = fieldCache.getOrPut(cls) {
        val out = ArrayList<Field>()
        var c: Class<*>? = cls
        while (c != null && c != Any::class.java) {
            for (f in c.declaredFields) {
                val m = f.modifiers
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic) continue
                if (f.isAnnotationPresent(io.realm.kotlin.types.annotations.Ignore::class.java) ||
                    f.isAnnotationPresent(io.realm.annotations.Ignore::class.java)
                ) continue
                f.isAccessible = true
                out.add(f)
            }
            c = c.superclass
        }
        out
    }

    @JvmStatic
    fun primaryKey(cls: Class<*>): Field? = fields(cls).firstOrNull {
        it.isAnnotationPresent(io.realm.kotlin.types.annotations.PrimaryKey::class.java) ||
            it.isAnnotationPresent(io.realm.annotations.PrimaryKey::class.java)
    }

    /** A field by its name in queries: the field itself, or the one whose @PersistedName it is. */
    @JvmStatic
    fun field(cls: Class<*>, name: String): Field {
        val all = fields(cls)
        return all.firstOrNull { it.name == name }
            ?: all.firstOrNull { it.getAnnotation(io.realm.kotlin.types.annotations.PersistedName::class.java)?.name == name }
            ?: throw IllegalArgumentException("'${cls.simpleName}' has no property '$name'")
    }

    @JvmStatic
    fun newInstance(cls: Class<*>): Any {
        val ctor = try {
            cls.getDeclaredConstructor()
        } catch (e: NoSuchMethodException) {
            throw IllegalStateException("${cls.name} needs a no-argument constructor to be a Realm model", e)
        }
        ctor.isAccessible = true
        return ctor.newInstance()
    }
}

/** Value comparison as the query language does it: numbers by value, strings, booleans, dates, ids. */
object Values {
    @JvmStatic
    fun equal(a: Any?, b: Any?): Boolean {
        if (a == null || b == null) return a == null && b == null
        // The app queries the same flag (RemindModel.remind, stored 1/0) with Booleans and with Ints: a Boolean is 1/0 against a number.
        if (a is Boolean && b is Number) return equal(if (a) 1 else 0, b)
        if (a is Number && b is Boolean) return equal(a, if (b) 1 else 0)
        if (a is Number && b is Number) return compare(a, b) == 0
        if (a is Char && b is String) return b.length == 1 && b[0] == a
        return a == b
    }

    @JvmStatic
    fun compare(a: Any?, b: Any?): Int {
        if (a == null || b == null) return if (a == null && b == null) 0 else if (a == null) -1 else 1
        if (a is Number && b is Number) {
            val integral = { n: Number -> n is Long || n is Int || n is Short || n is Byte }
            return if (integral(a) && integral(b)) a.toLong().compareTo(b.toLong()) else a.toDouble().compareTo(b.toDouble())
        }
        if (a is java.util.Date && b is java.util.Date) return a.compareTo(b)
        @Suppress("UNCHECKED_CAST")
        if (a is Comparable<*> && a.javaClass == b.javaClass) return (a as Comparable<Any>).compareTo(b)
        if (a is Comparable<*> && b.javaClass.isInstance(a)) {
            @Suppress("UNCHECKED_CAST")
            return (a as Comparable<Any>).compareTo(b)
        }
        throw IllegalArgumentException("Cannot compare ${a.javaClass.simpleName} with ${b.javaClass.simpleName}")
    }
}

/** A parsed query: TRUEPREDICATE, or comparisons of a field with a value joined by AND/OR. */
class Predicate private constructor(private val root: Node) {

    fun test(obj: Any): Boolean = root.test(obj)

    private sealed class Node {
        abstract fun test(obj: Any): Boolean
    }

    private object True : Node() {
        override fun test(obj: Any) = true
    }

    private class And(val a: Node, val b: Node) : Node() {
        override fun test(obj: Any) = a.test(obj) && b.test(obj)
    }

    private class Or(val a: Node, val b: Node) : Node() {
        override fun test(obj: Any) = a.test(obj) || b.test(obj)
    }

    private class Compare(val field: String, val op: String, val value: Any?) : Node() {
        override fun test(obj: Any): Boolean {
            val v = Models.field(obj.javaClass, field).get(obj)
            return when (op) {
                "==", "=" -> Values.equal(v, value)
                "!=" -> !Values.equal(v, value)
                else -> {
                    if (v == null || value == null) return false
                    val c = Values.compare(v, value)
                    when (op) {
                        "<" -> c < 0
                        "<=" -> c <= 0
                        ">" -> c > 0
                        else -> c >= 0
                    }
                }
            }
        }
    }

    private class Parser(text: String, val args: Array<out Any?>) {
        val tokens = tokenize(text)
        var pos = 0

        fun peek(): String? = tokens.getOrNull(pos)
        fun next(): String = tokens.getOrNull(pos++) ?: throw IllegalArgumentException("Unexpected end of query")

        fun parse(): Node {
            val n = or()
            if (pos != tokens.size) throw IllegalArgumentException("Unexpected '${peek()}' in query")
            return n
        }

        fun or(): Node {
            var n = and()
            while (peek()?.uppercase() == "OR" || peek() == "||") {
                next(); n = Or(n, and())
            }
            return n
        }

        fun and(): Node {
            var n = term()
            while (peek()?.uppercase() == "AND" || peek() == "&&") {
                next(); n = And(n, term())
            }
            return n
        }

        fun term(): Node {
            val t = next()
            if (t == "(") {
                val n = or()
                if (next() != ")") throw IllegalArgumentException("Missing ')' in query")
                return n
            }
            if (t.uppercase() == "TRUEPREDICATE") return True
            val op = next()
            if (op !in setOf("==", "=", "!=", "<", "<=", ">", ">=")) throw IllegalArgumentException("Unsupported operator '$op'")
            return Compare(t, op, value(next()))
        }

        fun value(t: String): Any? = when {
            t.startsWith("$") -> {
                val i = t.substring(1).toInt()
                if (i >= args.size) throw IllegalArgumentException("Query refers to \$$i but has ${args.size} arguments")
                args[i]
            }
            t.startsWith("'") || t.startsWith("\"") -> t.substring(1, t.length - 1)
            t.equals("true", true) -> true
            t.equals("false", true) -> false
            t.equals("null", true) || t.equals("nil", true) -> null
            t.contains('.') -> t.toDouble()
            else -> t.toLongOrNull() ?: throw IllegalArgumentException("Unknown value '$t' in query")
        }

        companion object {
            fun tokenize(s: String): List<String> {
                val out = ArrayList<String>()
                var i = 0
                while (i < s.length) {
                    val c = s[i]
                    when {
                        c.isWhitespace() -> i++
                        c == '(' || c == ')' -> { out.add(c.toString()); i++ }
                        c == '\'' || c == '"' -> {
                            val end = s.indexOf(c, i + 1)
                            if (end < 0) throw IllegalArgumentException("Unterminated string in query")
                            out.add(s.substring(i, end + 1)); i = end + 1
                        }
                        c in "=!<>&|" -> {
                            var j = i + 1
                            while (j < s.length && s[j] in "=&|") j++
                            out.add(s.substring(i, j)); i = j
                        }
                        else -> {
                            var j = i
                            while (j < s.length && !s[j].isWhitespace() && s[j] !in "()=!<>&|'\"") j++
                            out.add(s.substring(i, j)); i = j
                        }
                    }
                }
                return out
            }
        }
    }

    companion object {
        @JvmStatic
        fun parse(query: String, args: Array<out Any?>): Predicate = Predicate(Parser(query, args).parse())

        @JvmStatic
        fun sortBy(rows: List<Any>, field: String, descending: Boolean): List<Any> {
            val cmp = Comparator<Any> { a, b ->
                Values.compare(Models.field(a.javaClass, field).get(a), Models.field(b.javaClass, field).get(b))
            }
            return rows.sortedWith(if (descending) cmp.reversed() else cmp)
        }
    }
}

/** A map keyed by object identity that doesn't keep its keys alive. */
class WeakIdentityMap<V> {
    private class Ref(key: Any, q: ReferenceQueue<Any>, val hash: Int) : WeakReference<Any>(key, q)

    private val map = HashMap<Int, MutableList<Pair<Ref, V>>>()
    private val queue = ReferenceQueue<Any>()

    @Synchronized
    operator fun get(key: Any): V? {
        purge()
        return map[System.identityHashCode(key)]?.firstOrNull { it.first.get() === key }?.second
    }

    @Synchronized
    operator fun set(key: Any, value: V) {
        purge()
        val h = System.identityHashCode(key)
        val list = map.getOrPut(h) { ArrayList(1) }
        list.removeAll { it.first.get() === key }
        list.add(Ref(key, queue, h) to value)
    }

    private fun purge() {
        while (true) {
            val r = queue.poll() as Ref? ?: return
            val list = map[r.hash] ?: continue
            list.removeAll { it.first === r }
            if (list.isEmpty()) map.remove(r.hash)
        }
    }
}
