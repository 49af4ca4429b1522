/*
 * Hosts the watch-face designer. Pager pages pick the wallpaper, scale, pointers, numbers, element
 * direction and elements, and the chosen views sit on showCustomDialView. On save,
 * generateDialFile turns that view into one binary dial file: a 64-byte header, the builder's
 * resource data, an optional font block, digit images and the item records. It writes the file as
 * dial.bin under the design's folder, then sends the watch a command with the slot and file size.
 * The file goes out only when the watch's reply arrives as an event; on a successful end the
 * images and element views are stored so initView can rebuild the design from its dial id.
 */
package com.dradanor.orunningplus.function.dialNewDesign

import com.bumptech.glide.load.engine.DiskCacheStrategy
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import bytes.ByteUtils
import com.bumptech.glide.Glide
import com.dradanor.db.model.ZdDialElementModel
import com.dradanor.db.model.ZdDialEntityModel
import com.dradanor.db.model.ZdDialInfoModel
import com.dradanor.db.model.ZdDialModel
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityNewCustomDialBinding
import com.dradanor.orunningplus.function.ai.EditTextWatcher
import com.dradanor.orunningplus.function.main.clockface.ClockFaceFragment
import com.dradanor.orunningplus.manager.DeviceManager
import com.dradanor.orunningplus.manager.HealthRecordQuery
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.LogUtil
import com.dradanor.orunningplus.utils.StreamUtils
import com.dradanor.orunningplus.utils.SystemUtil
import com.dradanor.orunningplus.view.CommonDialog
import dial.DialDirection as Direction
import dial.DialElementType as ElementType
import entity.DialDesignEntity
import event.EventMessage
import helper.createDefaultDialInfo
import helper.currentTimeMillis
import io.realm.kotlin.ext.query
import kotlinx.coroutines.delay
import progress.TransferProgressDialog
import progress.LoadingDialogBuilder
import app.callbacks.EventBus
import app.callbacks.Subscribe
import org.greenrobot.eventbus.ThreadMode
import paths.agpsDir
import command.CommandBuilder
import storage.db
import task.DialTask
import java.io.ByteArrayInputStream
import java.io.File
import java.util.zip.CRC32
import timer.TimeoutTimer

/**
 * Most fields are state shared between the page callbacks that edit the design and the two
 * readers, generateDialFile and onGetEvent. The bitmaps and pointerStyle kept here are what both
 * the file and the saved record use.
 */
class CustomDialActivity : BaseActivity<ActivityNewCustomDialBinding>() {

    // 表盘位置
    var dialPosition: Int = 0
    /**
     * Confirmation for removing an element, built once in initView with CustomDialDialogListener,
     * so it can't be used before initView has run.
     */
    lateinit var dialog: CommonDialog
    var dialTask: DialTask? = null
    /**
     * Created in initView. generateDialFile, hideProgress and the progress event all dereference
     * it with !!, so they rely on initView having run first.
     */
    var progressDialog: TransferProgressDialog? = null

    /**
     * Created in initView with zero ids and colours. generateDialFile reads whiteColor as the
     * pointer colour and fills in white while it is still 0; the isInitialized check there guards
     * calls made before initView.
     */
    lateinit var dialDesignEntity: DialDesignEntity

    // 时间view
    var dialTimeView: DialTimeView? = null

    // 表盘预览图
    var previewBitmap: Bitmap? = null

    // 背景图
    @set:JvmName("setBackgroundBitmapValue") var backgroundBitmap: Bitmap? = null

    // 刻度
    @set:JvmName("setScaleBitmapValue") var scaleBitmap: Bitmap? = null

    // 指针
    var hourPointerBitmap: Bitmap? = null
    /**
     * Set together with hourPointerBitmap by setPointer. Both must be non-null for the pointer
     * images to be saved after a successful push.
     */
    var secondPointerBitmap: Bitmap? = null

    // 指针颜色
    var pointerColor: Int = 0

    /**
     * The view last passed to addElementView or addChildView.
     */
    var currentElementView: View? = null

    /**
     * elementFragment and directionFragment may be instances the fragment manager restored; the
     * other four pages are created new in initView.
     */
    lateinit var elementFragment: ElementFragment
    lateinit var directionFragment: DirectionFragment
    lateinit var wallpaperFragment: WallpaperFragment
    lateinit var scaleFragment: ScaleFragment
    lateinit var pointerFragment: PointerFragment
    lateinit var numberFragment: NumberFragment

    // 推送超时检测
    val timeoutHandler = TimeoutTimer(8, false)

    /**
     * Id of the design being edited. generateDialFile takes its id as a parameter, while
     * onGetEvent uses this field for the image folder and every saved record, so the images land
     * beside dial.bin only when the caller passed this same value.
     */
    var dialId = -1L
    /**
     * Filled with one model per child view on a successful push, then written to the database by
     * CustomDialActivityCallback(this, 0).
     */
    val dialElementModels: ArrayList<ZdDialElementModel> = ArrayList()

    // 指针状态
    var pointerStyle: Int = -1

    // 构建fragment
    val fragmentList: ArrayList<Fragment> = ArrayList()
    /**
     * Pager index of the direction page. It is 3 when the pointer page is left out and 4 when
     * POINTER_SUPPORT_NOT is false, because the pointer page is added before it.
     */
    var directionTabIndex: Int = 3
    /**
     * Empty until generateDialFile has written dial.bin. The dial_setting_status_return event
     * sends a file only when this is non-empty.
     */
    var dialFilePath: String = ""

    // 移除确认后执行的操作（元素页设置）
    var dialAdapter: (() -> Unit)? = null

