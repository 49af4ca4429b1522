/*
 * Rewrites a watch-face binary in place through writeDialFile, which finds the header block, walks
 * the element table, and replaces the stored pixels of the background and preview elements with
 * the supplied bitmaps, scaled to the stored size and encoded in each element's colour format. For
 * type 9 elements it can also copy a position from the second header part into the first part and
 * into the entry. Every step moves the file pointer and reuses one small scratch buffer, so each
 * seek must come right before its read or write. After all writes, signed files get a CRC-16 over
 * their tail, while others are passed to ByteReader.finish. The instance side adapts several
 * callback interfaces: it logs fixed messages chosen by variant, wraps ByteBuffers as media
 * sources, creates Mac engines and forwards log records to registered sinks.
 */
package app.dial.writer

import android.bluetooth.BluetoothGattCharacteristic
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import androidx.fragment.app.FragmentActivity
import androidx.palette.graphics.Palette
import logging.Logger
import bytes.ByteReader
import camera.CameraReadyCallback
import com.dradanor.orunningplus.utils.CalendarCallback
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.LogTags
import com.topstep.melritec.sdk.v2.utils.dial.DialWriter.WriterException
import app.bluetooth3.BtConnectionManager
import crypto.EngineFactory
import dialfile.DialElementEntry
import dialfile.DialHeader
import dialfile.DialPart
import endian.EndianReader
import flags.FeatureFlags
import functions.Mapper
import io.realm.kotlin.internal.interop.LogCallback
import io.realm.kotlin.internal.z_2
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.security.NoSuchAlgorithmException
import java.security.Provider
import javax.crypto.Mac
import listeners.EventListener
import app.handler.TaggedHandler
import media.ByteBufferDataSource
import media.MediaInitializer
import org.json.JSONObject
import plugins.Plugins
import quantize.IndexedBitmap
import realmlog.LogRegistry
import session.SessionSettings
import settings.Settings
import settings.SettingsParser
import time.TimeProvider

/**
 * Each constructor passes a fixed variant, and the variant only changes behaviour in onSuccess and
 * onFailure.
 */
