/*
 * Draws a horizontal bar cut into colored rounded segments, with a small filled triangle marking a
 * current value along it. onMeasure stores the content width in mTotalWidth. onDraw then picks a
 * palette and segment boundaries from modelType, calls paint() to work out the bar's top and
 * bottom edges and the marker path, and draws the segments (or one gradient-filled bar) with the
 * marker on top. The marker position CurrX is in units of the ProgressBar max and changes through
 * setCurrX, which animates toward the target and redraws on each new value. Most other setters
 * only store state and return the view for chaining, so the redraw waits for refresh(),
 * setModelType or the next invalidate.
 */
package com.dradanor.orunningplus.view.progress

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.Shader
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.ProgressBar

import androidx.core.content.ContextCompat

import com.jieli.component.utils.ComponentUtils
import com.just.agentweb.R
import com.dradanor.db.model.DataColorModel
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.StyleableRes
import com.dradanor.orunningplus.bean.SleepChart
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils

import res.StringRes

/**
 * Extends ProgressBar for its max value and view plumbing, but draws all of its own content in
 * onDraw. Every drawing coordinate depends on mTotalWidth, which stays 0 until the first
 * onMeasure, so bars drawn before layout have zero width.
 */
class LevelProgressRoundBar : ProgressBar {
    /**
     * When true, the marker triangle is twice as large, because paint() sizes it from 4 units of
     * max instead of 2. The bar loses the same extra height, since its top edge moves down by the
     * marker size.
     */
    private var isRectangle = false
    /**
     * When true, the bar sits at the top of the drawing area and the marker hangs below it,
     * pointing up at it. When false, the marker sits above the bar and points down.
     */
    private var flip = false
    /***设置条形图高度，默认70px  */
    private var progressHeight = 70
    /**
     * Public so callers can reserve extra vertical space. onMeasure adds it to the computed height
     * only when the height spec is not EXACTLY.
     */
    var textHeight = 0
    /**
     * Selects the palette and segment layout in onDraw. 15 is both the declared and the attribute
     * default and gives a two-segment bar. 0, set by setColorAndLevel, is not a listed mode, so it
     * reaches the else branch that reads levelDataArr.
     */
    private var modelType = 15
    private var level = 0
    private var levelProportion = 0.0f
    /**
     * Marker position in the same units as the ProgressBar max. setCurrX animates it toward a
     * target capped at 93, and getCurrProX converts it to pixels on each frame.
     */
    private var CurrX = 0
    private var CurrXLow = 0
    private var CurrXHight = 0
    /**
     * Drawable width in pixels: measured width minus left and right padding, set in onMeasure.
     * Every segment boundary and the marker position are computed as fractions of it.
     */
    private var mTotalWidth = 0
    private var currSleepTime = 0f
    private var lastSleepTime = 0f
    private var lastWidth = 0
    private var rect: Rect? = null
    /***设置range里的各自的颜色  */
    private var colorArr: MutableList<Int> = ArrayList()

    /**
     * Receives a copy of the elements passed to setSleepList. The list instance itself stays owned
     * by this view, because it is private and only cleared and refilled.
     */
    private val sleepList: MutableList<SleepChart> = ArrayList()
    var mdoellist: List<Int> = ArrayList()
    /**
     * Holds four empty strings by default from the constructors. setTextArr replaces it wholesale
     * and also accepts null.
     */
    private var StrArr: Array<String>? = null
    /**
     * Holds three strings by default, each a "0" followed by the localized hour unit from
     * StringRes. setSleepList sets it back to null.
     */
    private var StrsleepArr: Array<String>? = null
    /**
     * Filled from the styled attributes as a resource ID. It is a separate field from textColor,
     * which holds the resolved marker color.
     */
    private var TextColor = 0
    private var TextSize = 0
    /**
     * Corner radius in pixels, used as both the x and y radius of every rounded segment and of the
     * gradient bar. Attribute default is 10.
     */
    private var round = 10f
    /**
     * Resolved ARGB color of the marker triangle, read by paint() on every frame. The constructors
     * set it from a color resource, and init() may then replace it with the theme's gray text
     * color.
     */
    private var textColor = 0
    /**
     * Gap in pixels between neighbouring segments. Each segment after the first starts this far
     * past the previous boundary, so background shows between the rounded ends. With the default 2
     * and a 600 px bar in mode 15, the first segment ends at 75 and the second starts at 77.
     */
    private var interval = 2f
    /**
     * Running boundaries for onDraw's else branch. The last entry is the total that every boundary
     * is divided by, so [30, 60, 100] splits the bar at 30% and 60% of the width. The values can
     * be in any unit.
     */
    private var levelDataArr: List<Int> = ArrayList()

    /**
     * Explicit getter for the private modelType, paired with setModelType below rather than a
     * Kotlin property.
     */
    fun getModelType(): Int {
        return modelType
    }

    /**
     * Only stores the color. paint() reads textColor on every frame, so the marker picks it up on
     * the next draw, but no redraw is requested here.
     */
    fun setTextColor(textColor: Int) {
        this.textColor = textColor
    }

    /**
     * Stores both values and returns this for chaining. It does not invalidate, so nothing changes
     * on screen until another redraw.
     */
    fun setCurrXBP(low: Int, hight: Int): LevelProgressRoundBar {
        CurrXLow = low
        CurrXHight = hight
        return this
    }

    /**
     * Changes the palette and layout onDraw will use and requests a redraw at once. A value that
     * matches none of the listed modes falls into onDraw's else branch, which then depends on
     * levelDataArr and colorArr being filled.
     */
    fun setModelType(model: Int) {
        modelType = model
        invalidate()
    }

    /**
     * @param color each color.
     * @param level each level.
     */
    fun setColorAndLevel(color: List<Int>, level: List<Int>) {
        // Both lists are copied, so later edits to the caller's lists do not reach the view.
        // Setting modelType to 0 sends onDraw to the else branch. That branch needs at least two
        // level entries and at least (level count - 1) colors, and it paints the final segment
        // with the last color.
        colorArr = ArrayList(color)
        levelDataArr = ArrayList(level)
        modelType = 0
        invalidate()
    }

    /**
     * Keeps the caller's list object itself rather than a copy. Every listed mode in onDraw clears
     * and refills colorArr, so this same list is emptied and overwritten on the next draw unless
     * modelType falls into the else branch.
     */
    fun setColorArr(colorArr: MutableList<Int>): LevelProgressRoundBar {
        this.colorArr = colorArr
        return this
    }

    /**
     * Stores the reference without copying it and without redrawing, then returns this for
     * chaining.
     */
    fun setTextArr(strArr: Array<String>?): LevelProgressRoundBar {
        StrArr = strArr
        return this
    }

    /**
     * 设置睡眠具体状态
     */
    fun setSleepList(list: List<SleepChart>): LevelProgressRoundBar {
        // Resets StrsleepArr to null and replaces the contents of sleepList while keeping the same
        // list instance. No redraw is requested.
        StrsleepArr = null
        this.sleepList.clear()
        this.sleepList.addAll(list)
        return this
    }

    fun setCurrX(currX: Int): LevelProgressRoundBar {
        // Animates from the current CurrX to the target over 1000 ms, with the target capped at
        // 93. For example, setCurrX(120) animates to 93, while setCurrX(40) animates to 40. There
        // is no lower cap, so negative targets pass through unchanged. Each call creates and
        // starts a new animator.
        val valueAnimation = ValueAnimator.ofInt(CurrX, if (currX > 93) 93 else currX)
        valueAnimation.duration = 1000
        valueAnimation.addUpdateListener { animation ->
            val value = animation.animatedValue as Int
            // ofInt reports the same integer over several consecutive frames. Comparing before
            // assigning means the view redraws only when the marker actually moves.
            if (CurrX != value) {
                CurrX = value
                invalidate()
            }
        }
        // ValueAnimator.start must be called on a thread with a Looper, and the update listener
        // then runs on that thread.
        valueAnimation.start()
        return this
    }

    /**
     * Stores both values and returns this for chaining. No redraw is requested.
     */
    fun setLevel(le: Int, lep: Float): LevelProgressRoundBar {
        this.level = le
        this.levelProportion = lep
        return this
    }

    /**
     * Builds the view from code without an AttributeSet, so the attribute-backed fields keep their
     * declared defaults: progressHeight 70, modelType 15, and isRectangle, flip and
     * radleyLondonGradient false. It sets the same text defaults as the three-argument
     * constructor, then lets init() apply theme colors.
     */
    private constructor(context: Context) : super(context) {
        // Base marker color, resolved from a color resource through the application context holder
        // rather than through this view's own context.
        textColor = ComponentUtils.getColorCompat(OSportApplication.Companion.contextHolder, ColorRes.white_date_text_color)
        StrArr = arrayOf("", "", "", "")
        StrsleepArr = arrayOf(
                "0" + resources.getString(StringRes.str_main_hour),
                "0" + resources.getString(StringRes.str_main_hour),
                "0" + resources.getString(StringRes.str_main_hour)
        )
        TextSize = 10
        round = 10f
        interval = 2f
        levelDataArr = ArrayList()
        init()
    }

