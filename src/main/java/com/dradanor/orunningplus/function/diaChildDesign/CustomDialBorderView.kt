/*
 * Draws a green rounded-rectangle outline for a dial and sizes itself to a fixed dial frame. Each
 * constructor logs the display's real resolution and loads or creates a dial info record from the
 * Realm database. Drawing and measuring use only the fixed 240 px half-size and 12 px stroke
 * fields.
 */
package com.dradanor.orunningplus.function.diaChildDesign

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager

import com.dradanor.db.model.ZdDialInfoModel
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.utils.AppLogger

import app.database.RealmDatabase

import app.debug.BleLogHelper

import dialinfo.DialInfoFactory

/**
 * 显示表盘的圆角边框
 */
class CustomDialBorderView : View {
    constructor(mContext: Context) : super(mContext) {
        val wm = context
            .getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val dm = DisplayMetrics()
        // getRealMetrics reports the full display size, including areas taken by system bars, so
        // the logged numbers can be larger than the app window.
        wm.defaultDisplay.getRealMetrics(dm)
        val widthPixels: Int = dm.widthPixels
        val heightPixels: Int = dm.heightPixels
        BleLogHelper.logIntPair(widthPixels, heightPixels, "手机实际分辨率 widthPixels: ", "  heightPixels: ")

        var dialInfo: ZdDialInfoModel? = com.jieli.component.utils.ComponentUtilsAliases.g(arrayOf<Any?>(), 0,
            RealmDatabase.db, ZdDialInfoModel::class, "TRUEPREDICATE") as ZdDialInfoModel?
        if (dialInfo == null) {
            // A null lookup falls back to a newly created default record; dialInfo is read below
            // without a null check, so after this branch it is non-null.
            dialInfo = DialInfoFactory.createDefault(RealmDatabase.db)
        }
        AppLogger.logDebug("手机实际分辨率 widthPixels: "+widthPixels+"  heightPixels: "+heightPixels)
        if (dialInfo.dialHeight > 0f) {
            dialInfo.dialHeight
        }
    }

    constructor(mContext: Context, mAttributeSet: AttributeSet) : super(mContext, mAttributeSet) {
        val wm = context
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
    }

    /**
     * One paint is kept and reset at the start of every draw, so style or color from an earlier
     * frame never carries over.
     */
    private val strokePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val paint: Paint = strokePaint
        paint.reset()
        paint.setStyle(Paint.Style.STROKE)
        paint.setStrokeWidth(borderWidth.toFloat())
        ChildTaskUtils.setPaintColor(OSportApplication.contextHolder, ColorRes.icon_green_color, paint)
        // A stroke is centered on its path, so insetting the rectangle by half the stroke keeps
        // the whole line inside the view; with borderWidth 12 and a 504 px view the rect runs from
        // 6 to 498 on both axes.
        val halfWidth: Float = borderWidth / 2F
        val rectF = RectF(halfWidth, halfWidth, width - halfWidth,
            height - halfWidth)
        // The 80 px corner radius is fixed in pixels and does not scale with the view size.
        canvas.drawRoundRect(rectF, 80F, 80F, paint)
    }

    /**
     * Under AT_MOST each side becomes twice the dial half-size plus the stroke on both edges, 240
     * * 2 + 12 * 2 = 504, and the size the parent offered is not consulted. EXACTLY and
     * UNSPECIFIED take the spec size unchanged, and setMeasuredDimension replaces whatever
     * super.onMeasure stored.
     */
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthMode: Int = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize: Int = MeasureSpec.getSize(widthMeasureSpec)
        val width: Int = when (widthMode) {
            MeasureSpec.AT_MOST -> dialWidth * 2 + borderWidth * 2
            else -> widthSize
        }
        val heightMode: Int = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize: Int = MeasureSpec.getSize(heightMeasureSpec)
        val height: Int = when (heightMode) {
            MeasureSpec.AT_MOST -> dialHeight * 2 + borderWidth * 2
            else -> heightSize
        }
        setMeasuredDimension(width, height)
    }

    /**
     * Property initializers run before any constructor body, so these values are in place before
     * onMeasure and onDraw run.
     */
    private val dialWidth: Int = 240
    private val dialHeight: Int = 240
    private val borderWidth: Int = 12
}
