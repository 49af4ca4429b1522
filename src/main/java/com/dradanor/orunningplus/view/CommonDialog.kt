package com.dradanor.orunningplus.view

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.databinding.CommonDialogLayoutBinding
import com.dradanor.orunningplus.databinding.CommonDialogLayoutBindingImpl

/**
 * The app's common prompt: a title, a message, an optional "don't show again" check box or text
 * field, and one or two buttons whose clicks go to [OnClickBottomListener]. Setters return the
 * dialog so they can be chained before show(fragmentManager, tag).
 */
class CommonDialog : DialogFragment() {

    /**
     * The buttons' clicks. Listeners written against the three-button names (positive, negative,
     * neutral) override those instead: ok goes to onPositiveClick, cancel to onNegtiveClick.
     */
    interface OnClickBottomListener {
        fun onOkClick() = onPositiveClick()
        fun onCancelClick() = onNegtiveClick()
        fun onPositiveClick() {}
        fun onNegtiveClick() {}
        fun onNeutralClick() {}
    }

    interface OnCheckBoxListener {
        fun onCheckBoxEnable(enabled: Boolean)
    }

    interface IButtonRightListener {
        fun onClick(dialog: Dialog)
    }

    private var title: String? = null
    private var message: String? = null
    private var positiveText: String? = null
    private var negtiveText: String? = null
    private var checkBoxText: String? = null
    private var hintText: String? = null
    /** Text put into the edit field once the view exists (see setText); cleared after use. */
    private var pendingEditText: String? = null
    private var showTitle = true
    private var showEdit = false
    private var isSingle = false
    private var showCB = false
    private var imageResId = 0
    private var positiveTextColor: Int? = null
    private var checkBoxTextColor: Int? = null
    private var onClickBottomListener: OnClickBottomListener? = null
    private var onCheckBoxListener: OnCheckBoxListener? = null

    var binding: CommonDialogLayoutBinding? = null
        private set

