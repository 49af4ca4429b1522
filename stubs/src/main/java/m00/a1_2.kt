// Stand-in for kotlinx.serialization internals (descriptor hashing) that app.lambdas.DelegateFunction0 (kind 26) calls; kotlinx.serialization keeps them internal.
package m00

object a1_2 {
    @JvmStatic
    fun e(descriptor: k00.h, typeParameters: Array<kotlinx.serialization.descriptors.SerialDescriptor>): Int =
        throw UnsupportedOperationException("kotlinx.serialization internals are not part of this build")
}
