/*
 * Turns one untyped callback into several jobs, chosen by the constructor's kind, which decides
 * how the argument and target are cast and used. Kinds 0, 1 and 6 keep the unexpired banners of
 * one page from a BannerModel and configure the target fragment's banner widget. The banner area
 * is hidden when nothing matches or setup throws. Kinds 2 and 3 fill lists held by the target
 * activity, and kinds 4 and 5 return a value taken from the target. Every other kind passes a
 * string list and the target presenter to a blocking database write, and only kinds 4 and 5 return
 * something other than Unit.
 */
package app.click.settings

import android.view.View
import com.dradanor.db.model.BannerModel
import com.dradanor.db.model.ListBannerModel
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.bean.JaldeLorBackgroundBean
import com.dradanor.orunningplus.function.main.settings.SettingsFragment
import com.dradanor.orunningplus.function.main.startSport.StartSportFragment
import com.dradanor.orunningplus.function.main.today.TodayFragment
import com.dradanor.orunningplus.function.jaldeLor.JaldeLorBackgroundActivity
import com.dradanor.orunningplus.function.jaldeLor.JaldeLorSettingActivity
import com.dradanor.orunningplus.utils.AppLogger
import app.util4.RealmFactory
import app.database.RealmDatabase
import app.listeners.BannerClickListener
import app.click.settings.HomeBannerClickListener
import quickreply.DbWriteAction
import app.weather.WeatherPresenter
import com.jieli.component.utils.ComponentUtilsAliases

/**
 * kind must match the runtime types of target and of p1, since a mismatch throws
 * ClassCastException at the first cast in the branch, and every such cast sits outside the try
 * blocks.
 */
class BannerDispatchListener(val target: Any, val kind: Int) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> { val it = p1 as BannerModel
                val targetList = RealmFactory.realmListOf<ListBannerModel>()
                val imageList = mutableListOf<Any>()
                // Dividing milliseconds by 1000 gives whole seconds, so bannerExpiration is
                // compared as a seconds timestamp; with expiration 1000 a banner shows at second
                // 999 but not at second 1000, since the test is strictly greater.
                val currentTime = System.currentTimeMillis() / 1000

