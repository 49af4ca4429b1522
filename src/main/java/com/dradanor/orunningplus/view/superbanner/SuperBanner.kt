package com.dradanor.orunningplus.view.superbanner

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

/**
 * The banner carousel of the home and settings screens: one page per banner entry, a row of
 * indicator dots, a click listener told the page index, and a timer (executeDelayedTask) that
 * moves to the next page every interval while the user is not touching it. Pages show the
 * banner's background colours; images are not fetched.
 */
class SuperBanner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    interface OnItemClickListener {
        /** position is the banner index; imageIndex is -1 for a plain banner. */
        fun onItemClick(position: Int, imageIndex: Int)
    }

    val viewPager = ViewPager(context)
    private var items: List<*> = emptyList<Any>()
    private var images: List<*> = emptyList<Any>()
    private var listener: OnItemClickListener? = null
    private var indicatorLayout: LinearLayout? = null
    private var indicatorRes = 0
    private var itemPadding = 0
    private var roundRadius = 0f
    private var backColors: List<String>? = null
    private var backDirection = ""
    /** Time between automatic page turns, in milliseconds. */
    var interval = 3000L
    private var running = false
    var touching = false
    private val turnPage = Runnable { `SuperBanner$executeDelayedTask$1`.execute(this) }

    init {
        addView(viewPager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        viewPager.setOnTouchListener { v, event -> handleTouch(this, v, event) }
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = showIndicator(position)
        })
    }

    /** With no pages and no height of its own the banner takes none (its pager would fill the screen). */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (items.isEmpty() && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY))
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    fun setDataOrigin(items: List<*>, images: List<*>): SuperBanner {
        this.items = items
        this.images = images
        viewPager.adapter = BannerAdapter()
        return this
    }

    /** Fills layout with one dot per page, each w x h dp with margin dp between them, drawn from drawableRes. */
    fun setIndicatorLayoutParam(layout: LinearLayout, drawableRes: Int, w: Int, h: Int, margin: Int): SuperBanner {
        indicatorLayout = layout
        indicatorRes = drawableRes
        layout.removeAllViews()
        val density = resources.displayMetrics.density
        for (i in items.indices) {
            val dot = ImageView(context)
            dot.setImageResource(drawableRes)
            val lp = LinearLayout.LayoutParams((w * density).toInt(), (h * density).toInt())
            lp.marginStart = (margin * density).toInt()
            layout.addView(dot, lp)
        }
        showIndicator(viewPager.currentItem)
        return this
    }

    /** The interval between automatic page turns. */
    fun setViewPagerScroller(duration: Int): SuperBanner {
        interval = duration.toLong().coerceAtLeast(1000L)
        return this
    }

    fun setItemPadding(padding: Int): SuperBanner {
        itemPadding = padding
        viewPager.adapter?.notifyDataSetChanged()
        return this
    }

    fun setRoundRadius(radius: Int): SuperBanner {
        roundRadius = radius * resources.displayMetrics.density
        viewPager.adapter?.notifyDataSetChanged()
        return this
    }

    /** Colours as "#rrggbb" strings; direction "1" runs the gradient top to bottom, anything else left to right. */
    fun setBannerBackColor(colors: List<String>?, direction: String): SuperBanner {
        backColors = colors
        backDirection = direction
        viewPager.adapter?.notifyDataSetChanged()
        return this
    }

    /** Keeps the banner's width:height ratio when both are given. */
    fun setBannerSize(width: Int, height: Int): SuperBanner {
        if (width > 0 && height > 0) {
            post {
                val lp = layoutParams ?: return@post
                lp.height = getWidth() * height / width
                layoutParams = lp
            }
        }
        return this
    }

    fun setOnItemClickListener(listener: OnItemClickListener?): SuperBanner {
        this.listener = listener
        return this
    }

    /** Starts the automatic page turns. */
    fun start(): SuperBanner {
        executeDelayedTask()
        return this
    }

    /** Schedules the next page turn after interval, replacing any turn already scheduled. */
    fun executeDelayedTask() {
        running = true
        removeCallbacks(turnPage)
        postDelayed(turnPage, interval)
    }

    fun stop() {
        running = false
        removeCallbacks(turnPage)
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(turnPage)
        super.onDetachedFromWindow()
    }

    /** Moves to the next page (wrapping to the first) unless touched or there is under two pages. */
    internal fun nextPage() {
        val count = items.size
        if (running && !touching && count > 1) {
            viewPager.currentItem = (viewPager.currentItem + 1) % count
        }
    }

    private fun showIndicator(position: Int) {
        val layout = indicatorLayout ?: return
        for (i in 0 until layout.childCount) {
            layout.getChildAt(i).isSelected = i == position
        }
    }

    private fun pageBackground(): GradientDrawable {
        val colors = backColors?.mapNotNull { runCatching { Color.parseColor(it) }.getOrNull() }.orEmpty()
        val drawable = GradientDrawable()
        when {
            colors.size >= 2 -> {
                drawable.colors = colors.toIntArray()
                drawable.orientation = if (backDirection == "1") GradientDrawable.Orientation.TOP_BOTTOM
                else GradientDrawable.Orientation.LEFT_RIGHT
            }
            colors.size == 1 -> drawable.setColor(colors[0])
            else -> drawable.setColor(Color.TRANSPARENT)
        }
        drawable.cornerRadius = roundRadius
        return drawable
    }

    private inner class BannerAdapter : PagerAdapter() {
        override fun getCount(): Int = items.size

        override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val page = ImageView(context)
            page.background = pageBackground()
            page.setPadding(itemPadding, 0, itemPadding, 0)
            page.setOnClickListener { listener?.onItemClick(position, -1) }
            container.addView(page)
            return page
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }

        override fun getItemPosition(obj: Any): Int = POSITION_NONE
    }

    companion object {
        /** Holds the page still while a finger is down and restarts the timer when it lifts. */
        @JvmStatic
        fun handleTouch(banner: SuperBanner, view: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> banner.touching = true
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    banner.touching = false
                    if (banner.running) banner.executeDelayedTask()
                }
            }
            return false
        }
    }
}
