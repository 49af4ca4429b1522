// Stand-in for kotlinx.serialization internals (the polymorphic serializer's descriptor builder) that app.lambdas.DelegateFunction0 (kind 18) passes to buildSerialDescriptor; kotlinx.serialization keeps the builder internal.
package com.dradanor.orunningplus.function.trajectory

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

/** A descriptor builder for [target]; kind 18 is the polymorphic serializer's. */
class DelegateFunction1(@JvmField val target: Any?, @JvmField val kind: Int) : (ClassSerialDescriptorBuilder) -> Unit {
    override fun invoke(builder: ClassSerialDescriptorBuilder): Unit =
        throw UnsupportedOperationException("kotlinx.serialization internals are not part of this build")
}
