/*
 * Handles the result of a photo pick on the custom dial screen. It turns the returned Uri into a
 * file path and shows that photo in the activity's preview. On DEVICE_OPLAYER devices it also
 * shows the current time as draggable text. It then reads the dial size from the first
 * ZdDialInfoModel in Realm, picks a preview size, renders the dial container to a bitmap and saves
 * it as "preview" under rootDir/DialDesign/0. The activity's selectedPath is written twice along
 * the way and ends up holding the saved preview file.
 */
package app.callbacks2

import android.graphics.BitmapFactory
import android.net.Uri
import android.view.View
import androidx.activity.result.ActivityResultCallback
import constants.IntentKeys
import app.database.RealmDatabase
import app.helpers.SharedHelpers
import com.dradanor.db.model.ZdDialInfoModel
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.function.diaChildDesign.DiaChildCustomActivity
import com.dradanor.orunningplus.manager.ManagerHolder
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.view.drag.DialDragView
import java.io.File
import java.util.Date

class DialPhotoListener(
    val activity: DiaChildCustomActivity,
) : DialDragView.OnTimeTextDirectionListener,
    ActivityResultCallback<Uri?> {
    /**
     * Direction changes from the drag view are only logged; nothing on the activity changes.
     */
    override fun onChange(dialTimeTextDirection: Int) {
        AppLogger.logInfo("dialTimeTextDirection = $dialTimeTextDirection")
    }

    /**
     * A null Uri, which the picker returns when nothing is chosen, leaves the activity untouched.
     * So does a Uri that DateUtils cannot turn into a path.
     */
    override fun onActivityResult(uri: Uri?) {
        val uri = uri
        if (uri != null) {
            val photoParh =
                DateUtils.getPathFromUri(AppContextHolder.getAppContext(), uri)
            AppLogger.logDebugTagged("PhotoPicker", "Selected URI: $photoParh")
            if (photoParh != null) {
                AppLogger.logDebug("文件选择   $photoParh")
                val oldpath = photoParh
                val deviceInfo = ManagerHolder.getSettingsManager().getDeviceInfo()
                if (deviceInfo.deviceType == "DEVICE_CRP") {
                    // The picked file path is stored first; the end of this method replaces it
                    // with the path of the saved preview bitmap.
                    activity.selectedPath = oldpath
                } else {
                    activity.selectedPath = oldpath
                }
                // Decoded and set at once, not loaded asynchronously, so the preview drawn below
                // holds the picked photo.
                activity.mBind.ivPhoto.setImageBitmap(BitmapFactory.decodeFile(oldpath))

                // Only DEVICE_OPLAYER devices get the time text. It is set to the current time as
                // "HH:mm" (for example 09:05), made visible and laid out, and a new listener for
                // the same activity is attached so that direction changes are logged. All of this
                // runs before the preview bitmap is taken below.
                if (deviceInfo.deviceType == "DEVICE_OPLAYER") {
                    val nowString = DateUtils.formatDate("HH:mm", Date())
                    activity.mBind.dragTime.setText(nowString)
                    activity.mBind.dragTime.setVisibility(View.VISIBLE)
                    activity.mBind.dragTime.setLayout()
                    activity.mBind.dragTime.setTimeTextDirectionListener(
                        DialPhotoListener(
                            activity
                        )
                    )
                }

                // The first stored dial info gives the target size. When the query finds none,
                // SharedHelpers.createDefaultDialInfo builds one from the same database and the
                // result is cast to ZdDialInfoModel.
                val dialInfoModel =
                    RealmDatabase.db
                        .query(ZdDialInfoModel::class)
                        .first()
                        .find() ?: SharedHelpers.createDefaultDialInfo(
                        RealmDatabase.db
                    ) as ZdDialInfoModel
                val dialW = dialInfoModel.dialWidth
                val dialH = dialInfoModel.dialHeight
                // The 65% sizes truncate toward zero: a 300x300 dial gives (300 * 0.65).toInt() =
                // 195, so 195x195. They are used only when no table entry matches.
                val dialWidth = (dialW * 0.65).toInt()
                val dialHeight = (dialH * 0.65).toInt()
                val width = activity.mBind.dialContainer.width
                val endWidth: Int
                val endHeight: Int
                // Preview size for known dial resolutions; any other size is scaled to 65%
                if (dialW == 240 && dialH == 240) {
                    endWidth = 160
                    endHeight = 160
                } else if (dialW == 360 && dialH == 360) {
                    endWidth = 260
                    endHeight = 260
                } else if (dialW == 228 && dialH == 228) {
                    endWidth = 160
                    endHeight = 160
                } else if (dialW == 240 && dialH == 280) {
                    endWidth = 160
                    endHeight = 187
                } else if (dialW == 240 && dialH == 286) {
                    endWidth = 160
                    endHeight = 191
                } else if (dialW == 312 && dialH == 312) {
                    endWidth = 210
                    endHeight = 210
                } else if (dialW == 466 && dialH == 466) {
                    endWidth = 340
                    endHeight = 340
                } else if (dialW == 480 && dialH == 480) {
                    endWidth = 340
                    endHeight = 340
                } else if (dialW == 410 && dialH == 502) {
                    endWidth = 280
                    endHeight = 343
                } else if (dialW == 320 && dialH == 386) {
                    endWidth = 214
                    endHeight = 258
                } else if (dialW == 320 && dialH == 385) {
                    endWidth = 214
                    endHeight = 258
                } else if (dialW == 390 && dialH == 390) {
                    endWidth = 280
                    endHeight = 280
                } else if (dialW == 390 && dialH == 450) {
                    endWidth = 250
                    endHeight = 288
                } else if (dialW == 338 && dialH == 338) {
                    endWidth = 240
                    endHeight = 240
                } else if (dialW == 340 && dialH == 340) {
                    endWidth = 241
                    endHeight = 241
                } else if (dialW == 240 && dialH == 296) {
                    endWidth = 160
                    endHeight = 196
                } else if (dialW == 172 && dialH == 320) {
                    endWidth = 140
                    endHeight = 260
                } else if (dialW == 200 && dialH == 320) {
                    endWidth = 118
                    endHeight = 189
                } else if (dialW == 368 && dialH == 448) {
                    endWidth = 250
                    endHeight = 304
                } else {
                    endWidth = dialWidth
                    endHeight = dialHeight
                }
                // The dial container is drawn into a bitmap of the chosen size, and
                // DateUtils.saveBitmap writes it under the name "preview" in rootDir/DialDesign/0.
                val bitmap = activity.mBind.dialContainer.createPreviewBitmap(endWidth, endHeight)
                val path =
                    DateUtils.saveBitmap(
                        bitmap,
                        IntentKeys.rootDir.absolutePath + File.separator + "DialDesign" + File.separator + "0",
                        "preview"
                    )
                AppLogger.logDebug("输出saveBitmap==￥${path.absolutePath}")
                // From here on selectedPath names the saved preview, not the picked photo, so
                // anything reading selectedPath after a pick gets the rendered dial.
                activity.selectedPath = path.absolutePath
            }
        }
    }
}
