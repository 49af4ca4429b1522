/*
 * One TextWatcher shared by several screens, where the type code picks both the class target is
 * cast to and what each callback does. Types 0 and 1 enable or disable a button depending on
 * whether the field holds text. Type 2 mirrors the text into a reward description, and type 3
 * forwards it to a fragment callback. Every other type caps the input's byte length, rewriting the
 * field when the cap is exceeded.
 */
package com.dradanor.orunningplus.function.ai

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.parcel.write.ConverterImplG
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.function.childAward.AwardSettingActivity
import com.dradanor.orunningplus.function.dialNewDesign.DirectionFragment
import com.dradanor.orunningplus.function.main.textRemind.AddTextRemindActivity
import com.dradanor.orunningplus.function.quickReply.QuickReplyEditActivity
import com.dradanor.orunningplus.function.trajectory.AutomaticPlanningAddPointActivity
import com.dradanor.orunningplus.function.trajectory.AutomaticPlanningSaveTrackActivity
import com.dradanor.orunningplus.utils.AppLogger

/**
 * target must match type (0 OpenAIDialActivity, 1 OpenAIKeyActivity, 2 AwardSettingActivity, 3
 * DirectionFragment, 4 to 6 the planning and quick reply screens, any other
 * AddTextRemindActivity), or the first cast throws ClassCastException.
 */
class EditTextWatcher(
    private val target: Any,
    private val type: Int
) : TextWatcher {
    /**
     * Only type 2 acts here, logging the text as it was before the change.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        when (type) {
            2 -> AppLogger.d("变化之前: $s")
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (type) {
            0 -> (target as OpenAIDialActivity).run{
                // Enabled whenever the prompt still holds text, whatever was just inserted or
                // deleted.
                if (!s.isNullOrEmpty()) {
                    mBind.btnGenerate.isEnabled = true
                    mBind.btnGenerate.setBackgroundResource(R.drawable.bg_bt_privacy_quit)
                } else {
                    mBind.btnGenerate.isEnabled = false
                    mBind.btnGenerate.setBackgroundResource(R.drawable.bg_bt_grey)
                }
            }
            // Same rule as type 0, applied to the confirm button.
            1 -> (target as OpenAIKeyActivity).run {
                if (!s.isNullOrEmpty()) {
                    mBind.btnConfirm.isEnabled = true
                    mBind.btnConfirm.setBackgroundResource(R.drawable.bg_bt_privacy_quit)
                } else {
                    mBind.btnConfirm.isEnabled = false
                    mBind.btnConfirm.setBackgroundResource(R.drawable.bg_bt_grey)
                }
            }
            2 -> {
                AppLogger.d("文本改变: $s")
                // Counts characters, not bytes as the caps in afterTextChanged do; the description
                // is overwritten with the full text on every change.
                val currentChar = s?.length
                (target as AwardSettingActivity).run {
                    mBind.tvDescriptionCount.text = currentChar.toString()
                    childRewardBean.description = s.toString()
                }
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
        when (type) {
            // These types do all their work in onTextChanged.
            0, 1, 2 -> {}
            3 -> (target as DirectionFragment).run {
                // The text reaches the fragment only if its callback is set.
                onTextChanged?.invoke(s)
            }
            4 -> (target as AutomaticPlanningAddPointActivity).run {
                // Length is measured in bytes of the UTF-8 encoding, so a CJK character counts as
                // 3: five such characters make 15 bytes and pass, six make 18 and get truncated.
                val byteValues = s.toString().toByteArray()
                // Detaching first keeps the setText below from firing this watcher again while it
                // is still running.
                mBind.etPointName.removeTextChangedListener(this@EditTextWatcher) //先设置监听器为空
                mBind.tvNameCount.visibility = View.VISIBLE
                if (byteValues.size > 15) {
                    isEdited = true
                    // The !! throws if truncate returns null; a non-empty result replaces the
                    // field's text with the cursor placed at its end.
                    val newNewStr = ConverterImplG.truncate(s.toString(), 15)!!
                    if (newNewStr.isNotEmpty()) {
                        mBind.etPointName.setText(newNewStr)
                        mBind.etPointName.setSelection(newNewStr.length)
                    }
                    // Any input over the cap shows 15/15, whatever the truncated text's own byte
                    // count.
                    mBind.tvNameCount.text = "15/15"
                } else {
                    mBind.tvNameCount.text = byteValues.size.toString() + "/15"
                    isEdited = false
                }
                // Re-attaching is what lets later edits be checked again.
                mBind.etPointName.addTextChangedListener(this@EditTextWatcher) //恢复监听器
            }
            5 -> (target as AutomaticPlanningSaveTrackActivity).run {
                val byteValues = s.toString().toByteArray()
                mBind.etTrackName.removeTextChangedListener(this@EditTextWatcher) //先设置监听器为空
                mBind.tvNameCount.visibility = View.VISIBLE
                if (byteValues.size > 15) {
                    // True only when the input went over the cap, as isEdited is in type 4.
                    isSaving = true
                    val newNewStr = ConverterImplG.truncate(s.toString(), 15)!!
                    if (newNewStr.isNotEmpty()) {
                        mBind.etTrackName.setText(newNewStr)
                        mBind.etTrackName.setSelection(newNewStr.length)
                    }
                    // trackPointName takes the text as kept in the field, truncated or not.
                    trackPointName = newNewStr
                    mBind.tvNameCount.text = "15/15"
                } else {
                    trackPointName = s.toString()
                    mBind.tvNameCount.text = byteValues.size.toString() + "/15"
                    isSaving = false
                }
                mBind.etTrackName.addTextChangedListener(this@EditTextWatcher) //恢复监听器
            }
            6 -> (target as QuickReplyEditActivity).run {
                val byteValues = s.toString().toByteArray()
                mBind.a.removeTextChangedListener(this@EditTextWatcher) //先设置监听器为空
                if (byteValues.size > 100) {
                    changed = true
                    // The cut is at byte 100, e.g. 120 ASCII characters keep the first 100, and
                    // the bytes are decoded back with the default charset.
                    val newByteValues = byteValues.copyOfRange(0, 100)
                    val newNewStr = String(newByteValues)
                    if (newNewStr.isNotEmpty()) {
                        mBind.a.setText(newNewStr)
                        mBind.a.setSelection(newNewStr.length)
                    }
                } else {
                    changed = false
                }
                mBind.a.addTextChangedListener(this@EditTextWatcher) //恢复监听器
            }
            else -> (target as AddTextRemindActivity).run {
                // Same byte cap with a limit of 30: 31 ASCII characters keep the first 30 and set
                // isOtherRemind.
                val byteValues = s.toString().toByteArray()
                mBind.etContent?.removeTextChangedListener(this@EditTextWatcher) //先设置监听器为空
                if (byteValues.size > 30) {
                    isOtherRemind = true
                    val newByteValues = byteValues.copyOfRange(0, 30)
                    val newNewStr = String(newByteValues)
                    if (newNewStr.isNotEmpty()) {
                        mBind.etContent?.setText(newNewStr)
                        mBind.etContent?.setSelection(newNewStr.length)
                    }
                } else {
                    isOtherRemind = false
                }
                mBind.etContent?.addTextChangedListener(this@EditTextWatcher) //恢复监听器
            }
        }
    }
}