    // 生成表盘文件
    suspend fun generateDialFile(dialId: Long) {
        // A battery at or below 30 stops before any work: 30 returns here, while 31 goes on.
        if (DeviceManager.getDeviceInfoManager().getDeviceInfo().battery <= 30) {
            showToast(R.string.watchface_low_power)
            return
        }
        if (!DeviceManager.getConnectionManager().isConnected()) {
            val content = OSportApplication.instance.resources.getString(R.string.device_state_not_conn)
            showToast(content)
        } else {
            // Resets the progress dialog to 0 % before the file is built; the push progress events
            // raise it later.
            progressDialog!!.setProgress(0, "0 %")
            // The same call, with 30000L and DispatchListener(this, 16), is repeated on every
            // DIAL_SEND_PROGRESS event.
            timeoutHandler.o(30000L, com.dravelio.callback.DispatchListener(this, 16))
        }
        // The output folder is agpsDir/DialDesign/<dialId>; onGetEvent builds the same path from
        // the dialId field for the saved images.
        val dialDirPath = agpsDir.absolutePath + File.separator + "DialDesign" + File.separator + dialId
        // Takes the first stored dial info record, or a new default one, as the source of the
        // watch resolution.
        val dialInfo = db.query<ZdDialInfoModel>("TRUEPREDICATE").first().find() ?: createDefaultDialInfo(db)
        val deviceWidth = dialInfo.dialWidth
        val deviceHeight = dialInfo.dialHeight
        // scale maps design-view pixels to watch pixels. A 720 px wide view for a 360 px watch
        // gives 2.0, so a view coordinate of 100 becomes 50 after the division that every position
        // and size below goes through.
        val layoutWidth = mBind.showCustomDialView.width.toFloat()
        // The preview size defaults to 65 % of the watch size, truncated, so an unlisted 454 x 454
        // watch gets 295 x 295.
        var thumbHeight = (deviceHeight * 0.65).toInt()
        // 背景布局缩放至实际分辨率比例
        val scale = layoutWidth / deviceWidth
        var thumbWidth = (deviceWidth * 0.65).toInt()

        // Only exact width/height pairs match here. A pair not listed keeps the 65 % default, and
        // 466 and 480 square watches share 340 x 340.
        when {
            deviceWidth == 240 && deviceHeight == 240 -> {
                thumbWidth = 160
                thumbHeight = 160
            }
            deviceWidth == 360 && deviceHeight == 360 -> {
                thumbWidth = 260
                thumbHeight = 260
            }
            deviceWidth == 228 && deviceHeight == 228 -> {
                thumbWidth = 160
                thumbHeight = 160
            }
            deviceWidth == 240 && deviceHeight == 280 -> {
                thumbHeight = 187
                thumbWidth = 160
            }
            deviceWidth == 240 && deviceHeight == 286 -> {
                thumbHeight = 191
                thumbWidth = 160
            }
            deviceWidth == 240 && deviceHeight == 284 -> {
                thumbHeight = 188
                thumbWidth = 160
            }
            deviceWidth == 312 && deviceHeight == 312 -> {
                thumbWidth = 210
                thumbHeight = 210
            }
            deviceWidth == 466 && deviceHeight == 466 || deviceWidth == 480 && deviceHeight == 480 -> {
                thumbWidth = 340
                thumbHeight = 340
            }
            deviceWidth == 410 && deviceHeight == 502 -> {
                thumbHeight = 343
                thumbWidth = 280
            }
            deviceWidth == 320 && deviceHeight == 386 || deviceWidth == 320 && deviceHeight == 385 -> {
                thumbWidth = 214
                thumbHeight = 258
            }
            deviceWidth == 390 && deviceHeight == 390 -> {
                thumbWidth = 280
                thumbHeight = 280
            }
            deviceWidth == 390 && deviceHeight == 450 -> {
                thumbHeight = 288
                thumbWidth = 250
            }
            deviceWidth == 338 && deviceHeight == 338 -> {
                thumbWidth = 240
                thumbHeight = 240
            }
            deviceWidth == 340 && deviceHeight == 340 -> {
                thumbWidth = 241
                thumbHeight = 241
            }
            deviceWidth == 240 && deviceHeight == 296 -> {
                thumbHeight = 196
                thumbWidth = 160
            }
            deviceWidth == 172 && deviceHeight == 320 -> {
                thumbWidth = 140
                thumbHeight = 260
            }
            deviceWidth == 200 && deviceHeight == 320 -> {
                thumbWidth = 118
                thumbHeight = 189
            }
            deviceWidth == 368 && deviceHeight == 448 -> {
                thumbHeight = 304
                thumbWidth = 250
            }
        }

        // The view draws this thumbnail itself at the chosen size. It becomes previewBitmap, which
        // is saved under the preview_ name on success.
        val thumbBitmap = mBind.showCustomDialView.createPreviewBitmap(thumbWidth, thumbHeight)
        // 截图
        val dialView = mBind.showCustomDialView
        // Snapshot mode is on only around the capture and is switched back at once, so the
        // on-screen view returns to its normal drawing.
        dialView.setSnapshotMode(true)
        val screenShot = CommonUtils.viewToBitmap(dialView)
        dialView.setSnapshotMode(false)
        val shot = screenShot!!
        // 按手表实际分辨率缩放截图
        val curBitmap = if (deviceWidth > 0 && deviceHeight > 0) {
            val width = shot.width
            val height = shot.height
            val matrix = Matrix()
            val bitmapQuaWidth = if (width <= 0) 1 else width
            val bitmapQuaHeight = if (height <= 0) 1 else height
            matrix.postScale(deviceWidth.toFloat() / width, deviceHeight.toFloat() / height)
            Bitmap.createBitmap(shot, 0, 0, bitmapQuaWidth, bitmapQuaHeight, matrix, true)
        } else null
        val background = curBitmap!!
        previewBitmap = thumbBitmap
        val dialPlatformId = DeviceManager.getDeviceInfoManager().getDeviceInfo().platformCode
        LogUtil.debug("手表平台号：$dialPlatformId")
        // The builder holds the file body in resourceData and the item records in packetBuffer.
        // Everything below appends to one of the two, and the offsets written into the header are
        // positions in resourceData.
        val builder = DialImageBuilder(thumbBitmap, deviceWidth, deviceHeight, dialPlatformId)
        // delay suspends for 500 ms between creating the builder and giving it the background. It
        // is the call that requires this method to be a suspend function.
        delay(500)
        // The background handed to the builder is the capture scaled to watch size, not the raw
        // view.
        builder.setDialBackground(background)

        // Platforms other than 100 and 101 get this font block and command-style items. Platforms
        // 100 and 101 instead get digit images, a digit table and DialItemBean items in the loop
        // below.
        if (dialPlatformId != "100" && dialPlatformId != "101") {
            // 追加字库数据，前 4 字节为字库偏移
            builder.fontOffset = builder.resourceData.size
            val inputStream = OSportApplication.instance.assets.open("dialItem/font_pithy_merge_4bit_18pt.bin")
            val font = CommonUtils.readBytes(inputStream)
            // fontOffset is the array size before the append, so it points at the block's 4-byte
            // head, and that head holds fontOffset + 4, where the font bytes start. With 10000
            // bytes already present, fontOffset is 10000, the head stores 10004 and the font runs
            // from byte 10004.
            val headInfo = ByteUtils.intToBytes(builder.fontOffset + 4)
            val fontBlockSize = font.size + 4
            val datazTemp = ByteArray(fontBlockSize)
            System.arraycopy(headInfo, 0, datazTemp, 0, 4)
            System.arraycopy(font, 0, datazTemp, 4, font.size)
            val oldData = builder.resourceData
            // resourceData is replaced by a larger copy, not grown in place. The same
            // copy-and-append pattern is used for the digit images, the digit table and the item
            // records.
            builder.resourceData = ByteArray(oldData.size + fontBlockSize)
            System.arraycopy(oldData, 0, builder.resourceData, 0, oldData.size)
            System.arraycopy(datazTemp, 0, builder.resourceData, oldData.size, fontBlockSize)
            val encodeData = ByteArray(fontBlockSize)
            val newData = builder.resourceData
            System.arraycopy(newData, newData.size - fontBlockSize, encodeData, 0, fontBlockSize)
        }

        // Digital time items are added only while a DialTimeView is on the dial; removeChildView
        // clears the field when that view is removed.
        dialTimeView?.let {
            val dialTimeModel = it.getDialTimeModel()
            LogUtil.debug("dialTimeModel: $dialTimeModel")
            LogUtil.debug("dialTimeModel: ${dialTimeModel.fontSize.width}  ${dialTimeModel.fontSize.height}")
            // A font colour of -1 means none was picked, and white is used instead.
            val color = if (dialTimeModel.fontColor == -1) {
                ContextCompat.getColor(OSportApplication.instance, R.color.white)
            } else dialTimeModel.fontColor

            // The font size and the digit positions are converted to watch pixels with the same
            // scale as the element positions.
            val fontWidth = (dialTimeModel.fontSize.width / scale).toInt()
            val fontHeight = (dialTimeModel.fontSize.height / scale).toInt()

            builder.addTimeFont(color, fontWidth, fontHeight)
            builder.addDigitalNumberItem(
                DialItemType.ITEM_TYPE_HOUR_H,
                (dialTimeModel.hPoint.x / scale).toInt(),
                (dialTimeModel.hPoint.y / scale).toInt()
            )
            // The low hour digit sits one digit width to the right of the high one. With hPoint.x
            // 100, width 40 and scale 2, the two items go to x 50 and x 70; the minutes work the
            // same way from mPoint.
            builder.addDigitalNumberItem(
                DialItemType.ITEM_TYPE_HOUR_L,
                ((dialTimeModel.fontSize.width + dialTimeModel.hPoint.x) / scale).toInt(),
                (dialTimeModel.hPoint.y / scale).toInt()
            )
            builder.addDigitalNumberItem(
                DialItemType.ITEM_TYPE_MIN_H,
                (dialTimeModel.mPoint.x / scale).toInt(),
                (dialTimeModel.mPoint.y / scale).toInt()
            )
            builder.addDigitalNumberItem(
                DialItemType.ITEM_TYPE_MIN_L,
                ((dialTimeModel.fontSize.width + dialTimeModel.mPoint.x) / scale).toInt(),
                (dialTimeModel.mPoint.y / scale).toInt()
            )
        }

        // numberIndex counts the numeric elements met so far. It only matters on platforms 100 and
        // 101, where the value 1 triggers the one-time digit image block.
        var numberIndex = 0
        var offsetX: Int
        // Walks childViews in the order the views were added, and skips any view that is not a
        // DialElementView. Text views therefore add nothing to the file here, and the time view
        // was handled above.
        for (view in mBind.showCustomDialView.childViews) {
            // offsetX and itemType are reset for each view, and itemType stays
            // ITEM_TYPE_STEP_VALUE unless a branch below changes it.
            offsetX = 0
            var itemType = DialItemType.ITEM_TYPE_STEP_VALUE
            if (view !is DialElementView) continue
            LogUtil.debug("表盘设计: " + view.getCurrentElement().type)
            // Elements with two children take this icon-and-text path; all others take the
            // single-part branch further down.
            if (view.getCurrentElement().getChildCount() == 2) {
                var textX: Int
                var textY: Int
                var textWidth: Int
                var textHeight: Int
                // With an empty icon text the text position and size stay 0, so the item is placed
                // at 0,0 and the digit images below keep their asset size.
                if (view.getCurrentElement().getIconText().length > 0) {
                    textX = (view.getTextPosition().x / scale).toInt()
                    textY = (view.getTextPosition().y / scale).toInt()
                    textWidth = (view.getFontSize().width / scale).toInt()
                    textHeight = (view.getFontSize().height / scale).toInt()
                } else {
                    textX = 0
                    textY = 0
                    textWidth = 0
                    textHeight = 0
                }
                // Branches go by the element type's ordinal, the same number that is stored as
                // type in ZdDialElementModel and read back in initView.
                when (view.getCurrentElement().type.ordinal) {
                    17 -> {
                        val iconSize = view.getIconSize()
                        builder.addBatteryIcons(
                            (view.getIconXY().x / scale).toInt(),
                            (view.getIconXY().y / scale).toInt(),
                            (iconSize.width / scale).toInt(),
                            (iconSize.height / scale).toInt(),
                            Direction.values()[view.getIconDirection()]
                        )
                        // The text is moved left only on platforms 100 and 101, where offsetX is
                        // subtracted from textX: by 30 px when getDirection() returns 0, and by 10
                        // px otherwise.
                        offsetX = if (view.getDirection() == 0) 30 else 10
                        // When getTextVisibility() is true, the element contributes only its
                        // icons. continue skips the count and the text item, and the same rule
                        // applies to the weather branch.
                        if (view.getTextVisibility()) continue
                        LogUtil.debug("有电量百分比文本！")
                        itemType = DialItemType.ITEM_TYPE_BAR_VALUE
                        numberIndex++
                    }
                    18 -> {
                        val iconSize = view.getIconSize()
                        builder.addWeatherIcons(
                            (view.getIconXY().x / scale).toInt(),
                            (view.getIconXY().y / scale).toInt(),
                            (iconSize.width / scale).toInt(),
                            (iconSize.height / scale).toInt()
                        )
                        if (view.getTextVisibility()) continue
                        LogUtil.debug("有温度数值文本！")
                        // Only this branch also calls addNumberText, and it does so before the
                        // item for the value is added.
                        builder.addNumberText(textX, textY, textWidth, textHeight, view.getTextColor())
                        itemType = DialItemType.ITEM_TYPE_TEMP_VALUE
                        numberIndex++
                    }
                    4 -> {
                        itemType = DialItemType.ITEM_TYPE_DATE_DAY
                        numberIndex++
                    }
                    // Ordinal 5 is counted but keeps the step-value item type set at the top of
                    // the loop.
                    5 -> numberIndex++
                    6 -> {
                        itemType = DialItemType.ITEM_TYPE_HRS_VALUE
                        numberIndex++
                    }
                    7 -> {
                        itemType = DialItemType.ITEM_TYPE_KM_VALUE
                        numberIndex++
                    }
                    8 -> {
                        itemType = DialItemType.ITEM_TYPE_KCAL_VALUE
                        numberIndex++
                    }
                    else -> {}
                }
                // On other platforms each numeric element becomes one command built from its item
                // type, text colour and text position.
                if (dialPlatformId != "100" && dialPlatformId != "101") {
                    builder.addCommand(itemType, view.getTextColor(), textX, textY)
                } else {
                    // The digit images and their index table are appended only once, for the first
                    // numeric element counted (numberIndex == 1). Later numeric elements reuse
                    // numberDataOffset, so the order of childViews decides whose text color
                    // and text size the digits take.
                    if (numberIndex == 1) {
                        // 数字 0-9 图片数据及 136 字节索引表（每项：宽、高、数据偏移）
                        val textColor = view.getTextColor()
                        // Each digit from 0 to 9 takes 8 table bytes starting at number * 8: width
                        // and height as two low-byte-first 16-bit values, then the 4-byte image
                        // offset from ByteUtils.intToBytes. Bytes 80 to 135 keep the 0xFF fill.
                        // For digit 3 at 300 px wide, bytes 24 and 25 become 0x2C and 0x01.
                        val numberTable = ByteArray(136)
                        for (index in 0 until 136) {
                            numberTable[index] = -1
                        }
                        for (number in 0 until 10) {
                            val tablePos = number * 8
                            val imageOffset = builder.resourceData.size
                            val fileName = String.format("dialItem/number_%s.png", number)
                            val stream = OSportApplication.instance.assets.open(fileName)
                            // The digit is tinted only for a non-zero text colour; 0 keeps the
                            // asset's own colours.
                            var bitmap = stream.use { BitmapFactory.decodeStream(it) }
                            if (textColor != 0) {
                                bitmap = CommonUtils.tintBitmap(bitmap, textColor)
                            }
                            val source = bitmap!!
                            // Digits are stretched to the element's text size in watch pixels; a
                            // zero size leaves them at the asset size.
                            val numberBitmap = if (textWidth > 0 && textHeight > 0) {
                                val width = source.width
                                val height = source.height
                                val matrix = Matrix()
                                val bitmapQuaWidth = if (width <= 0) 1 else width
                                val bitmapQuaHeight = if (height <= 0) 1 else height
                                matrix.postScale(textWidth.toFloat() / width, textHeight.toFloat() / height)
                                Bitmap.createBitmap(source, 0, 0, bitmapQuaWidth, bitmapQuaHeight, matrix, true)
                            } else source
                            val numberWidth = numberBitmap!!.width
                            val numberHeight = numberBitmap.height
                            val dataBefore = builder.resourceData
                            val imageBytes = ByteUtils.bitmapToBytes(numberBitmap)
                            // imageOffset was read before this append, so it is exactly where this
                            // digit's bytes start.
                            builder.resourceData = ByteArray(dataBefore.size + imageBytes.size)
                            System.arraycopy(dataBefore, 0, builder.resourceData, 0, dataBefore.size)
                            System.arraycopy(imageBytes, 0, builder.resourceData, imageOffset, imageBytes.size)
                            numberTable[tablePos] = (numberWidth and 0xff).toByte()
                            numberTable[tablePos + 1] = (numberWidth shr 8 and 0xff).toByte()
                            numberTable[tablePos + 2] = (numberHeight and 0xff).toByte()
                            numberTable[tablePos + 3] = (numberHeight shr 8 and 0xff).toByte()
                            System.arraycopy(ByteUtils.intToBytes(imageOffset), 0, numberTable, tablePos + 4, 4)
                        }
                        // The table goes after the ten images, and numberDataOffset records where
                        // it starts. Every later item on these platforms points to that one table.
                        val dataBefore = builder.resourceData
                        val tableOffset = dataBefore.size
                        builder.numberDataOffset = tableOffset
                        builder.resourceData = ByteArray(dataBefore.size + 136)
                        System.arraycopy(dataBefore, 0, builder.resourceData, 0, dataBefore.size)
                        System.arraycopy(numberTable, 0, builder.resourceData, tableOffset, 136)
                    }
                    // x moves left by offsetX, which is non-zero only after the battery branch.
                    val itemX = textX - offsetX
                    val textColor = view.getTextColor()
                    val numberPosition = builder.numberDataOffset
                    // A numberDataOffset of 0 means no table was appended. In that case no item is
                    // added and only an error is logged.
                    if (numberPosition != 0) {
                        val item = DialItemBean(itemType, numberPosition, itemX, textY)
                        item.gravity = 17
                        // The text colour is packed to RGB565 by DialImageBuilder.toRgb565 before
                        // it is stored in the item.
                        item.textColor = DialImageBuilder.toRgb565(textColor)
                        builder.addItem(item, true)
                    } else {
                        LogUtil.error("itemBelowNumStarPosition of value is Error !!!!")
                    }
                }
                LogUtil.debug("表盘设计：颜色：" + view.getTextColor() + " " + textX + " " + textY + " " + itemType + " ")
            } else {
                // Single-part elements: weather and battery icons take the whole view size, and
                // the week item is placed at the view's horizontal centre and top edge.
                when (view.getCurrentElement().type.ordinal) {
                    9 -> {
                        builder.addWeatherIcons(
                            (view.getIconPosition().x / scale).toInt(),
                            (view.getIconPosition().y / scale).toInt(),
                            (view.width / scale).toInt(),
                            (view.height / scale).toInt()
                        )
                    }
                    10 -> {
                        builder.addBatteryIcons(
                            (view.getIconPosition().x / scale).toInt(),
                            (view.getIconPosition().y / scale).toInt(),
                            (view.width / scale).toInt(),
                            (view.height / scale).toInt(),
                            Direction.values()[view.getDirection()]
                        )
                    }
                    11 -> {
                        LogUtil.debug("DialElementType.WEEK")
                        // The centre is taken in view pixels before scaling. A view at x 200 that
                        // is 100 wide, with scale 2, gives weekX (200 + 50) / 2 = 125.
                        val weekX = ((view.x + view.width / 2).toInt() / scale).toInt()
                        val weekY = (view.y.toInt() / scale).toInt()
                        LogUtil.debug("WEEK 位置：$weekX  $weekY")
                        builder.addCommand(DialItemType.ITEM_TYPE_WEEK, view.getTextColor(), weekX, weekY)
                    }
                    else -> {}
                }
            }
        }

        // Pointer data is added only once a pointer style is chosen. A whiteColor of 0 counts as
        // unset and is replaced by white before it is used as the pointer colour.
        if (pointerStyle != -1 && ::dialDesignEntity.isInitialized) {
            builder.addPointerInfo(pointerStyle)
            builder.addPointerImage(pointerStyle)
            if (dialDesignEntity.whiteColor == 0) {
                dialDesignEntity.whiteColor = ContextCompat.getColor(OSportApplication.instance, R.color.white)
            }
            builder.addPointerColor(pointerStyle, dialDesignEntity.whiteColor)
        }

        // A design with neither a pointer style nor a time view is refused unless
        // POINTER_SUPPORT_NOT is set. In that case nothing is written or sent, and dialFilePath
        // keeps its old value.
        if (pointerStyle == -1 && dialTimeView == null && !SystemUtil.getBoolean("POINTER_SUPPORT_NOT", false)) {
            showToast(OSportApplication.instance.resources.getString(R.string.custom_save_watchface_error))
            hideProgress()
            return
        }

        // 追加元素数据
        val oldData = builder.resourceData
        // itemStart is the position where the item records begin; it is written into header bytes
        // 36 to 39.
        val itemStart = oldData.size
        builder.resourceData = ByteArray(oldData.size + builder.packetBuffer.size)
        System.arraycopy(oldData, 0, builder.resourceData, 0, oldData.size)
        val itemData = builder.packetBuffer
        System.arraycopy(itemData, 0, builder.resourceData, itemStart, itemData.size)

        // 对文件头之后的数据做 CRC32 校验
        val allData = builder.resourceData
        // The CRC32 covers every byte after the first 64. It is computed before the header is
        // copied over bytes 0..63, so the header itself is never checksummed. builder.resourceData must
        // already hold at least 64 leading bytes; a shorter array gives a negative length here.
        val crcLength = allData.size - 64
        val crcBytes = ByteArray(crcLength)
        System.arraycopy(allData, 64, crcBytes, 0, crcLength)
        val crc = CRC32()
        crc.update(crcBytes, 0, crcLength)
        val crcValue = crc.value
        // fileLength is read after the items are appended, so it counts every byte, including the
        // 64 header bytes at the front.
        val fileLength = builder.resourceData.size
        val dialType = builder.dialType

        // 64 字节文件头
        val head = ByteArray(64)
        // Header bytes not set below keep the 0xFF fill, which leaves bytes 50 to 63 as 0xFF.
        for (index in 0 until 64) {
            head[index] = -1
        }
        // Bytes 0 to 3 hold the CRC, 4 to 7 are fixed bytes, 8 to 11 hold the file length and 12
        // to 15 are fixed bytes. Bytes 16 to 19 and 24 to 27 hold the dial size and the preview
        // size.
        System.arraycopy(ByteUtils.intToBytes(crcValue.toInt()), 0, head, 0, 4)
        head[4] = 74
        head[5] = 75
        head[6] = 68
        head[7] = 90
        System.arraycopy(ByteUtils.intToBytes(fileLength), 0, head, 8, 4)
        head[12] = 64
        head[13] = 0
        head[14] = 1
        head[15] = 0
        val screenWidth = builder.dialWidth
        // Sizes are stored low byte first, so a width of 466 gives byte 16 = 0xD2 and byte 17 =
        // 0x01.
        head[16] = (screenWidth and 0xff).toByte()
        head[17] = (screenWidth shr 8 and 0xff).toByte()
        val screenHeight = builder.dialHeight
        head[18] = (screenHeight and 0xff).toByte()
        head[19] = (screenHeight shr 8 and 0xff).toByte()
        // Only the first 4 of the bytes that ByteUtils.longToBytes returns for the id are copied,
        // into bytes 20 to 23.
        System.arraycopy(ByteUtils.longToBytes(dialId), 0, head, 20, 4)
        val previewWidth = builder.bitmapWidth
        head[24] = (previewWidth and 0xff).toByte()
        head[25] = (previewWidth shr 8 and 0xff).toByte()
        val previewHeight = builder.bitmapHeight
        head[26] = (previewHeight and 0xff).toByte()
        head[27] = (previewHeight shr 8 and 0xff).toByte()
        // Bytes 28 to 43 hold four 4-byte values: the constant 64, previewOffset, itemStart and
        // fontOffset.
        System.arraycopy(ByteUtils.intToBytes(64), 0, head, 28, 4)
        System.arraycopy(ByteUtils.intToBytes(builder.previewOffset), 0, head, 32, 4)
        System.arraycopy(ByteUtils.intToBytes(itemStart), 0, head, 36, 4)
        System.arraycopy(ByteUtils.intToBytes(builder.fontOffset), 0, head, 40, 4)
        // packetSeq is stored as the item count in bytes 44 and 45, low byte first, and byte 48
        // takes the low 8 bits of dialType.
        val itemCount = builder.packetSeq
        head[44] = (itemCount and 0xff).toByte()
        head[45] = (itemCount shr 8 and 0xff).toByte()
        head[46] = 0
        head[47] = 0
        head[48] = (dialType and 0xff).toByte()
        head[49] = 0
        // This overwrites the first 64 bytes of builder.resourceData in place after the CRC and the file
        // length were taken, so neither value changes.
        System.arraycopy(head, 0, builder.resourceData, 0, 64)
        LogUtil.debug("自定义表盘数据: makefile fileHeadBytes 64, " + ByteUtils.toHex(head))
        val fileBytes = builder.resourceData
        LogUtil.debug("自定义表盘数据: dialId $dialId")

        // 通知手表即将推送的表盘位置及文件长度
        val commandBuilder = CommandBuilder.getInstance()
        // The payload holds the values 1 and 3, the slot, then the file size as 4 bytes, and it
        // goes out with command values 22 and 3. It is sent before the file is written locally;
        // the transfer itself starts only in the dial_setting_status_return handler.
        val payload = ByteArray(7)
        payload[0] = 1
        payload[1] = 3
        // toByte keeps the low 8 bits, so a position of 200 is sent as -56.
        payload[2] = dialPosition.toByte()
        System.arraycopy(ByteUtils.intToBytes(fileBytes.size), 0, payload, 3, 4)
        val command = commandBuilder.buildCommand(22.toByte(), 3.toByte(), payload)
        LogUtil.debug("输出dialPosition==$dialPosition")
        DeviceManager.getCommandManager().sendCommand(command)

        val stream = ByteArrayInputStream(fileBytes)
        val file = File(dialDirPath, "dial.bin")
        // The file is created when it is missing, then written with the whole byte array.
        if (!CommonUtils.isFileExists(file.absolutePath)) {
            CommonUtils.createFile(dialDirPath, "dial.bin")
        }
        StreamUtils.writeToFile(stream, file)
        LogUtil.debug("自定义表盘文件生成: " + file.absolutePath)
        // The path is set last, so the status-return handler sees it only once the bytes are on
        // disk.
        dialFilePath = file.absolutePath
    }

