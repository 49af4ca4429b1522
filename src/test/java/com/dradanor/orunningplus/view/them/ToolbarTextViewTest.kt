/*
 * Builds a ToolbarTextView from a hand-made attribute set and checks that the size, colour and
 * font attributes reach both the TextView's own properties and the view's fields.
 */
package com.dradanor.orunningplus.view.them

import android.graphics.Color
import android.util.TypedValue
import com.dradanor.orunningplus.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The toolbar title reads its size, colour and font from the ToolbarTextView attributes (StyleableRes, attrs.xml, assets/fonts). */
@RunWith(RobolectricTestRunner::class)
class ToolbarTextViewTest {
    @Test
    fun stylesItselfFromLayoutAttributes() {
        val context = RuntimeEnvironment.getApplication()
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.tb_textSize, "10")
            .addAttribute(R.attr.tb_textColor, "@color/white")
            .addAttribute(R.attr.tb_textFont, "2")
            .build()
        val view = ToolbarTextView(context, attrs)
        // The size "10" is read as dp, so the expected text size is 10 dp converted to pixels at
        // the test display's density.
        val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, context.resources.displayMetrics)
        assertEquals(px, view.textSize, 0.01f)
        assertEquals(Color.WHITE, view.currentTextColor)
        // textClor keeps the resource id, while currentTextColor holds the resolved colour value.
        assertEquals(R.color.white, view.textClor)
        assertEquals(2, view.textFonts)
    }
}
