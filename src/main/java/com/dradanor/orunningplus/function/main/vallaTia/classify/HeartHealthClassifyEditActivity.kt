/*
 * Lets the user pick which heart-health cards appear, using two lists: shown ids as positive
 * numbers and addable ids as negative numbers. initData decodes stored bit masks into ids 1, 4, 5,
 * 10 and 15, fills the shown list, builds the addable list from the device model's supported bits
 * minus the shown ones, and binds both lists to HeartHealthClassifyEditAdapter. Tapping a row
 * moves it to the other list and writes a new mask to HEART_HEALTH_EDIT_FUNCTION right away, so
 * leaving the screen saves nothing further. initView wires the close buttons and applies theme
 * colors, and the companion's isBindInt and isBind read and change single bits of these masks.
 */
package com.dradanor.orunningplus.function.main.vallaTia.classify

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
import com.jieli.component.utils.ComponentUtilsAliases
import com.just.agentweb.R
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityManagerSpecificBinding
import com.dradanor.orunningplus.manager.ManagerHolder
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.utils.ThemeSettings
import com.dradanor.orunningplus.utils.parseColorOrDefault

import java.util.ArrayList

class HeartHealthClassifyEditActivity : BaseActivity<ActivityManagerSpecificBinding>() {
    /**
     * Positive ids of the cards currently shown, in the fixed order 1, 4, 5, 10, 15 in which
     * initData tests their bits.
     */
    var shownItems = arrayListOf<Int>()

    // items that can be added, stored as negative values
    val hiddenItems = ArrayList<Int>()

    /**
     * Ids whose bits are set in the device model's mask. It is filled only when the device info
     * reports hasSpecificModel, so otherwise the addable list stays empty.
     */
    var supportedItems = arrayListOf<Int>()
    private var shownAdapter: HeartHealthClassifyEditAdapter? = null
    private var hiddenAdapter: HeartHealthClassifyEditAdapter? = null

    /**
     * Read once when the activity is constructed. A value of 0 switches initData and the
     * addable-list click handler onto their fallback keys and bit-clearing paths.
     */
    val deviceFunctionFlags =
        SharedPrefsUtils.getLong("oplayer_device_function_long", 0)
    override fun getLayoutId(): Int {
        return LayoutIds.activity_manager_specific
    }

    override fun initInfo() {
    }