class DialFileWriter(@JvmField val variant: Int) : Mapper, CalendarCallback, CameraReadyCallback, LogCallback,
    MediaInitializer, EngineFactory, SettingsParser, EventListener {

    /**
     * Builds the instance with variant 13.
     */
    constructor(characteristic: BluetoothGattCharacteristic) : this(13) {
        characteristic.value
    }

    /**
     * Builds the instance with variant 12; the connection manager is not kept.
     */
    constructor(handle: BtConnectionManager) : this(12)

    companion object {
        @JvmField
        var instance: DialFileWriter? = null

        /**
         * Writes the background and preview images into the dial file.
         * Images whose size or pixel config differ from the file's are scaled onto a new ARGB_8888 bitmap.
         */
        @JvmStatic
        @Throws(WriterException::class, IOException::class)
        fun writeDialFile(file: RandomAccessFile, backgroundImg: Bitmap, previewImg: Bitmap) {
            // data is a shared 64-byte scratch buffer reused for every small read and write below,
            // so each use fills or consumes only its own bytes before the next seek.
            val data = ByteArray(64)
            file.seek(0L)
            file.read(data, 0, 32) // 0-32: file header
            // The file counts as the signed layout only when its first seven bytes match a fixed
            // ASCII signature and the little-endian 32-bit value at bytes 12 to 16 equals the real
            // file length; a file truncated or padded by even one byte fails and is read with the
            // other layout.
            val isDialBin = (data[0] == 'T'.code.toByte() && data[1] == 'O'.code.toByte() && data[2] == 'P'.code.toByte() && data[3] == 'S'.code.toByte() &&
                    data[4] == 'T'.code.toByte() && data[5] == 'E'.code.toByte() && data[6] == 'P'.code.toByte() &&
                    EndianReader.readLittleEndian(data, 12, 4, false) == file.length() // 12-16 is file length.
                    )
            val logger = Logger.handler
            logger.tag("Fc#GUIWriter")
            TaggedHandler.logInfo(isDialBin)

            // read DialHeader
            val offset: Long = if (isDialBin) 1024L else 1536L
            // Every address read from the file is relative to offset, which is 1024 for signed
            // files and 1536 otherwise; the common data address sits 16 bytes in.
            file.seek(offset + 16)
            file.read(data, 0, 4)
            val commonDataAddress = ByteReader.readUInt32(0, data)
            // Width and height are two little-endian 16-bit values 32 bytes past offset; they are
            // only logged, since each image later uses its own size from the image table.
            file.seek(offset + 0x10 + 0x10)
            file.read(data, 0, 4)
            val dialWidth = ByteReader.readUInt16(0, data)
            val dialHeight = ByteReader.readUInt16(2, data)
            logger.tag("Fc#GUIWriter")
            TaggedHandler.logInfo(commonDataAddress, dialWidth, dialHeight)

            // Example: offset 1024 with commonDataAddress 0x200 gives a header at 1536. The 76
            // bytes read there hold the scalar fields followed by four 10-byte parts at 36, 46, 56
            // and 66, which exactly fills the buffer.
            val headerAddress = offset + commonDataAddress
            file.seek(headerAddress)
            val dialHeader = DialHeader()
            val parts = arrayOfNulls<DialPart>(4)
            val headerBytes = ByteArray(76)
            file.read(headerBytes)
            dialHeader.elementTableAddress = ByteReader.readUInt32(0, headerBytes)
            dialHeader.elementCount = ByteReader.readUInt16(4, headerBytes)
            dialHeader.elementEntrySize = ByteReader.readUInt16(6, headerBytes)
            dialHeader.imageTableAddress = ByteReader.readUInt32(8, headerBytes)
            dialHeader.word12 = ByteReader.readUInt16(12, headerBytes)
            dialHeader.word14 = ByteReader.readUInt16(14, headerBytes)
            dialHeader.dword16 = ByteReader.readUInt32(16, headerBytes)
            dialHeader.word20 = ByteReader.readUInt16(20, headerBytes)
            dialHeader.word22 = ByteReader.readUInt16(22, headerBytes)
            dialHeader.word24 = ByteReader.readUInt16(24, headerBytes)
            dialHeader.word26 = ByteReader.readUInt16(26, headerBytes)
            dialHeader.dword28 = ByteReader.readUInt32(28, headerBytes)
            dialHeader.word32 = ByteReader.readUInt16(32, headerBytes)
            // Single bytes are masked with 0xff so values above 127 stay positive instead of
            // sign-extending.
            dialHeader.byte34 = (headerBytes[34].toInt() and 0xff).toShort()
            dialHeader.byte35 = (headerBytes[35].toInt() and 0xff).toShort()
            parts[0] = DialPart.parse(36, headerBytes)
            parts[1] = DialPart.parse(46, headerBytes)
            parts[2] = DialPart.parse(56, headerBytes)
            parts[3] = DialPart.parse(66, headerBytes)
            // parts must be filled before the element loop, because it reaches parts[0] and
            // parts[1] with !! and updates their x and y.
            dialHeader.parts = parts
            logger.tag("Fc#GUIWriter")
            dialHeader.toString()
            TaggedHandler.logInfo()
            logger.tag("Fc#GUIWriter")
            dialHeader.parts!![0].toString()
            TaggedHandler.logInfo()
            logger.tag("Fc#GUIWriter")
            dialHeader.parts!![1].toString()
            TaggedHandler.logInfo()
            logger.tag("Fc#GUIWriter")
            dialHeader.parts!![2].toString()
            TaggedHandler.logInfo()
            logger.tag("Fc#GUIWriter")
            dialHeader.parts!![3].toString()
            TaggedHandler.logInfo()

            var i = 0
            // Entries are handled one at a time for elementCount iterations; with a count of zero
            // no image is written, but the CRC or finish step still runs.
            while (i < dialHeader.elementCount) {
                // Example: entry size 32, i = 2, table address 0x100 and offset 1024 give 1024 +
                // 256 + 64 = 1344. The stride comes from elementEntrySize, while only the first 32
                // bytes of each entry are parsed.
                val entryAddress = dialHeader.elementEntrySize.toLong() * i + dialHeader.elementTableAddress + offset
                file.seek(entryAddress)
                val dialElementEntry = DialElementEntry()
                val entryBytes = ByteArray(32)
                file.read(entryBytes)
                dialElementEntry.byte0 = (entryBytes[0].toInt() and 0xff).toShort()
                dialElementEntry.type = (entryBytes[1].toInt() and 0xff).toShort()
                dialElementEntry.byte2 = (entryBytes[2].toInt() and 0xff).toShort()
                dialElementEntry.subType = (entryBytes[3].toInt() and 0xff).toShort()
                // x and y are read unsigned and then narrowed to Short, so values above 32767
                // become negative in the entry object.
                dialElementEntry.x = ByteReader.readUInt16(4, entryBytes).toShort()
                dialElementEntry.y = ByteReader.readUInt16(6, entryBytes).toShort()
                dialElementEntry.word8 = ByteReader.readUInt16(8, entryBytes).toShort()
                dialElementEntry.word10 = ByteReader.readUInt16(10, entryBytes).toShort()
                dialElementEntry.imageIndex = ByteReader.readUInt16(12, entryBytes)
                dialElementEntry.byte14 = (entryBytes[14].toInt() and 0xff).toShort()
                dialElementEntry.byte15 = (entryBytes[15].toInt() and 0xff).toShort()
                dialElementEntry.byte16 = (entryBytes[16].toInt() and 0xff).toShort()
                dialElementEntry.byte17 = (entryBytes[17].toInt() and 0xff).toShort()
                dialElementEntry.byte18 = (entryBytes[18].toInt() and 0xff).toShort()
                dialElementEntry.byte19 = (entryBytes[19].toInt() and 0xff).toShort()
                // The six trailing 16-bit words go into a fresh array for each entry, attached
                // before it is filled.
                val words = IntArray(6)
                dialElementEntry.words20 = words
                words[0] = ByteReader.readUInt16(20, entryBytes)
                words[1] = ByteReader.readUInt16(22, entryBytes)
                words[2] = ByteReader.readUInt16(24, entryBytes)
                words[3] = ByteReader.readUInt16(26, entryBytes)
                words[4] = ByteReader.readUInt16(28, entryBytes)
                words[5] = ByteReader.readUInt16(30, entryBytes)
                val entryLogger = Logger.handler
                entryLogger.tag("Fc#GUIWriter")
                dialElementEntry.toString()
                TaggedHandler.logInfo()

                // img picks which supplied bitmap, if any, replaces this element's pixels; entries
                // that match neither case keep their pixels, apart from the position rule below.
                var img: Bitmap? = null
                var type = ""
                var unified = false
                // Type 0 counts as background only when byte17 is zero, and type 6 counts as
                // preview only with subType 1. If several entries match, each gets the same bitmap
                // written into its own image slot.
                if (dialElementEntry.type.toInt() == 0 && dialElementEntry.byte17.toInt() == 0) { // Background
                    type = "background"
                    img = backgroundImg
                    unified = true
                } else if (dialElementEntry.type.toInt() == 6 && dialElementEntry.subType.toInt() == 1) { // Preview
                    type = "preview"
                    img = previewImg
                    unified = true
                } else if (dialElementEntry.type.toInt() == 9 && dialHeader.byte35.toInt() == 1) {
                    val targetPart = dialHeader.parts!![1]!!
                    val targetX = targetPart.x
                    val targetY = targetPart.y
                    dialElementEntry.x = targetX.toShort()
                    dialElementEntry.y = targetY.toShort()
                    dialHeader.parts!![0]!!.x = targetX
                    dialHeader.parts!![0]!!.y = targetY

                    // Write the new position into the first header part and into the element entry.
                    data[0] = targetX.toByte()
                    // Each coordinate is written low byte first, matching the little-endian reads.
                    data[1] = (targetX.toInt() shr 8).toByte()
                    data[2] = targetY.toByte()
                    data[3] = (targetY.toInt() shr 8).toByte()
                    // headerAddress + 38 lies two bytes into the first part's slot, which starts
                    // at 36 in the header; the entry's x and y are 4 bytes into the entry, as
                    // parsed above.
                    file.seek(headerAddress + 0x10 + 16 + 6)
                    file.write(data, 0, 4)
                    file.seek(entryAddress + 4)
                    file.write(data, 0, 4)
                }

                if (img != null) {
                    // read image header
                    file.seek(offset + dialHeader.imageTableAddress + (dialElementEntry.imageIndex * 12L) + 2)
                    file.read(data, 0, 10)
                    val colorFormat = (data[0].toInt() and 0xff).toShort()
                    val alphaFormat = (data[1].toInt() and 0xff).toShort()
                    val width = ByteReader.readUInt16(2, data)
                    val height = ByteReader.readUInt16(4, data)
                    val imageDataAddress = ByteReader.readUInt32(6, data)
                    entryLogger.tag("Fc#GUIWriter")
                    TaggedHandler.logInfo(colorFormat, width, height, imageDataAddress)

                    val imgWidth = img.width
                    val imgHeight = img.height
                    entryLogger.tag("Fc#GUIWriter")
                    TaggedHandler.logInfo(type, imgWidth, imgHeight)

                    // A bitmap is used as is only when it already has the stored width and height
                    // and the ARGB_8888 config; anything else is redrawn onto a new bitmap of the
                    // stored size.
                    val isWHMatch = (width == imgWidth && height == imgHeight)
                    val isARGB8888 = img.config == Bitmap.Config.ARGB_8888

                    if (!isWHMatch || !isARGB8888) {
                        // scale/convert img
                        if (isARGB8888 && !unified) {
                            throw WriterException(if (type == "background") 3 else 5)
                        }
                        var scaledImg: Bitmap? = null
                        var canvas: Canvas? = null
                        var scale = 0f
                        // A failure while creating the bitmap, such as a zero stored size, is
                        // caught and leaves scaledImg null, which leads to the WriterException
                        // below.
                        try {
                            val target = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                            canvas = Canvas(target)
                            // Taking the larger ratio makes the image cover the whole target and
                            // crops the axis that overflows. Example: a stored size of 454x454 and
                            // a 400x300 source give ratios 1.135 and 1.513, so scale is 1.513 and
                            // the scaled width of about 605 overflows.
                            scale = Math.max(width.toFloat() / imgWidth, height.toFloat() / imgHeight)
                            canvas.scale(scale, scale)
                            scaledImg = target
                        } catch (e: Exception) {
                            // reported below
                        }
                        if (scaledImg != null && canvas != null) {
                            // These are centring offsets in target pixels. In the example, dx =
                            // (454 - 605.3) / 2, about -75.7, and dy = 0, so equal strips are cut
                            // from the left and right.
                            val dx = (width.toFloat() - imgWidth.toFloat() * scale) / 2.0f
                            val dy = (height.toFloat() - imgHeight.toFloat() * scale) / 2.0f
                            try {
                                // The canvas is already scaled, so the offsets are divided by
                                // scale to land as dx and dy target pixels.
                                canvas.translate(dx / scale, dy / scale)
                                val paint = Paint()
                                // Filtering smooths the resampling, and the identity matrix draws
                                // the source at the translated, scaled origin.
                                paint.isFilterBitmap = true
                                canvas.drawBitmap(img, Matrix(), paint)
                            } catch (e: Exception) {
                                scaledImg = null
                            }
                        }
                        // Code 2 is raised for the background and 4 for the preview when a bitmap
                        // could not be created or drawn.
                        if (scaledImg == null) {
                            Logger.handler.tag("Fc#GUIWriter")
                            TaggedHandler.logError(type)
                            throw WriterException(if (type == "background") 2 else 4)
                        }
                        img = scaledImg
                    }

                    // 8-bit indexed color: quantize the image to a palette
                    var colorTable: IndexedBitmap? = null
                    // Format 8 stores one byte per pixel that indexes a colour table. The palette
                    // is built from the final bitmap with filters cleared, so no swatch is
                    // dropped, and it is capped at 256 colours.
                    if (colorFormat.toInt() == 8) {
                        val palette = Palette.from(img).maximumColorCount(256).clearFilters().generate()
                        // The table has at least 16 entries: for example, 10 swatches give 16
                        // slots, and the last 6 hold colour 0. The cap of 256 keeps every index
                        // within one byte.
                        val paletteTableSize = Math.max(palette.swatches.size, 16)
                        val table = IntArray(paletteTableSize)
                        for (x in 0 until paletteTableSize) {
                            table[x] = (palette.swatches.getOrNull(x)?.rgb ?: 0)
                        }

                        val dataCount = img.width * img.height
                        val imgDataRGBs = IntArray(dataCount)
                        img.getPixels(imgDataRGBs, 0, img.width, 0, 0, img.width, img.height)
                        val toClosestIndices = ByteArray(dataCount)
                        // Each pixel takes the index of the table colour with the smallest squared
                        // RGB distance. Alpha is ignored, and ties keep the lower index because
                        // the comparison is strict. The cost is pixels times table size; 454x454
                        // pixels against 256 entries is about 52 million checks.
                        for (x in 0 until dataCount) {
                            var md = Int.MAX_VALUE
                            var mdIndex = 0
                            for (z in 0 until paletteTableSize) {
                                val pixel = imgDataRGBs[x]
                                val candidate = table[z]
                                val dr = Color.red(pixel) - Color.red(candidate)
                                val dg = Color.green(pixel) - Color.green(candidate)
                                val db = Color.blue(pixel) - Color.blue(candidate)
                                val ed = db * db + (dg * dg + dr * dr)
                                if (ed < md) {
                                    md = ed
                                    mdIndex = z
                                }
                            }
                            // toByte keeps the low 8 bits, so index 200 is stored as the unsigned
                            // byte 200, which is negative as a Kotlin Byte.
                            toClosestIndices[x] = mdIndex.toByte()
                        }
                        colorTable = IndexedBitmap(toClosestIndices, table)

                        Logger.handler.tag("Fc#GUIWriter")
                        TaggedHandler.logInfo(paletteTableSize)

                        // Write color table.
                        file.seek(offset + imageDataAddress + (height + 1) * 4L)
                        val colorTableBytes = ByteArray(4)
                        // The entry count is stored as a 32-bit little-endian value, so 256 gives
                        // the bytes 0x00, 0x01, 0, 0.
                        colorTableBytes[0] = (paletteTableSize and 0xff).toByte()
                        colorTableBytes[1] = (paletteTableSize shr 8 and 0xff).toByte()
                        colorTableBytes[2] = 0
                        colorTableBytes[3] = 0
                        file.write(colorTableBytes, 0, 4)
                        val table565Data = ByteArray(paletteTableSize * 2)
                        // Each table colour becomes a 5-6-5 value written high byte first. The
                        // first byte holds the top 5 bits of colour bits 16 to 23 and the top 3 of
                        // bits 8 to 15; the second holds the next 3 green bits and the top 5 of
                        // bits 0 to 7.
                        for (z in 0 until paletteTableSize) {
                            val color = table[z]
                            val r8 = (color shr 16).toByte()
                            val g8 = (color shr 8).toByte()
                            val b8 = color.toByte()
                            val r5 = g8.toInt() and 0xff shr 5
                            val g6 = (g8.toInt() and 0xff shl 3) and 0xe0
                            val g6_ = g6 or (b8.toInt() and 0xff shr 3)
                            val b5_ = r8.toInt() and 0xf8 or r5
                            table565Data[z * 2] = b5_.toByte()
                            table565Data[z * 2 + 1] = g6_.toByte()
                        }
                        file.write(table565Data, 0, table565Data.size)
                        Logger.handler.tag("Fc#GUIWriter")
                        TaggedHandler.logInfo(paletteTableSize, colorTableBytes[0].toInt() and 0xff, colorTableBytes[1].toInt() and 0xff, colorTableBytes[2].toInt() and 0xff, colorTableBytes[3].toInt() and 0xff)
                    }

                    // output buffer
                    val bs = ByteArray(if (colorFormat.toInt() != 12 && colorFormat.toInt() != 14) 2048 else 2097152)

                    val alphaPremultiplied = img.config == Bitmap.Config.ARGB_8888

                    // Formats 1 and 8 keep a table of 32-bit row addresses at the image data
                    // address. Each row is encoded into bs, then its address is looked up and the
                    // row is written there, so rows need not be contiguous.
                    if (colorFormat.toInt() == 1) { // RGB565, one row per line address
                        for (yUp in 0 until height) {
                            for (x in 0 until width) {
                                val color = img.getPixel(x, yUp)
                                var r8 = (color shr 0).toByte()
                                var g8 = (color shr 8).toByte()
                                var b8 = (color shr 16).toByte()
                                val a8 = (color shr 24).toByte()
                                // Pixels with alpha at or below 90 become black before packing, so
                                // mostly transparent areas turn black on the target.
                                if (a8.toInt() and 0xff <= 90) {
                                    r8 = 0
                                    g8 = 0
                                    b8 = 0
                                }
                                // Example: Android colour 0xFFFF8040 (red 0xFF, green 0x80, blue
                                // 0x40) gives a first byte of 0xF8 | 0x04 = 0xFC and a second of
                                // (0x80 shl 3 and 0xE0) | (0x40 shr 3) = 0x08. That is the 5-6-5
                                // value 0xFC08, stored high byte first.
                                val r5 = g8.toInt() and 0xff shr 5
                                val g6 = (g8.toInt() and 0xff shl 3) and 0xe0
                                val g6_ = g6 or (r8.toInt() and 0xff shr 3)
                                val b5_ = b8.toInt() and 0xf8 or r5
                                bs[x * 2] = b5_.toByte()
                                bs[x * 2 + 1] = g6_.toByte()
                            }
                            file.seek(offset + imageDataAddress + yUp * 4L)
                            file.read(data, 0, 4)
                            file.seek(offset + ByteReader.readUInt32(0, data))
                            // Each pixel takes two bytes, so each row writes 2 × width bytes at
                            // its own address.
                            file.write(bs, 0, 2 * width)
                        }
                    } else if (colorFormat.toInt() == 8) {
                        for (yUp in 0 until height) {
                            for (x in 0 until width) {
                                // The quantized array has rows img.width wide, which equals the
                                // stored width here because the image was scaled to the stored
                                // size whenever the sizes differed.
                                bs[x] = colorTable!!.pixelIndices[yUp * width + x]
                            }
                            file.seek(offset + imageDataAddress + yUp * 4L)
                            file.read(data, 0, 4)
                            file.seek(offset + ByteReader.readUInt32(0, data))
                            file.write(bs, 0, width)
                        }
                    } else if (colorFormat.toInt() == 12) { // RGB565, contiguous
                        // Format 12 writes all rows back to back from the image data address, with
                        // no row table. Each pixel is the same 5-6-5 value as in format 1 but
                        // stored low byte first, and the alpha cut-off applies only to ARGB_8888
                        // bitmaps.
                        var j = 0
                        for (yUp in 0 until height) {
                            for (x in 0 until width) {
                                val color = img.getPixel(x, yUp)
                                var r8 = (color shr 0).toByte()
                                var g8 = (color shr 8).toByte()
                                var b8 = (color shr 16).toByte()
                                val a8 = (color shr 24).toByte()
                                if (alphaPremultiplied && a8.toInt() and 0xff <= 90) {
                                    r8 = 0
                                    g8 = 0
                                    b8 = 0
                                }
                                bs[j++] = (g8.toInt() and 0xff shl 3 and 0xe0 or (r8.toInt() and 0xff shr 3)).toByte()
                                bs[j++] = (b8.toInt() and 0xf8 or (g8.toInt() and 0xff shr 5)).toByte()
                            }
                        }
                        file.seek(offset + imageDataAddress)
                        file.write(bs, 0, j)
                    } else if (colorFormat.toInt() == 14 && alphaFormat.toInt() == 5) { // BMP (RGB565)
                        // Format 14 with alpha format 5 stores a complete BMP at the image data
                        // address: a 14-byte file header, a 56-byte info header with bit-field
                        // masks, then bottom-up 16-bit rows padded to 4 bytes. Example: width 3
                        // and height 2 give ((3 + 1) / 2 × 4) × 2 = 16 pixel bytes and a dataLen
                        // of 86, padded to 88. Other format and alpha combinations write no
                        // pixels.
                        val count = ((width + 1) / 2 * 4) * height
                        var dataLen = 70 + count // min
                        // pad to a multiple of 4
                        if (dataLen % 4 != 0) dataLen += 4 - dataLen % 4
                        bs[0x00] = 'B'.code.toByte()
                        bs[0x01] = 'M'.code.toByte() // Header
                        bs[0x02] = (dataLen and 0xff).toByte()
                        bs[0x03] = (dataLen shr 8 and 0xff).toByte()
                        bs[0x04] = (dataLen shr 16 and 0xff).toByte()
                        bs[0x05] = (dataLen shr 24 and 0xff).toByte() // file size
                        bs[0x06] = 0
                        bs[0x07] = 0
                        bs[0x08] = 0
                        bs[0x09] = 0 // Reserved
                        // Pixel data begins at byte 70, right after both headers.
                        bs[0x0a] = 70 // 14+56(DIB header)+Pixel address
                        bs[0x0b] = 0
                        bs[0x0c] = 0
                        bs[0x0d] = 0
                        bs[0x0e] = 56 // 56 DIB header
                        bs[0x0f] = 0
                        bs[0x10] = 0
                        bs[0x11] = 0
                        bs[0x12] = (width and 0xff).toByte()
                        bs[0x13] = (width shr 8 and 0xff).toByte()
                        bs[0x14] = (width shr 16 and 0xff).toByte()
                        bs[0x15] = (width shr 24 and 0xff).toByte() // Image width
                        bs[0x16] = (height and 0xff).toByte()
                        bs[0x17] = (height shr 8 and 0xff).toByte()
                        bs[0x18] = (height shr 16 and 0xff).toByte()
                        bs[0x19] = (height shr 24 and 0xff).toByte() // Image height
                        bs[0x1a] = 1
                        bs[0x1b] = 0 // Color plane count. Must be 1.
                        bs[0x1c] = 16
                        bs[0x1d] = 0 // Bits per pixel.
                        bs[0x1e] = 3
                        bs[0x1f] = 0
                        bs[0x20] = 0
                        bs[0x21] = 0 // Compression: bit fields
                        bs[0x22] = (count and 0xff).toByte()
                        bs[0x23] = (count shr 8 and 0xff).toByte()
                        bs[0x24] = (count shr 16 and 0xff).toByte()
                        bs[0x25] = (count shr 24 and 0xff).toByte() // The number of bytes in the pixel array.
                        // Bytes 0x26 to 0x36 are zeroed: the resolution and colour-count fields,
                        // plus the low byte of the red mask.
                        for (index in 0x26..0x36) bs[index] = 0
                        // Read as little-endian 32-bit words from 0x36, the masks are 0xF800,
                        // 0x07E0 and 0x001F with a zero alpha mask. They match the low-byte-first
                        // 5-6-5 pixels written below.
                        bs[0x37] = 0xf8.toByte()
                        bs[0x38] = 0x00
                        bs[0x39] = 0x00
                        bs[0x3a] = 0xe0.toByte()
                        bs[0x3b] = 0x07
                        bs[0x3c] = 0x00
                        bs[0x3d] = 0x00
                        bs[0x3e] = 0x1f
                        bs[0x3f] = 0x00
                        bs[0x40] = 0x00
                        bs[0x41] = 0x00
                        bs[0x42] = 0x00
                        bs[0x43] = 0x00
                        bs[0x44] = 0x00
                        bs[0x45] = 0x00 // RGB565 bit masks
                        var j = 0x46
                        // Rows are written from the bottom up, as the positive height in the
                        // header requires.
                        var yDown = height - 1
                        while (yDown >= 0) {
                            for (x in 0 until width) {
                                val color = img.getPixel(x, yDown)
                                var r8 = (color shr 0).toByte()
                                var g8 = (color shr 8).toByte()
                                var b8 = (color shr 16).toByte()
                                val a8 = (color shr 24).toByte()
                                // Here channels are multiplied by alpha instead of using the
                                // cut-off of formats 1 and 12. Example: a channel of 200 with
                                // alpha 128 becomes 200 × 128 / 255 = 100.
                                if (alphaPremultiplied) {
                                    r8 = ((r8.toInt() and 0xff) * (a8.toInt() and 0xff) / 255).toByte()
                                    g8 = ((g8.toInt() and 0xff) * (a8.toInt() and 0xff) / 255).toByte()
                                    b8 = ((b8.toInt() and 0xff) * (a8.toInt() and 0xff) / 255).toByte()
                                }
                                bs[j++] = (g8.toInt() and 0xff shl 3 and 0xe0 or (r8.toInt() and 0xff shr 3)).toByte()
                                bs[j++] = (b8.toInt() and 0xf8 or (g8.toInt() and 0xff shr 5)).toByte()
                            }
                            // An odd width leaves 2 × width bytes, two short of a multiple of 4,
                            // so two zero bytes are added; this matches the row size used in
                            // count.
                            if (width % 2 != 0) {
                                bs[j++] = 0
                                bs[j++] = 0
                            }
                            yDown--
                        }
                        // The tail is padded to a multiple of 4; in the 3x2 example, j = 86
                        // becomes 88, in line with dataLen.
                        if (j % 4 != 0) {
                            var k = 4 - (j % 4)
                            while (k > 0) {
                                bs[j++] = 0
                                k--
                            }
                        }
                        file.seek(offset + imageDataAddress)
                        file.write(bs, 0, j)
                    }
                }

                i++
            }

            if (isDialBin) {
                // The checksum must be computed after every pixel and position write, since it
                // covers those bytes. Reading the tail allocates fileLength minus 1024 bytes at
                // once.
                val fileLength: Long = file.length()
                Logger.handler.tag("Fc#GUIWriter")
                TaggedHandler.logTrace(fileLength)
                // CRC-16 (polynomial 0x8005) over everything after the first 1024 bytes
                val size = (fileLength - 0x400).toInt()
                val bs = ByteArray(size)
                file.seek(0x400)
                file.readFully(bs, 0, bs.size)
                var crcVal = 0
                // This is an MSB-first update starting from 0. Bits above 15 pile up in crcVal but
                // never feed back, because only bit 15 is tested and bits only shift upward. Only
                // the low 16 bits are stored, low byte first, at 0x10.
                for (n in 0 until size) {
                    crcVal = crcVal xor ((bs[n].toInt() and 0xff) shl 8)
                    for (i in 0 until 8) {
                        val highBit = (crcVal and 0x8000)
                        crcVal = crcVal shl 1
                        if (highBit == 0x8000) crcVal = crcVal xor 0x8005
                    }
                }
                Logger.handler.tag("Fc#GUIWriter")
                TaggedHandler.logTrace(crcVal)
                data[0] = (crcVal and 0xff).toByte()
                data[1] = (crcVal shr 8 and 0xff).toByte()
                file.seek(0x10)
                file.write(data, 0, 2)
            } else {
                // Files without the signature go to ByteReader.finish instead of getting a
                // checksum.
                ByteReader.finish(file)
            }
        }

        // Returns fresh defaults whose expiry is one hour (3,600,000 ms) after the current
        // wall-clock time; timeProvider is not consulted.
        @JvmStatic
        fun defaultSettings(timeProvider: TimeProvider): Settings {
            val sessionSettings = SessionSettings(8, 9)
            val featureFlags = FeatureFlags(true, false, false)
            val expiresAt = System.currentTimeMillis() + 3600000
            return Settings(expiresAt, sessionSettings, featureFlags, 10.0, 1.2, 60)
        }
    }

    private fun reset() {
    }

    private fun init() {
    }

    private fun onStart() {
    }

    private fun onStop() {
    }

    private fun release() {
    }

    private fun onDestroy() {
    }

    /**
     * Variants 3, 4 and 5 log nothing; every other variant, 2 included, logs the same fixed
     * success message through GeoLogUtils.
     */
    override fun onSuccess() {
        when (variant) {
            2 -> {
                val tag = LogTags.TAG
                GeoLogUtils.log("\u8f93\u51fa\u5220\u9664\u6210\u529f")
            }
            3, 4, 5 -> {
                // these variants report nothing
            }
            else -> {
                val tag = LogTags.TAG
                GeoLogUtils.log("\u8f93\u51fa\u5220\u9664\u6210\u529f")
            }
        }
    }

    /**
     * Uses the same variant split as onSuccess, with a fixed failure message.
     */
    override fun onFailure() {
        when (variant) {
            2 -> {
                val tag = LogTags.TAG
                GeoLogUtils.log("\u8f93\u51fa\u5220\u9664\u5931\u8d25")
            }
            3, 4, 5 -> {
                // these variants report nothing
            }
            else -> {
                val tag = LogTags.TAG
                GeoLogUtils.log("\u8f93\u51fa\u5220\u9664\u5931\u8d25")
            }
        }
    }

    /**
     * The JSON is not read; each call returns a new default Settings from defaultSettings.
     */
    override fun parse(timeProvider: TimeProvider, json: JSONObject): Settings {
        return defaultSettings(timeProvider)
    }

    /**
     * The source must be a ByteBuffer; any other value, or null, fails the cast with an exception
     * before the extractor is touched.
     */
    @Throws(IOException::class)
    override fun initializeExtractor(
        extractor: MediaExtractor,
        source: Any?
    ) {
        val buffer = source as ByteBuffer
        extractor.setDataSource(ByteBufferDataSource(buffer))
    }

    /**
     * Casts the argument to Throwable, so any other value fails with an exception. It fetches the
     * error handler from Plugins and returns the same throwable unchanged.
     */
    override fun call(o: Any?): Any? {
        val throwable = o as Throwable
        Plugins.instance.errorHandler()
        return throwable
    }

    /**
     * Wraps the ByteBuffer the same way as initializeExtractor, but for a metadata retriever, with
     * the same cast rule.
     */
    override fun initializeRetriever(
        retriever: MediaMetadataRetriever,
        source: Any?
    ) {
        val buffer = source as ByteBuffer
        retriever.setDataSource(ByteBufferDataSource(buffer))
    }

    /**
     * Returns a javax.crypto.Mac for the algorithm, from the given provider or, when provider is
     * null, from the first installed provider that supports it. An unknown algorithm raises
     * NoSuchAlgorithmException.
     */
    @Throws(NoSuchAlgorithmException::class)
    override fun getInstance(
        algorithm: String,
        provider: Provider?
    ): Any {
        return if (provider == null) Mac.getInstance(algorithm) else Mac.getInstance(algorithm, provider)
    }

    override fun onReady(activity: FragmentActivity) {
    }

    /**
     * The lookup by categoryValue is forced with !!, so a key with no entry throws
     * NullPointerException before any sink is called. Otherwise the message goes to each logger in
     * LogRegistry.loggers with an empty argument list.
     */
    override fun log(
        level: Short,
        categoryValue: String,
        message: String?
    ) {
        val category = z_2.a[categoryValue]!!
        val severity = z_2.a(io.realm.kotlin.internal.interop.j_2.s(level))
        val args = arrayOfNulls<Any>(0)
        for (sink in LogRegistry.loggers) {
            sink.log(category, severity, message, *args)
        }
    }
}
