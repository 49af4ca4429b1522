/*
 * Hosts dial element views and paints the dial face behind them: a background bitmap clipped to an
 * 80 px rounded rectangle, or a grey rounded placeholder when no bitmap is set. Text and time
 * children are measured with the parent's specs and laid out centered on their own inParentX and
 * inParentY. setTimeViewsState sets the selection and flags the time views, and halfDiagonal
 * follows lastView's size on measure and through onChildSizeChanged. Anchor points keyed by type
 * are rebuilt on every size change, and childViews is a list kept apart from the ViewGroup's
 * children.
 */
package com.dradanor.orunningplus.function.diaChildDesign

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.Size
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.core.content.ContextCompat

import com.just.agentweb.R
import com.dradanor.db.model.ZdDialInfoModel
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.utils.AppLogger

import app.database.RealmDatabase

import app.debug.BleLogHelper

import dialinfo.DialInfoFactory

import kotlin.math.pow
import kotlin.math.sqrt

class CustomDialView2 : ViewGroup {


    companion object {
        /**
         * Key under which updatePoints stores the center point.
         */
        const val defaultType = 0

        @JvmStatic
        fun halfDiagonal(width: Float, height: Float): Float {
            // Half the rectangle's diagonal, which is the radius of a circle centered on it that
            // passes through its corners; for 100 x 50 this is sqrt(10000 + 2500) / 2 ≈ 55.9.
            return (sqrt(width.toDouble().pow(2.0) + height.toDouble().pow(2.0)).toFloat() / 2)
        }

        /** The name the child views' click handlers use for [halfDiagonal]. */
        @JvmStatic
        fun calcHalfDiagonal(width: Float, height: Float): Float = halfDiagonal(width, height)
    }

    constructor(context: Context?) : super(context) {
        val wm = this.context
            .getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val dm = DisplayMetrics()
        wm.defaultDisplay.getRealMetrics(dm)
        val widthPixels: Int = dm.widthPixels
        val heightPixels: Int = dm.heightPixels
        BleLogHelper.logIntPair(widthPixels, heightPixels, "手机实际分辨率 widthPixels: ", "  heightPixels: ")

        var dialInfo: ZdDialInfoModel? = com.jieli.component.utils.ComponentUtilsAliases.g(arrayOf<Any?>(), 0,
            RealmDatabase.db, ZdDialInfoModel::class, "TRUEPREDICATE") as ZdDialInfoModel?
        if (dialInfo == null) {
            dialInfo = DialInfoFactory.createDefault(RealmDatabase.db)
        }
        AppLogger.logDebug("手机实际分辨率 widthPixels: "+widthPixels+"  heightPixels: "+heightPixels)
        if (dialInfo.dialHeight > 0f) {
            dialInfo.dialHeight
        }
        AppLogger.logDebug("表盘屏幕类型：0")
        AppLogger.logDebug("表盘屏幕 宽：240  高：240")

        ContextCompat.getColor(AppContextHolder.getAppContext(), R.color.white)
        Size(0, 0)
        // By default a ViewGroup skips its own onDraw, so clearing the will-not-draw flag lets the
        // background and the placeholder paint. The other two constructors repeat the same setup.
        setWillNotDraw(false)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        val wm = this.context
            .getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val dm = DisplayMetrics()
        wm.defaultDisplay.getRealMetrics(dm)
        val widthPixels: Int = dm.widthPixels
        val heightPixels: Int = dm.heightPixels
        BleLogHelper.logIntPair(widthPixels, heightPixels, "手机实际分辨率 widthPixels: ", "  heightPixels: ")

        var dialInfo: ZdDialInfoModel? = com.jieli.component.utils.ComponentUtilsAliases.g(arrayOf<Any?>(), 0,
            RealmDatabase.db, ZdDialInfoModel::class, "TRUEPREDICATE") as ZdDialInfoModel?
        if (dialInfo == null) {
            dialInfo = DialInfoFactory.createDefault(RealmDatabase.db)
        }
        AppLogger.logDebug("手机实际分辨率 widthPixels: "+widthPixels+"  heightPixels: "+heightPixels)
        if (dialInfo.dialHeight > 0f) {
            dialInfo.dialHeight
        }
        AppLogger.logDebug("表盘屏幕类型：0")
        AppLogger.logDebug("表盘屏幕 宽：240  高：240")

        ContextCompat.getColor(AppContextHolder.getAppContext(), R.color.white)
        Size(0, 0)
        setWillNotDraw(false)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val wm = this.context
            .getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val dm = DisplayMetrics()
        wm.defaultDisplay.getRealMetrics(dm)
        val widthPixels: Int = dm.widthPixels
        val heightPixels: Int = dm.heightPixels
        BleLogHelper.logIntPair(widthPixels, heightPixels, "手机实际分辨率 widthPixels: ", "  heightPixels: ")

        var dialInfo: ZdDialInfoModel? = com.jieli.component.utils.ComponentUtilsAliases.g(arrayOf<Any?>(), 0,
            RealmDatabase.db, ZdDialInfoModel::class, "TRUEPREDICATE") as ZdDialInfoModel?
        if (dialInfo == null) {
            dialInfo = DialInfoFactory.createDefault(RealmDatabase.db)
        }
        AppLogger.logDebug("手机实际分辨率 widthPixels: "+widthPixels+"  heightPixels: "+heightPixels)
        if (dialInfo.dialHeight > 0f) {
            dialInfo.dialHeight
        }
        AppLogger.logDebug("表盘屏幕类型：0")
        AppLogger.logDebug("表盘屏幕 宽：240  高：240")

        ContextCompat.getColor(AppContextHolder.getAppContext(), R.color.white)
        Size(0, 0)
        setWillNotDraw(false)
    }


