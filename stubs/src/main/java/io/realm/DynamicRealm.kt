// Stand-in for Realm Java's dynamic API used by migrations (DynamicRealm, RealmSchema, RealmObjectSchema,
// DynamicRealmObject, FieldAttribute). The stand-in keeps rows as objects of the bean classes, so the schema is a
// record of class and field names and types; transform() visits the stored rows of a class by its simple name.
package io.realm

import stubs.realm.Models
import stubs.realm.ObjectStore

enum class FieldAttribute { INDEXED, PRIMARY_KEY, REQUIRED }

class DynamicRealm internal constructor(private val store: ObjectStore) {
    private var tx: stubs.realm.Transaction? = null
    private var closed = false

    fun isClosed(): Boolean = closed

    fun close() {
        if (tx != null) cancelTransaction()
        closed = true
    }

    companion object {
        /** A dynamic realm over the configuration's database. */
        @JvmStatic
        fun getInstance(configuration: RealmConfiguration): DynamicRealm = DynamicRealm(ObjectStore.open(configuration.path))
    }
    private val schema = RealmSchema(store, this)

    fun getSchema(): RealmSchema = schema

    fun beginTransaction() {
        tx = store.begin()
    }

    fun commitTransaction() {
        tx?.commit()
        tx = null
    }

    fun cancelTransaction() {
        tx?.cancel()
        tx = null
    }

    internal fun rowsOf(className: String): List<Any> {
        val t = tx ?: return emptyList()
        return store.tables.keys.filter { it.simpleName == className }.flatMap { t.rows(it) }.distinct()
    }
}

class RealmSchema internal constructor(private val store: ObjectStore, private val realm: DynamicRealm) {
    private val classes: MutableMap<String, RealmObjectSchema> = schemas.getOrPut(store) { LinkedHashMap() }

    init {
        for (cls in store.tables.keys) {
            classes.getOrPut(cls.simpleName) {
                RealmObjectSchema(cls.simpleName, realm).also { s ->
                    Models.fields(cls).forEach { s.fields[it.name] = it.type }
                }
            }
        }
    }

    fun contains(className: String): Boolean = classes.containsKey(className)

    fun get(className: String): RealmObjectSchema? = classes[className]

    fun create(className: String): RealmObjectSchema {
        require(!classes.containsKey(className)) { "Class already exists: $className" }
        return RealmObjectSchema(className, realm).also { classes[className] = it }
    }

    fun remove(className: String) {
        classes.remove(className)
    }

    fun rename(oldClassName: String, newClassName: String): RealmObjectSchema {
        val s = classes.remove(oldClassName) ?: throw IllegalArgumentException("Class not found: $oldClassName")
        // The renamed class starts with only the field types, so its primary key and required
        // fields are not carried over, unlike Realm, where a renamed class keeps them.
        return RealmObjectSchema(newClassName, realm).also { n -> n.fields.putAll(s.fields); classes[newClassName] = n }
    }

    fun getAll(): Set<RealmObjectSchema> = classes.values.toSet()

    private companion object {
        val schemas = java.util.WeakHashMap<ObjectStore, MutableMap<String, RealmObjectSchema>>()
    }
}

class RealmObjectSchema internal constructor(val className: String, private val realm: DynamicRealm) {
    internal val fields = LinkedHashMap<String, Class<*>?>()
    private val required = HashSet<String>()
    private var primaryKey: String? = null

    fun addField(fieldName: String, fieldType: Class<*>?, vararg attributes: FieldAttribute): RealmObjectSchema {
        require(!fields.containsKey(fieldName)) { "Field already exists in '$className': $fieldName" }
        fields[fieldName] = fieldType
        if (FieldAttribute.PRIMARY_KEY in attributes) primaryKey = fieldName
        if (FieldAttribute.REQUIRED in attributes) required.add(fieldName)
        return this
    }