    /**
     * Switches the pager to index 5 with a DATE element. selectElement runs the direction setup
     * only when 5 equals directionTabIndex.
     */
    fun showDateElement() {
        // 日期
        selectElement(5, ElementItem(false, ElementType.DATE, 0, 0, ""))
    }

    /**
     * Views are added both to the layout and to childViews. generateDialFile and the save code walk
     * childViews, so its order sets the order of items in the file. A DialTimeView is also
     * remembered in dialTimeView.
     */
    fun addElementView(view: View) {
        currentElementView = view
        val dialView = mBind.showCustomDialView
        if (view is DialElementView) {
            dialView.addView(view)
            dialView.childViews.add(view)
            view.setActionDownListener(CustomDialViewClickListener(dialView, 4))
            view.setSizeChangeListener(DialElementSizeChangeListener(dialView, view, 4))
        }
        if (view is DialTimeView) {
            dialView.addView(view)
            dialView.childViews.add(view)
            view.setActionDownListener(CustomDialViewClickListener(dialView, 5))
            view.setSizeChangeListener(DialElementSizeChangeListener(dialView, view, 5))
        }
        if (view is DialTextView) {
            dialView.addView(view)
            dialView.childViews.add(view)
            view.setActionDownListener(CustomDialViewClickListener(dialView, 1))
            view.setSizeChangeListener(DialElementSizeChangeListener(dialView, view, 0))
        }
        if (view is DialTimeView) dialTimeView = view
    }

