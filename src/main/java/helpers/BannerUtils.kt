package helpers

import com.dradanor.db.model.BannerModel

/** Checks on the banner set the banner server sent. */
object BannerUtils {
    /**
     * Whether the banner set still has something to show: at least one banner whose expiration
     * (epoch seconds) is still ahead.
     */
    @JvmStatic
    fun isBannerValid(banner: BannerModel): Boolean {
        val now = System.currentTimeMillis() / 1000L
        return banner.bannerList.any { it.bannerExpiration > now }
    }
}
