/*
 * Handles clicks on the quote screen's controls, with one listener per action code. CLOSE
 * dismisses the activity's popup, DOWNLOAD saves a picture of the content layout to the gallery,
 * COLOR opens the background picker, MORE shows the popup anchored on the background image view,
 * and any other code opens the settings screen.
 */
package app.jaldelor

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.function.jaldeLor.JaldeLorActivity
import com.dradanor.orunningplus.function.jaldeLor.JaldeLorBackgroundActivity
import com.dradanor.orunningplus.function.jaldeLor.JaldeLorSettingActivity
import com.dradanor.orunningplus.utils.DateUtils
import res.StringRes

class JaldeLorClickListener(val activity: JaldeLorActivity, val action: Int) : View.OnClickListener {

    companion object {
        const val ACTION_CLOSE = 0
        const val ACTION_DOWNLOAD = 1
        const val ACTION_COLOR = 2
        const val ACTION_MORE = 3


    }

    override fun onClick(v: View?) {
        when(action) {
            ACTION_CLOSE -> {
                activity.popupWindow.dismiss()
            }
            ACTION_DOWNLOAD -> {

                // The bitmap takes the layout's measured size; before the layout is measured that
                // size is 0 and createBitmap throws IllegalArgumentException.
                val bitmap = Bitmap.createBitmap(activity.mBind.clJaldeLorContent.measuredWidth,
                    activity.mBind.clJaldeLorContent.measuredHeight, Bitmap.Config.ARGB_8888);
                val canvas = Canvas(bitmap)
                // draw paints the layout's current view tree into the bitmap.
                activity.mBind.clJaldeLorContent.draw(canvas)

                //保存
                DateUtils.saveBitmapToGallery(activity, bitmap,
                    System.currentTimeMillis().toString() + ".jpg"
                )

                activity.showToast(AppContextHolder.getContext().resources.getString(StringRes.save_success))
            }
            ACTION_COLOR -> {
                activity.startTo(JaldeLorBackgroundActivity::class.java)

            }
            ACTION_MORE -> {
                activity.showPopupWindow(activity.mBind.ivJaldeLorChangeBg2)
            }
            else -> {
                activity.startTo(JaldeLorSettingActivity::class.java)
            }

        }
    }


}
