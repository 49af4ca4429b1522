@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dradanor.db.model

import io.realm.kotlin.internal.g1_2
import io.realm.kotlin.internal.interop.o_2
import io.realm.kotlin.internal.interop.p_2
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.s_2
import io.realm.kotlin.internal.n1_2
import io.realm.kotlin.internal.p1_2
import io.realm.kotlin.internal.q1
import org.mongodb.kbson.BsonObjectId
import th.kk_2
import th.lk_2
import th.mk_2
import th.nk_2
import th.ok_2
import th.pk_2
import th.qk_2
import th.rk_2
import th.sk_2
import th.tk_2

class SportPushModel : rw.i, p1_2 {
    @JvmField
    var label: String = ""
    @JvmField
    var openSwitch: Boolean = false
    @JvmField
    var binUrl: String? = ""
    @JvmField
    var iconUrl: String? = ""
    @JvmField
    var isZdSport: Boolean = false
    /**
     * "0" is only what unmanaged objects report. Once managed, getModelId reads the realm's "id"
     * column instead.
     */
    @JvmField
    var modelId: String = "0"
    @JvmField
    var requestBinUrl: String? = ""
    @JvmField
    var sportUiType: Int = 0
    /**
     * Null while the object is unmanaged. Every getter and setter branches on it, using the plain
     * fields when null and the realm when set.
     */
    private var objectReference: q1? = null
    @JvmField
    var objectId: BsonObjectId
    /**
     * Every new instance, including those from the companion factory, gets a fresh BsonObjectId.
     * Two unmanaged objects therefore never share an _id unless one is set explicitly.
     */
    init {
        objectId = BsonObjectId()
    }
    companion object : g1_2 {
        override fun a(): qw.c_2 {
            return qw.c_2.STANDARD
        }

        override fun b(): kw.d {
            // The 9L matches the nine entries in the properties array below. Adding or removing a
            // property means changing this count, the array and schemaProperties together.
            val classInfo =
                io.realm.kotlin.internal.interop.b(
                    "SportPushModel",
                    "_id",
                    9L,
                    0L,
                    s_2.c(),
                    0,
                )
            // The fifth argument is true only for iconUrl, binUrl and requestBinUrl, the three
            // String? fields. label and id are stored as non-nullable even though their getters
            // return String?.
            val properties =
                arrayOf(
                    zg.b.c("_id", p_2.RLM_PROPERTY_TYPE_OBJECT_ID, io.realm.kotlin.internal.interop.e.RLM_COLLECTION_TYPE_NONE, null, false, true),
                    zg.b.c(
                        "sportUiType",
                        p_2.RLM_PROPERTY_TYPE_INT,
                        io.realm.kotlin.internal.interop.e.RLM_COLLECTION_TYPE_NONE,
                        null,
                        false,
                        false,
                    ),
                    zg.b.c(
                        "iconUrl",
                        p_2.RLM_PROPERTY_TYPE_STRING,
                        io.realm.kotlin.internal.interop.e.RLM_COLLECTION_TYPE_NONE,
                        null,
                        true,
                        false,
                    ),
                    zg.b.c(
                        "binUrl",
                        p_2.RLM_PROPERTY_TYPE_STRING,
                        io.realm.kotlin.internal.interop.e.RLM_COLLECTION_TYPE_NONE,
                        null,
                        true,
                        false,
                    ),
                    zg.b.c(
                        "openSwitch",
                        p_2.RLM_PROPERTY_TYPE_BOOL,
                        io.realm.kotlin.internal.interop.e.RLM_COLLECTION_TYPE_NONE,
                        null,
                        false,
                        false,
                    ),
                    zg.b.c(
                        "isZdSport",
                        p_2.RLM_PROPERTY_TYPE_BOOL,
                        io.realm.kotlin.internal.interop.e.RLM_COLLECTION_TYPE_NONE,
                        null,
                        false,
                        false,
                    ),
                    zg.b.c("label", p_2.RLM_PROPERTY_TYPE_STRING, io.realm.kotlin.internal.interop.e.RLM_COLLECTION_TYPE_NONE, null, false, false),
                    zg.b.c("id", p_2.RLM_PROPERTY_TYPE_STRING, io.realm.kotlin.internal.interop.e.RLM_COLLECTION_TYPE_NONE, null, false, false),
                    zg.b.c(
                        "requestBinUrl",
                        p_2.RLM_PROPERTY_TYPE_STRING,
                        io.realm.kotlin.internal.interop.e.RLM_COLLECTION_TYPE_NONE,
                        null,
                        true,
                        false,
                    ),
                )
            // The property list keeps the array order, so "_id" stays first.
            return kw.d(classInfo, listOf(*properties))
        }

        override fun c(): String {
            return "SportPushModel"
        }

        override fun d(): mx.d {
            return kotlin.jvm.internal.d0_2.a.b(SportPushModel::class.java)
        }

        /**
         * The unchecked cast holds because schemaProperties is built below as a map keyed by
         * property name.
         */
        @Suppress("UNCHECKED_CAST")
        override fun e(): Map<String, Any> {
            return schemaProperties as Map<String, Any>
        }

        /**
         * Creates an unmanaged instance: objectReference starts null, so all fields hold their
         * declared defaults until it is attached.
         */
        override fun f(): Any {
            return SportPushModel()
        }

        override fun g(): mx.l_2 {
            return tk_2.a
        }

        // Property name -> (value class, property accessor)
        private val schemaProperties: Any =
            kotlin.collections.e0_2.o(
                ww.h("_id", ww.h(kotlin.jvm.internal.d0_2.a.b(BsonObjectId::class.java), kk_2.a)),
                ww.h("sportUiType", ww.h(kotlin.jvm.internal.d0_2.a.b(java.lang.Integer.TYPE), lk_2.a)),
                ww.h("iconUrl", ww.h(kotlin.jvm.internal.d0_2.a.b(String::class.java), mk_2.a)),
                ww.h("binUrl", ww.h(kotlin.jvm.internal.d0_2.a.b(String::class.java), nk_2.a)),
                ww.h("openSwitch", ww.h(kotlin.jvm.internal.d0_2.a.b(java.lang.Boolean.TYPE), ok_2.a)),
                ww.h("isZdSport", ww.h(kotlin.jvm.internal.d0_2.a.b(java.lang.Boolean.TYPE), pk_2.a)),
                ww.h("label", ww.h(kotlin.jvm.internal.d0_2.a.b(String::class.java), qk_2.a)),
                ww.h("id", ww.h(kotlin.jvm.internal.d0_2.a.b(String::class.java), rk_2.a)),
                ww.h("requestBinUrl", ww.h(kotlin.jvm.internal.d0_2.a.b(String::class.java), sk_2.a)),
            )
    }

