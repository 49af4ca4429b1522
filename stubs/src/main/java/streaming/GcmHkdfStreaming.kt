// Stand-in for Tink streaming-AEAD internals that SdkHelper (its segment-decrypter kind) reads; served Tink keeps these members private.
package streaming

import javax.crypto.spec.GCMParameterSpec

/** The settings of an AES-GCM-HKDF stream: input key material, HKDF MAC algorithm, key size and header length. */
class GcmHkdfStreaming(
    @JvmField val ikm: ByteArray,
    @JvmField val hkdfAlgorithm: String,
    @JvmField val keySizeInBytes: Int,
    private val headerLength: Int,
) {
    fun headerLength(): Int = headerLength

    companion object {
        @JvmStatic
        fun paramsForSegment(noncePrefix: ByteArray, segmentNr: Int, isLastSegment: Boolean): GCMParameterSpec =
            throw UnsupportedOperationException("Tink streaming-AEAD internals are not part of this build")
    }
}
