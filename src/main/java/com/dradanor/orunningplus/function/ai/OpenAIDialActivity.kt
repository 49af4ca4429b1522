/*
 * Shows the AI watch face screen: a themed toolbar, a prompt field, a generate button and a
 * two-column picture grid, with each click routed to OpenAIDialClickListener by a mode number. The
 * activity is its own CoroutineScope, backed by a MainScope. History reloads are started from
 * initView and again on the download-complete event, and they begin on the main thread. Every
 * reload stops once onDestroy cancels the scope.
 */
package com.dradanor.orunningplus.function.ai

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.just.agentweb.R
import com.dravelio.callback.DispatchListener
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.ColorDrawableIds
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityOpenaiDialBinding
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.LogTags
import event.EventMessage
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import app.callbacks.Subscribe
import org.greenrobot.eventbus.ThreadMode
import res.StringRes

class OpenAIDialActivity : BaseActivity<ActivityOpenaiDialBinding>(), CoroutineScope {
    lateinit var adapter: AIImageAdapter
    lateinit var imageList: ArrayList<Bitmap>
    /**
     * MainScope pairs a SupervisorJob with the main dispatcher, so one failed child coroutine does
     * not cancel the others; coroutineContext below exposes this scope's context.
     */
    private val scope = MainScope()
    /**
     * This is the backing list for the grid, handed to the adapter when initView builds it.
     */
    val imageData: ArrayList<AIImageBean> = ArrayList()

    /** The newest generated pictures (at most three), shown as the history thumbnails. */
    var fileList = ArrayList<java.io.File>()

    /** Opens a history picture in the picture screen. */
    fun transform(file: java.io.File) {
        com.google.android.material.snackbar.SharedClickListener(2, this, file).onClick(mBind.root)
    }
    val animatorSet = AnimatorSet()

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    override fun getLayoutId(): Int = LayoutIds.activity_openai_dial

    override fun initData() {
    }

    override fun initInfo() {
    }

    override fun initView() {
        mBind.s.text = getString(StringRes.chatgpt_ai_watchface)
        mBind.i.visibility = View.VISIBLE
        // The left toolbar icon gets the default toolbar tint first; the theme block below may
        // replace it.
        mBind.i.setColorFilter(ContextCompat.getColor(AppContextHolder.getContext(), ColorRes.toolbarIconColor))
        mBind.i.setOnClickListener(OpenAIDialClickListener(this, 0))

        // Theme colors apply only when the theme defines globalTextColor; otherwise the layout's
        // own colors stay.
        if (getThemeColor()?.globalTextColor != null) {
            val themeSettingsEnabled = DateUtils.getThemeSettings().isEnabled()
            // Nav text and nav background are themed unless the theme is "white" while theme
            // settings are enabled. An empty or null nav color falls back to white; for example,
            // navTextColor "" gives white title text.
            if (getThemeColor()?.themeName != "white" || !themeSettingsEnabled) {
                mBind.s.setTextColor(if (getThemeColor()?.navTextColor != "" && !TextUtils.isEmpty(getThemeColor()?.navTextColor)) Color.parseColor(
                    getThemeColor()?.navTextColor
                ) else ContextCompat.getColor(this, R.color.white)
                )
                mBind.q.setBackgroundColor(if (getThemeColor()?.navBackColor != "" && !TextUtils.isEmpty(getThemeColor()?.navBackColor)) Color.parseColor(
                    getThemeColor()?.navBackColor
                ) else ContextCompat.getColor(this, R.color.white))
            }
            mBind.m.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.grayTextColor))
            mBind.h.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.grayTextColor))
            mBind.g.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.grayTextColor))
            mBind.o.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.grayTextColor))
            mBind.t.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.grayTextColor))
            mBind.n.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.grayTextColor))
            // Exactly two background colors give a left-to-right gradient; any other count uses
            // only the first entry as a solid color.
            if (getBackGroundColorLists()?.size == 2) {
                val gradientColors = intArrayOf(
                    CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0)), CommonUtils.parseColorOrDefault(
                        getBackGroundColorLists()?.get(1))
                )
                val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, gradientColors)
                mBind.e.background = gradientDrawable
            } else {
                mBind.e.setBackgroundColor(CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0)))
            }

            // The white theme skips tinting the three toolbar icons, so they keep the default tint
            // set above.
            if (getThemeColor()?.navImageColor != "") {
                if (getThemeColor()?.themeName != "white") {
                    mBind.i.setColorFilter(CommonUtils.parseColorOrDefault(getThemeColor()?.navImageColor))
                    mBind.r.setColorFilter(CommonUtils.parseColorOrDefault(getThemeColor()?.navImageColor))
                    mBind.j.setColorFilter(CommonUtils.parseColorOrDefault(getThemeColor()?.navImageColor))
                }

            }
        }
        // The grid has two columns, and each item click goes to DispatchListener with mode 2.
        mBind.l.layoutManager = GridLayoutManager(this, 2)
        adapter = AIImageAdapter(LayoutIds.item_ai_picture, imageData)
        adapter.setOnItemClickListener(DispatchListener(this, 2))
        mBind.l.adapter = adapter
        //动画
        val rotationAnimator = ObjectAnimator.ofFloat(mBind.j, "rotation", 0f, 360f).apply {
            duration = 2000 // Animation duration in milliseconds
            repeatCount = ObjectAnimator.INFINITE // Repeat the animation indefinitely
            interpolator = LinearInterpolator() // Set linear interpolation for continuous rotation
        }
        // The looping rotation is held in the animatorSet field, not a local, so onDestroy can end
        // and cancel it.
        animatorSet.playTogether(rotationAnimator)

        mBind.k.visibility = View.GONE
        mBind.l.visibility = View.GONE
        mBind.btnGenerate.setOnClickListener(OpenAIDialClickListener(this, 1))
        mBind.g.setOnClickListener(OpenAIDialClickListener(this, 2))
        mBind.r.setOnClickListener(OpenAIDialClickListener(this, 3))
        // Generate starts disabled with a grey background, before any prompt is typed.
        mBind.btnGenerate.isEnabled = false
        mBind.btnGenerate.setBackgroundResource(ColorDrawableIds.bg_bt_grey)

        // The catch turns a failed history load into a log entry. An exception escaping a launch
        // on this scope would otherwise reach the thread's uncaught handler and crash the app.
        launch {
            try {
                RefreshHistoryCoroutine()
            } catch (e: Exception) {
                Log.e("OpenAIDialActivity", "Loading picture history failed", e)
            }
        }
        mBind.etPrompt.addTextChangedListener(EditTextWatcher(this, 0))
    }

    override fun onClick(v: View) {
    }

    override fun onDestroy() {
        super.onDestroy()
        // end() jumps the looping rotation to its final value. The later cancel() resolves to
        // CoroutineScope.cancel and stops every coroutine launched from this activity, including
        // pending history reloads.
        animatorSet.end()
        animatorSet.cancel()
        cancel()
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onGetEvent(event: EventMessage) {
        // Only the download-complete action triggers a reload; any other EventMessage is ignored.
        // The reload repeats the guarded launch from initView.
        if (event.action == "ai_image_download_complete") {
            LogTags.logDebug("Image 下载完成！")
            launch {
                try {
                    RefreshHistoryCoroutine()
                } catch (e: Exception) {
                    Log.e("OpenAIDialActivity", "Loading picture history failed", e)
                }
            }
        }

    }

    override fun onResume() {
        super.onResume()
        LogTags.logDebug("onResume")
    }
}
