/*
 * Handles the clicks on the detailed-history planning screen. Each listener carries an action id
 * fixed at construction, and onClick dispatches on that id to read or change state held by the
 * activity: marker, lastClickLatLng, distancePoints, planningBean, popupWindow and the two popup
 * icon views. Depending on the id, it shows or hides a mid-point marker, moves the camera, opens
 * the next screen, switches the map type, exports the planned points as KML or GPX and shares the
 * file, or builds the map-style popup. The popup branch creates new listeners with ids 7 and 8 for
 * its two icons. Ids 7 to 11 dismiss activity.popupWindow, so they expect that popup to exist.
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
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.huawei.hms.maps.CameraUpdateFactory
import com.huawei.hms.maps.model.MarkerOptions
import com.just.agentweb.R
import com.dradanor.db.model.DataColorModel
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.view.them.ThemeTextView
import planning.PlanningBeanHolder
import storage.StorageDirs
import app.map.track.TrackMapPresenter
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStreamWriter

/**
 * The listener holds no state of its own beyond the activity and the id. The same class is built
 * several times with different ids, one per view, so the behaviour of a click is decided entirely
 * by the id given here.
 */
class PlanningClickListener constructor(
    private val activity: AutomaticPlanningDetailedHistoryPointActivityHms,
    private val actionId: Int
) : View.OnClickListener {
    /**
     * Callback method to be invoked when the specify View is clicked.
     *
     * @param v The clicked view.
     */
  override  fun onClick(v: View?) {
        // Inside apply, unqualified names such as map, marker, finish and popupWindow resolve
        // against the activity before the listener, so every branch reads and writes the
        // activity's fields.
        activity.apply {
            // Only ids 0 to 11 have their own branch; any other id, including negative ones, falls
            // to the else branch that builds and shows the map-style popup.
            when (actionId) {
                0 -> {//显示中间点标记
                    mBind.ivMapSetting.visibility = View.VISIBLE
                    mBind.ivMapZoomIcon.visibility = View.INVISIBLE
                    // The previous marker is removed before any new one is placed, so repeated
                    // clicks leave at most one marker held in the activity's marker field.
                    marker?.remove()
                    // A new marker is added only when both distancePoints and lastClickLatLng are
                    // non-null; otherwise the click just clears the old marker. map is asserted
                    // non-null here.
                    if (distancePoints != null) {
                        if (lastClickLatLng != null) {
                            marker = ChildTaskUtils.addIconMarker(
                                DrawableIds.icon_zhongjiandian,
                                MarkerOptions().position(lastClickLatLng!!),
                                map!!
                            )
                        }
                    }
                }

                1 -> {//移动地图到起点
                    // The camera jumps without animation to startLatLng at zoom 15.
                    map?.moveCamera(CameraUpdateFactory.newLatLngZoom(startLatLng, 15f))
                }

                2 -> {//隐藏中间点标记
                    // This reverses the visibility set by id 0, but uses GONE instead of
                    // INVISIBLE, so the settings icon stops taking layout space.
                    mBind.ivMapSetting.visibility = View.GONE
                    mBind.ivMapZoomIcon.visibility = View.VISIBLE
                    marker?.remove()
                }

                3 -> {//进入下一步
                    // If no point has been clicked yet, lastClickLatLng is null and the click does
                    // nothing.
                    lastClickLatLng?.let { dayPoint ->
                        PlanningBeanHolder.planningBean = planningBean
                        GeoLogUtils.logDebug(
                            "输出markerPositions=" + distancePoints +
                                    " \n " + dayPoint
                        )
                        activity.startActivity(
                            Intent(
                                activity,
                                AutomaticPlanningAddPointActivity::class.java
                            ).apply {
                                putExtra("mLabelPointHms", lastClickLatLng)
                                // distanceToStart is the value from trackLengthTo along
                                // distancePoints up to the clicked point, multiplied by 1000 and
                                // truncated toward zero by toInt(). For example, 1.2345 becomes
                                // 1234.
                                putExtra(
                                    "distanceToStart", ((TrackMapPresenter
                                        .trackLengthTo(distancePoints, lastClickLatLng!!) * 1000).toInt())
                                )
                            })
                    }
                }

                4 -> {//关闭页面
                    finish()
                }

                5 -> {//弹窗
                    // The clicked view is asserted non-null because it serves as the popup anchor.
                    showPopupMenu(v!!)
                }

                6 -> {//下一步
                    GeoLogUtils.logDebug("输出getGpsAutomaticPlanningBean=="+planningBean)
                    // The bean is stored in the holder before the save screen starts, for the same
                    // reason as in the id 3 branch.
                    PlanningBeanHolder.planningBean = planningBean
                       val intent = Intent(activity,
                            AutomaticPlanningSaveTrackPointActivityHms::class.java
                        )
                    activity.startActivity(intent)
                }

                7 -> {//普通地图
                    // The map type is set to 1, the value tied to the popup's top icon, and then
                    // the popup is closed.
                    map!!.mapType = 1
                    activity.popupWindow.dismiss()
                }

                8 -> {//卫星地图
                    // The map type is set to 2, the value tied to the popup's bottom icon.
                    map!!.mapType = 2
                    activity.popupWindow.dismiss()
                }

                9 -> {//KML封装
                    // latLngDataBean is read as a flat list of alternating latitude and longitude.
                    // Point k takes indices 2k and 2k+1, so size 5 gives 2 points and the odd last
                    // element is ignored. A null list yields a file with no placemarks.
                    // planningBean and any null element are asserted non-null.
                    val listLocation = planningBean!!.latLngDataBean
                    val utcPoints1: MutableList<Location> = ArrayList()
                    if (listLocation != null) for (k in 0 until listLocation.size / 2) {
                        val mLocation = Location("")
                        mLocation.latitude = listLocation[2 * k]!!
                        mLocation.longitude = listLocation[2 * k + 1]!!
                        utcPoints1.add(mLocation)
                    }

                    try {
                        // The export folder and its trackExport subfolder are created on demand
                        // before the file is opened.
                        val folfer = StorageDirs.agpsDir
                        if (!folfer.exists()) {
                            folfer.mkdirs()
                        }

                        val fpath: String =
                            folfer.getAbsolutePath() + File.separator + "trackExport"
                        if (!DateUtils.checkPathExists(fpath)) {
                            DateUtils.createPath(fpath)
                        }

                        // The file name is the current time in milliseconds, so each export gets a
                        // new file. An existing file with the same name is deleted first, so the
                        // stream always starts from an empty file.
                        val filePath = fpath + File.separator + System.currentTimeMillis() + ".kml"
                        val targetFile = File(filePath)
                        if (targetFile.exists()) {
                            targetFile.delete()
                        }

                        val fileOutputStream = FileOutputStream(targetFile)
                        val outputStreamWriter =
                            OutputStreamWriter(fileOutputStream)
                        // use closes the writer even when serialization throws. The explicit flush
                        // and close calls inside the block run only on success.
                        outputStreamWriter.use {

                        val serializer = Xml.newSerializer()
                        serializer.setOutput(outputStreamWriter)
                        // The XML declaration is written with UTF-8 and standalone set to true,
                        // before the indent feature is enabled.
                        serializer.startDocument("UTF-8", true)
                        serializer.setFeature(
                            "http://xmlpull.org/v1/doc/features.html#indent-output",
                            true
                        )
                        serializer.startTag(null, "kml")

                        // The namespace attribute must follow startTag directly, before any child
                        // tag, because the serializer accepts attributes only on the tag just
                        // opened.
                        serializer.attribute(null, "xmlns", "http://www.opengis.net/kml/2.2")
                        serializer.startTag(null, "Document")
                        for (point in utcPoints1) {
                            serializer.startTag(null, "Placemark")
                            serializer.startTag(null, "name")
                            serializer.text("Location")
                            serializer.endTag(null, "name")
                            serializer.startTag(null, "Point")
                            serializer.startTag(null, "coordinates")
                            // KML coordinates are written longitude first, then latitude,
                            // separated by a comma. For example, latitude 30.5 and longitude 114.3
                            // become "114.3,30.5".
                            serializer.text(point.longitude.toString() + "," + point.latitude.toString())
                            serializer.endTag(null, "coordinates")
                            serializer.endTag(null, "Point")
                            serializer.endTag(null, "Placemark")
                        }
                        serializer.endTag(null, "Document")
                        serializer.endTag(null, "kml")
                        serializer.endDocument()
                        outputStreamWriter.flush()
                        outputStreamWriter.close()
                        fileOutputStream.close()
                        }

                        // The file is shared only if every write step above completed. An
                        // IOException skips sharing and shows its text in a toast.
                        shareFile(filePath, "application/vnd.google-earth.kml+xml")
                    } catch (e: IOException) {
                        e.printStackTrace()
                        Toast.makeText(activity, e.toString(), Toast.LENGTH_SHORT).show()
                    }
                    // This runs after the try/catch, so the popup closes whether or not the export
                    // succeeded. An IOException is shown in a toast.
                    activity.popupWindow.dismiss()
                }

                10 -> {//GPX封装
                    // The points are built from latLngDataBean with the same pairing and null
                    // handling as the KML branch.
                    val listLocation = planningBean!!.latLngDataBean
                    val utcPoints1: MutableList<Location> = ArrayList()
                    if (listLocation != null) for (k in 0 until listLocation.size / 2) {
                        val mLocation = Location("")
                        mLocation.latitude = listLocation[2 * k]!!
                        mLocation.longitude = listLocation[2 * k + 1]!!
                        utcPoints1.add(mLocation)
                    }

                    try {
                        val folfer = StorageDirs.agpsDir
                        if (!folfer.exists()) {
                            folfer.mkdirs()
                        }

                        val fpath: String =
                            folfer.getAbsolutePath() + File.separator + "trackExport"
                        if (!DateUtils.checkPathExists(fpath)) {
                            DateUtils.createPath(fpath)
                        }

                        // The GPX file goes into the same trackExport folder, named by the current
                        // time in milliseconds, with a .gpx extension.
                        val filePath = fpath + File.separator + System.currentTimeMillis() + ".gpx"
                        val targetFile = File(filePath)
                        if (targetFile.exists()) {
                            targetFile.delete()
                        }

                        val fileOutputStream = FileOutputStream(targetFile)
                        val outputStreamWriter =
                            OutputStreamWriter(fileOutputStream)
                        outputStreamWriter.use {

                        val serializer = Xml.newSerializer()
                        serializer.setOutput(outputStreamWriter)
                        serializer.startDocument("UTF-8", true)
                        serializer.setFeature(
                            "http://xmlpull.org/v1/doc/features.html#indent-output",
                            true
                        )
                        // The root gpx element declares version 1.1, its namespace and the schema
                        // location. All of these must be written before the trk child is opened.
                        serializer.startTag(null, "gpx")
                        serializer.attribute(null, "version", "1.1")
                        serializer.attribute(null, "xmlns", "http://www.topografix.com/GPX/1/1")
                        serializer.attribute(
                            null, "xmlns:xsi",
                            "http://www.w3.org/2001/XMLSchema-instance"
                        )
                        serializer.attribute(
                            null, "xsi:schemaLocation",
                            "http://www.topografix.com/GPX/1/1 http://www.topografix.com/GPX/1/1/gpx.xsd"
                        )
                        // All points go into a single track with one segment, in list order.
                        serializer.startTag(null, "trk")
                        serializer.startTag(null, "trkseg")

                        for (point in utcPoints1) {
                            serializer.startTag(null, "trkpt")
                            // GPX puts latitude and longitude into separate attributes, so unlike
                            // KML no lon,lat ordering applies here.
                            serializer.attribute(null, "lat", point.latitude.toString())
                            serializer.attribute(null, "lon", point.longitude.toString())
                            serializer.endTag(null, "trkpt")
                        }
                        serializer.endTag(null, "trkseg")
                        serializer.endTag(null, "trk")
                        serializer.endTag(null, "gpx")
                        serializer.endDocument()
                        outputStreamWriter.flush()
                        outputStreamWriter.close()
                        fileOutputStream.close()
                        }

                        // 分享文件
                        shareFile(filePath, "application/gpx+xml")

                    } catch (e: IOException) {
                        // Only IOException is caught. Other exceptions propagate out of onClick,
                        // and the dismiss below is then skipped.
                        e.printStackTrace()
                        Toast.makeText(activity, e.toString(), Toast.LENGTH_SHORT).show()
                    }
                    // The popup is closed after the export attempt, whether or not the export
                    // succeeded.
                    activity.popupWindow.dismiss()

                }

                11 -> {//取消
                    activity.popupWindow.dismiss()
                }

                else -> {
                    // A new popup view is inflated on every such click and replaces the popup's
                    // current content.
                    val mInflater = LayoutInflater.from(activity)
                    val popView: View =
                        mInflater.inflate(LayoutIds.pop_trajectory_planning, null)

                    // The two icons are stored on the activity, so they point at the latest
                    // inflated popup.
                    topIconView =
                        popView.findViewById<ImageView>(ViewIds.iv_row_trajectory_planning)
                    bottomIconView = popView.findViewById<ImageView>(ViewIds.iv_trajectory_planning)
                    //地图样式
                    val mapStandard = popView.findViewById<ThemeTextView>(
                        ViewIds.tv_sport_map_standard
                    )
                    val mapStandardSatellite =
                        popView.findViewById<ThemeTextView>(ViewIds.tv_sport_satellite_map)
                    val mapStandardBgk: LinearLayout =
                        popView.findViewById(ViewIds.ll_pop_trajectory_planning_map_bgk)
                    val colorEntity: DataColorModel? = activity.themeColor
                    // Theme colours are applied only when the theme has a globalTextColor.
                    // Otherwise the layout's own colours stay.
                    if (colorEntity?.globalTextColor != null) {

                        //该包名使用导航文字颜色
                        if (activity.packageName == "com.dradanor.avonsmart") {
                            val standardColor = activity.themeColor?.navTextColor
                            // A null or empty colour string falls back to white. Any other string
                            // goes to Color.parseColor, which throws IllegalArgumentException if
                            // it is not a valid colour.
                            mapStandard.setTextColor(
                                if (standardColor != "" && !TextUtils.isEmpty(standardColor))
                                    Color.parseColor(standardColor)
                                else ContextCompat.getColor(activity, R.color.white)
                            )
                            val satelliteColor = activity.themeColor?.navTextColor
                            mapStandardSatellite.setTextColor(
                                if (satelliteColor != "" && !TextUtils.isEmpty(satelliteColor))
                                    Color.parseColor(satelliteColor)
                                else ContextCompat.getColor(activity, R.color.white)
                            )
                        } else {
                            val standardColor = activity.themeColor?.globalTextColor
                            mapStandard.setTextColor(
                                if (standardColor != "" && !TextUtils.isEmpty(standardColor))
                                    Color.parseColor(standardColor)
                                else ContextCompat.getColor(activity, R.color.white)
                            )
                            val satelliteColor = activity.themeColor?.globalTextColor
                            mapStandardSatellite.setTextColor(
                                if (satelliteColor != "" && !TextUtils.isEmpty(satelliteColor))
                                    Color.parseColor(satelliteColor)
                                else ContextCompat.getColor(activity, R.color.white)
                            )
                        }

                        // The popup background uses homeCellBackColor, with the same white
                        // fallback for a null or empty value.
                        val globalBg: String? = activity.themeColor?.homeCellBackColor
                        mapStandardBgk.setBackgroundColor(
                            if (globalBg != "" && !TextUtils.isEmpty(globalBg))
                                Color.parseColor(globalBg)
                            else ContextCompat.getColor(activity, R.color.white)
                        )

                    }
                    // The top icon gets a listener with id 7 and the bottom icon one with id 8, so
                    // those branches run only from this popup.
                    topIconView?.setOnClickListener(
                        PlanningClickListener(
                            activity,
                            7
                        )
                    )
                    bottomIconView?.setOnClickListener(
                        PlanningClickListener(
                            activity,
                            8
                        )
                    )
                    popupWindow.setContentView(popView)
                    popupWindow.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                    popupWindow.width = WindowManager.LayoutParams.MATCH_PARENT
                    popupWindow.height = WindowManager.LayoutParams.WRAP_CONTENT
                    // With outside touch and focus enabled, a tap outside the popup dismisses it,
                    // and that dismissal reaches the listener set below.
                    popupWindow.isOutsideTouchable = true
                    popupWindow.isFocusable = true
                    popupWindow.isClippingEnabled = false
                    // The Y offset goes from 1 to 0 of the parent's height, so the content slides
                    // up from below its final place over 200 ms while accelerating.
                    var animation = TranslateAnimation(
                        Animation.RELATIVE_TO_PARENT, 0f,
                        Animation.RELATIVE_TO_PARENT, 0f,
                        Animation.RELATIVE_TO_PARENT, 1f,
                        Animation.RELATIVE_TO_PARENT, 0f
                    )
                    animation.interpolator = AccelerateInterpolator()
                    animation.duration = 200
                    // The popup is shown only if it is not already showing, so a second click does
                    // not show it twice. It is placed at the bottom centre over the map container
                    // view, and the window alpha is set to 0.5.
                    if (!popupWindow.isShowing) {
                        popupWindow.showAtLocation(
                            findViewById<View>(
                                ViewIds.map_container_interpunction
                            ),
                            Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL,
                            0,
                            0
                        )
                        popView.startAnimation(animation)
                        setWindowAlpha(0.5f)
                    }
                    // The dismiss listener is set on every build, with the activity and id 0.
                    popupWindow.setOnDismissListener(
                        DetailedHistoryHmsDismissListener(
                            activity,
                            0
                        )
                    )
                }
            }
        }
    }
}
