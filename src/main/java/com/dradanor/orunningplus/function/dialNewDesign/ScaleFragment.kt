/*
 * Builds a dial-designer page with a horizontal row of eight colour swatches and a three-column
 * grid of six scale styles. The grid's images depend on the pixel size of the stored dial.
 * initView first tints the toolbar and page background from theme values when a nav image colour
 * is set. It then builds the colour items and reads the dial record from Realm, creating a default
 * record if none exists. It picks a scale set by width and height and binds both lists to
 * DialScaleAdapter instances, each with a DialScaleItemClickListener tagged 0 for colours or 1 for
 * scales. The companion builders return a new list on every call, so each list is separate from
 * the others.
 */
package com.dradanor.orunningplus.function.dialNewDesign

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.jieli.component.utils.ComponentUtilsAliases
import com.dradanor.db.model.ZdDialInfoModel
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.databinding.FragmentDialDesignScaleBinding
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.LogTags
import com.dradanor.orunningplus.utils.ThemeSettings
import app.database.RealmDatabase
import dialinfo.DialInfoDefaults
import app.ui.listener.DispatchClickListener
import res.StringRes

/**
 * Fragment for the dial designer that lists eight colour choices in one row and six scale styles
 * in a three-column grid. It works for the CustomDialActivity that hosts it.
 */
