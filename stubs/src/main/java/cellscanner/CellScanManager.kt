// Stand-in for HMS Location kit cell-scan internals that CompositeHandler (its cell-scan kind) calls; no served package has them under this name.
package cellscanner

/** Runs cell scans; [scanning] is true while one is under way. */
class CellScanManager {
    @Volatile
    @JvmField
    var scanning: Boolean = false

    /** The scan's cells as the cache keeps them: the non-null entries, in order. */
    fun toCellInfo(cells: List<*>): List<Any?> = cells.filterNotNull()
}
