package com.dradanor.db.model

import io.realm.kotlin.internal.g1_2
import io.realm.kotlin.internal.interop.b0_2
import io.realm.kotlin.internal.interop.d0_2
import io.realm.kotlin.internal.interop.j_2
import io.realm.kotlin.internal.interop.o_2
import io.realm.kotlin.internal.interop.p_2
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.s_2
import io.realm.kotlin.internal.n1_2
import io.realm.kotlin.internal.p1_2
import io.realm.kotlin.internal.q1
import modelhelpers.SharedHelpers
import modelkinds.ObjectKind
import modelobjects.ObjectState
import modelobjects.PropertyInfoFactory
import modelschema.ModelSchema
import modeltypes.BasePersistentObject
import modeltypes.PersistentObject
import org.mongodb.kbson.BsonObjectId
import kotlin.reflect.KClass
import kotlin.reflect.KMutableProperty1

open class SportSwimModel : PersistentObject, p1_2 {

    companion object : g1_2 {
        @JvmField
        val modelClass: KClass<SportSwimModel> = SportSwimModel::class

        @JvmField
        val className: String = "SportSwimModel"

        @JvmField
        val fields: Map<String, Pair<KClass<*>, KMutableProperty1<SportSwimModel, *>>> = mapOf(
            "_id" to (BsonObjectId::class to SportSwimModel::objectId),
            "index" to (Int::class to SportSwimModel::index),
            "time" to (Long::class to SportSwimModel::time),
            "backstrokeCount" to (Int::class to SportSwimModel::backstrokeCount),
            "breaststrokeCount" to (Int::class to SportSwimModel::breaststrokeCount),
            "butterflyCount" to (Int::class to SportSwimModel::butterflyCount),
            "freestyleCount" to (Int::class to SportSwimModel::freestyleCount),
            "medleyCount" to (Int::class to SportSwimModel::medleyCount)
        )

        @JvmField
        val primaryKey: KMutableProperty1<SportSwimModel, *> = SportSwimModel::objectId

        @JvmField
        val classKind: ObjectKind = ObjectKind.STANDARD

        override fun a(): ObjectKind {
            return classKind
        }

        /**
         * Getters and setters look properties up by these names. A name or type that differs from
         * the accessors breaks every read and write of that property.
         */
        override fun b(): ModelSchema {
            val classInfo = io.realm.kotlin.internal.interop.b(
                "SportSwimModel",
                "_id",
                8L,
                0L,
                s_2.c(),
                0
            )
            // All eight properties are single values, so one collection type serves the whole
            // list.
            val collectionType = io.realm.kotlin.internal.interop.e.RLM_COLLECTION_TYPE_NONE
            // Names and order follow the fields map. "time" is a Long in Kotlin but uses the same
            // INT property type as the Int counters, so all integer widths share one stored type.
            val properties = listOf(
                PropertyInfoFactory.create("_id", p_2.RLM_PROPERTY_TYPE_OBJECT_ID, collectionType, null, false, true),
                PropertyInfoFactory.create("index", p_2.RLM_PROPERTY_TYPE_INT, collectionType, null, false, false),
                PropertyInfoFactory.create("time", p_2.RLM_PROPERTY_TYPE_INT, collectionType, null, false, false),
                PropertyInfoFactory.create("backstrokeCount", p_2.RLM_PROPERTY_TYPE_INT, collectionType, null, false, false),
                PropertyInfoFactory.create("breaststrokeCount", p_2.RLM_PROPERTY_TYPE_INT, collectionType, null, false, false),
                PropertyInfoFactory.create("butterflyCount", p_2.RLM_PROPERTY_TYPE_INT, collectionType, null, false, false),
                PropertyInfoFactory.create("freestyleCount", p_2.RLM_PROPERTY_TYPE_INT, collectionType, null, false, false),
                PropertyInfoFactory.create("medleyCount", p_2.RLM_PROPERTY_TYPE_INT, collectionType, null, false, false)
            )
            return ModelSchema(classInfo, properties)
        }

        override fun c(): String {
            return className
        }

        override fun d(): KClass<SportSwimModel> {
            return modelClass
        }

        override fun e(): Map<String, Pair<KClass<*>, KMutableProperty1<SportSwimModel, *>>> {
            return fields
        }

        override fun f(): Any {
            // Creates a fresh unmanaged instance with a newly generated BsonObjectId and zero for
            // time and every counter.
            return SportSwimModel()
        }

        override fun g(): KMutableProperty1<SportSwimModel, *> {
            return primaryKey
        }
    }