                // targetList and imageList are filled in the same loop, so index i of one pairs
                // with index i of the other, and the click listener receives both lists together.
                for (item in it.bannerList) {
                    if (item.bannerPageName == "setting" && item.bannerExpiration > currentTime) {
                            targetList.add(item)
                            imageList.add(item.bannerImage)
                    }
                }
                val f = target as SettingsFragment
                // Any exception while configuring the widget is logged and hides the whole banner
                // area instead of reaching the caller.
                try {
                    if (targetList.isNotEmpty()){
                        // 数据不为空时候显示banner
                        f.mBind.bannerLayout.visibility = View.VISIBLE
                        // Background color, color direction and size come only from the first
                        // matching entry, so later banners in the carousel share its styling.
                        f.mBind.banner.setDataOrigin(targetList, imageList ).setIndicatorLayoutParam(f.mBind.indicatorLayout, R.drawable.indicator_select, 6, 6, 10)
                            .setViewPagerScroller(1000)
                            .setItemPadding(15)
                            .setRoundRadius(20)
                            .setBannerBackColor(targetList[0].bannerBackColor,"${targetList[0].bannerBackColorDirection}")
                            .setBannerSize(targetList[0].bannerBackWidth,targetList[0].bannerBackHeight)
                            // 点击事件
                            .setOnItemClickListener(HomeBannerClickListener(targetList, f, imageList))
                            .start()
                    } else {
                        // 数据为空时候隐藏
                        f.mBind.bannerLayout.visibility = View.GONE
                    }
                } catch (e: java.lang.Exception) {
                    AppLogger.d("banner setup failed: $e")
                    f.mBind.bannerLayout.visibility = View.GONE
                }
            }
            1 -> { val it = p1 as BannerModel
                val targetList = RealmFactory.realmListOf<ListBannerModel>()
                // Unlike kinds 0 and 6, images are gathered into a list made by RealmFactory, and
                // taps go to BannerClickListener rather than HomeBannerClickListener.
                val imageList = RealmFactory.realmListOf<List<Any>>()
                val currentTime = System.currentTimeMillis() / 1000

                for (item in it.bannerList) {
                    // Same expiry filter as kind 0, but only entries for the gpssport page are
                    // kept.
                    if (item.bannerPageName == "gpssport" && item.bannerExpiration > currentTime) {
                        targetList.add(item)
                        imageList.add(item.bannerImage)
                    }
                }
                val f = target as StartSportFragment
                try {
                    if (targetList.isNotEmpty()){
                        // 数据不为空时候显示banner
                        f.mBind.bannerLayout.visibility = View.VISIBLE
                        f.mBind.banner.setDataOrigin(targetList, imageList ).setIndicatorLayoutParam(f.mBind.indicatorLayout, R.drawable.indicator_select, 6, 6, 10)
                            .setViewPagerScroller(1000)
                            .setItemPadding(15)
                            .setRoundRadius(20)
                            .setBannerBackColor(targetList[0].bannerBackColor,"${targetList[0].bannerBackColorDirection}")
                            .setBannerSize(targetList[0].bannerBackWidth,targetList[0].bannerBackHeight)
                            // 点击事件
                            .setOnItemClickListener(BannerClickListener(targetList, f, imageList))
                            .start()
                    } else {
                        // 数据为空时候隐藏
                        f.mBind.bannerLayout.visibility = View.GONE
                    }
                } catch (e: java.lang.Exception) {
                    AppLogger.d("banner setup failed: $e")
                    f.mBind.bannerLayout.visibility = View.GONE
                }
            }
            // A null list leaves the activity untouched.
            2 -> { val it = p1 as List<String>?
                if (it != null) {
                    val activity = target as JaldeLorBackgroundActivity
                    // index counts from 0, so with selectPosition 3 only the third string (index
                    // 2) is marked selected, and selectPosition 0 marks none.
                    var index = 0
                    for (item in it) {
                        // the stored selection is 1-based
                        val isSelect: Boolean = activity.selectPosition - 1 == index
                        // Entries are appended to the existing backgroundList, and the adapter
                        // then receives that same list.
                        activity.backgroundList.add(JaldeLorBackgroundBean(0,item,isSelect))
                        index++
                    }
                    ComponentUtilsAliases.x("datadata=", activity.backgroundList)
                    // If the adapter is still null the list is filled but nothing is refreshed.
                    activity.adapter?.setNewData(activity.backgroundList)
                }
            }
            3 -> { val it = p1 as List<String>?
                if (it != null) {
                    for (item in it) {
                        val activity = target as JaldeLorSettingActivity
                        try {
                            // the language is the part after the last underscore
                            val matcherResult = Regex("(.*)_([^_]*)").find(item!!)
                            // Because the first group is greedy, the second captures only the text
                            // after the final underscore, e.g. "voice_pack_French" gives "French";
                            // a name with no underscore makes find return null and falls back to
                            // English.
                            val lastValue = matcherResult?.groupValues?.get(2) ?: "English"
                            activity.languageList.add(lastValue)
                        } catch (e: Exception) {
                            // A null element makes item!! throw, which lands here and records
                            // English.
                            activity.languageList.add("English")
                        }
                        // nameList gets every element, so languageList and nameList grow by one
                        // entry each per item and stay aligned by index.
                        activity.nameList.add(item)
                    } }
            }
            // Runs target as a no-argument function and returns its result; p1 is ignored.
            4 -> { return (target as Function0<Any?>).invoke() }
            5 -> { val int = p1 as Int
                // Returns the match group at index p1, where index 0 is the whole match and a
                // group that took no part in the match comes back null.
                return (target as MatchGroupCollection)[int] }
            6 -> { val it = p1 as BannerModel
                val targetList = RealmFactory.realmListOf<ListBannerModel>()
                val imageList = mutableListOf<Any>()
                val currentTime = System.currentTimeMillis() / 1000

                for (item in it.bannerList) {
                    // Same expiry filter for the home page; this branch also logs the matched list
                    // before showing it.
                    if (item.bannerPageName == "home" && item.bannerExpiration > currentTime) {
                        targetList.add(item)
                        imageList.add(item.bannerImage)
                    }
                }
                val f = target as TodayFragment
                try {
                    if (targetList.isNotEmpty()){
                        AppLogger.log("home数据返回"+targetList)
                        // 数据不为空时候显示banner
                        f.mBind.bannerLayout.visibility = View.VISIBLE
                        f.mBind.banner.setDataOrigin(targetList, imageList ).setIndicatorLayoutParam(f.mBind.indicatorLayout, R.drawable.indicator_select, 6, 6, 10)
                            .setViewPagerScroller(1000)
                            .setItemPadding(15)
                            .setRoundRadius(20)
                            .setBannerBackColor(targetList!![0].bannerBackColor,"${targetList!![0].bannerBackColorDirection}")
                            .setBannerSize(targetList!![0].bannerBackWidth,targetList!![0].bannerBackHeight)
                            // 点击事件
                            .setOnItemClickListener(HomeBannerClickListener(targetList, f, imageList))
                            .start()
                    } else {
                        // 数据为空时候隐藏
                        f.mBind.bannerLayout.visibility = View.GONE
                    }
                } catch (e: java.lang.Exception) {
                    AppLogger.d("banner setup failed: $e")
                    f.mBind.bannerLayout.visibility = View.GONE
                }
            }
            else -> { val it = p1 as List<String>
                // Every kind outside 0 to 6 ends here, and p1 must be a non-null string list or
                // the cast throws.
                ComponentUtilsAliases.y("按城市名请求天气成功：", it)
                val db = RealmDatabase.db
                // The list and the presenter go into a DbWriteAction that is handed to
                // writeBlocking on the shared database instance.
                db.writeBlocking(
                DbWriteAction(
                    9,
                    it,
                    target as WeatherPresenter
                )
            )
            }
        }
        // Every branch that does not return early yields Unit, including banner setups that
        // failed.
        return Unit
    }
}
