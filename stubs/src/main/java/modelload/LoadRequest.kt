// Stand-in for Glide internals that DispatchCallback (kinds 14 and the data-fetcher kind) uses; no served package has them under this name.
package modelload

/** A data fetcher: c() gives its data source. */
interface Fetcher {
    fun c(): Any?
}

/** A load of one model: its source key and fetcher. */
class LoadRequest(@JvmField val sourceKey: Any?, @JvmField val fetcher: Fetcher)