    /**
     * The push timeout (30 s without progress, see timeoutHandler): the push counts as failed, as
     * when the watch drops the connection, so the error shows, the progress goes and the screen
     * closes (DIAL_SEND_END false).
     */
    fun refreshDialPreview() {
        LogUtil.debug("表盘推送超时")
        EventBus.getDefault().post(EventMessage("DIAL_SEND_END", false))
    }

    /**
     * Does nothing unless the dialog is showing, so the timeoutHandler.p() call is skipped too
     * when the dialog is already gone.
     */
    fun hideProgress() {
        if (progressDialog!!.isShowing()) {
            timeoutHandler.p()
            progressDialog!!.dismiss()
        }
    }

    /**
     * index is the pager page to show. The direction setup below runs only when index equals
     * directionTabIndex, and element supplies the type and title that setup uses.
     */
    fun selectElement(index: Int, element: ElementItem) {
        mBind.viewPager.currentItem = index
        // 直接默认选中竖向
        if (index == directionTabIndex) {
            // Inside these run blocks, unqualified mBind and dialAdapter are DirectionFragment's
            // own members; the activity's binding is reached through this@CustomDialActivity.
            directionFragment.run {
                // Each visit resets the page to the vertical arrangement: selection 0, the
                // vertical images shown as selected and the battery picture switch off.
                directionSelection = 0
                mBind.v.setImageResource(R.drawable.arrangement_vertical_selected)
                mBind.j.setImageResource(R.drawable.arrangement_horizontal)
                mBind.c.setImageResource(R.drawable.battery_orientation_vertical_selected)
                mBind.a.setImageResource(R.drawable.battery_orientation_horizontal)
                this@CustomDialActivity.mBind.batteryPicViewSwitch.isChecked = false

                // The item list is rebuilt from DirectionFragment.createDialDesignItems() on every
                // visit.
                val list = DirectionFragment.createDialDesignItems()
                dialAdapter.setNewData(list)
                this@CustomDialActivity.mBind.updateNumberEditText.addTextChangedListener(EditTextWatcher(this, 3))
                this@CustomDialActivity.mBind.batteryPicViewSwitch.setOnCheckedChangeListener(com.dravelio.callback.DispatchListener(this, 17))
            }
            directionFragment.run {
                // 选择的类型 提供给方向调整模块使用
                val type = element.type
                elementType = type

                // 提供方向调整类目标题
                this@CustomDialActivity.mBind.includeDirectionTitle.directionTime.text = element.title
                // Types that fall into the final else branch keep the colour-list setting made
                // here, which is on only for NUMBER.
                if (type != ElementType.NUMBER) {
                    setListVisible(false)
                } else {
                    setListVisible(true)
                }
                if (type != ElementType.CUSTOM_TEXT) {
                    this@CustomDialActivity.mBind.llText.visibility = View.GONE
                    this@CustomDialActivity.mBind.customText.text =
                        OSportApplication.instance.resources.getString(R.string.watchface_edit_desc)
                } else {
                    this@CustomDialActivity.mBind.llText.visibility = View.VISIBLE
                    this@CustomDialActivity.mBind.customText.text =
                        OSportApplication.instance.resources.getString(R.string.custom_watch_face_custom_text)
                }
                // Each listed type sets the position, list, background and abreast controls. Only
                // the two value types also turn the sequence control on; WEATHER, ELECTRICITY,
                // WEEK and CUSTOM_TEXT leave it as the previous selection set it.
                if (type == ElementType.WEATHER) {
                    setShowPositionControl(false)
                    setListVisible(false)
                    setShowBackgroundControl(false)
                    setShowAbreastControl(false)
                } else if (type == ElementType.ELECTRICITY) {
                    setShowPositionControl(false)
                    setListVisible(false)
                    setShowBackgroundControl(true)
                    setShowAbreastControl(false)
                } else if (type == ElementType.WEEK) {
                    setShowPositionControl(true)
                    setListVisible(false)
                    setShowBackgroundControl(false)
                    setShowAbreastControl(false)
                } else if (type == ElementType.CUSTOM_TEXT) {
                    setShowPositionControl(true)
                    setListVisible(true)
                    setShowBackgroundControl(false)
                    setShowAbreastControl(false)
                } else if (type == ElementType.ELECTRICITY_PERCENT) {
                    // The battery-percentage and weather-value types also replace the category
                    // title with their own string.
                    setShowPositionControl(false)
                    setListVisible(false)
                    setShowBackgroundControl(false)
                    setShowSequenceControl(true)
                    setShowAbreastControl(true)
                    this@CustomDialActivity.mBind.directionCustom.text =
                        this@CustomDialActivity.getString(R.string.watchface_battery_percentage) // 类目对应提示为电量百分比
                } else if (type == ElementType.WEATHER_VALUE) {
                    setShowPositionControl(false)
                    setListVisible(false)
                    setShowBackgroundControl(false)
                    setShowAbreastControl(false)
                    setShowSequenceControl(true)
                    this@CustomDialActivity.mBind.directionCustom.text =
                        this@CustomDialActivity.getString(R.string.watchface_weather_temperature) // 类目对应提示为天气温度
                } else {
                    setShowPositionControl(true)
                    setShowBackgroundControl(true)
                    setShowSequenceControl(false)
                    setShowAbreastControl(false)
                }
            }
        }
    }

