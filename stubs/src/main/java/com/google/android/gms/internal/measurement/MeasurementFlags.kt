// Stand-in for Google Analytics for Firebase (GMS measurement) flag internals that RealmMigrationHelper and DeviceHelper (kinds 14 to 29), Dispatcher (kinds 15 to 28) and KeyStoreManager (kinds 14 to 29) call; no served package has them under this name.
package com.google.android.gms.internal.measurement

/** One measurement flag. Its value comes from Google Play services, which this build does not have. */
class MeasurementFlag internal constructor() {
    fun b(): Any? = throw UnsupportedOperationException("GMS measurement internals are not part of this build")
}

/** Hands out the flag set it holds. */
class FlagSetHolder internal constructor(private val flags: Any) {
    fun get(): Any = flags
}

/** Holds a FlagSetHolder under a. */
class FlagSetSupplier internal constructor(flags: Any) {
    @JvmField val a: FlagSetHolder = FlagSetHolder(flags)
}

class e7_2 { companion object { @JvmField val b: FlagSetHolder = FlagSetHolder(g7_2()) } }

class g7_2 {
    companion object {
        @JvmField val C = MeasurementFlag()
        @JvmField val F = MeasurementFlag()
        @JvmField val O = MeasurementFlag()
        @JvmField val T = MeasurementFlag()
        @JvmField val Y = MeasurementFlag()
        @JvmField val d = MeasurementFlag()
        @JvmField val k0 = MeasurementFlag()
        @JvmField val o = MeasurementFlag()
        @JvmField val r0 = MeasurementFlag()
        @JvmField val v0 = MeasurementFlag()
        @JvmField val D = MeasurementFlag()
        @JvmField val H = MeasurementFlag()
        @JvmField val J = MeasurementFlag()
        @JvmField val Q = MeasurementFlag()
        @JvmField val X = MeasurementFlag()
        @JvmField val i = MeasurementFlag()
        @JvmField val j0 = MeasurementFlag()
        @JvmField val l = MeasurementFlag()
        @JvmField val t0 = MeasurementFlag()
        @JvmField val u0 = MeasurementFlag()
        // The flags Dispatcher (kinds 16 to 26) reads.
        @JvmField val o0 = MeasurementFlag()
        @JvmField val N = MeasurementFlag()
        @JvmField val P = MeasurementFlag()
        @JvmField val f0 = MeasurementFlag()
        @JvmField val V = MeasurementFlag()
        @JvmField val m = MeasurementFlag()
        @JvmField val g = MeasurementFlag()
        @JvmField val q = MeasurementFlag()
        @JvmField val c0 = MeasurementFlag()
        @JvmField val b0 = MeasurementFlag()
        @JvmField val c = MeasurementFlag()
        // The flags KeyStoreManager (kinds 15 to 25) reads.
        @JvmField val e = MeasurementFlag()
        @JvmField val r = MeasurementFlag()
        @JvmField val U = MeasurementFlag()
        @JvmField val R = MeasurementFlag()
        @JvmField val E = MeasurementFlag()
        @JvmField val h = MeasurementFlag()
        @JvmField val G = MeasurementFlag()
        @JvmField val e0 = MeasurementFlag()
        @JvmField val j = MeasurementFlag()
        @JvmField val W = MeasurementFlag()
    }
}

class k7_2 { companion object { @JvmField val b: FlagSetSupplier = FlagSetSupplier(m7_2()) } }
class m7_2 { companion object { @JvmField val a = MeasurementFlag() } }

class m9_2 { companion object { @JvmField val b: FlagSetSupplier = FlagSetSupplier(o9_2()) } }
class o9_2 { companion object { @JvmField val a = MeasurementFlag() } }

class n7_2 { companion object { @JvmField val b: FlagSetSupplier = FlagSetSupplier(p7_2()) } }
class p7_2 { companion object { @JvmField val b = MeasurementFlag() } }

class o8_2 { companion object { @JvmField val b: FlagSetHolder = FlagSetHolder(q8_2()) } }
class q8_2 { companion object { @JvmField val c = MeasurementFlag(); @JvmField val e = MeasurementFlag(); @JvmField val d = MeasurementFlag() } }

class p9_2 { companion object { @JvmField val b: FlagSetSupplier = FlagSetSupplier(r9_2()) } }
class r9_2 { companion object { @JvmField val a = MeasurementFlag() } }

class r8_2 { companion object { @JvmField val b: FlagSetHolder = FlagSetHolder(t8_2()) } }
class t8_2 { companion object { @JvmField val d = MeasurementFlag(); @JvmField val f = MeasurementFlag(); @JvmField val h = MeasurementFlag(); @JvmField val c = MeasurementFlag(); @JvmField val e = MeasurementFlag(); @JvmField val a = MeasurementFlag() } }

// The flag sets that DeviceHelper (kinds 14, 26, 27) and KeyStoreManager read.
class z7_2 { companion object { @JvmField val b: FlagSetSupplier = FlagSetSupplier(b8_2()) } }
class b8_2 { companion object { @JvmField val a = MeasurementFlag() } }

class w7_2 { companion object { @JvmField val b: FlagSetSupplier = FlagSetSupplier(y7_2()) } }
/** A flag set as KeyStoreManager (kind 26) reads it. */
interface x7_2
class y7_2 : x7_2 { companion object { @JvmField val a = MeasurementFlag(); @JvmField val b = MeasurementFlag() } }

class t7 { companion object { @JvmField val b: FlagSetSupplier = FlagSetSupplier(v7_2()) } }
class v7_2 { companion object { @JvmField val a = MeasurementFlag() } }

// The flag sets Dispatcher (kinds 27 and 28) reads: each supplier holds a set that is read as its base type.
class l8_2 { companion object { @JvmField val b: FlagSetSupplier = FlagSetSupplier(m8_2()) } }
open class n8_2 { companion object { @JvmField val a = MeasurementFlag() } }
class m8_2 : n8_2()

class j9_2 { companion object { @JvmField val b: FlagSetSupplier = FlagSetSupplier(k9_2()) } }
open class l9_2 { companion object { @JvmField val a = MeasurementFlag() } }
class k9_2 : l9_2()

// The flag sets KeyStoreManager (kinds 14, 27, 29) reads: each supplier holds a set that is read as its interface.
class q7_2 { companion object { @JvmField val b: FlagSetSupplier = FlagSetSupplier(s7_2()) } }
interface r7_2
class s7_2 : r7_2 { companion object { @JvmField val a = MeasurementFlag() } }
class h7_2 { companion object { @JvmField val b: FlagSetSupplier = FlagSetSupplier(j7_2()) } }
interface i7
class j7_2 : i7 { companion object { @JvmField val a = MeasurementFlag() } }
class y6_2 { companion object { @JvmField val b: FlagSetSupplier = FlagSetSupplier(a7_2()) } }
interface z6_2
class a7_2 : z6_2 { companion object { @JvmField val a = MeasurementFlag() } }
