/*
 * Builds a text view styled from XML attributes. At construction it reads a font code, a color
 * resource and a size in dp from the ThemeTextView styleable. It applies the color, converts the
 * size to pixels and then picks a typeface by code. It also captures the current theme color model
 * once. After construction, callers can recolor it through the chainable setTextColor2.
 */
package com.dradanor.orunningplus.view.them

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.dradanor.db.model.DataColorModel
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.StyleableRes
import com.dradanor.orunningplus.utils.AppLogger

class ThemeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    var textFonts = 0//字体
    var textClor = ColorRes.white_date_text_color
    val themeColor: DataColorModel?
    init {

        // All seven asset fonts are loaded on every construction, even though at most one of them
        // is applied below.
        val typeface1 = Typeface.createFromAsset(context.assets, "fonts/ARLRDBD.ttf")
        val typeface2 = Typeface.createFromAsset(context.assets, "fonts/Helvetica.ttf")
        val typeface3: Typeface = Typeface.createFromAsset(context.assets, "fonts/HelveticaBold.ttf")
        val typeface4: Typeface = Typeface.createFromAsset(context.assets, "fonts/HelveticaLT65Medium.ttf")
        val typeface5: Typeface = Typeface.createFromAsset(context.assets, "fonts/HelveticaNarrow.ttf")
        val typeface6: Typeface = Typeface.createFromAsset(context.assets, "fonts/HelveticaNarrowBold.ttf")
        val typeface7: Typeface = Typeface.createFromAsset(context.assets, "fonts/HelveticaNarrowBoldOblique.ttf")

        val ta = context.obtainStyledAttributes(attrs, StyleableRes.ThemeTextView)
        textFonts = ta.getInteger(StyleableRes.ThemeTextView_textFont, 0)
        textClor = ta.getResourceId(StyleableRes.ThemeTextView_textColor, ColorRes.white_date_text_color)
        // The size attribute is read as a plain float in dp and defaults to 20 when absent.
        var textSize = ta.getFloat(StyleableRes.ThemeTextView_textSize, 20f)
        ta.recycle()

        setTextColor(ContextCompat.getColor(context, textClor))
        // dp2px scales dp by the display density, so 20 dp at density 2.0 becomes 40 px; passing
        // the pixel unit keeps setTextSize from scaling it a second time.
        textSize = dp2px(context, textSize)
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        // Codes 0 to 6 pick the asset fonts in load order, and 10 and 11 pick the system default
        // in normal and bold; any other code keeps the inherited typeface.
        if (textFonts == 0) {
            setTypeface(typeface1)

        } else if (textFonts == 1) {
            setTypeface(typeface2)

        } else if (textFonts == 2) {
            setTypeface(typeface3)

        }else if (textFonts == 3) {
            setTypeface(typeface4)

        }else if (textFonts == 4) {
            setTypeface(typeface5)

        }else if (textFonts == 5) {
            setTypeface(typeface6)

        }else if (textFonts == 6) {
            setTypeface(typeface7)

        }else if (textFonts == 10) {
            setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
        }else if (textFonts == 11) {
            setTypeface(Typeface.create(Typeface.DEFAULT_BOLD, Typeface.BOLD));
        }

        // themeColor is a val, so it keeps the model that was present when this view was
        // constructed.
        themeColor = AppLogger.dispatcherType4.colorModel

    }
    fun setText () {
    }
    fun dp2px(context: Context, dpValue: Float): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.resources.displayMetrics)
    }

    /**
     * Returns the view itself so a color change can be chained with other calls.
     */
    fun setTextColor2(color: Int): AppCompatTextView {
        setTextColor(color)
        return this
    }
}
