package com.dradanor.db.model

import io.realm.kotlin.internal.g1_2
import io.realm.kotlin.internal.interop.b0_2
import io.realm.kotlin.internal.interop.n_2
import io.realm.kotlin.internal.interop.o_2
import io.realm.kotlin.internal.interop.p_2
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.s_2
import io.realm.kotlin.internal.n1_2
import io.realm.kotlin.internal.p1_2
import io.realm.kotlin.internal.q1

/**
 * Realm object for a banner's text. Each property keeps a plain backing field for the unmanaged
 * case and reads or writes the native object through realmcJNI once the object is managed.
 */
class BannerTextModel() : rw.i, p1_2 {
    /**
     * Null means unmanaged. Every accessor branches on this reference, so the backing fields are
     * only used while it is null. After the object becomes managed, those fields keep whatever
     * they last held and are no longer read.
     */
    override var io_realm_kotlin_objectReference: q1? = null

    /**
     * Stored under the schema name "_id", not "objectId". The getter, the setter, propertyMap and
     * the schema list must all use "_id" for the native lookups to match.
     */
    var objectId: o30.d0_2 = o30.d0_2.Companion.a()
        get() {
            return when (val objRef = io_realm_kotlin_objectReference) {
                null -> field
                else -> {
                    // The name passed to b() must match an entry in the companion's property list
                    // exactly, because reads and writes are resolved by this string.
                    val schemaProperty = objRef.f_2.b("_id")
                    val struct = realm_value_t()
                    realmcJNI.realm_get_value(
                        objRef.e_2.`getPtr$cinterop_release`(),
                        schemaProperty.d,
                        struct.a,
                        struct
                    )
                    // A stored null is mapped to a Kotlin null before any extraction. For this
                    // non-null property the trailing !! then throws NullPointerException instead
                    // of returning a value.
                    val transport = when (
                        realmcJNI.realm_value_t_type_get(struct.a, struct) ==
                            io.realm.kotlin.internal.interop.d0_2.RLM_TYPE_NULL.a()
                    ) {
                        true -> null
                        false -> struct
                    }
                    transport?.let {
                        // The native object id holds its 12 bytes as shorts
                        val bytes = ByteArray(12)
                        val nativeId = it.d()
                        val shorts = realmcJNI.realm_object_id_t_bytes_get(nativeId.a, nativeId)
                        // Each short is narrowed with toByte, which keeps the low 8 bits. For
                        // example, a short of 255 becomes byte -1, the same bit pattern 0xFF.
                        // mapIndexed is used only for this write into bytes, and its result list
                        // is discarded.
                        shorts.mapIndexed { index, value -> bytes[index] = value.toByte() }
                        o30.d0_2.Companion.c(bytes)
                    }!!
                }
            }
        }
        set(value) {
            // Unmanaged objects only update the backing field. Managed objects write through to
            // the native object and leave the backing field unchanged.
            when (val objRef = io_realm_kotlin_objectReference) {
                null -> {
                    field = value
                }
                else -> {
                    objRef.e()
                    val metadata = objRef.f_2
                    val schemaProperty = metadata.b("_id")
                    // A managed object's primary key cannot be changed
                    val primaryKey = metadata.f?.let { o_2(it.d) }
                    // This check comes before the value is converted and before realm_set_value. A
                    // rejected write therefore leaves the stored value untouched and never calls
                    // i.N().
                    if (primaryKey != null && o_2.a(schemaProperty.d, primaryKey)) {
                        val primaryKeyProperty = metadata.a(primaryKey.a)!!
                        throw IllegalArgumentException(
                            "Cannot update primary key property '${objRef.a}.${primaryKeyProperty.b}'"
                        )
                    }
                    val i = q30.a_2.f()
                    // The value is routed by its runtime type. A ByteArray goes to G, a b0_2 goes
                    // to Y, and anything else is converted through value.c().
                    val transport = when (val raw: Any = value) {
                        is ByteArray -> i.G(raw)
                        is b0_2 -> i.Y(raw)
                        else -> io.realm.kotlin.internal.interop.j_2.a.d(value.c())
                    }
                    // Writes the converted value to the column found by name above. The conversion
                    // object from q30.a_2.f() is only finished with i.N() after this call returns.
                    realmcJNI.realm_set_value(
                        objRef.e_2.`getPtr$cinterop_release`(),
                        schemaProperty.d,
                        transport.a,
                        transport,
                        false
                    )
                    i.N()
                }
            }
        }

