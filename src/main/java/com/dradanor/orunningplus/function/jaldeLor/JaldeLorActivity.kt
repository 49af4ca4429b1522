/*
 * Themes the toolbar and page background from the current theme colors, shows today's date and
 * weekday, and calls JaldeLorManager.queryJaldeLor on every resume. Stored preferences set the
 * quote text size, whether the author line is visible and the order of the date. initView
 * registers the activity on the event bus and onDestroy unregisters it. While it is registered, a
 * sticky "update_today_quote_background" event swaps the background image through Glide. Clicks go
 * to JaldeLorClickListener and DialogClickListener instances built from this activity and a
 * numeric code, and showPopupWindow opens a bottom text-size slider that dims the window until it
 * closes.
 */
package com.dradanor.orunningplus.function.jaldeLor

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.just.agentweb.R
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityJaldeLorBinding
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.utils.ShareUtils
import com.dradanor.orunningplus.utils.ThemeSettings
import app.debug.BleLogHelper
import event.EventMessage
import app.helpers.ProgressSeekBarListener
import java.util.Calendar
import java.util.Date
import kotlin.jvm.internal.Ref
import app.callbacks.Subscribe
import org.greenrobot.eventbus.ThreadMode
import res.StringRes
import app.jaldelor.DialogClickListener
import app.jaldelor.JaldeLorClickListener
import app.jaldelor.JaldeLorManager
import app.jaldelor.JaldeLorUpdater

class JaldeLorActivity : BaseActivity<ActivityJaldeLorBinding>() {
    /**
     * Read once at construction; 0 means no custom size, so initView keeps the layout's own text
     * size.
     */
    var textSize = SharedPrefsUtils.getInt("today_quote_text_size", 0)
    private var backgroundPath: String? = null
    var defaultText = ""
    /**
     * Read once at construction, falling back to defaultIndex (0) when nothing is stored.
     */
    val background = SharedPrefsUtils.getInt("today_quote_background", defaultIndex)
    /**
     * Created once per activity and reused by every showPopupWindow call, which replaces its
     * content view each time.
     */
    val popupWindow = PopupWindow(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )

    companion object {
        const val defaultIndex = 0
    }

    override fun getLayoutId(): Int {
        return LayoutIds.activity_today_quote
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        // Every color string here falls back to white instead of reaching Color.parseColor: a null
        // value from the ?. chain passes the != "" test but fails TextUtils.isEmpty, so null and
        // "" both give Color.WHITE.
        if (getThemeColor()?.getGlobalTextColor() != null) {
            val themeFlag = ThemeSettings.getInstance().getThemeFlag()
            // Toolbar text and background are recolored unless the theme is "white" and the theme
            // flag is on at the same time.
            if (getThemeColor()?.getThemeName() != "white" || !themeFlag) {
                mBind.b.e.setTextColor(getThemeColor()?.getNavTextColor().let {
                    if (it != "" && !TextUtils.isEmpty(it)) Color.parseColor(it) else Color.WHITE
                })
                mBind.b.c.setBackgroundColor(getThemeColor()?.getNavBackColor().let {
                    if (it != "" && !TextUtils.isEmpty(it)) Color.parseColor(it) else Color.WHITE
                })
            }
            // Exactly two colors give a left-to-right gradient; otherwise only the first entry is
            // used. A null list has a null size, which is not 2, so it takes the else branch,
            // where get(0) also yields null and the background becomes white.
            if (getBackGroundColorLists()?.size == 2) {
                val colors = intArrayOf(
                    getBackGroundColorLists()?.get(0).let {
                        if (it != "" && !TextUtils.isEmpty(it)) Color.parseColor(it) else Color.WHITE
                    },
                    getBackGroundColorLists()?.get(1).let {
                        if (it != "" && !TextUtils.isEmpty(it)) Color.parseColor(it) else Color.WHITE
                    }
                )
                val drawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
                mBind.i.background = drawable
            } else {
                mBind.i.setBackgroundColor(
                    getBackGroundColorLists()?.get(0).let {
                        if (it != "" && !TextUtils.isEmpty(it)) Color.parseColor(it) else Color.WHITE
                    }
                )

            }
        }

        /*设置导航栏图标颜色*/

        if (getThemeColor()?.getNavImageColor() != null && getThemeColor()?.getThemeName() != "white") {
            // The icon tint is skipped for the "white" theme and when no image color is set.
            mBind.b.a.setColorFilter(getThemeColor()?.getNavImageColor().let {
                if (it != "" && !TextUtils.isEmpty(it)) Color.parseColor(it) else Color.WHITE
            })
            mBind.b.b.setColorFilter(getThemeColor()?.getNavImageColor().let {
                if (it != "" && !TextUtils.isEmpty(it)) Color.parseColor(it) else Color.WHITE
            })
        }

        // These package-specific overrides run after the theme coloring, so they replace the
        // colors set above.
        if (packageName == "com.dradanor.crivitwatch") {
            mBind.b.c.setBackgroundColor(
                ContextCompat.getColor(
                    OSportApplication.contextHolder.appContext,
                    R.color.black
                )
            )
            mBind.b.a.setColorFilter(
                ContextCompat.getColor(
                    OSportApplication.contextHolder.appContext,
                    R.color.white
                )
            )
            mBind.b.b.let { ChildTaskUtils.setImageTint(R.color.white, it) }
        }

        if (packageName == "com.dradanor.silvercrestwatch" && getThemeColor()?.getThemeName() == "white") {
            mBind.b.c.setBackgroundColor(
                ContextCompat.getColor(
                    OSportApplication.contextHolder.appContext,
                    ColorRes.toolbarBg
                )
            )
            mBind.b.a.let { ChildTaskUtils.setImageTint(R.color.white, it) }
        }


        // Runs after all recoloring of mBind.b above.
        initToolbar(mBind.b, getString(StringRes.today_quote), true)
        JaldeLorManager.fetchQuoteBackground(JaldeLorUpdater(this, 1))
    }

