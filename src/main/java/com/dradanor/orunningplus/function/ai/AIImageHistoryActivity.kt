/*
 * Shows a three-column grid of the AIImageBean entries in historyImages. One click toggles a
 * selection mode, in which tapping cells flips their isSelect flag, and another click removes
 * every flagged entry. The adapter is built over the same historyImages list, so changes to the
 * list appear only after a notify call. initView also colours the screen from getThemeColor and
 * getBackGroundColorLists, using white when a colour string is null or empty. Coroutines started
 * here run on the MainScope held in scope, which coroutineContext exposes.
 */
package com.dradanor.orunningplus.function.ai

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.just.agentweb.R
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityOpenaiImageHistoryBinding
import com.dradanor.orunningplus.utils.ThemeSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import res.StringRes
import kotlin.coroutines.CoroutineContext

class AIImageHistoryActivity : BaseActivity<ActivityOpenaiImageHistoryBinding>(),
    CoroutineScope {

    companion object {
        val DEFAULT_VALUE = 0
    }

    /**
     * This Main-dispatcher scope backs the CoroutineScope implementation, and the launch in
     * initView runs on it.
     */
    private val scope = MainScope()
    /**
     * The adapter holds this same list by reference, so removals made here show once
     * notifyDataSetChanged is called.
     */
    val historyImages = ArrayList<AIImageBean>()
    lateinit var  adapter : AIHistoryImageAdapter

    /**
     * While false, item clicks change nothing. The click listener on mBind.g flips it and copies
     * it to adapter.showSelect.
     */
    var selectMode = false

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    override fun getLayoutId(): Int {
        return LayoutIds.activity_openai_image_history
    }

    override fun initView() {
        mBind.h.text = getString(StringRes.ai_history_watchface)
        mBind.d.visibility = View.VISIBLE
        mBind.d.setColorFilter(
            ContextCompat.getColor(OSportApplication.appContext, ColorRes.toolbarIconColor)
        )
        mBind.d.setOnClickListener { finish() }

        // Theme colours are applied only when a theme with a global text colour exists; otherwise
        // the default icon tint set just above stays in place.
        if (getThemeColor()?.globalTextColor != null) {
            val isCustomThemeColor = ThemeSettings.getInstance().isCustomThemeColor
            // Text and bar colours are skipped only when the theme is white and a custom theme
            // colour is active at the same time.
            if (!(getThemeColor()?.themeName == "white" && isCustomThemeColor)) {
                mBind.h.setTextColor(if (getThemeColor()?.navTextColor == "" || TextUtils.isEmpty(
                        getThemeColor()?.navTextColor
                    )
                ) ContextCompat.getColor(
                    this,
                    R.color.white
                ) else Color.parseColor(getThemeColor()?.navTextColor)
                )
                mBind.f.setBackgroundColor(if (getThemeColor()?.navBackColor == "" || TextUtils.isEmpty(
                        getThemeColor()?.navBackColor
                    )
                ) ContextCompat.getColor(
                    this,
                    R.color.white
                ) else Color.parseColor(getThemeColor()?.navBackColor)
                )
                mBind.b.setBackgroundColor(if (getThemeColor()?.navBackColor == "" || TextUtils.isEmpty(
                        getThemeColor()?.navBackColor
                    )
                ) ContextCompat.getColor(
                    this,
                    R.color.white
                ) else Color.parseColor(getThemeColor()?.navBackColor)
                )
            }
            // Exactly two entries give a left-to-right gradient; for example, "#000000" and
            // "#FFFFFF" fade from black to white. Any other size uses only the first entry as a
            // flat colour. A null list yields a null first entry, so white is used.
            if (getBackGroundColorLists()?.size == 2) {
                val colors = intArrayOf(
                    if (getBackGroundColorLists()?.get(0) == "" || TextUtils.isEmpty(
                            getBackGroundColorLists()?.get(0)
                        )
                    ) ContextCompat.getColor(
                        this,
                        R.color.white
                    ) else Color.parseColor(getBackGroundColorLists()?.get(0)),
                    if (getBackGroundColorLists()?.get(1) == "" || TextUtils.isEmpty(
                            getBackGroundColorLists()?.get(1)
                        )
                    ) ContextCompat.getColor(
                        this,
                        R.color.white
                    ) else Color.parseColor(getBackGroundColorLists()?.get(1))
                )
                val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
                mBind.e.background = gradientDrawable
            } else {
                mBind.e.setBackgroundColor(
                    if (getBackGroundColorLists()?.get(0) == "" || TextUtils.isEmpty(
                            getBackGroundColorLists()?.get(0)
                        )
                    ) ContextCompat.getColor(
                        this,
                        R.color.white
                    ) else Color.parseColor(getBackGroundColorLists()?.get(0))
                )
            }
            // A null navImageColor passes the non-empty check and then falls back to white inside,
            // so the icon is tinted white in that case too.
            if (getThemeColor()?.navImageColor != "" && getThemeColor()?.themeName != "white") {
                mBind.d.setColorFilter(
                    if (getThemeColor()?.navImageColor == "" || TextUtils.isEmpty(
                            getThemeColor()?.navImageColor
                        )
                    ) ContextCompat.getColor(
                        this,
                        R.color.white
                    ) else Color.parseColor(getThemeColor()?.navImageColor)
                )
            }
        }

        mBind.g.setTextColor(ContextCompat.getColor(OSportApplication.appContext, ColorRes.icon_green_color))

        //列表
        adapter = AIHistoryImageAdapter(LayoutIds.item_ai_image,  historyImages)
        // The grid shows three cells per row.
        mBind.c.setLayoutManager(GridLayoutManager(this@AIImageHistoryActivity, 3));
        mBind.c.setAdapter(adapter)
        // Flips the clicked entry's flag and rebinds only that cell, so its icon switches between
        // icon_ok and icon_unselect.
        adapter.setOnItemClickListener { _, _, position ->
            if (selectMode) {
                val image = historyImages[position]
                image.isSelect = !image.isSelect
                adapter.notifyItemChanged(position)
            }
        }

        // Launched on the main scope, so this refresh is dispatched after initView returns rather
        // than running inline.
        launch {
            adapter.notifyDataSetChanged()
        }


        // Each cell reads showSelect only when bound, so every cell is rebound. Selections already
        // made stay set when the mode is turned off.
        mBind.g.setOnClickListener {
            selectMode = !selectMode
            adapter.showSelect = selectMode
            adapter.notifyDataSetChanged()
        }
        mBind.a.setOnClickListener {
            // Removes every entry flagged isSelect, whether or not select mode is on. A full
            // refresh follows because the positions of the remaining entries shift.
            historyImages.removeAll { it.isSelect }
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * These overrides are required by BaseActivity and do no extra work here.
     */
    override fun initInfo() {
    }

    override fun initData() {
    }

    override fun onClick(v: View) {

    }


}