    /**
     * Declared val with no setter, so an unmanaged instance always reports true. Only a managed
     * object can report the stored value.
     */
    val isShow: Boolean = true
        get() {
            return when (val objRef = io_realm_kotlin_objectReference) {
                null -> field
                else -> {
                    val schemaProperty = objRef.f_2.b("isShow")
                    val struct = realm_value_t()
                    realmcJNI.realm_get_value(
                        objRef.e_2.`getPtr$cinterop_release`(),
                        schemaProperty.d,
                        struct.a,
                        struct
                    )
                    val transport = when (
                        realmcJNI.realm_value_t_type_get(struct.a, struct) ==
                            io.realm.kotlin.internal.interop.d0_2.RLM_TYPE_NULL.a()
                    ) {
                        true -> null
                        false -> struct
                    }
                    // The schema declares this property non-nullable. A stored null would still
                    // reach the !! and throw NullPointerException.
                    transport?.let { realmcJNI.realm_value_t__boolean_get(it.a, it) }!!
                }
            }
        }

    /**
     * Non-nullable, unlike the other strings. Its getter ends in !!, and its setter always
     * converts through W with no null branch.
     */
    var bannerTextTitle: String = ""
        get() {
            return when (val objRef = io_realm_kotlin_objectReference) {
                null -> field
                else -> {
                    val schemaProperty = objRef.f_2.b("bannerTextTitle")
                    val struct = realm_value_t()
                    realmcJNI.realm_get_value(
                        objRef.e_2.`getPtr$cinterop_release`(),
                        schemaProperty.d,
                        struct.a,
                        struct
                    )
                    val transport = when (
                        realmcJNI.realm_value_t_type_get(struct.a, struct) ==
                            io.realm.kotlin.internal.interop.d0_2.RLM_TYPE_NULL.a()
                    ) {
                        true -> null
                        false -> struct
                    }
                    // A null here means the stored value does not match the non-null Kotlin type,
                    // and !! throws NullPointerException rather than returning an empty string.
                    transport?.let { realmcJNI.realm_value_t_string_get(it.a, it) }!!
                }
            }
        }
        set(value) {
            when (val objRef = io_realm_kotlin_objectReference) {
                null -> {
                    field = value
                }
                else -> {
                    objRef.e()
                    val metadata = objRef.f_2
                    val schemaProperty = metadata.b("bannerTextTitle")
                    // The same primary-key guard runs in every setter. It only throws when this
                    // property's key matches the class's primary key, and the class info names
                    // "_id" as that key.
                    val primaryKey = metadata.f?.let { o_2(it.d) }
                    if (primaryKey != null && o_2.a(schemaProperty.d, primaryKey)) {
                        val primaryKeyProperty = metadata.a(primaryKey.a)!!
                        throw IllegalArgumentException(
                            "Cannot update primary key property '${objRef.a}.${primaryKeyProperty.b}'"
                        )
                    }
                    val i = q30.a_2.f()
                    // No null branch is needed, because the Kotlin type already rules null out.
                    // Compare the nullable setters, which route null through S().
                    val transport = i.W(value)
                    realmcJNI.realm_set_value(
                        objRef.e_2.`getPtr$cinterop_release`(),
                        schemaProperty.d,
                        transport.a,
                        transport,
                        false
                    )
                    i.N()
                }
            }
        }

