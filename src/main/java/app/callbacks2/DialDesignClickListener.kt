/*
 * One click listener serves several controls on the custom child dial screen, and the
 * constructor's type picks which action a click runs. Types 0 and 1 switch the name text between
 * two layouts and rebuild its DialTextView. Types 2 and 3 switch the time arrangement and colour
 * mode. Type 4 opens a name dialog wired to UserNameInputListener, and types 5 and 6 call the
 * activity's toggles. All state lives on the activity, so every branch reads or writes its fields:
 * orientation, selectedIndex, textView and colorMode.
 */
package app.callbacks2

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import com.just.agentweb.R
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.databinding.ActivityNewCustomChildDialBinding
import com.dradanor.orunningplus.function.diaChildDesign.CustomChildDialActivity
import com.dradanor.orunningplus.function.diaChildDesign.DialTextView
import com.dradanor.orunningplus.manager.UserInfoRepository
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.view.CommonDialog
import dial.DialDirection
import res.StringRes

class DialDesignClickListener(private val activity: CustomChildDialActivity, private val type: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                // A repeat tap on the layout that is already selected does nothing, so the text
                // view is not torn down and rebuilt for no reason.
                if (activity.selectedIndex != 0) {
                    (activity.mBind as ActivityNewCustomChildDialBinding).ivTextUp.setImageResource(DrawableIds.text_up_selected)
                    (activity.mBind as ActivityNewCustomChildDialBinding).ivTextDown.setImageResource(DrawableIds.text_down)
                    activity.orientation = DialDirection.Vertical
                    activity.selectedIndex = 0

                    // The text view is replaced only when pendingName is non-empty. The removal
                    // below uses !!, so textView must be set whenever pendingName is, or it
                    // throws.
                    if (activity.pendingName.isNotEmpty()) {
                        (activity.mBind as ActivityNewCustomChildDialBinding).customDialView.removeChildView(activity.textView!!)
                        // A fresh view is built rather than moving the old one. It sits at x 240
                        // and y 50, where the type 1 branch uses y 420.
                        activity.textView = DialTextView(activity).apply {
                            inParentX = 240
                        }
                        activity.textView?.inParentY = 50
                        activity.textView?.setDirection(activity.secondaryOrientation)
                        activity.textView?.setTintColor(activity.selectedBackgroundIndex)
                        activity.textView?.fontSize = 40
                        // UserNameInputListener sets defaultName when a name is confirmed.
                        activity.textView?.text = activity.defaultName
                        // After adding the view, updatePoints gets true here and false in type 1,
                        // so the flag follows the selected layout.
                        activity.textView?.let { activity.addChildView(it) }
                        (activity.mBind as ActivityNewCustomChildDialBinding).customDialView.updatePoints(true)
                    }
                }
            }

            1 -> {
                if (activity.selectedIndex != 1) {
                    (activity.mBind as ActivityNewCustomChildDialBinding).ivTextUp.setImageResource(DrawableIds.text_up)
                    (activity.mBind as ActivityNewCustomChildDialBinding).ivTextDown.setImageResource(DrawableIds.text_down_selected)
                    activity.selectedIndex = 1
                    activity.orientation = DialDirection.Horizontal
                    UserInfoRepository.getInstance().getUserName()

                    if (activity.pendingName.isNotEmpty()) {
                        (activity.mBind as ActivityNewCustomChildDialBinding).customDialView.removeChildView(activity.textView!!)
                        activity.textView = DialTextView(activity).apply {
                            inParentX = 240
                        }
                        activity.textView?.inParentY = 420
                        // Here the direction comes from orientation, which was just set to
                        // Horizontal.
                        activity.textView?.setDirection(activity.orientation)
                        activity.textView?.setTintColor(activity.selectedBackgroundIndex)
                        activity.textView?.fontSize = 40
                        activity.textView?.text = activity.defaultName
                        activity.textView?.let { activity.addChildView(it) }
                        (activity.mBind as ActivityNewCustomChildDialBinding).customDialView.updatePoints(false)
                    }
                }
            }

            // Types 2 and 3 do not check the current state, so a repeated tap reapplies the same
            // values. Type 2 pairs Horizontal with colorMode 1, and type 3 pairs Vertical with
            // colorMode 0.
            2 -> {
                (activity.mBind as ActivityNewCustomChildDialBinding).ivArrangeVertical.setImageResource(DrawableIds.arrangement_vertical_selected)
                (activity.mBind as ActivityNewCustomChildDialBinding).ivArrangeHorizontal.setImageResource(DrawableIds.arrangement_horizontal)
                activity.timeView?.setDirection(DialDirection.Horizontal)
                activity.secondaryOrientation = DialDirection.Horizontal
                // colorMode is later passed to sendLocalDial when the preview is saved.
                activity.colorMode = 1
            }

            3 -> {
                (activity.mBind as ActivityNewCustomChildDialBinding).ivArrangeVertical.setImageResource(DrawableIds.arrangement_vertical)
                (activity.mBind as ActivityNewCustomChildDialBinding).ivArrangeHorizontal.setImageResource(DrawableIds.arrangement_horizontal_selected)
                activity.timeView?.setDirection(DialDirection.Vertical)
                activity.secondaryOrientation = DialDirection.Vertical
                activity.colorMode = 0
            }

            4 -> {
                // The dialog opens prefilled with the stored user name, or an empty string when
                // none is stored.
                val simpleDialog = CommonDialog.newInstance(
                    true,
                    title = OSportApplication.contextHolder.getString(StringRes.user_info_name),
                )
                (UserInfoRepository.getInstance().getUserName() ?: "").let { name ->
                    activity.getThemeColor()?.navImageColor?.let {
                        val view =
                            LayoutInflater.from(activity).inflate(LayoutIds.common_dialog_layout, null)
                        val background =
                            view?.findViewById<View>(ViewIds.ll_dialog_bgk)?.background as GradientDrawable
                        val backColor = activity.getThemeColor()?.homeCellBackColor
                        // A null or empty homeCellBackColor falls back to white. A non-empty
                        // string that is not a valid colour makes parseColor throw.
                        background.setColor(
                            if (backColor != "" && !TextUtils.isEmpty(backColor))
                                Color.parseColor(backColor)
                            else
                                Color.WHITE
                        )
                    }
                    // The OK handler checks the name, stores it and updates the dial's text view.
                    simpleDialog.setOnClickBottomListener_2(
                        UserNameInputListener(
                            simpleDialog, activity
                        )
                    )
                    simpleDialog.show(activity.supportFragmentManager, "dialDesignPushBt")
                    simpleDialog.setText(name)
                }
            }

            5 -> CustomChildDialActivity.toggleTextDetail(activity, v)
            6 -> CustomChildDialActivity.toggleTaxDetail(activity, v)
            else -> {
                AppLogger.logDebug("mBind.customDialView2点击")
                // Any type other than 0 through 6 opens the system photo picker limited to images,
                // and the activity's pickMediaLauncher receives the result.
                activity.pickMediaLauncher.launch(
                    PickVisualMediaRequest(
                        ActivityResultContracts.PickVisualMedia.ImageOnly
                    )
                )
            }
        }

    }

}
