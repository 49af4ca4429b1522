/*
 * Draws a 300 by 300 RGB_565 bitmap with a filled circle in the red heart color and the name's
 * first character in white at its centre. The bitmap is passed through DateUtils.convertBitmap and
 * loaded into the image view with Glide, which shows sos_circle until the load is done.
 */
package com.dradanor.orunningplus.function.contact

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.utils.DateUtils
import imagecache.CacheStrategy
import imagerequest.ImageRequestOptions
import kotlin.math.abs

fun letterAvatarCoroutine(name:String,ivAvatarItem:ImageView){

    // An empty name throws here.
    val s = name.substring(0, 1)

    val width = 300
    val height = 300

    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
    val canvas = Canvas(bitmap)
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    val rect = Rect()
    val color = R.color.red_heart_color
    ChildTaskUtils.setPaintColor(OSportApplication.contextHolder,color,paint)

    // The circle at centre 150 with radius 150 touches all four edges; the corners outside it stay
    // as drawn, since RGB_565 has no alpha channel.
    canvas.drawCircle(150f, 150f, 150f, paint)

    textPaint.color = Color.WHITE

    textPaint.textSize = 150f

    textPaint.strokeWidth = 3f


    textPaint.getTextBounds(s, 0, s.length, rect)
    val fontMetrics = textPaint.fontMetrics
    // Sets the baseline so the glyph's ascent-to-descent span is centred vertically; for ascent
    // -139 and descent 37, it is 150 + (139 - 37) / 2 = 201.
    val x = height / 2 + (abs(fontMetrics.ascent) - fontMetrics.descent) / 2

    // Centre alignment makes the x of 150 the glyph's horizontal middle.
    textPaint.textAlign = Paint.Align.CENTER
    canvas.drawText(s, width/2f, x, textPaint)

    val bitmapB = DateUtils.convertBitmap(bitmap)
    val context = AppContextHolder.getAppContext()
    val glideOption = CacheStrategy.PRESET
    Glide
        .with(context)
        .load(bitmapB)
        .apply(ImageRequestOptions().cacheStrategy(glideOption))
        .placeholder(R.drawable.sos_circle)
        .into(ivAvatarItem)

}
