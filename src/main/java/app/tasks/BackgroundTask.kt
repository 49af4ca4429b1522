/*
 * Runs one of many small deferred jobs, picked by the integer taskId, on two untyped arguments
 * whose expected runtime types depend entirely on that id. Whoever builds the task packs payload
 * and extra; run() casts them to the types the chosen branch needs, so a mismatched pairing fails
 * with a cast exception when the task runs, not when it is built. Branches that touch views,
 * dialogs, toasts or activities rely on the Android rule that such objects are used on the thread
 * that owns them. Branch 19 is the only one that schedules more work: it posts a new task with id
 * 20 onto a handler. Any id without its own branch falls through to the final network request.
 */
package app.tasks

import com.bumptech.glide.Glide

import android.app.Activity
import android.app.job.JobParameters
import android.content.ContentResolver
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.YuvImage
import android.net.Uri
import android.os.Bundle
import android.os.Process
import android.os.StrictMode
import android.text.method.ScrollingMovementMethod
import android.util.Log
import android.widget.Toast
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.internal.measurement.z3_2
import com.google.firebase.abt.AbtException
import com.google.firebase.inappmessaging.ExperimentPayloadProto.ExperimentPayload
import com.google.zxing.ChecksumException
import com.google.zxing.FormatException
import com.google.zxing.NotFoundException
import com.google.zxing.ReaderException
import com.google.zxing.WriterException
import com.jieli.jl_bt_ota.model.base.BaseError
import com.jieli.jl_bt_ota.thread.ReadFileThread
import com.jieli.jl_fatfs.FatFileSystem
import com.jieli.jl_fatfs.interfaces.OnFatFsOpResultListener
import com.dradanor.db.model.BOModel
import com.dradanor.db.model.HeartRateModel
import com.dradanor.db.model.NotificationModel
import com.dradanor.db.model.StepModel
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.bean.NotificationDate
import com.dradanor.orunningplus.bean.SportDataAllInfo
import com.dradanor.orunningplus.databinding.ActivityAiAnalyticsBinding
import com.dradanor.orunningplus.databinding.ActivityWechatBusinessCardBinding
import com.dradanor.orunningplus.databinding.FragmentIcMiraRioBinding
import com.dradanor.orunningplus.function.aiAnalytics.AiAnalyticsActivity
import com.dradanor.orunningplus.function.businessCard.WechatBusinessCardActivity
import com.dradanor.orunningplus.function.camera.CameraActivity
import com.dradanor.orunningplus.function.firmware.DispatchRunnable
import com.dradanor.orunningplus.function.main.icMiraRio.IcMiraRioFragment
import com.dradanor.orunningplus.function.main.limitSetings.LimitSettingsFragment
import com.dradanor.orunningplus.function.main.settings.SettingsFragment
import com.dradanor.orunningplus.function.main.startSport.GpsSportActivity
import com.dradanor.orunningplus.function.main.startSport.GpsSportActivityHms
import com.dradanor.orunningplus.function.welcome.WelcomeActivity
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.LogUtils
import com.dradanor.orunningplus.utils.NumberUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import constants.IntentKeys
import app.misc.NotificationPkg
import app.misc.PermissionConstants
import app.database.RealmDatabase
import app.handler.TaggedHandler
import app.core2.ClickEvent
import app.core2.ClickHandler
import event.EventMessage
import com.dradanor.orunningplus.utils.AppLogger
import app.network.EcgSamples
import res.StringRes
import app.sensor.SensorData
import app.sensor.SensorHandler
import app.text.TextBuilder
import installation.ReportSender
import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.util.ArrayList
import java.util.Date
import java.util.Hashtable
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

/**
 * Runnable that performs one of several deferred tasks, selected by [taskId],
 * on the given [payload] and [extra] objects.
 */
class BackgroundTask(val taskId: Int, val payload: Any?, val extra: Any?) : Runnable {

