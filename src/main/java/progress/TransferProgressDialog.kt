package progress

import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/** How a TransferProgressDialog looks: the colour of its bar and text. */
class LoadingDialogBuilder(val context: Context) {
    var loadingColor: Int = Color.WHITE

    var tintColor: Int
        get() = loadingColor
        set(value) {
            loadingColor = value
        }
}

/**
 * A dialog that shows how far a transfer to the watch has gone: a bar and a text such as "40%".
 * Only the app's own code closes it.
 */
class TransferProgressDialog(context: Context, builder: LoadingDialogBuilder) : Dialog(context) {
    private val bar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)
    private val label = TextView(context)

    init {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        bar.max = 100
        bar.progressTintList = ColorStateList.valueOf(builder.loadingColor)
        label.setTextColor(builder.loadingColor)
        label.gravity = Gravity.CENTER
        val density = context.resources.displayMetrics.density
        val content = LinearLayout(context)
        content.orientation = LinearLayout.VERTICAL
        val padding = (24 * density).toInt()
        content.setPadding(padding, padding, padding, padding)
        content.addView(bar, LinearLayout.LayoutParams((200 * density).toInt(), LinearLayout.LayoutParams.WRAP_CONTENT))
        content.addView(label, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        setContentView(content)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /** Shows [progress] (0–100) on the bar and [text] under it. */
    fun setProgress(progress: Int, text: String?) {
        bar.progress = progress
        label.text = text
    }

    fun updateProgress(progress: Int, text: String?) = setProgress(progress, text)
}
