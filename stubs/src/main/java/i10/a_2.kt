// Stand-in for BouncyCastle PQC internals that KeyUtil (createPrivateKey) calls; no served package has them under this name.
package i10

import e10.ObjectIdentifier

/** An algorithm identifier: the identifier (a) and its parameters (b). */
class a_2(@JvmField val a: ObjectIdentifier, @JvmField val b: Any? = null) {
    companion object {
        @JvmStatic
        fun j(obj: Any?): a_2 = obj as? a_2 ?: throw UnsupportedOperationException("BouncyCastle internals are not part of this build")
    }
}
