// Stand-in for the kotlin-reflect declaration visitor that CompositeHandler (its callable-reference kind) implements under these method names; kotlin-reflect's own visitor names them visit...Descriptor.
package declarations

import descriptors.ScriptDeclaration
import kotlin.reflect.jvm.internal.impl.descriptors.ConstructorDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PackageViewDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyGetterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PropertySetterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.VariableDescriptor

/** Visits one declaration of each kind with data [D], giving [R]. */
interface DeclarationVisitor<R, D> {
    /**
     * Unlike kotlin-reflect's own visitor, which also has methods for class declarations and
     * receiver parameters, this stub has neither, so those two kinds cannot be visited through it.
     */
    fun visitPackageFragment(p0: PackageFragmentDescriptor?, p1: D): R
    fun visitPackageView(p0: PackageViewDescriptor?, p1: D): R
    fun visitVariable(p0: VariableDescriptor?, p1: D): R
    fun visitFunction(propertyDescriptor: FunctionDescriptor, data: D): R
    fun visitTypeParameter(p0: TypeParameterDescriptor?, p1: D): R
    fun visitTypeAlias(p0: TypeAliasDescriptor?, p1: D): R
    fun visitModule(p0: ModuleDescriptor?, p1: D): R
    fun visitConstructor(p0: ConstructorDescriptor, p1: D): R
    fun visitScript(p0: ScriptDeclaration?, p1: D): R
    fun visitProperty(propertyDescriptor: PropertyDescriptor, data: D): R
    fun visitValueParameter(p0: ValueParameterDescriptor?, p1: D): R
    fun visitPropertyGetter(propertyDescriptor: PropertyGetterDescriptor, data: D): R
    fun visitPropertySetter(p0: PropertySetterDescriptor, p1: D): R
}
