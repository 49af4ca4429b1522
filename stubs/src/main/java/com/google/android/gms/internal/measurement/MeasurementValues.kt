// Stand-in for Google measurement SDK internals (its script value types and the entity proto) that DataUtils (convertEntity, toProtoValue) calls; no served package has them under this name.
package com.google.android.gms.internal.measurement

/** A script value. */
interface n_2 {
    companion object {
        /** The undefined value. */
        @JvmField val d0: n_2 = Marker("undefined")
        /** The null value. */
        @JvmField val e0: n_2 = Marker("null")
        /** The empty string. */
        @JvmField val k0: n_2 = q_2("")
    }

    private class Marker(private val name: String) : n_2 {
        override fun toString(): String = name
    }
}

/** A boolean value (null when the entity had none). */
data class e(@JvmField val value: Boolean?) : n_2

/** A number value (null when the entity had none). */
data class g(@JvmField val value: Double?) : n_2

/** A string value. */
data class q_2(@JvmField val value: String) : n_2

/** A named list of values. */
data class o_2(@JvmField val name: String, @JvmField val values: List<n_2>) : n_2

/** An object value: its properties by name. */
class k_2 : n_2 {
    @JvmField val properties: MutableMap<String, n_2> = LinkedHashMap()

    /** Sets property [key] to [value]. */
    fun g(key: String, value: n_2) {
        properties[key] = value
    }
}

/** An array value. */
class d : n_2 {
    @JvmField val elements: MutableList<n_2?> = ArrayList()

    /** The array's length. */
    fun o(): Int = elements.size

    /** Puts [value] at [index], growing the array as needed. */
    fun r(index: Int, value: n_2) {
        while (elements.size <= index) elements.add(null)
        elements[index] = value
    }
}

/**
 * An entity of the measurement proto: [typeCode] 2 string, 3 number, 4 boolean, 5 a named list of
 * [children]; each has*() tells whether its value is set.
 */
class v3_2(
    private val typeCode: Int,
    private val string: String? = null,
    private val number: Double? = null,
    private val bool: Boolean? = null,
    private val name: String = "",
    private val children: List<v3_2> = emptyList()
) {
    fun x(): Int = typeCode
    fun r(): Boolean = string != null
    fun s(): String = string ?: ""
    fun v(): Boolean = number != null
    fun w(): Double = number ?: 0.0
    fun t(): Boolean = bool != null
    fun u(): Boolean = bool ?: false
    fun p(): List<v3_2> = children
    fun q(): String = name
}
