// Stand-in for BouncyCastle PQC internals that KeyUtil (createPrivateKey) calls; no served package has them under this name.
package g30

/** A binary finite field GF(2^a) with field polynomial b. */
class c_2(@JvmField val a: Int, @JvmField val b: Int) {
    /** The multiplicative inverse of an element. */
    fun a(element: Int): Int = throw UnsupportedOperationException("BouncyCastle internals are not part of this build")

    /** Whether a value is an element of this field. */
    fun b(element: Int): Boolean = element >= 0 && (a >= 31 || element < (1 shl a))
}

/** A polynomial over a field: a is the field, b the degree, c the coefficients (lowest first). */
class e() {
    lateinit var a: c_2
    @JvmField var b: Int = -1
    @JvmField var c: IntArray = IntArray(0)

    constructor(field: c_2, coefficients: IntArray) : this() {
        a = field
        c = coefficients
        c()
    }

    /** Recomputes the degree from the coefficients. */
    fun c() {
        b = b(c)
    }

    /** The coefficient of x^i, 0 past the end. */
    fun d(i: Int): Int = if (i < 0 || i >= c.size) 0 else c[i]

    /** Multiplies every coefficient by a field element. */
    fun e(factor: Int, coefficients: IntArray): IntArray = throw UnsupportedOperationException("BouncyCastle internals are not part of this build")

    /** Adds two coefficient arrays (exclusive or). */
    fun a(x: IntArray, y: IntArray): IntArray {
        val result = IntArray(maxOf(x.size, y.size))
        for (i in x.indices) result[i] = x[i]
        for (i in y.indices) result[i] = result[i] xor y[i]
        return result
    }

    companion object {
        /** The degree: the index of the highest nonzero coefficient, -1 for the zero polynomial. */
        @JvmStatic
        fun b(coefficients: IntArray): Int {
            var i = coefficients.size - 1
            while (i >= 0 && coefficients[i] == 0) i--
            return i
        }
    }
}

/** A permutation held as its table. */
class d {
    lateinit var a: IntArray
}