    private val dialWidth: Int = 240
    private val dialHeight: Int = 240
    /**
     * A non-null value switches onDraw to the clipped bitmap branch; setBackground assigns it and
     * redraws, while a direct assignment only shows at the next invalidate.
     */
    var backgroundBitmap: Bitmap? = null
    /**
     * Stays 0 until lastView is set and a measure pass or onChildSizeChanged computes it from that
     * view.
     */
    var halfDiagonal: Float = 0f   //半径

    // 画笔
    private val bgPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val maskPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * The clip path and the layer rectangle are reused across draws and rewritten at the start of
     * each bitmap draw.
     */
    private val clipPath: Path = Path()
    private val layerRect: RectF = RectF()
    private val xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    /**
     * Reading this before it is assigned throws, so every use in this class first checks
     * isInitialized.
     */
    lateinit var lastView: View
    private var isSelected: Boolean = false
    /** While set, the grey default background is drawn even when a view is selected (the preview capture sets it). */
    var showDefaultBackground: Boolean = false

    /**
     * Keys 0 to 4 map to anchor points in this view's pixel coordinates; the map is empty until
     * the first updatePoints call.
     */
    private val pointMap: HashMap<Int, Point> = HashMap()
    /**
     * This list is separate from the ViewGroup's children. setTimeViewsState walks only this list,
     * so a view must be added to both to be affected, and removeChildView drops it from both.
     */
    val childViews: MutableList<View> = mutableListOf<View>()
    /**
     * In every DialTimeView found in childViews, the digits are hidden exactly when isSelected is
     * true, and the hidden flag comes from the second argument. The final invalidate lets
     * drawCircleView check the grey placeholder again.
     */
    fun setTimeViewsState(isSelected: Boolean, hidden: Boolean) {
        this.isSelected = isSelected
        childViews.forEach { view ->
            if (view is DialTimeView) {
                view.hideDigits = isSelected
                view.invalidate()
                view.hidden = hidden
                view.invalidate()
            }
        }
        invalidate()
    }

