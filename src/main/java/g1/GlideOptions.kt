package g1

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

/** Glide options of the dial background lists, the sport lists and icons. */
object GlideOptions {
    /** Dial wallpapers from the server: original and resized copies kept on disk. */
    @JvmField
    val WALLPAPER: DiskCacheStrategy = DiskCacheStrategy.ALL

    /** A custom dial picture is rewritten under the same path, so it is never cached on disk. */
    @JvmField
    val CUSTOM_DIAL: DiskCacheStrategy = DiskCacheStrategy.NONE

    /** Glide's own choice, for the sport icons and the other remote images. */
    @JvmField
    val defaultOptions: DiskCacheStrategy = DiskCacheStrategy.AUTOMATIC

    @JvmField
    val diskCacheStrategy: DiskCacheStrategy = DiskCacheStrategy.AUTOMATIC

    @JvmField
    val CACHE_STRATEGY: DiskCacheStrategy = DiskCacheStrategy.AUTOMATIC

    @JvmField
    val option_default: RequestOptions = RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
}
