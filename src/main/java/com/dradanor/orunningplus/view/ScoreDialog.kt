/*
 * Shows a centred rating dialog that spans the full screen width, with a cancel button and two
 * confirm buttons, each forwarding its click to a callback supplied by the caller. Callers
 * register callbacks through the three setters. The click lambdas read the callback fields when
 * clicked, so a callback set after onCreate still takes effect. onCreate inflates the layout,
 * binds the buttons, sizes the window and wires the clicks. When the theme has a global text
 * color, it also recolors the background and one text view.
 */
package com.dradanor.orunningplus.view

import android.app.AlertDialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Display
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.view.them.ThemeTextView

class ScoreDialog(context: Context) : AlertDialog(context) {
    private var isVisibility = false
    private lateinit var cancelButton: LinearLayout
    private lateinit var confirmButton5: LinearLayout
    private lateinit var confirmButton1: LinearLayout
    /**
     * The callbacks stay null until their setters are called, and a click with no callback set
     * only runs whatever else its lambda does.
     */
    private var onCancelListener: (() -> Unit)? = null
    private var onConfirmListener: (() -> Unit)? = null
    private var onConfirmListener5: (() -> Unit)? = null

    /**
     * 主题颜色
     */

    val themeColor = AppLogger.dispatcherType4.colorModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.score_input_dialog_layout)
        cancelButton = findViewById(ViewIds.ll_cancel)
        confirmButton5 = findViewById(ViewIds.ll_score_dialog_5)
        confirmButton1 = findViewById(ViewIds.ll_score_dialog_1)

        // The window attributes are read, changed and then assigned back, because editing the copy
        // alone does not resize the window. If window is null, params stays null and nothing is
        // applied.
        val window = window
        val params: WindowManager.LayoutParams? = window?.attributes
        params?.gravity = Gravity.CENTER
        val display: Display =
            (AppContextHolder.getAppContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        params?.width = display.width
        window?.attributes = params

        // A ColorDrawable with color 0 is fully transparent, so only the layout's own background
        // is visible.
        window?.setBackgroundDrawable(ColorDrawable(0))
        setCanceledOnTouchOutside(false)



        confirmButton5.setOnClickListener {
            onConfirmListener5?.invoke()
            AppLogger.logDebug("跳转google play评分5")
        }

        // 这两个应用不显示 confirmButton1
        val appPackageName = DateUtils.NestedUtils.getAppPackageName(AppContextHolder.getAppContext())
        // For these two package names the one-star button is removed from layout; its click
        // listener is still attached below but cannot be reached.
        if(appPackageName == "com.timeproducts.limitsmart" || appPackageName == "com.timeproducts.sekondahybrid"){
            confirmButton1.visibility = View.GONE
        }

        confirmButton1.setOnClickListener {
            onConfirmListener?.invoke()
        }

        cancelButton.setOnClickListener {
            onCancelListener?.invoke()
        }

        // The theme block runs only when globalTextColor is non-null. The background reads
        // homeCellBackColor separately through parseColorOrDefault, so that value may still be
        // missing.
        if (themeColor?.globalTextColor != null) {
            val scoreBackground: RelativeLayout = findViewById(ViewIds.rl_score_bgk)
            val positiveText: ThemeTextView = findViewById(ViewIds.positive1)
            scoreBackground.setBackgroundColor(CommonUtils.parseColorOrDefault(themeColor?.homeCellBackColor))
            positiveText.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.globalTextColor))
        }
    }

    fun setCloseBtnVisibility(showOrHide: Boolean) {
        this.isVisibility = showOrHide
    }



    fun setOnCancelListener(listener: () -> Unit) {
        onCancelListener = listener
    }

    fun setOnConfirmListener(listener: () -> Unit) {
        onConfirmListener = listener
    }
    fun setOnConfirmListener5(listener: () -> Unit) {
        onConfirmListener5 = listener
    }


}