    /**
     * Margins are a sixth of each side; for a 480 x 480 view they are 80, giving left (80, 240),
     * top (240, 80), bottom (240, 400) and center (240, 240). Values come from width and height,
     * so the points only mean something once the view has a size.
     */
    fun updatePoints(isAddTimeleRcView: Boolean) {
        val Hmargin: Int = width / 6
        val Wmargin: Int = height / 6
        val leftPoint = Point(Hmargin, height / 2)
        val rightPoint = Point(width - Hmargin, height / 2)
        val topPoint = Point(width / 2, Wmargin)
        val bottomPoint = Point(width / 2, height - Wmargin)
        val centerPoint = Point(width / 2, height / 2)
        pointMap[defaultType] = centerPoint
        AppLogger.logDebug("输出childViewList.size==$isAddTimeleRcView")
        // Only key 1 depends on the flag: it holds the bottom point when the flag is true and the
        // top point otherwise.
        if (isAddTimeleRcView) {
            pointMap[1] = bottomPoint
        } else {
            pointMap[1] = topPoint
        }
        pointMap[2] = topPoint
        pointMap[3] = leftPoint
        pointMap[4] = centerPoint
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        AppLogger.logDebug("CustomDialView -》onDraw")
        BleLogHelper.logIntPair(width,height,"CustomDialView 宽：",", 高：")
        val xfermode = this.xfermode
        val maskPaint = this.maskPaint
        val canvasRect = this.layerRect
        // Despite the names these hold the full 240 dial sizes, so the layer spans 480 x 480
        // around the view center. In a 480 x 480 view it covers 0 to 480 on both axes; in a larger
        // view, anything outside that centered square is cut off.
        val halfHeight = dialHeight
        val halfWidth = dialWidth
        val clipPath = this.clipPath

        val bitmap: Bitmap? = backgroundBitmap
        if (bitmap != null) {
            clipPath.reset()
            clipPath.addRoundRect(
                RectF(0f, 0f, width.toFloat(), height.toFloat()), 80f, 80f, Path.Direction.CCW)
            canvasRect[width / 2f - halfWidth, height / 2f - halfHeight, width / 2f + halfWidth] =
                height / 2f + halfHeight
            // The offscreen layer makes SRC_IN blend only against the mask drawn in this layer,
            // not against whatever lies beneath the view, and restoreToCount composites the result
            // back.
            val count = canvas.saveLayer(canvasRect, null)
            // 画边框 ，圆角
            maskPaint.reset()
            // With a freshly reset paint the path is filled opaque, which forms the rounded mask.
            canvas.drawPath(clipPath, maskPaint)
            // 画图
            maskPaint.setXfermode(xfermode)
            // A null source rectangle draws the whole bitmap, scaled to fill the view whatever its
            // aspect ratio.
            canvas.drawBitmap(bitmap, null, RectF(0f, 0f, width.toFloat(), height.toFloat()),
                maskPaint)
            maskPaint.setXfermode(null)
            canvas.restoreToCount(count)
        }else{
            // With no bitmap, a grey rounded rect is drawn only while not selected (or while
            // showDefaultBackground is set). Otherwise, when selected,
            // this view paints nothing itself.
            drawCircleView(canvas)
        }

    }

    fun setBackground(bitmap: Bitmap) {
        AppLogger.logDebug("设置背景")
        this.backgroundBitmap = bitmap
        invalidate()
    }

    /**
     * The bitmap argument is not read; the call only schedules a redraw.
     */
    fun setScale(bitmap: Bitmap) {
        invalidate()
    }




