package com.dradanor.db.model

import io.realm.kotlin.internal.g1_2
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.b0_2
import io.realm.kotlin.internal.interop.d0_2
import io.realm.kotlin.internal.interop.j_2
import io.realm.kotlin.internal.interop.n_2
import io.realm.kotlin.internal.interop.o_2
import io.realm.kotlin.internal.interop.p_2
import io.realm.kotlin.internal.interop.realm_object_id_t
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.s_2
import io.realm.kotlin.internal.n1_2
import io.realm.kotlin.internal.p1_2
import io.realm.kotlin.internal.q1
import org.mongodb.kbson.BsonObjectId

class GoalModel : rw.i, p1_2 {
    // Managed objects read and write through the realm, unmanaged ones use the backing field
    var _id: BsonObjectId = BsonObjectId()
        get() {
            val objectReference = io_realm_kotlin_objectReference ?: return field
            val property: kw.b = objectReference.f_2.b("_id")
            val pointer: LongPointerWrapper = objectReference.e_2
            val realmValue = realm_value_t()
            realmcJNI.realm_get_value(pointer.`getPtr$cinterop_release`(), property.d, realmValue.a, realmValue)
            // A null is detected from the value's type tag before any typed read, because the
            // typed getters assume a value of that type.
            val isNull = realmcJNI.realm_value_t_type_get(realmValue.a, realmValue) == d0_2.RLM_TYPE_NULL.a()
            val readValue: realm_value_t? = if (isNull) null else realmValue
            val objectIdValue: BsonObjectId? = if (readValue != null) {
                // An ObjectId is exactly 12 bytes. The copy loop writes one byte per short and
                // relies on the native array having that length.
                val bytes = ByteArray(12)
                val objectId: realm_object_id_t = readValue.d()
                val idBytes: ShortArray = realmcJNI.realm_object_id_t_bytes_get(objectId.a, objectId)
                // `toByte` keeps only the low 8 bits of each short, so 200 becomes -56. This is
                // the signed form `BsonObjectId(bytes)` expects for the 12-byte id.
                idBytes.mapIndexed { index, shortValue -> bytes[index] = shortValue.toByte() }
                BsonObjectId(bytes)
            } else {
                null
            }
            // A stored null is not turned into a default. The `!!` throws NullPointerException, so
            // a managed `_id` must always hold a value.
            return objectIdValue!!
        }
        set(value) {
            val objectReference = io_realm_kotlin_objectReference
            if (objectReference == null) {
                field = value
            } else {
                val boxedValue: Any = value
                objectReference.e()
                val metadata: kw.a_2 = objectReference.f_2
                val property: kw.b = metadata.b("_id")
                val primaryKeyProperty: kw.b? = metadata.f
                val primaryKey: o_2? = if (primaryKeyProperty != null) o_2(primaryKeyProperty.d) else null
                val propertyKey: Long = property.d
                // The primary key of a managed object is read-only
                if (primaryKey != null && o_2.a(propertyKey, primaryKey)) {
                    // The message names the class and the primary key property so the failing
                    // assignment can be found.
                    val primaryKeyInfo: kw.b = metadata.a(primaryKey.a)!!
                    throw IllegalArgumentException("Cannot update primary key property '${objectReference.a}.${primaryKeyInfo.b}'")
                }
                // A new allocator is taken for each write and released at the end of that same
                // write.
                val allocator: ic.c_2 = q30.a_2.f()
                val pointer: LongPointerWrapper = objectReference.e_2
                val transport: realm_value_t = when (boxedValue) {
                    is ByteArray -> allocator.G(boxedValue)
                    is b0_2 -> allocator.Y(boxedValue)
                    else -> j_2.a.d(value.toByteArray())
                }
                realmcJNI.realm_set_value(pointer.`getPtr$cinterop_release`(), propertyKey, transport.a, transport, false)
                // `transport` was built by this allocator. Keep `N()` after `realm_set_value` so
                // the value is still valid when it is written.
                allocator.N()
            }
        }