    /**
     * Nullable in both the Kotlin type and the schema. An unmanaged instance starts as an empty
     * string, while a managed one returns null when nothing is stored. Code should not rely on ""
     * meaning unset.
     */
    var bannerTextBody: String? = ""
        get() {
            return when (val objRef = io_realm_kotlin_objectReference) {
                null -> field
                else -> {
                    val schemaProperty = objRef.f_2.b("bannerTextBody")
                    val struct = realm_value_t()
                    realmcJNI.realm_get_value(
                        objRef.e_2.`getPtr$cinterop_release`(),
                        schemaProperty.d,
                        struct.a,
                        struct
                    )
                    val transport = when (
                        realmcJNI.realm_value_t_type_get(struct.a, struct) ==
                            io.realm.kotlin.internal.interop.d0_2.RLM_TYPE_NULL.a()
                    ) {
                        true -> null
                        false -> struct
                    }
                    // No !! here, so a stored null comes back as Kotlin null. The other nullable
                    // string getters follow the same pattern.
                    transport?.let { realmcJNI.realm_value_t_string_get(it.a, it) }
                }
            }
        }
        set(value) {
            when (val objRef = io_realm_kotlin_objectReference) {
                null -> {
                    field = value
                }
                else -> {
                    objRef.e()
                    val metadata = objRef.f_2
                    val schemaProperty = metadata.b("bannerTextBody")
                    val primaryKey = metadata.f?.let { o_2(it.d) }
                    if (primaryKey != null && o_2.a(schemaProperty.d, primaryKey)) {
                        val primaryKeyProperty = metadata.a(primaryKey.a)!!
                        throw IllegalArgumentException(
                            "Cannot update primary key property '${objRef.a}.${primaryKeyProperty.b}'"
                        )
                    }
                    val i = q30.a_2.f()
                    // Null takes a separate conversion (S) instead of W, so clearing the field
                    // stores a null rather than an empty string.
                    val transport = if (value == null) i.S() else i.W(value)
                    realmcJNI.realm_set_value(
                        objRef.e_2.`getPtr$cinterop_release`(),
                        schemaProperty.d,
                        transport.a,
                        transport,
                        false
                    )
                    i.N()
                }
            }
        }

    var button1Text: String? = ""
        get() {
            return when (val objRef = io_realm_kotlin_objectReference) {
                null -> field
                else -> {
                    val schemaProperty = objRef.f_2.b("button1Text")
                    val struct = realm_value_t()
                    realmcJNI.realm_get_value(
                        objRef.e_2.`getPtr$cinterop_release`(),
                        schemaProperty.d,
                        struct.a,
                        struct
                    )
                    val transport = when (
                        realmcJNI.realm_value_t_type_get(struct.a, struct) ==
                            io.realm.kotlin.internal.interop.d0_2.RLM_TYPE_NULL.a()
                    ) {
                        true -> null
                        false -> struct
                    }
                    transport?.let { realmcJNI.realm_value_t_string_get(it.a, it) }
                }
            }
        }
        set(value) {
            when (val objRef = io_realm_kotlin_objectReference) {
                null -> {
                    field = value
                }
                else -> {
                    objRef.e()
                    val metadata = objRef.f_2
                    val schemaProperty = metadata.b("button1Text")
                    val primaryKey = metadata.f?.let { o_2(it.d) }
                    if (primaryKey != null && o_2.a(schemaProperty.d, primaryKey)) {
                        val primaryKeyProperty = metadata.a(primaryKey.a)!!
                        throw IllegalArgumentException(
                            "Cannot update primary key property '${objRef.a}.${primaryKeyProperty.b}'"
                        )
                    }
                    val i = q30.a_2.f()
                    val transport = if (value == null) i.S() else i.W(value)
                    realmcJNI.realm_set_value(
                        objRef.e_2.`getPtr$cinterop_release`(),
                        schemaProperty.d,
                        transport.a,
                        transport,
                        false
                    )
                    i.N()
                }
            }
        }

    var button1TextColor: String? = ""
        get() {
            return when (val objRef = io_realm_kotlin_objectReference) {
                null -> field
                else -> {
                    val schemaProperty = objRef.f_2.b("button1TextColor")
                    val struct = realm_value_t()
                    realmcJNI.realm_get_value(
                        objRef.e_2.`getPtr$cinterop_release`(),
                        schemaProperty.d,
                        struct.a,
                        struct
                    )
                    val transport = when (
                        realmcJNI.realm_value_t_type_get(struct.a, struct) ==
                            io.realm.kotlin.internal.interop.d0_2.RLM_TYPE_NULL.a()
                    ) {
                        true -> null
                        false -> struct
                    }
                    transport?.let { realmcJNI.realm_value_t_string_get(it.a, it) }
                }
            }
        }
        set(value) {
            when (val objRef = io_realm_kotlin_objectReference) {
                null -> {
                    field = value
                }
                else -> {
                    objRef.e()
                    val metadata = objRef.f_2
                    val schemaProperty = metadata.b("button1TextColor")
                    val primaryKey = metadata.f?.let { o_2(it.d) }
                    if (primaryKey != null && o_2.a(schemaProperty.d, primaryKey)) {
                        val primaryKeyProperty = metadata.a(primaryKey.a)!!
                        throw IllegalArgumentException(
                            "Cannot update primary key property '${objRef.a}.${primaryKeyProperty.b}'"
                        )
                    }
                    val i = q30.a_2.f()
                    val transport = if (value == null) i.S() else i.W(value)
                    realmcJNI.realm_set_value(
                        objRef.e_2.`getPtr$cinterop_release`(),
                        schemaProperty.d,
                        transport.a,
                        transport,
                        false
                    )
                    i.N()
                }
            }
        }

