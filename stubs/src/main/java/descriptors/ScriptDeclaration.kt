// Stand-in for the kotlin-reflect script descriptor that CompositeHandler (its declaration visitor) names; the served kotlin-reflect leaves it out.
package descriptors

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor

/** A script's declaration. */
interface ScriptDeclaration : ClassDescriptor
