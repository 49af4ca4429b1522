package app.map.track

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.widget.ScrollView
import androidx.fragment.app.FragmentManager
import com.dradanor.db.model.DataColorModel
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.view.CommonDialog
import com.google.android.gms.maps.GoogleMap
import com.huawei.hms.maps.HuaweiMap
import res.StringRes

/**
 * Takes the map's snapshot (Google map for mode 0, Huawei map otherwise) and puts it above a
 * rendering of the whole detail scroll view, on the theme's background colour; the user is asked
 * before the picture is shared (leaving the app).
 */
class MapSnapshotCallback(
    private val scrollView: ScrollView,
    private val activity: Activity,
    private val colorModel: DataColorModel?,
    private val presenter: Any,
    private val fragmentManager: FragmentManager,
    private val context: Context,
    private val mode: Int
) : GoogleMap.SnapshotReadyCallback, HuaweiMap.SnapshotReadyCallback {

    override fun onSnapshotReady(bitmap: Bitmap?) {
        // A failed snapshot (null) shares nothing.
        val map = bitmap ?: return
        val content = renderScrollView()
        val merged = stack(map, content)
        val res = AppContextHolder.getAppContext().resources
        val dialog = CommonDialog.newInstance(true, res.getString(StringRes.reminder))
            .setMessage(res.getString(StringRes.leave_app_share_tip))
            .setNegtive(res.getString(StringRes.picture_cancel))
            .setPositive(res.getString(StringRes.ok))
        dialog.setOnClickBottomListener(ShareImageDialogListener(dialog, merged, context))
        dialog.show(fragmentManager, "MapSnapshotCallback")
    }

    /** [top] above [bottom], as wide as the wider one. */
    private fun stack(top: Bitmap, bottom: Bitmap): Bitmap {
        val result = Bitmap.createBitmap(maxOf(top.width, bottom.width), top.height + bottom.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        canvas.drawBitmap(top, 0f, 0f, null)
        canvas.drawBitmap(bottom, 0f, top.height.toFloat(), null)
        return result
    }

    /** The scroll view's whole content (also what is scrolled away) on the theme background. */
    private fun renderScrollView(): Bitmap {
        var height = 0
        for (i in 0 until scrollView.childCount) height += scrollView.getChildAt(i).height
        val bitmap = Bitmap.createBitmap(scrollView.width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val background = colorModel?.backGroundColorLists?.firstOrNull()
        canvas.drawColor(if (background.isNullOrEmpty()) Color.WHITE else Color.parseColor(background))
        scrollView.draw(canvas)
        return bitmap
    }
}
