// Stand-in for kotlin-reflect annotation-deserializer internals that DeviceSyncHelper (kind 13) calls; no served package has them under this name.
package vx

/** A class descriptor: its constructors and default type. */
interface ClassDesc {
    val constructors: Collection<Any?>
    fun defaultType(): Any?
}

/** Kinds of class. */
enum class ClassKind { CLASS, INTERFACE, ENUM_CLASS, ENUM_ENTRY, ANNOTATION_CLASS, OBJECT }

/** The built-in types of a module. */
interface BuiltIns {
    fun arrayElementType(arrayType: kz.TypeRef): kz.TypeRef
    fun anyType(): kz.TypeRef
}

/** A module descriptor. */
interface ModuleDesc {
    fun builtIns(): BuiltIns
}

object ClassLookup {
    @JvmStatic
    fun findClass(module: ModuleDesc, classId: Any?, missing: app.helper.MissingClasses): ClassDesc = throw UnsupportedOperationException("kotlin-reflect internals are not part of this build")
}

object SourceElements {
    @JvmField
    val noSource: Any? = null
}
