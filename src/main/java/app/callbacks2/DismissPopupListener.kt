/*
 * Closes the activity's popup window and removes the popup's element, held in a Ref.ObjectRef,
 * from the layout container. Both type branches do the same thing.
 */
package app.callbacks2

import android.view.View
import com.dradanor.orunningplus.databinding.ActivityNewCustomChildDialBinding
import com.dradanor.orunningplus.function.diaChildDesign.CustomChildDialActivity
import kotlin.jvm.internal.Ref

class DismissPopupListener(
    private val activity: CustomChildDialActivity, private val elementRef: Ref.ObjectRef<View>, private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                // popupClosed is set before dismiss. popupWindow must be non-null here, or the !!
                // throws before the view is removed.
                activity.popupClosed = true
                activity.popupWindow!!.dismiss()
                (activity.mBind as ActivityNewCustomChildDialBinding).layoutContainer.removeView(
                    elementRef.element
                )
            }
            else -> {
                activity.popupClosed = true
                activity.popupWindow!!.dismiss()
                (activity.mBind as ActivityNewCustomChildDialBinding).layoutContainer.removeView(
                    elementRef.element
                )
            }
        }
    }
}
