// Stand-in for kotlin-reflect annotation-deserializer internals that DeviceSyncHelper (kind 13) calls; no served package has them under this name.
package yy

/** A constant annotation argument: value holds it; typeIn gives its type in a module. */
open class ConstantValue(@JvmField val value: Any?) {
    open fun typeIn(module: vx.ModuleDesc): Any? = throw UnsupportedOperationException("kotlin-reflect internals are not part of this build")
}

class AnnotationValue(value: Any) : ConstantValue(value)
class ArrayValue(value: List<ConstantValue>) : ConstantValue(value)
class ByteValue(value: Byte) : ConstantValue(value)
class CharValue(value: Char) : ConstantValue(value)
class ClassLiteralValue(@JvmField val classId: Any?, @JvmField val dimensions: Int) : ConstantValue(classId)
class EnumValue(@JvmField val classId: Any?, @JvmField val entryName: Any?) : ConstantValue(entryName)
class ErrorValue(message: String) : ConstantValue(message)
class IntValue(value: Int) : ConstantValue(value)
class LongValue(value: Long) : ConstantValue(value)
class PrimitiveValue(value: Any) : ConstantValue(value)
class ShortValue(value: Short) : ConstantValue(value)
class StringValue(value: String) : ConstantValue(value)
class TypedArrayValue(value: List<ConstantValue>, @JvmField val type: kz.TypeRef) : ConstantValue(value)
class UnsignedValue(value: Any) : ConstantValue(value)
