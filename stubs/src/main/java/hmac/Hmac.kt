// Stand-in for Tink HMAC-parameter internals that SdkHelper (its HMAC-parameters builder kind) calls; served Tink keeps these constructors private.
package hmac

/** A named HMAC setting: a hash type or an output-prefix variant. */
class HmacSetting private constructor(private val name: String) {
    override fun toString(): String = name

    companion object {
        @JvmField val SHA1 = HmacSetting("SHA1")
        @JvmField val SHA224 = HmacSetting("SHA224")
        @JvmField val SHA256 = HmacSetting("SHA256")
        @JvmField val SHA384 = HmacSetting("SHA384")
        @JvmField val SHA512 = HmacSetting("SHA512")
        @JvmField val TINK = HmacSetting("TINK")
        @JvmField val CRUNCHY = HmacSetting("CRUNCHY")
        @JvmField val LEGACY = HmacSetting("LEGACY")
        @JvmField val NO_PREFIX = HmacSetting("NO_PREFIX")
    }
}

/** Checked HMAC parameters: key and tag sizes in bytes, variant and hash type. */
class MacParameters(
    @JvmField val keySizeBytes: Int?,
    @JvmField val tagSizeBytes: Int?,
    @JvmField val variant: HmacSetting?,
    @JvmField val hashType: HmacSetting?,
)
