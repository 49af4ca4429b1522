package com.dradanor.db.model

import androidx.annotation.Keep
import io.realm.kotlin.internal.g1_2
import io.realm.kotlin.internal.interop.b0_2
import io.realm.kotlin.internal.interop.d0_2
import io.realm.kotlin.internal.interop.o_2
import io.realm.kotlin.internal.interop.p_2
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.s_2
import io.realm.kotlin.internal.n1_2
import io.realm.kotlin.internal.p1_2
import io.realm.kotlin.internal.q1
import kw.ModelSchema
import memory.AllocatorProvider
import mx.KClassRef
import mx.MutablePropertyRef
import qw.ClassKind
import app.common.ExtendedListener
import app.common.ModelObject
import ww.IntPair
import app.util4.ColorModelChecker
import app.util4.PropertyFactory

/**
 * Kept from shrinking and renaming because the schema and the companion refer to the class by the
 * literal name "HourlyWeatherModel".
 */
@Keep
open class HourlyWeatherModel : ExtendedListener, p1_2 {
    // Unmanaged instances keep their values in the backing field; managed ones read and write through Realm.
    var time: Long = 0L
        get() {
            val io_realm_kotlin_objectReference: q1 =
                this.io_realm_kotlin_objectReference ?: return field

            val property = io_realm_kotlin_objectReference.f_2.findField("time")
            val value = realm_value_t()
            realmcJNI.realm_get_value(
                io_realm_kotlin_objectReference.e_2.`getPtr$cinterop_release`(),
                property.key,
                value.a,
                value
            )
            val isNull = realmcJNI.realm_value_t_type_get(value.a, value) == d0_2.RLM_TYPE_NULL.a()
            val result: Long? = if (isNull) null else realmcJNI.realm_value_t_integer_get(value.a, value)
            // If Realm hands back a null for this column, the non-null assertion throws
            // NullPointerException rather than falling back to 0.
            return result!!
        }
        set(value) {
            val io_realm_kotlin_objectReference: q1 =
                this.io_realm_kotlin_objectReference ?: run {
                    field = value
                    return
                }

            // Boxed so the type checks below can run against a primitive Long; only the final
            // branch matches it.
            val boxedValue: Any = value
            io_realm_kotlin_objectReference.e()
            val metadata = io_realm_kotlin_objectReference.f_2
            val property = metadata.findField("time")
            val primaryKeyField = metadata.primaryKeyField
            val primaryKey: o_2? = if (primaryKeyField != null) o_2(primaryKeyField.key) else null
            val key = property.key
            // Writing to the primary-key column is refused before any memory is allocated, and the
            // message names the class and the property.
            if (primaryKey != null && o_2.a(key, primaryKey)) {
                val primaryKeyMetadata = metadata.findFieldByKey(primaryKey.a)!!
                throw IllegalArgumentException(
                    "Cannot update primary key property '" + io_realm_kotlin_objectReference.a + '.' +
                        primaryKeyMetadata.name + '\''
                )
            }
            // Transports come from this allocator, so free() must run only after realm_set_value
            // has consumed them.
            val allocator = AllocatorProvider.acquire()
            val pointer = io_realm_kotlin_objectReference.e_2
            if (boxedValue is ByteArray) {
                val transport = allocator.byteArrayTransport(boxedValue)
                realmcJNI.realm_set_value(pointer.`getPtr$cinterop_release`(), key, transport.a, transport, false)
            } else {
                val transport = allocator.longTransport(value)
                realmcJNI.realm_set_value(pointer.`getPtr$cinterop_release`(), key, transport.a, transport, false)
            }
            allocator.free()
        }

    var temperature: Double = 0.0
        get() {
            val io_realm_kotlin_objectReference: q1 =
                this.io_realm_kotlin_objectReference ?: return field

            val property = io_realm_kotlin_objectReference.f_2.findField("temperature")
            val value = realm_value_t()
            realmcJNI.realm_get_value(
                io_realm_kotlin_objectReference.e_2.`getPtr$cinterop_release`(),
                property.key,
                value.a,
                value
            )
            val isNull = realmcJNI.realm_value_t_type_get(value.a, value) == d0_2.RLM_TYPE_NULL.a()
            val result: Double? = if (isNull) null else realmcJNI.realm_value_t_dnum_get(value.a, value)
            return result!!
        }
        set(value) {
            val io_realm_kotlin_objectReference: q1 =
                this.io_realm_kotlin_objectReference ?: run {
                    field = value
                    return
                }

            val boxedValue: Any = value
            io_realm_kotlin_objectReference.e()
            val metadata = io_realm_kotlin_objectReference.f_2
            val property = metadata.findField("temperature")
            val primaryKeyField = metadata.primaryKeyField
            val primaryKey: o_2? = if (primaryKeyField != null) o_2(primaryKeyField.key) else null
            val key = property.key
            if (primaryKey != null && o_2.a(key, primaryKey)) {
                val primaryKeyMetadata = metadata.findFieldByKey(primaryKey.a)!!
                throw IllegalArgumentException(
                    "Cannot update primary key property '" + io_realm_kotlin_objectReference.a + '.' +
                        primaryKeyMetadata.name + '\''
                )
            }
            val allocator = AllocatorProvider.acquire()
            val pointer = io_realm_kotlin_objectReference.e_2
            if (boxedValue is ByteArray) {
                val transport = allocator.byteArrayTransport(boxedValue)
                realmcJNI.realm_set_value(pointer.`getPtr$cinterop_release`(), key, transport.a, transport, false)
            } else if (boxedValue is b0_2) {
                val transport = allocator.objectTransport(boxedValue)
                realmcJNI.realm_set_value(pointer.`getPtr$cinterop_release`(), key, transport.a, transport, false)
            } else {
                val transport = allocator.doubleTransport(value)
                realmcJNI.realm_set_value(pointer.`getPtr$cinterop_release`(), key, transport.a, transport, false)
            }
            allocator.free()
        }