    /**
     * The defaults 7000, 5f, 350f and 480 only apply while the object is unmanaged. A managed
     * instance always reports the stored values.
     */
    var stepGoal: Int = 7000
        get() {
            val objectReference = io_realm_kotlin_objectReference ?: return field
            val property: kw.b = objectReference.f_2.b("stepGoal")
            val pointer: LongPointerWrapper = objectReference.e_2
            val realmValue = realm_value_t()
            realmcJNI.realm_get_value(pointer.`getPtr$cinterop_release`(), property.d, realmValue.a, realmValue)
            val isNull = realmcJNI.realm_value_t_type_get(realmValue.a, realmValue) == d0_2.RLM_TYPE_NULL.a()
            val readValue: realm_value_t? = if (isNull) null else realmValue
            // `toInt` drops the high 32 bits of the stored 64-bit integer. A stored null makes
            // `!!` throw NullPointerException instead of returning 7000.
            return readValue?.let { realmcJNI.realm_value_t_integer_get(it.a, it) }?.toInt()!!
        }
        set(value) {
            val objectReference = io_realm_kotlin_objectReference
            if (objectReference == null) {
                field = value
            } else {
                // The value is widened to Long because the store keeps this property as an INT.
                // The getter narrows it back with `toInt`, so a stored 4294967301 (2^32 + 5) would
                // read back as 5.
                val boxedValue: Any = value.toLong()
                objectReference.e()
                val metadata: kw.a_2 = objectReference.f_2
                val property: kw.b = metadata.b("stepGoal")
                val primaryKeyProperty: kw.b? = metadata.f
                val primaryKey: o_2? = if (primaryKeyProperty != null) o_2(primaryKeyProperty.d) else null
                val propertyKey: Long = property.d
                if (primaryKey != null && o_2.a(propertyKey, primaryKey)) {
                    val primaryKeyInfo: kw.b = metadata.a(primaryKey.a)!!
                    throw IllegalArgumentException("Cannot update primary key property '${objectReference.a}.${primaryKeyInfo.b}'")
                }
                val allocator: ic.c_2 = q30.a_2.f()
                val pointer: LongPointerWrapper = objectReference.e_2
                // `boxedValue` is a Long here, so the integer branch carries the write.
                val transport: realm_value_t = when (boxedValue) {
                    is ByteArray -> allocator.G(boxedValue)
                    else -> allocator.R(value.toLong())
                }
                realmcJNI.realm_set_value(pointer.`getPtr$cinterop_release`(), propertyKey, transport.a, transport, false)
                allocator.N()
            }
        }

    var distanceGoal: Float = 5f
        get() {
            val objectReference = io_realm_kotlin_objectReference ?: return field
            val property: kw.b = objectReference.f_2.b("distanceGoal")
            val pointer: LongPointerWrapper = objectReference.e_2
            val realmValue = realm_value_t()
            realmcJNI.realm_get_value(pointer.`getPtr$cinterop_release`(), property.d, realmValue.a, realmValue)
            val isNull = realmcJNI.realm_value_t_type_get(realmValue.a, realmValue) == d0_2.RLM_TYPE_NULL.a()
            val readValue: realm_value_t? = if (isNull) null else realmValue
            // The value is read as a 32-bit float, matching the FLOAT type given to `distanceGoal`
            // in `b()`.
            return readValue?.let { realmcJNI.realm_value_t_fnum_get(it.a, it) }!!
        }
        set(value) {
            val objectReference = io_realm_kotlin_objectReference
            if (objectReference == null) {
                field = value
            } else {
                val boxedValue: Any = value
                objectReference.e()
                val metadata: kw.a_2 = objectReference.f_2
                val property: kw.b = metadata.b("distanceGoal")
                val primaryKeyProperty: kw.b? = metadata.f
                val primaryKey: o_2? = if (primaryKeyProperty != null) o_2(primaryKeyProperty.d) else null
                val propertyKey: Long = property.d
                if (primaryKey != null && o_2.a(propertyKey, primaryKey)) {
                    val primaryKeyInfo: kw.b = metadata.a(primaryKey.a)!!
                    throw IllegalArgumentException("Cannot update primary key property '${objectReference.a}.${primaryKeyInfo.b}'")
                }
                val allocator: ic.c_2 = q30.a_2.f()
                val pointer: LongPointerWrapper = objectReference.e_2
                val transport: realm_value_t = when (boxedValue) {
                    is ByteArray -> allocator.G(boxedValue)
                    is b0_2 -> allocator.Y(boxedValue)
                    else -> allocator.M(value)
                }
                realmcJNI.realm_set_value(pointer.`getPtr$cinterop_release`(), propertyKey, transport.a, transport, false)
                allocator.N()
            }
        }

