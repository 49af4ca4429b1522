package com.dradanor.db.model

import io.realm.kotlin.internal.g1_2
import io.realm.kotlin.internal.interop.b0_2
import io.realm.kotlin.internal.interop.o_2
import io.realm.kotlin.internal.interop.p_2
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.s_2
import io.realm.kotlin.internal.n1_2
import io.realm.kotlin.internal.p1_2
import io.realm.kotlin.internal.q1
import org.mongodb.kbson.BsonObjectId

class SportHrModel() : rw.i, p1_2 {

    /**
     * Null means the object is unmanaged; every accessor branches on this, so assigning it moves
     * all reads and writes off the backing fields.
     */
    override var io_realm_kotlin_objectReference: q1? = null

    // Unmanaged objects keep values in the backing fields; managed ones read and write through the object reference.
    var id: BsonObjectId = BsonObjectId()
        get() {
            val reference = io_realm_kotlin_objectReference ?: return field
            // The stored name is "_id", not the Kotlin name "id"; the same key appears in the
            // properties map and the schema.
            val property = reference.f_2.b("_id")
            val transport = realm_value_t()
            realmcJNI.realm_get_value(reference.e_2.`getPtr$cinterop_release`(), property.d, transport.a, transport)
            val isNull = realmcJNI.realm_value_t_type_get(transport.a, transport) ==
                io.realm.kotlin.internal.interop.d0_2.RLM_TYPE_NULL.a()
            val stored = if (isNull) null else transport
            val objectId = if (stored != null) {
                // A BSON ObjectId is always 12 bytes, so the buffer is sized to match the raw id
                // the store returns.
                val bytes = ByteArray(12)
                val rawId = stored.d()
                val shorts = realmcJNI.realm_object_id_t_bytes_get(rawId.a, rawId)
                // Each element is narrowed with toByte, which keeps only its low 8 bits, so 255
                // becomes -1 and 300 becomes 44 in the ObjectId byte array.
                shorts.mapIndexed { i, s -> bytes[i] = s.toByte() }
                BsonObjectId(bytes)
            } else {
                null
            }
            // A null stored value makes this throw NullPointerException instead of returning the
            // backing field's default.
            return objectId!!
        }
        set(newValue) {
            val reference = io_realm_kotlin_objectReference
            if (reference == null) {
                field = newValue
            } else {
                // This runs before the primary-key check, so it happens even when the write is
                // then refused.
                reference.e()
                val metadata = reference.f_2
                val property = metadata.b("_id")
                val primaryKey = metadata.f
                val primaryKeyKey = if (primaryKey != null) o_2(primaryKey.d) else null
                val propertyKey = property.d
                // The primary key of a managed object cannot be changed.
                if (primaryKeyKey != null && o_2.a(propertyKey, primaryKeyKey)) {
                    val primaryKeyProperty = metadata.a(primaryKeyKey.a)!!
                    val builder = StringBuilder("Cannot update primary key property '").append(reference.a)
                        .append('.')
                    throw IllegalArgumentException(
                        androidx.constraintlayout.core.a_2.f('\'', primaryKeyProperty.b, builder)
                    )
                }
                val updatePolicy = dw.d.ERROR
                val allocator = q30.a_2.f()
                val objectPointer = reference.e_2
                if ((newValue as Any) is ByteArray) {
                    val transport = allocator.G((newValue as Any) as ByteArray)
                    realmcJNI.realm_set_value(
                        objectPointer.`getPtr$cinterop_release`(), propertyKey, transport.a, transport, false
                    )
                } else if ((newValue as Any) is b0_2) {
                    val transport = allocator.Y((newValue as Any) as b0_2)
                    realmcJNI.realm_set_value(
                        objectPointer.`getPtr$cinterop_release`(), propertyKey, transport.a, transport, false
                    )
                } else {
                    // A BsonObjectId reaches this branch and is written in its 12-byte form, which
                    // the getter turns back into an id.
                    val bytes = newValue.toByteArray()
                    val transport = io.realm.kotlin.internal.interop.j_2.a.d(bytes)
                    realmcJNI.realm_set_value(
                        objectPointer.`getPtr$cinterop_release`(), propertyKey, transport.a, transport, false
                    )
                }
                allocator.N()
            }
        }

