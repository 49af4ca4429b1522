@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dradanor.db.model

import io.realm.kotlin.internal.g1_2
import io.realm.kotlin.internal.interop.n_2
import io.realm.kotlin.internal.interop.o_2
import io.realm.kotlin.internal.interop.p_2
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.s_2
import io.realm.kotlin.internal.n1_2
import io.realm.kotlin.internal.p1_2
import io.realm.kotlin.internal.q1

import kotlin.reflect.KClass
import kotlin.reflect.KMutableProperty1

/**
 * 运动步数和距离
 */
open class SportStepModel : rw.i, p1_2 {

    var _id: o30.d0_2 = o30.d0_2.a()
        get() {
            // While no object reference is set, every property lives in its backing field. Once a
            // reference is set, reads and writes go to the stored row and the backing field is
            // ignored.
            val ref = io_realm_kotlin_objectReference ?: return field
            val value = readValue(ref, "_id")!!
            val objectId = value.d()
            val shorts = realmcJNI.realm_object_id_t_bytes_get(objectId.a, objectId)
            val bytes = ByteArray(12)
            // toByte keeps only the low 8 bits of each part, so a part of 255 becomes the byte -1
            // and 128 becomes -128. mapIndexed is used only for its side effect of filling the
            // 12-byte array.
            shorts.mapIndexed { position, part -> bytes[position] = part.toByte() }
            return o30.d0_2.c(bytes)
        }
        set(value) {
            val ref = io_realm_kotlin_objectReference
            if (ref == null) {
                field = value
                return
            }
            // writableKey throws IllegalArgumentException if _id is the primary-key column, so in
            // that case _id can only be assigned before the object has a reference.
            val key = writableKey(ref, "_id")
            val allocator = q30.a_2.f()
            val transport = io.realm.kotlin.internal.interop.j_2.a.d(value.c())
            // The allocator is taken before the transport value is built, and N() is called only
            // after realm_set_value returns.
            realmcJNI.realm_set_value(ref.e_2.ptr, key, transport.a, transport, false)
            allocator.N()
        }

    /**
     * -1 is what an unmanaged object reports until index is assigned.
     */
    var index: Int = -1
        get() {
            val ref = io_realm_kotlin_objectReference ?: return field
            // toInt keeps the low 32 bits, so a stored 2147483648 reads back as -2147483648. The
            // same applies to consumeTime, step and distance.
            return readLong(ref, "index")!!.toInt()
        }
        set(value) {
            val ref = io_realm_kotlin_objectReference
            if (ref == null) {
                field = value
                return
            }
            writeLong(ref, "index", value.toLong())
        }

    var startTime: Long = 0L
        get() {
            val ref = io_realm_kotlin_objectReference ?: return field
            return readLong(ref, "startTime")!!
        }
        set(value) {
            val ref = io_realm_kotlin_objectReference
            if (ref == null) {
                field = value
                return
            }
            writeLong(ref, "startTime", value)
        }

    var consumeTime: Int = 0
        get() {
            val ref = io_realm_kotlin_objectReference ?: return field
            return readLong(ref, "consumeTime")!!.toInt()
        }
        set(value) {
            val ref = io_realm_kotlin_objectReference
            if (ref == null) {
                field = value
                return
            }
            writeLong(ref, "consumeTime", value.toLong())
        }

    var step: Int = 0
        get() {
            val ref = io_realm_kotlin_objectReference ?: return field
            return readLong(ref, "step")!!.toInt()
        }
        set(value) {
            val ref = io_realm_kotlin_objectReference
            if (ref == null) {
                field = value
                return
            }
            writeLong(ref, "step", value.toLong())
        }

    var distance: Int = 0
        get() {
            val ref = io_realm_kotlin_objectReference ?: return field
            return readLong(ref, "distance")!!.toInt()
        }
        set(value) {
            val ref = io_realm_kotlin_objectReference
            if (ref == null) {
                field = value
                return
            }
            writeLong(ref, "distance", value.toLong())
        }

    override var io_realm_kotlin_objectReference: q1? = null

    /** Reads the stored value of a managed property, or null when the stored value is null. */
    private fun readValue(ref: q1, propertyName: String): realm_value_t? {
        val property = ref.f_2.b(propertyName)
        val value = realm_value_t()
        realmcJNI.realm_get_value(ref.e_2.ptr, property.d, value.a, value)
        // A null stored value is detected by its type tag rather than by its payload. Callers then
        // get Kotlin null instead of a zero payload.
        val isNull = realmcJNI.realm_value_t_type_get(value.a, value) ==
            io.realm.kotlin.internal.interop.d0_2.RLM_TYPE_NULL.a()
        return if (isNull) null else value
    }

    private fun readLong(ref: q1, propertyName: String): Long? {
        val value = readValue(ref, propertyName) ?: return null
        return realmcJNI.realm_value_t_integer_get(value.a, value)
    }

