// Stand-in for kotlin-reflect internals that TaskHolder (the annotation-loader and erasure kinds) uses; no served package has them under this name.
package app.jvmmeta

class MetadataVersion(@JvmField val major: Int, @JvmField val minor: Int) {
    companion object {
        @JvmField
        val INSTANCE = MetadataVersion(1, 0)
    }
}
