// Stand-in for HMS Location kit cell-scan internals that CompositeHandler (its cell-scan kind) implements; no served package has them under this name.
package cellscan

/** Told the cells a scan found. */
interface CellScanCallback {
    fun onCellScanResult(p0: MutableList<*>?)
}
