/*
 * Sets up a toolbar title text view from the ToolbarTextView styleable: a font code, a color
 * resource that defaults to the toolbar title color, and a size in dp that defaults to 20. Only
 * the constructor taking a context and an attribute set reads these attributes. The one-argument
 * and three-argument constructors keep the plain AppCompatTextView look and the field defaults.
 * The size is converted to pixels before it is applied, so density scaling happens once.
 */
package com.dradanor.orunningplus.view.them

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.StyleableRes

class ToolbarTextView : AppCompatTextView {

    var textFonts = 0//字体
    var textClor = ColorRes.toolbarTextTitle

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )


    /**
     * Values are applied in the order color, size, typeface; the typed array is recycled as soon
     * as the three values have been copied out.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

        val typeface1 = Typeface.createFromAsset(context.assets, "fonts/ARLRDBD.ttf")
        val typeface2 = Typeface.createFromAsset(context.assets, "fonts/Helvetica.ttf")
        val typeface3: Typeface = Typeface.createFromAsset(context.assets, "fonts/HelveticaBold.ttf")
        val typeface4: Typeface = Typeface.createFromAsset(context.assets, "fonts/HelveticaLT65Medium.ttf")
        val typeface5: Typeface = Typeface.createFromAsset(context.assets, "fonts/HelveticaNarrow.ttf")
        val typeface6: Typeface = Typeface.createFromAsset(context.assets, "fonts/HelveticaNarrowBold.ttf")
        val typeface7: Typeface = Typeface.createFromAsset(context.assets, "fonts/HelveticaNarrowBoldOblique.ttf")

        val ta = context.obtainStyledAttributes(attrs, StyleableRes.ToolbarTextView)
        textFonts = ta.getInteger(StyleableRes.ToolbarTextView_tb_textFont, 0)
        textClor = ta.getResourceId(StyleableRes.ToolbarTextView_tb_textColor, ColorRes.toolbarTextTitle)
        var textSize = ta.getFloat(StyleableRes.ToolbarTextView_tb_textSize, 20f)
        ta.recycle()

        setTextColor(ContextCompat.getColor(context, textClor))
        textSize = dp2px(context, textSize)
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        // Only codes 0 to 6 are mapped, to the asset fonts in load order. Codes 10 and 11, which
        // ThemeTextView handles, leave the typeface unchanged here.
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

        }

    }
    fun setText () {
    }
    /**
     * Multiplies dp by the display density, so 18 dp at density 3.0 yields 54 px.
     */
    fun dp2px(context: Context, dpValue: Float): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.resources.displayMetrics)
    }

    fun setTextColor2(color: Int): AppCompatTextView {
        setTextColor(color)
        return this
    }
}
