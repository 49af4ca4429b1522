package app.callbacks2

import android.graphics.Color
import android.view.View
import com.dradanor.orunningplus.function.diaChildDesign.CustomChildDialActivity
import com.dradanor.orunningplus.function.diaChildDesign.DialTextView
import com.dradanor.orunningplus.utils.SharedPrefsUtils

/**
 * A swatch of the child dial designer's colour popups. The ten views after the activity are the
 * swatches' selection marks (none, black, red, blue, green, yellow, magenta, cyan, gray, gold);
 * the tapped swatch's mark is shown and the others hidden. Codes 1-9 and 11 are the text colour
 * popup: the dial's text views take the colour ("none" gives back white). Codes 0, 10 and 12-19
 * are the scale colour popup: the pick is stored under SET_DIA_CHILD_COLOR, the value the screen
 * resets when it opens.
 */
class DialColorClickListener(
    val activity: CustomChildDialActivity,
    val no: View?, val black: View?, val red: View?, val blue: View?, val green: View?,
    val yellow: View?, val magenta: View?, val cyan: View?, val gray: View?, val gold: View?,
    val code: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val marks = listOf(no, black, red, blue, green, yellow, magenta, cyan, gray, gold)
        val index = swatchIndex()
        marks.forEachIndexed { i, mark -> mark?.visibility = if (i == index) View.VISIBLE else View.GONE }
        if (isTextColour()) {
            val colour = if (index == 0) Color.WHITE else COLOURS[index]
            for (child in activity.mBind.customDialView.childViews) {
                if (child is DialTextView) child.setTintColor(colour)
            }
        } else {
            SharedPrefsUtils.putInt(code, "SET_DIA_CHILD_COLOR")
        }
    }

    private fun isTextColour(): Boolean = code in 1..9 || code == 11

    /** The swatch's place in the popup: 0 none ... 9 gold. */
    private fun swatchIndex(): Int = when (code) {
        in 1..9 -> code - 1
        11 -> 9
        0 -> 0
        10 -> 1
        else -> code - 10
    }

    companion object {
        private val COLOURS = intArrayOf(
            Color.WHITE, Color.BLACK, Color.RED, Color.BLUE, Color.GREEN, Color.YELLOW,
            Color.MAGENTA, Color.CYAN, Color.GRAY, Color.parseColor("#FFD700")
        )
    }
}
