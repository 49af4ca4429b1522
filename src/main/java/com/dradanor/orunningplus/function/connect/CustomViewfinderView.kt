/*
 * Extends the zxing viewfinder to draw a torch icon centred along the bottom of the framing
 * rectangle and to report touches on it. onDraw places the icon and stores its box in iconBounds.
 * onTouchEvent then tests each down or move point against that box and calls the callback set by
 * setOnIconClickListener.
 */
package com.dradanor.orunningplus.function.connect

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import com.journeyapps.barcodescanner.CameraPreview
import com.journeyapps.barcodescanner.ViewfinderView
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.utils.AppLogger

class CustomViewfinderView(context: Context, attrs: AttributeSet) : ViewfinderView(context, attrs) {
  var onIconClick: (() -> Unit)? = null
  val iconBounds = Rect()

  @SuppressLint("DrawAllocation")
  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)

    // 闪光等图标位置由预览框的底部定义
    if (framingRect == null || previewSize == null) {
      // Until the camera preview supplies a framing rectangle and a size, there is nowhere to
      // place the icon.
      return
    }
    val frame = framingRect

    val resources: Resources = ChildTaskUtils.getAppResources(
      OSportApplication.contextHolder,
      "getResources(...)"
    )
    val torch = BitmapFactory.decodeResource(resources, DrawableIds.scan_lighton)

    val bitmapHeight = torch.height
    val bitmapWidth = torch.width
    // For a frame from x 100 to 500 and a 60 px icon, centerX1 is 100+200-30 = 270 and centerX2 is
    // 500-200+30 = 330, which is the icon's horizontal span.
    val centerX1: Float =
      (frame.left + frame.width() / 2f - bitmapWidth / 2f)
    val centerX2: Float =
      (frame.right - frame.width() / 2f + bitmapWidth / 2f)
    val centerY: Float = (frame.bottom - bitmapHeight).toFloat()
    canvas.drawBitmap(torch, centerX1, centerY, Paint())

    // 记录矩形区域，便于确定按钮点击了没有
    iconBounds.set(centerX1.toInt(), centerY.toInt(), centerX2.toInt(), frame.bottom)
  }

  override fun onTouchEvent(event: MotionEvent?): Boolean {

    if (event != null) {
      when (event.action) {
        MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
          // 点击坐标转换成图标矩形坐标范围
          val x = event.x.toInt()
          val y = event.y.toInt()
          if (iconBounds.contains(x, y)) {
            onIconClick?.let {
              it.invoke()
              AppLogger.logDebug("点击闪光灯图标" )
            }
          }
        }
      }
    }
    // The touch is never consumed, so it stays available to other views.
    return false

  }

  override fun setCameraPreview(view: CameraPreview?) {
    super.setCameraPreview(view)
    // Redraws so the icon gets placed once the preview provides a framing rectangle.
    invalidate()

  }

  fun setOnIconClickListener(func: () -> Unit) {
    onIconClick = func


  }
}