    var button1Url: String? = ""
        get() {
            return when (val objRef = io_realm_kotlin_objectReference) {
                null -> field
                else -> {
                    val schemaProperty = objRef.f_2.b("button1Url")
                    val struct = realm_value_t()
                    realmcJNI.realm_get_value(
                        objRef.e_2.`getPtr$cinterop_release`(),
                        schemaProperty.d,
                        struct.a,
                        struct
                    )
                    val transport = when (
                        realmcJNI.realm_value_t_type_get(struct.a, struct) ==
                            io.realm.kotlin.internal.interop.d0_2.RLM_TYPE_NULL.a()
                    ) {
                        true -> null
                        false -> struct
                    }
                    transport?.let { realmcJNI.realm_value_t_string_get(it.a, it) }
                }
            }
        }
        set(value) {
            when (val objRef = io_realm_kotlin_objectReference) {
                null -> {
                    field = value
                }
                else -> {
                    objRef.e()
                    val metadata = objRef.f_2
                    val schemaProperty = metadata.b("button1Url")
                    val primaryKey = metadata.f?.let { o_2(it.d) }
                    if (primaryKey != null && o_2.a(schemaProperty.d, primaryKey)) {
                        val primaryKeyProperty = metadata.a(primaryKey.a)!!
                        throw IllegalArgumentException(
                            "Cannot update primary key property '${objRef.a}.${primaryKeyProperty.b}'"
                        )
                    }
                    val i = q30.a_2.f()
                    val transport = if (value == null) i.S() else i.W(value)
                    realmcJNI.realm_set_value(
                        objRef.e_2.`getPtr$cinterop_release`(),
                        schemaProperty.d,
                        transport.a,
                        transport,
                        false
                    )
                    i.N()
                }
            }
        }

    var button2Text: String? = ""
        get() {
            return when (val objRef = io_realm_kotlin_objectReference) {
                null -> field
                else -> {
                    val schemaProperty = objRef.f_2.b("button2Text")
                    val struct = realm_value_t()
                    realmcJNI.realm_get_value(
                        objRef.e_2.`getPtr$cinterop_release`(),
                        schemaProperty.d,
                        struct.a,
                        struct
                    )
                    val transport = when (
                        realmcJNI.realm_value_t_type_get(struct.a, struct) ==
                            io.realm.kotlin.internal.interop.d0_2.RLM_TYPE_NULL.a()
                    ) {
                        true -> null
                        false -> struct
                    }
                    transport?.let { realmcJNI.realm_value_t_string_get(it.a, it) }
                }
            }
        }
        set(value) {
            when (val objRef = io_realm_kotlin_objectReference) {
                null -> {
                    field = value
                }
                else -> {
                    objRef.e()
                    val metadata = objRef.f_2
                    val schemaProperty = metadata.b("button2Text")
                    val primaryKey = metadata.f?.let { o_2(it.d) }
                    if (primaryKey != null && o_2.a(schemaProperty.d, primaryKey)) {
                        val primaryKeyProperty = metadata.a(primaryKey.a)!!
                        throw IllegalArgumentException(
                            "Cannot update primary key property '${objRef.a}.${primaryKeyProperty.b}'"
                        )
                    }
                    val i = q30.a_2.f()
                    val transport = if (value == null) i.S() else i.W(value)
                    realmcJNI.realm_set_value(
                        objRef.e_2.`getPtr$cinterop_release`(),
                        schemaProperty.d,
                        transport.a,
                        transport,
                        false
                    )
                    i.N()
                }
            }
        }

