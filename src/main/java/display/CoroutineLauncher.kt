package display

import android.content.Context

/** Sizes on the screen. */
object CoroutineLauncher {
    /** [dp] density-independent pixels in pixels, rounded. */
    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
