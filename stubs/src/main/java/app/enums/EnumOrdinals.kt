// Stand-in for kotlin-reflect internals that TaskHolder (the annotation-loader and erasure kinds) uses; no served package has them under this name.
package app.enums

object EnumOrdinals {
    /** The branch number of a kind (kinds count from 0, branches from 1). */
    @JvmStatic
    fun ordinal(kind: Int): Int = kind + 1
}
