/*
 * Predicate over KtClass elements that looks up each element's classifier descriptor and checks
 * its type, with the check chosen by kind; the companion holds one shared instance per kind.
 */
package metadata.filter

import psi.KtClass
import psi.KtDeclaration
import descriptors.ClassifierDescriptor
import descriptors.PropertyDescriptor
import descriptors.TypeParameterDescriptor

class DescriptorFilter(val kind: Int) : Function1<KtClass, Boolean> {

    companion object {
        val propertyFilter = DescriptorFilter(0)
        val declarationFilter = DescriptorFilter(1)
    }

    override fun invoke(element: KtClass): Boolean {
        val declaration : KtDeclaration = element
        return when (kind) {
            // Kind 0, used by propertyFilter, passes only a property descriptor whose type
            // parameter is a TypeParameterDescriptor.
            0 -> {
                val descriptor : ClassifierDescriptor? = declaration.getDescriptorInfo().getClassifierDescriptor()
                (descriptor is PropertyDescriptor && descriptor.getTypeParameter() is TypeParameterDescriptor)
            }
            else -> {
                // A null descriptor fails both is checks, so it yields false under either kind.
                val descriptor : ClassifierDescriptor? = declaration.getDescriptorInfo().getClassifierDescriptor()
                (descriptor is TypeParameterDescriptor || descriptor is PropertyDescriptor)
            }
        }
    }
}