    private fun drawCircleView(canvas: Canvas) {
        if (!isSelected || showDefaultBackground) {
            val  bgPaint = this.bgPaint
            bgPaint.reset()
            bgPaint.setStyle(Paint.Style.FILL)
            // The color is resolved from the application context on each draw, and the rectangle
            // fills the whole view with the same 80 px radius as the bitmap mask.
            bgPaint.setColor(ContextCompat.getColor(AppContextHolder.getAppContext(), ColorRes.colorLgray))
            canvas.drawRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), 80f, 80f,
                bgPaint)
        }
    }


    /**
     * Children of other types are not laid out here. For a child measured 101 x 40 with its center
     * at (240, 240), the integer halves 50 and 20 give bounds (190, 220, 290, 260), so an odd
     * measured size loses one pixel.
     */
    public override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
    ) {
        AppLogger.logDebug("CustomDialView -》onLayout")

        val count: Int = childCount
        for (i in 0 until count) {
            val childView: View = getChildAt(i)

            if (childView is DialTextView) {
                // 调用子View的layout方法对子View进行布局

                AppLogger.logDebug("childView is DialElementView")
                childView.apply {
                    val inParentX: Int = this.inParentX
                    val inParentY: Int = this.inParentY

                    val itemWidth: Int = measuredWidth
                    val itemHeight: Int = measuredHeight
                    AppLogger.logDebug("childView measuredWidth:" +itemWidth+"  measuredHeight:"+itemHeight)
                    val halfItemWidth: Int = itemWidth / 2
                    val halfItemHeight: Int = itemHeight / 2
                    layout(inParentX - halfItemWidth, inParentY - halfItemHeight,
                        inParentX + halfItemWidth,
                        inParentY + halfItemHeight)

                    ChildTaskUtils.logFloat(this@CustomDialView2.halfDiagonal, "childView 半径：")
                }
            }

            if (childView is DialTimeView) {
                childView.apply {
                    val inParentX: Int = this.inParentX
                    val inParentY: Int = this.inParentY

                    val itemWidth: Int = measuredWidth
                    val itemHeight: Int = measuredHeight
                    val halfItemWidth: Int = itemWidth / 2
                    val halfItemHeight: Int = itemHeight / 2
                    layout(inParentX - halfItemWidth, inParentY - halfItemHeight,
                        inParentX + halfItemWidth,
                        inParentY + halfItemHeight)

                }
            }

        }
    }




    /**
     * measureChild gives each child the parent's own specs minus padding, so onLayout can read the
     * children's measured sizes.
     */
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        AppLogger.logDebug("CustomDialView -》onMeasure")
        // 测量所有的子View
        val count: Int = childCount
        for (i in 0 until count) {
            val childView: View = getChildAt(i)
            // 调用measureChild对子View进行测量
            measureChild(childView, widthMeasureSpec, heightMeasureSpec)
        }

        val widthMode: Int = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize: Int = MeasureSpec.getSize(widthMeasureSpec)
        // AT_MOST yields twice the dial size, 480 px, and the offered bound is not checked; other
        // modes take the spec size as it is.
        val width: Int = when (widthMode) {
            MeasureSpec.AT_MOST -> dialWidth * 2
            else -> widthSize
        }
        val heightMode: Int = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize: Int = MeasureSpec.getSize(heightMeasureSpec)
        val height: Int = when (heightMode) {
            MeasureSpec.AT_MOST -> dialHeight * 2
            else -> heightSize
        }

        setMeasuredDimension(width, height)
        // 重新计算半径
        if (::lastView.isInitialized) {
            halfDiagonal  =
                halfDiagonal(lastView.width.toFloat(), lastView.height.toFloat())
        }
    }

    /**
     * A child text or time view changed size: when it is the selected view, the selection radius
     * is taken again from its new width and height and the dial redrawn.
     */
    fun onChildSizeChanged(child: View) {
        // This is an identity comparison, so only a size change of the currently tracked view
        // updates the radius, and other children are ignored.
        if (::lastView.isInitialized && lastView === child) {
            halfDiagonal = halfDiagonal(child.width.toFloat(), child.height.toFloat())
            invalidate()
        }
    }

    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        AppLogger.logDebug("CustomDialView -》onSizeChanged")
        // The points are rebuilt with the flag true, so after any resize key 1 holds the bottom
        // point until updatePoints is called again with false.
        updatePoints(true)
    }


    /**
     * The view is removed from both the tracking list and the ViewGroup; remove skips a view that
     * is absent from the list without error.
     */
    fun removeChildView(view: View) {
        childViews.remove(view)
        removeView(view)
    }


}