    companion object {
        /** A dialog with a text field, e.g. for a name; the text is read with getEditText(). */
        @JvmStatic
        fun newInstance(showTitle: Boolean = true, title: String = "", editHint: String = "", hint: String = editHint): CommonDialog {
            val dialog = CommonDialog()
            dialog.showTitle = showTitle
            dialog.title = title
            dialog.hintText = hint
            dialog.showEdit = true
            return dialog
        }

        /** The check box changed: tell the listener. */
        @JvmStatic
        fun handleCheckedChange(dialog: CommonDialog, buttonView: CompoundButton?, isChecked: Boolean) {
            dialog.onCheckBoxListener?.onCheckBoxEnable(isChecked)
        }

        /** A delay set on the dialog ran out: close it if it is still open. */
        @JvmStatic
        fun onDelayElapsed(dialog: CommonDialog) {
            if (dialog.isAdded) {
                dialog.dismissAllowingStateLoss()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.common_dialog_layout, container, false)
        val bind = CommonDialogLayoutBindingImpl(null, root, 0)
        binding = bind
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        refreshView()
        bind.cbShow.setOnCheckedChangeListener { button: CompoundButton, checked: Boolean -> handleCheckedChange(this, button, checked) }
        bind.positive.setOnClickListener { onClickBottomListener?.onOkClick() ?: dismiss() }
        bind.negtive.setOnClickListener { onClickBottomListener?.onCancelClick() ?: dismiss() }
        return root
    }

    private fun refreshView() {
        val bind = binding ?: return
        bind.title.text = title
        bind.title.visibility = if (showTitle && !title.isNullOrEmpty()) View.VISIBLE else View.GONE
        bind.message.text = message
        bind.message.visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
        bind.etText.visibility = if (showEdit) View.VISIBLE else View.GONE
        bind.etText.hint = hintText
        pendingEditText?.let {
            bind.etText.setText(it)
            bind.etText.setSelection(it.length)
            pendingEditText = null
        }
        bind.cbShow.visibility = if (showCB) View.VISIBLE else View.GONE
        if (checkBoxText != null) bind.cbShow.text = checkBoxText
        checkBoxTextColor?.let { bind.cbShow.setTextColor(it) }
        if (imageResId != 0) {
            bind.image.setImageResource(imageResId)
            bind.image.visibility = View.VISIBLE
        } else {
            bind.image.visibility = View.GONE
        }
        bind.positive.text = positiveText ?: getString(android.R.string.ok)
        bind.negtive.text = negtiveText ?: getString(android.R.string.cancel)
        positiveTextColor?.let { bind.positive.setTextColor(it) }
        // A single-button dialog shows only the positive button.
        bind.negtive.visibility = if (isSingle) View.GONE else View.VISIBLE
        bind.columnLine.visibility = if (isSingle) View.GONE else View.VISIBLE
    }

    fun setTitle(title: String?): CommonDialog = apply { this.title = title; refreshView() }

    fun setTitle_2(title: String?): CommonDialog = setTitle(title)

    fun setTitleText(title: String?): CommonDialog = setTitle(title)

    fun setMessage(message: String?): CommonDialog = apply { this.message = message; refreshView() }

    fun setMessage_2(message: String?): CommonDialog = setMessage(message)

    fun setMessageText(message: String?): CommonDialog = setMessage(message)

    fun setPositiveText(text: String?): CommonDialog = apply { positiveText = text; refreshView() }

    fun setPositive(text: String?): CommonDialog = setPositiveText(text)

    fun setNegtiveText(text: String?): CommonDialog = apply { negtiveText = text; refreshView() }

    fun setNegtive(text: String?): CommonDialog = setNegtiveText(text)

    // The button texts under the names the share dialogs set them by.
    fun setNegativeButton(text: String?): CommonDialog = setNegtiveText(text)

    fun applyNegativeButton(text: String?): CommonDialog = setNegtiveText(text)

    fun setPositiveButton(text: String?): CommonDialog = setPositiveText(text)

    fun applyPositiveButton(text: String?): CommonDialog = setPositiveText(text)

    fun setPositiveTextColor(color: Int): CommonDialog = apply { positiveTextColor = color; refreshView() }

    fun setSingle(single: Boolean): CommonDialog = apply { isSingle = single; refreshView() }

    fun setSingleButton(single: Boolean): CommonDialog = setSingle(single)

    fun setShowCB(show: Boolean): CommonDialog = apply { showCB = show; refreshView() }

    fun setCheckBoxText(text: String?): CommonDialog = apply { checkBoxText = text; refreshView() }

    fun setCheckBoxTextColor(color: Int): CommonDialog = apply { checkBoxTextColor = color; refreshView() }

    fun setImageResId(resId: Int): CommonDialog = apply { imageResId = resId; refreshView() }

    fun setHintText(hint: String?): CommonDialog = apply { hintText = hint; refreshView() }

    /** Shows (true) or hides the text field, e.g. for a name read with getEditText(). */
    fun setInptut(show: Boolean): CommonDialog = apply { showEdit = show; refreshView() }

    fun getEditText(): EditText? = binding?.etText

    /**
     * Prefills the edit field, e.g. with the current name. Callable right after show(): the text
     * is applied when the view is created, or at once when it already exists.
     */
    fun setText(text: String?): CommonDialog = apply { pendingEditText = text; refreshView() }

    fun setOnClickBottomListener(listener: OnClickBottomListener?): CommonDialog = apply { onClickBottomListener = listener }

    fun setOnClickBottomListener_2(listener: OnClickBottomListener?): CommonDialog = setOnClickBottomListener(listener)

    fun setOnonCheckBoxListener(listener: OnCheckBoxListener?): CommonDialog = apply { onCheckBoxListener = listener }

    /** A plain two-button alert whose buttons call their [IButtonRightListener]s. */
    class Builder(private val context: Context) {
        private var title: String? = null
        private var message: String? = null
        private var cancelable = true
        private var leftText: String? = null
        private var rightText: String? = null
        private var leftListener: IButtonRightListener? = null
        private var rightListener: IButtonRightListener? = null

        fun setTitle(title: String?) = apply { this.title = title }
        fun setMessage(message: String?) = apply { this.message = message }
        fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }
        fun setLeftButtonText(text: String?) = apply { leftText = text }
        fun setRightButtonText(text: String?) = apply { rightText = text }
        fun setLeftButtonListener(listener: IButtonRightListener?) = apply { leftListener = listener }
        fun setRightButtonListener(listener: IButtonRightListener?) = apply { rightListener = listener }

        fun create(): Dialog {
            val dialog = AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .create()
            dialog.setButton(AlertDialog.BUTTON_NEGATIVE, leftText ?: context.getString(android.R.string.cancel)) { _, _ ->
                leftListener?.onClick(dialog) ?: dialog.dismiss()
            }
            dialog.setButton(AlertDialog.BUTTON_POSITIVE, rightText ?: context.getString(android.R.string.ok)) { _, _ ->
                rightListener?.onClick(dialog) ?: dialog.dismiss()
            }
            return dialog
        }
    }
}