    /**
     * -1 is seen only while the object is unmanaged; once managed, the getter returns the stored
     * value.
     */
    var index: Int = -1
        get() {
            val reference = io_realm_kotlin_objectReference ?: return field
            val property = reference.f_2.b("index")
            val transport = realm_value_t()
            realmcJNI.realm_get_value(reference.e_2.`getPtr$cinterop_release`(), property.d, transport.a, transport)
            val isNull = realmcJNI.realm_value_t_type_get(transport.a, transport) ==
                io.realm.kotlin.internal.interop.d0_2.RLM_TYPE_NULL.a()
            val stored: Long? = if (isNull) null else realmcJNI.realm_value_t_integer_get(transport.a, transport)
            // toInt keeps only the low 32 bits of the stored Long, so a stored 4294967297 (2^32 +
            // 1) reads back as 1.
            return stored!!.toInt()
        }
        set(newValue) {
            val reference = io_realm_kotlin_objectReference
            if (reference == null) {
                field = newValue
            } else {
                // The Int widens to Long with its sign kept, so -1 is written as -1L and always
                // reads back unchanged.
                val boxed: Long = newValue.toLong()
                reference.e()
                val metadata = reference.f_2
                val property = metadata.b("index")
                val primaryKey = metadata.f
                val primaryKeyKey = if (primaryKey != null) o_2(primaryKey.d) else null
                val propertyKey = property.d
                if (primaryKeyKey != null && o_2.a(propertyKey, primaryKeyKey)) {
                    val primaryKeyProperty = metadata.a(primaryKeyKey.a)!!
                    val builder = StringBuilder("Cannot update primary key property '").append(reference.a)
                        .append('.')
                    throw IllegalArgumentException(
                        androidx.constraintlayout.core.a_2.f('\'', primaryKeyProperty.b, builder)
                    )
                }
                val updatePolicy = dw.d.ERROR
                val allocator = q30.a_2.f()
                val objectPointer = reference.e_2
                if ((boxed as Any) is ByteArray) {
                    val transport = allocator.G((boxed as Any) as ByteArray)
                    realmcJNI.realm_set_value(
                        objectPointer.`getPtr$cinterop_release`(), propertyKey, transport.a, transport, false
                    )
                } else {
                    val transport = allocator.R(boxed)
                    realmcJNI.realm_set_value(
                        objectPointer.`getPtr$cinterop_release`(), propertyKey, transport.a, transport, false
                    )
                }
                allocator.N()
            }
        }

    var startTime: Long = 0
        get() {
            val reference = io_realm_kotlin_objectReference ?: return field
            val property = reference.f_2.b("startTime")
            val transport = realm_value_t()
            realmcJNI.realm_get_value(reference.e_2.`getPtr$cinterop_release`(), property.d, transport.a, transport)
            val isNull = realmcJNI.realm_value_t_type_get(transport.a, transport) ==
                io.realm.kotlin.internal.interop.d0_2.RLM_TYPE_NULL.a()
            val stored: Long? = if (isNull) null else realmcJNI.realm_value_t_integer_get(transport.a, transport)
            // startTime is a full Long in the store and in Kotlin, so no narrowing happens on read
            // or write.
            return stored!!
        }
        set(newValue) {
            val reference = io_realm_kotlin_objectReference
            if (reference == null) {
                field = newValue
            } else {
                // startTime is already a Long, so it is passed through without conversion.
                val boxed: Long = newValue
                reference.e()
                val metadata = reference.f_2
                val property = metadata.b("startTime")
                val primaryKey = metadata.f
                val primaryKeyKey = if (primaryKey != null) o_2(primaryKey.d) else null
                val propertyKey = property.d
                if (primaryKeyKey != null && o_2.a(propertyKey, primaryKeyKey)) {
                    val primaryKeyProperty = metadata.a(primaryKeyKey.a)!!
                    val builder = StringBuilder("Cannot update primary key property '").append(reference.a)
                        .append('.')
                    throw IllegalArgumentException(
                        androidx.constraintlayout.core.a_2.f('\'', primaryKeyProperty.b, builder)
                    )
                }
                val updatePolicy = dw.d.ERROR
                val allocator = q30.a_2.f()
                val objectPointer = reference.e_2
                if ((boxed as Any) is ByteArray) {
                    val transport = allocator.G((boxed as Any) as ByteArray)
                    realmcJNI.realm_set_value(
                        objectPointer.`getPtr$cinterop_release`(), propertyKey, transport.a, transport, false
                    )
                } else {
                    val transport = allocator.R(boxed)
                    realmcJNI.realm_set_value(
                        objectPointer.`getPtr$cinterop_release`(), propertyKey, transport.a, transport, false
                    )
                }
                allocator.N()
            }
        }

