@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dradanor.db.model

import android.os.Parcel
import android.os.Parcelable

import io.realm.kotlin.internal.g1_2
import io.realm.kotlin.internal.interop.b0_2
import io.realm.kotlin.internal.interop.d0_2
import io.realm.kotlin.internal.interop.e
import io.realm.kotlin.internal.interop.j_2
import io.realm.kotlin.internal.interop.p_2
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.s_2
import io.realm.kotlin.internal.n1_2
import io.realm.kotlin.internal.p1_2
import io.realm.kotlin.internal.q1

import app.common.BaseListener
import app.common.ExtendedListener
import nativememory.Allocators
import realmmeta.ClassSchema
import realmtypes.ObjectKind
import realmutil.ObjectState
import realmutil.PropertyInfoFactory

import org.mongodb.kbson.BsonObjectId

class ContactModel : ExtendedListener, Parcelable, p1_2 {

    var objectId: BsonObjectId? = BsonObjectId.a()
        set(value) {
            // A null assignment throws NullPointerException here even though the property type is
            // nullable.
            val newValue = value!!
            val ref = io_realm_kotlin_objectReference
            // While unmanaged, the value lives only in the backing field and is written to the
            // database only if the object is later managed.
            if (ref == null) {
                field = newValue
                return
            }
            ref.e()
            val metadata = ref.f_2
            val key = metadata.propertyByName("_id").key
            val primaryKey = metadata.primaryKeyProperty?.key
            // The schema below declares "_id" as the primary key, so on a managed object this
            // check throws for every assignment to objectId.
            if (primaryKey != null && key == primaryKey) {
                val primaryKeyProperty = metadata.propertyByKey(primaryKey)!!
                throw IllegalArgumentException("Cannot update primary key property '${ref.a}.${primaryKeyProperty.name}'")
            }
            // Native transports for the value are allocated in this scope and released by
            // scope.free after the write.
            val scope = Allocators.trackingScope()
            val pointer = ref.e_2
            when (val raw: Any = newValue) {
                is ByteArray -> {
                    val transport = scope.bytesTransport(raw)
                    realmcJNI.realm_set_value(pointer.ptr, key.a, transport.a, transport, false)
                }
                is b0_2 -> {
                    val transport = scope.objectTransport(raw)
                    realmcJNI.realm_set_value(pointer.ptr, key.a, transport.a, transport, false)
                }
                else -> {
                    val bytes = newValue.c()
                    val transport = j_2.a.d(bytes)
                    realmcJNI.realm_set_value(pointer.ptr, key.a, transport.a, transport, false)
                }
            }
            scope.free()
        }
        get() {
            // An unmanaged object returns the backing field, and a managed one always reads the
            // current stored value.
            val ref = io_realm_kotlin_objectReference ?: return field
            val key = ref.f_2.propertyByName("_id").key
            val value = realm_value_t()
            realmcJNI.realm_get_value(ref.e_2.ptr, key.a, value.a, value)
            val result = if (realmcJNI.realm_value_t_type_get(value.a, value) == d0_2.RLM_TYPE_NULL.a()) null else value
            return if (result != null) {
                // Object ids are stored natively as 12 shorts, one per byte
                val bytes = ByteArray(12)
                val nativeId = result.d()
                val shorts = realmcJNI.realm_object_id_t_bytes_get(nativeId.a, nativeId)
                // toByte keeps the low 8 bits, so a stored 200 becomes -56, which is the same bit
                // pattern BsonObjectId expects.
                shorts.mapIndexed { index, s -> bytes[index] = s.toByte() }
                BsonObjectId.c(bytes)
            } else {
                null
            }
        }
    var contactName: String?  = ""
        set(value) {
            // As with objectId, null is rejected here, so a nullable column can only be set to
            // null natively through another path.
            val newValue = value!!
            val ref = io_realm_kotlin_objectReference
            if (ref == null) field = newValue else writeString(ref, "contactName", newValue)
        }
        get() {
            val ref = io_realm_kotlin_objectReference ?: return field
            return readString(ref, "contactName")
        }
    var contactPhone: String? = ""
        set(value) {
            val newValue = value!!
            val ref = io_realm_kotlin_objectReference
            if (ref == null) field = newValue else writeString(ref, "contactPhone", newValue)
        }
        get() {
            val ref = io_realm_kotlin_objectReference ?: return field
            return readString(ref, "contactPhone")
        }
    var contactPhoto: String? = ""
        set(value) {
            val newValue = value!!
            val ref = io_realm_kotlin_objectReference
            if (ref == null) field = newValue else writeString(ref, "contactPhoto", newValue)
        }
        get() {
            val ref = io_realm_kotlin_objectReference ?: return field
            return readString(ref, "contactPhoto")
        }
    var lastName: String? = ""
        set(value) {
            val newValue = value!!
            val ref = io_realm_kotlin_objectReference
            if (ref == null) field = newValue else writeString(ref, "lastName", newValue)
        }
        get() {
            val ref = io_realm_kotlin_objectReference ?: return field
            return readString(ref, "lastName")
        }
    var firstName: String? = ""
        set(value) {
            val newValue = value!!
            val ref = io_realm_kotlin_objectReference
            if (ref == null) field = newValue else writeString(ref, "firstName", newValue)
        }
        get() {
            val ref = io_realm_kotlin_objectReference ?: return field
            return readString(ref, "firstName")
        }
    var reserve: String? = ""
        set(value) {
            val newValue = value!!
            val ref = io_realm_kotlin_objectReference
            if (ref == null) field = newValue else writeString(ref, "reserve", newValue)
        }
        get() {
            val ref = io_realm_kotlin_objectReference ?: return field
            return readString(ref, "reserve")
        }


