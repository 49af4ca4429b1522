package com.dradanor.orunningplus.function.dialNewDesign

import android.graphics.Bitmap
import com.dradanor.orunningplus.utils.DateUtils
import kotlinx.coroutines.coroutineScope

// Converts the preview bitmap into the fill background data, then appends it
suspend fun DialImageBuilder.cutFillPreviewBackground( previewBitmap: Bitmap?) {
    // Suspends until done; appendBitmapData runs only after bitmapPixels is assigned.
    coroutineScope {
        bitmapPixels = DateUtils.getABEdgePixels(previewBitmap, "cut_fill_preview_bg.bin", isCut = false)
        appendBitmapData()
    }
}
