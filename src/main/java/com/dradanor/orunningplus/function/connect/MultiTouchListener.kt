/*
 * One touch listener shared by several screens: mode decides how target is cast and handled, so a
 * mode paired with the wrong target throws ClassCastException, and a null event fails on the !!
 * checks. For the swipe-to-delete adapters (modes 0, 1, 4, 6 and any unlisted mode), a down press
 * while a delete view is open closes it and returns true, consuming the touch. Mode 2 defers to
 * SuperBanner, 3 toggles list dragging, 5 drives pinch zoom for CameraActivity, and 7 shields a
 * gesture from its scroll container.
 */
package com.dradanor.orunningplus.function.connect

import android.util.Log
import android.view.MotionEvent
import android.view.View
import com.dradanor.orunningplus.function.camera.CameraActivity
import com.dradanor.orunningplus.function.main.startSport.MotionSettingsActivity
import com.dradanor.orunningplus.function.main.miraRio.ManagerSpecificMoveAdapter
import com.dradanor.orunningplus.function.quickReply.QuickReplyAdapter
import com.dradanor.orunningplus.function.trajectory.MyTrackHistoryAdapter
import com.dradanor.orunningplus.function.weather.NewWeatherAdapter
import com.dradanor.orunningplus.function.worldClock.WorldClockAdapter
import com.dradanor.orunningplus.view.superbanner.SuperBanner

class MultiTouchListener(private val target: Any, private val mode: Int) : View.OnTouchListener {
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        return when (mode) {
            0 -> {
                val receiver = target as MySmartDeviceAdapter
                if (event!!.action == MotionEvent.ACTION_DOWN && receiver.showDelete) {
                    receiver.swipeView?.closeWithAnimation()
                    true
                } else {
                    false
                }
            }

            1 -> {
                val receiver = target as MyTrackHistoryAdapter
                 if (event!!.action == MotionEvent.ACTION_DOWN && receiver.slideEnabled) {
                    receiver.leftDeleteView?.closeWithAnimation()
                    true
                // true表示消费事件
                }
                else false
            }
            2 -> {
                // SuperBanner的触摸事件处理
                val receiver = target as SuperBanner
                SuperBanner.handleTouch(receiver, view!!, event!!)
            }

            // Long-press drag is switched on at finger-down and off at finger-up; returning false
            // leaves the event to the view.
            3 -> {
                val adapter = target as ManagerSpecificMoveAdapter

                when (event!!.action) {
                    MotionEvent.ACTION_DOWN -> {
                        adapter.itemTouchCallback.longPressDragEnabled = true
                    }

                    MotionEvent.ACTION_UP -> {
                        adapter.itemTouchCallback.longPressDragEnabled = false
                    }
                }
                false
            }

            // Here the cast happens only on down events, so other events return false without
            // touching target.
            4 -> {
                if(event!!.action == MotionEvent.ACTION_DOWN){
                    val receiver = target as WorldClockAdapter
                    if(receiver.isEditing){
                        receiver.leftDeleteView?.closeWithAnimation()
                        true
                    }else{
                        false
                    }
                }else{
                    false
                }
            }

            5 -> {
                // Masking strips the pointer index so POINTER_DOWN/UP match any extra finger.
                // screenWidth is the state: 1 for one finger (down stores its x and y in
                // scaledDensity and pixelDensity), 2 once two fingers are more than 10 apart.
                when (event!!.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_DOWN -> {
                        val receiver = target as CameraActivity
                        receiver.apply {
                        scaledDensity = event.x
                        pixelDensity = event.y
                        screenWidth = 1}
                    }
                    MotionEvent.ACTION_POINTER_DOWN -> {
                        val receiver = target as CameraActivity
                        receiver.apply {
                        // fontScale holds the spacing when the second finger lands; moves are
                        // measured against it.
                        fontScale = CameraActivity.getFingerSpacing(event)
                        if (CameraActivity.getFingerSpacing(event) > 10f) {
                            screenWidth = 2
                        } }
                    }
                    MotionEvent.ACTION_MOVE -> {

                        val receiver = target as CameraActivity
                        if (receiver.screenWidth == 1) {
                        } else if (receiver.screenWidth  == 2) {
                            val newDist = CameraActivity.getFingerSpacing(event)
                            if (newDist > 10f) {
                                // tScale is the spread relative to that landing spacing and is not
                                // rebased per move, so each move event adds it again. Growth is
                                // truncated, shrinking is scaled by 10 first: start 100, now 250
                                // gives 1.5, so +1; 150 gives 0.5, so 0; 60 gives -0.4, so -4.
                                val tScale =
                                    (newDist - receiver.fontScale) / receiver.fontScale
                                val intTScale =
                                    if (tScale < 0) (10 * tScale).toInt() else tScale.toInt()
                                try {
                                    val params = receiver.camera!!.getParameters()
                                    Log.d("Camera", "Is support Zoom " + params.isZoomSupported)
                                    // Without zoom support onTouch returns false here; a null
                                    // camera throws inside the try and is only printed.
                                    if (!params.isZoomSupported) return false
                                    receiver.apply {
                                        screenHeight+=intTScale
                                        // screenHeight holds the zoom level, clamped to
                                        // 0..maxZoom; smooth zoom is used when offered, else the
                                        // level goes through setParameters.
                                        if (screenHeight < 0) screenHeight = 0 else if (
                                            screenHeight > params.maxZoom) screenHeight =
                                            params.maxZoom
                                        if (!params.isSmoothZoomSupported) {
                                            params.zoom = screenHeight
                                            receiver.camera!!.setParameters(params)
                                        } else receiver.camera!!.startSmoothZoom(screenHeight)}
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                    // Lifting any finger returns to state 1, so zooming stops until a second
                    // finger lands again.
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP ->  {
                        val receiver = target as CameraActivity
                        receiver.screenWidth = 1
                    }
                }
                false
            }

            6 -> {
                val receiver = target as QuickReplyAdapter
                if (event!!.action == MotionEvent.ACTION_DOWN && receiver.swiped) {
                    receiver.swipeView?.closeWithAnimation()
                    true
                } else {
                    false
                }
            }

        7 -> {
            val activity = target as MotionSettingsActivity
            // While a finger is down, scrollArea is asked not to intercept, so the touched control
            // keeps the gesture; up or cancel hands control back.
            when (event!!.action) {
                MotionEvent.ACTION_DOWN -> {
                    activity.mBind.content.scrollArea.requestDisallowInterceptTouchEvent(true)
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    activity.mBind.content.scrollArea.requestDisallowInterceptTouchEvent(false)
                }
            }
            false
        }

        else -> {
            // Every mode not listed above is treated as NewWeatherAdapter's swipe-to-delete.
            val receiver = target as NewWeatherAdapter
            if (event!!.action == MotionEvent.ACTION_DOWN && receiver.isSwiping ) {
                receiver.leftDeleteView?.closeWithAnimation()
                true
            }else{
                false
            }
        }
    }
}
}
