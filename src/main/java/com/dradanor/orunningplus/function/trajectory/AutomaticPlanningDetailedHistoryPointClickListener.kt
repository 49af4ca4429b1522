/*
 * Handles every click on the planning-history detail screen and its popups, with the action number
 * given at construction choosing the branch in onClick. Actions 2 and 3 turn the bean's flat
 * coordinate list into Location objects through locationsOf, write them to a KML or GPX file under
 * the export directory, and pass the path to the activity's share routine. Action 7 fills the
 * activity's one shared popupWindow with the map-type menu and gives its two images new listeners
 * for actions 5 and 6. Actions 8 and 10 add or remove the midpoint marker kept in
 * activity.presenter, and action 11 opens the add-point screen for that midpoint.
 */
package com.dradanor.orunningplus.function.trajectory

import android.content.Intent
import android.graphics.Color
import android.location.Location
import android.text.TextUtils
import android.util.Xml
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.MarkerOptions
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.databinding.ActivityAutomaticPlanningDetailedHistoryBinding
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.ShareUtils
import com.dradanor.orunningplus.view.them.ThemeTextView
import constants.IntentKeys
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStreamWriter
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.CameraUpdateFactory

/**
 * Holds no state of its own: every branch reads or writes fields of the activity, so a separate
 * instance is made for each view and action, as action 7 does for the popup images.
 */
