/*
 * Binds each SportSeatBean to one row of a sport seat list, where a seat with id 0 or 9999 shows
 * only the bg_iv image instead of the sport block. For any other id, convert first writes the
 * bean's category into the label. allocationImg then loads the icon from the URL table held by
 * SportResourceLoader, using a local drawable picked by sport code as the placeholder. sportType
 * then replaces the label with a name from customNames or from a fixed code-to-string table. Taps
 * on bg_iv and iv_del go to the adapter's child-click callback, and customNames is the only state
 * kept here, read again on every bind.
 */
package com.dradanor.orunningplus.function.sportPush

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jieli.component.utils.ComponentUtilsAliases
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.bean.SportPushImageData
import com.dradanor.orunningplus.bean.SportSeatBean
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.LogTags
import com.dradanor.orunningplus.utils.SportResourceLoader
import com.dradanor.orunningplus.view.them.ThemeTextView
import imagecache.CacheStrategy
import res.StringRes

/**
 * Each row is bound only from its item, customNames and the shared image table, so every view the
 * row uses is set again on each bind; the one exception is the icon, which is left alone when no
 * image table is loaded.
 */
class SportPushSeatAdapter(layoutResId: Int, data: MutableList<SportSeatBean>?) :
    BaseQuickAdapter<SportSeatBean, BaseViewHolder>(layoutResId, data) {
    /**
     * Name overrides keyed by seat id as a decimal string, such as "2"; an entry takes priority
     * over both category and the built-in name. Assigning it is a plain field write, so rows
     * already on screen keep their old text until they are bound again.
     */
    var customNames: HashMap<String, String>? = null


    /**
     * Called by BaseQuickAdapter for each row being bound; a null helper means nothing is bound.
     */
    override fun convert(helper: BaseViewHolder?, item: SportSeatBean) {
        val TAG: String = LogTags.TAG
        GeoLogUtils.logDebug("输出ZdSportPushBean" + item)
        helper?.run {
            // These two calls set the pair of views for the 9999 seat; id 0 passes here as a sport
            // seat and is switched to the same placeholder state by the else branch at the end.
            setVisible(ViewIds.sport_type_rl, item.id != 9999)
            setVisible(ViewIds.bg_iv, item.id == 9999)
            // Both views report taps through the adapter's child-click callback, so the listener
            // set by the adapter's owner decides what a tap on the placeholder image or the delete
            // icon does.
            addOnClickListener(ViewIds.bg_iv)
            addOnClickListener(ViewIds.iv_del)
            val sportPushIcongIv = getView<ImageView>(ViewIds.sport_icon_iv)
            val sportPushTv = getView<ThemeTextView>(ViewIds.sport_type_tv)
            // The raw category is only a first value. For sport seats, sportType always overwrites
            // it, even with an empty string for unknown codes, so category stays only on the 0 and
            // 9999 seats, where the text block is hidden.
            sportPushTv.text = item.category


            /**
             * 图标
             */
            fun allocationImg(sportType: String) {
                // Local icon shown until the remote one is loaded
                val placeholderRes = when (sportType) {
                    "1" -> DrawableIds.sport_history_walking_big
                    "2" -> DrawableIds.sport_history_running_big
                    "3" -> DrawableIds.sport_history_run_indoor_big
                    "4" -> DrawableIds.sport_history_hiking_big
                    "5" -> DrawableIds.sport_history_running_big
                    "8" -> DrawableIds.sport_history_skipping
                    "9" -> DrawableIds.sport_history_badminton
                    "10" -> DrawableIds.sport_history_basketball
                    "11" -> DrawableIds.sport_history_cycling_big
                    "12" -> DrawableIds.sport_history_skating
                    "13" -> DrawableIds.sport_history_gym
                    "14" -> DrawableIds.sport_history_yoga
                    "15" -> DrawableIds.sport_history_tennis
                    "16" -> DrawableIds.sport_history_tabletennis
                    "17" -> DrawableIds.sport_history_football
                    "18" -> DrawableIds.sport_history_swimming_big
                    "24" -> DrawableIds.sport_history_rower
                    "25" -> DrawableIds.sport_history_elliptical
                    "26" -> DrawableIds.sport_history_stair_climber
                    "27" -> DrawableIds.sport_history_workout
                    "28" -> DrawableIds.sport_history_golf
                    "29" -> DrawableIds.sport_history_spinning
                    "30" -> DrawableIds.sport_history_pilates
                    "31" -> DrawableIds.sport_history_aerobic_exercises
                    "32" -> DrawableIds.sport_history_boxing
                    "33" -> DrawableIds.sport_history_cricket
                    "50" -> DrawableIds.sport_history_volleyball
                    "51" -> DrawableIds.sport_history_baseball
                    else -> DrawableIds.reminder_delete
                }
                // The URL table is read from SportResourceLoader on every bind; while it is null
                // no Glide request is made and the ImageView keeps whatever drawable it last held.
                val imageData: SportPushImageData? = SportResourceLoader.sportPushImageData
                if (imageData != null) {
                    // Looks up the URL by sport code; for example, "11" gives the table's cycling
                    // URL with sport_history_cycling_big as placeholder. A missing key yields an
                    // empty string, which is still passed to Glide together with the placeholder.
                    var img = if (imageData.fruity.containsKey(sportType)) {
                        imageData.fruity[sportType] ?: ""
                    } else {
                        ""
                    }
                    GeoLogUtils.logDebug("运动图标地址：$img")
                    OSportApplication.contextHolder.run {
                        // skipMemoryCache(false) keeps Glide's memory cache in use and the disk
                        // cache follows CacheStrategy.DEFAULT, so a URL used by several seats can
                        // come from cache on later binds.
                        Glide.with(appContext).load(img).skipMemoryCache(false)
                            .diskCacheStrategy(CacheStrategy.DEFAULT)
                            .placeholder(placeholderRes)
                            .into(sportPushIcongIv)
                    }
                }
            }

            // Sets the row label. It is called with the same string as item.id.toString(), so the
            // customNames lookup and the when table below use the same key.
            fun sportType(id: String) {
                val customName = customNames
                // A custom name ends the method early: with customNames holding "9" to "Badminton
                // club", seat 9 shows that text and the sport_type_badminton string is never read.
                if (customName != null && customName.containsKey(item.id.toString())) {
                    sportPushTv.text = customName[item.id.toString()]
                    return
                }
                // The codes here match the placeholder table in allocationImg. A code found in
                // neither, such as "7", gets reminder_delete as its icon placeholder and an empty
                // label, which clears the category written earlier.
                when (id) {
                    "1" -> {
                        // Every branch passes the application context holder, one StringRes id and
                        // the literal "getString(...)" to ComponentUtilsAliases.j and shows the
                        // result. Adding a sport means adding a branch here and a matching entry
                        // in the placeholder table.
                        sportPushTv.text =
                            ComponentUtilsAliases.j(
                                OSportApplication.contextHolder,
                                StringRes.sport_type_walk,
                                "getString(...)"
                            )

                    }
                    "2" -> {
                        sportPushTv.text =
                            ComponentUtilsAliases.j(
                                OSportApplication.contextHolder,
                                StringRes.sport_type_run,
                                "getString(...)"
                            )

                    }
                    "3" -> {
                        sportPushTv.text =
                            ComponentUtilsAliases.j(
                                OSportApplication.contextHolder,
                                StringRes.sport_type_runindoor,
                                "getString(...)"
                            )

                    }
                    "4" -> {
                        sportPushTv.text =
                            ComponentUtilsAliases.j(
                                OSportApplication.contextHolder,
                                StringRes.sport_type_hiking,
                                "getString(...)"
                            )

                    }
                    "5" -> {
                        // Code 5 shares the running placeholder icon with code 2 but has its own
                        // cross_run label.
                        sportPushTv.text =
                            ComponentUtilsAliases.j(
                                OSportApplication.contextHolder,
                                StringRes.sport_type_cross_run,
                                "getString(...)"
                            )


                    }
                    "8" -> {
                        sportPushTv.text =
                            ComponentUtilsAliases.j(
                                OSportApplication.contextHolder,
                                StringRes.sport_type_skipping,
                                "getString(...)"
                            )

                    }
                    "9" -> {
                        sportPushTv.text =
                            ComponentUtilsAliases.j(
                                OSportApplication.contextHolder,
                                StringRes.sport_type_badminton,
                                "getString(...)"
                            )

                    }
                    "10" -> {
                        sportPushTv.text =
                            ComponentUtilsAliases.j(
                                OSportApplication.contextHolder,
                                StringRes.sport_type_basketball,
                                "getString(...)"
                            )

                    }
                    "11" -> {
                        sportPushTv.text =
                            ComponentUtilsAliases.j(
                                OSportApplication.contextHolder,
                                StringRes.sport_type_cycing,
                                "getString(...)"
                            )

                    }
                    "12" -> {
                        sportPushTv.text =
                            ComponentUtilsAliases.j(
                                OSportApplication.contextHolder,
                                StringRes.sport_type_skating,
                                "getString(...)"
                            )

                    }
                    "13" -> {
                        sportPushTv.text =
                            ComponentUtilsAliases.j(
                                OSportApplication.contextHolder,
                                StringRes.sport_type_gym,
                                "getString(...)"
                            )

                    }
                    "14" -> {
                        sportPushTv.text =
                            ComponentUtilsAliases.j(
                                OSportApplication.contextHolder,
                                StringRes.sport_type_yoga,
                                "getString(...)"
                            )

                    }
                    "15" -> {
                        sportPushTv.text =
                            ComponentUtilsAliases.j(
                                OSportApplication.contextHolder,
                                StringRes.sport_type_tennis,
                                "getString(...)"
                            )

                    }
                    "16" -> {
                        sportPushTv.text =
                            ComponentUtilsAliases.j(
                                OSportApplication.contextHolder,
                                StringRes.sport_type_tabletennis,
                                "getString(...)"
                            )

                    }
                    "17" -> {
                        sportPushTv.text =
                            ComponentUtilsAliases.j(
                                OSportApplication.contextHolder,
                                StringRes.sport_type_football,
                                "getString(...)"
                            )
                    }
                    "18" -> {
                        sportPushTv.text =
                            ComponentUtilsAliases.j(
                                OSportApplication.contextHolder,
                                StringRes.sport_type_swim,
                                "getString(...)"
                            )
                    }
                    "24" -> {
                        sportPushTv.text =
                            ComponentUtilsAliases.j(
                                OSportApplication.contextHolder,
                                StringRes.sport_type_rower,
                                "getString(...)"
                            )
                    }
                    "25" -> {
                        sportPushTv.text =
                            ComponentUtilsAliases.j(
                                OSportApplication.contextHolder,
                                StringRes.sport_type_elliptical,
                                "getString(...)"
                            )
                    }
                    "26" -> {
                        sportPushTv.text =
                            ComponentUtilsAliases.j(
                                OSportApplication.contextHolder,
                                StringRes.sport_type_stairClimber,
                                "getString(...)"
                            )
                    }
                    "27" -> {
                        sportPushTv.text =
                            ComponentUtilsAliases.j(
                                OSportApplication.contextHolder,
                                StringRes.sport_type_workout,
                                "getString(...)"
                            )
                    }
                    "28" -> {
                        sportPushTv.text =
                            ComponentUtilsAliases.j(
                                OSportApplication.contextHolder,
                                StringRes.sport_type_golf,
                                "getString(...)"
                            )
                    }
                    "29" -> {
                        sportPushTv.text =
                            ComponentUtilsAliases.j(
                                OSportApplication.contextHolder,
                                StringRes.sport_type_spinning,
                                "getString(...)"
                            )
                    }
                    "30" -> {
                        sportPushTv.text =
                            ComponentUtilsAliases.j(
                                OSportApplication.contextHolder,
                                StringRes.sport_type_pilates,
                                "getString(...)"
                            )
                    }
                    "31" -> {
                        sportPushTv.text =
                            ComponentUtilsAliases.j(
                                OSportApplication.contextHolder,
                                StringRes.sport_type_aerobic_exercises,
                                "getString(...)"
                            )
                    }
                    "32" -> {
                        sportPushTv.text =
                            ComponentUtilsAliases.j(
                                OSportApplication.contextHolder,
                                StringRes.sport_type_boxing,
                                "getString(...)"
                            )
                    }
                    "33" -> {
                        sportPushTv.text =
                            ComponentUtilsAliases.j(
                                OSportApplication.contextHolder,
                                StringRes.sport_type_cricket,
                                "getString(...)"
                            )
                    }
                    "50" -> {
                        sportPushTv.text =
                            ComponentUtilsAliases.j(
                                OSportApplication.contextHolder,
                                StringRes.sport_type_volleyball,
                                "getString(...)"
                            )
                    }
                    "51" -> {
                        sportPushTv.text =
                            ComponentUtilsAliases.j(
                                OSportApplication.contextHolder,
                                StringRes.sport_type_baseball,
                                "getString(...)"
                            )
                    }
                    else -> sportPushTv.text = ""
                }
            }

            // The id is compared as text, so only 0 and 9999 go to the placeholder state; any
            // other number, known or not, goes through both the icon lookup and the label lookup.
            val sportId = item.id.toString()
            if (sportId != "0" && sportId != "9999") {
                allocationImg(sportId)
                sportType(sportId)
            } else {
                // This branch matters for id 0, which the visibility calls at the top treated as a
                // sport seat; for 9999 it repeats the state already set.
                setVisible(ViewIds.sport_type_rl, false)
                setVisible(ViewIds.bg_iv, true)
            }
        }
    }
}
