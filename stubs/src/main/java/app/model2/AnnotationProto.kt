// Stand-in for kotlin-reflect annotation-deserializer internals that DeviceSyncHelper (kind 13) calls; no served package has them under this name.
package app.model2

/** An annotation in metadata. */
interface AnnotationProto {
    val argumentList: List<ArgumentProto>
    fun classIdIndex(): Int
    fun argumentCount(): Int
}

/** An annotation argument. */
interface ArgumentProto {
    val value: ValueProto
    fun nameIndex(): Int
}

/** An annotation argument value. */
interface ValueProto {
    enum class Type { BYTE, CHAR, SHORT, INT, LONG, FLOAT, DOUBLE, BOOLEAN, STRING, CLASS, ENUM, ANNOTATION, ARRAY }

    val arrayElementList: List<ValueProto>
    val annotation: AnnotationProto
    fun valueType(): Type?
    fun getArrayElement(index: Int): ValueProto
    fun flags(): Int
    fun intValue(): Long
    fun floatValue(): Float
    fun doubleValue(): Double
    fun stringIndex(): Int
    fun classIdIndex(): Int
    fun arrayDimensionCount(): Int
    fun enumValueIndex(): Int
}

/** A function in metadata (TaskHolder's annotation loader). */
interface FunctionProto : app.metadata.ExtendableMessage
