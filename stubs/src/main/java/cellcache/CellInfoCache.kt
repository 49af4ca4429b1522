// Stand-in for HMS Location kit cell-cache internals that CompositeHandler (its cell-scan kind) calls; no served package has them under this name.
package cellcache

/** Holds the cells of the latest scan. */
class CellInfoCache private constructor() {
    @Volatile
    var cellInfo: List<Any?> = emptyList()
        private set

    fun updateCellInfo(cells: List<Any?>) {
        cellInfo = cells.toList()
    }

    companion object {
        private val INSTANCE = CellInfoCache()

        @JvmStatic
        fun getInstance(): CellInfoCache = INSTANCE
    }
}