    var button2TextColor: String? = ""
        get() {
            return when (val objRef = io_realm_kotlin_objectReference) {
                null -> field
                else -> {
                    val schemaProperty = objRef.f_2.b("button2TextColor")
                    val struct = realm_value_t()
                    realmcJNI.realm_get_value(
                        objRef.e_2.`getPtr$cinterop_release`(),
                        schemaProperty.d,
                        struct.a,
                        struct
                    )
                    val transport = when (
                        realmcJNI.realm_value_t_type_get(struct.a, struct) ==
                            io.realm.kotlin.internal.interop.d0_2.RLM_TYPE_NULL.a()
                    ) {
                        true -> null
                        false -> struct
                    }
                    transport?.let { realmcJNI.realm_value_t_string_get(it.a, it) }
                }
            }
        }
        set(value) {
            when (val objRef = io_realm_kotlin_objectReference) {
                null -> {
                    field = value
                }
                else -> {
                    objRef.e()
                    val metadata = objRef.f_2
                    val schemaProperty = metadata.b("button2TextColor")
                    val primaryKey = metadata.f?.let { o_2(it.d) }
                    if (primaryKey != null && o_2.a(schemaProperty.d, primaryKey)) {
                        val primaryKeyProperty = metadata.a(primaryKey.a)!!
                        throw IllegalArgumentException(
                            "Cannot update primary key property '${objRef.a}.${primaryKeyProperty.b}'"
                        )
                    }
                    val i = q30.a_2.f()
                    val transport = if (value == null) i.S() else i.W(value)
                    realmcJNI.realm_set_value(
                        objRef.e_2.`getPtr$cinterop_release`(),
                        schemaProperty.d,
                        transport.a,
                        transport,
                        false
                    )
                    i.N()
                }
            }
        }

    var button2Url: String? = ""
        get() {
            return when (val objRef = io_realm_kotlin_objectReference) {
                null -> field
                else -> {
                    val schemaProperty = objRef.f_2.b("button2Url")
                    val struct = realm_value_t()
                    realmcJNI.realm_get_value(
                        objRef.e_2.`getPtr$cinterop_release`(),
                        schemaProperty.d,
                        struct.a,
                        struct
                    )
                    val transport = when (
                        realmcJNI.realm_value_t_type_get(struct.a, struct) ==
                            io.realm.kotlin.internal.interop.d0_2.RLM_TYPE_NULL.a()
                    ) {
                        true -> null
                        false -> struct
                    }
                    transport?.let { realmcJNI.realm_value_t_string_get(it.a, it) }
                }
            }
        }
        set(value) {
            when (val objRef = io_realm_kotlin_objectReference) {
                null -> {
                    field = value
                }
                else -> {
                    objRef.e()
                    val metadata = objRef.f_2
                    val schemaProperty = metadata.b("button2Url")
                    val primaryKey = metadata.f?.let { o_2(it.d) }
                    if (primaryKey != null && o_2.a(schemaProperty.d, primaryKey)) {
                        val primaryKeyProperty = metadata.a(primaryKey.a)!!
                        throw IllegalArgumentException(
                            "Cannot update primary key property '${objRef.a}.${primaryKeyProperty.b}'"
                        )
                    }
                    val i = q30.a_2.f()
                    val transport = if (value == null) i.S() else i.W(value)
                    realmcJNI.realm_set_value(
                        objRef.e_2.`getPtr$cinterop_release`(),
                        schemaProperty.d,
                        transport.a,
                        transport,
                        false
                    )
                    i.N()
                }
            }
        }

