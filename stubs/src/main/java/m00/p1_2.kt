// Stand-in for kotlinx.serialization internals (the Triple serializer) that CallbackDispatcher (kind 26) reads; the served package keeps them private.
package m00

import kotlinx.serialization.KSerializer

/** The serializer of a Triple: the serializers of its first, second and third values. */
class p1_2(@JvmField val a: KSerializer<*>, @JvmField val b_3: KSerializer<*>, @JvmField val c: KSerializer<*>)
