// Stand-in for kotlinx.serialization internals (descriptor context and a descriptor's parts) that app.lambdas.DelegateFunction0 (kinds 18 and 26) calls; kotlinx.serialization keeps them internal.
package k00

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlin.reflect.KClass

/** The descriptor for values of [context]; the context class is not attached to it in this build. */
fun b(descriptor: SerialDescriptor, context: KClass<*>): SerialDescriptor = descriptor

/** A descriptor with its type parameter descriptors [j]. */
class h(@JvmField val j: Array<SerialDescriptor>)
