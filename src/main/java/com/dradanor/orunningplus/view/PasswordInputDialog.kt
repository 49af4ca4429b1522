/*
 * Shows a modal dialog for entering a Bluetooth pairing password in a split input field, colours
 * it from a shared theme model, and passes the result to the device manager. The setters store
 * values that onCreate applies, so they should be called before the dialog is shown. The input
 * listener keeps `password` equal to the latest typed text. The confirm handler reads that value
 * and either disconnects or sends it. The cancel handler posts an event, runs the caller's
 * listener and sends a fixed value.
 */
package com.dradanor.orunningplus.view

import android.app.AlertDialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import app.debug.BleLogHelper
import com.al.open.SplitEditTextView
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.manager.ManagerHolder
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import event.EventMessage
import com.al.open.InputListener

class PasswordInputDialog(context: Context) : AlertDialog(context) {
    private lateinit var confirmButton: AppCompatTextView
    private lateinit var cancelButton: AppCompatTextView
    private lateinit var titleTextView: AppCompatTextView
    private  var content: String = ""
    private var title: String = ""
    private var confirmText = ""
    /**
     * Controls only the cancel button, and it is read once in onCreate, so setting it after the
     * dialog is created has no effect.
     */
    private var isVisibility = false
    private lateinit var editText: SplitEditTextView
    private lateinit var rlPasswordInput: RelativeLayout
    /**
     * Starts empty, so confirming without typing anything takes the disconnect path.
     */
    private var password = ""
    private var onConfirmListener: (() -> Unit)? = null
    private var onCancelListener:(() -> Unit)? = null
    /**
     * Read once when the dialog is constructed, so later theme changes are not picked up; it may
     * be null, and the safe calls then yield null.
     */
    private val themeColor = GeoLogUtils.dispatcherType4.colorModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflate a custom layout for the dialog
        setContentView(LayoutIds.password_input_dialog_layout)
        rlPasswordInput = findViewById<RelativeLayout>(ViewIds.rl_password_input)
        cancelButton = findViewById(ViewIds.negtive)
        confirmButton = findViewById(ViewIds.positive)
        // An empty value keeps whatever label the layout defines.
        if (confirmText.isNotEmpty()) confirmButton.text = confirmText
        titleTextView = findViewById(ViewIds.dialog_title_tv)
        editText = findViewById(ViewIds.splitEdit1)
        cancelButton.visibility = if (isVisibility) View.VISIBLE else View.GONE
        // A transparent window background leaves only the shape of rlPasswordInput visible.
        window!!.setBackgroundDrawable(ColorDrawable(0))
        if (themeColor?.globalTextColor != "") {
            // If the cell background equals navTextColor, text drawn in navTextColor would vanish
            // into it, so this branch uses globalTextColor instead; babyblue always takes this
            // branch. Both branches cast the background of rl_password_input to GradientDrawable,
            // so that layout must keep one.
            if (themeColor?.themeName == "babyblue" || themeColor?.homeCellBackColor == themeColor?.navTextColor) {
                (rlPasswordInput.background as GradientDrawable).setColor(
                    CommonUtils.parseColorOrDefault(
                        themeColor?.homeCellBackColor
                    )
                )
                // The black theme makes the panel slightly translucent in either branch.
                if (themeColor?.themeName == "black") {
                    rlPasswordInput.alpha = 0.9f
                }
                cancelButton.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.globalTextColor))
                confirmButton.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.globalTextColor))
                titleTextView.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.globalTextColor))
                editText.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.globalTextColor))
            } else {
                (rlPasswordInput.background as GradientDrawable).setColor(
                    CommonUtils.parseColorOrDefault(
                        themeColor?.homeCellBackColor
                    )
                )
                if (themeColor?.themeName == "black") {
                    rlPasswordInput.alpha = 0.9f
                }
                // Any other theme draws all text in navTextColor on the cell background colour.
                titleTextView.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.navTextColor))
                confirmButton.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.navTextColor))
                cancelButton.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.navTextColor))
                editText.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.navTextColor))

            }
        }

        // Tapping outside the dialog does not dismiss it, so only the buttons end it.
        setCanceledOnTouchOutside(false)
        confirmButton.setOnClickListener {
            onConfirmClick(this)
        }
        cancelButton.setOnClickListener {
            onCancelClick(this@PasswordInputDialog)
        }

        // 蓝牙配对密码框输入监听
        editText.setOnInputListener(object : InputListener {
            // Fires on every edit, so `password` holds partial input, such as "123", until the
            // field is full.
            override fun onInputChanged(text: String?) {
                BleLogHelper.logTwoStrings("应用配对密码框变化：", text)
                if (text != null) {
                    password = text
                }
            }

            // Null values are ignored, so the last non-null text is kept.
            override fun onInputFinished(content: String?) {
                BleLogHelper.logTwoStrings("应用配对密码：", content)
                if (content != null) {
                    password = content
                }
            }
        })
    }

    fun setCloseBtnVisibility(isVisibility: Boolean) {
        this.isVisibility = isVisibility
    }

    fun setContent(content: String) {
        this.content = content
    }

    fun setConfirmText(text: String) {
        // confirmButton is bound in onCreate, so text set before show() is applied there.
        this.confirmText = text
        if (::confirmButton.isInitialized) this.confirmButton.text = text
    }

    fun setOnConfirmListener(listener: () -> Unit) {
        onConfirmListener = listener
    }

    fun setOnCancelListener(listener: () -> Unit){
        onCancelListener = listener
    }

    //点击密码框取消按钮的回调事件
    private fun onCancelClick(view: PasswordInputDialog) {

        // The event is posted before the external listener runs, and the fixed value is sent last.
        val eventMessage = EventMessage()
        eventMessage.type = "password_input_dialog_cancel"
        app.callbacks.EventBus.getDefault().post(eventMessage)
        onCancelListener?.invoke()
        ManagerHolder.getOplayerManager().sendPassword("000000")
    }

    //点击密码框确定按钮的回调事件
    private fun onConfirmClick(view: PasswordInputDialog) {
        // The listener runs before the length check, so it cannot see which path is taken.
        onConfirmListener?.invoke()//执行外部注入设置的回调事件

        BleLogHelper.logTwoStrings("密码：",password)

        // 密码不足 6 位时断开蓝牙连接
        if (password.length < 6){
            // For example, "12345" has length 5 and disconnects, while "123456" is sent unchanged.
            ManagerHolder.getOplayerManager().disConnectBle()
        }else ManagerHolder.getOplayerManager().sendPassword(password)
    }
}