    var caloriesGoal: Float = 350f
        get() {
            val objectReference = io_realm_kotlin_objectReference ?: return field
            val property: kw.b = objectReference.f_2.b("caloriesGoal")
            val pointer: LongPointerWrapper = objectReference.e_2
            val realmValue = realm_value_t()
            realmcJNI.realm_get_value(pointer.`getPtr$cinterop_release`(), property.d, realmValue.a, realmValue)
            val isNull = realmcJNI.realm_value_t_type_get(realmValue.a, realmValue) == d0_2.RLM_TYPE_NULL.a()
            val readValue: realm_value_t? = if (isNull) null else realmValue
            return readValue?.let { realmcJNI.realm_value_t_fnum_get(it.a, it) }!!
        }
        set(value) {
            val objectReference = io_realm_kotlin_objectReference
            if (objectReference == null) {
                field = value
            } else {
                val boxedValue: Any = value
                objectReference.e()
                val metadata: kw.a_2 = objectReference.f_2
                val property: kw.b = metadata.b("caloriesGoal")
                val primaryKeyProperty: kw.b? = metadata.f
                val primaryKey: o_2? = if (primaryKeyProperty != null) o_2(primaryKeyProperty.d) else null
                val propertyKey: Long = property.d
                if (primaryKey != null && o_2.a(propertyKey, primaryKey)) {
                    val primaryKeyInfo: kw.b = metadata.a(primaryKey.a)!!
                    throw IllegalArgumentException("Cannot update primary key property '${objectReference.a}.${primaryKeyInfo.b}'")
                }
                val allocator: ic.c_2 = q30.a_2.f()
                val pointer: LongPointerWrapper = objectReference.e_2
                val transport: realm_value_t = when (boxedValue) {
                    is ByteArray -> allocator.G(boxedValue)
                    is b0_2 -> allocator.Y(boxedValue)
                    else -> allocator.M(value)
                }
                realmcJNI.realm_set_value(pointer.`getPtr$cinterop_release`(), propertyKey, transport.a, transport, false)
                allocator.N()
            }
        }

    var sleepGoal: Int = 480
        get() {
            val objectReference = io_realm_kotlin_objectReference ?: return field
            val property: kw.b = objectReference.f_2.b("sleepGoal")
            val pointer: LongPointerWrapper = objectReference.e_2
            val realmValue = realm_value_t()
            realmcJNI.realm_get_value(pointer.`getPtr$cinterop_release`(), property.d, realmValue.a, realmValue)
            val isNull = realmcJNI.realm_value_t_type_get(realmValue.a, realmValue) == d0_2.RLM_TYPE_NULL.a()
            val readValue: realm_value_t? = if (isNull) null else realmValue
            return readValue?.let { realmcJNI.realm_value_t_integer_get(it.a, it) }?.toInt()!!
        }
        set(value) {
            val objectReference = io_realm_kotlin_objectReference
            if (objectReference == null) {
                field = value
            } else {
                val boxedValue: Any = value.toLong()
                objectReference.e()
                val metadata: kw.a_2 = objectReference.f_2
                val property: kw.b = metadata.b("sleepGoal")
                val primaryKeyProperty: kw.b? = metadata.f
                val primaryKey: o_2? = if (primaryKeyProperty != null) o_2(primaryKeyProperty.d) else null
                val propertyKey: Long = property.d
                if (primaryKey != null && o_2.a(propertyKey, primaryKey)) {
                    val primaryKeyInfo: kw.b = metadata.a(primaryKey.a)!!
                    throw IllegalArgumentException("Cannot update primary key property '${objectReference.a}.${primaryKeyInfo.b}'")
                }
                val allocator: ic.c_2 = q30.a_2.f()
                val pointer: LongPointerWrapper = objectReference.e_2
                val transport: realm_value_t = when (boxedValue) {
                    is ByteArray -> allocator.G(boxedValue)
                    else -> allocator.R(value.toLong())
                }
                realmcJNI.realm_set_value(pointer.`getPtr$cinterop_release`(), propertyKey, transport.a, transport, false)
                allocator.N()
            }
        }

    var time: Long = 0
        get() {
            val objectReference = io_realm_kotlin_objectReference ?: return field
            val property: kw.b = objectReference.f_2.b("time")
            val pointer: LongPointerWrapper = objectReference.e_2
            val realmValue = realm_value_t()
            realmcJNI.realm_get_value(pointer.`getPtr$cinterop_release`(), property.d, realmValue.a, realmValue)
            val isNull = realmcJNI.realm_value_t_type_get(realmValue.a, realmValue) == d0_2.RLM_TYPE_NULL.a()
            val readValue: realm_value_t? = if (isNull) null else realmValue
            // `time` is read as the full 64-bit integer with no narrowing, unlike `stepGoal` and
            // `sleepGoal`.
            return readValue?.let { realmcJNI.realm_value_t_integer_get(it.a, it) }!!
        }
        set(value) {
            val objectReference = io_realm_kotlin_objectReference
            if (objectReference == null) {
                field = value
            } else {
                val boxedValue: Any = value
                objectReference.e()
                val metadata: kw.a_2 = objectReference.f_2
                val property: kw.b = metadata.b("time")
                val primaryKeyProperty: kw.b? = metadata.f
                val primaryKey: o_2? = if (primaryKeyProperty != null) o_2(primaryKeyProperty.d) else null
                val propertyKey: Long = property.d
                if (primaryKey != null && o_2.a(propertyKey, primaryKey)) {
                    val primaryKeyInfo: kw.b = metadata.a(primaryKey.a)!!
                    throw IllegalArgumentException("Cannot update primary key property '${objectReference.a}.${primaryKeyInfo.b}'")
                }
                val allocator: ic.c_2 = q30.a_2.f()
                val pointer: LongPointerWrapper = objectReference.e_2
                val transport: realm_value_t = when (boxedValue) {
                    is ByteArray -> allocator.G(boxedValue)
                    else -> allocator.R(value)
                }
                realmcJNI.realm_set_value(pointer.`getPtr$cinterop_release`(), propertyKey, transport.a, transport, false)
                allocator.N()
            }
        }