    /**
     * Used by layout inflation. It delegates to the three-argument constructor, which already
     * calls init(), and then runs init() a second time. init() only reassigns textColor from the
     * same theme state.
     */
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0) {
        init()
    }

    /**
     * Order matters here. radleyLondonGradient is set from the package check before
     * obtainStyledAttributes, which ANDs it with the styled flag. init() runs before the
     * attributes are read, and the attributes fill TextColor rather than textColor, so the theme
     * color chosen by init() stays in place.
     */
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        textColor = ComponentUtils.getColorCompat(OSportApplication.Companion.contextHolder, ColorRes.white_date_text_color)
        StrArr = arrayOf("", "", "", "")
        StrsleepArr = arrayOf(
                "0" + resources.getString(StringRes.str_main_hour),
                "0" + resources.getString(StringRes.str_main_hour),
                "0" + resources.getString(StringRes.str_main_hour)
        )
        // Overwritten by obtainStyledAttributes below, whose fallback is 30, so the value 10 only
        // survives in the no-attribute constructor.
        TextSize = 10
        round = 10f
        interval = 2f
        levelDataArr = ArrayList()
        Myattrs = attrs
        // The gradient look can only be enabled when the running app's package name equals this
        // exact string. A null context turns it off.
        radleyLondonGradient = context != null && context.packageName == "com.dradanor.radleylondon"
        init()
        // ViewGroup subclasses and views that set willNotDraw skip onDraw. Clearing the flag
        // ensures the custom drawing runs.
        setWillNotDraw(false)
        obtainStyledAttributes(attrs)
        // One anti-aliased paint shared by every segment draw. onDraw sets its color or shader
        // before each use.
        mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    }

    /**
     * Converts dp to whole pixels using the display density, truncating the fraction. For example,
     * 10 dp at density 2.75 gives 27.5 px, returned as 27.
     */
    private fun dpTopx(dp: Int): Int {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics).toInt()
    }

    /**
     * Returns a fresh anti-aliased paint with the given size in pixels and the given ARGB color.
     * Its text is centered on the x coordinate later passed to drawText.
     */
    private fun getTextPaint(textSize: Int, textColor: Int): Paint {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.textAlign = Paint.Align.CENTER
        paint.textSize = textSize.toFloat()
        paint.color = textColor
        return paint
    }

    /**
     * Replaces the marker color with the color model's gray text color. This happens only when the
     * model has a global text color and either the remote theme home-card flag or the stored
     * IS_NIGHT preference is on. Otherwise textColor keeps the value the constructor gave it.
     */
    private fun init() {
        val model: DataColorModel? = GeoLogUtils.dispatcherType4.colorModel
        val isRemoteThemeColor = DateUtils.getThemeSettings().isRemoteThemeHomeCardColor
        val isNight = SharedPrefsUtils.getBoolean("IS_NIGHT", false)
        if (model?.globalTextColor != null && (isRemoteThemeColor || isNight)) {
            val grayTextColor = model.grayTextColor
            // A null or empty grayTextColor falls back to the white color resource. A non-empty
            // string goes through Color.parseColor, which throws IllegalArgumentException for text
            // it cannot parse as a color.
            textColor = if (grayTextColor != "" && !TextUtils.isEmpty(grayTextColor)) Color.parseColor(grayTextColor) else ContextCompat.getColor(context, R.color.white)
        }
    }

    /**
     * Reads the styleable attributes with these fallbacks: text size 30, height 70, model 15,
     * corner radius 10 and gap 2. Radius and gap are read as integers, so they are always whole
     * pixels even though they are stored as floats.
     */
    private fun obtainStyledAttributes(attrs: AttributeSet?) { //给样式文件赋值
        val mTypedArray = context.obtainStyledAttributes(attrs, StyleableRes.LevelProgressRoundBar)
        TextSize = mTypedArray.getInteger(StyleableRes.LevelProgressRoundBar_levelProgressRoundBarTextSize, 30)
        // getResourceId returns a resource ID, not a resolved color. TextColor therefore holds an
        // ID and stays separate from the textColor used for the marker.
        TextColor = mTypedArray.getResourceId(StyleableRes.LevelProgressRoundBar_levelProgressRoundBarTextColor, -0x777778)
        progressHeight = mTypedArray.getInteger(StyleableRes.LevelProgressRoundBar_levelProgressRoundBarHeight, 70)
        modelType = mTypedArray.getInteger(StyleableRes.LevelProgressRoundBar_levelProgressRoundBarModel, 15)
        isRectangle = mTypedArray.getBoolean(StyleableRes.LevelProgressRoundBar_levelProgressRoundBarRectangle, false)
        round = mTypedArray.getInteger(StyleableRes.LevelProgressRoundBar_levelProgressRoundBarRound, 10).toFloat()
        interval = mTypedArray.getInteger(StyleableRes.LevelProgressRoundBar_levelProgressRoundBarInterval, 2).toFloat()
        flip = mTypedArray.getBoolean(StyleableRes.LevelProgressRoundBar_levelProgressRoundBarFlip, false)
        // Requires both the package check made in the constructor and the styled attribute. If
        // either is false, the gradient stays off.
        radleyLondonGradient = radleyLondonGradient && mTypedArray.getBoolean(StyleableRes.LevelProgressRoundBar_levelProgressRoundBarRadleyLondonGradient, false)
        // The TypedArray must be recycled after use. The values already copied into fields remain
        // valid afterwards.
        mTypedArray.recycle()
    }

    /**
     * Synchronized on the view instance, the same lock that onMeasure takes, so drawing and
     * measuring never overlap if they are called from different threads.
     */
    @Synchronized
    public override fun onDraw(canvas: Canvas) {
        // ProgressBar's own drawing happens first, so anything it paints lies beneath the segments
        // drawn below.
        super.onDraw(canvas)
        // Captured before the first save so the finally block can return the canvas to the
        // caller's state, however many saves and translations this frame made, even when a draw
        // call throws.
        val saveCount = canvas.saveCount
        try {
            canvas.save()
            // Each listed mode refills colorArr with its own color resource IDs and uses fixed
            // fractions of mTotalWidth as boundaries. Only the else branch combines
            // caller-supplied colors with levelDataArr. Segment counts: modes 3, 4 have six; 8, 9,
            // 16, 24 have three; 12, 13, 17, 19, 21 have four; 15, 18 have two; 20, 23 have five;
            // 22 has seven.
            when (modelType) {
                3 -> {
                    colorArr.clear()
                    colorArr.add(ColorRes.colorLgray)
                    colorArr.add(ColorRes.colorBgray)
                    colorArr.add(ColorRes.colorLblue)
                    colorArr.add(ColorRes.colorLgreen)
                    colorArr.add(ColorRes.colorSportRunInDoor)
                    colorArr.add(ColorRes.colorBred)
                    // Moves the origin to the top-left corner of the content area. x = 0 is then
                    // the first drawable pixel, and mTotalWidth, which already excludes padding,
                    // is the right edge.
                    canvas.translate(paddingLeft.toFloat(), paddingTop.toFloat())
                    // Must run before any drawRoundRect. It sets lineYTop and lineYBottom for this
                    // frame and creates p and path, which are lateinit and would throw if read
                    // first.
                    paint()

                    //画最左边圆角矩形进度
                    if (radleyLondonGradient == true) {
                        // The gradient branch draws one full-width bar instead of segments and
                        // ignores colorArr. The gradient axis runs from (0, lineYTop) to
                        // (mTotalWidth, 0), with the three colors at its start, middle and end.
                        // CLAMP extends the end colors past the axis. A new shader is built on
                        // every frame.
                        val mShader = LinearGradient(
                                0F,
                                lineYTop,
                                1f * mTotalWidth,
                                0F,
                                intArrayOf(
                                        ContextCompat.getColor(AppContextHolder.getContext(), ColorRes.gradient1),
                                        ContextCompat.getColor(AppContextHolder.getContext(), ColorRes.gradient2),
                                        ContextCompat.getColor(AppContextHolder.getContext(), ColorRes.gradient3)
                                ),
                                floatArrayOf(0F, 0.5F, 1F),
                                Shader.TileMode.CLAMP
                        )
                        // The shader stays set on mPaint after drawing. radleyLondonGradient is
                        // only assigned during construction, so every frame of a given view takes
                        // this same branch and replaces the shader again.
                        mPaint!!.setShader(mShader)
                        canvas.drawRoundRect(
                                0f,
                                lineYTop,
                                1f * mTotalWidth,
                                lineYBottom,
                                round,
                                round,
                                mPaint!!
                        )
                    } else {
                        // colorArr holds color resource IDs. They are resolved to ARGB values here
                        // on every frame through the application context.
                        mPaint!!.setColor(
                                ContextCompat.getColor(
                                        AppContextHolder.getContext(),
                                        colorArr[0]
                                )
                        )
                        // Mode 3 places boundaries at 0.166, 0.33, 0.5, 0.66 and 0.83 of the
                        // width. On a 600 px bar with interval 2, the segments span 0–99.6,
                        // 101.6–198, 200–300, 302–396, 398–498 and 500–600.
                        canvas.drawRoundRect(
                                0f,
                                lineYTop,
                                mTotalWidth * 0.166f,
                                lineYBottom,
                                round,
                                round,
                                mPaint!!
                        )

                        //画中间圆角矩形进度
                        mPaint!!.setColor(
                                ContextCompat.getColor(
                                        AppContextHolder.getContext(),
                                        colorArr[1]
                                )
                        )
                        // Each later segment starts interval pixels past the previous boundary.
                        // The resulting gap lets each rounded end show separately instead of
                        // merging into its neighbour.
                        canvas.drawRoundRect(
                                0.166f * mTotalWidth + interval,
                                lineYTop,
                                mTotalWidth * 0.33f,
                                lineYBottom,
                                round,
                                round,
                                mPaint!!
                        )
                        mPaint!!.setColor(
                                ContextCompat.getColor(
                                        AppContextHolder.getContext(),
                                        colorArr[2]
                                )
                        )
                        canvas.drawRoundRect(
                                0.33f * mTotalWidth + interval,
                                lineYTop,
                                mTotalWidth * 0.5f,
                                lineYBottom,
                                round,
                                round,
                                mPaint!!
                        )
                        mPaint!!.setColor(
                                ContextCompat.getColor(
                                        AppContextHolder.getContext(),
                                        colorArr[3]
                                )
                        )
                        canvas.drawRoundRect(
                                0.5f * mTotalWidth + interval,
                                lineYTop,
                                mTotalWidth * 0.66f,
                                lineYBottom,
                                round,
                                round,
                                mPaint!!
                        )
                        mPaint!!.setColor(
                                ContextCompat.getColor(
                                        AppContextHolder.getContext(),
                                        colorArr[4]
                                )
                        )
                        canvas.drawRoundRect(
                                0.66f * mTotalWidth + interval,
                                lineYTop,
                                mTotalWidth * 0.83f,
                                lineYBottom,
                                round,
                                round,
                                mPaint!!
                        )
                        mPaint!!.setColor(
                                ContextCompat.getColor(
                                        AppContextHolder.getContext(),
                                        colorArr[5]
                                )
                        )
                        canvas.drawRoundRect(
                                0.83f * mTotalWidth + interval,
                                lineYTop,
                                mTotalWidth.toFloat(),
                                lineYBottom,
                                round,
                                round,
                                mPaint!!
                        )
                    }
                    // The marker is drawn after the bar so it lies on top. It uses p, whose color
                    // comes from textColor, not mPaint.
                    canvas.drawPath(path, p)
                    // This extra save is undone by restoreToCount in the finally block, together
                    // with the padding translation above.
                    canvas.save()
                }
                // Six segments like mode 3, with colorViolet as the second color instead of
                // colorBgray.
                4 -> {
                    colorArr.clear()
                    colorArr.add(ColorRes.colorLgray)
                    colorArr.add(ColorRes.colorViolet)
                    colorArr.add(ColorRes.colorLblue)
                    colorArr.add(ColorRes.colorLgreen)
                    colorArr.add(ColorRes.colorSportRunInDoor)
                    colorArr.add(ColorRes.colorBred)
                    canvas.translate(paddingLeft.toFloat(), paddingTop.toFloat())
                    paint()

                    //画最左边圆角矩形进度
                    if (radleyLondonGradient == true) {
                        val mShader = LinearGradient(
                                0F,
                                lineYTop,
                                1f * mTotalWidth,
                                0F,
                                intArrayOf(
                                        ContextCompat.getColor(AppContextHolder.getContext(), ColorRes.gradient1),
                                        ContextCompat.getColor(AppContextHolder.getContext(), ColorRes.gradient2),
                                        ContextCompat.getColor(AppContextHolder.getContext(), ColorRes.gradient3)
                                ),
                                floatArrayOf(0F, 0.5F, 1F),
                                Shader.TileMode.CLAMP
                        )
                        mPaint!!.setShader(mShader)
                        canvas.drawRoundRect(
                                0f,
                                lineYTop,
                                1f * mTotalWidth,
                                lineYBottom,
                                round,
                                round,
                                mPaint!!
                        )
                    } else {
                        mPaint!!.setColor(
                                ContextCompat.getColor(
                                        AppContextHolder.getContext(),
                                        colorArr[0]
                                )
                        )
                        canvas.drawRoundRect(
                                0f,
                                lineYTop,
                                mTotalWidth * 0.16f,
                                lineYBottom,
                                round,
                                round,
                                mPaint!!
                        )

                        //画中间圆角矩形进度
                        mPaint!!.setColor(
                                ContextCompat.getColor(
                                        AppContextHolder.getContext(),
                                        colorArr[1]
                                )
                        )
                        canvas.drawRoundRect(
                                0.166f * mTotalWidth + interval,
                                lineYTop,
                                mTotalWidth * 0.33f,
                                lineYBottom,
                                round,
                                round,
                                mPaint!!
                        )
                        mPaint!!.setColor(
                                ContextCompat.getColor(
                                        AppContextHolder.getContext(),
                                        colorArr[2]
                                )
                        )
                        canvas.drawRoundRect(
                                0.33f * mTotalWidth + interval,
                                lineYTop,
                                mTotalWidth * 0.5f,
                                lineYBottom,
                                round,
                                round,
                                mPaint!!
                        )
                        mPaint!!.setColor(
                                ContextCompat.getColor(
                                        AppContextHolder.getContext(),
                                        colorArr[3]
                                )
                        )
                        canvas.drawRoundRect(
                                0.5f * mTotalWidth + interval,
                                lineYTop,
                                mTotalWidth * 0.66f,
                                lineYBottom,
                                round,
                                round,
                                mPaint!!
                        )
                        mPaint!!.setColor(
                                ContextCompat.getColor(
                                        AppContextHolder.getContext(),
                                        colorArr[4]
                                )
                        )
                        canvas.drawRoundRect(
                                0.66f * mTotalWidth + interval,
                                lineYTop,
                                mTotalWidth * 0.83f,
                                lineYBottom,
                                round,
                                round,
                                mPaint!!
                        )
                        mPaint!!.setColor(
                                ContextCompat.getColor(
                                        AppContextHolder.getContext(),
                                        colorArr[5]
                                )
                        )
                        canvas.drawRoundRect(
                                0.83f * mTotalWidth + interval,
                                lineYTop,
                                mTotalWidth.toFloat(),
                                lineYBottom,
                                round,
                                round,
                                mPaint!!
                        )
                    }
                    canvas.drawPath(path, p)
                    canvas.save()
                }
                // Mode 8 has three segments split at 0.34 and 0.71 of the width. On a 500 px bar
                // with interval 2, they span 0–170, 172–355 and 357–500.
                8 -> {
                    colorArr.clear()
                    colorArr.add(ColorRes.colorLblue)
                    colorArr.add(ColorRes.colorLimitStep)
                    colorArr.add(ColorRes.colorBred)
                    canvas.translate(paddingLeft.toFloat(), paddingTop.toFloat())
                    paint()

                    //画最左边圆角矩形进度
                    if (radleyLondonGradient == true) {
                        val mShader = LinearGradient(
                                0F,
                                lineYTop,
                                1f * mTotalWidth,
                                0F,
                                intArrayOf(
                                        ContextCompat.getColor(AppContextHolder.getContext(), ColorRes.gradient1),
                                        ContextCompat.getColor(AppContextHolder.getContext(), ColorRes.gradient2),
                                        ContextCompat.getColor(AppContextHolder.getContext(), ColorRes.gradient3)
                                ),
                                floatArrayOf(0F, 0.5F, 1F),
                                Shader.TileMode.CLAMP
                        )
                        mPaint!!.setShader(mShader)
                        canvas.drawRoundRect(
                                0f,
                                lineYTop,
                                1f * mTotalWidth,
                                lineYBottom,
                                round,
                                round,
                                mPaint!!
                        )
                    } else {
                        mPaint!!.setColor(
                                ContextCompat.getColor(
                                        AppContextHolder.getContext(),
                                        colorArr[0]
                                )
                        )
                        canvas.drawRoundRect(
                                0f,
                                lineYTop,
                                mTotalWidth * 0.34f,
                                lineYBottom,
                                round,
                                round,
                                mPaint!!
                        )

                        //中间圆角矩形进度
                        mPaint!!.setColor(
                                ContextCompat.getColor(
                                        AppContextHolder.getContext(),
                                        colorArr[1]
                                )
                        )
                        canvas.drawRoundRect(
                                0.34f * mTotalWidth + interval,
                                lineYTop,
                                mTotalWidth * 0.71f,
                                lineYBottom,
                                round,
                                round,
                                mPaint!!
                        )
                        mPaint!!.setColor(
                                ContextCompat.getColor(
                                        AppContextHolder.getContext(),
                                        colorArr[2]
                                )
                        )
                        canvas.drawRoundRect(
                                0.71f * mTotalWidth + interval,
                                lineYTop,
                                mTotalWidth.toFloat(),
                                lineYBottom,
                                round,
                                round,
                                mPaint!!
                        )
                    }
                    canvas.drawPath(path, p)
                    canvas.save()
                }
                // Mode 9 has a short first segment up to 0.1, a long middle one up to 0.71, and
                // then the rest. On a 400 px bar with interval 2, they span 0–40, 42–284 and
                // 286–400.
                9 -> {
                    colorArr.clear()
                    colorArr.add(ColorRes.colorBred)
                    colorArr.add(ColorRes.colorLyellow)
                    colorArr.add(ColorRes.distance_deep_green)
                    canvas.translate(paddingLeft.toFloat(), paddingTop.toFloat())
                    paint()

                    //画最左边圆角矩形进度
                    if (radleyLondonGradient == true) {
                        val mShader = LinearGradient(
                                0F,
                                lineYTop,
                                1f * mTotalWidth,
                                0F,
                                intArrayOf(
                                        ContextCompat.getColor(AppContextHolder.getContext(), ColorRes.gradient1),
                                        ContextCompat.getColor(AppContextHolder.getContext(), ColorRes.gradient2),
                                        ContextCompat.getColor(AppContextHolder.getContext(), ColorRes.gradient3)
                                ),
                                floatArrayOf(0F, 0.5F, 1F),
                                Shader.TileMode.CLAMP
                        )
                        mPaint!!.setShader(mShader)
                        canvas.drawRoundRect(
                                0f,
                                lineYTop,
                                1f * mTotalWidth,
                                lineYBottom,
                                round,
                                round,
                                mPaint!!
                        )
                    } else {
                        mPaint!!.setColor(
                                ContextCompat.getColor(
                                        AppContextHolder.getContext(),
                                        colorArr[0]
                                )
                        )
                        canvas.drawRoundRect(
                                0f,
                                lineYTop,
                                mTotalWidth * 0.1f,
                                lineYBottom,
                                round,
                                round,
                                mPaint!!
                        )

                        //中间圆角矩形进度
                        mPaint!!.setColor(
                                ContextCompat.getColor(
                                        AppContextHolder.getContext(),
                                        colorArr[1]
                                )
                        )
                        canvas.drawRoundRect(
                                0.1f * mTotalWidth + interval,
                                lineYTop,
                                mTotalWidth * 0.71f,
                                lineYBottom,
                                round,
                                round,
                                mPaint!!
                        )
                        mPaint!!.setColor(
                                ContextCompat.getColor(
                                        AppContextHolder.getContext(),
                                        colorArr[2]
                                )
                        )
                        canvas.drawRoundRect(
                                0.71f * mTotalWidth + interval,
                                lineYTop,
                                mTotalWidth.toFloat(),
                                lineYBottom,
                                round,
                                round,
                                mPaint!!
                        )
                    }
                    canvas.drawPath(path, p)
                    canvas.save()
                }
                // Mode 12 has four segments split at 0.29, 0.59 and 0.79. On a 1000 px bar with
                // interval 2, they span 0–290, 292–590, 592–790 and 792–1000.
                12 -> {
                    colorArr.clear()
                    colorArr.add(ColorRes.scale_relax)
                    colorArr.add(ColorRes.scale_nomal)
                    colorArr.add(ColorRes.scale_medium)
                    colorArr.add(ColorRes.scale_high)
                    canvas.translate(paddingLeft.toFloat(), paddingTop.toFloat())
                    paint()

                    //画最左边圆角矩形进度
                    if (radleyLondonGradient == true) {
                        val mShader = LinearGradient(
                                0F,
                                lineYTop,
                                1f * mTotalWidth,
                                0F,
                                intArrayOf(
                                        ContextCompat.getColor(AppContextHolder.getContext(), ColorRes.gradient1),
                                        ContextCompat.getColor(AppContextHolder.getContext(), ColorRes.gradient2),
                                        ContextCompat.getColor(AppContextHolder.getContext(), ColorRes.gradient3)
                                ),
                                floatArrayOf(0F, 0.5F, 1F),
                                Shader.TileMode.CLAMP
                        )
                        mPaint!!.setShader(mShader)
                        canvas.drawRoundRect(
                                0f,
                                lineYTop,
                                1f * mTotalWidth,
                                lineYBottom,
                                round,
                                round,
                                mPaint!!
                        )
                    } else {
                        mPaint!!.setColor(
                                ContextCompat.getColor(
                                        AppContextHolder.getContext(),
                                        colorArr[0]
                                )
                        )
                        canvas.drawRoundRect(
                                0f,
                                lineYTop,
                                mTotalWidth * 0.29f,
                                lineYBottom,
                                round,
                                round,
                                mPaint!!
                        )
                        mPaint!!.setColor(
                                ContextCompat.getColor(
                                        AppContextHolder.getContext(),
                                        colorArr[1]
                                )
                        )
                        canvas.drawRoundRect(
                                0.29f * mTotalWidth + interval,
                                lineYTop,
                                mTotalWidth * 0.59f,
                                lineYBottom,
                                round,
                                round,
                                mPaint!!
                        )
                        mPaint!!.setColor(
                                ContextCompat.getColor(
                                        AppContextHolder.getContext(),
                                        colorArr[2]
                                )
                        )
                        canvas.drawRoundRect(
                                interval + 0.59f * mTotalWidth,
                                lineYTop,
                                mTotalWidth * 0.79f,
                                lineYBottom,
                                round,
                                round,
                                mPaint!!
                        )
                        mPaint!!.setColor(
                                ContextCompat.getColor(
                                        AppContextHolder.getContext(),
                                        colorArr[3]
                                )
                        )
                        canvas.drawRoundRect(
                                0.79f * mTotalWidth + interval,
                                lineYTop,
                                mTotalWidth.toFloat(),
                                lineYBottom,
                                round,
                                round,
                                mPaint!!
                        )
                    }
                    canvas.drawPath(path, p)
                    canvas.save()
                }
                // Mode 13 uses the same 0.29, 0.59 and 0.79 boundaries as mode 12, with a
                // different palette.
                13 -> {
                    colorArr.clear()
                    colorArr.add(ColorRes.scale_nomal)
                    colorArr.add(ColorRes.colorLimitStep)
                    colorArr.add(ColorRes.scale_medium)
                    colorArr.add(ColorRes.scale_high)
                    canvas.translate(paddingLeft.toFloat(), paddingTop.toFloat())
                    paint()

                    //画最左边圆角矩形进度
                    if (radleyLondonGradient == true) {
                        val mShader = LinearGradient(
                                0F,
                                lineYTop,
                                1f * mTotalWidth,
                                0F,
                                intArrayOf(
                                        ContextCompat.getColor(AppContextHolder.getContext(), ColorRes.gradient1),
                                        ContextCompat.getColor(AppContextHolder.getContext(), ColorRes.gradient2),
                                        ContextCompat.getColor(AppContextHolder.getContext(), ColorRes.gradient3)
                                ),
                                floatArrayOf(0F, 0.5F, 1F),
                                Shader.TileMode.CLAMP
                        )
                        mPaint!!.setShader(mShader)
                        canvas.drawRoundRect(
                                0f,
                                lineYTop,
                                1f * mTotalWidth,
                                lineYBottom,
                                round,
                                round,
                                mPaint!!
                        )
                    } else {
                        mPaint!!.setColor(
                                ContextCompat.getColor(
                                        AppContextHolder.getContext(),
                                        colorArr[0]
                                )
                        )
                        canvas.drawRoundRect(
                                0f,
                                lineYTop,
                                mTotalWidth * 0.29f,
                                lineYBottom,
                                round,
                                round,
                                mPaint!!
                        )
                        mPaint!!.setColor(
                                ContextCompat.getColor(
                                        AppContextHolder.getContext(),
                                        colorArr[1]
                                )
                        )
                        canvas.drawRoundRect(
                                0.29f * mTotalWidth + interval,
                                lineYTop,
                                mTotalWidth * 0.59f,
                                lineYBottom,
                                round,
                                round,
                                mPaint!!
                        )
                        mPaint!!.setColor(
                                ContextCompat.getColor(
                                        AppContextHolder.getContext(),
                                        colorArr[2]
                                )
                        )
                        canvas.drawRoundRect(
                                interval + 0.59f * mTotalWidth,
                                lineYTop,
                                mTotalWidth * 0.79f,
                                lineYBottom,
                                round,
                                round,
                                mPaint!!
                        )
                        mPaint!!.setColor(
                                ContextCompat.getColor(
                                        AppContextHolder.getContext(),
                                        colorArr[3]
                                )
                        )
                        canvas.drawRoundRect(
                                0.79f * mTotalWidth + interval,
                                lineYTop,
                                mTotalWidth.toFloat(),
                                lineYBottom,
                                round,
                                round,
                                mPaint!!
                        )
                    }
                    canvas.drawPath(path, p)
                    canvas.save()
                }
                // Mode 15 is the default model. Its first segment is one eighth of the width and
                // the second fills the rest. On an 800 px bar with interval 2, they span 0–100 and
                // 102–800.
                15 -> {
                    colorArr.clear()
                    colorArr.add(ColorRes.colorBred)
                    colorArr.add(ColorRes.colorLimitStep)
                    canvas.translate(paddingLeft.toFloat(), paddingTop.toFloat())
                    paint()

                    //画最左边圆角矩形进度
                    if (radleyLondonGradient == true) {
                        val mShader = LinearGradient(
                                0F,
                                lineYTop,
                                1f * mTotalWidth,
                                0F,
                                intArrayOf(
                                        ContextCompat.getColor(AppContextHolder.getContext(), ColorRes.gradient1),
                                        ContextCompat.getColor(AppContextHolder.getContext(), ColorRes.gradient2),
                                        ContextCompat.getColor(AppContextHolder.getContext(), ColorRes.gradient3)
                                ),
                                floatArrayOf(0F, 0.5F, 1F),
                                Shader.TileMode.CLAMP
                        )
                        mPaint!!.setShader(mShader)
                        canvas.drawRoundRect(
                                0f,
                                lineYTop,
                                1f * mTotalWidth,
                                lineYBottom,
                                round,
                                round,
                                mPaint!!
                        )
                    } else {
                        mPaint!!.setColor(
                                ContextCompat.getColor(
                                        AppContextHolder.getContext(),
                                        colorArr[0]
                                )
                        )
                        canvas.drawRoundRect(
                                0f,
                                lineYTop,
                                mTotalWidth / 8f,
                                lineYBottom,
                                round,
                                round,
                                mPaint!!
                        )

                        //中间圆角矩形进度
                        mPaint!!.setColor(
                                ContextCompat.getColor(
                                        AppContextHolder.getContext(),
                                        colorArr[1]
                                )
                        )
                        canvas.drawRoundRect(
                                interval + mTotalWidth / 8f,
                                lineYTop,
                                mTotalWidth.toFloat(),
                                lineYBottom,
                                round,
                                round,
                                mPaint!!
                        )
                    }
                    canvas.drawPath(path, p)
                    canvas.save()
                }
                // Mode 16 has three segments split at 0.33 and 0.66. On a 300 px bar with interval
                // 2, they span 0–99, 101–198 and 200–300.
                16 -> {
                    colorArr.clear()
                    colorArr.add(ColorRes.colorBred)
                    colorArr.add(ColorRes.colorLblue)
                    colorArr.add(ColorRes.colorLimitStep)
                    canvas.translate(paddingLeft.toFloat(), paddingTop.toFloat())
                    paint()

                    //画最左边圆角矩形进度
                    if (radleyLondonGradient == true) {
                        val mShader = LinearGradient(
                                0F,
                                lineYTop,
                                1f * mTotalWidth,
                                0F,
                                intArrayOf(
                                        ContextCompat.getColor(AppContextHolder.getContext(), ColorRes.gradient1),
                                        ContextCompat.getColor(AppContextHolder.getContext(), ColorRes.gradient2),
                                        ContextCompat.getColor(AppContextHolder.getContext(), ColorRes.gradient3)
                                ),
                                floatArrayOf(0F, 0.5F, 1F),
                                Shader.TileMode.CLAMP
                        )
                        mPaint!!.setShader(mShader)
                        canvas.drawRoundRect(
                                0f,
                                lineYTop,
                                1f * mTotalWidth,
                                lineYBottom,
                                round,
                                round,
                                mPaint!!
                        )
                    } else {
                        mPaint!!.setColor(
                                ContextCompat.getColor(
                                        AppContextHolder.getContext(),
                                        colorArr[0]
                                )
                        )
                        canvas.drawRoundRect(
                                0f,
                                lineYTop,
                                mTotalWidth * 0.33f,
                                lineYBottom,
                                round,
                                round,
                                mPaint!!
                        )
                        mPaint!!.setColor(
                                ContextCompat.getColor(
                                        AppContextHolder.getContext(),
                                        colorArr[1]
                                )
                        )
                        canvas.drawRoundRect(
                                0.33f * mTotalWidth + interval,
                                lineYTop,
                                mTotalWidth * 0.66f,
                                lineYBottom,
                                round,
                                round,
                                mPaint!!
                        )
                        mPaint!!.setColor(
                                ContextCompat.getColor(
                                        AppContextHolder.getContext(),
                                        colorArr[2]
                                )
                        )
                        canvas.drawRoundRect(
                                0.66f * mTotalWidth + interval,
                                lineYTop,
                                mTotalWidth.toFloat(),
                                lineYBottom,
                                round,
                                round,
                                mPaint!!
                        )
                    }
                    canvas.drawPath(path, p)
                    canvas.save()
                }
                // Mode 17 repeats the 0.29, 0.59, 0.79 split of modes 12 and 13 with its own four
                // colors.
                17 -> {
                    colorArr.clear()
                    colorArr.add(ColorRes.colorLimitStep)
                    colorArr.add(ColorRes.colorLblue)
                    colorArr.add(ColorRes.chartViewPurple)
                    colorArr.add(ColorRes.colorBred)
                    canvas.translate(paddingLeft.toFloat(), paddingTop.toFloat())
                    paint()

                    //画最左边圆角矩形进度
                    if (radleyLondonGradient == true) {
                        val mShader = LinearGradient(
                                0F,
                                lineYTop,
                                1f * mTotalWidth,
                                0F,
                                intArrayOf(
                                        ContextCompat.getColor(AppContextHolder.getContext(), ColorRes.gradient1),
                                        ContextCompat.getColor(AppContextHolder.getContext(), ColorRes.gradient2),
                                        ContextCompat.getColor(AppContextHolder.getContext(), ColorRes.gradient3)
                                ),
                                floatArrayOf(0F, 0.5F, 1F),
                                Shader.TileMode.CLAMP
                        )
                        mPaint!!.setShader(mShader)
                        canvas.drawRoundRect(
                                0f,
                                lineYTop,
                                1f * mTotalWidth,
                                lineYBottom,
                                round,
                                round,
                                mPaint!!
                        )
                    } else {
                        mPaint!!.setColor(
                                ContextCompat.getColor(
                                        AppContextHolder.getContext(),
                                        colorArr[0]
                                )
                        )
                        canvas.drawRoundRect(
                                0f,
                                lineYTop,
                                mTotalWidth * 0.29f,
                                lineYBottom,
                                round,
                                round,
                                mPaint!!
                        )
                        mPaint!!.setColor(
                                ContextCompat.getColor(
                                        AppContextHolder.getContext(),
                                        colorArr[1]
                                )
                        )
                        canvas.drawRoundRect(
                                0.29f * mTotalWidth + interval,
                                lineYTop,
                                mTotalWidth * 0.59f,
                                lineYBottom,
                                round,
                                round,
                                mPaint!!
                        )
                        mPaint!!.setColor(
                                ContextCompat.getColor(
                                        AppContextHolder.getContext(),
                                        colorArr[2]
                                )
                        )
                        canvas.drawRoundRect(
                                interval + 0.59f * mTotalWidth,
                                lineYTop,
                                mTotalWidth * 0.79f,
                                lineYBottom,
                                round,
                                round,
                                mPaint!!
                        )
                        mPaint!!.setColor(
                                ContextCompat.getColor(
                                        AppContextHolder.getContext(),
                                        colorArr[3]
                                )
                        )
                        canvas.drawRoundRect(
                                0.79f * mTotalWidth + interval,
                                lineYTop,
                                mTotalWidth.toFloat(),
                                lineYBottom,
                                round,
                                round,
                                mPaint!!
                        )
                    }
                    canvas.drawPath(path, p)
                    canvas.save()
                }
                // Mode 20 has five equal fifths. On a 500 px bar with interval 2, they span 0–100,
                // 102–200, 202–300, 302–400 and 402–500.
                20 -> {
                    colorArr.clear()
                    colorArr.add(ColorRes.colorLblue)
                    colorArr.add(ColorRes.colorLimitStep)
                    colorArr.add(ColorRes.scale_medium)
                    colorArr.add(ColorRes.colorSportRunInDoor)
                    colorArr.add(ColorRes.colorBred)
                    canvas.translate(paddingLeft.toFloat(), paddingTop.toFloat())
                    paint()

                    //画最左边圆角矩形进度
                    if (radleyLondonGradient == true) {
                        val mShader = LinearGradient(
                                0F,
                                lineYTop,
                                1f * mTotalWidth,
                                0F,
                                intArrayOf(
                                        ContextCompat.getColor(AppContextHolder.getContext(), ColorRes.gradient1),
                                        ContextCompat.getColor(AppContextHolder.getContext(), ColorRes.gradient2),
                                        ContextCompat.getColor(AppContextHolder.getContext(), ColorRes.gradient3)
                                ),
                                floatArrayOf(0F, 0.5F, 1F),
                                Shader.TileMode.CLAMP
                        )
                        mPaint!!.setShader(mShader)
                        canvas.drawRoundRect(
                                0f,
                                lineYTop,
                                1f * mTotalWidth,
                                lineYBottom,
                                round,
                                round,
                                mPaint!!
                        )
                    } else {
                        mPaint!!.setColor(
                                ContextCompat.getColor(
                                        AppContextHolder.getContext(),
                                        colorArr[0]
                                )
                        )
                        canvas.drawRoundRect(
                                0f,
                                lineYTop,
                                mTotalWidth * 0.2f,
                                lineYBottom,
                                round,
                                round,
                                mPaint!!
                        )
                        mPaint!!.setColor(
                                ContextCompat.getColor(
                                        AppContextHolder.getContext(),
                                        colorArr[1]
                                )
                        )
                        canvas.drawRoundRect(
                                0.2f * mTotalWidth + interval,
                                lineYTop,
                                mTotalWidth * 0.4f,
                                lineYBottom,
                                round,
                                round,
                                mPaint!!
                        )
                        mPaint!!.setColor(
                                ContextCompat.getColor(
                                        AppContextHolder.getContext(),
                                        colorArr[2]
                                )
                        )
                        canvas.drawRoundRect(
                                0.4f * mTotalWidth + interval,
                                lineYTop,
                                mTotalWidth * 0.6f,
                                lineYBottom,
                                round,
                                round,
                                mPaint!!
                        )
                        mPaint!!.setColor(
                                ContextCompat.getColor(
                                        AppContextHolder.getContext(),
                                        colorArr[3]
                                )
                        )
                        canvas.drawRoundRect(
                                0.6f * mTotalWidth + interval,
                                lineYTop,
                                mTotalWidth * 0.8f,
                                lineYBottom,
                                round,
                                round,
                                mPaint!!
                        )
                        mPaint!!.setColor(
                                ContextCompat.getColor(
                                        AppContextHolder.getContext(),
                                        colorArr[4]
                                )
                        )
                        canvas.drawRoundRect(
                                0.8f * mTotalWidth + interval,
                                lineYTop,
                                mTotalWidth.toFloat(),
                                lineYBottom,
                                round,
                                round,
                                mPaint!!
                        )
                    }
                    canvas.drawPath(path, p)
                    canvas.save()
                }
                // Mode 18 has two segments split at 11/35 of the width. mTotalWidth * 11 is
                // computed as an Int before the float division. On a 700 px bar, the segments span
                // 0–220 and 222–700.
                18 -> {
                    colorArr.clear()
                    colorArr.add(ColorRes.colorBred)
                    colorArr.add(ColorRes.colorLimitStep)
                    canvas.translate(paddingLeft.toFloat(), paddingTop.toFloat())
                    paint()

                    //画最左边圆角矩形进度
                    if (radleyLondonGradient == true) {
                        val mShader = LinearGradient(
                                0F,
                                lineYTop,
                                1f * mTotalWidth,
                                0F,
                                intArrayOf(
                                        ContextCompat.getColor(AppContextHolder.getContext(), ColorRes.gradient1),
                                        ContextCompat.getColor(AppContextHolder.getContext(), ColorRes.gradient2),
                                        ContextCompat.getColor(AppContextHolder.getContext(), ColorRes.gradient3)
                                ),
                                floatArrayOf(0F, 0.5F, 1F),
                                Shader.TileMode.CLAMP
                        )
                        mPaint!!.setShader(mShader)
                        canvas.drawRoundRect(
                                0f,
                                lineYTop,
                                1f * mTotalWidth,
                                lineYBottom,
                                round,
                                round,
                                mPaint!!
                        )
                    } else {
                        mPaint!!.setColor(
                                ContextCompat.getColor(
                                        AppContextHolder.getContext(),
                                        colorArr[0]
                                )
                        )
                        canvas.drawRoundRect(
                                0f,
                                lineYTop,
                                mTotalWidth * 11 / 35f,
                                lineYBottom,
                                round,
                                round,
                                mPaint!!
                        )

                        //中间圆角矩形进度
                        mPaint!!.setColor(
                                ContextCompat.getColor(
                                        AppContextHolder.getContext(),
                                        colorArr[1]
                                )
                        )
                        canvas.drawRoundRect(
                                mTotalWidth * 11 / 35f + interval,
                                lineYTop,
                                mTotalWidth.toFloat(),
                                lineYBottom,
                                round,
                                round,
                                mPaint!!
                        )
                    }
                    canvas.drawPath(path, p)
                    canvas.save()
                }
                // Mode 19 has four segments split at 0.24, 0.49 and 0.74. On a 400 px bar with
                // interval 2, they span 0–96, 98–196, 198–296 and 298–400.
                19 -> {
                    colorArr.clear()
                    colorArr.add(ColorRes.colorBred)
                    colorArr.add(ColorRes.chartViewPurple)
                    colorArr.add(ColorRes.colorLblue)
                    colorArr.add(ColorRes.colorLimitStep)
                    canvas.translate(paddingLeft.toFloat(), paddingTop.toFloat())
                    paint()

                    //画最左边圆角矩形进度
                    if (radleyLondonGradient == true) {
                        val mShader = LinearGradient(
                                0F,
                                lineYTop,
                                1f * mTotalWidth,
                                0F,
                                intArrayOf(
                                        ContextCompat.getColor(AppContextHolder.getContext(), ColorRes.gradient1),
                                        ContextCompat.getColor(AppContextHolder.getContext(), ColorRes.gradient2),
                                        ContextCompat.getColor(AppContextHolder.getContext(), ColorRes.gradient3)
                                ),
                                floatArrayOf(0F, 0.5F, 1F),
                                Shader.TileMode.CLAMP
                        )
                        mPaint!!.setShader(mShader)
                        canvas.drawRoundRect(
                                0f,
                                lineYTop,
                                1f * mTotalWidth,
                                lineYBottom,
                                round,
                                round,
                                mPaint!!
                        )
                    } else {
                        mPaint!!.setColor(
                                ContextCompat.getColor(
                                        AppContextHolder.getContext(),
                                        colorArr[0]
                                )
                        )
                        canvas.drawRoundRect(
                                0f,
                                lineYTop,
                                mTotalWidth * 0.24f,
                                lineYBottom,
                                round,
                                round,
                                mPaint!!
                        )
                        mPaint!!.setColor(
                                ContextCompat.getColor(
                                        AppContextHolder.getContext(),
                                        colorArr[1]
                                )
                        )
                        canvas.drawRoundRect(
                                0.24f * mTotalWidth + interval,
                                lineYTop,
                                mTotalWidth * 0.49f,
                                lineYBottom,
                                round,
                                round,
                                mPaint!!
                        )
                        mPaint!!.setColor(
                                ContextCompat.getColor(
                                        AppContextHolder.getContext(),
                                        colorArr[2]
                                )
                        )
                        canvas.drawRoundRect(
                                0.49f * mTotalWidth + interval,
                                lineYTop,
                                mTotalWidth * 0.74f,
                                lineYBottom,
                                round,
                                round,
                                mPaint!!
                        )
                        mPaint!!.setColor(
                                ContextCompat.getColor(
                                        AppContextHolder.getContext(),
                                        colorArr[3]
                                )
                        )
                        canvas.drawRoundRect(
                                0.74f * mTotalWidth + interval,
                                lineYTop,
                                mTotalWidth.toFloat(),
                                lineYBottom,
                                round,
                                round,
                                mPaint!!
                        )
                    }
                    canvas.drawPath(path, p)
                    canvas.save()
                }
                // Mode 21 has four equal quarters. colorLgray sits at both the second and the
                // fourth position, so those two segments share a color.
                21 -> {
                    colorArr.clear()
                    colorArr.add(ColorRes.red_heart_color_bgk)
                    colorArr.add(ColorRes.colorLgray)
                    colorArr.add(ColorRes.sleep_details_goal)
                    colorArr.add(ColorRes.colorLgray)
                    canvas.translate(paddingLeft.toFloat(), paddingTop.toFloat())
                    paint()

                    //画最左边圆角矩形进度
                    if (radleyLondonGradient == true) {
                        val mShader = LinearGradient(
                                0F,
                                lineYTop,
                                1f * mTotalWidth,
                                0F,
                                intArrayOf(
                                        ContextCompat.getColor(AppContextHolder.getContext(), ColorRes.gradient1),
                                        ContextCompat.getColor(AppContextHolder.getContext(), ColorRes.gradient2),
                                        ContextCompat.getColor(AppContextHolder.getContext(), ColorRes.gradient3)
                                ),
                                floatArrayOf(0F, 0.5F, 1F),
                                Shader.TileMode.CLAMP
                        )
                        mPaint!!.setShader(mShader)
                        canvas.drawRoundRect(
                                0f,
                                lineYTop,
                                1f * mTotalWidth,
                                lineYBottom,
                                round,
                                round,
                                mPaint!!
                        )
                    } else {
                        mPaint!!.setColor(
                                ContextCompat.getColor(
                                        AppContextHolder.getContext(),
                                        colorArr[0]
                                )
                        )
                        canvas.drawRoundRect(
                                0f,
                                lineYTop,
                                mTotalWidth * 0.25f,
                                lineYBottom,
                                round,
                                round,
                                mPaint!!
                        )
                        mPaint!!.setColor(
                                ContextCompat.getColor(
                                        AppContextHolder.getContext(),
                                        colorArr[1]
                                )
                        )
                        canvas.drawRoundRect(
                                0.25f * mTotalWidth + interval,
                                lineYTop,
                                mTotalWidth * 0.5f,
                                lineYBottom,
                                round,
                                round,
                                mPaint!!
                        )
                        mPaint!!.setColor(
                                ContextCompat.getColor(
                                        AppContextHolder.getContext(),
                                        colorArr[2]
                                )
                        )
                        canvas.drawRoundRect(
                                0.5f * mTotalWidth + interval,
                                lineYTop,
                                mTotalWidth * 0.75f,
                                lineYBottom,
                                round,
                                round,
                                mPaint!!
                        )
                        mPaint!!.setColor(
                                ContextCompat.getColor(
                                        AppContextHolder.getContext(),
                                        colorArr[3]
                                )
                        )
                        canvas.drawRoundRect(
                                0.75f * mTotalWidth + interval,
                                lineYTop,
                                mTotalWidth.toFloat(),
                                lineYBottom,
                                round,
                                round,
                                mPaint!!
                        )
                    }
                    canvas.drawPath(path, p)
                    canvas.save()
                }
                // Mode 22 has seven equal sevenths. On a 700 px bar every boundary is a multiple
                // of 100, so the segments span 0–100, 102–200 and so on up to 602–700.
                22 -> {
                    colorArr.clear()
                    colorArr.add(ColorRes.chartViewPurple)
                    colorArr.add(ColorRes.colorQblue)
                    colorArr.add(ColorRes.colorLblue)
                    colorArr.add(ColorRes.colorSportHiking)
                    colorArr.add(ColorRes.colorLimitStep)
                    colorArr.add(ColorRes.colorSportCyc)
                    colorArr.add(ColorRes.scale_medium)
                    canvas.translate(paddingLeft.toFloat(), paddingTop.toFloat())
                    paint()

                    //画最左边圆角矩形进度
                    if (radleyLondonGradient == true) {
                        val mShader = LinearGradient(
                                0F,
                                lineYTop,
                                1f * mTotalWidth,
                                0F,
                                intArrayOf(
                                        ContextCompat.getColor(AppContextHolder.getContext(), ColorRes.gradient1),
                                        ContextCompat.getColor(AppContextHolder.getContext(), ColorRes.gradient2),
                                        ContextCompat.getColor(AppContextHolder.getContext(), ColorRes.gradient3)
                                ),
                                floatArrayOf(0F, 0.5F, 1F),
                                Shader.TileMode.CLAMP
                        )
                        mPaint!!.setShader(mShader)
                        canvas.drawRoundRect(
                                0f,
                                lineYTop,
                                1f * mTotalWidth,
                                lineYBottom,
                                round,
                                round,
                                mPaint!!
                        )
                    } else {
                        mPaint!!.setColor(
                                ContextCompat.getColor(
                                        AppContextHolder.getContext(),
                                        colorArr[0]
                                )
                        )
                        canvas.drawRoundRect(
                                0f,
                                lineYTop,
                                mTotalWidth / 7f,
                                lineYBottom,
                                round,
                                round,
                                mPaint!!
                        )
                        mPaint!!.setColor(
                                ContextCompat.getColor(
                                        AppContextHolder.getContext(),
                                        colorArr[1]
                                )
                        )
                        canvas.drawRoundRect(
                                mTotalWidth / 7f + interval,
                                lineYTop,
                                mTotalWidth * 2 / 7f,
                                lineYBottom,
                                round,
                                round,
                                mPaint!!
                        )
                        mPaint!!.setColor(
                                ContextCompat.getColor(
                                        AppContextHolder.getContext(),
                                        colorArr[2]
                                )
                        )
                        canvas.drawRoundRect(
                                mTotalWidth * 2 / 7f + interval,
                                lineYTop,
                                mTotalWidth * 3 / 7f,
                                lineYBottom,
                                round,
                                round,
                                mPaint!!
                        )
                        mPaint!!.setColor(
                                ContextCompat.getColor(
                                        AppContextHolder.getContext(),
                                        colorArr[3]
                                )
                        )
                        canvas.drawRoundRect(
                                mTotalWidth * 3 / 7f + interval,
                                lineYTop,
                                mTotalWidth * 4 / 7f,
                                lineYBottom,
                                round,
                                round,
                                mPaint!!
                        )
                        mPaint!!.setColor(
                                ContextCompat.getColor(
                                        AppContextHolder.getContext(),
                                        colorArr[4]
                                )
                        )
                        canvas.drawRoundRect(
                                mTotalWidth * 4 / 7f + interval,
                                lineYTop,
                                mTotalWidth * 5 / 7f,
                                lineYBottom,
                                round,
                                round,
                                mPaint!!
                        )
                        mPaint!!.setColor(
                                ContextCompat.getColor(
                                        AppContextHolder.getContext(),
                                        colorArr[5]
                                )
                        )
                        canvas.drawRoundRect(
                                5 * mTotalWidth / 7f + interval,
                                lineYTop,
                                mTotalWidth * 6 / 7f,
                                lineYBottom,
                                round,
                                round,
                                mPaint!!
                        )
                        mPaint!!.setColor(
                                ContextCompat.getColor(
                                        AppContextHolder.getContext(),
                                        colorArr[6]
                                )
                        )
                        canvas.drawRoundRect(
                                6 * mTotalWidth / 7f + interval,
                                lineYTop,
                                mTotalWidth.toFloat(),
                                lineYBottom,
                                round,
                                round,
                                mPaint!!
                        )
                    }
                    canvas.drawPath(path, p)
                    canvas.save()
                }
                // Mode 23 places boundaries at 20, 33, 46 and 69 eightieths of the width. On an
                // 800 px bar with interval 2, the segments span 0–200, 202–330, 332–460, 462–690
                // and 692–800.
                23 -> {
                    colorArr.clear()
                    colorArr.add(ColorRes.colorLgreen)
                    colorArr.add(ColorRes.colorLblue)
                    colorArr.add(ColorRes.chartViewPurple)
                    colorArr.add(ColorRes.colorSportRunInDoor)
                    colorArr.add(ColorRes.colorBred)
                    canvas.translate(paddingLeft.toFloat(), paddingTop.toFloat())
                    paint()

                    //画最左边圆角矩形进度
                    if (radleyLondonGradient == true) {
                        val mShader = LinearGradient(
                                0F,
                                lineYTop,
                                1f * mTotalWidth,
                                0F,
                                intArrayOf(
                                        ContextCompat.getColor(AppContextHolder.getContext(), ColorRes.gradient1),
                                        ContextCompat.getColor(AppContextHolder.getContext(), ColorRes.gradient2),
                                        ContextCompat.getColor(AppContextHolder.getContext(), ColorRes.gradient3)
                                ),
                                floatArrayOf(0F, 0.5F, 1F),
                                Shader.TileMode.CLAMP
                        )
                        mPaint!!.setShader(mShader)
                        canvas.drawRoundRect(
                                0f,
                                lineYTop,
                                1f * mTotalWidth,
                                lineYBottom,
                                round,
                                round,
                                mPaint!!
                        )
                    } else {
                        mPaint!!.setColor(
                                ContextCompat.getColor(
                                        AppContextHolder.getContext(),
                                        colorArr[0]
                                )
                        )
                        canvas.drawRoundRect(
                                0f,
                                lineYTop,
                                mTotalWidth * 20 / 80f,
                                lineYBottom,
                                round,
                                round,
                                mPaint!!
                        )
                        mPaint!!.setColor(
                                ContextCompat.getColor(
                                        AppContextHolder.getContext(),
                                        colorArr[1]
                                )
                        )
                        canvas.drawRoundRect(
                                mTotalWidth * 20 / 80f + interval,
                                lineYTop,
                                mTotalWidth * 33 / 80f,
                                lineYBottom,
                                round,
                                round,
                                mPaint!!
                        )
                        mPaint!!.setColor(
                                ContextCompat.getColor(
                                        AppContextHolder.getContext(),
                                        colorArr[2]
                                )
                        )
                        canvas.drawRoundRect(
                                mTotalWidth * 33 / 80f + interval,
                                lineYTop,
                                mTotalWidth * 46 / 80f,
                                lineYBottom,
                                round,
                                round,
                                mPaint!!
                        )
                        mPaint!!.setColor(
                                ContextCompat.getColor(
                                        AppContextHolder.getContext(),
                                        colorArr[3]
                                )
                        )
                        canvas.drawRoundRect(
                                mTotalWidth * 46 / 80f + interval,
                                lineYTop,
                                mTotalWidth * 69 / 80f,
                                lineYBottom,
                                round,
                                round,
                                mPaint!!
                        )
                        mPaint!!.setColor(
                                ContextCompat.getColor(
                                        AppContextHolder.getContext(),
                                        colorArr[4]
                                )
                        )
                        canvas.drawRoundRect(
                                mTotalWidth * 69 / 80f + interval,
                                lineYTop,
                                mTotalWidth * 1f,
                                lineYBottom,
                                round,
                                round,
                                mPaint!!
                        )
                    }
                    canvas.drawPath(path, p)
                    canvas.save()
                }
                // Mode 24 places boundaries at 4.4 and 10 fifteenths of the width. On a 600 px bar
                // with interval 2, the first segment spans 0–176, the second 178–402 and the third
                // 402–600.
                24 -> {
                    colorArr.clear()
                    colorArr.add(ColorRes.colorLblue)
                    colorArr.add(ColorRes.colorLgreen)
                    colorArr.add(ColorRes.colorBred)
                    canvas.translate(paddingLeft.toFloat(), paddingTop.toFloat())
                    paint()

                    //画最左边圆角矩形进度
                    if (radleyLondonGradient == true) {
                        val mShader = LinearGradient(
                                0F,
                                lineYTop,
                                1f * mTotalWidth,
                                0F,
                                intArrayOf(
                                        ContextCompat.getColor(AppContextHolder.getContext(), ColorRes.gradient1),
                                        ContextCompat.getColor(AppContextHolder.getContext(), ColorRes.gradient2),
                                        ContextCompat.getColor(AppContextHolder.getContext(), ColorRes.gradient3)
                                ),
                                floatArrayOf(0F, 0.5F, 1F),
                                Shader.TileMode.CLAMP
                        )
                        mPaint!!.setShader(mShader)
                        canvas.drawRoundRect(
                                0f,
                                lineYTop,
                                1f * mTotalWidth,
                                lineYBottom,
                                round,
                                round,
                                mPaint!!
                        )
                    } else {
                        mPaint!!.setColor(
                                ContextCompat.getColor(
                                        AppContextHolder.getContext(),
                                        colorArr[0]
                                )
                        )
                        canvas.drawRoundRect(
                                0f,
                                lineYTop,
                                mTotalWidth * 4.4f / 15,
                                lineYBottom,
                                round,
                                round,
                                mPaint!!
                        )
                        mPaint!!.setColor(
                                ContextCompat.getColor(
                                        AppContextHolder.getContext(),
                                        colorArr[1]
                                )
                        )
                        canvas.drawRoundRect(
                                4.4f * mTotalWidth / 15 + interval,
                                lineYTop,
                                mTotalWidth * 10f / 15 + interval,
                                lineYBottom,
                                round,
                                round,
                                mPaint!!
                        )
                        mPaint!!.setColor(
                                ContextCompat.getColor(
                                        AppContextHolder.getContext(),
                                        colorArr[2]
                                )
                        )
                        canvas.drawRoundRect(
                                interval + 10f * mTotalWidth / 15,
                                lineYTop,
                                mTotalWidth * 1f,
                                lineYBottom,
                                round,
                                round,
                                mPaint!!
                        )
                    }
                    canvas.drawPath(path, p)
                    canvas.save()
                }
                else -> {
                    // The else branch takes its boundaries from levelDataArr as running totals
                    // divided by the last entry. For [20, 50, 80, 100] on a 500 px bar with
                    // interval 2, it draws 0–100 in colorArr[0], 102–250 in colorArr[1], 252–400
                    // in colorArr[2] and 402–500 in the last color of colorArr.
                    canvas.translate(paddingLeft.toFloat(), paddingTop.toFloat())
                    paint()

                    //画最左边圆角矩形进度
                    if (radleyLondonGradient == true) {
                        val mShader = LinearGradient(
                                0F,
                                lineYTop,
                                1f * mTotalWidth,
                                0F,
                                intArrayOf(
                                        ContextCompat.getColor(AppContextHolder.getContext(), ColorRes.gradient1),
                                        ContextCompat.getColor(AppContextHolder.getContext(), ColorRes.gradient2),
                                        ContextCompat.getColor(AppContextHolder.getContext(), ColorRes.gradient3)
                                ),
                                floatArrayOf(0F, 0.5F, 1F),
                                Shader.TileMode.CLAMP
                        )
                        mPaint!!.setShader(mShader)
                        canvas.drawRoundRect(
                                0f,
                                lineYTop,
                                1f * mTotalWidth,
                                lineYBottom,
                                round,
                                round,
                                mPaint!!
                        )
                    } else {
                        mPaint!!.setColor(
                                ContextCompat.getColor(
                                        AppContextHolder.getContext(),
                                        colorArr[0]
                                )
                        )
                        // levelDataArr must not be empty here, or the index 0 and index size - 1
                        // lookups throw IndexOutOfBoundsException. Each product mTotalWidth *
                        // level is taken in Int before it is converted to float.
                        canvas.drawRoundRect(
                                0f,
                                lineYTop,
                                (mTotalWidth * levelDataArr[0]).toFloat() / levelDataArr[levelDataArr.size - 1],
                                lineYBottom,
                                round,
                                round,
                                mPaint!!
                        )

                        //中间圆角矩形进度
                        for (i in 1 until levelDataArr.size - 1) {
                            // The loop draws only the middle segments, indices 1 to size - 2. With
                            // exactly two levels it draws nothing, and the bar has just a first
                            // and a last segment. colorArr[i] must exist for each index the loop
                            // visits.
                            mPaint!!.setColor(
                                    ContextCompat.getColor(
                                            AppContextHolder.getContext(),
                                            colorArr[i]
                                    )
                            )
                            canvas.drawRoundRect(
                                    (mTotalWidth * levelDataArr[i - 1]).toFloat() / levelDataArr[levelDataArr.size - 1] + interval,
                                    lineYTop,
                                    (mTotalWidth * levelDataArr[i]).toFloat() / levelDataArr[levelDataArr.size - 1],
                                    lineYBottom,
                                    round,
                                    round,
                                    mPaint!!
                            )
                        }
                        // The final segment always takes the last entry of colorArr, whatever the
                        // level count. When there are more colors than levels, the colors between
                        // the loop's last index and the end are never used.
                        mPaint!!.setColor(
                                ContextCompat.getColor(
                                        AppContextHolder.getContext(),
                                        colorArr[colorArr.size - 1]
                                )
                        )
                        // Starts after the second-to-last level, which is why levelDataArr needs
                        // at least two entries for this branch.
                        canvas.drawRoundRect(
                                (mTotalWidth * levelDataArr[levelDataArr.size - 2]).toFloat() / levelDataArr[levelDataArr.size - 1] + interval,
                                lineYTop,
                                mTotalWidth.toFloat(),
                                lineYBottom,
                                round,
                                round,
                                mPaint!!
                        )
                    }
                    canvas.drawPath(path, p)
                    canvas.save()
                }
            }
        } finally {
            // Undoes every save made in onDraw, including the padding translation.
            canvas.restoreToCount(saveCount)
        }
    }

    /**
     * Maps a value in progress units to pixels as value / max * mTotalWidth. max is ProgressBar's
     * current maximum, 100 unless changed. With max 100 and width 1000, 2.0 gives 20 px.
     */
    private fun getProX(currpro: Double): Float {
        return (currpro * 1.0f / max * mTotalWidth).toFloat()
    }

    /**
     * Created by paint() at the start of every frame. Reading either before paint() has run once
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var p: Paint
    private lateinit var path: Path

    //自定义三角
    private fun paint() {
        // A fresh marker paint on every frame means a change to textColor shows on the next draw
        // without extra bookkeeping.
        p = Paint()
        p.isAntiAlias = true
        p.color = textColor
        p.style = Paint.Style.FILL
        // With style FILL, the stroke width does not change the filled triangle area.
        p.strokeWidth = 3f

        //创建路径
        path = Path()
        //标记起点
        val proFl = getCurrProX(CurrX).toFloat()
        // the triangle's half width and its height share one value
        val drawHeight = if (isRectangle) {
            // The marker size scales with the bar width. With width 1000 and max 100, this branch
            // gives 40 px and the other gives 20 px. The bar gives up exactly this much of
            // progressHeight to make room for the marker strip.
            getProX(4.0)
        } else {
            getProX(2.0)
        }

        // Flipped: the bar covers 0 to progressHeight - drawHeight and the marker fills the strip
        // below it. Unflipped: the marker fills 0 to drawHeight and the bar runs from there to
        // progressHeight. With progressHeight 70 and drawHeight 20, the bar is 50 px tall either
        // way.
        if (flip) {
            lineYTop = 0f
            lineYBottom = (progressHeight - drawHeight)
        } else {
            lineYTop = drawHeight
            lineYBottom = progressHeight.toFloat()
        }
        // The triangle's base is centered on the marker x. When that would cross an edge of the
        // bar, the outer corner is pinned to the edge and the other corner is mirrored, so the
        // apex stays directly over proFl and the triangle only gets narrower.
        var leftX = proFl - drawHeight
        var rightX = proFl + drawHeight
        // Example: proFl 18 and drawHeight 20 give leftX -2. This becomes leftX 0 and rightX 36,
        // keeping the apex at 18.
        if (leftX < 0) {
            rightX = 2 * proFl
            leftX = 0f
        } else if (rightX > mTotalWidth) {
            leftX = 2 * proFl - mTotalWidth
            rightX = mTotalWidth.toFloat()
        }
        // The apex touches the bar's edge nearest the marker: its top when unflipped, its bottom
        // when flipped. The base lies on the outer edge of the marker strip, so the triangle
        // points at the bar.
        path.moveTo(proFl, if (flip) lineYBottom else drawHeight)
        path.lineTo(
                leftX,
                if (flip) lineYBottom + drawHeight else 0f
        )
        path.lineTo(
                rightX,
                if (flip) lineYBottom + drawHeight else 0f
        )
        path.close()
    }

    /**
     * Float counterpart of getCurrProX: value / max * mTotalWidth plus 18 px, without truncation.
     */
    private fun getSleepCurrProX(currpro: Float): Float {
        return currpro * 1.0f / max * mTotalWidth + 18
    }

    /**
     * Marker x in pixels: CurrX / max * mTotalWidth, truncated to Int, plus 18. With max 100 and
     * width 1000, CurrX 50 gives 518, and the setCurrX cap of 93 gives 948.
     */
    private fun getCurrProX(pro: Int): Int {
        return (pro * 1.0f / max * mTotalWidth).toInt() + 18
    }

    private var lineY = 0
    /**
     * Vertical extent of the bar for the current frame. paint() rewrites these before any segment
     * or gradient is drawn.
     */
    private var lineYBottom = 0f
    private var lineYTop = 0f
    private var weightX: Float? = null
    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    /**
     * Synchronized like onDraw. The width is taken from the spec's size whatever its mode. The
     * height is taken as-is only for EXACTLY and is computed otherwise.
     */
    @Synchronized
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val SpecWidthMesureSpec = MeasureSpec.getSize(widthMeasureSpec)
        var SpecHeightMesureSpec = MeasureSpec.getSize(heightMeasureSpec)
        // Both AT_MOST and UNSPECIFIED take this path. Example: with zero padding, textHeight 0,
        // progressHeight 70 and density 2, the height becomes 20 + 70 = 90 px.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            SpecHeightMesureSpec = dpTopx(10) + paddingTop + paddingBottom + textHeight + progressHeight
        }

        // Must come before the width computation that follows, because measuredWidth only returns
        // the value stored here. The content width excludes horizontal padding to match the
        // padding translation in onDraw.
        setMeasuredDimension(SpecWidthMesureSpec, SpecHeightMesureSpec)

        //获取总宽度
        mTotalWidth = measuredWidth - paddingLeft - paddingRight
    }

    /**
     * Public way to redraw after chained setters that do not invalidate, such as setColorArr,
     * setLevel, setTextArr or setSleepList.
     */
    fun refresh() {
        invalidate()
    }

    private var Myattrs: AttributeSet? = null
    /**
     * Starts false and becomes true only in the three-argument constructor, and only when the
     * package check and the styled attribute both agree.
     */
    private var radleyLondonGradient = false

    /**
     * Created at the end of the three-argument constructor and shared by all segment and gradient
     * draws.
     */
    private var mPaint: Paint? = null

    /**
     * Because the companion is declared inside the class, it can read and write the private CurrX
     * of any instance passed to it.
     */
    companion object {
        /** Applies the animator's current Int value as the marker position, as setCurrX's animation does. */
        @JvmStatic
        fun onAnimationUpdate(view: LevelProgressRoundBar, animation: ValueAnimator) {
            // The cast requires an animator built with ofInt. A float or object animator would
            // fail here with ClassCastException.
            val value = animation.animatedValue as Int
            if (view.CurrX != value) {
                view.CurrX = value
                view.invalidate()
            }
        }
    }
}