    /**
     * Null means unmanaged, and every accessor then falls back to its backing field.
     */
    override var io_realm_kotlin_objectReference: q1? = null

    // Reads a string column of the managed object; a null column reads as null
    private fun readString(ref: q1, name: String): String? {
        val key = ref.f_2.propertyByName(name).key
        val value = realm_value_t()
        realmcJNI.realm_get_value(ref.e_2.ptr, key.a, value.a, value)
        val result = if (realmcJNI.realm_value_t_type_get(value.a, value) == d0_2.RLM_TYPE_NULL.a()) null else value
        return if (result != null) realmcJNI.realm_value_t_string_get(result.a, result) else null
    }

    // Writes a string column of the managed object, refusing to touch the primary key
    private fun writeString(ref: q1, name: String, value: String) {
        ref.e()
        val metadata = ref.f_2
        val key = metadata.propertyByName(name).key
        val primaryKey = metadata.primaryKeyProperty?.key
        if (primaryKey != null && key == primaryKey) {
            val primaryKeyProperty = metadata.propertyByKey(primaryKey)!!
            throw IllegalArgumentException("Cannot update primary key property '${ref.a}.${primaryKeyProperty.name}'")
        }
        val scope = Allocators.trackingScope()
        val transport = scope.stringTransport(value)
        realmcJNI.realm_set_value(ref.e_2.ptr, key.a, transport.a, transport, false)
        scope.free()
    }

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other == null || javaClass != other.javaClass -> false
        // An unmanaged other is never equal to anything but itself, even if all its fields match.
        !ObjectState.isManaged(other as BaseListener) -> false
        // Two managed objects from different versions are unequal even when they refer to the same
        // row.
        ObjectState.version(this) != ObjectState.version(other) -> false
        else -> org.slf4j.helpers.g.i(this) == org.slf4j.helpers.g.i(other)
    }

    override fun hashCode(): Int {
        return n1_2.e(this)
    }

    /**
     * On a managed object each property here is read from the database in turn.
     */
    override fun toString(): String {
        return "ContactModel(_id=$objectId, contactName='$contactName', contactPhone='$contactPhone', contactPhoto='$contactPhoto', lastName='$lastName', firstName='$firstName', reserve='$reserve')"
    }


    /**
     * Zero declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in this fixed order, and createFromParcel must read them back in exactly
     * the same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // Throws if objectId is null, which the getter returns for a managed object whose _id
            // column is null.
            writeString(objectId!!.d())
            writeString(contactName)
            writeString(contactPhone)
            writeString(contactPhoto)
            writeString(lastName)
            writeString(firstName)
            writeString(reserve)
        }
    }

    companion object CREATOR : Parcelable.Creator<ContactModel>, g1_2 {

        @JvmField
        val modelClass = ContactModel::class

        @JvmField
        val className = "ContactModel"

        /**
         * The Kotlin property objectId is stored under the column name "_id", the same name the
         * accessors look up.
         */
        @JvmField
        val fields = mapOf(
            "_id" to (BsonObjectId::class to ContactModel::objectId),
            "contactName" to (String::class to ContactModel::contactName),
            "contactPhone" to (String::class to ContactModel::contactPhone),
            "contactPhoto" to (String::class to ContactModel::contactPhoto),
            "lastName" to (String::class to ContactModel::lastName),
            "firstName" to (String::class to ContactModel::firstName),
            "reserve" to (String::class to ContactModel::reserve),
        )

        @JvmField
        val primaryKey = ContactModel::objectId

        @JvmField
        val classKind = ObjectKind.STANDARD

        override fun c(): String {
            return className
        }

        override fun a() = classKind

        override fun d() = modelClass

        override fun e() = fields

        override fun g() = primaryKey

        override fun b(): ClassSchema {
            val obj = io.realm.kotlin.internal.interop.b("ContactModel", "_id", 7L, 0L, s_2.c(), 0)
            return ClassSchema(obj, listOf(
                PropertyInfoFactory.create("_id", p_2.RLM_PROPERTY_TYPE_OBJECT_ID, e.RLM_COLLECTION_TYPE_NONE, null, false, true),
                PropertyInfoFactory.create("contactName", p_2.RLM_PROPERTY_TYPE_STRING, e.RLM_COLLECTION_TYPE_NONE, null, false, false),
                PropertyInfoFactory.create("contactPhone", p_2.RLM_PROPERTY_TYPE_STRING, e.RLM_COLLECTION_TYPE_NONE, null, false, false),
                PropertyInfoFactory.create("contactPhoto", p_2.RLM_PROPERTY_TYPE_STRING, e.RLM_COLLECTION_TYPE_NONE, null, false, false),
                PropertyInfoFactory.create("lastName", p_2.RLM_PROPERTY_TYPE_STRING, e.RLM_COLLECTION_TYPE_NONE, null, false, false),
                PropertyInfoFactory.create("firstName", p_2.RLM_PROPERTY_TYPE_STRING, e.RLM_COLLECTION_TYPE_NONE, null, false, false),
                PropertyInfoFactory.create("reserve", p_2.RLM_PROPERTY_TYPE_STRING, e.RLM_COLLECTION_TYPE_NONE, null, false, false)
            ))
        }

        override fun newArray(size: Int): Array<ContactModel?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): ContactModel {

            // Null strings from the parcel become "" because the setters reject null.
            return ContactModel().apply {
                objectId = BsonObjectId.b(parcel.readString() ?: "")
                contactName = parcel.readString() ?: ""
                contactPhone = parcel.readString() ?: ""
                contactPhoto = parcel.readString() ?: ""
                lastName = parcel.readString() ?: ""
                firstName = parcel.readString() ?: ""
                reserve = parcel.readString() ?: ""
            }.also { return it }
        }

        /**
         * Returns an unmanaged instance holding the default field values.
         */
        override fun f(): Any {
            return ContactModel()
        }
    }
}
