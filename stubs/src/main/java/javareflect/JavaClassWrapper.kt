// Stand-in for the kotlin-reflect Java-class wrapper that TaggedHandler (its Java-class kind) resolves; no served package has it under this name.
package javareflect

import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name

/** A Java class seen by the resolver: its full name and simple name. */
class JavaClassWrapper(@JvmField val klass: Class<*>) {
    /** The class's full name; null for local and anonymous classes. */
    fun fqName(): FqName? = klass.canonicalName?.let { FqName(it) }

    fun name(): Name = Name.identifier(klass.simpleName)
}