    override var io_realm_kotlin_objectReference: q1?
        get() = this.objectReference
        set(value) {
            this.objectReference = value
        }

    // Unmanaged objects use their own fields; managed ones read the value from the realm.
    fun getObjectId(): BsonObjectId? {
        val reference = this.objectReference ?: return this.objectId
        val property = reference.f_2.b("_id")
        val transport = realm_value_t()
        realmcJNI.realm_get_value(reference.e_2.ptr, property.d, transport.a, transport)
        val value =
            if (realmcJNI.realm_value_t_type_get(transport.a, transport) == io.realm.kotlin.internal.interop.d0_2.RLM_TYPE_NULL.a()) null else transport
        // A null _id is passed through as null here. Every other non-nullable getter throws on
        // null instead.
        if (value == null) {
            return null
        }
        // A BSON ObjectId is always 12 bytes. Each value from the realm is narrowed with toByte
        // into the matching slot, so the array must stay exactly this size.
        val bytes = ByteArray(12)
        val objectIdValue = value.d()
        val parts = realmcJNI.realm_object_id_t_bytes_get(objectIdValue.a, objectIdValue)
        parts.forEachIndexed { index, part -> bytes[index] = part.toByte() }
        return BsonObjectId(bytes)
    }
    fun getSportUiType(): Int {
        val reference = this.objectReference ?: return this.sportUiType
        val property = reference.f_2.b("sportUiType")
        val transport = realm_value_t()
        realmcJNI.realm_get_value(reference.e_2.ptr, property.d, transport.a, transport)
        val value =
            if (realmcJNI.realm_value_t_type_get(transport.a, transport) == io.realm.kotlin.internal.interop.d0_2.RLM_TYPE_NULL.a()) null else transport
        // The schema marks sportUiType non-nullable, so a null is not expected here. If the realm
        // ever held one, the !! would throw NullPointerException instead of returning a default.
        return (if (value != null) realmcJNI.realm_value_t_integer_get(value.a, value) else null)!!.toInt()
    }
    fun getIconUrl(): String? {
        val reference = this.objectReference ?: return this.iconUrl
        val property = reference.f_2.b("iconUrl")
        val transport = realm_value_t()
        realmcJNI.realm_get_value(reference.e_2.ptr, property.d, transport.a, transport)
        val value =
            if (realmcJNI.realm_value_t_type_get(transport.a, transport) == io.realm.kotlin.internal.interop.d0_2.RLM_TYPE_NULL.a()) null else transport
        return if (value != null) realmcJNI.realm_value_t_string_get(value.a, value) else null
    }
    fun getBinUrl(): String? {
        val reference = this.objectReference ?: return this.binUrl
        val property = reference.f_2.b("binUrl")
        val transport = realm_value_t()
        realmcJNI.realm_get_value(reference.e_2.ptr, property.d, transport.a, transport)
        val value =
            if (realmcJNI.realm_value_t_type_get(transport.a, transport) == io.realm.kotlin.internal.interop.d0_2.RLM_TYPE_NULL.a()) null else transport
        return if (value != null) realmcJNI.realm_value_t_string_get(value.a, value) else null
    }
    fun getOpenSwitch(): Boolean {
        val reference = this.objectReference ?: return this.openSwitch
        val property = reference.f_2.b("openSwitch")
        val transport = realm_value_t()
        realmcJNI.realm_get_value(reference.e_2.ptr, property.d, transport.a, transport)
        val value =
            if (realmcJNI.realm_value_t_type_get(transport.a, transport) == io.realm.kotlin.internal.interop.d0_2.RLM_TYPE_NULL.a()) null else transport
        // As with sportUiType, a stored null would make this !! throw rather than fall back to
        // false.
        return (if (value != null) realmcJNI.realm_value_t__boolean_get(value.a, value) else null)!!
    }
    fun isZdSport(): Boolean {
        val reference = this.objectReference ?: return this.isZdSport
        val property = reference.f_2.b("isZdSport")
        val transport = realm_value_t()
        realmcJNI.realm_get_value(reference.e_2.ptr, property.d, transport.a, transport)
        val value =
            if (realmcJNI.realm_value_t_type_get(transport.a, transport) == io.realm.kotlin.internal.interop.d0_2.RLM_TYPE_NULL.a()) null else transport
        return (if (value != null) realmcJNI.realm_value_t__boolean_get(value.a, value) else null)!!
    }
    fun getLabel(): String? {
        // The unmanaged branch returns the non-null label field. Only the realm path can yield
        // null, when the stored value reads as null.
        val reference = this.objectReference ?: return this.label
        val property = reference.f_2.b("label")
        val transport = realm_value_t()
        realmcJNI.realm_get_value(reference.e_2.ptr, property.d, transport.a, transport)
        val value =
            if (realmcJNI.realm_value_t_type_get(transport.a, transport) == io.realm.kotlin.internal.interop.d0_2.RLM_TYPE_NULL.a()) null else transport
        return if (value != null) realmcJNI.realm_value_t_string_get(value.a, value) else null
    }
    fun getModelId(): String? {
        val reference = this.objectReference ?: return this.modelId
        // The realm column for modelId is named "id", not "modelId". The schema entry, the
        // accessor map and toString all use "id", so renaming either side alone breaks the
        // mapping.
        val property = reference.f_2.b("id")
        val transport = realm_value_t()
        realmcJNI.realm_get_value(reference.e_2.ptr, property.d, transport.a, transport)
        val value =
            if (realmcJNI.realm_value_t_type_get(transport.a, transport) == io.realm.kotlin.internal.interop.d0_2.RLM_TYPE_NULL.a()) null else transport
        return if (value != null) realmcJNI.realm_value_t_string_get(value.a, value) else null
    }
    fun getRequestBinUrl(): String? {
        val reference = this.objectReference ?: return this.requestBinUrl
        val property = reference.f_2.b("requestBinUrl")
        val transport = realm_value_t()
        realmcJNI.realm_get_value(reference.e_2.ptr, property.d, transport.a, transport)
        val value =
            if (realmcJNI.realm_value_t_type_get(transport.a, transport) == io.realm.kotlin.internal.interop.d0_2.RLM_TYPE_NULL.a()) null else transport
        return if (value != null) realmcJNI.realm_value_t_string_get(value.a, value) else null
    }

