// Stand-in for BouncyCastle PQC internals that KeyUtil (createPrivateKey) calls; no served package has them under this name.
package f10

import e10.ObjectIdentifier

/** Algorithm identifiers of the PQC key kinds. */
object a_2 {
    @JvmField val g = ObjectIdentifier("f10.a_2.g")
    @JvmField val R = ObjectIdentifier("f10.a_2.R")
    @JvmField val e0 = ObjectIdentifier("f10.a_2.e0")
    @JvmField val I0 = ObjectIdentifier("f10.a_2.I0")
    @JvmField val T0 = ObjectIdentifier("f10.a_2.T0")
    @JvmField val a1 = ObjectIdentifier("f10.a_2.a1")
    @JvmField val t1 = ObjectIdentifier("f10.a_2.t1")
    @JvmField val A1 = ObjectIdentifier("f10.a_2.A1")
    @JvmField val H1 = ObjectIdentifier("f10.a_2.H1")
    @JvmField val O1 = ObjectIdentifier("f10.a_2.O1")
    @JvmField val u0 = ObjectIdentifier("f10.a_2.u0")
    @JvmField val v0 = ObjectIdentifier("f10.a_2.v0")
    @JvmField val w0 = ObjectIdentifier("f10.a_2.w0")
    @JvmField val s0 = ObjectIdentifier("f10.a_2.s0")
    @JvmField val t0 = ObjectIdentifier("f10.a_2.t0")
    @JvmField val V1 = ObjectIdentifier("f10.a_2.V1")
    @JvmField val Z1 = ObjectIdentifier("f10.a_2.Z1")
    @JvmField val A0 = ObjectIdentifier("f10.a_2.A0")
}
