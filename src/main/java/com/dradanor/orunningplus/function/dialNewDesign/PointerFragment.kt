/*
 * Builds the pointer-style page of the watch-face designer and wires its two pickers. initView
 * first applies optional theme colours to the title, back icon, toolbar and root view. It then
 * loads the stored dial info, or creates a default one, and uses the dial's width and height to
 * choose which pointer drawables to offer. The colour row and the pointer grid each get a
 * DialScaleAdapter, and their taps go to EventDispatcher and MonthClickListener. The companion
 * factories build a new six-entry list on every call, so lists returned by separate calls never
 * share entries.
 */
package com.dradanor.orunningplus.function.dialNewDesign

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jieli.component.utils.ComponentUtilsAliases
import com.just.agentweb.R
import com.dradanor.db.model.ZdDialInfoModel
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.databinding.FragmentDialDesignScaleBinding
import com.dradanor.orunningplus.utils.DateUtils
import app.database.RealmDatabase
import res.StringRes
import app.callbacks.EventDispatcher
import storage.ZdDialInfoStore

/**
 * Screen for picking the dial's pointer style: a horizontal row of eight colours above a
 * three-column grid of pointer designs. The size sets come from the dial model's width and height.
 * The hosting CustomDialActivity is taken from the activity the fragment is attached to.
 */