    /**
     * The element type is dropped and the field is recorded only as RealmList; this overload and
     * the one below ignore their second argument, while Realm keeps the list's element type.
     */
    fun addRealmListField(fieldName: String, primitiveType: Class<*>?): RealmObjectSchema {
        require(!fields.containsKey(fieldName)) { "Field already exists in '$className': $fieldName" }
        fields[fieldName] = RealmList::class.java
        return this
    }

    fun addRealmListField(fieldName: String, objectSchema: RealmObjectSchema): RealmObjectSchema {
        require(!fields.containsKey(fieldName)) { "Field already exists in '$className': $fieldName" }
        fields[fieldName] = RealmList::class.java
        return this
    }

    fun removeField(fieldName: String): RealmObjectSchema {
        require(fields.remove(fieldName) != null) { "Field name doesn't exist on object '$className': $fieldName" }
        required.remove(fieldName)
        return this
    }

    /**
     * The required flag and the primary key stay under the old name, and an existing field named
     * newFieldName is silently replaced, whereas Realm moves both attributes and throws when the
     * new name is taken.
     */
    fun renameField(currentFieldName: String, newFieldName: String): RealmObjectSchema {
        val type = fields.remove(currentFieldName)
            ?: throw IllegalArgumentException("Field name doesn't exist on object '$className': $currentFieldName")
        fields[newFieldName] = type
        return this
    }

    fun hasField(fieldName: String): Boolean = fields.containsKey(fieldName)

    fun setRequired(fieldName: String, required: Boolean): RealmObjectSchema = apply {
        if (required) this.required.add(fieldName) else this.required.remove(fieldName)
    }

    fun setNullable(fieldName: String, nullable: Boolean): RealmObjectSchema = setRequired(fieldName, !nullable)

    /**
     * No checks are made here and the name is simply overwritten, while Realm throws when the
     * class already has a primary key or the field does not exist.
     */
    fun addPrimaryKey(fieldName: String): RealmObjectSchema = apply { primaryKey = fieldName }

    fun removePrimaryKey(): RealmObjectSchema = apply { primaryKey = null }

    fun getFieldNames(): Set<String> = fields.keys

    /** Runs [function] on each stored row of this class. */
    fun transform(function: Function): RealmObjectSchema {
        realm.rowsOf(className).forEach { function.apply(DynamicRealmObject(it)) }
        return this
    }

    fun interface Function {
        fun apply(obj: DynamicRealmObject)
    }
}

/** A stored row read and written by field name. */
class DynamicRealmObject internal constructor(private val row: Any) {
    private fun field(name: String) = Models.field(row.javaClass, name)

    fun get(fieldName: String): Any? = field(fieldName).get(row)
    fun getInt(fieldName: String): Int = (get(fieldName) as Number).toInt()
    fun getLong(fieldName: String): Long = (get(fieldName) as Number).toLong()
    fun getFloat(fieldName: String): Float = (get(fieldName) as Number).toFloat()
    fun getDouble(fieldName: String): Double = (get(fieldName) as Number).toDouble()
    fun getString(fieldName: String): String? = get(fieldName) as String?
    fun getBoolean(fieldName: String): Boolean = get(fieldName) as Boolean
    fun hasField(fieldName: String): Boolean = Models.fields(row.javaClass).any { it.name == fieldName }

    fun set(fieldName: String, value: Any?) {
        val f = field(fieldName)
        val v = if (value is Number) when (f.type) {
            Int::class.javaPrimitiveType, Int::class.javaObjectType -> value.toInt()
            Long::class.javaPrimitiveType, Long::class.javaObjectType -> value.toLong()
            Float::class.javaPrimitiveType, Float::class.javaObjectType -> value.toFloat()
            Double::class.javaPrimitiveType, Double::class.javaObjectType -> value.toDouble()
            else -> value
        } else value
        f.set(row, v)
    }

    fun setInt(fieldName: String, value: Int) = set(fieldName, value)
    fun setLong(fieldName: String, value: Long) = set(fieldName, value)
    fun setFloat(fieldName: String, value: Float) = set(fieldName, value)
    fun setString(fieldName: String, value: String?) = set(fieldName, value)
    fun setBoolean(fieldName: String, value: Boolean) = set(fieldName, value)
}
