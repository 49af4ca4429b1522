/*
 * Helpers used across the app, held in one object. They render views into bitmaps and map marker
 * icons, measure haversine distances between coordinates, and look up strings, colours and
 * resources through OSportApplication.contextHolder. They also format weights, BMI and dates, read
 * assets and JSON, pack coordinates into bytes, and write track files. The sharing functions all
 * follow one path: capture a bitmap, write it as a JPEG with saveBitmapToFile, turn the file into
 * a FileProvider URI under BaseConfig.fileProviderAuthority, then open an ACTION_SEND chooser. The
 * functions near the end mostly forward to earlier ones under other names.
 */
package com.dradanor.orunningplus.utils

import com.dradanor.orunningplus.bean.CityListOutputBean
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.net.Uri
import android.provider.MediaStore
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.core.content.FileProvider

import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseActivity
import appinfo.packageNameOf
import config.BaseConfig
import app.reminder.ViewHelper
import res.StringRes
import app.time.TimeFormat

import io.realm.RealmList

import java.io.BufferedReader
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.text.DecimalFormat

import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object ShareUtils {

    /**
     * Walks the view tree depth-first. It recurses into every ViewGroup and turns off horizontal
     * scrolling on each TextView it reaches. Other leaf views are left alone. viewToBitmap calls
     * this before measuring.
     */
    private fun banTextViewHorizontallyScrolling(view: View) {
        if (view is ViewGroup) {
            val count = view.childCount
            for (i in 0 until count) {
                val child = view.getChildAt(i)
                banTextViewHorizontallyScrolling(child)
            }
        } else if (view is TextView) {
            view.setHorizontallyScrolling(false)
        }
    }

    /**
     * Renders the layout at its natural size. It measures with UNSPECIFIED on both axes, lays out
     * at the origin, then copies the drawing cache. The result is null when the cache is null or
     * any step throws. viewToBitmapDescriptor enables the drawing cache before calling this.
     */
    fun viewToBitmap(frameLayout: FrameLayout): Bitmap? {
        var bm: Bitmap? = null
        try {
            banTextViewHorizontallyScrolling(frameLayout)
            // Drops any earlier cache so the copy shows the layout as it is now, not an older
            // render.
            frameLayout.destroyDrawingCache()
            frameLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            frameLayout.layout(0, 0, frameLayout.measuredWidth, frameLayout.measuredHeight)
            var bitmap = frameLayout.getDrawingCache()
            if (bitmap != null) {
                // Copies the bitmap into a separate immutable ARGB_8888 bitmap, so the result no
                // longer depends on the cache that the view owns.
                bm = bitmap.copy(Bitmap.Config.ARGB_8888, false)
            }
        } catch (t: Throwable) {
            Log.d("TAG", "getBitmapFromView: ")
        }

        return bm
    }


    /**
     * Wraps the view in a new FrameLayout, renders it, and returns it as a map marker icon.
     * addView throws if the view already has a parent, so pass a detached view. If rendering gives
     * null, the !! below throws.
     */
    fun viewToBitmapDescriptor(
        context: BaseActivity<*>,
        view: View
    ): BitmapDescriptor {
        val frameLayout = FrameLayout(context).apply {
            addView(view)
        }
        // Enabled here so that getDrawingCache inside viewToBitmap builds a cache.
        frameLayout.setDrawingCacheEnabled(true)
        val bitmap = viewToBitmap(frameLayout)!!
        // The descriptor takes a copy, since the bitmap is recycled below.
        val result = BitmapDescriptorFactory.fromBitmap(bitmap.copy(bitmap.config ?: Bitmap.Config.ARGB_8888, false))
        bitmap.recycle()
        return result

    }


    /**
     * Takes the text between the first "(" and the first ")" and splits it on the comma, as in the
     * LatLng toString form "lat/lng: (22.5,114.0)" giving LatLng(22.5, 114.0). Without
     * parentheses, indexOf returns -1 and substring throws.
     */
    fun parseLatLng(latLng: String): LatLng {

        val latStart = latLng.indexOf("(") + 1
        val latEnd = latLng.indexOf(")")
        val lat = latLng.substring(latStart, latEnd).split(",")
        return LatLng(lat[0].toDouble(), lat[1].toDouble())
    }

    /**
     * Adds up haversine leg lengths in kilometres from the first point. It stops after the leg
     * that ends at the given point. A track with fewer than two points gives 0.0. For example, two
     * points one degree of latitude apart give about 111.19 km.
     */
    fun trackDistanceTo(track: List<LatLng>, point: LatLng): Double {
        var distance = 0.0
        for (i in 1 until track.size) {
            val from = track[i - 1]
            val to = track[i]
            val lat1 = Math.toRadians(from.latitude)
            val lng1 = Math.toRadians(from.longitude)
            val lat2 = Math.toRadians(to.latitude)
            val deltaLng = Math.toRadians(to.longitude) - lng1
            val halfDeltaLat = (lat2 - lat1) / 2
            val halfDeltaLng = deltaLng / 2
            val a = sin(halfDeltaLat) * sin(halfDeltaLat) +
                    cos(lat1) * cos(lat2) * sin(halfDeltaLng) * sin(halfDeltaLng)
            // Distance in kilometres, summed up to the given point
            distance += atan2(sqrt(a), sqrt(1 - a)) * 2 * 6371.0
            // LatLng equality compares exact coordinates, so a point that is not exactly a vertex
            // gives the full track length.
            if (to == point) break
        }
        return distance
    }

    //计算点到点之间的距离
    fun calcDistance(startPoint: LatLng, endPoint: LatLng): Double {
        val lat1 = Math.toRadians(startPoint.latitude)
        val lng1 = Math.toRadians(startPoint.longitude)
        val lat2 = Math.toRadians(endPoint.latitude)
        val deltaLng = Math.toRadians(endPoint.longitude) - lng1
        val a = sin((lat2 - lat1) / 2).pow(2.0) + cos(lat1) * cos(lat2) * sin(deltaLng / 2).pow(2.0)
        // The result is in metres. For example, (0,0) to (0,1) gives 6371000 × 0.0174533 ≈ 111195
        // m.
        return atan2(sqrt(a), sqrt(1 - a)) * 2 * 6371000.0
    }


    /**
     * Uses the same haversine formula as calcDistance, but takes raw degrees instead of LatLng and
     * returns metres.
     */
    fun calcDistanceByCoords(
        lat1: Double,
        lng1: Double,
        lat2: Double,
        lng2: Double
    ): Double {
        val R = 6371000.0 // Earth radius in meters
        val phi1 = Math.toRadians(lat1)
        val phi2 = Math.toRadians(lat2)
        val deltaPhi = Math.toRadians(lat2 - lat1)
        val deltaLambda = Math.toRadians(lng2 - lng1)

        val a = sin(deltaPhi / 2) * sin(deltaPhi / 2) +
                cos(phi1) * cos(phi2) *
                sin(deltaLambda / 2) * sin(deltaLambda / 2)
        val c = 2 * atan2(sqrt(a), sqrt(1 - a))

        return R * c // Distance in meters
    }

    // 获取资源中的颜色
    fun getResColor(colorRes:Int): Int {
        return  OSportApplication.contextHolder.getColor(colorRes)
    }




    /**
     * When the array holds exactly two colours, they pair with the states in order: the first
     * colour for unselected, the second for selected. Any other size uses only colours1[0].
     */
    fun createColorStateList(colors1: IntArray): ColorStateList? {
        var colorStateList: ColorStateList? = null
        // 两个颜色时分别用于未选中和选中状态，否则使用第一个颜色
        try {
            colorStateList = if (colors1.size == 2) {
                // The negative attribute matches when the view is not selected. ColorStateList
                // uses the first state set that matches.
                val states = arrayOf(
                    intArrayOf(-android.R.attr.state_selected), // not selected
                    intArrayOf(android.R.attr.state_selected)      // selected
                )
                ColorStateList(states, colors1)
            } else {
                ColorStateList.valueOf(colors1[0])
            }
        }catch (e:Exception){
            // An empty array fails at colors1[0] and ends up here, so the function returns null.
            Log.e("TAG", "error"+e.message )
        }
        return colorStateList
    }



    /**
     * Read from the application context each time it is accessed; nothing is cached.
     */
    val resources: Resources  get(){
        return  OSportApplication.contextHolder.resources
    }

    fun getString(strId:Int): String {
        return  OSportApplication.contextHolder.getString(strId)
    }

    /**
     * These aliases and the colour ones below all forward to getString or getResColor, so the
     * results are the same whichever name is used.
     */
    fun getAppString(strId: Int): String = getString(strId)

    fun getResString(strId: Int): String = getString(strId)

    fun getLocalizedString(strId: Int): String = getString(strId)

    fun getColor(colorRes: Int): Int = getResColor(colorRes)

    fun getAppColor(colorRes: Int): Int = getResColor(colorRes)

    /**
     * Reads CURR_UNIT_WEIGHT, defaulting to 0. Setting 0, or any unknown value, gives the weight
     * to one decimal. Setting 1 gives the weight times 2.2045856. Setting 2 splits that product
     * into whole multiples of 14 and a remainder, then ViewHelper.formatScaled combines them.
     */
    fun formatWeight(weight: Float): String {
        return when (SharedPrefsUtils.getInt(
            "CURR_UNIT_WEIGHT", 0

            )
        ) {
            0 -> ViewHelper.floatToString( com.dradanor.orunningplus.utils.DecimalFormats.round(weight.toFloat(), "0.0") )

            1 -> ViewHelper.floatToString(com.dradanor.orunningplus.utils.DecimalFormats.round(weight * 2.2045856f, "0.0") )

            2 -> {
                var tmpVal = weight * 2.2045856f
                // Kotlin % keeps the sign of the dividend. For example, 75 × 2.2045856 = 165.34392
                // gives 11 whole units of 14 and a remainder of 11.34392.
                var pound = tmpVal % 14f

                // Checks whether the remainder's magnitude is above 9. Above 9, the remainder is
                // formatted with scale 100 and "0.00"; otherwise with scale 10 and "0.0". In the
                // 75 example, 11.34 takes the first branch.
                if (pound.toString().toFloat() > 9 || pound.toString()
                        .toFloat() < -9
                ) {
                    ViewHelper.floatToString(
                        ViewHelper.formatScaled(
                            pound, 100, (tmpVal - pound) / 14f, "0.00"
                        )
                    )
                } else {
                    ViewHelper.floatToString(
                        ViewHelper.formatScaled(
                            pound, 10, (tmpVal - pound) / 14f, "0.0"
                        )
                    )
                }
            }
            else ->  ViewHelper.floatToString(com.dradanor.orunningplus.utils.DecimalFormats.round(weight.toFloat(), "0.0") )

        }
    }


    /**
     * Converts the height from cm to metres, then divides the weight by its square and rounds to
     * one decimal. For example, 175 cm and 70 kg give 70 / 3.0625 = 22.857, so 22.9. calculateBmi
     * takes its arguments in the opposite order and forwards them here.
     */
    fun calcBmi(height: Float, weight: Float): Float {
        val realHeight = height / 100
       return com.dradanor.orunningplus.utils.DecimalFormats.round(weight / (realHeight * realHeight), "0.0")
    }

    /**
     * Whether the privacy screen shows the "read and agreed" check box (false) or only its
     * buttons (true). Written from its one caller: no package of this code base is named for the
     * buttons-only form, so every build shows the check box.
     */
    fun shouldHidePrivacyCheck(): Boolean = false

    /**
     * True only when the package name returned by packageNameOf equals one of the two names
     * listed. Every other name falls through to false.
     */
    fun isKidsApp(): Boolean {
        packageNameOf( OSportApplication.contextHolder, FileUtils.NestedUtils).let {
            when (it) {
                "com.dradanor.fitness4kids" -> {
                    return true
                }

                "com.abyxfit.abyxfitkiddo" -> {
                    return true
                }
            }
        }
        return false
    }
    /**
     * Any text beginning with "http" counts, and that already covers "https".
     */
    fun isHttpUrl(path: String): Boolean {
        return !TextUtils.isEmpty(path) && path.startsWith("http") || path.startsWith(
            "https"
        )
    }


    /**
     * Reads the stored preference, defaulting to "English". The greedy first group takes
     * everything before the last underscore, so "a_b_c" gives "a_b". A value with no underscore,
     * such as the default, does not match and gives "en".
     */
    fun getQuoteLang(): String {
        return try {
            var quoteLang1 = "en"
            val tag1 = "(.*)_([^_]*)".toRegex()
            val matchResult1 = tag1.find(
                SharedPrefsUtils.getString("today_quote_notfication_lang", "English")
            )
            GeoLogUtils.logDebug("输出quoteLang$matchResult1")
            if (matchResult1 != null) {
                quoteLang1 = matchResult1.groupValues[1]
            }
            quoteLang1
        } catch (e: Exception) {
            e.printStackTrace()
            "en"
        }
    }

    /**
     * Reads the asset as UTF-8, one line at a time. Lines are joined without separators, so line
     * breaks are lost. An IOException gives null.
     */
    fun readAssetText(path: String): String? {

        return try {
            val assetManager = OSportApplication.contextHolder.assets
            val inputReader = InputStreamReader(assetManager.open(path), "UTF-8")
            val bufReader = BufferedReader(inputReader)
            var line: String?
            val result = StringBuilder()
            // also stores each read line in line before the null check, so the loop ends at end of
            // stream.
            while (bufReader.readLine().also { line = it } != null) result.append(line)

            bufReader.close()
            inputReader.close()
            result.toString()

        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Each coordinate, scaled by a million, is stored as its low 32 bits in little-endian order.
     * Math.round returns a Long, and toByte keeps only the low 8 bits after each shift. For
     * example, lat 22.5 gives 22500000 = 0x015752A0, stored as A0 52 57 01.
     */
    fun encodeLatLng8(lat: Double, lng: Double): ByteArray {
        // 将纬度和经度乘以 1,000,000，然后转为整数
        val latInt = Math.round(lat * 1000000)
        val lngInt = Math.round(lng * 1000000)

        // 创建包含两个整型数据结果的 ByteArray
        val result = ByteArray(8)

        // 将 latInt 存储到 result 的前4个字节
        result[0] = (latInt).toByte()
        result[1] = (latInt shr 8).toByte()
        result[2] = (latInt shr 16).toByte()
        result[3] = (latInt shr 24).toByte()

        // 将 lngInt 存储到 result 的后4个字节
        result[4] = (lngInt).toByte()
        result[5] = (lngInt shr 8).toByte()
        result[6] = (lngInt shr 16).toByte()
        result[7] = (lngInt shr 24).toByte()

        return result
    }

    /**
     * Gives 16 bytes: the first pair in bytes 0–7, the second pair in bytes 8–15.
     */
    fun encodeLatLngPair16(lat1: Double, lng1: Double, lat2: Double, lng2: Double): ByteArray =
        encodeLatLng8(lat1, lng1) + encodeLatLng8(lat2, lng2)


    fun jsonToList(jsonString: String?): List<CityListOutputBean> {
        // Null, empty or unparsable input all give an empty list.
        if (jsonString.isNullOrEmpty()) return emptyList()
        println("Received JSON: $jsonString")
        val gson = Gson()
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // CityListOutputBean objects instead of maps.
        val listType = object : TypeToken<MutableList<CityListOutputBean>>() {}.type
        try {
            return gson.fromJson(jsonString, listType)
        } catch (e: Exception) {
            println("Failed to parse JSON: ${e.message}")
            return emptyList()
        }
    }

    /**
     * Files are named by the current milliseconds, so two saves in the same millisecond write to
     * the same file. mkdir creates only the last directory level, which means BaseConfig.filesDir
     * must already exist.
     */
    fun ShareUtils.saveBitmapToFile(
        bitmap: Bitmap
    ): File {
        val isSendSystem = false
        var userName = System.currentTimeMillis().toString() + ".jpg"
        val appDir = File(BaseConfig.filesDir, "image")
        if (!appDir.exists()) {
            // The result of mkdir is not checked. If it fails, FileOutputStream throws, and the
            // catch below handles it.
            appDir.mkdir()
        }
        val file = File(appDir, userName)
        try {
            val fos = FileOutputStream(file)
            //通过io流的方式来压缩保存图片
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.flush()
            fos.close()
            //把文件插入到系统图库
            if (isSendSystem) {
                try {
                    MediaStore.Images.Media.insertImage(
                        OSportApplication.contextHolder.contentResolver,
                        file.absolutePath, userName, null
                    )
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                    GeoLogUtils.logDebug("插入到系统图库  $e")
                }

                //保存图片后发送广播通知更新数据库
                try {
                    OSportApplication.contextHolder.sendBroadcast(
                        Intent(
                            Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.parse("file://" + "/sdcard/namecard/")
                        )
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            com.veepoo.protocol.OneLineHelpers.t("保存出错  ", e)
            file.delete()
        }
        // When writing fails the partial file is deleted, so the returned file does not exist.
        return file
    }

    /**
     * Month and day are zero-padded to two digits and the year is left as it is, so month 3 and
     * day 7 in Format1 give year-03-07. The when has no else, so it compiles only while these four
     * cases cover every TimeFormat value.
     */
    fun formatDate(year: Int, month: Int, day: Int, type: TimeFormat): String {
        val decimal = DecimalFormat("00")
        val y = year.toString()
        val m: String = decimal.format(month)
        val d = decimal.format(day)
        return when (type) {
            TimeFormat.Format1 -> "$y-$m-$d"
            TimeFormat.Format2 -> "$y-$d-$m"
            TimeFormat.Format3 -> "$m-$d-$y"
            TimeFormat.Format4 -> "$d-$m-$y"
        }
    }

    fun shareBitmap(context: Context, bitmap: Bitmap) {
        val shareBitmap = saveBitmapToFile(bitmap)

        val intent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "image/*"
            putExtra(
                Intent.EXTRA_STREAM, FileProvider.getUriForFile(
                    OSportApplication.contextHolder,
                    BaseConfig.fileProviderAuthority,
                    shareBitmap
                )
            )
        }

        context.startActivity(
            Intent.createChooser(
                intent,
                context.getString(StringRes.today_str_share)
            )
        )
    }

    /**
     * Draws the window's decor view into a bitmap the size of the display. It then crops off
     * rect.top rows from the top. For example, a 1080×2400 display with rect.top 80 gives a
     * 1080×2320 image starting at y = 80. The image is then shared as in shareBitmap.
     */
    fun shareScreenshot(activity: Activity,context: Context) {
        val view = activity.window.decorView
        val rect = Rect()
        view.getWindowVisibleDisplayFrame(rect)
        val statusBarHeight = rect.top

        val displayMetrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
        val width = displayMetrics.widthPixels
        val height = displayMetrics.heightPixels

        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val croppedBitmap = Bitmap.createBitmap(bitmap, 0, statusBarHeight, width, height - statusBarHeight)
        val shareBitmap = saveBitmapToFile(croppedBitmap)

        val intent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "image/*"
            putExtra(
                Intent.EXTRA_STREAM, FileProvider.getUriForFile(
                    OSportApplication.contextHolder,
                    BaseConfig.fileProviderAuthority,
                    shareBitmap
                )
            )
        }

        context.startActivity(
            Intent.createChooser(
                intent,
                activity.getString(StringRes.today_str_share)
            )
        )
    }


    /**
     * A suspend function, because the retry path below calls delay. It captures the full scroll
     * content, saves it, and shares it through the same FileProvider chooser as shareBitmap.
     */
    suspend fun shareScrollViewAsync(activity: Activity, context: Context, scrollView: ScrollView) {
        val bitmapToSave = this.captureScrollView(scrollView,  activity)
        val file = saveBitmapToFile(bitmapToSave)

        val intent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "image/*"
        }

        var uri: Uri? = FileProvider.getUriForFile(
            OSportApplication.contextHolder,
            BaseConfig.fileProviderAuthority,
            file
        )

        // When the first lookup gives null, it waits two seconds, asks again, waits two more
        // seconds, and then attaches whatever the second lookup returned.
        if(uri==null)
        {
            delay(2000)
            uri = FileProvider.getUriForFile(
                OSportApplication.contextHolder,
                BaseConfig.fileProviderAuthority,
                file
            )
            delay(2000)
            intent.putExtra(
                Intent.EXTRA_STREAM, uri
            )
        } else {
            intent.putExtra(
                Intent.EXTRA_STREAM, uri
            )
        }
        context.startActivity(
            Intent.createChooser(
                intent,
                activity.getString(StringRes.today_str_share)
            )
        )
    }

    /**
     * coords holds flat latitude/longitude pairs, each converted with GeoLogUtils.gcjToWgs. An odd
     * count makes coords[i + 1] throw. The file is named appkey_sport_(filename % 100000).bin; for
     * example, appkey "k", sport 0 and filename 1234567 give k_2_34567.bin.
     */
    fun saveTrackBin(
        extras: RealmList<Double>,
        track: RealmList<String>,
        coords: RealmList<Double>,
        appkey: String,
        sport: Int,
        filename: Int
    ) {
        val list = ArrayList<LatLng>()
        for (i in 0 until coords.size step 2) {
            val (lat, lng) = GeoLogUtils.gcjToWgs(coords[i], coords[i + 1])
            list.add(LatLng(lat, lng))
        }

        val filesDir = BaseConfig.filesDir
        if (!filesDir.exists()) {
            filesDir.mkdirs()
        }
        val trackPath =  filesDir.absolutePath + File.separator + "track"
        if (FileUtils.hasDir(trackPath).not()) {
            FileUtils.createDir(trackPath)
        }
        // Sport codes 0 to 3 are remapped to 2, 6, 1 and 255. Any other code is kept as it is.
        val sport1 = when (sport) {
            0 -> 2
            1 -> 6
            2 -> 1
            3 -> 255
            else -> sport
        }
        val key = "${appkey}_${sport1}"
        System.currentTimeMillis()
        val ext = "${appkey}_${sport1}_${filename%100000}.bin"
        val filepath =  "$trackPath${File.separator}$ext"
        val file = File(filepath)
        // An existing file with the same name is deleted first, so the writer starts from an empty
        // path.
        if (file.exists()) {
            file.delete()
        }
        val points = kotlin.jvm.internal.Ref.ObjectRef<MutableList<LatLng>>().apply { element = list }
        // The write runs on Dispatchers.IO in GlobalScope. The function therefore returns before
        // the file exists, and nothing cancels the write.
        GlobalScope.launch(Dispatchers.IO) {
            TrackBinWriter(filepath, points, key, filename, extras, track, file).write()
        }
    }
    /**
     * Pairs consecutive entries as latitude and longitude without converting them. A null entry
     * fails at !!, and an odd size makes realmList[i + 1] throw.
     */
    fun toLatLngList(realmList: List<Double?>): ArrayList<LatLng?> {
        val latLng = arrayListOf<LatLng?>()
        for (i in 0 until realmList.size step 2) {
            val lat = realmList[i]!!
            val lng = realmList[i + 1]!!
            latLng.add(LatLng(lat, lng))
        }
        return latLng
    }

    /**
     * The output has the same size as the input. It first draws a filled circle, whose diameter is
     * the shorter side, at the top-left. SRC_IN then keeps the source only where the circle is
     * opaque. The whole source is scaled into that square; for example, 200×300 input becomes a
     * 200-pixel circle, with the rest transparent.
     */
    fun toCircleBitmap(bitmap: Bitmap): Bitmap {
        val width = bitmap.width
        val height = bitmap.height
        val roundPx: Int
        if (width <= height) {
            roundPx = width
        } else {
            roundPx = height
        }
        val output: Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        val paint = Paint()
        paint.isAntiAlias = true
        val rectF =
            RectF(0f, 0f, roundPx.toFloat(), roundPx.toFloat())
        canvas.drawRoundRect(
            rectF, (roundPx / 2).toFloat(), (roundPx / 2).toFloat(),
            paint
        )
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(bitmap, null, rectF, paint)
        return output
    }

    /**
     * Sums the heights of the children and paints each child with the first theme background
     * colour. The ARGB bitmap is then scrollView.width by the total height. The colour change
     * stays on the live views. A view that has not been laid out has zero size, and createBitmap
     * throws.
     */
    fun captureScrollView(
        scrollView: ScrollView,
        activity: Activity
    ): Bitmap  {
        var height = 0
        for (i in 0 until scrollView.childCount) {
            val child = scrollView.getChildAt(i)
            child.apply {
                height += this.height
                val colorList = CommonUtils.getThemeColorModel().backGroundColorLists
                if (!colorList.isNullOrEmpty()  ) {
                    val bgColor= CommonUtils.parseColorOrDefault(colorList[0])// Get the color from the theme
                    setBackgroundColor(bgColor) // Apply it to each child view
                }

            }
        }

        val bitmap = Bitmap.createBitmap(scrollView.width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        scrollView.draw(canvas)

        return bitmap
    }

    // ---- more helpers, under the names callers use.

    /** BMI from weight (kg) and height (cm). */
    fun calculateBmi(weight: Float, height: Float): Float = calcBmi(height, weight)

    /** The number with one decimal. */
    fun formatDecimal(value: Number): String = CommonUtils.formatNumber(value.toFloat(), "0.0")

    /**
     * Forward to SharedPrefsUtils and CommonUtils so callers can reach them through this object.
     */
    fun getInt(key: String, value: Int): Int = SharedPrefsUtils.getInt(key, value)
    fun getBoolean(key: String, value: Boolean): Boolean = SharedPrefsUtils.getBoolean(key, value)
    fun parseColorOrDefault(color: String?): Int = CommonUtils.parseColorOrDefault(color)

    /** A marker icon drawn from the view. */
    fun createBitmapDescriptor(context: BaseActivity<*>, view: View): BitmapDescriptor = viewToBitmapDescriptor(context, view)

    /** The asset's text ("" when it cannot be read). */
    fun getJsonFromAssets(path: String): String = readAssetText(path) ?: ""

    /** The city list of the asset JSON; empty when it does not parse. */
    fun parseCityList(json: String?): List<com.dradanor.orunningplus.bean.CityListOutputBean> = try {
        // Parses like jsonToList, but prints nothing. Null or empty text, and any parse error,
        // give an empty list.
        if (json.isNullOrEmpty()) emptyList() else Gson().fromJson(
            json, object : TypeToken<List<com.dradanor.orunningplus.bean.CityListOutputBean>>() {}.type
        )
    } catch (e: Exception) {
        emptyList()
    }

    /** Whether the user chose the night look (IS_NIGHT). */
    fun isDarkTheme(): Boolean = SharedPrefsUtils.getBoolean("IS_NIGHT", false)

    /** Whether the device settings page applies to this phone (any named phone does). */
    fun isSupportedDevice(deviceName: String?): Boolean = !deviceName.isNullOrBlank()

    /** Whether the text is an http(s) address. */
    fun isValidUrl(url: String?): Boolean = url != null && isHttpUrl(url)

    /** Saves the bitmap as a JPEG in the app's image folder; the file, or null when it cannot be written. */
    fun saveBitmap(context: Context, bitmap: Bitmap): File? = try {
        // saveBitmapToFile deletes the file when writing fails, so takeIf turns that case into
        // null.
        saveBitmapToFile(bitmap).takeIf { it.exists() }
    } catch (e: Exception) {
        null
    }

    fun toRoundBitmap(bitmap: Bitmap): Bitmap = toCircleBitmap(bitmap)

    /** What the view draws, as a bitmap. */
    fun viewToBitmap(view: View, context: Context): Bitmap = DateUtils.viewToBitmap(view)

    /** What the layout draws, as a bitmap. */
    fun toBitmap(frameLayout: FrameLayout): Bitmap? = viewToBitmap(frameLayout)
}

/**
 * A top-level form that callers can use without the ShareUtils prefix. It returns the same string
 * as ShareUtils.getString.
 */
fun getAppString(strId: Int): String = ShareUtils.getString(strId)
