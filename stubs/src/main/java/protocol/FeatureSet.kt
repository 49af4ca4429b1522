// Stand-in for the Topstep Fc SDK (the "melritec" watch SDK decompiled into the app; vendor, not served): the watch's version info with the features it supports.
package protocol

import bytes.HexData

/** Version bytes as the watch reported them, and the feature ids it supports. */
class FeatureSet @JvmOverloads constructor(bytes: ByteArray, private val features: Set<Int> = emptySet()) : HexData(bytes) {
    /** [length] hex characters from character [start] of the version's hex text. */
    fun segment(start: Int, length: Int): String = hex().substring(start, start + length)

    fun isSupported(feature: Int): Boolean = feature in features

    /** The watch's chip platform (DialFileSender picks the dial package by it); not known to this build, so none. */
    fun c(): Enum<*>? = null

    override fun toString(): String = hex()
}
