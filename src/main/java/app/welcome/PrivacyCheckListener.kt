/*
 * Routes checkbox changes from several screens through one listener, choosing the behaviour by the
 * index fixed at construction. The privacy screen toggles its accepted state and buttons, the
 * contact list records which rows are checked, and a dialog has the event forwarded to a static
 * handler on CommonDialog.
 */
package app.welcome

import android.widget.CompoundButton
import com.google.android.material.chip.Chip
import com.dradanor.orunningplus.ColorDrawableIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.function.contact.ContactAdapter
import com.dradanor.orunningplus.function.welcome.PrivacyPolicyActivity
import com.dradanor.orunningplus.view.CommonDialog
import res.StringRes

/**
 * The index fixes the target type: 0 PrivacyPolicyActivity, 1 Chip, 2 ContactAdapter, any other
 * CommonDialog. Any other type throws ClassCastException.
 */
class PrivacyCheckListener(any: Any, i: Int) : CompoundButton.OnCheckedChangeListener {
    /**
     * Held as Any and cast on every event to the type its index requires.
     */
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
                    // Checking enables button b and switches d's label to the start text.
                    // Unchecking disables b and shows the disagree text. c's background is changed
                    // only on check.
                    isPolicyRead = p1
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
                // The chip's own checked-change handling is the material library's, which runs it
                // itself (Chip sets its internal listener); the app passes no chip with 1.
                target as Chip
            }
            2->{

                (target as ContactAdapter).let { adapter ->
                    val position = p0?.tag as Int
                    if (p1) {
                        adapter.selectedItems.put(position, true)
                    } else {
                        // Unchecking removes the entry instead of storing false, so only checked
                        // positions are kept.
                        adapter.selectedItems.delete(position)
                    }

                }
            }
            else -> {
                CommonDialog.handleCheckedChange(
                    target as CommonDialog,
                    p0,
                    p1
                )
            }
        }

    }

}
