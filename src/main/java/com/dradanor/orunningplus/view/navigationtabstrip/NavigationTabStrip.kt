package com.dradanor.orunningplus.view.navigationtabstrip

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * A row of equal-width tab titles with a line under the selected one. Tapping a tab (or
 * setTabIndex) selects it and tells the listener: onStartTabSelected, then onEndTabSelected.
 * Titles may hold a line break; each line is drawn on its own row.
 */
class NavigationTabStrip @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : View(context, attrs, defStyle) {

    interface OnTabStripSelectedIndexListener {
        fun onStartTabSelected(title: String, index: Int)
        fun onEndTabSelected(title: String, index: Int)
    }

    private val density = resources.displayMetrics.density
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER; textSize = 14 * density }
    private val stripPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var titles: Array<String> = emptyArray()
    private var activeColor = Color.BLACK
    private var inactiveColor = Color.GRAY
    private var listener: OnTabStripSelectedIndexListener? = null
    var tabIndex = -1
        private set

    fun setTitles(vararg titles: String) {
        this.titles = arrayOf(*titles)
        if (tabIndex >= titles.size) tabIndex = -1
        invalidate()
    }

    fun setTitles(titleResIds: IntArray) {
        setTitles(*Array(titleResIds.size) { context.getString(titleResIds[it]) })
    }

    fun setTitles(firstResId: Int, vararg moreResIds: Int) = setTitles(intArrayOf(firstResId, *moreResIds))

    fun setActiveColor(color: Int) {
        activeColor = color
        invalidate()
    }

    fun setInactiveColor(color: Int) {
        inactiveColor = color
        invalidate()
    }

    fun setOnTabStripSelectedIndexListener(listener: OnTabStripSelectedIndexListener?) {
        this.listener = listener
    }

    /** Selects the tab; the listener hears of it when it changes, or always when force is set. */
    fun setTabIndex(index: Int, force: Boolean = false) {
        if (index !in titles.indices || (index == tabIndex && !force)) return
        tabIndex = index
        invalidate()
        listener?.onStartTabSelected(titles[index], index)
        listener?.onEndTabSelected(titles[index], index)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (titles.isEmpty() || width == 0) return false
        if (event.action == MotionEvent.ACTION_UP) {
            val index = (event.x / (width.toFloat() / titles.size)).toInt().coerceIn(0, titles.size - 1)
            setTabIndex(index)
        }
        return true
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), resolveSize((48 * density).toInt(), heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (titles.isEmpty()) return
        val tabW = width.toFloat() / titles.size
        for ((i, title) in titles.withIndex()) {
            textPaint.color = if (i == tabIndex) activeColor else inactiveColor
            val lines = title.split("\n")
            val lineH = textPaint.textSize * 1.2f
            var y = height / 2f - lineH * (lines.size - 1) / 2f + textPaint.textSize / 3f
            for (line in lines) {
                canvas.drawText(line, tabW * i + tabW / 2f, y, textPaint)
                y += lineH
            }
        }
        if (tabIndex >= 0) {
            stripPaint.color = activeColor
            val h = 2 * density
            canvas.drawRect(tabW * tabIndex + tabW / 4f, height - h, tabW * (tabIndex + 1) - tabW / 4f, height.toFloat(), stripPaint)
        }
    }
}
