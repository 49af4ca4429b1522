package app.mirario

import android.content.Intent
import com.dradanor.db.model.ListBannerModel
import com.dradanor.orunningplus.function.main.miraRio.MiraRioFragment
import com.dradanor.orunningplus.function.web.WebViewActivity
import com.dradanor.orunningplus.view.superbanner.SuperBanner
import constants.IntentKeys

/**
 * A tap on the miraRio page's banner: the page the tapped picture (or, for the banner itself, the
 * banner) links to opens in the app's web screen, as on the other pages' banners. A banner
 * without a link does nothing. [images] holds each banner's pictures, index-aligned with [banners].
 */
class KeyFactory(
    private val banners: List<ListBannerModel>,
    private val fragment: MiraRioFragment,
    private val images: List<Any>,
) : SuperBanner.OnItemClickListener {
    override fun onItemClick(position: Int, imageIndex: Int) {
        val banner = banners.getOrNull(position) ?: return
        val url = banner.bannerImage.getOrNull(imageIndex)?.imagePushUrl?.takeIf { it.isNotEmpty() }
            ?: banner.bannerPushUrl
        if (url.isNullOrEmpty()) return
        val context = fragment.context ?: return
        val intent = Intent(context, WebViewActivity::class.java)
        intent.putExtra(IntentKeys.URL, url)
        fragment.startActivity(intent)
    }
}