    var consumeTime: Int = 0
        get() {
            val reference = io_realm_kotlin_objectReference ?: return field
            val property = reference.f_2.b("consumeTime")
            val transport = realm_value_t()
            realmcJNI.realm_get_value(reference.e_2.`getPtr$cinterop_release`(), property.d, transport.a, transport)
            val isNull = realmcJNI.realm_value_t_type_get(transport.a, transport) ==
                io.realm.kotlin.internal.interop.d0_2.RLM_TYPE_NULL.a()
            val stored: Long? = if (isNull) null else realmcJNI.realm_value_t_integer_get(transport.a, transport)
            // Same low-32-bit narrowing as index: values written from an Int round-trip exactly,
            // wider stored values do not.
            return stored!!.toInt()
        }
        set(newValue) {
            val reference = io_realm_kotlin_objectReference
            if (reference == null) {
                field = newValue
            } else {
                val boxed: Long = newValue.toLong()
                reference.e()
                val metadata = reference.f_2
                val property = metadata.b("consumeTime")
                val primaryKey = metadata.f
                val primaryKeyKey = if (primaryKey != null) o_2(primaryKey.d) else null
                val propertyKey = property.d
                if (primaryKeyKey != null && o_2.a(propertyKey, primaryKeyKey)) {
                    val primaryKeyProperty = metadata.a(primaryKeyKey.a)!!
                    val builder = StringBuilder("Cannot update primary key property '").append(reference.a)
                        .append('.')
                    throw IllegalArgumentException(
                        androidx.constraintlayout.core.a_2.f('\'', primaryKeyProperty.b, builder)
                    )
                }
                val updatePolicy = dw.d.ERROR
                val allocator = q30.a_2.f()
                val objectPointer = reference.e_2
                if ((boxed as Any) is ByteArray) {
                    val transport = allocator.G((boxed as Any) as ByteArray)
                    realmcJNI.realm_set_value(
                        objectPointer.`getPtr$cinterop_release`(), propertyKey, transport.a, transport, false
                    )
                } else {
                    val transport = allocator.R(boxed)
                    realmcJNI.realm_set_value(
                        objectPointer.`getPtr$cinterop_release`(), propertyKey, transport.a, transport, false
                    )
                }
                allocator.N()
            }
        }

    /**
     * Like index, the -1 default applies only before the object is managed.
     */
    var value: Int = -1
        get() {
            val reference = io_realm_kotlin_objectReference ?: return field
            val property = reference.f_2.b("value")
            val transport = realm_value_t()
            realmcJNI.realm_get_value(reference.e_2.`getPtr$cinterop_release`(), property.d, transport.a, transport)
            val isNull = realmcJNI.realm_value_t_type_get(transport.a, transport) ==
                io.realm.kotlin.internal.interop.d0_2.RLM_TYPE_NULL.a()
            val stored: Long? = if (isNull) null else realmcJNI.realm_value_t_integer_get(transport.a, transport)
            return stored!!.toInt()
        }
        set(newValue) {
            val reference = io_realm_kotlin_objectReference
            if (reference == null) {
                field = newValue
            } else {
                val boxed: Long = newValue.toLong()
                reference.e()
                val metadata = reference.f_2
                val property = metadata.b("value")
                val primaryKey = metadata.f
                val primaryKeyKey = if (primaryKey != null) o_2(primaryKey.d) else null
                val propertyKey = property.d
                if (primaryKeyKey != null && o_2.a(propertyKey, primaryKeyKey)) {
                    val primaryKeyProperty = metadata.a(primaryKeyKey.a)!!
                    val builder = StringBuilder("Cannot update primary key property '").append(reference.a)
                        .append('.')
                    throw IllegalArgumentException(
                        androidx.constraintlayout.core.a_2.f('\'', primaryKeyProperty.b, builder)
                    )
                }
                val updatePolicy = dw.d.ERROR
                val allocator = q30.a_2.f()
                val objectPointer = reference.e_2
                if ((boxed as Any) is ByteArray) {
                    val transport = allocator.G((boxed as Any) as ByteArray)
                    realmcJNI.realm_set_value(
                        objectPointer.`getPtr$cinterop_release`(), propertyKey, transport.a, transport, false
                    )
                } else {
                    val transport = allocator.R(boxed)
                    realmcJNI.realm_set_value(
                        objectPointer.`getPtr$cinterop_release`(), propertyKey, transport.a, transport, false
                    )
                }
                allocator.N()
            }
        }

