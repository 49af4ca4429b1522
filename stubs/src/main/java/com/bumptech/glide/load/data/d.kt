// Stand-in for Glide internals that DispatchCallback (kinds 14 and the data-fetcher kind) uses; no served package has them under this name.
package com.bumptech.glide.load.data

/** Receives a fetcher's data (i) or its failure (d). */
interface d {
    fun d(e: Exception)
    fun i(data: Any?)
}