    /**
     * Shows the new background at once and refreshes the element page. The bitmap is kept so a
     * successful push can save it as bg.
     */
    fun setBackgroundBitmap(k: Bitmap) {
        mBind.showCustomDialView.setBackground(k)
        elementFragment.refreshElements()
        backgroundBitmap = k
    }

    /**
     * Adds the view through the dial view's own addChildView, unlike addElementView, which also
     * wires listeners. A DialTimeView becomes dialTimeView here as well.
     */
    fun addChildView(view: View) {
        currentElementView = view
        mBind.showCustomDialView.addChildView(view)
        if (view is DialTimeView) dialTimeView = view
        val current = currentElementView
        if (current is DialElementView) {
            // Battery-percentage and weather-value elements start with their text hidden; every
            // other element view starts with it shown.
            if (current.getCurrentElement().type != ElementType.ELECTRICITY_PERCENT &&
                current.getCurrentElement().type != ElementType.WEATHER_VALUE
            ) {
                current.setHideTextState(false)
            } else {
                currentElementView = current
                current.setHideTextState(true)
            }
        }
    }

    // 设置指针
    fun setPointer(hour: Bitmap, second: Bitmap, pointerType: Int) {
        // Only the hour and second bitmaps are set on the view. pointerType becomes pointerStyle,
        // the value generateDialFile checks before adding pointer data; initView passes -1 and
        // then sets pointerStyle itself.
        val dialView = mBind.showCustomDialView
        dialView.hourPointer = hour
        dialView.secondPointer = second
        dialView.invalidate()
        elementFragment.refreshElements()
        pointerStyle = pointerType
        hourPointerBitmap = hour
        secondPointerBitmap = second
    }