    // Managed writes are refused for the primary key property.
    fun setSportUiType(value: Int) {
        if (this.objectReference == null) {
            this.sportUiType = value
        } else {
            val reference = this.objectReference!!
            reference.e()
            val metadata = reference.f_2
            val property = metadata.b("sportUiType")
            // metadata.f is null when the class has no primary key; the check below is then
            // skipped and every property is writable.
            val primaryKey = metadata.f?.let { o_2(it.d) }
            val key = property.d
            // The property being written is compared by key against the primary key. A match
            // throws before any value is built or written, so nothing in the realm changes.
            if (primaryKey != null && o_2.a(key, primaryKey)) {
                val primaryKeyProperty = metadata.a(primaryKey.a)!!
                throw IllegalArgumentException("Cannot update primary key property '${reference.a}.${primaryKeyProperty.b}'")
            }
            val scope = q30.a_2.f()
            val transport = scope.R(value.toLong())
            realmcJNI.realm_set_value(reference.e_2.ptr, key, transport.a, transport, false)
            scope.N()
        }
    }
    fun setIconUrl(value: String?) {
        if (this.objectReference == null) {
            this.iconUrl = value
        } else {
            val reference = this.objectReference!!
            reference.e()
            val metadata = reference.f_2
            val property = metadata.b("iconUrl")
            val primaryKey = metadata.f?.let { o_2(it.d) }
            val key = property.d
            if (primaryKey != null && o_2.a(key, primaryKey)) {
                val primaryKeyProperty = metadata.a(primaryKey.a)!!
                throw IllegalArgumentException("Cannot update primary key property '${reference.a}.${primaryKeyProperty.b}'")
            }
            val scope = q30.a_2.f()
            // Null and non-null strings are written through different transport calls. Null
            // therefore reaches the realm as a real null rather than the "" the unmanaged field
            // starts with.
            val transport = if (value == null) scope.S() else scope.W(value)
            realmcJNI.realm_set_value(reference.e_2.ptr, key, transport.a, transport, false)
            scope.N()
        }
    }
    fun setBinUrl(value: String?) {
        if (this.objectReference == null) {
            this.binUrl = value
        } else {
            val reference = this.objectReference!!
            reference.e()
            val metadata = reference.f_2
            val property = metadata.b("binUrl")
            val primaryKey = metadata.f?.let { o_2(it.d) }
            val key = property.d
            if (primaryKey != null && o_2.a(key, primaryKey)) {
                val primaryKeyProperty = metadata.a(primaryKey.a)!!
                throw IllegalArgumentException("Cannot update primary key property '${reference.a}.${primaryKeyProperty.b}'")
            }
            val scope = q30.a_2.f()
            val transport = if (value == null) scope.S() else scope.W(value)
            realmcJNI.realm_set_value(reference.e_2.ptr, key, transport.a, transport, false)
            scope.N()
        }
    }
    fun setOpenSwitch(value: Boolean) {
        if (this.objectReference == null) {
            this.openSwitch = value
        } else {
            val reference = this.objectReference!!
            reference.e()
            val metadata = reference.f_2
            val property = metadata.b("openSwitch")
            val primaryKey = metadata.f?.let { o_2(it.d) }
            val key = property.d
            if (primaryKey != null && o_2.a(key, primaryKey)) {
                val primaryKeyProperty = metadata.a(primaryKey.a)!!
                throw IllegalArgumentException("Cannot update primary key property '${reference.a}.${primaryKeyProperty.b}'")
            }
            val scope = q30.a_2.f()
            val transport = scope.E(value)
            realmcJNI.realm_set_value(reference.e_2.ptr, key, transport.a, transport, false)
            scope.N()
        }
    }
    fun setIsZdSport(value: Boolean) {
        if (this.objectReference == null) {
            this.isZdSport = value
        } else {
            val reference = this.objectReference!!
            reference.e()
            val metadata = reference.f_2
            val property = metadata.b("isZdSport")
            val primaryKey = metadata.f?.let { o_2(it.d) }
            val key = property.d
            if (primaryKey != null && o_2.a(key, primaryKey)) {
                val primaryKeyProperty = metadata.a(primaryKey.a)!!
                throw IllegalArgumentException("Cannot update primary key property '${reference.a}.${primaryKeyProperty.b}'")
            }
            val scope = q30.a_2.f()
            val transport = scope.E(value)
            realmcJNI.realm_set_value(reference.e_2.ptr, key, transport.a, transport, false)
            scope.N()
        }
    }
    /**
     * Takes a non-null String, matching the non-nullable "label" column. Null can only come back
     * from getLabel through the realm path.
     */
    fun setLabel(value: String) {
        if (this.objectReference == null) {
            this.label = value
        } else {
            val reference = this.objectReference!!
            reference.e()
            val metadata = reference.f_2
            val property = metadata.b("label")
            val primaryKey = metadata.f?.let { o_2(it.d) }
            val key = property.d
            if (primaryKey != null && o_2.a(key, primaryKey)) {
                val primaryKeyProperty = metadata.a(primaryKey.a)!!
                throw IllegalArgumentException("Cannot update primary key property '${reference.a}.${primaryKeyProperty.b}'")
            }
            val scope = q30.a_2.f()
            val transport = scope.W(value)
            realmcJNI.realm_set_value(reference.e_2.ptr, key, transport.a, transport, false)
            scope.N()
        }
    }
    fun setModelId(value: String) {
        if (this.objectReference == null) {
            this.modelId = value
        } else {
            val reference = this.objectReference!!
            reference.e()
            val metadata = reference.f_2
            val property = metadata.b("id")
            val primaryKey = metadata.f?.let { o_2(it.d) }
            val key = property.d
            if (primaryKey != null && o_2.a(key, primaryKey)) {
                val primaryKeyProperty = metadata.a(primaryKey.a)!!
                throw IllegalArgumentException("Cannot update primary key property '${reference.a}.${primaryKeyProperty.b}'")
            }
            val scope = q30.a_2.f()
            val transport = scope.W(value)
            realmcJNI.realm_set_value(reference.e_2.ptr, key, transport.a, transport, false)
            scope.N()
        }
    }
    fun setRequestBinUrl(value: String?) {
        if (this.objectReference == null) {
            this.requestBinUrl = value
        } else {
            val reference = this.objectReference!!
            reference.e()
            val metadata = reference.f_2
            val property = metadata.b("requestBinUrl")
            val primaryKey = metadata.f?.let { o_2(it.d) }
            val key = property.d
            if (primaryKey != null && o_2.a(key, primaryKey)) {
                val primaryKeyProperty = metadata.a(primaryKey.a)!!
                throw IllegalArgumentException("Cannot update primary key property '${reference.a}.${primaryKeyProperty.b}'")
            }
            val scope = q30.a_2.f()
            val transport = if (value == null) scope.S() else scope.W(value)
            realmcJNI.realm_set_value(reference.e_2.ptr, key, transport.a, transport, false)
            scope.N()
        }
    }
    /**
     * "_id" is the first schema entry and the only one whose last flag is true, matching the "_id"
     * passed to the class info. On a managed object this setter therefore reaches the primary key
     * check below and throws. Only unmanaged instances can take a new objectId.
     */
    fun setObjectId(value: BsonObjectId) {
        if (this.objectReference == null) {
            this.objectId = value
        } else {
            val reference = this.objectReference!!
            reference.e()
            val metadata = reference.f_2
            val property = metadata.b("_id")
            val primaryKey = metadata.f?.let { o_2(it.d) }
            val key = property.d
            if (primaryKey != null && o_2.a(key, primaryKey)) {
                val primaryKeyProperty = metadata.a(primaryKey.a)!!
                throw IllegalArgumentException("Cannot update primary key property '${reference.a}.${primaryKeyProperty.b}'")
            }
            val scope = q30.a_2.f()
            val transport = io.realm.kotlin.internal.interop.j_2.a.d(value.toByteArray())
            realmcJNI.realm_set_value(reference.e_2.ptr, key, transport.a, transport, false)
            scope.N()
        }
    }

    /**
     * Two references to the same instance are equal at once. Otherwise both must be of exactly
     * this class before the realm-level checks run, so a subclass instance never equals this one.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as rw.b
        if (!zg.f.J(other)) return false
        if (zg.f.K(this) != zg.f.K(other)) return false
        return if (org.slf4j.helpers.g.i(this) != org.slf4j.helpers.g.i(other)) false else true
    }

    override fun hashCode(): Int = n1_2.e(this)

    /**
     * Built from the getters, not the fields, so a managed object prints the realm's current
     * values. label and id are quoted; the nullable strings are not.
     */
    override fun toString(): String = "SportPushModel(_id=${getObjectId()}, sportUiType=${getSportUiType()}, iconUrl=${getIconUrl()}, binUrl=${getBinUrl()}, openSwitch=${getOpenSwitch()}, isZdSport=${isZdSport()}, label='${getLabel()}', id='${getModelId()}', requestBinUrl=${getRequestBinUrl()})"
}