    var iconImage: String? = ""
        get() {
            return when (val objRef = io_realm_kotlin_objectReference) {
                null -> field
                else -> {
                    val schemaProperty = objRef.f_2.b("iconImage")
                    val struct = realm_value_t()
                    realmcJNI.realm_get_value(
                        objRef.e_2.`getPtr$cinterop_release`(),
                        schemaProperty.d,
                        struct.a,
                        struct
                    )
                    val transport = when (
                        realmcJNI.realm_value_t_type_get(struct.a, struct) ==
                            io.realm.kotlin.internal.interop.d0_2.RLM_TYPE_NULL.a()
                    ) {
                        true -> null
                        false -> struct
                    }
                    transport?.let { realmcJNI.realm_value_t_string_get(it.a, it) }
                }
            }
        }
        set(value) {
            when (val objRef = io_realm_kotlin_objectReference) {
                null -> {
                    field = value
                }
                else -> {
                    objRef.e()
                    val metadata = objRef.f_2
                    val schemaProperty = metadata.b("iconImage")
                    val primaryKey = metadata.f?.let { o_2(it.d) }
                    if (primaryKey != null && o_2.a(schemaProperty.d, primaryKey)) {
                        val primaryKeyProperty = metadata.a(primaryKey.a)!!
                        throw IllegalArgumentException(
                            "Cannot update primary key property '${objRef.a}.${primaryKeyProperty.b}'"
                        )
                    }
                    val i = q30.a_2.f()
                    val transport = if (value == null) i.S() else i.W(value)
                    realmcJNI.realm_set_value(
                        objRef.e_2.`getPtr$cinterop_release`(),
                        schemaProperty.d,
                        transport.a,
                        transport,
                        false
                    )
                    i.N()
                }
            }
        }

    /**
     * Identity short-circuits first. Two distinct instances can only be equal if they are the same
     * class and pass the zg.f checks. If the checks fail, the result is false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass rather than using is means a subclass instance is never equal to a
        // BannerTextModel.
        if (other != null && this.javaClass == other.javaClass) {
            other as rw.b
            // Equality is decided only by comparing the two org.slf4j.helpers.g.i results. The
            // property values read by toString take no part.
            if (zg.f.J(other) && zg.f.K(this) == zg.f.K(other)) {
                return org.slf4j.helpers.g.i(this) ==
                        org.slf4j.helpers.g.i(other)
            }
        }
        return false
    }

    /**
     * Hashing delegates to n1_2.e, while equals uses other helpers. Both must change together so
     * that objects which compare equal also hash alike.
     */
    override fun hashCode(): Int = n1_2.e(this)

    override fun toString(): String {
        // Reads every property through its getter. On a managed object, each read goes to the
        // native object, and a stored null in a non-null property makes toString throw. Null
        // nullable strings print as 'null' inside the quotes.
        return "BannerTextModel(_id=$objectId, isShow=$isShow, bannerTextTitle='$bannerTextTitle', bannerTextBody='$bannerTextBody', button1Text='$button1Text', button1TextColor='$button1TextColor', button1Url='$button1Url', button2Text='$button2Text', button2TextColor='$button2TextColor', button2Url='$button2Url', iconImage='$iconImage')"
    }