    /** Returns the column key of a managed property; the primary key may not be updated. */
    private fun writableKey(ref: q1, propertyName: String): Long {
        ref.e()
        val metadata = ref.f_2
        val property = metadata.b(propertyName)
        val primaryKeyProperty = metadata.f
        val primaryKey = if (primaryKeyProperty != null) o_2(primaryKeyProperty.d) else null
        val key = property.d
        // Both keys are wrapped in o_2 before comparison, so the column key and the primary-key
        // column key are compared as the same type.
        if (primaryKey != null && o_2(key) == primaryKey) {
            val primaryKeyMetadata = metadata.a(primaryKey.a)!!
            // This fails before anything is written, so a rejected update leaves the stored row
            // unchanged.
            throw IllegalArgumentException(
                "Cannot update primary key property '${ref.a}.${primaryKeyMetadata.b}'"
            )
        }
        return key
    }

    private fun writeLong(ref: q1, propertyName: String, value: Long) {
        val key = writableKey(ref, propertyName)
        val allocator = q30.a_2.f()
        val transport = allocator.R(value)
        realmcJNI.realm_set_value(ref.e_2.ptr, key, transport.a, transport, false)
        allocator.N()
    }

    companion object : g1_2 {
        val className: String = "SportStepModel"
        /**
         * Each entry pairs the stored property name with its Kotlin type and accessor. The names
         * must match those listed in b().
         */
        val fieldMap: Map<String, Pair<KClass<*>, KMutableProperty1<SportStepModel, *>>> = mapOf(
            "_id" to Pair(o30.d0_2::class, SportStepModel::_id),
            "index" to Pair(Int::class, SportStepModel::index),
            "startTime" to Pair(Long::class, SportStepModel::startTime),
            "consumeTime" to Pair(Int::class, SportStepModel::consumeTime),
            "step" to Pair(Int::class, SportStepModel::step),
            "distance" to Pair(Int::class, SportStepModel::distance),
        )
        val mediator: KMutableProperty1<SportStepModel, o30.d0_2> = SportStepModel::_id
        val cacheMode: qw.c_2 = qw.c_2.STANDARD

        override fun f(): Any {
            return SportStepModel()
        }

        override fun b(): kw.d {
            val schemaClass = s_2.c()
            // The properties list below must keep the same names and types as the accessors above,
            // or reads by name will not match the schema.
            val table = io.realm.kotlin.internal.interop.b(
                "SportStepModel",
                "_id",
                6L,
                0L,
                schemaClass,
                0,
            )
            val properties: List<n_2> = listOf(
                zg.b.c(
                    "_id",
                    p_2.RLM_PROPERTY_TYPE_OBJECT_ID,
                    io.realm.kotlin.internal.interop.e.RLM_COLLECTION_TYPE_NONE,
                    null,
                    false,
                    true,
                ),
                zg.b.c(
                    "index",
                    p_2.RLM_PROPERTY_TYPE_INT,
                    io.realm.kotlin.internal.interop.e.RLM_COLLECTION_TYPE_NONE,
                    null,
                    false,
                    false,
                ),
                zg.b.c(
                    "startTime",
                    p_2.RLM_PROPERTY_TYPE_INT,
                    io.realm.kotlin.internal.interop.e.RLM_COLLECTION_TYPE_NONE,
                    null,
                    false,
                    false,
                ),
                zg.b.c(
                    "consumeTime",
                    p_2.RLM_PROPERTY_TYPE_INT,
                    io.realm.kotlin.internal.interop.e.RLM_COLLECTION_TYPE_NONE,
                    null,
                    false,
                    false,
                ),
                zg.b.c(
                    "step",
                    p_2.RLM_PROPERTY_TYPE_INT,
                    io.realm.kotlin.internal.interop.e.RLM_COLLECTION_TYPE_NONE,
                    null,
                    false,
                    false,
                ),
                zg.b.c(
                    "distance",
                    p_2.RLM_PROPERTY_TYPE_INT,
                    io.realm.kotlin.internal.interop.e.RLM_COLLECTION_TYPE_NONE,
                    null,
                    false,
                    false,
                ),
            )

            return kw.d(table, properties)
        }

        val modelClass: KClass<SportStepModel> = SportStepModel::class

        override fun a(): qw.c_2 = cacheMode

        override fun c(): String = className

        override fun d(): KClass<SportStepModel> = modelClass

        override fun e(): Map<String, Pair<KClass<*>, KMutableProperty1<SportStepModel, *>>> = fieldMap

        override fun g(): KMutableProperty1<SportStepModel, o30.d0_2> = mediator
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing exact classes means an instance of a subclass never equals a SportStepModel.
        if (other == null || this::class != other::class) return false

        other as rw.b

        return zg.f.J(other) &&
            zg.f.K(this) == zg.f.K(other) &&
            org.slf4j.helpers.g.i(this) == org.slf4j.helpers.g.i(other)
    }

    override fun hashCode(): Int {
        return n1_2.e(this)
    }

    /**
     * On an object with a reference, each field here is read from storage, so the output reflects
     * the stored row rather than the backing fields.
     */
    override fun toString(): String {
        return "SportStepModel(" +
            "_id=$_id, " +
            "index=$index, " +
            "startTime=$startTime, " +
            "consumeTime=$consumeTime, " +
            "step=$step, " +
            "distance=$distance" +
            ")"
    }
}
