package imagecache

import com.bumptech.glide.load.engine.DiskCacheStrategy

/** Glide disk-cache strategies of the app's image loads. */
object CacheStrategy {
    /** Remote images: Glide's own choice. */
    @JvmField
    val DEFAULT: DiskCacheStrategy = DiskCacheStrategy.AUTOMATIC

    /** Bitmaps drawn in the app (letter avatars): nothing to fetch again, so no disk copy. */
    @JvmField
    val PRESET: DiskCacheStrategy = DiskCacheStrategy.NONE
}
