package imagerequest

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

/** Glide request options, with the disk-cache strategy set under the name these callers use. */
class ImageRequestOptions : RequestOptions() {
    fun cacheStrategy(strategy: DiskCacheStrategy): RequestOptions = diskCacheStrategy(strategy)
}