    /**
     * `hashCode` is delegated rather than built from the fields. Changing a goal does not change
     * it by this code.
     */
    override fun hashCode(): Int = n1_2.e(this)

    /**
     * Two distinct instances are equal only when their classes match and the `zg.f` and
     * `org.slf4j.helpers.g.i` results agree. No field value is compared here directly, so two
     * copies with the same goals can still differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other != null && javaClass == other.javaClass) {
            val otherObject = other as rw.b
            if (zg.f.J(otherObject) && zg.f.K(this) == zg.f.K(otherObject)) {
                return org.slf4j.helpers.g.i(this) == org.slf4j.helpers.g.i(otherObject)
            }
        }
        return false
    }

    /**
     * On a managed instance every getter reads from the store. A null stored in any property makes
     * `toString` throw.
     */
    override fun toString(): String = "GoalModel(_id=${_id}, stepGoal=${stepGoal}, distanceGoal=${distanceGoal}, caloriesGoal=${caloriesGoal}, sleepGoal=${sleepGoal}, time=${time})"

    /**
     * While this is null, every accessor above works only on its backing field. Once set, they all
     * go through the store instead.
     */
    override var io_realm_kotlin_objectReference: q1? = null

    companion object : g1_2 {
        private val kClass = GoalModel::class

        private val className: String = "GoalModel"

        /**
         * Keys must match the property names passed to `zg.b.c` in `b()` and the strings each
         * accessor looks up. A mismatch splits one property into two names.
         */
        private val fields = mapOf(
            "_id" to (BsonObjectId::class to GoalModel::_id),
            "stepGoal" to (Int::class to GoalModel::stepGoal),
            "distanceGoal" to (Float::class to GoalModel::distanceGoal),
            "caloriesGoal" to (Float::class to GoalModel::caloriesGoal),
            "sleepGoal" to (Int::class to GoalModel::sleepGoal),
            "time" to (Long::class to GoalModel::time),
        )

        private val primaryKey = GoalModel::_id

        private val classKind = qw.c_2.STANDARD

        override fun a() = classKind

        override fun b(): kw.d {
            val classKey: Long = s_2.c()
            // The class name and primary key name here must match `className` and `primaryKey` in
            // this companion. The schema and the accessors look properties up by these strings.
            val classInfo = io.realm.kotlin.internal.interop.b("GoalModel", "_id", 6L, 0L, classKey, 0)
            val collectionType = io.realm.kotlin.internal.interop.e.RLM_COLLECTION_TYPE_NONE
            val idProperty: n_2 = zg.b.c("_id", p_2.RLM_PROPERTY_TYPE_OBJECT_ID, collectionType, null, false, true)
            val intType = p_2.RLM_PROPERTY_TYPE_INT
            val stepGoalProperty: n_2 = zg.b.c("stepGoal", intType, collectionType, null, false, false)
            val floatType = p_2.RLM_PROPERTY_TYPE_FLOAT
            val distanceGoalProperty: n_2 = zg.b.c("distanceGoal", floatType, collectionType, null, false, false)
            val caloriesGoalProperty: n_2 = zg.b.c("caloriesGoal", floatType, collectionType, null, false, false)
            val sleepGoalProperty: n_2 = zg.b.c("sleepGoal", intType, collectionType, null, false, false)
            // `time` uses the same INT type as `stepGoal` and `sleepGoal`. The Int fields are
            // widened to Long on write and narrowed on read.
            val timeProperty: n_2 = zg.b.c("time", intType, collectionType, null, false, false)
            return kw.d(
                classInfo,
                listOf(
                    idProperty,
                    stepGoalProperty,
                    distanceGoalProperty,
                    caloriesGoalProperty,
                    sleepGoalProperty,
                    timeProperty,
                ),
            )
        }

        override fun c() = className

        override fun d() = kClass

        override fun e() = fields

        /**
         * This returns an unmanaged instance with the default goals and a fresh `_id`.
         */
        override fun f(): Any = GoalModel()

        override fun g() = primaryKey
    }
}