class AutomaticPlanningDetailedHistoryPointClickListener constructor(
    val activity: AutomaticPlanningDetailedHistoryPointActivity,
    val action: Int
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // Any action outside 0 to 11 finishes the activity, so a listener built with an unlisted
        // number works as a back button.
        when (action) {
            1 -> {
                GeoLogUtils.logDebug("输出getGpsAutomaticPlanningBean==" + activity.planningBean)
                // The bean is handed over through the shared holder instead of the intent, so it
                // has to be set before the save screen starts and reads it.
                maps.RoutePlanningHolder.planningBean = activity.planningBean
                activity.startActivity(Intent(activity, AutomaticPlanningSaveTrackPointActivity::class.java))
            }

            2 -> {
                // A null planningBean throws here, before the try. A null coordinate list gives a
                // file that has only the KML header and footer.
                val locations = locationsOf(activity.planningBean!!.latLngDataBean)

                try {
                    // 创建 KML 文件
                    val dir = IntentKeys.agpsDir
                    if (!dir.exists()) {
                        dir.mkdirs()
                    }
                    // The export folder is created on demand under agpsDir, and this branch and
                    // the GPX branch share it.
                    val filePathcat = dir.getAbsolutePath() + File.separator + "trackExport"
                    if (!DateUtils.fileExists(filePathcat)) {
                        DateUtils.createDirs(filePathcat)
                    }
                    // The name comes from the current time in milliseconds. Any file already at
                    // that path is deleted first, so the stream always starts on an empty file.
                    val filePath = filePathcat + File.separator + System.currentTimeMillis() + ".kml"
                    val file = File(filePath)
                    if (file.exists()) {
                        file.delete()
                    }
                    val output = FileOutputStream(file)
                    val writer = OutputStreamWriter(output)
                    // use closes the writer even if serialisation throws. The IOException then
                    // reaches the catch below, which shows it in a toast and skips sharing.
                    writer.use {
                    val serializer = Xml.newSerializer()
                    serializer.setOutput(writer)
                    serializer.startDocument("UTF-8", true)
                    serializer.setFeature("http://xmlpull.org/v1/doc/features.html#indent-output", true)

                    // 写入 KML 头部
                    serializer.startTag(null, "kml")
                    serializer.attribute(null, "xmlns", "http://www.opengis.net/kml/2.2")
                    serializer.startTag(null, "Document")


                    // 遍历路径上的点，直接保存全部点坐标
                    for (location in locations) {
                        // Each point becomes a separate Placemark named Location, and nothing
                        // joins the points into a line.
                        serializer.startTag(null, "Placemark")
                        serializer.startTag(null, "name")
                        serializer.text("Location")
                        serializer.endTag(null, "name")
                        serializer.startTag(null, "Point")
                        serializer.startTag(null, "coordinates")
                        // KML puts longitude first, so latitude 22.5 with longitude 114.0 is
                        // written as "114.0,22.5".
                        serializer.text(location.longitude.toString() + "," + location.latitude.toString())
                        serializer.endTag(null, "coordinates")
                        serializer.endTag(null, "Point")
                        serializer.endTag(null, "Placemark")
                    }

                    // 结束 KML 文档
                    serializer.endTag(null, "Document")
                    serializer.endTag(null, "kml")
                    serializer.endDocument()
                    writer.flush()
                    writer.close()
                    output.close()
                    }
                    // Reached only after the whole document is written and the writer is closed,
                    // so the file handed to sharing is complete.
                    activity.shareFile(filePath, "application/vnd.google-earth.kml+xml")
                } catch (e: IOException) {
                    e.printStackTrace()
                    Toast.makeText(activity, e.toString(), Toast.LENGTH_SHORT).show()
                }

                // The popup is dismissed both after a successful share and after an IOException.
                activity.popupWindow.dismiss()
            }

            3 -> {
                val locations = locationsOf(activity.planningBean!!.latLngDataBean)

                try {
                    // 创建 GPX 文件
                    val dir = IntentKeys.agpsDir
                    if (!dir.exists()) {
                        dir.mkdirs()
                    }
                    val filePathcat = dir.getAbsolutePath() + File.separator + "trackExport"
                    if (!DateUtils.fileExists(filePathcat)) {
                        DateUtils.createDirs(filePathcat)
                    }
                    // Same folder and naming as the KML branch, only with a .gpx extension.
                    val filePath = filePathcat + File.separator + System.currentTimeMillis() + ".gpx"
                    val file = File(filePath)
                    if (file.exists()) {
                        file.delete()
                    }
                    val output = FileOutputStream(file)
                    val writer = OutputStreamWriter(output)
                    writer.use {
                    val serializer = Xml.newSerializer()
                    serializer.setOutput(writer)
                    serializer.startDocument("UTF-8", true)
                    serializer.setFeature("http://xmlpull.org/v1/doc/features.html#indent-output", true)

                    // 写入 GPX 头部
                    serializer.startTag(null, "gpx")
                    serializer.attribute(null, "version", "1.1")
                    serializer.attribute(null, "xmlns", "http://www.topografix.com/GPX/1/1")
                    serializer.attribute(null, "xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance")
                    serializer.attribute(
                        null,
                        "xsi:schemaLocation",
                        "http://www.topografix.com/GPX/1/1 http://www.topografix.com/GPX/1/1/gpx.xsd"
                    )
                    // All points go into one track with one segment, in list order.
                    serializer.startTag(null, "trk")
                    serializer.startTag(null, "trkseg")

                    // 遍历路径上的点，直接保存全部点坐标
                    for (location in locations) {
                        serializer.startTag(null, "trkpt");
                        // GPX takes latitude and longitude as named attributes, so the field order
                        // is unlike the KML coordinates text.
                        serializer.attribute(null, "lat", location.latitude.toString())
                        serializer.attribute(null, "lon", location.longitude.toString())
                        serializer.endTag(null, "trkpt")
                    }

                    // 结束 GPX 文档
                    serializer.endTag(null, "trkseg")
                    serializer.endTag(null, "trk")
                    serializer.endTag(null, "gpx")
                    serializer.endDocument()
                    writer.flush()
                    writer.close()
                    output.close()
                    }
                    activity.shareFile(filePath, "application/gpx+xml")
                } catch (e: IOException) {
                    e.printStackTrace()
                    Toast.makeText(activity, e.toString(), Toast.LENGTH_SHORT).show()
                }
                activity.popupWindow.dismiss()
            }

            4 -> {
                // Action 4 only closes whatever the shared popup is showing.
                activity.popupWindow.dismiss()
            }

            5 -> {
                // Actions 5 and 6 come from the left and right images of the menu built by action
                // 7. Both need map to be non-null and then close the popup.
                activity.map!!.mapType = 1
                activity.popupWindow.dismiss()
            }

            6 -> {
                activity.map!!.mapType = 2
                activity.popupWindow.dismiss()
            }

            7 -> {
                val view: View =
                    LayoutInflater.from(activity).inflate(R.layout.pop_trajectory_planning, null)
                activity.ivLeft = view.findViewById<View>(R.id.iv_row_trajectory_planning) as ImageView?
                activity.ivRight = view.findViewById<View>(R.id.iv_trajectory_planning) as ImageView?
                val tvMapstandard = view.findViewById<View>(R.id.tv_sport_map_standard) as ThemeTextView
                val tvSatelliteMap = view.findViewById<View>(R.id.tv_sport_satellite_map) as ThemeTextView
                val llBgk = view.findViewById<View>(R.id.ll_pop_trajectory_planning_map_bgk) as LinearLayout
                // Theme colours are applied only when globalTextColor is set. Otherwise the layout
                // keeps its own colours.
                if (activity.themeColor?.globalTextColor != null) {
                    // For this one package name the labels take navTextColor instead of
                    // globalTextColor. Either way, an empty or null colour falls back to white.
                    if (activity.packageName == "com.dradanor.avonsmart") {
                        tvMapstandard.setTextColor(
                            if (activity.themeColor?.navTextColor != "" && !TextUtils.isEmpty(activity.themeColor?.navTextColor)) Color.parseColor(
                                activity.themeColor?.navTextColor
                            ) else ContextCompat.getColor(activity, com.just.agentweb.R.color.white)
                        )
                        tvSatelliteMap.setTextColor(
                            if (activity.themeColor?.navTextColor != "" && !TextUtils.isEmpty(activity.themeColor?.navTextColor)) Color.parseColor(
                                activity.themeColor?.navTextColor
                            ) else ContextCompat.getColor(activity, com.just.agentweb.R.color.white)
                        )
                    } else {
                        tvMapstandard.setTextColor(
                            if (activity.themeColor?.globalTextColor != "" && !TextUtils.isEmpty(activity.themeColor?.globalTextColor)) Color.parseColor(
                                activity.themeColor?.globalTextColor
                            ) else ContextCompat.getColor(activity, com.just.agentweb.R.color.white)
                        )
                        tvSatelliteMap.setTextColor(
                            if (activity.themeColor?.globalTextColor != "" && !TextUtils.isEmpty(activity.themeColor?.globalTextColor)) Color.parseColor(
                                activity.themeColor?.globalTextColor
                            ) else ContextCompat.getColor(activity, com.just.agentweb.R.color.white)
                        )
                    }
                    // The menu background uses homeCellBackColor, and also falls back to white
                    // when that is empty.
                    llBgk.setBackgroundColor(
                        if (activity.themeColor?.homeCellBackColor != "" && !TextUtils.isEmpty(activity.themeColor?.homeCellBackColor)) Color.parseColor(
                            activity.themeColor?.homeCellBackColor
                        ) else ContextCompat.getColor(activity, com.just.agentweb.R.color.white)
                    )
                }
                // Each image gets a fresh listener bound to the same activity, so a tap changes
                // the map type and closes this popup.
                if (activity.ivLeft != null) {
                    activity.ivLeft?.setOnClickListener(
                        AutomaticPlanningDetailedHistoryPointClickListener(
                            activity,
                            5
                        )
                    )
                }
                if (activity.ivRight != null) {
                    activity.ivRight?.setOnClickListener(
                        AutomaticPlanningDetailedHistoryPointClickListener(
                            activity,
                            6
                        )
                    )
                }
                // The activity's single popupWindow is reused and its content is replaced here.
                // That is why actions 2 to 6 can dismiss it whichever menu it currently shows.
                val popupWindow: PopupWindow = activity.popupWindow
                popupWindow.contentView = view
                popupWindow.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                popupWindow.width = ViewGroup.LayoutParams.MATCH_PARENT
                popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
                popupWindow.isOutsideTouchable = true
                popupWindow.isFocusable = true
                popupWindow.isClippingEnabled = false
                // Slides the content up from one parent height below its final place, with no
                // horizontal movement, over 200 ms and speeding up as it goes.
                val animation: Animation = TranslateAnimation(
                    Animation.RELATIVE_TO_PARENT,
                    0.0f,
                    Animation.RELATIVE_TO_PARENT,
                    0.0f,
                    Animation.RELATIVE_TO_PARENT,
                    1.0f,
                    Animation.RELATIVE_TO_PARENT,
                    0.0f
                )
                animation.interpolator = AccelerateInterpolator()
                animation.duration = 200L
                // Shown only when not already visible, so a second tap neither shows it twice nor
                // dims the window again.
                if (!popupWindow.isShowing) {
                    popupWindow.showAtLocation(
                        activity.findViewById<View>(R.id.map_container_interpunction),
                        Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL,
                        0,
                        0
                    )
                    view.startAnimation(animation)
                    // Dims the activity to half opacity while the menu is open.
                    activity.setWindowAlpha(0.5f)
                }
                // The dismiss listener, built with type 1, is set again on every run of this
                // branch, including when the popup was already showing.
                popupWindow.setOnDismissListener(
                    DetailedHistoryDismissListener(
                        activity,
                        1
                    )
                )
            }

            // Action 8 shows view c, hides view d and redraws the midpoint marker. The old marker
            // is removed first, so repeated taps leave only one.
            8 -> {
                (activity.mBind as ActivityAutomaticPlanningDetailedHistoryBinding).c.visibility =
                    View.VISIBLE
                (activity.mBind as ActivityAutomaticPlanningDetailedHistoryBinding).d.visibility =
                    View.INVISIBLE
                if (activity.presenter != null) {
                    activity.presenter!!.remove()
                }

                // A new marker is added only when both distanceList and centerLatLng are set.
                // Otherwise the old marker is just removed.
                if (activity.distanceList != null) {
                    if (activity.centerLatLng != null) {
                        var featureCarMap = activity.map
                        val markerOptions = MarkerOptions()
                        markerOptions.position(activity.centerLatLng!!)
                        markerOptions.icon(
                            BitmapDescriptorFactory.fromResource(R.drawable.icon_zhongjiandian))
                        // The marker is stored in presenter so that action 10 or the next action 8
                        // can remove it.
                        activity.presenter = featureCarMap!!.addMarker(markerOptions)
                    }
                }
            }

            9 -> {
                // Centres the camera on defaultLatLng at zoom 15, and does nothing while map is
                // null.
                if (activity.map != null) {
                    activity.map
                        ?.moveCamera(CameraUpdateFactory.newLatLngZoom(activity.defaultLatLng, 15F))
                }
            }

            // Action 10 reverses action 8: view c becomes GONE, view d becomes visible, and the
            // midpoint marker is removed.
            10 -> {
                (activity.mBind as ActivityAutomaticPlanningDetailedHistoryBinding).c.visibility =
                    View.GONE
                (activity.mBind as ActivityAutomaticPlanningDetailedHistoryBinding).d.visibility =
                    View.VISIBLE
                if (activity.presenter != null) {
                    activity.presenter!!.remove()
                }
            }

            11 -> {
                // Does nothing until a midpoint exists. The bean again goes through the shared
                // holder, and the point and its distance go as extras.
                if (activity.centerLatLng != null) {
                    maps.RoutePlanningHolder.planningBean = activity.planningBean
                    GeoLogUtils.logDebug("输出markerPositions=" + activity.distanceList + " \n " + activity.centerLatLng)
                    val intent = Intent(activity, AutomaticPlanningAddPointActivity::class.java)
                    intent.putExtra("mLabelPoint", activity.centerLatLng)
                    // The result of trackDistanceTo is multiplied by 1000 and cut to an integer
                    // toward zero, so 1.2345 becomes 1234.
                    intent.putExtra(
                        "distanceToStart",
                        (ShareUtils.trackDistanceTo(
                            activity.distanceList,
                            activity.centerLatLng!!
                        ) * 1000).toInt()
                    )
                    activity.startActivity(intent)
                }
            }

            0 -> {
                // Action 0 opens the activity's popup menu anchored at the tapped view.
                activity.showPopupMenu(v)
            }

            else -> activity.finish()
        }
    }

    /**
     * The flat lat,lng,lat,lng... list as locations. A trailing odd value is ignored, and a null
     * list gives no locations.
     */
    private fun locationsOf(latLngDataBean: List<Double>?): List<Location> {
        if (latLngDataBean == null) return emptyList()
        // size / 2 rounds down, so [22.5, 114.0, 22.6, 114.1, 9.9] gives k = 0 and 1: two
        // locations, with 9.9 dropped.
        return (0 until latLngDataBean.size / 2).map { k ->
            Location("").apply {
                latitude = latLngDataBean[2 * k]
                longitude = latLngDataBean[2 * k + 1]
            }
        }
    }
}
