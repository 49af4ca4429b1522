// Stand-in for kotlin-reflect lazy Java package-fragment internals that TaggedHandler (its Java-class kind) reads; no served package has them under this name.
package javafragments

import descriptors.ClassDescriptor
import javareflect.JavaClassWrapper
import kotlin.reflect.jvm.internal.impl.name.Name

/** A Java package's fragment: its scope. */
class JavaPackageFragment(@JvmField val packageScope: PackageScope)

/** A package scope and the Java scope inside it. */
class PackageScope(@JvmField val javaScope: JavaScope)

/** Finds the classes of a Java package. */
interface JavaScope {
    fun findClassByJavaClass(name: Name, javaClass: JavaClassWrapper): ClassDescriptor?
}