    override fun initView() {
        mBind.ivBack.setOnClickListener {
            finish()
        }
        // Both buttons only close the screen, because each list tap has already stored its mask.
        mBind.toolbarSave.setOnClickListener {
            finish()
        }
        //数据颜色初始化
        if (themeColor?.globalTextColor != null) {
            val isDarkMode = ThemeSettings.getInstance().isDarkMode()
            // The title bar is recolored in every case except the "white" theme in dark mode, and
            // an empty or null color string falls back to white.
            if (themeColor?.themeName != "white" || !isDarkMode) {
                val navBackColor = themeColor?.navBackColor
                mBind.titleBar.setBackgroundColor(
                    if (navBackColor != "" && !TextUtils.isEmpty(navBackColor)) Color.parseColor(navBackColor) else Color.WHITE
                )
                val navTextColor = themeColor?.navTextColor
                mBind.toolbarTitle.setTextColor(
                    if (navTextColor != "" && !TextUtils.isEmpty(navTextColor)) Color.parseColor(navTextColor) else Color.WHITE
                )
            }
            mBind.tvManager.setTextColor(themeColor?.globalTextColor.parseColorOrDefault())
            mBind.tvManager2.setTextColor(themeColor?.globalTextColor.parseColorOrDefault())
            // With exactly two background colors the panel gets a left-to-right gradient. With any
            // other count only the first entry is used.
            if (backGroundColorLists?.size == 2) {
                val colors = intArrayOf(
                    backGroundColorLists?.get(0).parseColorOrDefault(),
                    backGroundColorLists?.get(1).parseColorOrDefault()
                )
                val drawable = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    colors
                )
                mBind.llManager.background = drawable
            } else {
                mBind.llManager.setBackgroundColor(backGroundColorLists?.get(0).parseColorOrDefault())
            }
        }
        // A null theme also reaches this point, because null differs from "" and from "white". Its
        // navImageColor is then empty, so the back icon is tinted white.
        if (themeColor?.navImageColor != "") {
            if (themeColor?.themeName != "white") {
                val navImageColor = themeColor?.navImageColor
                mBind.ivBack.setColorFilter(
                    if (navImageColor != "" && !TextUtils.isEmpty(navImageColor)) Color.parseColor(navImageColor) else Color.WHITE
                )
            }
        }
        // For this one package name with the "white" theme, the title and back icon are forced to
        // white. This runs after the branches above, so it overrides them.
        if (this.packageName == "com.dradanor.crivitwatch") {
            if ((themeColor?.themeName ?: "") == "white") {
                mBind.toolbarTitle.setTextColor(ContextCompat.getColor(OSportApplication.appContext, R.color.white))
                mBind.ivBack.setColorFilter(ContextCompat.getColor(OSportApplication.appContext, R.color.white))
            }
        }
    }

    override fun initData() {
        // The HEART_HEALTH_EDIT flag chooses the source mask: SPECIFIC_MODEL while it is false,
        // the user's saved HEART_HEALTH_EDIT_FUNCTION once it is true.
        val sportsListSettingSave = SharedPrefsUtils.getBoolean("HEART_HEALTH_EDIT", false)
        var saveEnableState: Int
        saveEnableState = if (!sportsListSettingSave) {
            SharedPrefsUtils.getInt(
                "SPECIFIC_MODEL", 0
            )
        } else {
            SharedPrefsUtils.getInt(
                "HEART_HEALTH_EDIT_FUNCTION", 0
            )
        }
        // With no device flags both stored masks are ignored and a default key is used instead.
        // Its fallback of 1 has only bit 0 set, so just heart rate (id 1) is shown.
        if (deviceFunctionFlags == 0L) {
            saveEnableState = SharedPrefsUtils.getInt(
                "HEART_HEALTH_EDIT_DEFAULT", 1
            )
            if (!sportsListSettingSave) {
                saveEnableState = SharedPrefsUtils.getInt(
                    "HOME_FUNCTION_DEFAUL_EDIT", 1
                )
            }
        }
        AppLogger.logDebug("输出saveEnableState==$saveEnableState")
        // Each id is its bit index plus one. For example, a mask of 17 has bits 0 and 4 set, so
        // shownItems becomes [1, 5].
        val sportsOne = saveEnableState.isBindInt(0)//心率
        val sportsFour = saveEnableState.isBindInt(3)//sp02
        val sportsFive = saveEnableState.isBindInt(4)//血压
        val sportsTen = saveEnableState.isBindInt(9)//血糖
        val sportsFifteen = saveEnableState.isBindInt(14)//HRV
        // Used here only for its hasSpecificModel flag.
        val deviceInfoModel =
            ManagerHolder.getInstance().getDeviceInfo()

        if (sportsOne) {
            shownItems.add(1)
        }
        if (sportsFour) {
            shownItems.add(4)
        }
        if (sportsFive) {
            shownItems.add(5)
        }
        if (sportsTen) {
            shownItems.add(10)
        }
        if (sportsFifteen) {
            shownItems.add(15)
        }

        shownItems = shownItems.distinct().toMutableList() as ArrayList<Int>
        if (deviceInfoModel.hasSpecificModel) {
            var saveEnableState2 =
                SharedPrefsUtils.getInt(
                    "SPECIFIC_MODEL", 0
                )

            // Without device flags the mask is the larger of SPECIFIC_MODEL and the cached
            // HEART_HEALTH_EDIT_LIST, compared as plain numbers rather than by bits. With
            // SPECIFIC_MODEL 17 (bits 0, 4) and a cache of 24 (bits 3, 4), the cache wins and id 1
            // is not offered. When SPECIFIC_MODEL is the larger or equal value, it is written to
            // the cache.
            if (deviceFunctionFlags == 0L) {
                val save = SharedPrefsUtils.getInt("SPECIFIC_MODEL", 0)
                saveEnableState2 = save
                val saveCachedState =
                    SharedPrefsUtils.getInt(
                        "HEART_HEALTH_EDIT_LIST", 0
                    )
                if (save < saveCachedState) {
                    saveEnableState2 =
                        SharedPrefsUtils.getInt(
                            "HEART_HEALTH_EDIT_LIST", 0
                        )
                } else {
                    SharedPrefsUtils.putValue(
                        saveEnableState2,
                        "HEART_HEALTH_EDIT_LIST"
                    )
                }
            }


            val sportsOnee = saveEnableState2.isBindInt(0)//心率
            val sportsFourr = saveEnableState2.isBindInt(3)//sp02
            val sportsFivee = saveEnableState2.isBindInt(4)//血压
            val sportstent = saveEnableState2.isBindInt(9)//血糖
            val sportsFifteent = saveEnableState2.isBindInt(14)//HRV
            if (sportsOnee) {
                supportedItems.add(1)
            }
            if (sportsFourr) {
                supportedItems.add(4)
            }
            if (sportsFivee) {
                supportedItems.add(5)
            }
            if (sportstent) {
                supportedItems.add(10)
            }
            if (sportsFifteent) {
                supportedItems.add(15)
            }
            supportedItems = supportedItems.toSet().toMutableList() as ArrayList<Int>
        }

        // remove here removes by element value, not by index, so every shown id leaves the
        // supported list. Example: supported [1, 4, 5] and shown [1] leave [4, 5], which the next
        // loop turns into hidden [-4, -5].
        for (i in shownItems) {
            supportedItems.remove(i)
        }
        for (i in supportedItems) {
            hiddenItems.add("-$i".toInt())
        }
        shownAdapter = HeartHealthClassifyEditAdapter(
            LayoutIds.item_manager_specific, shownItems
        )
        ComponentUtilsAliases.x("输出results==", shownItems)
        shownAdapter?.openLoadAnimation(BaseQuickAdapter.ALPHAIN)
        mBind.rvEnableMotion.layoutManager = GridLayoutManager(this, 1)
        mBind.rvEnableMotion.adapter = shownAdapter

        shownAdapter?.onItemClickListener =
            OnItemClickListener { _, _, position ->
                val value: Int = shownItems[position]
                if (value > 0) {
                    AppLogger.logDebug("输出更新==" + shownItems[position])
                    shownItems.removeAt(position)
                    shownAdapter?.notifyDataSetChanged()
                    hiddenItems.add(-value)
                    hiddenAdapter?.notifyDataSetChanged()
                    // Every hidden item's bit is cleared, the tapped one's included: ids 1, 4, 5, 10
                    // and 15 map to bits 0, 3, 4, 9 and 14.
                    val saveEnableState2 =
                        hiddenItems.fold(SharedPrefsUtils.getInt("SPECIFIC_MODEL", 0)) { mask, id -> mask.isBind(-id - 1, false) }
                    AppLogger.logDebug("输出更新state==$saveEnableState2")
                    // The stored mask starts from SPECIFIC_MODEL, not from the previous
                    // HEART_HEALTH_EDIT_FUNCTION. Example: SPECIFIC_MODEL 25 (bits 0, 3, 4) with
                    // hidden [-4] stores 17.
                    SharedPrefsUtils.putValue(
                        saveEnableState2,
                        "HEART_HEALTH_EDIT_FUNCTION"
                    )
                }
            }
        //不带的排序
        hiddenAdapter = HeartHealthClassifyEditAdapter(LayoutIds.item_manager_specific, hiddenItems)
        ComponentUtilsAliases.x("输出results===", hiddenItems)
        hiddenAdapter?.openLoadAnimation(BaseQuickAdapter.ALPHAIN)
        mBind.rvOptionMotion.layoutManager = GridLayoutManager(this, 1)
        mBind.rvOptionMotion.adapter = hiddenAdapter

        hiddenAdapter?.onItemClickListener =
            OnItemClickListener { _, _, position ->
                val value: Int = hiddenItems[position]
                if (value < 0) {
                    // This value only decides whether the tap is accepted and is never stored.
                    var saveEnableState2 =
                        SharedPrefsUtils.getInt(
                            "SPECIFIC_MODEL", 0
                        )
                    // Without device flags, the bit of the tapped id is cleared from
                    // SPECIFIC_MODEL first. If nothing remains, the tap is ignored and the list is
                    // left unchanged.
                    if (deviceFunctionFlags == 0L) {
                        saveEnableState2 = if (value == -1) {
                            (1 shl 0).inv() and saveEnableState2
                        } else if (value == -4) {
                            (1 shl 3).inv() and saveEnableState2
                        } else if (value == -5) {
                            (1 shl 4).inv() and saveEnableState2
                        } else if (value == -10) {
                            (1 shl 9).inv() and saveEnableState2
                        } else if (value == -15) {
                            (1 shl 14).inv() and saveEnableState2
                        } else {
                            saveEnableState2
                        }
                    }
                    // When device flags are non-zero no bit was cleared, so a tap is refused only
                    // when SPECIFIC_MODEL itself is 0.
                    if (saveEnableState2 == 0) {
                        return@OnItemClickListener
                    }
                    hiddenItems.removeAt(position)
                    hiddenAdapter?.notifyDataSetChanged()
                    shownItems.add(-value)
                    shownAdapter?.notifyDataSetChanged()
                    // Unlike the other handler, this one builds on the previously saved mask.
                    // Example: saved 1, tapping -4 stores 1 or 8 = 9.
                    var saveEnableState =
                        SharedPrefsUtils.getInt(
                            "HEART_HEALTH_EDIT_FUNCTION", 0
                        )
                    // Same id-to-bit mapping as above, but the bit is set instead of
                    // cleared.
                    saveEnableState = if (value == -1) {
                        (1 shl 0) or saveEnableState
                    } else if (value == -4) {
                        (1 shl 3) or saveEnableState
                    } else if (value == -5) {
                        (1 shl 4) or saveEnableState
                    } else if (value == -10) {
                        (1 shl 9) or saveEnableState
                    } else if (value == -15) {
                        (1 shl 14) or saveEnableState
                    } else {
                        saveEnableState
                    }
                    AppLogger.logDebug("输出更新state==$saveEnableState2")
                    SharedPrefsUtils.putValue(
                        saveEnableState,
                        "HEART_HEALTH_EDIT_FUNCTION"
                    )
                }
            }
    }

    override fun onClick(v: View) {
    }
    companion object {
        /**
         * Parsed as ((this shr int) and 1) == 1. Example: 25.isBindInt(3) gives 25 shr 3 = 3, and
         * 3 and 1 = 1, so the result is true.
         */
        fun Int.isBindInt(int: Int): Boolean {
            return this shr int and 1 == 1
        }
        /**
         * Sets bit int when b is true and clears it otherwise. Example: 25.isBind(3, false) gives
         * 17, and 17.isBind(3, true) gives 25 again.
         */
        fun Int.isBind(int: Int, b: Boolean): Int {
            return if (b) {
                1 shl int or this
            } else {
                (1 shl int).inv() and this
            }
        }
    }
}