    /**
     * Null marks the object as unmanaged; the accessors then fall back to the backing fields.
     */
    override var io_realm_kotlin_objectReference: q1? = null

    companion object : g1_2 {
        private var io_realm_kotlin_primaryKey: MutablePropertyRef? = null

        private var io_realm_kotlin_class: KClassRef = HourlyWeatherModel::class

        private var io_realm_kotlin_className: String = "HourlyWeatherModel"

        /**
         * Keys must match the names passed to findField and to createProperty in b(), or lookups
         * of these properties will not line up.
         */
        private var io_realm_kotlin_fields: Map<String, IntPair> = mapOf(
            "time" to IntPair(
                Long::class, HourlyWeatherModel::time
            ), "temperature" to IntPair(
                Double::class, HourlyWeatherModel::temperature
            )
        )

        /**
         * STANDARD kind: the class stands on its own rather than being embedded in a parent
         * object.
         */
        private var io_realm_kotlin_classKind: ClassKind = ClassKind.STANDARD

        override fun b(): ModelSchema {
            val classInfo = io.realm.kotlin.internal.interop.b(
                "HourlyWeatherModel", "", 2L, 0L, s_2.c(), 0
            )
            val properties = listOf(
                PropertyFactory.createProperty(
                    "time",
                    p_2.RLM_PROPERTY_TYPE_INT,
                    io.realm.kotlin.internal.interop.e.RLM_COLLECTION_TYPE_NONE,
                    null,
                    false,
                    false
                ),
                PropertyFactory.createProperty(
                    "temperature",
                    p_2.RLM_PROPERTY_TYPE_DOUBLE,
                    io.realm.kotlin.internal.interop.e.RLM_COLLECTION_TYPE_NONE,
                    null,
                    false,
                    false
                )
            )

            return ModelSchema(
                classInfo,
                properties
            )
        }

        override fun c(): String {
            return io_realm_kotlin_className
        }

        override fun d(): KClassRef {
            return io_realm_kotlin_class
        }

        override fun e(): Map<String, IntPair> {
            return io_realm_kotlin_fields
        }

        override fun a(): ClassKind {
            return io_realm_kotlin_classKind
        }

        override fun g(): MutablePropertyRef? {
            return io_realm_kotlin_primaryKey
        }

        /**
         * Returns a fresh unmanaged instance whose reference is null, so its values start at 0 and
         * 0.0.
         */
        override fun f(): Any {
            return HourlyWeatherModel()
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact runtime class must match, so an instance of a subclass of this open class
        // never equals a base instance.
        if (other == null || this.javaClass != other.javaClass) return false
        val otherObject = other as ModelObject
        // Distinct objects are equal only when the other one is managed and both the managedKey
        // and g.i values agree. Two unmanaged copies with identical fields therefore compare
        // unequal.
        if (ColorModelChecker.isManaged(otherObject) &&
            ColorModelChecker.managedKey(this) == ColorModelChecker.managedKey(otherObject)
        ) {
            return org.slf4j.helpers.g.i(this) == org.slf4j.helpers.g.i(otherObject)
        }
        return false
    }

    override fun hashCode(): Int {
        return n1_2.e(this)
    }

    /**
     * The getters are read here, so on a managed object this goes through Realm and can throw the
     * same NullPointerException.
     */
    override fun toString(): String {
        val nameLabel = "HourlyWeatherModel"
        val timeLabel = "time"
        val temperatureLabel = "temperature"

        return buildString {
            append("$nameLabel(")
            append("$timeLabel=")
            append(time)
            append(", $temperatureLabel=")
            append(temperature)
            append(")")
        }
    }
}
