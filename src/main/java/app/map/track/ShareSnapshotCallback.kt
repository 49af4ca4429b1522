/*
 * Receives a map snapshot, merges it with an image of the given layout, and either saves the
 * merged picture or offers to share it. With shareType 1 the result is saved, and a toast confirms
 * only when the save returns non-null. Any other shareType shows a confirmation dialog whose OK
 * button shares the image. The two modes differ only in the expected host type, the dialog
 * listener class and the fragment tag. A null snapshot does nothing.
 */
package app.map.track

import android.content.Context
import android.graphics.Bitmap
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import com.huawei.hms.maps.HuaweiMap
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.utils.DateUtils
import maps.SnapshotCallback
import res.StringRes
import shared.DialogFactory

class ShareSnapshotCallback(
    private val layout: RelativeLayout,
    private val shareType: Int,
    private val context: Context,
    private val host: Any,
    private val fragmentManager: FragmentManager,
    private val mode: Int
) : SnapshotCallback, HuaweiMap.SnapshotReadyCallback {

    override fun onSnapshotReady(bitmap: Bitmap?) {
        when (mode) {
            0 -> {
                bitmap?.let {
                    val bitmaps = ArrayList<Bitmap?>()
                    // The snapshot is added before the layout image, so mergeBitmaps receives them
                    // in that order.
                    bitmaps.add(bitmap)
                    bitmaps.add(DateUtils.viewToBitmap(layout))
                    val finalBitmap = DateUtils.mergeBitmaps(bitmaps)
                    if (shareType == 1) {
                        // When saveBitmap returns null, no toast or other message is shown.
                        if (DateUtils.saveBitmap(context, finalBitmap) != null) {
                            Toast.makeText(
                                context,
                                AppContextHolder.getAppContext().resources.getString(StringRes.save_success),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } else {
                        // The host must be a SportMapPresenter in mode 0, or this cast throws
                        // before the dialog is built.
                        host as SportMapPresenter
                        val dialog = DialogFactory.create(
                            com.jieli.component.utils.ComponentUtilsAliases.j(OSportApplication.Companion, StringRes.reminder, "getString(...)"),
                            com.veepoo.protocol.OneLineHelpers.f(StringRes.leave_app_share_tip, "getString(...)")
                        )
                        val dialog1 = com.jieli.component.utils.ComponentUtilsAliases.d(StringRes.picture_cancel, "getString(...)", dialog)
                        val dialog2 = com.jieli.component.utils.ComponentUtilsAliases.D(StringRes.ok, "getString(...)", dialog1)
                        // The listener gets dialog2, the same instance that is shown, so its
                        // buttons dismiss the visible dialog. It shares finalBitmap rather than
                        // the raw snapshot.
                        dialog2.setOnClickBottomListener_2(
                            ShareImageDialogListener(
                                dialog2,
                                finalBitmap,
                                context
                            )
                        )
                        // The tag "createBitmapFromView" identifies this dialog in the fragment
                        // manager.
                        dialog2.show(fragmentManager, "createBitmapFromView")
                    }
                }
            }
            else -> {
                bitmap?.let {
                    val bitmaps = ArrayList<Bitmap?>()
                    bitmaps.add(bitmap)
                    bitmaps.add(DateUtils.viewToBitmap(layout))
                    val finalBitmap = DateUtils.mergeBitmaps(bitmaps)
                    if (shareType == 1) {
                        if (DateUtils.saveBitmap(context, finalBitmap) != null) {
                            Toast.makeText(
                                context,
                                AppContextHolder.getAppContext().resources.getString(StringRes.save_success),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } else {
                        // This is the same precondition as in mode 0, but here the host must be a
                        // TrackMapPresenter.
                        host as TrackMapPresenter
                        val dialog = DialogFactory.create(
                            com.jieli.component.utils.ComponentUtilsAliases.j(OSportApplication.Companion, StringRes.reminder, "getString(...)"),
                            com.veepoo.protocol.OneLineHelpers.f(StringRes.leave_app_share_tip, "getString(...)")
                        )
                        val dialog1 = com.jieli.component.utils.ComponentUtilsAliases.d(StringRes.picture_cancel, "getString(...)", dialog)
                        val dialog2 = com.jieli.component.utils.ComponentUtilsAliases.D(StringRes.ok, "getString(...)", dialog1)
                        // Every mode except 0 uses ReminderDialogSaveListener, which acts like the
                        // mode 0 listener: cancel dismisses, and OK shares and then dismisses.
                        dialog2.setOnClickBottomListener_2(
                            ReminderDialogSaveListener(
                                dialog2,
                                finalBitmap,
                                context
                            )
                        )
                        // This path shows the dialog under the tag "showBindDevice" instead.
                        dialog2.show(fragmentManager, "showBindDevice")
                    }
                }
            }
        }
    }
}