class PointerFragment :
    BaseFragment<FragmentDialDesignScaleBinding>() {
    /** The designer that hosts this page, also when the framework has recreated the page. */
    val customDialActivity: CustomDialActivity get() = requireActivity() as CustomDialActivity
    /**
     * The same scale-page layout is reused here; the title set in initView is what marks it as the
     * pointer page.
     */
    override fun getLayoutId(): Int = LayoutIds.fragment_dial_design_scale

    /**
     * Nothing is injected for this page, so the override stays empty.
     */
    override fun initInjector() {
    }

    /**
     * Runs once per view creation, and the order matters: theme colours come first, then the dial
     * info lookup, because both pointer lists depend on the dial size read from that model.
     */
    override fun initView() {
        // When getnavImageColor1() returns exactly "", this whole styling block is skipped and the
        // views keep their layout colours, while the title text and back click below are still
        // set.
        if (getnavImageColor1() != "") {
            // R.color.white is a resource id, resolve it to an actual colour value
            val defaultColor = ContextCompat.getColor(mBind!!.a.context, R.color.white)
            // True only when the system is in dark mode and the theme is named "white"; then the
            // title and back icon keep their layout colour instead of being tinted.
            val keepDefaultTextColor: Boolean =
                DateUtils.getInstance().isDarkMode() && this.themeColor?.themeName == "white"
            // Outside the dark-mode and "white" case, the title and the back icon both get the
            // same colour, so they always match each other.
            if (!keepDefaultTextColor) {
                // A null theme or a blank globalTextColor falls back to the resolved white.
                // Otherwise Color.parseColor reads the string, for example "#FF0000" gives opaque
                // red, and it throws IllegalArgumentException on text it cannot parse.
                mBind!!.b.tvTitle.setTextColor(
                    if (this.themeColor != null && this.themeColor!!.globalTextColor != "" && !TextUtils.isEmpty(
                            this.themeColor!!.globalTextColor
                        )
                    ) Color.parseColor(
                        this.themeColor!!.globalTextColor
                    ) else defaultColor
                )
                // The back icon is tinted with setColorFilter rather than swapped, so one drawable
                // serves every theme; the colour rule is the same as for the title above.
                mBind!!.b.a.setColorFilter(
                    if (this.themeColor != null && this.themeColor!!.globalTextColor != "" && !TextUtils.isEmpty(
                            this.themeColor!!.globalTextColor
                        )
                    ) Color.parseColor(
                        this.themeColor!!.globalTextColor
                    ) else defaultColor
                )
            }

            // Exactly two background entries give a gradient. Any other count, including null,
            // paints a flat colour from the first entry, or white when the list is null or empty.
            if (this.backGroundColorLists == null || this.backGroundColorLists!!.size != 2) {
                // Reached for null, one entry, or three or more entries. Only index 0 is read, so
                // with ["#112233", "#445566", "#778899"] the root becomes flat #112233 and the
                // other two entries are ignored.
                mBind!!.a.setBackgroundColor(
                    if (!this.backGroundColorLists.isNullOrEmpty() && this.backGroundColorLists!![0] != "" && !TextUtils.isEmpty(
                            this.backGroundColorLists!![0]
                        )
                    ) Color.parseColor(
                        this.backGroundColorLists!![0]
                    ) else defaultColor
                )
                // The toolbar strip gets the same flat colour as the root so the header blends
                // into the page.
                mBind!!.b.toolbarBackground.setBackgroundColor(
                    if (!this.backGroundColorLists.isNullOrEmpty() && this.backGroundColorLists!![0] != "" && !TextUtils.isEmpty(
                            this.backGroundColorLists!![0]
                        )
                    ) Color.parseColor(
                        this.backGroundColorLists!![0]
                    ) else defaultColor
                )
            } else {
                // Entered only when the list holds exactly two entries, so indexes 0 and 1 are
                // both in range. An empty string at either index is replaced by white, so ["",
                // "#000000"] fades from white to black.
                val colors = intArrayOf(
                    if (this.backGroundColorLists != null && this.backGroundColorLists!![0] != "" && !TextUtils.isEmpty(
                            this.backGroundColorLists!![0]
                        )
                    ) Color.parseColor(
                        this.backGroundColorLists!![0]
                    ) else defaultColor,
                    if (this.backGroundColorLists != null && this.backGroundColorLists!![1] != "" && !TextUtils.isEmpty(
                            this.backGroundColorLists!![1]
                        )
                    ) Color.parseColor(
                        this.backGroundColorLists!![1]
                    ) else defaultColor
                )
                // LEFT_RIGHT puts colours[0] at the left edge and colours[1] at the right edge.
                val drawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
                // One GradientDrawable object is assigned to both the toolbar and the root, so any
                // change made to that drawable later shows on both views.
                mBind!!.b.toolbarBackground.background = drawable
                mBind!!.a.background = drawable
            }
        }

        // Set outside the theme block, so the pointer title appears whatever getnavImageColor1()
        // returned.
        mBind!!.b.tvTitle.setText(StringRes.watchface_pointer)
        // Goes back through the hosting activity's onBackPressed, which requires the fragment to
        // still be attached when the icon is tapped.
        mBind!!.b.a.setOnClickListener { customDialActivity.onBackPressed() }
        // Looks up a ZdDialInfoModel in RealmDatabase.db with the Realm query string
        // TRUEPREDICATE, which matches every object; the cast allows null, and a null result is
        // handled just below.
        var zdDialInfoModel: ZdDialInfoModel? = ComponentUtilsAliases.g(
            arrayOf<Any?>(),
            0,
            RealmDatabase.db,
            ZdDialInfoModel::class,
            "TRUEPREDICATE"
        ) as ZdDialInfoModel?
        if (zdDialInfoModel == null) {
            // With no stored dial info, ZdDialInfoStore.createDefault supplies one, so the width
            // and height checks below always have a model to read.
            zdDialInfoModel = ZdDialInfoStore.createDefault(RealmDatabase.db)
        }
        // Colour row entries carry their position as the second argument (0 to 7), and only entry
        // 0 starts selected. Entry 0 takes its colour from ComponentUtilsAliases.b. The other seven resolve their
        // ColorRes value against the application context.
        val dialColors: MutableList<ScaleItemDial> = arrayListOf(
            ScaleItemDial(
                true,
                0,
                0,
                DrawableIds.dial_design_color_select,
                DrawableIds.dial_design_color_no,
                0,
                ComponentUtilsAliases.b(
                    OSportApplication.Companion,
                    ColorRes.dial_design_no
                )
            ),
            ScaleItemDial(
                false,
                1,
                0,
                DrawableIds.dial_design_color_select,
                DrawableIds.dial_design_color_black,
                0,
                ContextCompat.getColor(AppContextHolder.appContext, ColorRes.dial_design_black)
            ),
            ScaleItemDial(
                false,
                2,
                0,
                DrawableIds.dial_design_color_select,
                DrawableIds.dial_design_color_red,
                0,
                ContextCompat.getColor(AppContextHolder.appContext, ColorRes.dial_design_red)
            ),
            ScaleItemDial(
                false,
                3,
                0,
                DrawableIds.dial_design_color_select,
                DrawableIds.dial_design_color_blue,
                0,
                ContextCompat.getColor(AppContextHolder.appContext, ColorRes.dial_design_blue)
            ),
            ScaleItemDial(
                false,
                4,
                0,
                DrawableIds.dial_design_color_select,
                DrawableIds.dial_design_color_gree,
                0,
                ContextCompat.getColor(AppContextHolder.appContext, ColorRes.dial_design_gree)
            ),
            ScaleItemDial(
                false,
                5,
                0,
                DrawableIds.dial_design_color_select,
                DrawableIds.dial_design_color_magenta,
                0,
                ContextCompat.getColor(AppContextHolder.appContext, ColorRes.dial_design_magenta)
            ),
            ScaleItemDial(
                false,
                6,
                0,
                DrawableIds.dial_design_color_select,
                DrawableIds.dial_design_color_yellow,
                0,
                ContextCompat.getColor(AppContextHolder.appContext, ColorRes.dial_design_yellow)
            ),
            ScaleItemDial(
                false,
                7,
                0,
                DrawableIds.dial_design_color_select,
                DrawableIds.dial_design_color_navyblue,
                0,
                ContextCompat.getColor(
                    AppContextHolder.appContext,
                    ColorRes.dial_design_navyblue
                )
            )
        )
        // Picks the list handed to MonthClickListener; checks run top to bottom and the first
        // match wins. A 240x296 dial gets createPointerItemsSize240, 194x368 and 200x320 reuse the
        // 172x320 set, 368x448 reuses 390x450, and any size not listed, such as 300x300, falls
        // back to createRoundPointerItems.
        val pointerItems: ArrayList<ScaleItemDial> =
            if (zdDialInfoModel!!.dialWidth == 228 && zdDialInfoModel!!.dialHeight == 228) createPointerItemsSize228()
            else if (zdDialInfoModel!!.dialWidth == 312 && zdDialInfoModel!!.dialHeight == 312) createRoundPointerItems()
            else if (zdDialInfoModel!!.dialWidth == 240 && (zdDialInfoModel!!.dialHeight == 286 || zdDialInfoModel!!.dialHeight == 284 || zdDialInfoModel!!.dialHeight == 296)) createPointerItemsSize240()
            else if (zdDialInfoModel!!.dialWidth == 240 && zdDialInfoModel!!.dialHeight == 280) createPointerItemsSize240()
            else if (zdDialInfoModel!!.dialWidth == 172 && zdDialInfoModel!!.dialHeight == 320) createPointerItemsSize172x320()
            else if (zdDialInfoModel!!.dialWidth == 194 && zdDialInfoModel!!.dialHeight == 368) createPointerItemsSize172x320()
            else if (zdDialInfoModel!!.dialWidth == 200 && zdDialInfoModel!!.dialHeight == 320) createPointerItemsSize172x320()
            else if (zdDialInfoModel!!.dialWidth == 410 && zdDialInfoModel!!.dialHeight == 502) createPointerItemsSize410x502()
            else if ((zdDialInfoModel!!.dialWidth == 320 && zdDialInfoModel!!.dialHeight == 386) || (zdDialInfoModel!!.dialWidth == 320 && zdDialInfoModel!!.dialHeight == 385)) createPointerItemsSize320x386()
            else if (zdDialInfoModel!!.dialWidth == 390 && zdDialInfoModel!!.dialHeight == 450) createPointerItemsSize390x450()
            else if (zdDialInfoModel!!.dialWidth == 368 && zdDialInfoModel!!.dialHeight == 448) createPointerItemsSize390x450()
            else createRoundPointerItems()
        // Picks the list the grid actually shows. It follows the same size rules as pointerItems
        // with one difference: 312x312 and every unlisted size get createRoundScalePointerItems
        // here, not createRoundPointerItems. Even when both chains call the same factory, for
        // example 228x228, each call returns a new list, so changing an entry in items leaves
        // pointerItems untouched.
        val items: ArrayList<ScaleItemDial>
        if (zdDialInfoModel!!.dialWidth == 228 && zdDialInfoModel!!.dialHeight == 228) items = createPointerItemsSize228()
        else if (zdDialInfoModel!!.dialWidth == 312 && zdDialInfoModel!!.dialHeight == 312) items =
            createRoundScalePointerItems()
        else if (zdDialInfoModel!!.dialWidth == 240 && zdDialInfoModel!!.dialHeight == 280) items =
            createPointerItemsSize240()
        else if (zdDialInfoModel!!.dialWidth == 240 && (zdDialInfoModel!!.dialHeight == 286 || zdDialInfoModel!!.dialHeight == 284 || zdDialInfoModel!!.dialHeight == 296)) items =
            createPointerItemsSize240()
        else if (zdDialInfoModel!!.dialWidth == 172 && zdDialInfoModel!!.dialHeight == 320) items =
            createPointerItemsSize172x320()
        else if (zdDialInfoModel!!.dialWidth == 194 && zdDialInfoModel!!.dialHeight == 368) items =
            createPointerItemsSize172x320()
        else if (zdDialInfoModel!!.dialWidth == 200 && zdDialInfoModel!!.dialHeight == 320) items =
            createPointerItemsSize172x320()
        else if (zdDialInfoModel!!.dialWidth == 410 && zdDialInfoModel!!.dialHeight == 502) items =
            createPointerItemsSize410x502()
        else if ((zdDialInfoModel!!.dialWidth == 320 && zdDialInfoModel!!.dialHeight == 386) || (zdDialInfoModel!!.dialWidth == 320 && zdDialInfoModel!!.dialHeight == 385)) items =
            createPointerItemsSize320x386()
        else if (zdDialInfoModel!!.dialWidth == 390 && zdDialInfoModel!!.dialHeight == 450) items =
            createPointerItemsSize390x450()
        else if (zdDialInfoModel!!.dialWidth == 368 && zdDialInfoModel!!.dialHeight == 448) items =
            createPointerItemsSize390x450()
        else items = createRoundScalePointerItems()
        // The colour row and the pointer grid use the same adapter class and the same item layout;
        // only the lists they are given differ.
        val colorAdapter: BaseQuickAdapter<ScaleItemDial, BaseViewHolder> =
            DialScaleAdapter(LayoutIds.item_dial_design_scale, dialColors)
        // The binding's c view holds the colour row and d holds the pointer grid; each gets its
        // layout manager before its adapter is set.
        mBind!!.c.setLayoutManager(LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false))
        // EventDispatcher receives the exact list the row adapter renders, the adapter itself, the
        // constant 9 and this fragment.
        colorAdapter.setOnItemClickListener(
            EventDispatcher(
                dialColors,
                colorAdapter,
                9,
                this
            )
        )
        // Attaching the adapter after its click listener is set means every displayed row item
        // responds to taps as soon as it appears.
        mBind!!.c.setAdapter(colorAdapter)
        // Built over items, so what the grid shows depends on the dial-size choice made above.
        val pointerAdapter: DialScaleAdapter =
            DialScaleAdapter(LayoutIds.item_dial_design_scale, items)
        // The grid uses three columns, so each six-entry factory list fills exactly two rows.
        mBind!!.d.setLayoutManager(GridLayoutManager(activity, 3))
        // MonthClickListener gets the displayed items list, its adapter and this fragment, plus
        // the separately chosen pointerItems; for a 312x312 dial these two lists come from
        // different factories.
        pointerAdapter.setOnItemClickListener(
            MonthClickListener(
                items,
                pointerAdapter,
                this,
                pointerItems
            )
        )
        // Attaching this adapter is the last step of initView; nothing on this page is loaded
        // later.
        mBind!!.d.setAdapter(pointerAdapter)
    }

    /**
     * Empty: all data for this page is read synchronously in initView.
     */
    override fun lazyLoadData() {
    }

    /**
     * Empty: nothing on this page is refreshed when it resumes.
     */
    override fun viewResume() {
    }

    /**
     * Every factory below returns a new ArrayList, so a caller may mutate its entries without
     * affecting any other caller.
     */
    companion object {
        @JvmStatic
        fun createPointerItemsSize240(): ArrayList<ScaleItemDial> {
            return arrayListOf(
                ScaleItemDial(
                    false, 1, DrawableIds.dial_design_scale_item_bg,
                    DrawableIds.dial_design_scale_item_select, DrawableIds.dial_design_pointer_hour1,
                    DrawableIds.dial_design_pointer_second1
                ),
                ScaleItemDial(
                    false, 2, DrawableIds.dial_design_scale_item_bg,
                    DrawableIds.dial_design_scale_item_select, DrawableIds.dial_design_pointer_hour2,
                    DrawableIds.dial_design_pointer_second2
                ),
                ScaleItemDial(
                    false, 3, DrawableIds.dial_design_scale_item_bg,
                    DrawableIds.dial_design_scale_item_select, DrawableIds.dial_design_pointer_hour3,
                    DrawableIds.dial_design_pointer_second3
                ),
                ScaleItemDial(
                    false, 4, DrawableIds.dial_design_scale_item_bg,
                    DrawableIds.dial_design_scale_item_select, DrawableIds.dial_design_pointer_hour4,
                    DrawableIds.dial_design_pointer_second4
                ),
                ScaleItemDial(
                    false, 5, DrawableIds.dial_design_scale_item_bg,
                    DrawableIds.dial_design_scale_item_select, DrawableIds.dial_design_pointer_hour5,
                    DrawableIds.dial_design_pointer_second5
                ),
                ScaleItemDial(
                    false, 6, DrawableIds.dial_design_scale_item_bg,
                    DrawableIds.dial_design_scale_item_select, DrawableIds.dial_design_pointer_hour6,
                    DrawableIds.dial_design_pointer_second6
                )
            )
        }

        /**
         * Chosen for 320x386 and 320x385 dials; it builds the same six entries, with the same
         * backgrounds and hour and second drawables, as createPointerItemsSize240.
         */
        @JvmStatic
        fun createPointerItemsSize320x386(): ArrayList<ScaleItemDial> {
            return arrayListOf(
                ScaleItemDial(
                    false, 1, DrawableIds.dial_design_scale_item_bg,
                    DrawableIds.dial_design_scale_item_select, DrawableIds.dial_design_pointer_hour1,
                    DrawableIds.dial_design_pointer_second1
                ),
                ScaleItemDial(
                    false, 2, DrawableIds.dial_design_scale_item_bg,
                    DrawableIds.dial_design_scale_item_select, DrawableIds.dial_design_pointer_hour2,
                    DrawableIds.dial_design_pointer_second2
                ),
                ScaleItemDial(
                    false, 3, DrawableIds.dial_design_scale_item_bg,
                    DrawableIds.dial_design_scale_item_select, DrawableIds.dial_design_pointer_hour3,
                    DrawableIds.dial_design_pointer_second3
                ),
                ScaleItemDial(
                    false, 4, DrawableIds.dial_design_scale_item_bg,
                    DrawableIds.dial_design_scale_item_select, DrawableIds.dial_design_pointer_hour4,
                    DrawableIds.dial_design_pointer_second4
                ),
                ScaleItemDial(
                    false, 5, DrawableIds.dial_design_scale_item_bg,
                    DrawableIds.dial_design_scale_item_select, DrawableIds.dial_design_pointer_hour5,
                    DrawableIds.dial_design_pointer_second5
                ),
                ScaleItemDial(
                    false, 6, DrawableIds.dial_design_scale_item_bg,
                    DrawableIds.dial_design_scale_item_select, DrawableIds.dial_design_pointer_hour6,
                    DrawableIds.dial_design_pointer_second6
                )
            )
        }

        /**
         * Chosen for 390x450 and 368x448 dials; its entries match createPointerItemsSize240 one
         * for one.
         */
        @JvmStatic
        fun createPointerItemsSize390x450(): ArrayList<ScaleItemDial> {
            return arrayListOf(
                ScaleItemDial(
                    false, 1, DrawableIds.dial_design_scale_item_bg,
                    DrawableIds.dial_design_scale_item_select, DrawableIds.dial_design_pointer_hour1,
                    DrawableIds.dial_design_pointer_second1
                ),
                ScaleItemDial(
                    false, 2, DrawableIds.dial_design_scale_item_bg,
                    DrawableIds.dial_design_scale_item_select, DrawableIds.dial_design_pointer_hour2,
                    DrawableIds.dial_design_pointer_second2
                ),
                ScaleItemDial(
                    false, 3, DrawableIds.dial_design_scale_item_bg,
                    DrawableIds.dial_design_scale_item_select, DrawableIds.dial_design_pointer_hour3,
                    DrawableIds.dial_design_pointer_second3
                ),
                ScaleItemDial(
                    false, 4, DrawableIds.dial_design_scale_item_bg,
                    DrawableIds.dial_design_scale_item_select, DrawableIds.dial_design_pointer_hour4,
                    DrawableIds.dial_design_pointer_second4
                ),
                ScaleItemDial(
                    false, 5, DrawableIds.dial_design_scale_item_bg,
                    DrawableIds.dial_design_scale_item_select, DrawableIds.dial_design_pointer_hour5,
                    DrawableIds.dial_design_pointer_second5
                ),
                ScaleItemDial(
                    false, 6, DrawableIds.dial_design_scale_item_bg,
                    DrawableIds.dial_design_scale_item_select, DrawableIds.dial_design_pointer_hour6,
                    DrawableIds.dial_design_pointer_second6
                )
            )
        }

        /**
         * Differs from the 240 set only in its background and selection drawables, which carry the
         * 410_502 suffix; the hour and second pointer drawables are the shared ones.
         */
        @JvmStatic
        fun createPointerItemsSize410x502(): ArrayList<ScaleItemDial> {
            return arrayListOf(
                ScaleItemDial(
                    false, 1, DrawableIds.dial_design_scale_item_bg_410_502,
                    DrawableIds.dial_design_scale_item_select_410_502, DrawableIds.dial_design_pointer_hour1,
                    DrawableIds.dial_design_pointer_second1
                ),
                ScaleItemDial(
                    false, 2, DrawableIds.dial_design_scale_item_bg_410_502,
                    DrawableIds.dial_design_scale_item_select_410_502, DrawableIds.dial_design_pointer_hour2,
                    DrawableIds.dial_design_pointer_second2
                ),
                ScaleItemDial(
                    false, 3, DrawableIds.dial_design_scale_item_bg_410_502,
                    DrawableIds.dial_design_scale_item_select_410_502, DrawableIds.dial_design_pointer_hour3,
                    DrawableIds.dial_design_pointer_second3
                ),
                ScaleItemDial(
                    false, 4, DrawableIds.dial_design_scale_item_bg_410_502,
                    DrawableIds.dial_design_scale_item_select_410_502, DrawableIds.dial_design_pointer_hour4,
                    DrawableIds.dial_design_pointer_second4
                ),
                ScaleItemDial(
                    false, 5, DrawableIds.dial_design_scale_item_bg_410_502,
                    DrawableIds.dial_design_scale_item_select_410_502, DrawableIds.dial_design_pointer_hour5,
                    DrawableIds.dial_design_pointer_second5
                ),
                ScaleItemDial(
                    false, 6, DrawableIds.dial_design_scale_item_bg_410_502,
                    DrawableIds.dial_design_scale_item_select_410_502, DrawableIds.dial_design_pointer_hour6,
                    DrawableIds.dial_design_pointer_second6
                )
            )
        }

        /**
         * Shared by the 172x320, 194x368 and 200x320 dials; both the frame drawables and the hour
         * and second pointers use the 172_320 variants.
         */
        @JvmStatic
        fun createPointerItemsSize172x320(): ArrayList<ScaleItemDial> {
            return arrayListOf(
                ScaleItemDial(
                    false, 1, DrawableIds.dial_design_scale_item_bg_172_320,
                    DrawableIds.dial_design_scale_item_select_172_320, DrawableIds.dial_design_pointer_hour1_172_320,
                    DrawableIds.dial_design_pointer_second1_172_320
                ),
                ScaleItemDial(
                    false, 2, DrawableIds.dial_design_scale_item_bg_172_320,
                    DrawableIds.dial_design_scale_item_select_172_320, DrawableIds.dial_design_pointer_hour2_172_320,
                    DrawableIds.dial_design_pointer_second2_172_320
                ),
                ScaleItemDial(
                    false, 3, DrawableIds.dial_design_scale_item_bg_172_320,
                    DrawableIds.dial_design_scale_item_select_172_320, DrawableIds.dial_design_pointer_hour3_172_320,
                    DrawableIds.dial_design_pointer_second3_172_320
                ),
                ScaleItemDial(
                    false, 4, DrawableIds.dial_design_scale_item_bg_172_320,
                    DrawableIds.dial_design_scale_item_select_172_320, DrawableIds.dial_design_pointer_hour4_172_320,
                    DrawableIds.dial_design_pointer_second4_172_320
                ),
                ScaleItemDial(
                    false, 5, DrawableIds.dial_design_scale_item_bg_172_320,
                    DrawableIds.dial_design_scale_item_select_172_320, DrawableIds.dial_design_pointer_hour5_172_320,
                    DrawableIds.dial_design_pointer_second5_172_320
                ),
                ScaleItemDial(
                    false, 6, DrawableIds.dial_design_scale_item_bg_172_320,
                    DrawableIds.dial_design_scale_item_select_172_320, DrawableIds.dial_design_pointer_hour6_172_320,
                    DrawableIds.dial_design_pointer_second6_172_320
                )
            )
        }

        /**
         * Used only for 228x228 dials and in both selection chains. It pairs the round frame
         * drawables with the 228-suffixed hour and second pointers.
         */
        @JvmStatic
        fun createPointerItemsSize228(): ArrayList<ScaleItemDial> {
            return arrayListOf(
                ScaleItemDial(
                    false, 1, DrawableIds.dial_design_round_scale_item_bg,
                    DrawableIds.dial_design_round_scale_item_select, DrawableIds.dial_design_pointer_hour1_228,
                    DrawableIds.dial_design_pointer_second1_228
                ),
                ScaleItemDial(
                    false, 2, DrawableIds.dial_design_round_scale_item_bg,
                    DrawableIds.dial_design_round_scale_item_select, DrawableIds.dial_design_pointer_hour2_228,
                    DrawableIds.dial_design_pointer_second2_228
                ),
                ScaleItemDial(
                    false, 3, DrawableIds.dial_design_round_scale_item_bg,
                    DrawableIds.dial_design_round_scale_item_select, DrawableIds.dial_design_pointer_hour3_228,
                    DrawableIds.dial_design_pointer_second3_228
                ),
                ScaleItemDial(
                    false, 4, DrawableIds.dial_design_round_scale_item_bg,
                    DrawableIds.dial_design_round_scale_item_select, DrawableIds.dial_design_pointer_hour4_228,
                    DrawableIds.dial_design_pointer_second4_228
                ),
                ScaleItemDial(
                    false, 5, DrawableIds.dial_design_round_scale_item_bg,
                    DrawableIds.dial_design_round_scale_item_select, DrawableIds.dial_design_pointer_hour5_228,
                    DrawableIds.dial_design_pointer_second5_228
                ),
                ScaleItemDial(
                    false, 6, DrawableIds.dial_design_round_scale_item_bg,
                    DrawableIds.dial_design_round_scale_item_select, DrawableIds.dial_design_pointer_hour6_228,
                    DrawableIds.dial_design_pointer_second6_228
                )
            )
        }

        /**
         * Reaches the click listener for 312x312 and all unlisted sizes, while the grid shows
         * createRoundScalePointerItems for those same sizes. It pairs the round frames with the
         * round hour and second pointers.
         */
        @JvmStatic
        fun createRoundPointerItems(): ArrayList<ScaleItemDial> {
            return arrayListOf(
                ScaleItemDial(
                    false, 1, DrawableIds.dial_design_round_scale_item_bg,
                    DrawableIds.dial_design_round_scale_item_select, DrawableIds.dial_design_round_pointer_hour1,
                    DrawableIds.dial_design_round_pointer_second1
                ),
                ScaleItemDial(
                    false, 2, DrawableIds.dial_design_round_scale_item_bg,
                    DrawableIds.dial_design_round_scale_item_select, DrawableIds.dial_design_round_pointer_hour2,
                    DrawableIds.dial_design_round_pointer_second2
                ),
                ScaleItemDial(
                    false, 3, DrawableIds.dial_design_round_scale_item_bg,
                    DrawableIds.dial_design_round_scale_item_select, DrawableIds.dial_design_round_pointer_hour3,
                    DrawableIds.dial_design_round_pointer_second3
                ),
                ScaleItemDial(
                    false, 4, DrawableIds.dial_design_round_scale_item_bg,
                    DrawableIds.dial_design_round_scale_item_select, DrawableIds.dial_design_round_pointer_hour4,
                    DrawableIds.dial_design_round_pointer_second4
                ),
                ScaleItemDial(
                    false, 5, DrawableIds.dial_design_round_scale_item_bg,
                    DrawableIds.dial_design_round_scale_item_select, DrawableIds.dial_design_round_pointer_hour5,
                    DrawableIds.dial_design_round_pointer_second5
                ),
                ScaleItemDial(
                    false, 6, DrawableIds.dial_design_round_scale_item_bg,
                    DrawableIds.dial_design_round_scale_item_select, DrawableIds.dial_design_round_pointer_hour6,
                    DrawableIds.dial_design_round_pointer_second6
                )
            )
        }

        /**
         * Unlike the other factories, each entry here uses the five-argument ScaleItemDial form
         * with a single pointer drawable instead of an hour and second pair. It is what the grid
         * shows for 312x312 dials and for any size without its own branch.
         */
        @JvmStatic
        fun createRoundScalePointerItems(): ArrayList<ScaleItemDial> {
            return arrayListOf(
                ScaleItemDial(
                    false, 1, DrawableIds.dial_design_round_scale_item_bg,
                    DrawableIds.dial_design_round_scale_item_select, DrawableIds.dial_design_pointer_1
                ),
                ScaleItemDial(
                    false, 2, DrawableIds.dial_design_round_scale_item_bg,
                    DrawableIds.dial_design_round_scale_item_select, DrawableIds.dial_design_pointer_2
                ),
                ScaleItemDial(
                    false, 3, DrawableIds.dial_design_round_scale_item_bg,
                    DrawableIds.dial_design_round_scale_item_select, DrawableIds.dial_design_pointer_3
                ),
                ScaleItemDial(
                    false, 4, DrawableIds.dial_design_round_scale_item_bg,
                    DrawableIds.dial_design_round_scale_item_select, DrawableIds.dial_design_pointer_4
                ),
                ScaleItemDial(
                    false, 5, DrawableIds.dial_design_round_scale_item_bg,
                    DrawableIds.dial_design_round_scale_item_select, DrawableIds.dial_design_pointer_5
                ),
                ScaleItemDial(
                    false, 6, DrawableIds.dial_design_round_scale_item_bg,
                    DrawableIds.dial_design_round_scale_item_select, DrawableIds.dial_design_pointer_6
                )
            )
        }
    }
}