    override fun initInfo() {
    }

    override fun onClick(v: View) {
    }

    override fun initView() {
        // Must pair with unregisterEventBus in onDestroy; because the subscriber is sticky, the
        // last posted update event is delivered as soon as this registration happens.
        registerEventBus(this)
        //无作者
        if (SharedPrefsUtils.getBoolean("today_quote_no_author", false)) {

            // Writes the preference, not just the view, so the check in onResume also sees false
            // afterwards.
            SharedPrefsUtils.putValue(false, "today_quote_notfication_is_author")
        }
        // INVISIBLE keeps the row's layout space, so the rest of the layout does not shift when
        // the author is hidden.
        mBind.m.visibility =
            if (SharedPrefsUtils.getBoolean("today_quote_notfication_is_author", true)) View.VISIBLE else View.INVISIBLE

        // A mutable boolean box shared only with the DialogClickListener below, so that listener
        // can keep state across clicks.
        val clickRef = Ref.BooleanRef()
        mBind.e.setOnClickListener(JaldeLorClickListener(this, 1))
        mBind.d.setOnClickListener(JaldeLorClickListener(this, 2))
        mBind.h.setOnClickListener(JaldeLorClickListener(this, 3))
        if (textSize > 0) {
            // Maps stored progress to a size in sp: for example, 50 gives 10 + 10 × 0.5 = 15, and
            // 100 gives 20.
            val maxTextSize = 10.0f + 10.0f * (textSize.toFloat() / 100)
            AppLogger.logDebug("maxTextSizemaxTextSize=" + maxTextSize)
            mBind.l.textSize = maxTextSize
            mBind.m.textSize = maxTextSize
        }

        mBind.g.setOnClickListener(DialogClickListener(0, this, clickRef))
        mBind.f.setOnClickListener(JaldeLorClickListener(this, 4))
        // The date and weekday are set once per initView, so they do not change if the day rolls
        // over while the screen stays open.
        mBind.j.text = formatDay(Date())
        mBind.k.text = weekDay
    }

    /**
     * Resolved once at construction, in January to December order, so the index month - 1 picks
     * the right name.
     */
    private val monthNames = arrayOf(
        ShareUtils.getAppString(StringRes.longjanuary),
        ShareUtils.getAppString(StringRes.longfebruary),
        ShareUtils.getAppString(StringRes.longmarch),
        ShareUtils.getAppString(StringRes.longapril),
        ShareUtils.getAppString(StringRes.longmay),
        ShareUtils.getAppString(StringRes.longjune),
        ShareUtils.getAppString(StringRes.longjuly),
        ShareUtils.getAppString(StringRes.longaugust),
        ShareUtils.getAppString(StringRes.longseptember),
        ShareUtils.getAppString(StringRes.longoctober),
        ShareUtils.getAppString(StringRes.longnovember),
        ShareUtils.getAppString(StringRes.longdecember)
    )

    // 获取周几，注意Calendar中周日是1，周一到周六是2-7
    private val weekDay: String
        get() {
            // 数组索引从0开始，而Calendar中周日是1，减1调整到0开始
            val weekDays = arrayOf(
                ShareUtils.getAppString(StringRes.longsunday),
                ShareUtils.getAppString(StringRes.longmonday),
                ShareUtils.getAppString(StringRes.longtuesday),
                ShareUtils.getAppString(StringRes.longwednesday),
                ShareUtils.getAppString(StringRes.longthursday),
                ShareUtils.getAppString(StringRes.longfriday),
                ShareUtils.getAppString(StringRes.longsaturday)
            )

            // Example: on a Wednesday DAY_OF_WEEK is 4, index becomes 3 and longwednesday is
            // returned.
            val calendar = Calendar.getInstance()
            calendar.setTime(Date())
            var index = calendar[Calendar.DAY_OF_WEEK] - 1
            if (index < 0) { // 确保索引不会为负
                index = 0
            }
            return weekDays[index]
        }

