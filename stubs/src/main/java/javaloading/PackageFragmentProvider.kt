// Stand-in for the kotlin-reflect Java package-fragment provider that TaggedHandler (its Java-class kind) asks; no served package has it under this name.
package javaloading

import kotlin.reflect.jvm.internal.impl.name.FqName

/** Gives the package fragments of a package. */
interface PackageFragmentProvider {
    fun packageFragments(fqName: FqName): List<Any?>
}