    // 设置刻度
    fun setScaleBitmap(l: Bitmap) {
        mBind.showCustomDialView.setScale(l)
        elementFragment.refreshElements()
        scaleBitmap = l
    }

    override fun getLayoutId(): Int = R.layout.activity_new_custom_dial

    /**
     * dialPosition is the watch slot sent in the push command; it defaults to 0 when the extra is
     * missing.
     */
    override fun initData() {
        dialPosition = intent.getIntExtra("dial_position", 0)
    }

    override fun initInfo() {
    }

    override fun initView() {
        // Registered here and unregistered in onDestroy, so onGetEvent receives the push events in
        // between.
        registerEventBus(this)

        // 获取上一个表盘的id
        dialId = intent.getLongExtra("dial_design_dial_id", -1L)
        // The id defaults to -1 when the dial_design_dial_id extra is absent, and then nothing is
        // restored from the database below.
        LogUtil.debug("上一次的表盘ID：$dialId")

        initToolbar(mBind.includeToolbar, getString(R.string.watchface_mydesign), true)
        // Theme colours apply only when the theme has a main colour, and each colour string falls
        // back to white when it is null or empty.
        if (getThemeColor()?.getMainColor() != null) {
            val isDarkMode = CommonUtils.getThemeSetting().isDarkMode()
            // Title and toolbar colours are skipped only for the white theme in dark mode.
            if (getThemeColor()?.getThemeName() != "white" || !isDarkMode) {
                val titleColor = getThemeColor()?.getNavTextColor()
                mBind.includeToolbar.tvTitle.setTextColor(
                    if (titleColor != "" && !TextUtils.isEmpty(titleColor)) Color.parseColor(titleColor)
                    else ContextCompat.getColor(this, R.color.white)
                )
                val titleBackground = getThemeColor()?.getNavBackColor()
                mBind.includeToolbar.toolbarBackground.setBackgroundColor(
                    if (titleBackground != "" && !TextUtils.isEmpty(titleBackground)) Color.parseColor(titleBackground)
                    else ContextCompat.getColor(this, R.color.white)
                )
            }
            val backGroundColorLists = getBackGroundColorLists()
            // Exactly two colours make a left-to-right gradient; any other count uses the first
            // colour as a solid background.
            if (backGroundColorLists != null && backGroundColorLists.size == 2) {
                val startColorText = getBackGroundColorLists()?.get(0)
                val startColor = if (startColorText != "" && !TextUtils.isEmpty(startColorText)) {
                    Color.parseColor(startColorText)
                } else ContextCompat.getColor(this, R.color.white)
                val endColorText = getBackGroundColorLists()?.get(1)
                val endColor = if (endColorText != "" && !TextUtils.isEmpty(endColorText)) {
                    Color.parseColor(endColorText)
                } else ContextCompat.getColor(this, R.color.white)
                val gradientColors = intArrayOf(startColor, endColor)
                val gradientDrawable = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    gradientColors
                )
                mBind.viewBackground.background = gradientDrawable
            } else {
                val colorText = getBackGroundColorLists()?.get(0)
                mBind.viewBackground.setBackgroundColor(
                    if (colorText != "" && !TextUtils.isEmpty(colorText)) Color.parseColor(colorText)
                    else ContextCompat.getColor(this, R.color.white)
                )
            }
        }
        // The back icon is tinted for every theme except white, unless the nav image colour is
        // empty.
        if (getThemeColor()?.getNavImageColor() != "") {
            if (getThemeColor()?.getThemeName() != "white") {
                val iconColor = getThemeColor()?.getNavImageColor()
                mBind.includeToolbar.ivBack.setColorFilter(
                    if (iconColor != "" && !TextUtils.isEmpty(iconColor)) Color.parseColor(iconColor)
                    else ContextCompat.getColor(this, R.color.white)
                )
            }
        }

        dialog = getDialog(
            OSportApplication.instance.resources.getString(R.string.reminder),
            OSportApplication.instance.resources.getString(R.string.watchface_remove_desc)
        )
            .setNegtiveText(OSportApplication.instance.resources.getString(R.string.button_cancel))
            .setPositiveText(OSportApplication.instance.resources.getString(R.string.ok))
        // Both buttons of the removal confirmation go to CustomDialDialogListener.
        dialog.setOnClickBottomListener(CustomDialDialogListener(this))

        // After a recreation the pager shows the pages the framework restored, so those are the ones used here.
        elementFragment = supportFragmentManager.fragments.filterIsInstance<ElementFragment>().firstOrNull() ?: ElementFragment()
        directionFragment = supportFragmentManager.fragments.filterIsInstance<DirectionFragment>().firstOrNull() ?: DirectionFragment()
        wallpaperFragment = WallpaperFragment()
        scaleFragment = ScaleFragment()
        pointerFragment = PointerFragment()
        numberFragment = NumberFragment()

        // 将fragment加入到数组中
        fragmentList.run {
            // Pages go in this order: wallpaper, scale, the optional pointer page, number,
            // direction, element. This order sets directionTabIndex: direction is index 4 with the
            // pointer page and 3 without it.
            add(wallpaperFragment)
            add(scaleFragment)
            if (!SystemUtil.getBoolean("POINTER_SUPPORT_NOT", false)) {
                add(pointerFragment)
                directionTabIndex = 4
            }
            add(numberFragment)
            add(directionFragment)
            add(elementFragment)
        }
        mBind.viewPager.run {
            offscreenPageLimit = 2
            adapter = PagerAdapterMain(supportFragmentManager, fragmentList)
            // With the pointer page present, index 5 is the element page, which is the page the
            // screen opens on.
            currentItem = 5
        }

        directionFragment.run {
            // The six callbacks share one class and differ only in the code, 1 to 6, passed with
            // the activity.
            callback1 = CustomDialActivityCallback(this@CustomDialActivity, 1)
            callback2 = CustomDialActivityCallback(this@CustomDialActivity, 2)
            callback3 = CustomDialActivityCallback(this@CustomDialActivity, 3)
            callback4 = CustomDialActivityCallback(this@CustomDialActivity, 4)
            callback5 = CustomDialActivityCallback(this@CustomDialActivity, 5)
            callback6 = CustomDialActivityCallback(this@CustomDialActivity, 6)
        }

