package com.google.android.material.sidesheet

import android.graphics.Bitmap
import android.view.View
import com.dradanor.orunningplus.function.advanced.reminderSetNew.ReminderSetNewActivity
import com.dradanor.orunningplus.function.regionMap.RegionMapChooseActivity
import com.dradanor.orunningplus.view.pickerView.listener.OnOptionsSelectListener
import com.google.android.gms.maps.GoogleMap
import java.io.File

/**
 * The app's picker and map snapshot callbacks (the minifier put them under this package); [kind]
 * says what [target] and [type] are:
 * - 4: the map snapshot of RegionMapChooseActivity ([type] the side of the on-screen region
 *   square in pixels): the centred square is cut out of the snapshot and kept as a PNG, whose path
 *   becomes the screen's previewImagePath (the preview later sent to the watch).
 * - 5: the reminder picker of ReminderSetNewActivity ([type] the editor's code: intervalCode,
 *   startCode or endCode): an interval pick saves the picked list value (minutes, or the heart
 *   rate limit of row 17), a start or end pick saves the picked hour and minute (the wheels'
 *   positions are the values); the editor refreshes the row and sends the reminder on.
 */
class PickerAndSnapshotCallback(val target: Any, val type: Int, val kind: Int) : OnOptionsSelectListener, GoogleMap.SnapshotReadyCallback {

    override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
        when (kind) {
            5 -> {
                val presenter = (target as ReminderSetNewActivity).presenter
                if (type == presenter.intervalCode) {
                    val value = presenter.fourthList.getOrNull(options1)?.toIntOrNull() ?: return
                    presenter.updateTime(type, value, 0)
                } else {
                    presenter.updateTime(type, options1, options2)
                }
            }
        }
    }

    override fun onSnapshotReady(snapshot: Bitmap?) {
        when (kind) {
            4 -> {
                // A failed snapshot (null) keeps the previous preview.
                val bitmap = snapshot ?: return
                val activity = target as RegionMapChooseActivity
                val side = minOf(type, bitmap.width, bitmap.height)
                val square = Bitmap.createBitmap(bitmap, (bitmap.width - side) / 2, (bitmap.height - side) / 2, side, side)
                val file = File(activity.cacheDir, "region_map_preview.png")
                file.outputStream().use { square.compress(Bitmap.CompressFormat.PNG, 100, it) }
                activity.previewImagePath = file.absolutePath
            }
        }
    }
}