    companion object : g1_2 {
        @JvmField
        val klass: mx.d = kotlin.jvm.internal.d0_2.a.b(BannerTextModel::class.java)

        @JvmField
        val className: String = "BannerTextModel"

        /**
         * Keyed by the stored property name. That is why objectId appears under "_id". Each entry
         * pairs the value class with the Kotlin property reference, and there are 11 entries,
         * matching the schema list below.
         */
        @JvmField
        val propertyMap: Map<String, Any> = kotlin.collections.e0_2.o(
            ww.h(
                "_id",
                ww.h(
                    kotlin.jvm.internal.d0_2.a.b(o30.d0_2::class.java),
                    BannerTextModel::objectId
                )
            ),
            ww.h(
                "isShow",
                ww.h(
                    kotlin.jvm.internal.d0_2.a.b(Boolean::class.java),
                    BannerTextModel::isShow
                )
            ),
            ww.h(
                "bannerTextTitle",
                ww.h(
                    kotlin.jvm.internal.d0_2.a.b(String::class.java),
                    BannerTextModel::bannerTextTitle
                )
            ),
            ww.h(
                "bannerTextBody",
                ww.h(
                    kotlin.jvm.internal.d0_2.a.b(String::class.java),
                    BannerTextModel::bannerTextBody
                )
            ),
            ww.h(
                "button1Text",
                ww.h(
                    kotlin.jvm.internal.d0_2.a.b(String::class.java),
                    BannerTextModel::button1Text
                )
            ),
            ww.h(
                "button1TextColor",
                ww.h(
                    kotlin.jvm.internal.d0_2.a.b(String::class.java),
                    BannerTextModel::button1TextColor
                )
            ),
            ww.h(
                "button1Url",
                ww.h(
                    kotlin.jvm.internal.d0_2.a.b(String::class.java),
                    BannerTextModel::button1Url
                )
            ),
            ww.h(
                "button2Text",
                ww.h(
                    kotlin.jvm.internal.d0_2.a.b(String::class.java),
                    BannerTextModel::button2Text
                )
            ),
            ww.h(
                "button2TextColor",
                ww.h(
                    kotlin.jvm.internal.d0_2.a.b(String::class.java),
                    BannerTextModel::button2TextColor
                )
            ),
            ww.h(
                "button2Url",
                ww.h(
                    kotlin.jvm.internal.d0_2.a.b(String::class.java),
                    BannerTextModel::button2Url
                )
            ),
            ww.h(
                "iconImage",
                ww.h(
                    kotlin.jvm.internal.d0_2.a.b(String::class.java),
                    BannerTextModel::iconImage
                )
            )
        )

        // Property reference of the primary key "_id"
        @JvmField
        val companionMeta: mx.l_2 = BannerTextModel::objectId

        /**
         * Returned unchanged by a().
         */
        @JvmField
        val cacheMode: qw.c_2 = qw.c_2.STANDARD

        override fun a(): qw.c_2 = cacheMode

        /**
         * Builds the class schema. The names, property types and order must agree with propertyMap
         * and with the string lookups in the accessors.
         */
        override fun b(): kw.d {
            val i = s_2.c()
            val collectionType = io.realm.kotlin.internal.interop.e.RLM_COLLECTION_TYPE_NONE
            // The fifth argument is true for exactly the properties typed String? here, and false
            // for _id, isShow and bannerTextTitle. Keep it in step with the Kotlin nullability,
            // because the non-null getters end in !!. Only _id has true as the last argument.
            val propertyInfoList: List<n_2> = kotlin.collections.p_2.i(
                zg.b.c("_id", p_2.RLM_PROPERTY_TYPE_OBJECT_ID, collectionType, null, false, true),
                zg.b.c("isShow", p_2.RLM_PROPERTY_TYPE_BOOL, collectionType, null, false, false),
                zg.b.c("bannerTextTitle", p_2.RLM_PROPERTY_TYPE_STRING, collectionType, null, false, false),
                zg.b.c("bannerTextBody", p_2.RLM_PROPERTY_TYPE_STRING, collectionType, null, true, false),
                zg.b.c("button1Text", p_2.RLM_PROPERTY_TYPE_STRING, collectionType, null, true, false),
                zg.b.c("button1TextColor", p_2.RLM_PROPERTY_TYPE_STRING, collectionType, null, true, false),
                zg.b.c("button1Url", p_2.RLM_PROPERTY_TYPE_STRING, collectionType, null, true, false),
                zg.b.c("button2Text", p_2.RLM_PROPERTY_TYPE_STRING, collectionType, null, true, false),
                zg.b.c("button2TextColor", p_2.RLM_PROPERTY_TYPE_STRING, collectionType, null, true, false),
                zg.b.c("button2Url", p_2.RLM_PROPERTY_TYPE_STRING, collectionType, null, true, false),
                zg.b.c("iconImage", p_2.RLM_PROPERTY_TYPE_STRING, collectionType, null, true, false)
            )
            // "_id" is passed as the primary-key name. The property count comes from the list, so
            // adding or removing an entry updates it; with the current list it is 11.
            val classInfo =
                io.realm.kotlin.internal.interop.b(
                    "BannerTextModel",
                    "_id",
                    propertyInfoList.size.toLong(),
                    0L,
                    i,
                    0
                )
            return kw.d(
                classInfo,
                propertyInfoList
            )
        }

        override fun c(): String = className

        override fun d(): mx.d = klass

        override fun e(): Map<*, *> = propertyMap

        /**
         * A new instance starts with a null object reference, so it is unmanaged and holds the
         * field defaults: the objectId from o30.d0_2.Companion.a(), isShow true, and "" for every
         * string.
         */
        override fun f(): Any = BannerTextModel()

        /**
         * Refers to objectId, the Kotlin property behind the primary key "_id".
         */
        override fun g(): mx.l_2 = companionMeta
    }
}