        // A blank design with zero ids and colours and no operation elements. The restore below
        // writes whiteColor and showMonthDayWeekWithHeight from the stored model.
        dialDesignEntity = DialDesignEntity(
            dialId = 0L,
            screenDialId = 0L,
            screenDial = true,
            fileData = null,
            isW307A = true,
            filePath = "",
            dialTheme = 0,
            showHourWithLetter = 0,
            showMinWithLetter = -1,
            showHour24WithLetter = 0,
            whiteColor = 0,
            showMonthDayWeekWithHeight = 0,
            showMonthDayWeekWithLetter = 0,
            backgroundThemeColor = 0,
            operationElements = arrayListOf()
        )
        dialDesignEntity.selectIndex = -1
        if (dialId != -1L) {
            // 自定义表盘
            val zdDialModel = HealthRecordQuery.queryDialModel(dialId)
            LogUtil.debug("queryZdDialModel：$zdDialModel")
            val zdDialElementModels = HealthRecordQuery.queryDialElementModels(dialId)
            LogUtil.debug("zdDialElementModel：$zdDialElementModels")
            // Each stored part is restored only when its path is non-empty, and the pointers need
            // both the second and the hour path.
            if (zdDialModel != null) {
                // 背景
                val backgroundPath = zdDialModel.backgroundPath
                if (backgroundPath != null && backgroundPath.length > 0) {
                    val backGroundBitmap = BitmapFactory.decodeFile(zdDialModel.backgroundPath)
                    setBackgroundBitmap(backGroundBitmap!!)
                }

                // 刻度
                val scalePath = zdDialModel.scalePath
                if (scalePath != null && scalePath.length > 0) {
                    val scaleBitmap = BitmapFactory.decodeFile(zdDialModel.scalePath)
                    setScaleBitmap(scaleBitmap!!)
                    // A stored scale colour of 0 means none was saved, and white_bg_color is used;
                    // the pointer colour follows the same rule below.
                    val scaleColor = if (zdDialModel.scaleColor == 0) {
                        ContextCompat.getColor(OSportApplication.instance, R.color.white_bg_color)
                    } else zdDialModel.scaleColor
                    mBind.showCustomDialView.setScaleColor(scaleColor)
                    getTitleColor()
                    // The design entity keeps the scale colour in showMonthDayWeekWithHeight.
                    dialDesignEntity.showMonthDayWeekWithHeight = scaleColor
                }

                // 指针
                val secondPointerPath = zdDialModel.secondPointerPath
                if (secondPointerPath != null && secondPointerPath.length > 0) {
                    val hourPointerPath = zdDialModel.hourPointerPath
                    if (hourPointerPath != null && hourPointerPath.length > 0) {
                        // 秒
                        val secPointerBitmap = BitmapFactory.decodeFile(zdDialModel.secondPointerPath)
                        // 小时
                        val pointerBitmap = BitmapFactory.decodeFile(zdDialModel.hourPointerPath)
                        // setPointer sets pointerStyle to -1, so the stored style has to be
                        // assigned after this call.
                        setPointer(pointerBitmap!!, secPointerBitmap!!, -1)
                        // 指针样式
                        pointerStyle = zdDialModel.pointerStyle

                        // 指针颜色
                        var color = zdDialModel.pointerColor
                        pointerColor = color
                        if (color == 0) {
                            color = ContextCompat.getColor(OSportApplication.instance, R.color.white_bg_color)
                        }
                        pointerColor = color
                        mBind.showCustomDialView.setPointerColor(color)
                        pointerColor = color
                        dialDesignEntity.whiteColor = color
                    }
                }
            }

            // Stored types map back through ElementType.values()[type]. The numbers in the first
            // branch become DialElementView, 3 becomes a DialTimeView and 12 a DialTextView, and
            // any other stored type is ignored. Direction and icon direction are indices into
            // DialDirection.values().
            for (elementModel in zdDialElementModels) {
                when (elementModel.type) {
                    4, 5, 6, 7, 8, 9, 18, 10, 17, 11 -> {
                        DialElementView(this).run {
                            setInParentX(elementModel.inParentX)
                            setInParentY(elementModel.inParentY)
                            setElementType(ElementType.values()[elementModel.type])
                            setDirection(Direction.values()[elementModel.direction])
                            setFontColor(elementModel.textColor)
                            setIconDirection(Direction.values()[elementModel.iconDirection])
                            setHideTextState(elementModel.hideText)
                            // addElementView appends to childViews, so the stored order of the
                            // records decides the item order in the next generated file.
                            addElementView(this)
                            // elementViewMap is keyed by type ordinal, so a later record of the
                            // same type replaces the earlier entry in the map while both views
                            // stay on the dial.
                            elementFragment.elementViewMap.put(getCurrentElement().type.ordinal, this)
                        }
                    }
                    3 -> {
                        // 时间
                        DialTimeView(this@CustomDialActivity).run {
                            inParentX = elementModel.inParentX
                            inParentY = elementModel.inParentY
                            setDirection(Direction.values()[elementModel.direction])
                            setTintColor(elementModel.textColor)
                            fontSize = elementModel.textSize
                            addElementView(this)
                            elementFragment.elementViewMap.put(3, this)
                        }
                    }
                    12 -> {
                        // 文本
                        DialTextView(this@CustomDialActivity).run {
                            inParentX = elementModel.inParentX
                            inParentY = elementModel.inParentY
                            fontColor = elementModel.textColor
                            fontSize = elementModel.textSize
                            val text = elementModel.textContent
                            if (text != null) this.text = text
                            addElementView(this)
                            elementFragment.elementViewMap.put(12, this)
                        }
                    }
                }
            }
        }

        // 推送确认
        val pushDialog = getDialog(
            OSportApplication.instance.resources.getString(R.string.reminder),
            OSportApplication.instance.resources.getString(R.string.push_watchface_pop_message)
        )
            .setNegtiveText(OSportApplication.instance.resources.getString(R.string.picture_cancel))
            .setPositiveText(OSportApplication.instance.resources.getString(R.string.ok))
        pushDialog.setOnClickBottomListener(PushDialogClickListener(pushDialog, this))
        mBind.btnSave.setOnClickListener(com.google.android.material.snackbar.SharedClickListener(8, pushDialog, this))

        // progress dialog
        val loadingBuilder = LoadingDialogBuilder(this)
        loadingBuilder.loadingColor = ContextCompat.getColor(OSportApplication.instance, R.color.colorPrimary)
        progressDialog = TransferProgressDialog(this, loadingBuilder)

        // A URL from the ai_image_url extra is loaded as the background, cropped to the watch's
        // width and height, into CustomDialBackgroundTarget.
        val url = intent.getStringExtra("ai_image_url")
        if (url != null && url.length != 0) {
            LogUtil.debug("")
            val dialInfo = db.query<ZdDialInfoModel>("TRUEPREDICATE").first().find() ?: createDefaultDialInfo(db)
            val width = dialInfo.dialWidth
            val height = dialInfo.dialHeight
            // Read as centerCrop, override and diskCacheStrategy (the letter b gives no name; a guess).
            val options = com.bumptech.glide.request.RequestOptions().centerCrop().override(width, height).diskCacheStrategy(DiskCacheStrategy.DATA)
            Glide.with(this)
                .asBitmap()
                .load(url)
                .apply(options)
                .into(CustomDialBackgroundTarget(this))
        }

        // For one specific application package only, the tab strip and the clock face list are
        // shown and the designer layout is hidden.
        if (CommonUtils.appInfo.getPackageName(OSportApplication.instance).equals("com.timeproducts.limitsmart")) {
            mBind.tabStrip.visibility = View.VISIBLE
            mBind.clockLayout.visibility = View.VISIBLE
            mBind.designLayout.visibility = View.GONE
            val clockFaceFragment = ClockFaceFragment()
            val beginTransaction = supportFragmentManager.beginTransaction()
            // A recreated screen gets its clock face list back from the fragment manager.
            if (supportFragmentManager.findFragmentById(R.id.fragment_clock) == null) beginTransaction.add(R.id.fragment_clock, clockFaceFragment)
            beginTransaction.commit()
            mBind.tabStrip.setTitles(intArrayOf(R.string.network_watchface, R.string.custom_clockface))
            mBind.tabStrip.setTabIndex(0, true)
            mBind.tabStrip.setOnTabStripSelectedIndexListener(DialTabSelectedListener(this))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogUtil.debug("onActivityResult requestCode $requestCode,resultCode $resultCode")
        // Result code 10, not RESULT_OK, marks a picked background. Its path comes in the
        // dial_design_bg extra and is loaded through Glide into DialBackgroundReadyTarget.
        if (resultCode == 10) {
            val picPath = data?.getStringExtra("dial_design_bg")
            LogUtil.debug("onActivityResult $picPath")
            if (picPath != null && picPath.length != 0) {
                Glide.with(this)
                    .asBitmap()
                    .load(picPath)
                    .into(DialBackgroundReadyTarget(this))
            }
        }
    }

