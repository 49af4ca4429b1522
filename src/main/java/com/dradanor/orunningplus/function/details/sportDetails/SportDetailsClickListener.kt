/*
 * Handles taps on the sport details screen, with the action type fixed at construction choosing
 * what a tap does. Types 0 and 1 close the activity, type 2 opens the automatic data sharing
 * screen for a result, and type 3 builds a themed bottom sheet whose two rows hand off to
 * SportDetailsShareClickListener. Any other type posts the activity's sport model as a sticky
 * event and opens the playback screen with the details screen's displayed distance, time, pace and
 * pace entries. The activity's isSharing flag is shared state: this class sets it but never clears
 * it.
 */
package com.dradanor.orunningplus.function.details.sportDetails

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.databinding.ActivitySportDetailsBinding
import com.dradanor.orunningplus.function.sharing.AutomaticDataSharingActivity
import com.dradanor.orunningplus.view.them.ThemeTextView
import app.callbacks.EventBus
import app.ui.listener.DispatchClickListener
import event.EventMessage
import res.StyleIds
import schema.SwitchRunnable

class SportDetailsClickListener(
    private val activity: SportDetailsActivity,
    private val actionType: Int
): View.OnClickListener {
    override fun onClick(v: View?) {
        when(actionType){
            0 -> {
                activity.finish()

            }
            1 -> {
                activity.finish()
            }
            2 -> {
                val intent = Intent(activity, AutomaticDataSharingActivity::class.java)
                intent.putExtra("flag",0)
                // The flag extra 0 and request code 10 go to AutomaticDataSharingActivity, and the
                // result comes back to the activity's onActivityResult under code 10.
                activity.startActivityForResult(intent,10)

            }
            3 -> {
                // While isSharing is true a tap does nothing, so repeated taps cannot stack
                // sheets; nothing in this listener sets it back to false.
                if (!activity.isSharing){
                    activity.isSharing = true
                    val  bottomSheetDialog = BottomSheetDialog(activity, StyleIds.BottomDialog)
                    val view = LayoutInflater.from(activity).inflate(LayoutIds.dialog_bottom_sport_share_type,null)
                    bottomSheetDialog.setContentView(view)

                    val btnCancel = view.findViewById<CardView>(ViewIds.btn_cancel)
                    val llShareLongImage = view.findViewById<LinearLayout>(ViewIds.ll_share_long_image)
                    val llSharePoster = view.findViewById<LinearLayout>(ViewIds.ll_share_poster)


                    val tvShareTitle = view.findViewById<ThemeTextView>(ViewIds.tv_share_title)
                    val tvShareLongImage = view.findViewById<ThemeTextView>(ViewIds.tv_share_long_image)
                    val tvSharePoster = view.findViewById<ThemeTextView>(ViewIds.tv_share_poster)
                    val tvCancel = view.findViewById<ThemeTextView>(ViewIds.tv_cancel)
                    val llShare = view.findViewById<LinearLayout>(ViewIds.ll_share)

                    // Theming runs only when globalTextColor is non-null; otherwise the sheet
                    // keeps the colors from its layout.
                    if (activity.getThemeColor()?.globalTextColor != null) {

                        // Each label gets the parsed globalTextColor when it is non-empty and
                        // white otherwise; Color.parseColor throws IllegalArgumentException for a
                        // string it cannot parse.
                        tvShareTitle?.setTextColor(if (activity.getThemeColor()?.globalTextColor != "" && !TextUtils.isEmpty(activity.getThemeColor()?.globalTextColor)) (Color.parseColor(activity.getThemeColor()?.globalTextColor)) else Color.WHITE)
                        tvShareLongImage?.setTextColor(if (activity.getThemeColor()?.globalTextColor != "" && !TextUtils.isEmpty(activity.getThemeColor()?.globalTextColor)) (Color.parseColor(activity.getThemeColor()?.globalTextColor)) else Color.WHITE)
                        tvSharePoster?.setTextColor(if (activity.getThemeColor()?.globalTextColor != "" && !TextUtils.isEmpty(activity.getThemeColor()?.globalTextColor)) (Color.parseColor(activity.getThemeColor()?.globalTextColor)) else Color.WHITE)
                        tvCancel?.setTextColor(if (activity.getThemeColor()?.globalTextColor != "" && !TextUtils.isEmpty(activity.getThemeColor()?.globalTextColor)) (Color.parseColor(activity.getThemeColor()?.globalTextColor)) else Color.WHITE)

                        if (btnCancel != null) {
                            // A null background color falls back to "#96a2b0". An empty one falls
                            // back to white.
                            val cancelBackColor = activity.getThemeColor()?.lightWhiteBackColor ?: "#96a2b0"
                            btnCancel.setCardBackgroundColor(if (cancelBackColor != "" && !TextUtils.isEmpty(cancelBackColor)) (Color.parseColor(cancelBackColor)) else Color.WHITE)
                        }
                        if (llShare != null) {
                            val backBtnBackGroundDrawable: Drawable = llShare.background
                            if (backBtnBackGroundDrawable is GradientDrawable) {
                                // The panel is tinted only if its background is a
                                // GradientDrawable. Unlike the cancel button, a null
                                // lightWhiteBackColor here gives white rather than "#96a2b0",
                                // because nothing substitutes a value before the emptiness check.
                                backBtnBackGroundDrawable.setColor(if (activity.getThemeColor()?.lightWhiteBackColor != "" && !TextUtils.isEmpty(activity.getThemeColor()?.lightWhiteBackColor)) (Color.parseColor(activity.getThemeColor()?.lightWhiteBackColor)) else Color.WHITE)
                            }
                        }



                    }

                    btnCancel.setOnClickListener(DispatchClickListener(bottomSheetDialog, 12))
                    // Index 0 is bound to the long-image row and 1 to the poster row; both
                    // listeners receive the dialog and the activity.
                    llShareLongImage.setOnClickListener(SportDetailsShareClickListener(bottomSheetDialog,activity,0))
                    llSharePoster.setOnClickListener(SportDetailsShareClickListener(bottomSheetDialog,activity,1))

                    // The SwitchRunnable runs on the main looper one second later whether or not
                    // the sheet is still showing, since dismissing the sheet does not remove it.
                    Handler(Looper.getMainLooper()).postDelayed(SwitchRunnable(activity,28), 1000)
                    bottomSheetDialog.show()


                }
            }
            else -> {
                // 发布事件
                EventBus.getDefault().postSticky(EventMessage("SPORT_DATE",activity.sportModel!!))

                val intent = Intent(activity, SportPlayBackActivity::class.java)
                // Distance, time and pace are sent as the text shown in the binding, so the
                // playback screen receives them already formatted; paceEntries is copied into a
                // new ArrayList because putParcelableArrayListExtra takes an ArrayList.
                intent.putExtra("distance",activity.getMBind().Z.text.toString())
                intent.putExtra("time",activity.getMBind().X0.text.toString())
                val device_pace_data = activity.getMBind().layoutPace.tvPace.text.toString()
                intent.putExtra("pace",device_pace_data)
                intent.putParcelableArrayListExtra("paceEntries",ArrayList(activity.paceEntries))
                activity.startActivity(intent)
            }
        }
    }
}
