// Stand-in for Realm Kotlin's queries (io.realm.kotlin.query): a query is the model class plus the predicates
// (stubs.realm.Predicate) and sort order, run over the rows when find() is called.
package io.realm.kotlin.query

import io.realm.kotlin.Deleteable
import io.realm.kotlin.RowSource
import io.realm.kotlin.types.BaseRealmObject
import stubs.realm.Models
import stubs.realm.Predicate
import stubs.realm.Values
import kotlin.reflect.KClass

enum class Sort { ASCENDING, DESCENDING }

class RealmQuery<T : BaseRealmObject> internal constructor(
    private val source: RowSource,
    private val cls: Class<*>,
    private val filters: List<Predicate>,
    private val sorts: List<Pair<String, Sort>>,
    private val max: Int,
) : Deleteable {

    internal constructor(source: RowSource, cls: Class<*>, query: String, args: Array<out Any?>) :
        this(source, cls, listOf(Predicate.parse(query, args)), emptyList(), -1)

    /** Narrows this query with another filter (joined with AND). */
    fun query(filter: String, vararg arguments: Any?): RealmQuery<T> =
        RealmQuery(source, cls, filters + Predicate.parse(filter, arguments), sorts, max)

    fun sort(property: String, sortOrder: Sort = Sort.ASCENDING): RealmQuery<T> =
        RealmQuery(source, cls, filters, sorts + (property to sortOrder), max)

    fun limit(limit: Int): RealmQuery<T> = RealmQuery(source, cls, filters, sorts, limit)

    /** The rows of the class that pass every filter. */
    private fun matching(): List<Any> = source.rows(cls).filter { r -> filters.all { it.test(r) } }

    fun find(): RealmResults<T> {
        var rows = matching()
        for ((field, order) in sorts.reversed()) rows = Predicate.sortBy(rows, field, order == Sort.DESCENDING)
        if (max >= 0 && rows.size > max) rows = rows.subList(0, max)
        @Suppress("UNCHECKED_CAST")
        return RealmResults(source.handOut(rows) as List<T>)
    }

    fun first(): RealmSingleQuery<T> = RealmSingleQuery(this)

    fun count(): RealmScalarQuery<Long> = RealmScalarQuery { find().size.toLong() }

    /** The largest value of a property over the matching rows, as [type]; null when nothing matches. */
    fun <T : Any> max(property: String, type: KClass<T>): RealmScalarQuery<T?> =
        RealmScalarQuery { aggregate(property, type) { a, b -> Values.compare(a, b) > 0 } }

    /** The smallest value of a property over the matching rows, as [type]; null when nothing matches. */
    fun <T : Any> min(property: String, type: KClass<T>): RealmScalarQuery<T?> =
        RealmScalarQuery { aggregate(property, type) { a, b -> Values.compare(a, b) < 0 } }

    private fun <T : Any> aggregate(property: String, type: KClass<T>, better: (Any?, Any?) -> Boolean): T? {
        var best: Any? = null
        for (row in matching()) {
            val v = Models.field(row.javaClass, property).get(row) ?: continue
            if (best == null || better(v, best)) best = v
        }
        val b = best ?: return null
        val converted: Any = if (b is Number) when (type) {
            Int::class -> b.toInt()
            Long::class -> b.toLong()
            Short::class -> b.toShort()
            Float::class -> b.toFloat()
            Double::class -> b.toDouble()
            else -> b
        } else b
        @Suppress("UNCHECKED_CAST")
        return converted as T
    }
}

class RealmSingleQuery<T : BaseRealmObject> internal constructor(private val query: RealmQuery<T>) : Deleteable {
    fun find(): T? = query.limit(1).find().firstOrNull()
}

class RealmScalarQuery<T> internal constructor(private val compute: () -> T) {
    fun find(): T = compute()
}

/** The rows a query found, as a read-only list. */
class RealmResults<T : BaseRealmObject> internal constructor(private val items: List<T>) : AbstractList<T>(), Deleteable {
    override val size: Int get() = items.size
    override fun get(index: Int): T = items[index]
}
