// Stand-in for Topstep (Fc) SDK internals (its DFU updater) that OperationCanceller (kind 1) calls; no served package has it under this name.
package firmware

import android.content.Context

/** Runs one DFU transfer in [context]. */
open class DfuUpdater(@JvmField val context: Context)