    override fun onClick(v: View) {
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus(this)
        // Makes the same timeoutHandler.p() call that hideProgress makes.
        timeoutHandler.p()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetEvent(event: EventMessage) {
        val message = event.message
        // DIAL_SEND_START is only logged. The other messages read event.data, whose kind depends
        // on the message: a Boolean for the end, an Int for progress, and a value compared with
        // strings for Bluetooth.
        if (message == "DIAL_SEND_START") {
            LogUtil.debug("表盘推送开始")
            return
        }
        val data = event.data
        when (message) {
            "DIAL_SEND_END" -> {
                LogUtil.debug("表盘推送结束")
                // data must be a Boolean here, because the cast throws for any other value. On
                // true the dial is first recorded as custom (type 1) for the connected watch.
                if (data as Boolean) {
                    // 新增表盘记录 - 自定义
                    createDialDateRecord(1)
                    showToast(getString(R.string.watchface_update_success))

                    val dialId = dialId
                    // deviceInfo supplies the mac address that keys the dial model and every
                    // element record.
                    val deviceInfo = DeviceManager.getDeviceInfoManager().getDeviceInfo()
                    // 自定义表盘
                    val zdDialModel = ZdDialModel()
                    zdDialModel.dialId = dialId
                    zdDialModel.mac = deviceInfo.devMacId

                    // Images go to agpsDir/DialDesign/<dialId>, the folder that holds dial.bin
                    // when generateDialFile was given the same id.
                    val rootPicPath = agpsDir.absolutePath + File.separator + "DialDesign" + File.separator + dialId

                    // 预览图
                    previewBitmap?.let {
                        // The preview name carries the time in seconds, so each save gets a new
                        // preview name; the names for bg, scale and the pointers are fixed.
                        val time = currentTimeMillis() / 1000
                        zdDialModel.previewPath = CommonUtils.saveBitmap(it, rootPicPath, "preview_$time").absolutePath
                    }

                    // 背景图
                    backgroundBitmap?.let {
                        zdDialModel.backgroundPath = CommonUtils.saveBitmap(it, rootPicPath, "bg").absolutePath
                    }

                    // 刻度
                    scaleBitmap?.let {
                        zdDialModel.scalePath = CommonUtils.saveBitmap(it, rootPicPath, "scale").absolutePath
                        zdDialModel.scaleColor = mBind.showCustomDialView.getDialScaleColor()
                    }

                    // 指针
                    val hourPointer = hourPointerBitmap
                    val secondPointer = secondPointerBitmap
                    if (hourPointer != null && secondPointer != null) {
                        val file = CommonUtils.saveBitmap(hourPointer, rootPicPath, "hourPointer")
                        val file1 = CommonUtils.saveBitmap(secondPointer, rootPicPath, "secondPointer")
                        zdDialModel.hourPointerPath = file.absolutePath
                        zdDialModel.secondPointerPath = file1.absolutePath
                        zdDialModel.pointerColor = mBind.showCustomDialView.getDialPointerColor()
                        zdDialModel.pointerStyle = pointerStyle
                        zdDialModel.pointerColor = pointerColor
                    }
                    // 将模型保存到数据库中
                    db.writeBlocking(DialElementWriter(zdDialModel, dialId, deviceInfo))

                    // 元素集合
                    for (view in mBind.showCustomDialView.childViews) {
                        val zdDialElementModel = ZdDialElementModel()
                        zdDialElementModel.dialId = dialId
                        zdDialElementModel.mac = deviceInfo.devMacId
                        if (view is DialElementView) {
                            zdDialElementModel.type = view.getCurrentElement().type.ordinal
                            zdDialElementModel.direction = view.getDirection()
                            zdDialElementModel.iconDirection = view.getIconDirection()
                            zdDialElementModel.inParentX = view.getInParentX()
                            zdDialElementModel.inParentY = view.getInParentY()
                            zdDialElementModel.textColor = view.getFontColor()
                            zdDialElementModel.hideText = view.getHideTextState()
                        }

                        if (view is DialTimeView) {
                            zdDialElementModel.type = 3
                            zdDialElementModel.direction = view.getDirection()
                            zdDialElementModel.inParentX = view.inParentX
                            zdDialElementModel.inParentY = view.inParentY
                            zdDialElementModel.textColor = view.fontColor
                            zdDialElementModel.textSize = view.fontSize
                        }

                        if (view is DialTextView) {
                            zdDialElementModel.type = 12
                            zdDialElementModel.inParentX = view.inParentX
                            zdDialElementModel.inParentY = view.inParentY
                            zdDialElementModel.textColor = view.fontColor
                            zdDialElementModel.textSize = view.fontSize
                            zdDialElementModel.textContent = view.text
                        }
                        dialElementModels.add(zdDialElementModel)
                    }
                    // Writes the collected element models, then asks the BLE manager to sync dial
                    // info.
                    db.writeBlocking(CustomDialActivityCallback(this, 0))
                    com.dradanor.orunningplus.manager.BleDeviceManager.instance.syncDialInfo()
                } else {
                    showToast(getString(R.string.watchpusherror))
                }
                // On success or failure alike, the progress is hidden and the screen closes.
                hideProgress()
                finish()
            }

            "DIAL_SEND_PROGRESS" -> {
                var process = data as Int
                // Values of 100 or more are reduced by 100, so 150 shows as 50 % and 100 as 0 %.
                if (process >= 100) {
                    process -= 100
                }
                LogUtil.debug("表盘推送进度  1 $process")
                progressDialog!!.setProgress(process, "$process %")
                timeoutHandler.o(30000L, com.dravelio.callback.DispatchListener(this, 16))
            }

            "dial_setting_status_return" -> {
                LogUtil.debug("表盘切换成功")
                // The file goes to the watch only after it replies to the slot command from
                // generateDialFile, and only if dial.bin was written.
                if (dialFilePath != "") {
                    DeviceManager.getCommandManager().sendDialFile(dialFilePath)
                }
            }

            "dial_setting_status_return_error" -> {
                LogUtil.debug("表盘切换失败")
                // A failed switch only shows the error; the progress dialog and the screen stay
                // open.
                showToast(OSportApplication.instance.resources.getString(R.string.watchpusherror))
            }

            "BLUETOOTH_MESSAGE" -> {
                LogUtil.debug("蓝牙连接消息")
                // Both failure values end the push as failed through this same handler, which then
                // hides the progress and finishes the screen.
                if (data == "CONNECTION_FAILED" || data == "CONNECTION_FAILED_RECONNECT") {
                    LogUtil.debug("--- 手表蓝牙断开连接  false")
                    EventBus.getDefault().post(EventMessage("DIAL_SEND_END", false))
                }
            }
        }
    }

    /**
     * 新增表盘记录：把本表盘按 [type]（0 预置，1 自定义）记入当前手表的表盘列表
     * (ZdDialEntityModel)；同一手表已有这个表盘 id 的记录时不再重复添加。
     */
    fun createDialDateRecord(type: Int) {
        val mac = DeviceManager.getDeviceInfoManager().getDeviceInfo().devMacId
        val id = dialId
        // The existence check and the insert run inside one write transaction.
        db.writeBlocking {
            if (query<ZdDialEntityModel>("mac == $0 AND dialId == $1", mac, id).first().find() == null) {
                copyToRealm(ZdDialEntityModel().apply {
                    this.mac = mac
                    this.dialId = id
                    this.type = type
                })
            }
        }
    }

    fun removeChildView(view: View) {
        mBind.showCustomDialView.removeChildView(view)
        // Clearing dialTimeView stops generateDialFile from adding time digits, and a design
        // without pointers is then refused.
        if (view is DialTimeView) dialTimeView = null
    }

    companion object {
        @JvmField
        val DEFAULT_INDEX = 0
    }
}
