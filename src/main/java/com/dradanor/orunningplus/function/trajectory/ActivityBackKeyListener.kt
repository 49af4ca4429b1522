/*
 * Handles key events for several screens; action picks which activity the listener casts to and
 * which rule applies. Codes 0, 1, 3 and any other value swallow key-down presses other than delete
 * while that activity's flag is set. Code 2 sends back presses to the web page's history first and
 * closes the page when there is none.
 */
package com.dradanor.orunningplus.function.trajectory

import android.view.KeyEvent
import android.view.View
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.function.main.textRemind.AddTextRemindActivity
import com.dradanor.orunningplus.function.quickReply.QuickReplyEditActivity
import com.dradanor.orunningplus.function.web.WebViewActivity

/**
 * Each branch casts activity without a check, so action must match the activity's type or the cast
 * throws ClassCastException.
 */
class ActivityBackKeyListener(val activity: BaseActivity<*>, val action: Int) : View.OnKeyListener {

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        val activity1 = activity
        when (action) {
            // Returning true consumes the event, so while isEdited is set every key-down except
            // delete is blocked; event must be non-null here.
            0 -> if ((activity1 as AutomaticPlanningAddPointActivity).isEdited
                && event!!.action == KeyEvent.ACTION_DOWN && keyCode != KeyEvent.KEYCODE_DEL
            ) {
                return true
            }

            1 -> if ((activity1 as AutomaticPlanningSaveTrackActivity).isSaving
                && event!!.action == KeyEvent.ACTION_DOWN && keyCode != KeyEvent.KEYCODE_DEL
            ) {
                return true
            }

            2 -> if (event!!.action == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_BACK && (activity1 as WebViewActivity).agentWeb!!.webCreator.webView.canGoBack()) {
                    activity1.agentWeb!!.webCreator.webView.goBack()
                    return true
                }

                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // With no web history, back finishes the activity but the method still returns
                    // false, leaving the event unconsumed.
                    activity1.finish()
                }
                return false
            }

            3 -> {
                return (activity1 as QuickReplyEditActivity).changed && event!!.action == KeyEvent.ACTION_DOWN && keyCode != KeyEvent.KEYCODE_DEL
            }

            else -> {
                return (activity1 as AddTextRemindActivity).isOtherRemind && event!!.action == KeyEvent.ACTION_DOWN && keyCode != KeyEvent.KEYCODE_DEL
            }
        }
        // Reached for key-up events in branch 2, and whenever the flag test in branch 0 or 1
        // fails.
        return false
    }
}
