// Stand-in for the kotlin-reflect package-fragment lookup that TaggedHandler (its class-data kind) calls; no served package has it under this name.
package descriptors

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor
import kotlin.reflect.jvm.internal.impl.name.FqName

object PackageFragments {
    /** The fragments of package [fqName] in [module]. */
    @JvmStatic
    fun packageFragments(module: ModuleDescriptor, fqName: FqName): List<PackageFragmentDescriptor> =
        module.getPackage(fqName).fragments
}
