// Stand-in for kotlin-reflect signature-table internals that DispatchCallback (kind 23) uses; no served package has them under this name.
package signatures

/** A pair of a type and its enhancement. */
class TypedPair(private val firstValue: Any?, private val secondValue: Any?) {
    fun first(): Any? = firstValue
    fun second(): Any? = secondValue
}

/** How a type's nullability and mutability are enhanced. */
class TypeEnhancement

/** The enhancement of a method: its return type, parameters and extra information. */
class MethodEnhancement(@JvmField val returnType: TypeEnhancement, @JvmField val parameters: List<TypeEnhancement>, @JvmField val extraInfo: Any?)

/** Collects a method's parameter and return types. */
class MethodSignatureBuilder(@JvmField val owner: Any?, @JvmField val name: String, @JvmField val qualifier: String) {
    @JvmField val parameters: ArrayList<Any?> = ArrayList()
    @JvmField var returnType: TypedPair = TypedPair("V", TypeEnhancement())
    @JvmField var extraInfo: Any? = null
}
