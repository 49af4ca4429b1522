/*
 * Handles the two buttons of the FAQ dialog. Cancel only dismisses the dialog. OK opens
 * WebViewActivity with the support URL and the FAQ title, then dismisses. The dialog is read from
 * the ObjectRef at click time, so its element must be set before any button is pressed.
 */
package app.format

import android.content.Intent
import com.dradanor.orunningplus.function.help.feedback.FeedBackActivity
import com.dradanor.orunningplus.function.web.WebViewActivity
import com.dradanor.orunningplus.view.CommonDialog
import constants.IntentKeys
import kotlin.jvm.internal.Ref
import res.StringRes

/**
 * faq对话框处理回调
 */
class FaqDialogListener(val faqDialog: Ref.ObjectRef<CommonDialog>, val activity: FeedBackActivity) : CommonDialog.OnClickBottomListener {
    override fun onCancelClick() {
        faqDialog.element.dismiss()
    }

    override fun onOkClick() {

        //跳转到Faq内容页面
        val faqIntent = Intent(com.dradanor.orunningplus.AppContextHolder.getAppContext(), WebViewActivity::class.java)
        // The page address comes from getSupportUrl at each click, not from a stored value.
        faqIntent.putExtra(IntentKeys.EXTRA_URL, com.dradanor.orunningplus.utils.DateUtils.NestedUtils.getSupportUrl())
        faqIntent.putExtra("activity_action_title", com.dradanor.orunningplus.AppContextHolder.getAppContext().getString(StringRes.faq))
        activity.startActivity(faqIntent)

        // Dismissal comes after startActivity, so the dialog closes only once the page launch has
        // been asked for.
        faqDialog.element.dismiss()
    }
}
