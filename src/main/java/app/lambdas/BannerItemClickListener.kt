package app.lambdas

import android.content.Intent
import com.dradanor.db.model.ListBannerModel
import com.dradanor.orunningplus.function.main.todayCircle.TodayCircleFragment
import com.dradanor.orunningplus.function.web.WebViewActivity
import constants.IntentKeys

/**
 * A tap on the today circle page's banner: the page the tapped picture (or, for a plain banner,
 * the banner) links to opens in the app's web screen. A banner without a link does nothing.
 */
class BannerItemClickListener(
    val banners: List<ListBannerModel>,
    val fragment: TodayCircleFragment,
    val images: List<Any>,
) : com.dradanor.orunningplus.view.superbanner.SuperBanner.OnItemClickListener {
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