class ScaleFragment :
    BaseFragment<FragmentDialDesignScaleBinding>() {
    /** The designer that hosts this page, also when the framework has recreated the page. */
    val customDialActivity: CustomDialActivity get() = requireActivity() as CustomDialActivity
    /**
     * Names the layout resource whose generated view binding is FragmentDialDesignScaleBinding,
     * the type behind mBind in this class.
     */
    override fun getLayoutId() = LayoutIds.fragment_dial_design_scale

    /**
     * Left empty: this page sets up nothing beyond what initView builds.
     */
    override fun initInjector() {
    }

    /**
     * Runs in three phases, in this order: optional theme tinting, building the colour and scale
     * item lists, then attaching layout managers, adapters and click listeners to rvColor and
     * rvScale. The adapters are created after both lists are complete, so each adapter starts with
     * all of its items.
     */
    override fun initView() {

        // Theme tinting runs unless this value equals the empty string; a null value is not equal
        // to "", so null also enters the block.
        if (getnavImageColor1() != ""){
            val navHexColor = ThemeSettings.imageColor
            val isWhiteTheme = DateUtils.getInstance().isWhiteTheme()

            // When the theme is named "white" and DateUtils also reports a white theme, the title
            // and back icon keep their layout colours; any other combination tints them.
            if (getThemeColor()?.themeName == "white" && isWhiteTheme){
            } else {
                // An empty or null colour string falls back to white. Any other value must
                // be parseable by Color.parseColor (for example "#RRGGBB"), or that call throws
                // IllegalArgumentException.
                val textColor = getThemeColor()?.globalTextColor
                mBind.toolbar.tvTitle.setTextColor(
                    if (textColor == "" || TextUtils.isEmpty(textColor)) {
                        Color.WHITE
                    } else {
                        Color.parseColor(textColor)
                    }
                )

                // The back icon is tinted from globalTextColor too, so it always matches the
                // title's colour, including the white fallback.
                val imageColor = getThemeColor()?.globalTextColor
                mBind.toolbar.ivBack.setColorFilter(
                    if (imageColor == "" || TextUtils.isEmpty(imageColor)) {
                        Color.WHITE
                    } else {
                        Color.parseColor(imageColor)
                    }
                )
            }

            // Exactly two background colours give a left-to-right gradient; any other size, or a
            // null list (size is then null), takes the single-colour branch. For example,
            // ["#FF0000", "#0000FF"] paints red on the left fading to blue on the right.
            if (getBackGroundColorLists()?.size == 2) {
                val startColor = getBackGroundColorLists()?.get(0)
                // 渐变色起始颜色
                val start = if (startColor == "" || TextUtils.isEmpty(startColor)) Color.WHITE else Color
                    .parseColor(startColor)
                val endColor = getBackGroundColorLists()?.get(1)
                val colors = intArrayOf(
                    start,
                    if (endColor == "" || TextUtils.isEmpty(endColor)) Color.WHITE else Color
                        .parseColor(endColor)// 渐变色结束颜色
                )

                // One GradientDrawable instance is set as the background of both the toolbar and
                // the page layout, so both show the same gradient object.
                val gradientDrawable = GradientDrawable(GradientDrawable
                    .Orientation.LEFT_RIGHT, colors)

                mBind.toolbar.toolbarBackground.background = gradientDrawable
                mBind.layoutBg.background = gradientDrawable
            }else{
                // Only the first entry is used here, so a list of three colours paints a flat fill
                // of the first one. A null list makes get return null, which falls back to white.
                val bgColor = getBackGroundColorLists()?.get(0)
                mBind.layoutBg.setBackgroundColor(
                    if (bgColor == "" || TextUtils.isEmpty(bgColor)) {
                        Color.WHITE
                    } else {
                        Color.parseColor(bgColor)
                    }
                )

                // The toolbar reads the same first entry as the page layout, so the two surfaces
                // always share one flat colour in this branch.
                val toolbarBgColor = getBackGroundColorLists()?.get(0)
                mBind.toolbar.toolbarBackground.setBackgroundColor(
                    if (toolbarBgColor == "" || TextUtils.isEmpty(toolbarBgColor)) {
                        Color.WHITE
                    } else {
                        Color.parseColor(toolbarBgColor)
                    }
                )
            }

        }


        mBind.toolbar.tvTitle.setText(StringRes.watchface_dial)
        // The back button's click goes through DispatchClickListener with this fragment and the
        // code 0xf.
        mBind.toolbar.ivBack.setOnClickListener(DispatchClickListener(this, 0xf))

        mBind.rvColor.visibility = View.VISIBLE

        // Colour items take their positions 0 to 7 in the list order below. Only this first item
        // is built with true as its first argument; the other seven take false. Its colour value
        // comes from ComponentUtilsAliases.b rather than ContextCompat.getColor.
        val e = DialDesignItem(
            true,
            0,
            0, DrawableIds.dial_design_color_select,
            DrawableIds.dial_design_color_no,
            0, ComponentUtilsAliases.b(OSportApplication.contextHolder, ColorRes.dial_design_no))

        // Each following colour item pairs the shared dial_design_color_select drawable with its
        // own swatch drawable and resolved colour int.
        val f = DialDesignItem(
            false,
            1,
            0, com.dradanor.orunningplus
            .DrawableIds.dial_design_color_select,
            com.dradanor.orunningplus.DrawableIds.dial_design_color_black,
            0, ContextCompat.getColor(AppContextHolder.getAppContext(),
                com.dradanor.orunningplus.ColorRes.dial_design_black))

        val g = DialDesignItem(
            false,
            2,
            0, com.dradanor.orunningplus
            .DrawableIds.dial_design_color_select,
            com.dradanor.orunningplus.DrawableIds.dial_design_color_red,
            0, ContextCompat.getColor(AppContextHolder.getAppContext(),
                com.dradanor.orunningplus.ColorRes.dial_design_red))

        val h = DialDesignItem(
            false,
            3,
            0, com.dradanor.orunningplus
            .DrawableIds.dial_design_color_select,
            com.dradanor.orunningplus.DrawableIds.dial_design_color_blue,
            0, ContextCompat.getColor(AppContextHolder.getAppContext(),
                com.dradanor.orunningplus.ColorRes.dial_design_blue))

        val i = DialDesignItem(
            false,
            4,
            0, com.dradanor.orunningplus
            .DrawableIds.dial_design_color_select,
            com.dradanor.orunningplus.DrawableIds.dial_design_color_gree,
            0, ContextCompat.getColor(AppContextHolder.getAppContext(),
                com.dradanor.orunningplus.ColorRes.dial_design_gree))

        val j = DialDesignItem(
            false,
            5,
            0, com.dradanor.orunningplus
            .DrawableIds.dial_design_color_select,
            com.dradanor.orunningplus.DrawableIds.dial_design_color_magenta,
            0, ContextCompat.getColor(AppContextHolder.getAppContext(),
                com.dradanor.orunningplus.ColorRes.dial_design_magenta))

        val k = DialDesignItem(
            false,
            6,
            0, com.dradanor.orunningplus
            .DrawableIds.dial_design_color_select,
            com.dradanor.orunningplus.DrawableIds.dial_design_color_yellow,
            0, ContextCompat.getColor(AppContextHolder.getAppContext(),
                com.dradanor.orunningplus.ColorRes.dial_design_yellow))

        val l = DialDesignItem(
            false,
            7,
            0, com.dradanor.orunningplus
            .DrawableIds.dial_design_color_select,
            com.dradanor.orunningplus.DrawableIds.dial_design_color_navyblue,
            0, ContextCompat.getColor(AppContextHolder.getAppContext(),
                com.dradanor.orunningplus.ColorRes.dial_design_navyblue))

        // The list order must match the position numbers given to each item (e is 0, l is 7),
        // since the same list is handed to both the adapter and the click listener.
        val mColorListData = arrayListOf(e, f, g, h, i, j, k, l)

        var scaleListData: ArrayList<DialDesignItem>
        // Fetches one ZdDialInfoModel from RealmDatabase.db through ComponentUtilsAliases.g with
        // the Realm query "TRUEPREDICATE", which matches every object of that class; the result is
        // cast to a nullable model.
        var dial = ComponentUtilsAliases.g(
            arrayOf<Any?>(), 0, RealmDatabase.db, ZdDialInfoModel::class, "TRUEPREDICATE"
        ) as ZdDialInfoModel?
        if (dial == null) {
            // With no stored dial, a default record is created, so the size checks below always
            // have a model to read.
            dial =
                DialInfoDefaults.create(RealmDatabase.db)
        }
        val logTag = LogTags.TAG
        // Logs the dial's width and height, which helps when a device falls through to the final
        // round-scale set.
        GeoLogUtils.logDebug("表盘的宽：" + dial.dialWidth + " 表盘的高：" + dial.dialHeight)
        // Sizes share scale sets as follows: 240x280 and 240x284, 286 or 296 use the 240x280 set;
        // 172x320, 200x320 and 194x368 use the 172x320 set; 390x450 and 368x448 use the 390x450
        // set. For example, a 200x320 dial shows the 172_320 drawables.
        if (dial.dialWidth == 240 && dial.dialHeight == 280) {
            scaleListData =
                createScaleItemsFor240x280()
        } else if (dial.dialWidth == 240 && (dial.dialHeight == 286 || dial.dialHeight == 284 || dial.dialHeight == 296)) {
            scaleListData =
                createScaleItemsFor240x280()
        } else if (dial.dialWidth == 172 && dial.dialHeight == 320) {
            scaleListData =
                createScaleItemsFor172x320()
        } else if (dial.dialWidth == 200 && dial.dialHeight == 320) {
            scaleListData =
                createScaleItemsFor172x320()
        } else if (dial.dialWidth == 194 && dial.dialHeight == 368) {
            scaleListData =
                createScaleItemsFor172x320()
        } else if (dial.dialWidth == 410 && dial.dialHeight == 502) {
            // Every scale item takes the item_bg drawable, then the item_select drawable, then its
            // own scale image; only the image changes from one position to the next.
            var a = DrawableIds.dial_design_scale_type1_0_410_502
            var b = DrawableIds.dial_design_scale_item_select_410_502
            var c = DrawableIds.dial_design_scale_item_bg_410_502
            var scale0 = DialDesignItem(false, 0, c, b, a)
            var a1 = DrawableIds.dial_design_scale_type2_0_410_502
            var scale1 = DialDesignItem(false, 1, c, b, a1)
            var a2 = DrawableIds.dial_design_scale_type3_0_410_502
            var scale2 = DialDesignItem(false, 2, c, b, a2)
            var a3 = DrawableIds.dial_design_scale_type4_0_410_502
            var scale3 = DialDesignItem(false, 3, c, b, a3)
            var a4 = DrawableIds.dial_design_scale_type5_0_410_502
            var scale4 = DialDesignItem(false, 4, c, b, a4)
            var a5 = DrawableIds.dial_design_scale_type6_0_410_502
            var scale5 = DialDesignItem(false, 5, c, b, a5)
            scaleListData = arrayListOf(
                scale0,
                scale1,
                scale2,
                scale3,
                scale4,
                scale5
            )
        } else if (dial.dialWidth == 320 && dial.dialHeight == 386 || dial.dialWidth == 320 && dial
                .dialHeight == 385
        ) {
            var a = DrawableIds.dial_design_scale_type1_0_320_385
            var b = DrawableIds.dial_design_scale_item_select
            var c = DrawableIds.dial_design_scale_item_bg
            var scale0 = DialDesignItem(false, 0, c, b, a)
            var a1 = DrawableIds.dial_design_scale_type2_0_320_385
            var scale1 = DialDesignItem(false, 1, c, b, a1)
            // Positions 1 and 2 both show the type2 image here, so the grid holds six cells but
            // only five distinct images.
            var scale2 = DialDesignItem(false, 2, c, b, a1)
            var a2 = DrawableIds.dial_design_scale_type3_0_320_385
            var scale3 = DialDesignItem(false, 3, c, b, a2)
            var a3 = DrawableIds.dial_design_scale_type4_0_320_385
            var scale4 = DialDesignItem(false, 4, c, b, a3)
            var a4 = DrawableIds.dial_design_scale_type5_0_320_385
            var scale5 = DialDesignItem(false, 5, c, b, a4)
            scaleListData = arrayListOf(
                scale0,
                scale1,
                scale2,
                scale3,
                scale4,
                scale5
            )
        } else if (dial.dialWidth == 390 && dial.dialHeight == 390) {
            // A 390x390 dial uses the round type3 images with the round item_select and item_bg
            // drawables.
            var a1_3 = DrawableIds.dial_design_round_scale_type3_1
            var c1_3 = DrawableIds.dial_design_round_scale_item_select
            var d1_3 = DrawableIds.dial_design_round_scale_item_bg
            var scale1_3 = DialDesignItem(false, 0, d1_3, c1_3, a1_3)
            var a2_3 = DrawableIds.dial_design_round_scale_type3_2
            var scale2_3 = DialDesignItem(false, 1, d1_3, c1_3, a2_3)
            var a3_3 = DrawableIds.dial_design_round_scale_type3_3
            var scale3_3 = DialDesignItem(false, 2, d1_3, c1_3, a3_3)
            var a4_3 = DrawableIds.dial_design_round_scale_type3_4
            var scale4_3 = DialDesignItem(false, 3, d1_3, c1_3, a4_3)
            var a5_3 = DrawableIds.dial_design_round_scale_type3_5
            var scale5_3 = DialDesignItem(false, 4, d1_3, c1_3, a5_3)
            var a6_3 = DrawableIds.dial_design_round_scale_type3_6
            var scale6_3 = DialDesignItem(false, 5, d1_3, c1_3, a6_3)
            scaleListData = arrayListOf(
                scale1_3,
                scale2_3,
                scale3_3,
                scale4_3,
                scale5_3,
                scale6_3
            )
        } else if (dial.dialWidth == 390 && dial.dialHeight == 450) {
            scaleListData =
                createScaleItemsFor390x450()
        } else if (dial.dialWidth == 368 && dial.dialHeight == 448) {
            scaleListData =
                createScaleItemsFor390x450()
        } else {
            // Any size not matched above, for example 454x454, gets the round type2 images at
            // positions 0 to 5.
            var a11 = DrawableIds.dial_design_round_scale_type2_1
            var c = DrawableIds.dial_design_round_scale_item_select
            var d = DrawableIds.dial_design_round_scale_item_bg
            var s1 = DialDesignItem(false, 0, d, c, a11)
            var a21 = DrawableIds.dial_design_round_scale_type2_2
            var s5 = DialDesignItem(false, 1, d, c, a21)
            var a31 = DrawableIds.dial_design_round_scale_type2_3
            var scale021 = DialDesignItem(false, 2, d, c, a31)
            var a41 = DrawableIds.dial_design_round_scale_type2_4
            var scale021w = DialDesignItem(false, 3, d, c, a41)

            var a51 = DrawableIds.dial_design_round_scale_type2_5
            var sc1 = DialDesignItem(false, 4, d, c, a51)
            var a61 = DrawableIds.dial_design_round_scale_type2_6
            var scq1 = DialDesignItem(false, 5, d, c, a61)
            scaleListData = arrayListOf(
                s1,
                s5,
                scale021,
                scale021w,
                sc1,
                scq1
            )

        }
        // Both lists use the same item layout; only the layout manager differs, putting the eight
        // colours in one scrolling row.
        val mAdapter1 = DialScaleAdapter(LayoutIds.item_dial_design_scale, mColorListData)
        mBind.rvColor.layoutManager = LinearLayoutManager(activity, LinearLayoutManager
            .HORIZONTAL, false)
        // The listener gets the same list and adapter it acts on, plus 0 to mark the colour list.
        mAdapter1.setOnItemClickListener(DialScaleItemClickListener(mColorListData,
            mAdapter1, this, 0))
        mBind.rvColor.adapter = mAdapter1

        val mAdapter2 = DialScaleAdapter(LayoutIds.item_dial_design_scale, scaleListData)
        // Three columns turn the six scale items into two rows of three.
        mBind.rvScale.layoutManager = GridLayoutManager(activity, 3)
        // The final argument 1 marks the scale list, so one listener class can tell the two lists
        // apart.
        mAdapter2.setOnItemClickListener(DialScaleItemClickListener(scaleListData,
            mAdapter2, this, 1))
        mBind.rvScale.adapter = mAdapter2

    }

    /**
     * Left empty: all data for this page is loaded synchronously in initView.
     */
    override fun lazyLoadData() {
    }

    /**
     * Left empty: the page's items are not rebuilt when the view resumes.
     */
    override fun viewResume() {
    }

    companion object {
        /**
         * Used for 172x320, 200x320 and 194x368 dials. It pairs the 172_320 background and
         * selection drawables with six type1 images at positions 0 to 5.
         */
        fun createScaleItemsFor172x320(): ArrayList<DialDesignItem> {
            val a = DrawableIds.dial_design_scale_type1_0_172_320
            val b = DrawableIds.dial_design_scale_item_select_172_320
            val c = DrawableIds.dial_design_scale_item_bg_172_320
            val scale0 = DialDesignItem(false, 0, c, b, a)
            val a1 = DrawableIds.dial_design_scale_type1_1_172_320
            val scale1 = DialDesignItem(false, 1, c, b, a1)
            val a2 = DrawableIds.dial_design_scale_type1_2_172_320
            val scale2 = DialDesignItem(false, 2, c, b, a2)
            val a3 = DrawableIds.dial_design_scale_type1_3_172_320
            val scale3 = DialDesignItem(false, 3, c, b, a3)
            val a4 = DrawableIds.dial_design_scale_type1_4_172_320
            val scale4 = DialDesignItem(false, 4, c, b, a4)
            val a5 = DrawableIds.dial_design_scale_type1_5_172_320
            val scale5 = DialDesignItem(false, 5, c, b, a5)
            return arrayListOf(
                scale0,
                scale1,
                scale2,
                scale3,
                scale4,
                scale5
            )
        }

        /**
         * Used for 240-wide dials with heights 280, 284, 286 or 296. It pairs the unsuffixed scale
         * item_bg and item_select drawables with type1 images 0 to 5.
         */
        fun createScaleItemsFor240x280(): ArrayList<DialDesignItem> {
            val a = DrawableIds.dial_design_scale_type1_0
            val b = DrawableIds.dial_design_scale_item_select
            val c = DrawableIds.dial_design_scale_item_bg
            val scale1 = DialDesignItem(false, 0, c, b, a)
            val a1 = DrawableIds.dial_design_scale_type1_1
            val scale11 = DialDesignItem(false, 1, c, b, a1)
            val a2 = DrawableIds.dial_design_scale_type1_2
            val scale12 = DialDesignItem(false, 2, c, b, a2)
            val a3 = DrawableIds.dial_design_scale_type1_3
            val scale13 = DialDesignItem(false, 3, c, b, a3)
            val a4 = DrawableIds.dial_design_scale_type1_4
            val scale14 = DialDesignItem(false, 4, c, b, a4)
            val a5 = DrawableIds.dial_design_scale_type1_5
            val scale15 = DialDesignItem(false, 5, c, b, a5)
            return arrayListOf(
                scale1,
                scale11,
                scale12,
                scale13,
                scale14,
                scale15
            )
        }


        /**
         * Used for 390x450 and 368x448 dials. Only position 0 has a 390_450 image; positions 1 to
         * 5 reuse the 320_385 images, with type2 shown at both 1 and 2.
         */
        fun createScaleItemsFor390x450(): ArrayList<DialDesignItem> {
            val a = DrawableIds.dial_design_scale_type_1_390_450
            val b = DrawableIds.dial_design_scale_item_select
            val c = DrawableIds.dial_design_scale_item_bg
            val scale0 = DialDesignItem(false, 0, c, b, a)
            // a1 backs both scale1 and scale2, so the returned list has six items but five
            // distinct images.
            val a1 = DrawableIds.dial_design_scale_type2_0_320_385
            val scale1 = DialDesignItem(false, 1, c, b, a1)
            val scale2 = DialDesignItem(false, 2, c, b, a1)
            val a2 = DrawableIds.dial_design_scale_type3_0_320_385
            val scale3 = DialDesignItem(false, 3, c, b, a2)
            val a3 = DrawableIds.dial_design_scale_type4_0_320_385
            val scale4 = DialDesignItem(false, 4, c, b, a3)
            val a4 = DrawableIds.dial_design_scale_type5_0_320_385
            val scale5 = DialDesignItem(false, 5, c, b, a4)
            return arrayListOf(
                scale0,
                scale1,
                scale2,
                scale3,
                scale4,
                scale5
            )
        }
    }
}
