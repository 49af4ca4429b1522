package app.typeinfo

import java.lang.reflect.Type
import mx.d
import mx.x_2

/**
 * Equality and hashing cover all three fields; kotlinType may be null.
 */
internal data class TypeInfo(
    val type: d<*>,
    val reifiedType: Type,
    val kotlinType: x_2?,
)
