// Stand-in for Kotlin stdlib regex-match internals that SdkHelper (its match-result kind) builds; the stdlib keeps them private.
package regex

/** The groups of the match held by [owner]; the match's groups are read through the stdlib, not here. */
class MatchGroups(@JvmField val owner: Any?)

/** The group values of the match held by [owner]. */
class GroupValueList(@JvmField val owner: Any?) : AbstractList<String>() {
    override val size: Int
        get() = throw UnsupportedOperationException("Kotlin stdlib regex-match internals are not part of this build")

    override fun get(index: Int): String =
        throw UnsupportedOperationException("Kotlin stdlib regex-match internals are not part of this build")
}