    /**
     * Dispatches on taskId and returns nothing. Results leave only through side effects: views,
     * futures, intents, files, callbacks and events. An exception a branch does not catch
     * propagates to whichever thread or handler called run().
     */
    override fun run() {
        when (taskId) {
            // Thread setup wrapper: payload carries the settings and extra is the real work.
            0 -> {
                val config = payload as ThreadConfig
                // Priority and StrictMode policy are applied to the current thread first, so the
                // wrapped runnable then runs under both. Reordering these steps would run the work
                // with the caller's defaults. A null threadPolicy leaves the thread's existing
                // policy untouched.
                Process.setThreadPriority(config.priority)
                config.threadPolicy?.let { StrictMode.setThreadPolicy(it) }
                (extra as Runnable).run()
            }

            // Bridges a Callable to a future: the target of the TaggedHandler must be a
            // SettableFuture, which this branch completes exactly once.
            1 -> {
                val callable = payload as Callable<*>
                val holder = extra as TaggedHandler
                val future = holder.target as androidx.work.impl.utils.futures.SettableFuture<Any?>
                // Exactly one of set or setException is called. A Throwable that is not an
                // Exception escapes both and leaves the future as it was.
                try {
                    @Suppress("UNCHECKED_CAST")
                    val result = (callable as Callable<Any?>).call()
                    future.set(result)
                } catch (e: Exception) {
                    future.setException(e)
                }
            }

            // Appends one chunk of a text response to the analytics screen. An empty chunk is
            // ignored entirely, so the loading dialog stays up until non-empty text arrives.
            2 -> {
                val response = payload as String
                if (response.isNotEmpty()) {
                    val acty = extra as AiAnalyticsActivity
                    // The first non-empty chunk dismisses the loading dialog and removes
                    // loadingRunnable from the main handler. A pending run of it then cannot fire
                    // after content is already showing. Later chunks skip this block because the
                    // dialog is no longer showing.
                    if (acty.dialog.isShowing()) {
                        acty.dialog.dismiss()
                        acty.mainHandler.removeCallbacks(acty.loadingRunnable)
                    }
                    val binding = acty.mBind as ActivityAiAnalyticsBinding
                    // append rather than setText, because each call adds one more piece of the
                    // same report.
                    binding.tvAnalyticsContent.append(response)
                    binding.tvAnalyticsContent.movementMethod = ScrollingMovementMethod.getInstance()
                    // Posted to the scroll view so it runs after the appended text has been laid
                    // out. DispatchRunnable is given the view and the code 14.
                    binding.scrollView?.let { it.post(DispatchRunnable(it, 14)) }
                    // reportText keeps the full concatenation of all chunks, in arrival order,
                    // separate from what the TextView shows.
                    acty.reportText = acty.reportText + response
                }
            }

            // Forwards an incoming SMS as an app event, but only when the stored switch for the
            // SMS package is on. extra holds the message body and is turned into a string for the
            // event.
            3 -> {
                // SmsService hands the sender's name (or number) itself.
                val doPost = payload as String?
                val doPost2 = extra as StringBuilder
                // The one-element array binds the SMS package name to the $0 placeholder in the
                // query "pkg == $0".
                val args = arrayOfNulls<Any>(1)
                args[0] = NotificationPkg.smsPackage
                val model = com.jieli.component.utils.ComponentUtilsAliases.g(
                    args, 1, RealmDatabase.db,
                    NotificationModel::class, "pkg == $0"
                ) as NotificationModel?
                if (model != null) {
                    val isOpen = model.isOpen
                    AppLogger.logFlag("短信开关：", isOpen)
                    if (isOpen) {
                        // Arguments in order: the SMS package, a null slot, the sender from
                        // payload (which may be null) and the body text from extra.
                        val eventMessage = EventMessage(
                            NotificationPkg.smsEventType,
                            NotificationDate(
                                NotificationPkg.smsPackage,
                                null,
                                doPost,
                                doPost2.toString()
                            )
                        )
                        app.callbacks.EventBus.getDefault().post(eventMessage)
                    }
                }
            }

            // Tells the job scheduler that the job described by extra is done. The false argument
            // asks the system not to reschedule it.
            4 -> {
                val service = payload as JobInfoSchedulerService
                val config = extra as JobParameters
                service.jobFinished(config, false)
            }

            // Shows the latest blood-oxygen reading on the fragment's dashboard, with a state
            // label picked from three bands.
            5 -> {
                val _this = payload as IcMiraRioFragment
                val binding = _this.mBind as FragmentIcMiraRioBinding
                val model = extra as BOModel
                binding.tvBoValue?.setText(model.bloodOxygen.toString())

                // Bands: below 70 gets temp_low; 70 to 89 gets user_par_state1; 90 and above gets
                // temp_nomal. For example, 95 is at least 90 and takes the last branch. A reading
                // of exactly 70 takes the middle branch.
                if (model.bloodOxygen < 70) {
                    binding.tvBoState?.let {
                        com.veepoo.protocol.OneLineHelpers.q(OSportApplication.Companion, StringRes.temp_low, "getString(...)", it)
                    }
                } else if (model.bloodOxygen < 90 && model.bloodOxygen >= 70) {
                    binding.tvBoState?.let {
                        com.veepoo.protocol.OneLineHelpers.q(OSportApplication.Companion, StringRes.user_par_state1, "getString(...)", it)
                    }
                } else {
                    binding.tvBoState?.let {
                        com.veepoo.protocol.OneLineHelpers.q(OSportApplication.Companion, StringRes.temp_nomal, "getString(...)", it)
                    }
                }

                // model.time is treated as seconds; multiplying by 1000 gives the milliseconds
                // Date expects. The result is shown as hours and minutes only.
                val timeStr = CommonUtils.formatDate("HH:mm", Date(model.time * 1000))
                binding.tvBoTime.setText(timeStr)
            }

            // Shows the latest heart rate and labels its training zone as a share of an age-based
            // maximum.
            6 -> {
                val model = payload as HeartRateModel
                LogUtils.log("heart 查询4" + model.heartRate + " ")
                val _this = extra as IcMiraRioFragment
                val binding = _this.mBind as FragmentIcMiraRioBinding
                binding.tvHeartValue?.setText("" + model.heartRate)
                val heartValue = model.heartRate.toDouble()
                // Maximum rate is 220 minus the fragment's userAge. The zone limits are 50, 60,
                // 70, 80 and 90 percent of it. For age 30 the maximum is 190, giving limits of 95,
                // 114, 133, 152 and 171.
                val maxRate = 220 - _this.userAge
                val limit50 = maxRate.toDouble() * 50 * 0.01
                val limit60 = maxRate.toDouble() * 60 * 0.01
                val limit70 = maxRate.toDouble() * 70 * 0.01
                val limit80 = maxRate.toDouble() * 80 * 0.01
                val limit90 = maxRate.toDouble() * 90 * 0.01

                // Zones are half-open ranges tested from the bottom. Continuing the age-30
                // example, a rate of 140 is at least 133 and below 152, so it gets
                // heart_rate_aerobic. Anything at or above the 90 percent limit (171) falls to
                // hr_max.
                if (heartValue < limit50) {
                    binding.tvHeartZone?.let {
                        com.veepoo.protocol.OneLineHelpers.q(OSportApplication.Companion, StringRes.heart_rate_nozone, "getString(...)", it)
                    }
                } else if (model.heartRate >= limit50 && model.heartRate < limit60) {
                    binding.tvHeartZone?.let {
                        com.veepoo.protocol.OneLineHelpers.q(OSportApplication.Companion, StringRes.heart_rate_warmup, "getString(...)", it)
                    }
                } else if (model.heartRate >= limit60 && model.heartRate < limit70) {
                    binding.tvHeartZone?.let {
                        com.veepoo.protocol.OneLineHelpers.q(OSportApplication.Companion, StringRes.heart_rate_easy, "getString(...)", it)
                    }
                } else if (model.heartRate >= limit70 && model.heartRate < limit80) {
                    binding.tvHeartZone?.let {
                        com.veepoo.protocol.OneLineHelpers.q(OSportApplication.Companion, StringRes.heart_rate_aerobic, "getString(...)", it)
                    }
                } else if (model.heartRate >= limit80 && model.heartRate < limit90) {
                    binding.tvHeartZone?.let {
                        com.veepoo.protocol.OneLineHelpers.q(OSportApplication.Companion, StringRes.heart_rate_threshold, "getString(...)", it)
                    }
                } else {
                    binding.tvHeartZone?.let {
                        com.veepoo.protocol.OneLineHelpers.q(OSportApplication.Companion, StringRes.hr_max, "getString(...)", it)
                    }
                }

                // Same seconds-to-milliseconds conversion as the blood-oxygen branch. Here the
                // time view is optional and is skipped when absent.
                val timeStr = CommonUtils.formatDate("HH:mm", Date(model.time * 1000))
                binding.tvHeartTime?.setText(timeStr)
            }

            // Fills the step, distance and calorie cards from a StepModel and drives the
            // three-ring progress view.
            7 -> {
                val _this = payload as IcMiraRioFragment
                val binding = _this.mBind as FragmentIcMiraRioBinding
                val model = extra as StepModel

                // Each ring's value is a ratio: steps over userGender, distance over userWeight,
                // calories over userHeight, using those fragment fields exactly as they stand.
                binding.progressCircle?.setPercent(
                    model.step.toFloat() / _this.userGender,
                    model.distance / _this.userWeight,
                    model.calorie / _this.userHeight
                )

                binding.tvStep.setText("" + model.step)

                var liu = model.distance
                // CURR_UNIT of 1 selects miles. The distance is multiplied by the
                // kilometre-to-mile factor, so 5.0 becomes about 3.11 and is shown as "3.11". Any
                // other value, including the default 0, keeps kilometres.
                if (SharedPrefsUtils.getInt("CURR_UNIT", 0) == 1) {
                    liu *= 0.6213712f
                }
                binding.tvDistance.setText(NumberUtils.format(liu, "0.00"))
                binding.tvCalorie.setText(NumberUtils.format(model.calorie, "0.00"))

                // Both unit labels are resolved every time, and the same CURR_UNIT test then picks
                // index 1 for miles or index 0 for kilometres. The label therefore always matches
                // the conversion above.
                val units = arrayOfNulls<String>(2)
                units[0] = com.jieli.component.utils.ComponentUtilsAliases.j(OSportApplication.Companion, StringRes.kmdistanceunit, "getString(...)")
                units[1] = com.veepoo.protocol.OneLineHelpers.f(StringRes.imdistanceunit, "getString(...)")

                if (SharedPrefsUtils.getInt("CURR_UNIT", 0) == 1) {
                    binding.tvDistanceUnit.setText(units[1])
                } else {
                    binding.tvDistanceUnit.setText(units[0])
                }
            }

            // Branches 8, 9, 10, 14 and 21 only cast their arguments and hand them to library
            // entry points. The argument types must match what those entry points declare, or the
            // casts throw.
            8 -> {
                val instance = payload as ReadFileThread
                ReadFileThread.a(instance, extra as BaseError)
            }

            9 -> {
                val instance = payload as ReadFileThread
                val result = extra as ByteArray
                ReadFileThread.b(instance, result)
            }

            10 -> {
                val instance = payload as OnFatFsOpResultListener<*>
                FatFileSystem.a(instance, extra as ArrayList<*>)
            }

            // Reads a business-card image from the picked Uri, looks for a QR code in it, and on
            // success stores the decoded text, enables confirm and shows a regenerated code image.
            // A null Uri, an undecodable image or no readable code all end in the same error
            // toast.
            11 -> {
                val _this = payload as WechatBusinessCardActivity
                val uri = extra as Uri?
                var result: com.google.zxing.Result? = null

                if (uri != null) {
                    val hints = Hashtable<com.google.zxing.DecodeHintType, String>()
                    hints[com.google.zxing.DecodeHintType.CHARACTER_SET] = "UTF8"
                    val options = BitmapFactory.Options()
                    // This first decode only fills outWidth and outHeight, so the sample size can
                    // be picked without loading the pixels.
                    options.inJustDecodeBounds = true
                    val scheme = uri.scheme
                    // Only content and file Uris are opened here. For other schemes the bounds
                    // stay unread, and the loop below leaves the sample size at 1.
                    if (scheme == ContentResolver.SCHEME_CONTENT || scheme == ContentResolver.SCHEME_FILE) {
                        var inputStream: InputStream? = null
                        try {
                            inputStream = _this.contentResolver.openInputStream(uri)
                            BitmapFactory.decodeStream(inputStream, null, options)
                        } catch (e: Exception) {
                            Log.w("readBitmapScale", "Unable to open content: $uri", e)
                        } finally {
                            try {
                                inputStream?.close()
                            } catch (e: IOException) {
                                Log.e("readBitmapScale", "Unable to close content: $uri", e)
                            }
                        }
                    } else if (scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
                        Log.e("readBitmapScale", "Unable to close content: $uri")
                    } else {
                        Log.e("readBitmapScale", "Unable to close content: $uri")
                    }

                    var sampleSize = 1
                    // Raises the sample size while the scaled width, then the scaled height, is
                    // still above 500 times 1.4. For example, a width of 3000 goes 3000, 1500,
                    // 1000, 750, 600 and stops at 5 because 600 is not above 700. Height is
                    // checked only once width no longer triggers.
                    for (i in 0 until Int.MAX_VALUE) {
                        if (options.outWidth / sampleSize > 500 && (options.outWidth / sampleSize).toFloat() > 500.toFloat() * 1.4f) {
                            sampleSize++
                        } else if (options.outHeight / sampleSize > 500 && (options.outHeight / sampleSize).toFloat() > 500.toFloat() * 1.4f) {
                            sampleSize++
                        } else {
                            break
                        }
                    }
                    options.inSampleSize = sampleSize

                    options.inJustDecodeBounds = false
                    // RGB_565 uses two bytes per pixel, half of ARGB_8888. The code reader uses
                    // luminance only, so the lost alpha and precision do not matter to it.
                    options.inPreferredConfig = Bitmap.Config.RGB_565
                    var bitmap: Bitmap? = null

                    try {
                        bitmap = CommonUtils.decodeBitmap(_this, uri, options)
                    } catch (e: Throwable) {
                        Log.e("TAG", "error" + e.message)
                    }
                    // A failed or thrown decode both end here. The user sees the error toast and
                    // the branch returns before any code reading.
                    if (bitmap == null) {
                        val toastMsg = OSportApplication.getContext().resources.getString(StringRes.businesscard_binding_image_error)
                        Toast.makeText(_this, toastMsg, Toast.LENGTH_SHORT).show()
                        return
                    }

                    val pixelsW = bitmap!!.width
                    val pixelsH = bitmap.height
                    // Pixels are copied into an int array because RGBLuminanceSource takes packed
                    // ARGB ints. HybridBinarizer turns them into the black-and-white bitmap the
                    // readers work on.
                    val pixels = IntArray(pixelsW * pixelsH)
                    bitmap.getPixels(pixels, 0, pixelsW, 0, 0, pixelsW, pixelsH)
                    val source = com.google.zxing.RGBLuminanceSource(pixelsW, pixelsH, pixels)
                    val qrBitmap = com.google.zxing.BinaryBitmap(com.google.zxing.common.HybridBinarizer(source))
                    val pixelsW1 = bitmap.width
                    val pixels1 = IntArray(bitmap.height * pixelsW1)
                    bitmap.getPixels(pixels1, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
                    val source1 = com.google.zxing.RGBLuminanceSource(bitmap.width, bitmap.height, pixels1)
                    val binBitmap = com.google.zxing.BinaryBitmap(com.google.zxing.common.HybridBinarizer(source1))
                    val reader = com.google.zxing.MultiFormatReader()
                    var isqrcode = false

                    // The MultiFormatReader pass only sets isqrcode for the log line; its result
                    // is not kept. Any ReaderException simply leaves the flag false.
                    try {
                        reader.decode(binBitmap)
                        isqrcode = true
                    } catch (e: ReaderException) {
                    }
                    LogUtils.log("输出isQRCode==$isqrcode")

                    try {
                        // The QR-specific reader decides the outcome. The hint asks it to read
                        // byte content as UTF8. Each of its three failure exceptions resets result
                        // to null, which leads to the error toast below.
                        result = com.google.zxing.qrcode.QRCodeReader().decode(qrBitmap, hints)
                    } catch (e: NotFoundException) {
                        e.printStackTrace()
                        result = null
                    } catch (e: ChecksumException) {
                        e.printStackTrace()
                        result = null
                    } catch (e: FormatException) {
                        e.printStackTrace()
                        result = null
                    }
                }

                if (result != null) {
                    val resultIntent = Intent()
                    val bundle = Bundle()
                    val resultContents = result.text
                    // The decoded text goes back to the caller under INTENT_EXTRA_KEY_QR_SCAN with
                    // RESULT_OK. It is also kept in cardTitle.
                    bundle.putString("INTENT_EXTRA_KEY_QR_SCAN", resultContents)
                    resultIntent.putExtras(bundle)
                    _this.setResult(Activity.RESULT_OK, resultIntent)
                    AppLogger.logText("输出result.getText()", resultContents)
                    _this.cardTitle = resultContents

                    val binding = _this.mBind as ActivityWechatBusinessCardBinding
                    // Confirm is enabled and selected only if it was still disabled, so repeated
                    // successful scans leave it unchanged.
                    if (!binding.tvConfirm.isEnabled) {
                        binding.tvConfirm.isEnabled = true
                        binding.tvConfirm.isSelected = true
                    }

                    val separator = File.separator
                    val businessImg = IntentKeys.rootDir.absolutePath + separator + "Business" + separator + "image"

                    try {
                        val content = "" + uri
                        // The new code is built from the Uri's string form. Passing 0 for width
                        // and height lets the writer use the matrix's own size.
                        val matrix = com.google.zxing.qrcode.QRCodeWriter().encode(content, com.google.zxing.BarcodeFormat.QR_CODE, 0, 0)
                        val width = matrix.width
                        val height = matrix.height
                        val pixelsData = IntArray(width * height)

                        // Row-major fill: index y times width plus x. With a width of 25, module
                        // (3, 2) lands at index 53. Set modules become black and all others white.
                        for (y in 0 until height) {
                            for (x in 0 until width) {
                                pixelsData[y * width + x] = if (matrix.get(x, y)) Color.BLACK else Color.WHITE
                            }
                        }

                        val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                        bmp.setPixels(pixelsData, 0, width, 0, 0, width, height)
                        val imageFile = File(businessImg, "image.png")
                        // The target file is created through CommonUtils first when it does not
                        // exist yet, then overwritten with the PNG at full quality.
                        if (!CommonUtils.fileExists(imageFile.absolutePath)) {
                            CommonUtils.createFile(businessImg, "image.png")
                        }
                        val fos = FileOutputStream(imageFile)
                        bmp.compress(Bitmap.CompressFormat.PNG, 100, fos)
                        fos.close()
                        // Glide loads the file by path into the card image view. DispatchRunnable
                        // with the activity and code 19 is then queued on the UI thread.
                        Glide.with(_this).load(imageFile.path).into(binding.ivCardImage)
                        _this.runOnUiThread(DispatchRunnable(_this, 19))
                    } catch (e: WriterException) {
                        e.printStackTrace()
                    }
                } else {
                    val toastMsg = OSportApplication.getContext().resources.getString(StringRes.businesscard_binding_image_error)
                    Toast.makeText(_this, toastMsg, Toast.LENGTH_SHORT).show()
                }
            }

            // Reports the outcome of a card-binding event. The event value must be an Int; 1 shows
            // binding_complete and any other number shows binding_error.
            12 -> {
                val value = (payload as EventMessage).value as Int
                val _this = extra as BaseActivity<*>
                if (value == 1) {
                    val msg = OSportApplication.getContext().resources.getString(StringRes.businesscard_binding_complete)
                    _this.showToast(msg)
                } else {
                    val msg = OSportApplication.getContext().resources.getString(StringRes.businesscard_binding_error)
                    _this.showToast(msg)
                }
            }

            // Passes the two fields of a SensorData, first and second, to the handler's onData in
            // that order.
            13 -> {
                val sensorHandle = payload as SensorHandler
                val extraData = extra as SensorData
                sensorHandle.onData(extraData.first, extraData.second)
            }

            14 -> {
                val callback = payload as com.jieli.jl_fatfs.tool.ReadFileThread
                callback.a(extra as ByteArray)
            }

            // Hands the string in extra to the sender's send method with false as its second
            // argument.
            15 -> {
                val responseHandler = payload as ReportSender
                responseHandler.send(extra as String, false)
            }
            // Turns raw bytes from a camera capture into an upright JPEG file and then restarts
            // the preview.
            16 -> {
                val _this = payload as ByteArray
                val acty = extra as CameraActivity
                try {
                    val bm = BitmapFactory.decodeByteArray(_this, 0, _this.size)
                    val matrix = Matrix()
                    LogUtils.logTag("CameraActivity", "run:  cameraPosition  " + acty.cameraId)
                    // Camera id 1 rotates by -90 degrees and then mirrors horizontally through a
                    // scale of -1 on x. Id 0 rotates by 90 degrees. Any other id keeps the
                    // identity matrix, so the image is saved as captured.
                    when (acty.cameraId) {
                        1 -> {
                            matrix.preRotate(-90f)
                            matrix.postScale(-1f, 1f)
                        }
                        0 -> {
                            matrix.preRotate(90f)
                        }
                    }
                    // The true argument filters while transforming, which smooths the rotated
                    // pixels.
                    val bitmap = Bitmap.createBitmap(bm, 0, 0, bm.width, bm.height, matrix, true)

                    // The file name is the current time in milliseconds plus .jpg. Two captures
                    // within the same millisecond would get the same name.
                    CommonUtils.saveBitmap(acty, bitmap, System.currentTimeMillis().toString() + ".jpg")
                    // Message 0 on uiHandler follows the save, so whatever handles it runs after
                    // the file has been written.
                    acty.uiHandler.sendEmptyMessage(0)

                    // The preview is stopped and started again so it resumes after the capture.
                    acty.camera!!.stopPreview()
                    acty.camera!!.startPreview()
                } catch (e: Exception) {
                    e.printStackTrace()
                    com.veepoo.protocol.OneLineHelpers.t("图片处理错误  ", e)
                }

                // Set after the try block, so capture is allowed again even when decoding or
                // saving failed. Skipping this would block further pictures after one error.
                acty.canTakePicture = true
            }

            // Builds a scan-result intent from a decoded barcode event and returns it as the
            // activity result. A JPEG of the frame is optionally attached as a temporary file.
            17 -> {
                val callback = payload as TaggedHandler
                val manager = callback.target as oh.h
                val saveImage = manager.d
                val event = extra as oh.a_2
                val activity = manager.a
                var tmpFile: String? = null

                // The frame image is built only when the boolean read into saveImage is true.
                // Otherwise no image path is added to the intent.
                if (saveImage) {
                    val sourceData = event.b
                    val frameData = sourceData.a
                    val width = frameData.b
                    val height = frameData.c
                    val area = Rect(0, 0, width, height)
                    val yuvOut = YuvImage(frameData.a, sourceData.b, width, height, null)
                    val bytesout = ByteArrayOutputStream()
                    // The YUV frame is compressed to JPEG at quality 90 over its full area, then
                    // decoded back with a sample size of 2. A 1280 by 720 frame therefore becomes
                    // a 640 by 360 bitmap.
                    yuvOut.compressToJpeg(area, 90, bytesout)
                    val jpegdata = bytesout.toByteArray()
                    val options = BitmapFactory.Options()
                    options.inSampleSize = 2
                    var bm = BitmapFactory.decodeByteArray(jpegdata, 0, jpegdata.size, options)
                    val rotation = sourceData.c

                    // A rotation of 0 keeps the decoded bitmap as it is. Any other value rotates
                    // by that many degrees, without filtering.
                    if (rotation != 0) {
                        val mat = Matrix()
                        mat.postRotate(rotation.toFloat())
                        bm = Bitmap.createBitmap(bm, 0, 0, bm.width, bm.height, mat, false)
                    }

                    try {
                        // createTempFile adds a unique part between the prefix and .jpg, so
                        // successive scans do not overwrite each other in the cache directory.
                        val outfile = File.createTempFile("barcodeimage", ".jpg", activity.cacheDir)
                        val fos = FileOutputStream(outfile)
                        bm.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                        fos.close()
                        tmpFile = outfile.absolutePath
                    } catch (e: IOException) {
                        Log.w("h", "Unable to create temporary file and store bitmap! $e")
                        tmpFile = null
                    }
                }

                // Extra keys follow the ZXing scan-intent format. Each optional extra is added
                // only when the result actually carries that value.
                val intent = Intent("com.google.zxing.client.android.SCAN")
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET)
                val result = event.a as com.google.zxing.Result
                intent.putExtra("SCAN_RESULT", result.text)
                intent.putExtra("SCAN_RESULT_FORMAT", result.barcodeFormat.toString())

                val rawBytes = result.rawBytes
                // Raw bytes are attached only when present and non-empty.
                if (rawBytes != null && rawBytes.size > 0) {
                    intent.putExtra("SCAN_RESULT_BYTES", rawBytes)
                }

                val metadata = result.resultMetadata
                if (metadata != null) {
                    if (metadata.containsKey(com.google.zxing.ResultMetadataType.UPC_EAN_EXTENSION)) {
                        intent.putExtra(
                            "SCAN_RESULT_UPC_EAN_EXTENSION",
                            metadata[com.google.zxing.ResultMetadataType.UPC_EAN_EXTENSION].toString()
                        )
                    }

                    val orientation = metadata[com.google.zxing.ResultMetadataType.ORIENTATION] as Number?
                    if (orientation != null) {
                        intent.putExtra("SCAN_RESULT_ORIENTATION", orientation.toInt())
                    }

                    val ecLevel = metadata[com.google.zxing.ResultMetadataType.ERROR_CORRECTION_LEVEL] as String?
                    if (ecLevel != null) {
                        intent.putExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL", ecLevel)
                    }

                    // Each byte segment gets its own numbered key, starting at 0. Two segments
                    // produce SCAN_RESULT_BYTE_SEGMENTS_0 and SCAN_RESULT_BYTE_SEGMENTS_1.
                    val byteSegments = metadata[com.google.zxing.ResultMetadataType.BYTE_SEGMENTS] as Iterable<*>?
                    if (byteSegments != null) {
                        var i = 0
                        for (segment in byteSegments) {
                            intent.putExtra("SCAN_RESULT_BYTE_SEGMENTS_$i", segment as ByteArray)
                            i++
                        }
                    }
                }

                if (tmpFile != null) {
                    intent.putExtra("SCAN_RESULT_IMAGE_PATH", tmpFile)
                }

                // The result is set before manager.a() is called, so it is already in place when
                // that call runs.
                activity.setResult(Activity.RESULT_OK, intent)
                manager.a()
            }
            // Branches 18 and 23 share one sign-out sequence: run the supplied block, clear user
            // data through PermissionConstants, then open WelcomeActivity.
            18 -> {
                val block = payload as () -> Unit
                val _this = extra as LimitSettingsFragment
                block.invoke()
                PermissionConstants.getInstance().clearUserData()
                val toWelcome = Intent(_this.activity, WelcomeActivity::class.java)
                // NEW_TASK together with CLEAR_TASK removes every activity in the existing task,
                // leaving WelcomeActivity as the root. Back then cannot return to the screens that
                // were open.
                toWelcome.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                _this.startActivity(toWelcome)
            }
            // Branch 19 does no work itself. It posts a fresh task with id 20 to the
            // ClickHandler's handler, carrying the event and action.value().
            19 -> {
                val _that = payload as ClickHandler
                val action = extra as ClickEvent
                // value() is read now, when branch 19 runs, not when branch 20 later fires.
                // Changes to the event after this point do not reach the fired value.
                _that.handler.post(BackgroundTask(20, action, action.value()))
            }

            // Calls fire on the event with the value captured by branch 19.
            20 -> (payload as ClickEvent).fire(extra)

            21 -> {
                val holder = payload as z3_2
                val instance = holder.b as p9.g
                instance.i(holder.d as String, extra as List<*>)
            }
            // Turns an experiment payload into an experiment object and passes it to the manager
            // held by the listener. AbtException is logged under FIAM.Headless and not rethrown.
            22 -> {
                val experimentPayload = extra as ExperimentPayload
                val listener = payload as pa.a_2
                try {
                    xg.a_2.c("Updating active experiment: $experimentPayload")
                    val manager = listener.a
                    // The constructor receives, in order: the experiment id, variant id, trigger
                    // event, start time as a Date, trigger timeout and time to live, all from the
                    // payload.
                    val experiment = b9.a_2(
                        experimentPayload.experimentId,
                        experimentPayload.variantId,
                        experimentPayload.triggerEvent,
                        Date(experimentPayload.experimentStartTimeMillis),
                        experimentPayload.triggerTimeoutMillis,
                        experimentPayload.timeToLiveMillis
                    )
                    manager.d()
                    b9.a_2.d(experiment.c())
                    val list = ArrayList<b9.a_2>()
                    val map = experiment.c()
                    // The triggerEvent key is removed from the map returned by c(). The one-item
                    // list then holds an experiment built from that map without it.
                    map.remove("triggerEvent")
                    list.add(b9.a_2.a(map))
                    manager.a(list)
                } catch (e: AbtException) {
                    Log.e("FIAM.Headless", "Unable to set experiment as active with ABT, missing analytics?\n" + e.message)
                }
            }
            // Same sign-out sequence as branch 18. The activity comes from requireActivity(),
            // which throws if the fragment is no longer attached.
            23 -> {
                val block = payload as () -> Unit
                val _this = extra as SettingsFragment
                block()
                PermissionConstants.getInstance().clearUserData()
                val toWelcome = Intent(_this.requireActivity(), WelcomeActivity::class.java)
                toWelcome.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                _this.startActivity(toWelcome)
            }

            // Attempts one call on the transport of the trigger and then releases the
            // CountDownLatch passed in extra.
            24 -> {
                val trigger = payload as u9.c_2

                // Every exception is swallowed, so control always reaches countDown. A thread
                // waiting on the latch is released whether the call succeeded or failed.
                try {
                    val transport = trigger.h
                    val context = (transport.b as d5.j_2).a(a5.d.HIGHEST)
                    d5.t_2.a().d_3.a(context, 1)
                } catch (e: Exception) {
                }

                (extra as CountDownLatch).countDown()
            }
            // Applies real-time sport values from a map to the GPS sport screen. Each of the four
            // keys must hold an Int, or its cast throws before anything is updated.
            25 -> {
                val parentBinding = payload as Ref.ObjectRef<Map<String, Any?>>
                val sportStep = parentBinding.element["sportsRealSteps"] as Int
                val realDistance = parentBinding.element["sportsRealDistance"] as Int
                val rate = parentBinding.element["heartRate"] as Int
                val calorie = parentBinding.element["sportsRealCalories"] as Int
                com.jieli.component.utils.ComponentUtils.appendTwoIntsAndLog(
                    TextBuilder.appendValues("输出sportStepsportStep=", " distance", sportStep, realDistance, " calorie"),
                    calorie, rate, " heartRate"
                )
                val _this = extra as GpsSportActivity

                // A heart rate of 0 or below is ignored, so the last shown value stays.
                if (rate > 0) {
                    _this.updateHeartRate(rate)
                }

                // The device's distance is used only when isBandSupported is false. It is divided
                // by 1000, so 2500 becomes 2.5. updateDistance runs even when the value was 0 and
                // totalDistance was left unchanged.
                if (!_this.isBandSupported) {
                    if (realDistance > 0) {
                        _this.totalDistance = realDistance.toFloat() / 1000
                    }
                    _this.updateDistance()
                }

                // Once hasResult is true, steps and calories stop being overwritten. A zero value
                // also leaves the previous total in place.
                if (!_this.hasResult) {
                    if (sportStep > 0) {
                        _this.updateStepCount(sportStep)
                        _this.totalStep = sportStep
                    }

                    if (calorie > 0) {
                        _this.totalCalories = calorie.toFloat()
                        _this.updateCalories(_this.totalCalories)
                    }
                }
            }
            // Same rules as branch 25, but fed by a SportDataAllInfo. Its distance is stored as
            // given, without dividing by 1000, and updateDistance runs only when that distance is
            // above zero.
            26 -> {
                val parentBinding = payload as SportDataAllInfo
                if (parentBinding.hr.toInt() > 0) {
                    (extra as GpsSportActivity).updateHeartRate(parentBinding.hr.toInt())
                }
                val _this = extra as GpsSportActivity
                if (_this.isBandSupported) {

                } else if (parentBinding.distance > 0.0f) {
                    _this.totalDistance = parentBinding.distance
                    LogUtils.log("实时步数返回totalDistance=  " + _this.totalDistance)
                    _this.updateDistance()
                }
                if (_this.hasResult) {
                } else {
                    if (parentBinding.step > 0) {
                        _this.updateStepCount(parentBinding.step.toInt())
                        _this.totalStep = parentBinding.step.toInt()
                    }
                    if (parentBinding.calories > 0f) {
                        _this.totalCalories = parentBinding.calories
                        _this.updateCalories(_this.totalCalories)
                    }
                }
            }
            // Mirror of branch 25 for GpsSportActivityHms. The distance gate is selectGps instead
            // of isBandSupported, and steps go through updateSteps.
            27 -> {
                val parentA = payload as Ref.ObjectRef<Map<String, Any?>>
                val sportStep = parentA.element["sportsRealSteps"] as Int
                val realDistance = parentA.element["sportsRealDistance"] as Int
                val heartRate = parentA.element["heartRate"] as Int
                val calorie = parentA.element["sportsRealCalories"] as Int
                AppLogger.logCount(
                    calorie,
                    TextBuilder.appendValues("输出sportStepsportStep=", " distance", sportStep, realDistance, " calorie")
                )
                val _this = extra as GpsSportActivityHms

                if (heartRate > 0) {
                    _this.updateHeartRate(heartRate)
                }

                // With selectGps false, the device distance is divided by 1000 (2500 becomes 2.5).
                // updateDistance is called even when no new distance was stored.
                if (!_this.selectGps) {
                    if (realDistance > 0) {
                        _this.totalDistance = realDistance.toFloat() / 1000
                    }
                    _this.updateDistance()
                }

                if (!_this.hasResult) {
                    if (sportStep > 0) {
                        _this.updateSteps(sportStep)
                        _this.totalStep = sportStep
                    }

                    if (calorie > 0) {
                        _this.totalCalories = calorie.toFloat()
                        _this.updateCalories(_this.totalCalories)
                    }
                }
            }
            // Mirror of branch 26 for GpsSportActivityHms. Distance is gated by selectGps and
            // stored without scaling, only when above zero.
            28 -> {
                val parentA = payload as SportDataAllInfo
                if (parentA.hr.toInt() > 0) {
                    (extra as GpsSportActivityHms).updateHeartRate(parentA.hr.toInt())
                }
                val _this = extra as GpsSportActivityHms
                if (_this.selectGps) {
                } else if (parentA.distance > 0.0f) {
                    _this.totalDistance = parentA.distance
                    LogUtils.log("实时步数返回totalDistance=  " + _this.totalDistance)
                    _this.updateDistance()
                }

                if (_this.hasResult) {
                } else {
                    if (parentA.step > 0) {
                        _this.updateSteps(parentA.step.toInt())
                        _this.totalStep = parentA.step.toInt()
                    }

                    if (parentA.calories > 0f) {
                        _this.totalCalories = parentA.calories
                        _this.updateCalories(_this.totalCalories)
                    }
                }
            }
            else -> {
                // Fallback for every taskId without its own branch: POSTs the payload string as a
                // form-encoded body and hands the response text to the callback.
                val s = payload as String
                val callback = extra as EcgSamples
                var conn: HttpURLConnection? = null
                try {
                    // 打开连接
                    val url = URL("https://ota.example/php/sdkstatus")
                    conn = url.openConnection() as HttpURLConnection
                    conn.setRequestMethod("POST") // 设置请求方法为 POST
                    conn.setDoOutput(true)
                    conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                    // The body is written as UTF-8 bytes, and use closes the output stream before
                    // the response is read.
                    conn.outputStream.use { os -> os.write(s.toByteArray(charset("UTF-8"))) }
                    // 读取响应
                    val response = java.lang.StringBuilder()
                    // forEachLine drops line terminators, so a multi-line reply reaches onResponse
                    // joined into one line.
                    BufferedReader(InputStreamReader(conn.inputStream)).use { reader ->
                        reader.forEachLine {
                            response.append(it)
                        }
                    }
                    callback.onResponse(response.toString())
                } catch (e: IOException) {
                    // On IOException only a log line is written and onResponse is never called.
                    // The finally block still disconnects in both cases.
                    e.printStackTrace()
                    val errorMsg = "Error: ${e.message}"
                    Log.d("OplayerErrorLog", "onError 网络请求: $errorMsg")

                } finally {
                    // 关闭连接
                    conn?.disconnect()
                }
            }
        }

    }
}