    /**
     * The same instance is always equal. A distinct instance can be equal only if it has the same
     * runtime class and the checks on both objects pass. Anything else, null included, is unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other != null && javaClass == other.javaClass) {
            val otherObject = other as rw.b
            if (zg.f.J(otherObject) && zg.f.K(this) == zg.f.K(otherObject)) {
                return org.slf4j.helpers.g.i(this) == org.slf4j.helpers.g.i(otherObject)
            }
        }
        return false
    }

    /**
     * This must stay consistent with equals: two objects that equals accepts must produce the same
     * hash.
     */
    override fun hashCode(): Int {
        return n1_2.e(this)
    }

    /**
     * Every property is read through its getter, so on a managed object each one goes to the
     * store, and a null in any column throws here.
     */
    override fun toString(): String {
        val idValue = id
        val indexValue = index
        val startTimeValue = startTime
        val consumeTimeValue = consumeTime
        val currentValue = value
        // The literal pieces are laid out for text shaped like SportHrModel(_id=..., index=...,
        // startTime=..., consumeTime=..., value=...).
        val builder = q30.a_2.l("SportHrModel(_id=", idValue, ", index=", indexValue, ", startTime=")
        q30.a_2.A(builder, startTimeValue, ", consumeTime=", consumeTimeValue)
        return q30.a_2.i(builder, ", value=", currentValue, ")")
    }

    companion object : g1_2 {
        val clazz = SportHrModel::class
        val className: String = "SportHrModel"
        /**
         * Keys are the stored property names and must match the strings used by the accessors and
         * the schema in b(); each maps to its Kotlin type and property reference.
         */
        val properties = mapOf(
            "_id" to (BsonObjectId::class to SportHrModel::id),
            "index" to (Int::class to SportHrModel::index),
            "startTime" to (Long::class to SportHrModel::startTime),
            "consumeTime" to (Int::class to SportHrModel::consumeTime),
            "value" to (Int::class to SportHrModel::value)
        )
        /**
         * g() returns this id property reference.
         */
        val schemaInfo = SportHrModel::id
        val cachePolicy = qw.c_2.STANDARD

        override fun a() = cachePolicy

        override fun b(): kw.d {
            val classKey = s_2.c()
            // "_id" is named here as the class's primary key. It is also the only property below
            // whose last flag is true, and the id setter refuses to change it on a managed object.
            val classInfo = io.realm.kotlin.internal.interop.b("SportHrModel", "_id", 5L, 0L, classKey, 0)
            val collectionType = io.realm.kotlin.internal.interop.e.RLM_COLLECTION_TYPE_NONE
            return kw.d(
                classInfo,
                listOf(
                    zg.b.c(
                        "_id",
                        p_2.RLM_PROPERTY_TYPE_OBJECT_ID,
                        collectionType,
                        null,
                        false,
                        true
                    ),
                    zg.b.c(
                        "index",
                        p_2.RLM_PROPERTY_TYPE_INT,
                        collectionType,
                        null,
                        false,
                        false
                    ),
                    zg.b.c(
                        "startTime",
                        p_2.RLM_PROPERTY_TYPE_INT,
                        collectionType,
                        null,
                        false,
                        false
                    ),
                    zg.b.c(
                        "consumeTime",
                        p_2.RLM_PROPERTY_TYPE_INT,
                        collectionType,
                        null,
                        false,
                        false
                    ),
                    zg.b.c(
                        "value",
                        p_2.RLM_PROPERTY_TYPE_INT,
                        collectionType,
                        null,
                        false,
                        false
                    )
                )
            )
        }

        override fun c(): String = className

        override fun d() = clazz

        override fun e() = properties

        /**
         * The new instance has no object reference, so it starts unmanaged with the declared
         * defaults: a fresh id, index and value -1, startTime and consumeTime 0.
         */
        override fun f(): Any {
            return SportHrModel()
        }

        override fun g() = schemaInfo
    }
}
