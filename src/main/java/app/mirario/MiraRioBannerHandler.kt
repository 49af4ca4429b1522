/*
 * Receives async results for the MiraRio fragment and applies them to its FragmentMiraRioBinding.
 * With actionType 0 the result is a BannerModel. Its home-page, unexpired banners feed the banner
 * view, and the banner layout is hidden when none qualify or when processing throws. Any other
 * actionType treats the result as a nullable JaldeLorTextModel and shows its catchphrase in
 * tvQuote.
 */
package app.mirario

import android.view.View
import com.dradanor.db.model.BannerModel
import com.dradanor.db.model.ListBannerModel
import com.dradanor.db.model.JaldeLorTextModel
import com.dradanor.orunningplus.ColorDrawableIds
import com.dradanor.orunningplus.databinding.FragmentMiraRioBinding
import com.dradanor.orunningplus.function.main.miraRio.MiraRioFragment
import com.dradanor.orunningplus.utils.AppLogger
import app.util4.RealmFactory

/**
 * miraRio 横幅与每日语录回调处理
 */
class MiraRioBannerHandler(
    private val fragment: MiraRioFragment,
    private val actionType: Int,
) : Function1<Any?, Unit> {
    override fun invoke(result: Any?) {
        when (actionType) {
            0 -> { // home
                // This cast sits outside the try, so a result of another type throws instead of
                // hiding the layout.
                val responseBean = result as BannerModel
                val homeBeans = RealmFactory.newList(arrayOf<ListBannerModel>())
                val beans2 = ArrayList<Any>()
                // This is in seconds since the epoch, so bannerExpiration is compared as seconds.
                // An expiration of 1000 is kept while now is 999, and it is dropped once now
                // reaches 1000.
                val currentTimestamp = System.currentTimeMillis() / 1000

                try {
                    // 只保留首页且未过期的横幅
                    responseBean.bannerList.forEach { bean ->
                        if (bean.bannerPageName.equals("home") && bean.bannerExpiration > currentTimestamp) {
                            // homeBeans and beans2 grow together, so index i of the image list
                            // belongs to banner i.
                            homeBeans.add(bean)
                            beans2.add(bean.bannerImage)
                        }
                    }

                    if (homeBeans.size > 0) {
                        // The background colour, its direction and the banner size are taken from
                        // the first kept banner only.
                        AppLogger.d("home数据返回${homeBeans}")
                        (fragment.mBind as FragmentMiraRioBinding).bannerLayout.setVisibility(View.VISIBLE)
                        (fragment.mBind as FragmentMiraRioBinding).banner.setDataOrigin(homeBeans, beans2)
                            .setIndicatorLayoutParam((fragment.mBind as FragmentMiraRioBinding).indicatorLayout, ColorDrawableIds.indicator_select, 6, 6, 10)
                            .setViewPagerScroller(1000).setItemPadding(15).setRoundRadius(20)
                            .setBannerBackColor(homeBeans[0].bannerBackColor, "" + homeBeans[0].bannerBackColorDirection)
                            .setBannerSize(homeBeans[0].bannerBackWidth, homeBeans[0].bannerBackHeight)
                            .setOnItemClickListener(KeyFactory(homeBeans, fragment, beans2))
                            .start()
                    } else {
                        (fragment.mBind as FragmentMiraRioBinding).bannerLayout.setVisibility(View.GONE)
                    }
                } catch (e: Exception) {
                    // Any exception from filtering or banner setup ends here, and the whole banner
                    // layout is hidden.
                    AppLogger.d("home横幅处理异常: ${e}")
                    (fragment.mBind as FragmentMiraRioBinding).bannerLayout.setVisibility(View.GONE)
                }
            }
            else -> { // quote
                // A null result or a null catchphrase leaves tvQuote with an empty string.
                val responseBean = result as JaldeLorTextModel?
                (fragment.mBind as FragmentMiraRioBinding).tvQuote.setText("" + (responseBean?.catchphrase ?: ""))
            }
        }
    }
}
