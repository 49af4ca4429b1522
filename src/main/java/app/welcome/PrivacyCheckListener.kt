package app.welcome

import android.widget.CompoundButton
import com.google.android.material.chip.Chip
import com.dradanor.orunningplus.ColorDrawableIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.function.contact.ContactAdapter
import com.dradanor.orunningplus.function.welcome.PrivacyPolicyActivity
import com.dradanor.orunningplus.view.CommonDialog
import com.dradanor.orunningplus.view.CommonDialog2
import res.StringRes

/**
 * The index fixes the target type: 0 PrivacyPolicyActivity, 1 Chip, 2 ContactAdapter, 3
 * CommonDialog, any other CommonDialog2. Any other type throws ClassCastException.
 */
class PrivacyCheckListener(any: Any, i: Int) : CompoundButton.OnCheckedChangeListener {
    private val target: Any
    private val index: Int
    init {
        target = any
        index = i

    }

    override fun onCheckedChanged(p0: CompoundButton?, p1: Boolean) {
        when (index) {
            0 -> {
                (target as PrivacyPolicyActivity).apply {
                    isPolicyRead = p1
                    // Checking enables b and changes d's label to start-use. Unchecking disables b
                    // and shows the disagree label. c's background changes only when checked.
                    if (p1) {
                        mBind.c.setBackgroundResource(ColorDrawableIds.bg_bt_privacy_quit)
                        mBind.b.setBackgroundResource(ColorDrawableIds.bg_bt_privacy_quit)
                        mBind.d.setBackgroundResource(ColorDrawableIds.bg_bt_privacy_cancel )
                        mBind.b.isEnabled = true
                        mBind.d.text = OSportApplication.getContext().getString(StringRes.profile_start_use)
                    } else {
                        mBind.b.setBackgroundResource(ColorDrawableIds.bg_bt_privacy_cancel)
                        mBind.d.setBackgroundResource(ColorDrawableIds.bg_bt_privacy_cancel )
                        mBind.b.isEnabled = false
                        mBind.d.text = OSportApplication.getContext().getString(StringRes.welcome_privacy_policy_disagree)
                    }
                }
            }
            1->{
                Chip.a(
                    target as Chip,
                    p0,
                    p1
                )
            }
            2->{

                (target as ContactAdapter).let { adapter ->
                    val position = p0?.tag as Int
                    // p0's tag must hold an Int position, or the cast throws. Unchecked items are
                    // removed rather than stored as false, so a key being present means selected.
                    if (p1) {
                        adapter.selectedItems.put(position, true)
                    } else {
                        adapter.selectedItems.delete(position)
                    }

                }
            }
            3->{
                CommonDialog.handleCheckedChange(
                    target as CommonDialog,
                    p0,
                    p1
                )
            }
            else -> {
                CommonDialog2.handleCheckedChange(
                    target as CommonDialog2,
                    p0,
                    p1
                )
            }
        }

    }

}