    // 按时间格式设置拼接日期和月份
    private fun formatDay(date: Date): String? {
        // time_format 0 and 2 both put the month first ("March  5"). Format 1, the default 3 and
        // any other value put the day first ("5  March"). In every case the two parts are joined
        // with two spaces.
        val day = DateUtils.getDayOfMonth(date)
        val month = DateUtils.getMonth(date)
        val year = DateUtils.getYear(date)
        // 月份从1开始，减1作为数组索引
        return if (SharedPrefsUtils.getInt("time_format", 3) == 0) monthNames[month - 1] + "  " + day
        else if (SharedPrefsUtils.getInt("time_format", 3) == 1) day.toString() + "  " + monthNames[month - 1]
        else if (SharedPrefsUtils.getInt("time_format", 3) == 2) monthNames[month - 1] + "  " + day
        else day.toString() + "  " + monthNames[month - 1]
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops event delivery to this activity after it is destroyed, so Glide is not called into
        // views that are gone.
        unregisterEventBus(this)
    }

   @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEvent(event: EventMessage) {
        // Only this message is handled. A null payload leaves the background unchanged. A path
        // containing "isDefault" loads the bundled image, and any other string is given to Glide
        // as is.
        if (event.message.equals("update_today_quote_background")) {
            backgroundPath = event.data as String?
            BleLogHelper.logTwoStrings("页面返回的值：", backgroundPath)
            backgroundPath?.let {
                if (it.contains("isDefault")) {
                    Glide.with(this)
                        .load(DrawableIds.quote_background_image_0)
                        .centerCrop()
                        .into(mBind.c)
                } else {
                    Glide.with(this)
                        .load(it)
                        .centerCrop()
                        .into(mBind.c)
                }
                BleLogHelper.logTwoStrings("页面返回的值：", it)
            }

        }
    }

    @SuppressLint("SetTextI18n")
    override fun onResume() {
        super.onResume()
        // Repeats on every return to the screen with code 0, while initData uses code 1. The
        // author preference is read again so that changes made elsewhere show up.
        JaldeLorManager.queryJaldeLor(JaldeLorUpdater(this, 0))
        mBind.m.visibility =
            if (SharedPrefsUtils.getBoolean("today_quote_notfication_is_author", true)) View.VISIBLE else View.INVISIBLE

    }

    /**
     * Builds a fresh slider view on each call and puts it into the shared popupWindow field.
     */
    fun showPopupWindow(anchorView: View) {
        val popupView = LayoutInflater.from(this)
            .inflate(LayoutIds.dialog_today_quote_seekbar, null)

        val tvSeekbar: SeekBar = popupView.findViewById(ViewIds.today_quote_seekbar) as SeekBar
        val fbPopDisplaySpeed: ImageView =
            popupView.findViewById(ViewIds.iv_today_quote_negtive) as ImageView
        // The slider starts at the stored text size, and its changes go to a
        // ProgressSeekBarListener built with code 1 and this activity.
        tvSeekbar.progress = textSize
        tvSeekbar.setOnSeekBarChangeListener(ProgressSeekBarListener(1, this))
        val navBackColor = getThemeColor()?.getNavBackColor()
        // Both popup containers use the theme's nav background color only when one is set; an
        // empty string gives white.
        if (navBackColor != null) {
            (popupView.findViewById(ViewIds.ll_pop_display_bgk) as LinearLayout).setBackgroundColor(
                if (navBackColor.equals("") || TextUtils.isEmpty(navBackColor)
                ) Color.WHITE else Color.parseColor(navBackColor)
            )

            (popupView.findViewById(ViewIds.ll_dialog) as RelativeLayout).setBackgroundColor(
                if (navBackColor.equals("") || TextUtils.isEmpty(navBackColor)
                ) Color.WHITE else Color.parseColor(navBackColor)
            )
        }
        fbPopDisplaySpeed.setOnClickListener(JaldeLorClickListener(this, 0))
        // Replaces any content from an earlier call, so the single PopupWindow instance always
        // shows the newest slider.
        popupWindow.setContentView(popupView)
        popupWindow.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT)
        //设置弹窗的高度
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT)

        // With both settings on, a touch outside the popup dismisses it, which then fires the
        // dismiss listener set below.
        popupWindow.isOutsideTouchable = true
        popupWindow.isFocusable = true
        // 允许弹窗超出屏幕边界
        popupWindow.setClippingEnabled(false)

        // Slides the content up from one parent height below its resting place to its final
        // position.
        val showAction: Animation = TranslateAnimation(
            Animation.RELATIVE_TO_PARENT, 0.0f,
            Animation.RELATIVE_TO_PARENT, 0.0f,
            Animation.RELATIVE_TO_PARENT, 1.0f,
            Animation.RELATIVE_TO_PARENT, 0.0f
        )
        showAction.interpolator = AccelerateInterpolator()
        showAction.setDuration(200)
        popupWindow.showAtLocation(
            anchorView, Gravity.BOTTOM, 0, 0
        )
        popupView.startAnimation(showAction)
        // Dims the whole activity window to half opacity. The dismiss listener sets alpha back to
        // 1, so every way of closing the popup undims the window.
        val lp: WindowManager.LayoutParams = window.attributes
        lp.alpha = 0.5f
        window.attributes = lp

        popupWindow.setOnDismissListener {
            val lp: WindowManager.LayoutParams = window.attributes
            lp.alpha = 1f
            window.attributes = lp
        }

    }
}
