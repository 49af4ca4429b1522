/*
 * Builds a dial binary in two buffers: resourceData, a 64-byte block followed by images and index
 * tables in call order, and packetBuffer, one 48-byte record per element that points back into
 * resourceData by offset. The constructor seeds resourceData with the preview pixels, or with the
 * background on device type "101". The image add methods decode PNG assets, scale, tint or rotate
 * them, encode them per device type and append them. Multi-image elements then append a table of
 * 8-byte width, height and offset entries, plus a record pointing at it. Each offset is the buffer
 * size before its append, so call order fixes the layout.
 */
package com.dradanor.orunningplus.function.dialNewDesign

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import dialstyle.DialDirection
import bleutils.ByteHexUtils
import kotlinx.coroutines.runBlocking

/**
 * The bitmap is converted, and on type "101" also appended, during construction. dialWidth and
 * dialHeight pick the asset file names and the pointerLayouts list. They also switch on the +6/+12
 * shift that the record writers apply for 228×228. deviceType "100" and "101" choose their own
 * image encodings and set byte 26 of records; every other value gets plain RGB565 and leaves byte
 * 26 at 0xFF.
 */
class DialImageBuilder(
    bitmap: Bitmap,
    val dialWidth: Int,
    val dialHeight: Int,
    val deviceType: String
) {
    /**
     * Goes into byte 1 of every record and is post-incremented per record. Byte 1 keeps only its
     * low 8 bits, so record 256 carries 0 again.
     */
    var packetSeq = 0
    val bitmapWidth = bitmap.width
    val bitmapHeight = bitmap.height
    /**
     * Set to 0 by addNumberImages and to 1 by each hand and center method.
     */
    var loadState = 1
    /**
     * After addNumberImages, holds the same 136 bytes it appended to resourceData: 17 entries of 8
     * bytes, the first 10 filled with digits 0–9 and the rest left 0xFF.
     */
    val numberBlock = ByteArray(136)
    val numberBlockAlt = ByteArray(136)
    /**
     * Starts empty; each record writer replaces it with a new array 48 bytes longer, copying the
     * old records first. Records therefore stay in call order, and the buffer size is always 48
     * times the number of records.
     */
    var packetBuffer = ByteArray(0)
    /**
     * Starts as 64 zero bytes, so every offset taken from its size is at least 64. Each append
     * allocates a larger array and copies the old contents to the front, so earlier offsets never
     * move.
     */
    var resourceData = ByteArray(64)
    /**
     * Two bytes per pixel of the constructor's bitmap, e.g. 240×240 gives 115200.
     */
    val bitmapByteSize = bitmapWidth * bitmapHeight * 2
    /**
     * Converted once at construction; appendBitmapData is the only reader.
     */
    var bitmapPixels: ByteArray = ByteHexUtils.toRgb565Bytes(bitmap)
    /**
     * 0 means no digit table yet, because real offsets start at 64. addNumberImages sets it to
     * where its 136-byte table lands, and addDigitalNumberItem refuses to run while it is 0.
     */
    var numberDataOffset = 0
    var pageIndex = 0
    var pendingIndex = 0
    /** Where the preview pixels start (header bytes 32–35); set by appendBitmapData. */
    var previewOffset = 0
    /** Where the appended font block starts (header bytes 40–43); 0 while no font is appended. */
    var fontOffset = 0
    /** Header byte 48. Nothing in the builder sets it, so it stays 0. */
    var dialType = 0
    /** The pointer colour given to addPointerColor, as RGB565. */
    var pointerColor = 0

    companion object {
        /**
         * Packs the top 5 bits of red, 6 of green and 5 of blue into 16 bits, dropping any alpha
         * byte. Infix operators group left to right, so each term is ((value shr n) and 255) shr k
         * shl m. For example, 0xFF8000 gives red 255→31→0xF800 and green 128→32→0x400, blue 0,
         * result 0xFC00.
         */
        @JvmStatic
        fun toRgb565(value: Int): Int =
            (value shr 16 and 255 shr 3 shl 11) or
                    (value shr 8 and 255 shr 2 shl 5) or
                    (value shr 0 and 255 shr 3)
    }

    /**
     * Runs after all property initializers, so resourceData already holds its 64 zero bytes and
     * bitmapPixels is filled when either branch starts.
     */
    init {
        if (deviceType == "101") {
            // The background is appended before the constructor returns, so its bytes and its
            // record come first. On this device type bitmapPixels is never copied into resourceData.
            runBlocking {
                setDialBackground(bitmap)
            }
        } else {
            // Puts the preview pixels at offset 64 and adds no record for them.
            appendBitmapData()
        }
    }

    /** Hand, second-hand and center positions for each of the six pointer styles of the current dial size. */
    fun pointerLayouts(): ArrayList<PointerLayout> = when {
        // Exact width and height pick one list of six layouts, indexed 0–5 by the hand and center
        // methods; an index outside 0–5 throws. Any size not listed, for example 228×228, takes
        // the last list.
        dialWidth == 360 && dialHeight == 360 -> arrayListOf(
            PointerLayout(168, 77, 168, 39, 177, 14, 171, 171),
            PointerLayout(168, 77, 168, 38, 177, 12, 171, 171),
            PointerLayout(168, 77, 168, 38, 176, 12, 171, 171),
            PointerLayout(171, 47, 171, 16, 176, 16, 169, 169),
            PointerLayout(169, 69, 169, 19, 177, 13, 172, 172),
            PointerLayout(168, 78, 168, 28, 171, 23, 172, 172)
        )

        dialWidth == 240 && dialHeight == 240 -> arrayListOf(
            PointerLayout(110, 36, 110, 13, 112, 6, 112, 112),
            PointerLayout(114, 36, 114, 8, 113, 3, 112, 112),
            PointerLayout(110, 26, 110, 8, 117, 3, 112, 112),
            PointerLayout(108, 36, 108, 16, 113, 2, 113, 113),
            PointerLayout(110, 32, 110, 3, 113, 1, 111, 111),
            PointerLayout(108, 29, 108, 7, 117, 1, 112, 112)
        )

        dialWidth == 172 && dialHeight == 320 -> arrayListOf(
            PointerLayout(79, 109, 79, 85, 83, 80, 81, 155),
            PointerLayout(82, 101, 82, 83, 81, 79, 80, 154),
            PointerLayout(79, 103, 79, 85, 83, 79, 79, 153),
            PointerLayout(78, 102, 78, 83, 82, 78, 81, 155),
            PointerLayout(78, 100, 78, 79, 81, 79, 80, 154),
            PointerLayout(78, 98, 78, 80, 83, 79, 80, 154)
        )

        dialWidth == 200 && dialHeight == 320 -> arrayListOf(
            PointerLayout(79, 109, 79, 85, 83, 80, 95, 155),
            PointerLayout(82, 101, 82, 83, 81, 79, 94, 154),
            PointerLayout(79, 103, 79, 85, 83, 79, 93, 153),
            PointerLayout(78, 102, 78, 83, 82, 78, 95, 155),
            PointerLayout(78, 100, 78, 79, 81, 79, 94, 154),
            PointerLayout(78, 98, 78, 80, 83, 79, 94, 154)
        )

        dialWidth == 194 && dialHeight == 368 -> arrayListOf(
            PointerLayout(79, 129, 79, 105, 103, 100, 91, 179),
            PointerLayout(82, 121, 82, 103, 101, 99, 90, 178),
            PointerLayout(79, 123, 79, 105, 103, 99, 89, 177),
            PointerLayout(78, 122, 78, 103, 102, 98, 91, 179),
            PointerLayout(78, 120, 78, 99, 101, 99, 90, 178),
            PointerLayout(78, 118, 78, 100, 103, 99, 90, 178)
        )

        dialWidth == 240 && dialHeight == 280 -> arrayListOf(
            PointerLayout(110, 56, 110, 33, 112, 26, 112, 132),
            PointerLayout(114, 56, 114, 28, 113, 23, 112, 132),
            PointerLayout(110, 46, 110, 28, 117, 23, 112, 132),
            PointerLayout(110, 57, 108, 36, 113, 22, 113, 133),
            PointerLayout(110, 52, 109, 23, 113, 21, 111, 131),
            PointerLayout(108, 49, 108, 27, 117, 21, 112, 132)
        )

        // Both 240×286 and 240×284 share these layouts.
        dialWidth == 240 && (dialHeight == 286 || dialHeight == 284) -> arrayListOf(
            PointerLayout(110, 59, 110, 36, 112, 29, 112, 135),
            PointerLayout(114, 59, 114, 31, 113, 26, 112, 135),
            PointerLayout(110, 49, 110, 31, 117, 26, 112, 135),
            PointerLayout(110, 60, 108, 39, 113, 25, 113, 136),
            PointerLayout(110, 55, 109, 26, 113, 24, 111, 134),
            PointerLayout(108, 52, 108, 30, 117, 24, 112, 135)
        )

        dialWidth == 312 && dialHeight == 312 -> arrayListOf(
            PointerLayout(146, 59, 146, 20, 153, 10, 148, 148),
            PointerLayout(146, 59, 146, 20, 153, 10, 148, 148),
            PointerLayout(146, 59, 146, 20, 153, 10, 148, 148),
            PointerLayout(147, 59, 147, 20, 153, 10, 146, 146),
            PointerLayout(145, 59, 145, 20, 153, 10, 148, 148),
            PointerLayout(144, 59, 144, 20, 147, 10, 148, 148)
        )

        dialWidth == 466 && dialHeight == 466 -> arrayListOf(
            PointerLayout(219, 100, 219, 42, 229, 20, 222, 222),
            PointerLayout(219, 100, 219, 42, 229, 20, 222, 222),
            PointerLayout(219, 100, 219, 42, 229, 20, 222, 222),
            PointerLayout(223, 80, 223, 32, 229, 22, 220, 220),
            PointerLayout(219, 90, 219, 25, 229, 22, 223, 223),
            PointerLayout(218, 102, 218, 37, 222, 22, 226, 226)
        )

        dialWidth == 480 && dialHeight == 480 -> arrayListOf(
            PointerLayout(226, 107, 226, 49, 236, 27, 229, 229),
            PointerLayout(226, 107, 226, 49, 236, 27, 229, 229),
            PointerLayout(226, 107, 226, 49, 236, 27, 229, 229),
            PointerLayout(230, 87, 230, 39, 236, 29, 227, 227),
            PointerLayout(226, 97, 226, 32, 236, 29, 230, 230),
            PointerLayout(225, 109, 225, 44, 229, 29, 233, 233)
        )

        dialWidth == 410 && dialHeight == 502 -> arrayListOf(
            PointerLayout(112, 125, 149, 88, 189, 58, 196, 242),
            PointerLayout(121, 122, 165, 78, 180, 61, 196, 242),
            PointerLayout(107, 130, 159, 78, 179, 68, 196, 242),
            PointerLayout(96, 140, 156, 80, 199, 60, 196, 242),
            PointerLayout(111, 122, 162, 70, 182, 59, 193, 239),
            PointerLayout(111, 123, 159, 75, 188, 59, 197, 243)
        )

        // && binds tighter than ||, so this matches 320×386 or 320×385.
        dialWidth == 320 && dialHeight == 386 || dialWidth == 320 && dialHeight == 385 -> arrayListOf(
            PointerLayout(88, 93, 117, 64, 147, 41, 153, 185),
            PointerLayout(94, 91, 129, 56, 137, 47, 153, 185),
            PointerLayout(85, 96, 125, 56, 141, 47, 153, 185),
            PointerLayout(65, 105, 122, 58, 141, 44, 153, 185),
            PointerLayout(86, 91, 127, 50, 142, 42, 151, 183),
            PointerLayout(88, 91, 125, 54, 146, 42, 153, 185)
        )

        dialWidth == 390 && dialHeight == 390 -> arrayListOf(
            PointerLayout(100, 84, 158, 35, 146, 41, 185, 185),
            PointerLayout(100, 84, 158, 35, 146, 41, 185, 185),
            PointerLayout(100, 84, 158, 35, 146, 41, 185, 185),
            PointerLayout(118, 67, 159, 26, 146, 41, 184, 184),
            PointerLayout(108, 75, 162, 21, 146, 41, 186, 186),
            PointerLayout(97, 85, 151, 31, 140, 47, 189, 189)
        )

        dialWidth == 390 && dialHeight == 450 -> arrayListOf(
            PointerLayout(106, 106, 141, 71, 179, 42, 187, 217),
            PointerLayout(116, 102, 158, 60, 127, 66, 187, 217),
            PointerLayout(102, 110, 152, 60, 127, 77, 187, 217),
            PointerLayout(92, 119, 92, 119, 126, 92, 187, 217),
            PointerLayout(105, 103, 144, 56, 124, 102, 184, 214),
            PointerLayout(105, 104, 148, 61, 144, 77, 187, 217)
        )

        dialWidth == 338 && dialHeight == 338 -> arrayListOf(
            PointerLayout(168, 77, 168, 39, 177, 14, 165, 165),
            PointerLayout(168, 77, 168, 38, 177, 12, 165, 165),
            PointerLayout(168, 77, 168, 38, 176, 12, 165, 165),
            PointerLayout(171, 47, 171, 16, 176, 16, 165, 165),
            PointerLayout(169, 69, 169, 19, 177, 13, 165, 165),
            PointerLayout(168, 78, 168, 28, 171, 23, 165, 165)
        )

        dialWidth == 340 && dialHeight == 340 -> arrayListOf(
            PointerLayout(168, 67, 168, 29, 177, 4, 161, 161),
            PointerLayout(168, 67, 168, 28, 177, 2, 161, 161),
            PointerLayout(168, 67, 168, 28, 176, 12, 161, 161),
            PointerLayout(171, 67, 171, 6, 176, 16, 159, 159),
            PointerLayout(169, 59, 169, 9, 177, 13, 162, 162),
            PointerLayout(168, 68, 168, 18, 171, 23, 162, 162)
        )

        dialWidth == 240 && dialHeight == 296 -> arrayListOf(
            PointerLayout(110, 65, 110, 41, 112, 34, 112, 140),
            PointerLayout(114, 65, 114, 36, 113, 31, 112, 140),
            PointerLayout(110, 55, 110, 36, 117, 31, 112, 140),
            PointerLayout(110, 66, 108, 45, 113, 30, 113, 141),
            PointerLayout(110, 60, 109, 31, 113, 29, 111, 139),
            PointerLayout(108, 57, 108, 35, 117, 29, 112, 140)
        )

        dialWidth == 368 && dialHeight == 448 -> arrayListOf(
            PointerLayout(95, 106, 130, 71, 168, 42, 176, 217),
            PointerLayout(105, 102, 147, 60, 116, 66, 176, 217),
            PointerLayout(93, 110, 141, 60, 116, 77, 176, 217),
            PointerLayout(81, 119, 81, 119, 115, 92, 176, 217),
            PointerLayout(94, 103, 133, 56, 124, 102, 173, 214),
            PointerLayout(94, 104, 137, 61, 131, 77, 176, 217)
        )

        else -> arrayListOf(
            PointerLayout(112, 56, 112, 27, 117, 15, 108, 108),
            PointerLayout(112, 58, 112, 27, 117, 17, 108, 108),
            PointerLayout(112, 56, 112, 27, 117, 15, 108, 108),
            PointerLayout(113, 56, 113, 27, 117, 15, 106, 106),
            PointerLayout(111, 56, 111, 27, 117, 15, 107, 107),
            PointerLayout(110, 56, 110, 27, 113, 15, 107, 107)
        )
    }

    /**
     * Appends bitmapPixels to resourceData and records the start in previewOffset. When called
     * from the constructor the old size is 64. For a 240×240 preview with two bytes per pixel,
     * previewOffset is 64 and the array grows to 115264.
     */
    fun appendBitmapData() {
        val oldData = resourceData
        val pixels = bitmapPixels
        previewOffset = oldData.size
        resourceData = ByteArray(oldData.size + pixels.size)
        System.arraycopy(oldData, 0, resourceData, 0, oldData.size)
        // The pixels are written at the fixed position 64, which equals previewOffset when
        // resourceData still holds only its first 64 bytes.
        System.arraycopy(pixels, 0, resourceData, 64, pixels.size)
    }

    /**
     * Appends the background image at the current end of resourceData and adds a background record
     * pointing at it. Returns the bytes it appended. Type "101" stores DateUtils.compressBitmap
     * output; others store the bitmap's RGB565 bytes at its own size.
     */
    suspend fun setDialBackground(bitmap: Bitmap): ByteArray {
        // Taken before the append, so it is exactly where finalBytes start; from the constructor
        // this is 64.
        val offset = resourceData.size
        GeoLogUtils.logDebug("自定义表盘数据: setDialBG $offset")
        val bgWidth = bitmap.width
        val bgHeight = bitmap.height
        val rgb565 = ByteHexUtils.toRgb565Bytes(bitmap)
        // Only the encoded form chosen here goes into resourceData; on type "101" the rgb565 array
        // is computed but not stored.
        val finalBytes = if (deviceType == "101") {
            DateUtils.compressBitmap(bitmap, "cut_fill_bg.bin", false)
        } else {
            rgb565
        }
        val oldData = resourceData
        // Grows by finalBytes.size and copies the old bytes first, so any offsets already held in
        // records stay valid.
        resourceData = ByteArray(oldData.size + finalBytes.size)
        System.arraycopy(oldData, 0, resourceData, 0, oldData.size)
        System.arraycopy(finalBytes, 0, resourceData, offset, finalBytes.size)
        // ITEM_TYPE_NONE with position 0,0. The width and height are the bitmap's own, since the
        // background is not rescaled here.
        val item = DialItemBean(DialItemType.ITEM_TYPE_NONE, offset, 0, 0)
        item.width = bgWidth
        item.high = bgHeight
        // isBackground true makes byte 26 of the record 255 on types "100" and "101".
        addItem(item, true)
        return finalBytes
    }

    /**
     * Appends seven battery-level images, slots 0–6 from the _0 to _6 assets, each scaled to
     * width×height. Then it appends their 56-byte index table and adds one ITEM_TYPE_BAR image
     * record pointing at the table. width and height must both be positive: otherwise scaledBitmap
     * is null and the !! below throws before anything is appended for that slot.
     */
    suspend fun addBatteryIcons(
        rowX: Int,
        rowY: Int,
        width: Int,
        height: Int,
        direction: DialDirection
    ) {
        // Vertical direction picks the pointer_battery assets; every other direction picks
        // number_battery.
        val format =
            if (direction == DialDirection.Vertical) "RoundDialItem/pointer_battery_%s.png" else "RoundDialItem/number_battery_%s.png"
        // 7 entries × 8 bytes. Each entry is width (2 bytes, low first), height (2 bytes, low
        // first) and the image's 4-byte offset in resourceData.
        val indexTable = ByteArray(56)
        for (slot in 0 until 7) {
            val entryOffset = slot * 8
            // Read before this slot's append, so it is where this slot's image starts. Slot 0
            // starts at the old end of resourceData; each later slot starts where the previous
            // image ended.
            val offset = resourceData.size
            val path = format.format(slot)
            val bitmap = AppContextHolder.appContext.assets.open(path).use {
                BitmapFactory.decodeStream(it)
            }
            // The matrix scales by width/originalWidth and height/originalHeight, so the result is
            // about width×height with filtering. For example, a 40×20 asset with width 20 and
            // height 10 is halved in both directions.
            val scaledBitmap: Bitmap? = if (width > 0 && height > 0) {
                val originalWidth = bitmap.width
                val originalHeight = bitmap.height
                val matrix = Matrix()
                matrix.postScale(
                    width.toFloat() / originalWidth,
                    height.toFloat() / originalHeight
                )
                Bitmap.createBitmap(
                    bitmap,
                    0,
                    0,
                    if (originalWidth <= 0) 1 else originalWidth,
                    if (originalHeight <= 0) 1 else originalHeight,
                    matrix,
                    true
                )
            } else {
                null
            }
            // Sizes written to the table are those of the scaled bitmap, not of any compressed
            // bytes.
            val scaledWidth = scaledBitmap!!.width
            val scaledHeight = scaledBitmap.height
            val oldData = resourceData
            // Type "100" stores pixel bytes followed directly by alpha bytes, and the table offset
            // points at the pixel part. Type "101" stores compressed bytes. All other types store
            // RGB565.
            when (deviceType) {
                "100" -> {
                    val pixelData = ByteHexUtils.toPixelBytes(scaledBitmap)
                    val alphaData = ByteHexUtils.toAlphaBytes(scaledBitmap)
                    resourceData = ByteArray(oldData.size + pixelData.size + alphaData.size)
                    System.arraycopy(oldData, 0, resourceData, 0, oldData.size)
                    System.arraycopy(pixelData, 0, resourceData, offset, pixelData.size)
                    System.arraycopy(
                        alphaData,
                        0,
                        resourceData,
                        offset + pixelData.size,
                        alphaData.size
                    )
                }

                "101" -> {
                    val compressed = DateUtils.compressBitmap(scaledBitmap, "number_battery.bin", true)
                    resourceData = ByteArray(oldData.size + compressed.size)
                    System.arraycopy(oldData, 0, resourceData, 0, oldData.size)
                    System.arraycopy(compressed, 0, resourceData, offset, compressed.size)
                }

                else -> {
                    val rgb565Data = ByteHexUtils.toRgb565Bytes(scaledBitmap)
                    resourceData = ByteArray(oldData.size + rgb565Data.size)
                    System.arraycopy(oldData, 0, resourceData, 0, oldData.size)
                    System.arraycopy(rgb565Data, 0, resourceData, offset, rgb565Data.size)
                }
            }
            // Width and height are split little-endian into two bytes each. For example, width 300
            // becomes 0x2C, 0x01.
            indexTable[entryOffset + 0] = (scaledWidth and 255).toByte()
            indexTable[entryOffset + 1] = (scaledWidth shr 8 and 255).toByte()
            indexTable[entryOffset + 2] = (scaledHeight and 255).toByte()
            indexTable[entryOffset + 3] = (scaledHeight shr 8 and 255).toByte()
            // The offset uses ByteHexUtils.intToBytes; the same helper fills the offset fields of
            // the records.
            val indexBytes = ByteHexUtils.intToBytes(offset)
            System.arraycopy(indexBytes, 0, indexTable, entryOffset + 4, 4)
        }
        // The table goes after all seven images, so its offset is the final size of resourceData
        // at this point.
        val indexOffset = resourceData.size
        val oldIndexData = resourceData
        resourceData = ByteArray(oldIndexData.size + indexTable.size)
        System.arraycopy(oldIndexData, 0, resourceData, 0, oldIndexData.size)
        System.arraycopy(indexTable, 0, resourceData, indexOffset, indexTable.size)
        // The record's startPosition is the table, not an image. variableImageCount tells how many
        // table entries belong to it.
        val item = DialItemBean(DialItemType.ITEM_TYPE_BAR, indexOffset, rowX, rowY)
        item.variableImageCount = 7
        // useAlpha false makes byte 26 equal 1 on types "100" and "101", even on type "100", where
        // alpha bytes follow each image.
        addImageItem(item, false)
    }

    /**
     * Appends a kind-5 record that carries no image offset: type ordinal, position and a colour.
     * The colour is given as 0xRRGGBB and stored as RGB565 in bytes 36–37. For example, 0xFFFFFF
     * becomes 0xFFFF, stored as FF FF.
     */
    fun addCommand(code: DialItemType, commandValue: Int, x: Int, y: Int) {
        // On a 228×228 dial every written position is shifted by +6 in x and +12 in y. For
        // example, x=100, y=50 is stored as 106, 62.
        val offsetX = if (dialWidth == 228 && dialHeight == 228) x + 6 else x
        val offsetY = if (dialWidth == 228 && dialHeight == 228) y + 12 else y
        // Every record starts as 48 bytes of 0xFF, so any byte not set below stays 0xFF.
        val data = ByteArray(48)
        for (i in 0 until 48) {
            data[i] = 255u.toByte()
        }
        val typeCode = code.ordinal
        // Byte 0 is the record kind. The writers here use 0 for plain images, 1 for image tables,
        // 2 for rotating images and 5 for commands.
        data[0] = 5u.toByte()
        // Post-increment: the first record gets 0 and the counter moves on for the next one.
        data[1] = (packetSeq++).toByte()
        data[2] = (typeCode and 255).toByte()
        data[3] = (typeCode shr 8 and 255).toByte()
        data[4] = (offsetX and 255).toByte()
        data[5] = (offsetX shr 8 and 255).toByte()
        data[6] = (offsetY and 255).toByte()
        data[7] = (offsetY shr 8 and 255).toByte()
        data[24] = 0u.toByte()
        // Only types "100" and "101" write byte 26; for other types it stays 0xFF.
        if (deviceType == "100" || deviceType == "101") {
            data[26] = 1u.toByte()
        }
        data[28] = 0u.toByte()
        val rgb565 = toRgb565(commandValue)
        data[36] = (rgb565 and 255).toByte()
        data[37] = (rgb565 shr 8 and 255).toByte()
        // Appended after all earlier records; see packetBuffer for how the buffer grows.
        val oldBuffer = packetBuffer
        packetBuffer = ByteArray(oldBuffer.size + data.size)
        System.arraycopy(oldBuffer, 0, packetBuffer, 0, oldBuffer.size)
        System.arraycopy(data, 0, packetBuffer, oldBuffer.size, data.size)
    }

    /**
     * Appends a kind-0 record for one image: type ordinal, shifted position, width, height and the
     * image's startPosition in resourceData. The caller must already have appended the image,
     * since only its offset is stored.
     */
    fun addItem(item: DialItemBean, isBackground: Boolean) {
        val x = if (dialWidth == 228 && dialHeight == 228) item.rowX + 6 else item.rowX
        val y = if (dialWidth == 228 && dialHeight == 228) item.rowY + 12 else item.rowY
        val width = item.width
        val height = item.high
        val data = ByteArray(48)
        for (i in 0 until 48) {
            data[i] = 255u.toByte()
        }
        val typeCode = item.itemType.ordinal
        // Kind 0 marks a single image whose offset sits in bytes 32–35.
        data[0] = 0u.toByte()
        data[1] = (packetSeq++).toByte()
        data[2] = (typeCode and 255).toByte()
        data[3] = (typeCode shr 8 and 255).toByte()
        data[4] = (x and 255).toByte()
        data[5] = (x shr 8 and 255).toByte()
        data[6] = (y and 255).toByte()
        data[7] = (y shr 8 and 255).toByte()
        if (deviceType == "100" || deviceType == "101") {
            // Marks the background with 255 and other images with 1. On types other than "100" and
            // "101" byte 26 is 0xFF for both.
            data[26] = if (isBackground) 255u.toByte() else 1u.toByte()
        }
        // Width and height are stored little-endian in bytes 28–31.
        data[28] = (width and 255).toByte()
        data[29] = (width shr 8 and 255).toByte()
        data[30] = (height and 255).toByte()
        data[31] = (height shr 8 and 255).toByte()
        // Bytes 32–35 hold the image's offset in resourceData.
        val offsetBytes = ByteHexUtils.intToBytes(item.startPosition)
        System.arraycopy(offsetBytes, 0, data, 32, 4)
        val oldBuffer = packetBuffer
        packetBuffer = ByteArray(oldBuffer.size + data.size)
        System.arraycopy(oldBuffer, 0, packetBuffer, 0, oldBuffer.size)
        System.arraycopy(data, 0, packetBuffer, oldBuffer.size, data.size)
    }

    /**
     * Appends a kind-2 record for an image that turns about a pivot, used for the hour, minute and
     * second hands. It holds position, size, image offset and pivot.
     */
    fun addRotatedItem(item: DialItemBean) {
        val width = item.width
        val height = item.high
        // Here only the pivot gets the 228×228 shift; bytes 4–7 take rowX and rowY as given.
        val centerX = if (dialWidth == 228 && dialHeight == 228) item.spinCenterX + 6 else item.spinCenterX
        val centerY = if (dialWidth == 228 && dialHeight == 228) item.spinCenterY + 12 else item.spinCenterY
        val data = ByteArray(48)
        for (i in 0 until 48) {
            data[i] = 255u.toByte()
        }
        val typeCode = item.itemType.ordinal
        data[0] = 2u.toByte()
        data[1] = (packetSeq++).toByte()
        data[2] = (typeCode and 255).toByte()
        data[3] = (typeCode shr 8 and 255).toByte()
        // Position comes from the item, which for hands is the layout's x/y pair for that hand.
        data[4] = (item.rowX and 255).toByte()
        data[5] = (item.rowX shr 8 and 255).toByte()
        data[6] = (item.rowY and 255).toByte()
        data[7] = (item.rowY shr 8 and 255).toByte()
        if (deviceType == "100" || deviceType == "101") {
            data[26] = 1u.toByte()
        }
        data[28] = (width and 255).toByte()
        data[29] = (width shr 8 and 255).toByte()
        data[30] = (height and 255).toByte()
        data[31] = (height shr 8 and 255).toByte()
        val offsetBytes = ByteHexUtils.intToBytes(item.startPosition)
        System.arraycopy(offsetBytes, 0, data, 32, 4)
        // The pivot goes in bytes 36–39. The hand methods pass half the dial size, e.g. 120,140 on
        // a 240×280 dial.
        data[36] = (centerX and 255).toByte()
        data[37] = (centerX shr 8 and 255).toByte()
        data[38] = (centerY and 255).toByte()
        data[39] = (centerY shr 8 and 255).toByte()
        val oldBuffer = packetBuffer
        packetBuffer = ByteArray(oldBuffer.size + data.size)
        System.arraycopy(oldBuffer, 0, packetBuffer, 0, oldBuffer.size)
        System.arraycopy(data, 0, packetBuffer, oldBuffer.size, data.size)
    }

    /**
     * Appends a kind-1 record that points at an index table instead of one image. The type code
     * comes from typeCode() rather than the ordinal the other writers use.
     */
    fun addImageItem(item: DialItemBean, useAlpha: Boolean) {
        val x = if (dialWidth == 228 && dialHeight == 228) item.rowX + 6 else item.rowX
        val y = if (dialWidth == 228 && dialHeight == 228) item.rowY + 12 else item.rowY
        val imageCount = item.variableImageCount
        val data = ByteArray(48)
        for (i in 0 until 48) {
            data[i] = 255u.toByte()
        }
        val typeCode = item.itemType.typeCode()
        data[0] = 1u.toByte()
        data[1] = (packetSeq++).toByte()
        data[2] = (typeCode and 255).toByte()
        data[3] = (typeCode shr 8 and 255).toByte()
        data[4] = (x and 255).toByte()
        data[5] = (x shr 8 and 255).toByte()
        data[6] = (y and 255).toByte()
        data[7] = (y shr 8 and 255).toByte()
        if (deviceType == "100" || deviceType == "101") {
            // useAlpha true writes 2, false writes 1. All callers shown here pass false.
            data[26] = if (useAlpha) 2u.toByte() else 1u.toByte()
        }
        // Byte 27 holds the number of table entries: 7 for battery, 2 for temperature unit, 4 for
        // weather, 17 for digits. Only the low 8 bits are kept.
        data[27] = imageCount.toByte()
        val offsetBytes = ByteHexUtils.intToBytes(item.startPosition)
        // In this record kind, the offset sits at bytes 28–31, not 32–35.
        System.arraycopy(offsetBytes, 0, data, 28, 4)
        // A colour of 0 leaves bytes 32–33 at 0xFF. Otherwise they take the colour's low 16 bits,
        // low byte first, with no RGB565 conversion here.
        if (item.textColor != 0) {
            data[32] = (item.textColor and 255).toByte()
            data[33] = (item.textColor shr 8).toByte()
        }
        val oldBuffer = packetBuffer
        packetBuffer = ByteArray(oldBuffer.size + data.size)
        System.arraycopy(oldBuffer, 0, packetBuffer, 0, oldBuffer.size)
        System.arraycopy(data, 0, packetBuffer, oldBuffer.size, data.size)
    }

    /**
     * Appends the two temperature-unit icons, slot 0 from temp_unit_c and slot 1 from temp_unit_f.
     * Each is scaled to width×height and then rotated, and a 16-byte index table and an
     * ITEM_TYPE_TEMP_UNIT record follow. width and height must be positive, as in addBatteryIcons.
     */
    suspend fun addTempUnitIcons(
        rowX: Int,
        rowY: Int,
        width: Int,
        height: Int,
        rotation: Int
    ) {
        val paths = arrayOf(
            "dialItem/temp_unit_c.png",
            "dialItem/temp_unit_f.png"
        )
        // 2 entries × 8 bytes, in the same entry format as the battery table.
        val indexTable = ByteArray(16)
        for (slot in 0..1) {
            val entryOffset = slot * 8
            val offset = resourceData.size
            val path = paths[slot]
            val bitmap = AppContextHolder.appContext.assets.open(path).use {
                BitmapFactory.decodeStream(it)
            }
            val scaledBitmap: Bitmap? = if (width > 0 && height > 0) {
                val originalWidth = bitmap.width
                val originalHeight = bitmap.height
                val matrix = Matrix()
                matrix.postScale(
                    width.toFloat() / originalWidth,
                    height.toFloat() / originalHeight
                )
                Bitmap.createBitmap(
                    bitmap,
                    0,
                    0,
                    if (originalWidth <= 0) 1 else originalWidth,
                    if (originalHeight <= 0) 1 else originalHeight,
                    matrix,
                    true
                )
            } else {
                null
            }
            // Rotation is applied after scaling, so the stored width and height are those of the
            // rotated image.
            val rotatedBitmap = if (rotation != 0) {
                DateUtils.rotateBitmap(scaledBitmap, rotation)
            } else {
                scaledBitmap
            }
            // Despite the names, these are the rotated bitmap's sizes. !! throws if scaling or
            // rotating gave null.
            val scaledWidth = rotatedBitmap!!.width
            val scaledHeight = rotatedBitmap.height
            val oldData = resourceData
            when (deviceType) {
                "100" -> {
                    val pixelData = ByteHexUtils.toPixelBytes(rotatedBitmap)
                    val alphaData = ByteHexUtils.toAlphaBytes(rotatedBitmap)
                    resourceData = ByteArray(oldData.size + pixelData.size + alphaData.size)
                    System.arraycopy(oldData, 0, resourceData, 0, oldData.size)
                    System.arraycopy(pixelData, 0, resourceData, offset, pixelData.size)
                    System.arraycopy(
                        alphaData,
                        0,
                        resourceData,
                        offset + pixelData.size,
                        alphaData.size
                    )
                }

                "101" -> {
                    val compressed = DateUtils.compressBitmap(rotatedBitmap, "temp_unit.bin", true)
                    resourceData = ByteArray(oldData.size + compressed.size)
                    System.arraycopy(oldData, 0, resourceData, 0, oldData.size)
                    System.arraycopy(compressed, 0, resourceData, offset, compressed.size)
                }

                else -> {
                    val rgb565Data = ByteHexUtils.toRgb565Bytes(rotatedBitmap)
                    resourceData = ByteArray(oldData.size + rgb565Data.size)
                    System.arraycopy(oldData, 0, resourceData, 0, oldData.size)
                    System.arraycopy(rgb565Data, 0, resourceData, offset, rgb565Data.size)
                }
            }
            indexTable[entryOffset + 0] = (scaledWidth and 255).toByte()
            indexTable[entryOffset + 1] = (scaledWidth shr 8 and 255).toByte()
            indexTable[entryOffset + 2] = (scaledHeight and 255).toByte()
            indexTable[entryOffset + 3] = (scaledHeight shr 8 and 255).toByte()
            val indexBytes = ByteHexUtils.intToBytes(offset)
            System.arraycopy(indexBytes, 0, indexTable, entryOffset + 4, 4)
        }
        val indexOffset = resourceData.size
        val oldIndexData = resourceData
        resourceData = ByteArray(oldIndexData.size + indexTable.size)
        System.arraycopy(oldIndexData, 0, resourceData, 0, oldIndexData.size)
        System.arraycopy(indexTable, 0, resourceData, indexOffset, indexTable.size)
        // The record points at the table appended just above, with 2 entries.
        val item = DialItemBean(DialItemType.ITEM_TYPE_TEMP_UNIT, indexOffset, rowX, rowY)
        item.variableImageCount = 2
        addImageItem(item, false)
    }

    /**
     * Adds a digit-display record that reuses the digit table from the last addNumberImages call.
     * It appends no image bytes, so several items can share one table.
     */
    fun addDigitalNumberItem(itemType: DialItemType, posX: Int, posY: Int) {
        // 0 means addNumberImages has not run yet, because real table offsets are at least 64.
        if (numberDataOffset == 0) {
            throw Exception("未设置数字表盘可变图片‘时’或‘分’")
        }
        val item = DialItemBean(itemType, numberDataOffset, posX, posY)
        // 17 matches the 136-byte table; entries 10–16 were left 0xFF by addNumberImages.
        item.variableImageCount = 17
        addImageItem(item, false)
    }

    /**
     * Appends digits 0–9 from dialItem/number_N.png, each tinted when color ≠ 0, rotated when
     * rotation ≠ 0, then scaled to width×height. It then appends a 136-byte table and remembers
     * its offset. width and height must be positive or the !! below throws. Every call appends a
     * new set and repoints numberDataOffset at the newest table.
     */
    suspend fun addNumberImages(rotation: Int, width: Int, height: Int, color: Int = 0) {
        val dualPage = false
        loadState = 0
        // 17 entries × 8 bytes prefilled with 0xFF. Only entries 0–9 are filled below.
        val firstBlock = ByteArray(136)
        for (i in 0 until 136) {
            firstBlock[i] = 255u.toByte()
        }
        val format = "dialItem/number_%s.png"
        for (digit in 0..9) {
            val entryOffset = digit * 8
            // Where digit N's image starts. Digit N's table entry sits at N × 8, e.g. digit 3 at
            // byte 24.
            val offset = resourceData.size
            val path = format.format(digit)
            val bitmap = AppContextHolder.appContext.assets.open(path).use {
                BitmapFactory.decodeStream(it)
            }
            // The tint uses CommonUtils.tintBitmap with the colour as given; 0 keeps the asset's
            // colours.
            val tinted = if (color != 0) CommonUtils.tintBitmap(bitmap, color) else bitmap
            // Rotation comes before scaling here, so the final size is width×height whatever the
            // rotation. This is the reverse of the order in addTempUnitIcons.
            val rotatedBitmap = if (rotation != 0) {
                DateUtils.rotateBitmap(tinted, rotation)!!
            } else {
                tinted!!
            }
            // Scales the rotated image so that, for example, a 30×50 asset with width 15 and
            // height 25 ends at 15×25.
            val scaledBitmap: Bitmap? = if (width > 0 && height > 0) {
                val originalWidth = rotatedBitmap.width
                val originalHeight = rotatedBitmap.height
                val matrix = Matrix()
                matrix.postScale(
                    width.toFloat() / originalWidth,
                    height.toFloat() / originalHeight
                )
                Bitmap.createBitmap(
                    rotatedBitmap,
                    0,
                    0,
                    if (originalWidth <= 0) 1 else originalWidth,
                    if (originalHeight <= 0) 1 else originalHeight,
                    matrix,
                    true
                )
            } else {
                null
            }
            val scaledWidth = scaledBitmap!!.width
            val scaledHeight = scaledBitmap.height
            val oldData = resourceData
            when (deviceType) {
                "100" -> {
                    val pixelData = ByteHexUtils.toPixelBytes(scaledBitmap)
                    val alphaData = ByteHexUtils.toAlphaBytes(scaledBitmap)
                    resourceData = ByteArray(oldData.size + pixelData.size + alphaData.size)
                    System.arraycopy(oldData, 0, resourceData, 0, oldData.size)
                    System.arraycopy(pixelData, 0, resourceData, offset, pixelData.size)
                    System.arraycopy(
                        alphaData,
                        0,
                        resourceData,
                        offset + pixelData.size,
                        alphaData.size
                    )
                }

                "101" -> {
                    val compressed = DateUtils.compressBitmap(scaledBitmap, "number.bin", true)
                    resourceData = ByteArray(oldData.size + compressed.size)
                    System.arraycopy(oldData, 0, resourceData, 0, oldData.size)
                    System.arraycopy(compressed, 0, resourceData, offset, compressed.size)
                }

                else -> {
                    val rgb565Data = ByteHexUtils.toRgb565Bytes(scaledBitmap)
                    resourceData = ByteArray(oldData.size + rgb565Data.size)
                    System.arraycopy(oldData, 0, resourceData, 0, oldData.size)
                    System.arraycopy(rgb565Data, 0, resourceData, offset, rgb565Data.size)
                }
            }
            // Entry layout matches the other tables: width and height little-endian, then the
            // image offset.
            firstBlock[entryOffset + 0] = (scaledWidth and 255).toByte()
            firstBlock[entryOffset + 1] = (scaledWidth shr 8 and 255).toByte()
            firstBlock[entryOffset + 2] = (scaledHeight and 255).toByte()
            firstBlock[entryOffset + 3] = (scaledHeight shr 8 and 255).toByte()
            val indexBytes = ByteHexUtils.intToBytes(offset)
            System.arraycopy(indexBytes, 0, firstBlock, entryOffset + 4, 4)
        }
        // The table lands right after digit 9's image.
        val currentOffset = resourceData.size
        if (dualPage) {
            System.arraycopy(firstBlock, 0, numberBlockAlt, 0, firstBlock.size)
        } else {
            System.arraycopy(firstBlock, 0, numberBlock, 0, firstBlock.size)
            // addDigitalNumberItem reads this offset.
            numberDataOffset = currentOffset
        }
        val oldData = resourceData
        // The table's bytes are also appended to resourceData, so records can point at it there.
        resourceData = ByteArray(oldData.size + firstBlock.size)
        System.arraycopy(oldData, 0, resourceData, 0, oldData.size)
        System.arraycopy(firstBlock, 0, resourceData, currentOffset, firstBlock.size)
    }

    /**
     * Appends the center-cap image for pointer style hourIndex at its original size and adds a
     * plain kind-0 record at the layout's center position. hourIndex must be 0–5, or
     * pointerLayouts()[hourIndex] throws.
     */
    suspend fun addPointerCenter(hourIndex: Int) {
        loadState = 1
        val handBean = pointerLayouts()[hourIndex]
        val posX = handBean.centerX
        val posY = handBean.centerY
        // The asset name depends on the dial size and has %s filled with the 1-based style number.
        val prefix: String = when {
            dialWidth == 360 && dialHeight == 360 || dialWidth == 338 && dialHeight == 338 || dialWidth == 340 && dialHeight == 340 -> "RoundDialItem/pointer_center_%s.png"
            dialWidth == 240 && dialHeight == 240 -> "dialItem/pointer_center_%s.png"
            dialWidth == 172 && dialHeight == 320 || dialWidth == 200 && dialHeight == 320 || dialWidth == 194 && dialHeight == 368 -> "dialItem/pointer_center_%s_172_320.png"
            // The 284 and 296 height tests do not check width, so any dial with those heights that
            // no earlier branch took uses this pattern.
            dialWidth == 240 && dialHeight == 280 || dialWidth == 240 && dialHeight == 286 || dialHeight == 284 || dialHeight == 296 -> "dialItem/pointer_center_%s.png"
            dialWidth == 410 && dialHeight == 502 -> "dialItem/pointer_center_410_502_%s.png"
            dialWidth == 320 && dialHeight == 386 || dialWidth == 320 && dialHeight == 385 -> "dialItem/pointer_center_%s_320_385.png"
            dialWidth == 312 && dialHeight == 312 -> "RoundDialItem/pointer_center_312_%s.png"
            dialWidth == 466 && dialHeight == 466 || dialWidth == 480 && dialHeight == 480 -> "RoundDialItem/pointer_center_466_%s.png"
            dialWidth == 390 && dialHeight == 390 -> "RoundDialItem/pointer_center_390_%s.png"
            dialWidth == 390 && dialHeight == 450 || dialWidth == 368 && dialHeight == 448 -> "dialItem/pointer_center_%s_390_450.png"
            else -> "RoundDialItem/pointer_center_228_%s.png"
        }
        // Style 0 on a 240×240 dial loads dialItem/pointer_center_1.png.
        val path = prefix.format(hourIndex + 1)
        val offset = resourceData.size
        val bitmap = AppContextHolder.appContext.assets.open(path).use {
            BitmapFactory.decodeStream(it)
        }
        val bitmapWidth = bitmap.width
        val bitmapHeight = bitmap.height
        val oldData = resourceData
        // Encoding per device type matches the other image methods: pixels plus alpha, compressed
        // bytes, or RGB565.
        when (deviceType) {
            "100" -> {
                val pixelData = ByteHexUtils.toPixelBytes(bitmap)
                val alphaData = ByteHexUtils.toAlphaBytes(bitmap)
                resourceData = ByteArray(oldData.size + pixelData.size + alphaData.size)
                System.arraycopy(oldData, 0, resourceData, 0, oldData.size)
                System.arraycopy(pixelData, 0, resourceData, offset, pixelData.size)
                System.arraycopy(alphaData, 0, resourceData, offset + pixelData.size, alphaData.size)
            }

            "101" -> {
                val compressed = DateUtils.compressBitmap(bitmap, "pointer_center.bin", true)
                resourceData = ByteArray(oldData.size + compressed.size)
                System.arraycopy(oldData, 0, resourceData, 0, oldData.size)
                System.arraycopy(compressed, 0, resourceData, offset, compressed.size)
            }

            else -> {
                val rgb565Data = ByteHexUtils.toRgb565Bytes(bitmap)
                resourceData = ByteArray(oldData.size + rgb565Data.size)
                System.arraycopy(oldData, 0, resourceData, 0, oldData.size)
                System.arraycopy(rgb565Data, 0, resourceData, offset, rgb565Data.size)
            }
        }
        // ITEM_TYPE_NONE with isBackground false gives byte 26 = 1 on types "100" and "101".
        val centerItem = DialItemBean(DialItemType.ITEM_TYPE_NONE, offset, posX, posY)
        centerItem.width = bitmapWidth
        centerItem.high = bitmapHeight
        addItem(centerItem, false)
    }

    /**
     * Appends the hour-hand image of style hourIndex, unscaled, and a kind-2 record. The record
     * has the layout's hour position and a pivot at the dial's middle.
     */
    suspend fun addHourHand(hourIndex: Int) {
        loadState = 1
        val handBean = pointerLayouts()[hourIndex]
        val posX = handBean.hourX
        val posY = handBean.hourY
        // Integer halves, e.g. 172×320 gives a pivot of 86,160.
        val centerX = dialWidth / 2
        val centerY = dialHeight / 2
        val prefix: String = when {
            dialWidth == 360 && dialHeight == 360 || dialWidth == 338 && dialHeight == 338 || dialWidth == 340 && dialHeight == 340 -> "RoundDialItem/pointer_hour_hand_%s.png"
            dialWidth == 240 && dialHeight == 240 -> "dialItem/pointer_hour_hand_%s.png"
            dialWidth == 172 && dialHeight == 320 || dialWidth == 200 && dialHeight == 320 -> "dialItem/pointer_hour_hand_%s_172_320.png"
            dialWidth == 194 && dialHeight == 368 -> "dialItem/pointer_hour_hand_%s_172_320.png"
            // As in addPointerCenter, heights 284 and 296 reach this pattern without a width
            // check.
            dialWidth == 240 && dialHeight == 280 || dialWidth == 240 && dialHeight == 286 || dialHeight == 284 || dialHeight == 296 -> "dialItem/pointer_hour_hand_%s.png"
            dialWidth == 410 && dialHeight == 502 -> "dialItem/pointer_hour_hand_410_502_%s.png"
            dialWidth == 320 && dialHeight == 386 || dialWidth == 320 && dialHeight == 385 -> "dialItem/pointer_hour_hand_%s_320_385.png"
            dialWidth == 312 && dialHeight == 312 -> "RoundDialItem/pointer_hour_hand_312_%s.png"
            dialWidth == 466 && dialHeight == 466 || dialWidth == 480 && dialHeight == 480 -> "RoundDialItem/pointer_hour_hand_466_%s.png"
            dialWidth == 390 && dialHeight == 390 -> "RoundDialItem/pointer_hour_hand_390_%s.png"
            dialWidth == 390 && dialHeight == 450 || dialWidth == 368 && dialHeight == 448 -> "dialItem/pointer_hour_%s_390_450.png"
            else -> "RoundDialItem/pointer_hour_hand_228_%s.png"
        }
        // hourIndex 2 at 312×312 loads RoundDialItem/pointer_hour_hand_312_3.png.
        val path = prefix.format(hourIndex + 1)
        val offset = resourceData.size
        val bitmap = AppContextHolder.appContext.assets.open(path).use {
            BitmapFactory.decodeStream(it)
        }
        val bitmapWidth = bitmap.width
        val bitmapHeight = bitmap.height
        val oldData = resourceData
        when (deviceType) {
            "100" -> {
                val pixelData = ByteHexUtils.toPixelBytes(bitmap)
                val alphaData = ByteHexUtils.toAlphaBytes(bitmap)
                resourceData = ByteArray(oldData.size + pixelData.size + alphaData.size)
                System.arraycopy(oldData, 0, resourceData, 0, oldData.size)
                System.arraycopy(pixelData, 0, resourceData, offset, pixelData.size)
                System.arraycopy(alphaData, 0, resourceData, offset + pixelData.size, alphaData.size)
            }

            "101" -> {
                val compressed = DateUtils.compressBitmap(bitmap, "pointer_hour.bin", true)
                resourceData = ByteArray(oldData.size + compressed.size)
                System.arraycopy(oldData, 0, resourceData, 0, oldData.size)
                System.arraycopy(compressed, 0, resourceData, offset, compressed.size)
            }

            else -> {
                val rgb565Data = ByteHexUtils.toRgb565Bytes(bitmap)
                resourceData = ByteArray(oldData.size + rgb565Data.size)
                System.arraycopy(oldData, 0, resourceData, 0, oldData.size)
                System.arraycopy(rgb565Data, 0, resourceData, offset, rgb565Data.size)
            }
        }
        // startPosition is this image's offset, taken before the append.
        val hourItem = DialItemBean(DialItemType.ITEM_TYPE_ROT_HOUR, offset, posX, posY)
        hourItem.width = bitmapWidth
        hourItem.high = bitmapHeight
        hourItem.spinCenterX = centerX
        hourItem.spinCenterY = centerY
        // Adds the record only; the image bytes were appended above.
        addRotatedItem(hourItem)
    }

    /**
     * Same steps as addHourHand with the layout's minute position, the minute assets and
     * ITEM_TYPE_ROT_MIN.
     */
    suspend fun addMinuteHand(handIndex: Int) {
        loadState = 1
        val handBean = pointerLayouts()[handIndex]
        val posX = handBean.minuteX
        val posY = handBean.minuteY
        val centerX = dialWidth / 2
        val centerY = dialHeight / 2
        val prefix: String = when {
            dialWidth == 360 && dialHeight == 360 || dialWidth == 338 && dialHeight == 338 || dialWidth == 340 && dialHeight == 340 -> "RoundDialItem/pointer_minute_hand_%s.png"
            dialWidth == 240 && dialHeight == 240 -> "dialItem/pointer_minute_hand_%s.png"
            dialWidth == 172 && dialHeight == 320 || dialWidth == 200 && dialHeight == 320 -> "dialItem/pointer_minute_hand_%s_172_320.png"
            dialWidth == 194 && dialHeight == 368 -> "dialItem/pointer_minute_hand_%s_172_320.png"
            dialWidth == 240 && dialHeight == 280 || dialWidth == 240 && dialHeight == 286 || dialHeight == 284 || dialHeight == 296 -> "dialItem/pointer_minute_hand_%s.png"
            dialWidth == 410 && dialHeight == 502 -> "dialItem/pointer_minute_hand_410_502_%s.png"
            dialWidth == 320 && dialHeight == 386 || dialWidth == 320 && dialHeight == 385 -> "dialItem/pointer_minute_hand_%s_320_385.png"
            dialWidth == 312 && dialHeight == 312 -> "RoundDialItem/pointer_minute_hand_312_%s.png"
            dialWidth == 466 && dialHeight == 466 || dialWidth == 480 && dialHeight == 480 -> "RoundDialItem/pointer_minute_hand_466_%s.png"
            dialWidth == 390 && dialHeight == 390 -> "RoundDialItem/pointer_minute_hand_390_%s.png"
            dialWidth == 390 && dialHeight == 450 || dialWidth == 368 && dialHeight == 448 -> "dialItem/pointer_minute_%s_390_450.png"
            else -> "RoundDialItem/pointer_minute_hand_228_%s.png"
        }
        val path = prefix.format(handIndex + 1)
        val offset = resourceData.size
        val bitmap = AppContextHolder.appContext.assets.open(path).use {
            BitmapFactory.decodeStream(it)
        }
        val bitmapWidth = bitmap.width
        val bitmapHeight = bitmap.height
        val oldData = resourceData
        when (deviceType) {
            "100" -> {
                val pixelData = ByteHexUtils.toPixelBytes(bitmap)
                val alphaData = ByteHexUtils.toAlphaBytes(bitmap)
                resourceData = ByteArray(oldData.size + pixelData.size + alphaData.size)
                System.arraycopy(oldData, 0, resourceData, 0, oldData.size)
                System.arraycopy(pixelData, 0, resourceData, offset, pixelData.size)
                System.arraycopy(alphaData, 0, resourceData, offset + pixelData.size, alphaData.size)
            }

            "101" -> {
                val compressed = DateUtils.compressBitmap(bitmap, "pointer_minute.bin", true)
                resourceData = ByteArray(oldData.size + compressed.size)
                System.arraycopy(oldData, 0, resourceData, 0, oldData.size)
                System.arraycopy(compressed, 0, resourceData, offset, compressed.size)
            }

            else -> {
                val rgb565Data = ByteHexUtils.toRgb565Bytes(bitmap)
                resourceData = ByteArray(oldData.size + rgb565Data.size)
                System.arraycopy(oldData, 0, resourceData, 0, oldData.size)
                System.arraycopy(rgb565Data, 0, resourceData, offset, rgb565Data.size)
            }
        }
        val minuteItem = DialItemBean(DialItemType.ITEM_TYPE_ROT_MIN, offset, posX, posY)
        minuteItem.width = bitmapWidth
        minuteItem.high = bitmapHeight
        minuteItem.spinCenterX = centerX
        minuteItem.spinCenterY = centerY
        addRotatedItem(minuteItem)
    }

    /**
     * Appends the second-hand image of style handIndex, optionally rotated, with a kind-2 record
     * pivoting at the dial's middle. It then calls addPointerCenter for the same style. So a
     * second hand always brings its cap's image and record directly after its own.
     */
    suspend fun addSecondHand(handIndex: Int, rotation: Int) {
        loadState = 1
        val handBean = pointerLayouts()[handIndex]
        val posX = handBean.secondX
        val posY = handBean.secondY
        val centerX = dialWidth / 2
        val centerY = dialHeight / 2
        val prefix: String = when {
            dialWidth == 360 && dialHeight == 360 || dialWidth == 338 && dialHeight == 338 || dialWidth == 340 && dialHeight == 340 -> "RoundDialItem/pointer_second_hand_%s.png"
            dialWidth == 240 && dialHeight == 240 -> "dialItem/pointer_second_hand_%s.png"
            dialWidth == 172 && dialHeight == 320 || dialWidth == 200 && dialHeight == 320 -> "dialItem/pointer_second_hand_%s_172_320.png"
            dialWidth == 194 && dialHeight == 368 -> "dialItem/pointer_second_hand_%s_172_320.png"
            dialWidth == 240 && dialHeight == 280 || dialWidth == 240 && dialHeight == 286 || dialHeight == 284 || dialHeight == 296 -> "dialItem/pointer_second_hand_%s.png"
            dialWidth == 410 && dialHeight == 502 -> "dialItem/pointer_second_hand_410_502_%s.png"
            dialWidth == 320 && dialHeight == 386 || dialWidth == 320 && dialHeight == 385 -> "dialItem/pointer_second_hand_%s_320_385.png"
            // The 390×450 and 368×448 second hands share one asset pattern; the sizes do not
            // overlap, so branch order does not change the result.
            dialWidth == 390 && dialHeight == 450 -> "dialItem/pointer_second_%s_390_450.png"
            dialWidth == 312 && dialHeight == 312 -> "RoundDialItem/pointer_second_hand_312_%s.png"
            dialWidth == 466 && dialHeight == 466 || dialWidth == 480 && dialHeight == 480 -> "RoundDialItem/pointer_second_hand_466_%s.png"
            dialWidth == 390 && dialHeight == 390 -> "RoundDialItem/pointer_second_hand_390_%s.png"
            dialWidth == 368 && dialHeight == 448 -> "dialItem/pointer_second_%s_390_450.png"
            else -> "RoundDialItem/pointer_second_hand_228_%s.png"
        }
        val path = prefix.format(handIndex + 1)
        val offset = resourceData.size
        val bitmap = AppContextHolder.appContext.assets.open(path).use {
            BitmapFactory.decodeStream(it)
        }
        // Rotation happens before the size is read, so the record's width and height are the
        // rotated image's.
        val rotatedBitmap = if (rotation != 0) {
            DateUtils.rotateBitmap(bitmap, rotation)
        } else {
            bitmap
        }
        // !! throws if rotateBitmap gave null.
        val bitmapWidth = rotatedBitmap!!.width
        val bitmapHeight = rotatedBitmap.height
        val oldData = resourceData
        when (deviceType) {
            "100" -> {
                val pixelData = ByteHexUtils.toPixelBytes(rotatedBitmap)
                val alphaData = ByteHexUtils.toAlphaBytes(rotatedBitmap)
                resourceData = ByteArray(oldData.size + pixelData.size + alphaData.size)
                System.arraycopy(oldData, 0, resourceData, 0, oldData.size)
                System.arraycopy(pixelData, 0, resourceData, offset, pixelData.size)
                System.arraycopy(alphaData, 0, resourceData, offset + pixelData.size, alphaData.size)
            }

            "101" -> {
                val compressed = DateUtils.compressBitmap(rotatedBitmap, "pointer_second.bin", true)
                resourceData = ByteArray(oldData.size + compressed.size)
                System.arraycopy(oldData, 0, resourceData, 0, oldData.size)
                System.arraycopy(compressed, 0, resourceData, offset, compressed.size)
            }

            else -> {
                val rgb565Data = ByteHexUtils.toRgb565Bytes(rotatedBitmap)
                resourceData = ByteArray(oldData.size + rgb565Data.size)
                System.arraycopy(oldData, 0, resourceData, 0, oldData.size)
                System.arraycopy(rgb565Data, 0, resourceData, offset, rgb565Data.size)
            }
        }
        val secondItem = DialItemBean(DialItemType.ITEM_TYPE_ROT_SEC, offset, posX, posY)
        secondItem.width = bitmapWidth
        secondItem.high = bitmapHeight
        secondItem.spinCenterX = centerX
        secondItem.spinCenterY = centerY
        addRotatedItem(secondItem)
        // Uses the same style index, so the cap matches this hand's style.
        addPointerCenter(handIndex)
    }

    /**
     * Appends four weather icons in slot order sunny, cloudy, rain, snow, each scaled to
     * width×height. Then it appends a 32-byte index table and an ITEM_TYPE_WEATHER_ICON record
     * with 4 entries. width and height must be positive, as in the other scaled sets.
     */
    suspend fun addWeatherIcons(rowX: Int, rowY: Int, width: Int, height: Int) {
        val paths = arrayOf(
            "RoundDialItem/weather_sunny.png",
            "RoundDialItem/weather_cloudy.png",
            "RoundDialItem/weather_rain.png",
            "RoundDialItem/weather_snow.png"
        )
        // 4 entries × 8 bytes, in the same entry format as the other tables.
        val indexTable = ByteArray(32)
        for (slot in 0..3) {
            val entryOffset = slot * 8
            val offset = resourceData.size
            val path = paths[slot]
            val bitmap = AppContextHolder.appContext.assets.open(path).use {
                BitmapFactory.decodeStream(it)
            }
            val scaledBitmap: Bitmap? = if (width > 0 && height > 0) {
                val originalWidth = bitmap.width
                val originalHeight = bitmap.height
                val matrix = Matrix()
                matrix.postScale(
                    width.toFloat() / originalWidth,
                    height.toFloat() / originalHeight
                )
                Bitmap.createBitmap(
                    bitmap,
                    0,
                    0,
                    if (originalWidth <= 0) 1 else originalWidth,
                    if (originalHeight <= 0) 1 else originalHeight,
                    matrix,
                    true
                )
            } else {
                null
            }
            val scaledWidth = scaledBitmap!!.width
            val scaledHeight = scaledBitmap.height
            val oldData = resourceData
            when (deviceType) {
                "100" -> {
                    val pixelData = ByteHexUtils.toPixelBytes(scaledBitmap)
                    val alphaData = ByteHexUtils.toAlphaBytes(scaledBitmap)
                    resourceData = ByteArray(oldData.size + pixelData.size + alphaData.size)
                    System.arraycopy(oldData, 0, resourceData, 0, oldData.size)
                    System.arraycopy(pixelData, 0, resourceData, offset, pixelData.size)
                    System.arraycopy(
                        alphaData,
                        0,
                        resourceData,
                        offset + pixelData.size,
                        alphaData.size
                    )
                }

                "101" -> {
                    val compressed = DateUtils.compressBitmap(scaledBitmap, "weather.bin", true)
                    resourceData = ByteArray(oldData.size + compressed.size)
                    System.arraycopy(oldData, 0, resourceData, 0, oldData.size)
                    System.arraycopy(compressed, 0, resourceData, offset, compressed.size)
                }

                else -> {
                    val rgb565Data = ByteHexUtils.toRgb565Bytes(scaledBitmap)
                    resourceData = ByteArray(oldData.size + rgb565Data.size)
                    System.arraycopy(oldData, 0, resourceData, 0, oldData.size)
                    System.arraycopy(rgb565Data, 0, resourceData, offset, rgb565Data.size)
                }
            }
            indexTable[entryOffset + 0] = (scaledWidth and 255).toByte()
            indexTable[entryOffset + 1] = (scaledWidth shr 8 and 255).toByte()
            indexTable[entryOffset + 2] = (scaledHeight and 255).toByte()
            indexTable[entryOffset + 3] = (scaledHeight shr 8 and 255).toByte()
            val indexBytes = ByteHexUtils.intToBytes(offset)
            System.arraycopy(indexBytes, 0, indexTable, entryOffset + 4, 4)
        }
        val indexOffset = resourceData.size
        val oldIndexData = resourceData
        resourceData = ByteArray(oldIndexData.size + indexTable.size)
        System.arraycopy(oldIndexData, 0, resourceData, 0, oldIndexData.size)
        System.arraycopy(indexTable, 0, resourceData, indexOffset, indexTable.size)
        // Position is used as given, with the 228×228 shift applied inside addImageItem.
        val item = DialItemBean(DialItemType.ITEM_TYPE_WEATHER_ICON, indexOffset, rowX, rowY)
        item.variableImageCount = 4
        addImageItem(item, false)
    }

    /** The time digits: digits 0–9 in [color] at fontWidth×fontHeight, the table addDigitalNumberItem points at. */
    suspend fun addTimeFont(color: Int, fontWidth: Int, fontHeight: Int) {
        // No rotation. A new call appends a new digit set and moves numberDataOffset to it.
        addNumberImages(0, fontWidth, fontHeight, color)
    }

    /**
     * The temperature value's unit: the °C/°F icons one text size big, placed right after a
     * two-digit value that starts at textX. The icons keep their own colours; textColor goes to
     * the value's own record.
     */
    suspend fun addNumberText(textX: Int, textY: Int, textWidth: Int, textHeight: Int, textColor: Int) {
        // Leaves room for two characters. For example, textX 50 and textWidth 20 put the unit at x
        // 90, with no rotation.
        addTempUnitIcons(textX + textWidth * 2, textY, textWidth, textHeight, 0)
    }

    /** The hour and minute hands of pointer style [style] (0–5). */
    suspend fun addPointerInfo(style: Int) {
        // The hour record comes before the minute record in packetBuffer.
        addHourHand(style)
        addMinuteHand(style)
    }

    /** The second hand of pointer style [style], with its center cap. */
    suspend fun addPointerImage(style: Int) {
        // Rotation 0, so the second hand keeps its asset's orientation.
        addSecondHand(style, 0)
    }

    /** Keeps the pointer colour as RGB565; the hand images keep the colours of their assets. */
    fun addPointerColor(style: Int, color: Int) {
        // style is not used. For example, 0x00FF00 is stored as 0x07E0.
        pointerColor = toRgb565(color)
    }
}
