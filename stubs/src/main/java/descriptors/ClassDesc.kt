// Stand-in for kotlin-reflect internals (a class's JVM type descriptor) that ClientUtilsKt (signatureOf) calls; no served package has it under this name.
package descriptors

/** The JVM descriptor of this class: "I" for int, "[J" for long[], "Ljava/lang/String;" for String. */
fun Class<*>.describe(): String = when {
    isArray -> "[" + componentType!!.describe()
    this == Void.TYPE -> "V"
    this == Integer.TYPE -> "I"
    this == java.lang.Long.TYPE -> "J"
    this == java.lang.Boolean.TYPE -> "Z"
    this == java.lang.Byte.TYPE -> "B"
    this == Character.TYPE -> "C"
    this == java.lang.Short.TYPE -> "S"
    this == java.lang.Float.TYPE -> "F"
    this == java.lang.Double.TYPE -> "D"
    else -> "L" + name.replace('.', '/') + ";"
}
