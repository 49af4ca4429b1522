package g1

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

/** Glide options of the dial background lists and the sport history icons. */
object GlideOptions {
    /** Dial wallpapers from the server: original and resized copies kept on disk. */
    @JvmField
    val WALLPAPER: DiskCacheStrategy = DiskCacheStrategy.ALL

    /** A custom dial picture is rewritten under the same path, so it is never cached on disk. */
    @JvmField
    val CUSTOM_DIAL: DiskCacheStrategy = DiskCacheStrategy.NONE

    @JvmField
    val option_default: RequestOptions = RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
}