    // Set once the object is managed; the accessors then read and write the native object
    // instead of the backing fields.
    private var realmReference: q1? = null

    /**
     * A non-null reference switches every accessor from the backing fields to the native object.
     * Setting it back to null makes them use the fields again.
     */
    override var io_realm_kotlin_objectReference: q1?
        get() = realmReference
        set(reference) {
            this.realmReference = reference
        }

    // BsonObjectId
    var objectId: BsonObjectId = BsonObjectId()
        @Suppress("invisible_member") get() {
            // An unmanaged object keeps its state in the backing field. Once a reference is set,
            // every read goes to the native object and the field is no longer consulted.
            val realmObjectReference = realmReference ?: return field
            val propertyInfo = realmObjectReference.f_2.property("_id")
            val objectPointer = realmObjectReference.e_2
            val realmValue = realm_value_t()
            realmcJNI.realm_get_value(objectPointer.ptr, propertyInfo.key, realmValue.a, realmValue)
            val value: realm_value_t? =
                if (realmcJNI.realm_value_t_type_get(realmValue.a, realmValue) == d0_2.RLM_TYPE_NULL.a()) {
                    null
                } else {
                    realmValue
                }
            val storedId: BsonObjectId? = value?.let {
                // A BSON ObjectId is 12 bytes, so the buffer is sized to match. Each native
                // element is narrowed with toByte, which keeps the low 8 bits: 255 becomes -1 with
                // the same bit pattern.
                val bytes = ByteArray(12)
                val realmObjectId = it.d()
                val shorts = realmcJNI.realm_object_id_t_bytes_get(realmObjectId.a, realmObjectId)
                // mapIndexed is used only to fill bytes, and its result is dropped. A source with
                // more than 12 elements would throw ArrayIndexOutOfBoundsException.
                shorts.mapIndexed { index, short -> bytes[index] = short.toByte() }
                BsonObjectId(bytes)
            }
            // A stored null ends in a NullPointerException here instead of a default value,
            // because the Kotlin property is non-nullable.
            return storedId!!
        }
        @Suppress("invisible_member") set(value) {
            val realmObjectReference = realmReference
            if (realmObjectReference == null) {
                field = value
            } else {
                val objectId: Any = value
                realmObjectReference.e()
                val classInfo = realmObjectReference.f_2
                val propertyInfo = classInfo.property("_id")
                val primaryKeyPropertyInfo = classInfo.primaryKey?.let { o_2(it.key) }
                val propertyKey = propertyInfo.key
                // Writing the primary key of a managed object is refused with
                // IllegalArgumentException. The check runs before any converter is made, so the
                // throw leaves nothing to release.
                if (primaryKeyPropertyInfo != null && o_2.a(propertyKey, primaryKeyPropertyInfo)) {
                    val primaryKey = classInfo.propertyByKey(primaryKeyPropertyInfo.a)!!
                    throw IllegalArgumentException(
                        "Cannot update primary key property '${realmObjectReference.a}." +
                                "${primaryKey.name}'"
                    )
                }
                val converter = SharedHelpers.newConverter()
                val objectPointer = realmObjectReference.e_2
                // objectId is typed Any so the when can test the ByteArray and b0_2 branches. A
                // BsonObjectId is not a ByteArray, so it reaches the else branch unless it matches
                // b0_2.
                when (objectId) {
                    is ByteArray -> {
                        val realmByteArray = converter.toRealmBinary(objectId)
                        realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, realmByteArray.a, realmByteArray, false)
                    }

                    is b0_2 -> {
                        val realmObject = converter.toRealmObject(objectId)
                        realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, realmObject.a, realmObject, false)
                    }

                    else -> {
                        // toByteArray yields the 12 ObjectId bytes that the native value is built
                        // from.
                        val bytes = value.toByteArray()
                        val realmObjectId = j_2.a.d(bytes)
                        realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, realmObjectId.a, realmObjectId, false)
                    }
                }

                // The values the converter produced are freed once realm_set_value returns.
                converter.releaseValues()
            }
        }

    var index: Int = 0
        @Suppress("invisible_member") get() {
            val realmObjectReference = realmReference ?: return field
            // This string must match the name registered in b(). Renaming the Kotlin property
            // alone leaves the stored name unchanged.
            val propertyInfo = realmObjectReference.f_2.property("index")
            val objectPointer = realmObjectReference.e_2
            val realmValue = realm_value_t()
            // realm_get_value fills realmValue in place. Its type tag is checked next so that a
            // stored null is told apart from a stored 0.
            realmcJNI.realm_get_value(objectPointer.ptr, propertyInfo.key, realmValue.a, realmValue)
            val value: realm_value_t? =
                if (realmcJNI.realm_value_t_type_get(realmValue.a, realmValue) == d0_2.RLM_TYPE_NULL.a()) {
                    null
                } else {
                    realmValue
                }
            val long: Long? = value?.let { realmcJNI.realm_value_t_integer_get(it.a, it) }
            // The stored integer is 64-bit, and toInt keeps only the low 32 bits. So 4294967297
            // reads back as 1, and 2147483648 reads back as -2147483648.
            return long!!.toInt()
        }
        @Suppress("invisible_member") set(value) {
            val realmObjectReference = realmReference
            if (realmObjectReference == null) {
                field = value
            } else {
                // The Int is widened to Long before conversion because the stored integer is
                // 64-bit. Typing it as Any lets the when below test its runtime type.
                val int: Any = value.toLong()
                realmObjectReference.e()
                val classInfo = realmObjectReference.f_2
                val propertyInfo = classInfo.property("index")
                val primaryKeyPropertyInfo = classInfo.primaryKey?.let { o_2(it.key) }
                val propertyKey = propertyInfo.key
                if (primaryKeyPropertyInfo != null && o_2.a(propertyKey, primaryKeyPropertyInfo)) {
                    val primaryKey = classInfo.propertyByKey(primaryKeyPropertyInfo.a)!!
                    throw IllegalArgumentException(
                        "Cannot update primary key property '${realmObjectReference.a}." +
                                "${primaryKey.name}'"
                    )
                }
                val converter = SharedHelpers.newConverter()
                val objectPointer = realmObjectReference.e_2
                when (int) {
                    is ByteArray -> {
                        val realmByteArray = converter.toRealmBinary(int)
                        realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, realmByteArray.a, realmByteArray, false)
                    }

                    else -> {
                        val realmInt = converter.toRealmValue(int)
                        realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, realmInt.a, realmInt, false)
                    }
                }

                // The values the converter produced are freed once realm_set_value returns.
                converter.releaseValues()
            }
        }

    // Long
    var time: Long = 0
        @Suppress("invisible_member") get() {
            val realmObjectReference = realmReference ?: return field
            val propertyInfo = realmObjectReference.f_2.property("time")
            val objectPointer = realmObjectReference.e_2
            val realmValue = realm_value_t()
            realmcJNI.realm_get_value(objectPointer.ptr, propertyInfo.key, realmValue.a, realmValue)
            val value: realm_value_t? =
                if (realmcJNI.realm_value_t_type_get(realmValue.a, realmValue) == d0_2.RLM_TYPE_NULL.a()) {
                    null
                } else {
                    realmValue
                }
            val long: Long? = value?.let { realmcJNI.realm_value_t_integer_get(it.a, it) }
            // Returned as is; time is not narrowed, unlike the Int counters.
            return long!!
        }
        @Suppress("invisible_member") set(value) {
            val realmObjectReference = realmReference
            if (realmObjectReference == null) {
                field = value
            } else {
                // A Long needs no widening. Typing it as Any lets the when test its runtime type.
                val long: Any = value
                realmObjectReference.e()
                val classInfo = realmObjectReference.f_2
                val propertyInfo = classInfo.property("time")
                val primaryKeyPropertyInfo = classInfo.primaryKey?.let { o_2(it.key) }
                val propertyKey = propertyInfo.key
                if (primaryKeyPropertyInfo != null && o_2.a(propertyKey, primaryKeyPropertyInfo)) {
                    val primaryKey = classInfo.propertyByKey(primaryKeyPropertyInfo.a)!!
                    throw IllegalArgumentException(
                        "Cannot update primary key property '${realmObjectReference.a}." +
                                "${primaryKey.name}'"
                    )
                }
                val converter = SharedHelpers.newConverter()
                val objectPointer = realmObjectReference.e_2
                when (long) {
                    is ByteArray -> {
                        val realmByteArray = converter.toRealmBinary(long)
                        realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, realmByteArray.a, realmByteArray, false)
                    }

                    else -> {
                        val realmLong = converter.toRealmValue(long)
                        realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, realmLong.a, realmLong, false)
                    }
                }

                converter.releaseValues()
            }
        }

    /**backstrokeCount*/
    var backstrokeCount: Int = 0
        @Suppress("invisible_member") get() {
            val realmObjectReference = realmReference ?: return field
            val propertyInfo = realmObjectReference.f_2.property("backstrokeCount")
            val objectPointer = realmObjectReference.e_2
            val realmValue = realm_value_t()
            realmcJNI.realm_get_value(objectPointer.ptr, propertyInfo.key, realmValue.a, realmValue)
            val value: realm_value_t? =
                if (realmcJNI.realm_value_t_type_get(realmValue.a, realmValue) == d0_2.RLM_TYPE_NULL.a()) {
                    null
                } else {
                    realmValue
                }
            val long: Long? = value?.let { realmcJNI.realm_value_t_integer_get(it.a, it) }
            // Same 32-bit narrowing as index: values outside the Int range wrap.
            return long!!.toInt()
        }
        @Suppress("invisible_member") set(value) {
            val realmObjectReference = realmReference
            if (realmObjectReference == null) {
                field = value
            } else {
                // Widened to Long for the 64-bit stored integer, as in index.
                val int: Any = value.toLong()
                realmObjectReference.e()
                val classInfo = realmObjectReference.f_2
                val propertyInfo = classInfo.property("backstrokeCount")
                val primaryKeyPropertyInfo = classInfo.primaryKey?.let { o_2(it.key) }
                val propertyKey = propertyInfo.key
                if (primaryKeyPropertyInfo != null && o_2.a(propertyKey, primaryKeyPropertyInfo)) {
                    val primaryKey = classInfo.propertyByKey(primaryKeyPropertyInfo.a)!!
                    throw IllegalArgumentException(
                        "Cannot update primary key property '${realmObjectReference.a}." +
                                "${primaryKey.name}'"
                    )
                }
                val converter = SharedHelpers.newConverter()
                val objectPointer = realmObjectReference.e_2
                when (int) {
                    is ByteArray -> {
                        val realmByteArray = converter.toRealmBinary(int)
                        realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, realmByteArray.a, realmByteArray, false)
                    }

                    else -> {
                        val realmInt = converter.toRealmValue(int)
                        realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, realmInt.a, realmInt, false)
                    }
                }

                converter.releaseValues()
            }
        }

    /**breaststrokeCount*/
    var breaststrokeCount: Int = 0
        @Suppress("invisible_member") get() {
            val realmObjectReference = realmReference ?: return field
            val propertyInfo = realmObjectReference.f_2.property("breaststrokeCount")
            val objectPointer = realmObjectReference.e_2
            val realmValue = realm_value_t()
            realmcJNI.realm_get_value(objectPointer.ptr, propertyInfo.key, realmValue.a, realmValue)
            val value: realm_value_t? =
                if (realmcJNI.realm_value_t_type_get(realmValue.a, realmValue) == d0_2.RLM_TYPE_NULL.a()) {
                    null
                } else {
                    realmValue
                }
            val long: Long? = value?.let { realmcJNI.realm_value_t_integer_get(it.a, it) }
            // Same 32-bit narrowing as index: values outside the Int range wrap.
            return long!!.toInt()
        }
        @Suppress("invisible_member") set(value) {
            val realmObjectReference = realmReference
            if (realmObjectReference == null) {
                field = value
            } else {
                // Widened to Long for the 64-bit stored integer, as in index.
                val int: Any = value.toLong()
                realmObjectReference.e()
                val classInfo = realmObjectReference.f_2
                val propertyInfo = classInfo.property("breaststrokeCount")
                val primaryKeyPropertyInfo = classInfo.primaryKey?.let { o_2(it.key) }
                val propertyKey = propertyInfo.key
                if (primaryKeyPropertyInfo != null && o_2.a(propertyKey, primaryKeyPropertyInfo)) {
                    val primaryKey = classInfo.propertyByKey(primaryKeyPropertyInfo.a)!!
                    throw IllegalArgumentException(
                        "Cannot update primary key property '${realmObjectReference.a}." +
                                "${primaryKey.name}'"
                    )
                }
                val converter = SharedHelpers.newConverter()
                val objectPointer = realmObjectReference.e_2
                when (int) {
                    is ByteArray -> {
                        val realmByteArray = converter.toRealmBinary(int)
                        realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, realmByteArray.a, realmByteArray, false)
                    }

                    else -> {
                        val realmInt = converter.toRealmValue(int)
                        realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, realmInt.a, realmInt, false)
                    }
                }

                converter.releaseValues()
            }
        }

    /**butterfly*/
    var butterflyCount: Int = 0
        @Suppress("invisible_member") get() {
            val realmObjectReference = realmReference ?: return field
            val propertyInfo = realmObjectReference.f_2.property("butterflyCount")
            val objectPointer = realmObjectReference.e_2
            val realmValue = realm_value_t()
            realmcJNI.realm_get_value(objectPointer.ptr, propertyInfo.key, realmValue.a, realmValue)
            val value: realm_value_t? =
                if (realmcJNI.realm_value_t_type_get(realmValue.a, realmValue) == d0_2.RLM_TYPE_NULL.a()) {
                    null
                } else {
                    realmValue
                }
            val long: Long? = value?.let { realmcJNI.realm_value_t_integer_get(it.a, it) }
            // Same 32-bit narrowing as index: values outside the Int range wrap.
            return long!!.toInt()
        }
        @Suppress("invisible_member") set(value) {
            val realmObjectReference = realmReference
            if (realmObjectReference == null) {
                field = value
            } else {
                // Widened to Long for the 64-bit stored integer, as in index.
                val int: Any = value.toLong()
                realmObjectReference.e()
                val classInfo = realmObjectReference.f_2
                val propertyInfo = classInfo.property("butterflyCount")
                val primaryKeyPropertyInfo = classInfo.primaryKey?.let { o_2(it.key) }
                val propertyKey = propertyInfo.key
                if (primaryKeyPropertyInfo != null && o_2.a(propertyKey, primaryKeyPropertyInfo)) {
                    val primaryKey = classInfo.propertyByKey(primaryKeyPropertyInfo.a)!!
                    throw IllegalArgumentException(
                        "Cannot update primary key property '${realmObjectReference.a}." +
                                "${primaryKey.name}'"
                    )
                }
                val converter = SharedHelpers.newConverter()
                val objectPointer = realmObjectReference.e_2
                when (int) {
                    is ByteArray -> {
                        val realmByteArray = converter.toRealmBinary(int)
                        realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, realmByteArray.a, realmByteArray, false)
                    }

                    else -> {
                        val realmInt = converter.toRealmValue(int)
                        realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, realmInt.a, realmInt, false)
                    }
                }

                converter.releaseValues()
            }
        }


    var freestyleCount: Int = 0
        @Suppress("invisible_member") get() {
            val realmObjectReference = realmReference ?: return field
            val propertyInfo = realmObjectReference.f_2.property("freestyleCount")
            val objectPointer = realmObjectReference.e_2
            val realmValue = realm_value_t()
            realmcJNI.realm_get_value(objectPointer.ptr, propertyInfo.key, realmValue.a, realmValue)
            val value: realm_value_t? =
                if (realmcJNI.realm_value_t_type_get(realmValue.a, realmValue) == d0_2.RLM_TYPE_NULL.a()) {
                    null
                } else {
                    realmValue
                }
            val long: Long? = value?.let { realmcJNI.realm_value_t_integer_get(it.a, it) }
            // Same 32-bit narrowing as index: values outside the Int range wrap.
            return long!!.toInt()
        }
        @Suppress("invisible_member") set(value) {
            val realmObjectReference = realmReference
            if (realmObjectReference == null) {
                field = value
            } else {
                // Widened to Long for the 64-bit stored integer, as in index.
                val int: Any = value.toLong()
                realmObjectReference.e()
                val classInfo = realmObjectReference.f_2
                val propertyInfo = classInfo.property("freestyleCount")
                val primaryKeyPropertyInfo = classInfo.primaryKey?.let { o_2(it.key) }
                val propertyKey = propertyInfo.key
                if (primaryKeyPropertyInfo != null && o_2.a(propertyKey, primaryKeyPropertyInfo)) {
                    val primaryKey = classInfo.propertyByKey(primaryKeyPropertyInfo.a)!!
                    throw IllegalArgumentException(
                        "Cannot update primary key property '${realmObjectReference.a}." +
                                "${primaryKey.name}'"
                    )
                }
                val converter = SharedHelpers.newConverter()
                val objectPointer = realmObjectReference.e_2
                when (int) {
                    is ByteArray -> {
                        val realmByteArray = converter.toRealmBinary(int)
                        realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, realmByteArray.a, realmByteArray, false)
                    }

                    else -> {
                        val realmInt = converter.toRealmValue(int)
                        realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, realmInt.a, realmInt, false)
                    }
                }

                converter.releaseValues()
            }
        }

    var medleyCount: Int = 0
        @Suppress("invisible_member") get() {
            val realmObjectReference = realmReference ?: return field
            val propertyInfo = realmObjectReference.f_2.property("medleyCount")
            val objectPointer = realmObjectReference.e_2
            val realmValue = realm_value_t()
            realmcJNI.realm_get_value(objectPointer.ptr, propertyInfo.key, realmValue.a, realmValue)
            val value: realm_value_t? =
                if (realmcJNI.realm_value_t_type_get(realmValue.a, realmValue) == d0_2.RLM_TYPE_NULL.a()) {
                    null
                } else {
                    realmValue
                }
            val long: Long? = value?.let { realmcJNI.realm_value_t_integer_get(it.a, it) }
            // Same 32-bit narrowing as index: values outside the Int range wrap.
            return long!!.toInt()
        }
        @Suppress("invisible_member") set(value) {
            val realmObjectReference = realmReference
            if (realmObjectReference == null) {
                field = value
            } else {
                // Widened to Long for the 64-bit stored integer, as in index.
                val int: Any = value.toLong()
                realmObjectReference.e()
                val classInfo = realmObjectReference.f_2
                val propertyInfo = classInfo.property("medleyCount")
                val primaryKeyPropertyInfo = classInfo.primaryKey?.let { o_2(it.key) }
                val propertyKey = propertyInfo.key
                if (primaryKeyPropertyInfo != null && o_2.a(propertyKey, primaryKeyPropertyInfo)) {
                    val primaryKey = classInfo.propertyByKey(primaryKeyPropertyInfo.a)!!
                    throw IllegalArgumentException(
                        "Cannot update primary key property '${realmObjectReference.a}." +
                                "${primaryKey.name}'"
                    )
                }
                val converter = SharedHelpers.newConverter()
                val objectPointer = realmObjectReference.e_2
                when (int) {
                    is ByteArray -> {
                        val realmByteArray = converter.toRealmBinary(int)
                        realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, realmByteArray.a, realmByteArray, false)
                    }

                    else -> {
                        val realmInt = converter.toRealmValue(int)
                        realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, realmInt.a, realmInt, false)
                    }
                }

                converter.releaseValues()
            }
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only instances of exactly the same runtime class can be equal, so a subclass instance
        // never equals a base instance.
        if (other != null && javaClass == other.javaClass) {
            other as BasePersistentObject
            // Distinct instances are equal only when other passes ObjectState.isComparable and
            // both share a comparison scope. No field value is compared directly here, and any
            // other case falls through to false.
            if (ObjectState.isComparable(other) &&
                ObjectState.comparisonScopeOf(this) == ObjectState.comparisonScopeOf(other)
            ) {
                // Equality then rests on comparing the values org.slf4j.helpers.g.i gives for each
                // side.
                return org.slf4j.helpers.g.i(this) == org.slf4j.helpers.g.i(other)
            }
        }
        return false
    }

    override fun hashCode(): Int {
        // Must stay consistent with equals: objects that compare equal need the same hash code.
        return n1_2.e(this)
    }

    override fun toString(): String {
        // Each local goes through its getter, so a managed object makes one native read per
        // property. It throws if any stored value is null.
        val objectId = objectId
        val index = index
        val time = time
        val backstrokeCount = backstrokeCount
        val breaststrokeCount = breaststrokeCount
        val butterflyCount = butterflyCount
        val freestyleCount = freestyleCount
        val medleyCount = medleyCount
        return "SportSwimModel(_id=$objectId, index=$index, time=$time, backstrokeCount=$backstrokeCount, breaststrokeCount=$breaststrokeCount, butterflyCount=$butterflyCount, freestyleCount=$freestyleCount, medleyCount=$medleyCount)"
    }
}
