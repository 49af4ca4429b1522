// Stand-in for Glide internals that DispatchCallback (kinds 14 and the data-fetcher kind) uses; no served package has them under this name.
package loadengine

/** Told of fetched data or a failure. */
interface FetcherCallback {
    fun reschedule(reason: Int)
    fun onFetchReady(sourceKey: Any?, data: Any?, fetcher: Any?, dataSource: Any?, originalKey: Any?)
    fun onFetchFailed(originalKey: Any?, e: Exception, fetcher: Any?, dataSource: Any?)
}

/** Whether data from a source may be cached. */
interface CacheStrategy {
    fun canCache(dataSource: Any?): Boolean
}

/** The decode helper: its cache strategy. */
class DecodeHelper(@JvmField val cacheStrategy: CacheStrategy)

/** Generates data from the source: the running load, its callback and the data waiting to be cached. */
class SourceDataGenerator(@JvmField val helper: DecodeHelper, @JvmField val callback: FetcherCallback) {
    @JvmField var activeLoad: Any? = null
    @JvmField var originalKey: Any? = null
    @JvmField var pendingData: Any? = null
}
