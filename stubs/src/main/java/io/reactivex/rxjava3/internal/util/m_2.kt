// Stand-in for the RxJava notification markers that TaggedAdapter (the firmware-progress kind) reads under these minified names.
package io.reactivex.rxjava3.internal.util

/** The completion marker; f tells whether a value is it. */
object m_2 {
    @JvmField
    val COMPLETE: Any = Any()

    @JvmStatic
    fun f(value: Any?): Boolean = value === COMPLETE
}

/** An error marker holding its error. */
class k_2(@JvmField val e: Throwable)
