/*
 * Routes callbacks from many unrelated interfaces to one held target object. Each method casts the
 * target, and usually its arguments, to the type it expects, then calls into that object or a
 * static helper that takes it as the first argument. Where one interface method serves several
 * callers, the fixed kind value picks the branch. The two constructor fields are the only state,
 * and both are set once. A target or kind that does not match the method being called fails with
 * ClassCastException when the callback fires. The longer bodies are an HTTP JSON upload, parsing
 * of a registration result, and saving a picked photo.
 */
package schema

import android.bluetooth.BluetoothGatt
import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.os.RemoteException
import android.util.Log
import android.view.View

import androidx.activity.result.ActivityResultCallback
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputConnectionCompatInternals
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.health.platform.client.impl.ServiceBackedHealthDataClient
import androidx.health.platform.client.impl.ipc.Client
import androidx.health.platform.client.impl.ipc.RemoteFutureOperation
import androidx.health.platform.client.service.IHealthDataService
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory

import com.chad.library.adapter.base.BaseQuickAdapter
import com.crrepa.ble.conn.callback.CRPJieliDfuPackageLengthCallback
import com.crrepa.ble.spp.hisilicon.write.SPPMessageChangeListener
import com.crrepa.ble.spp.hisilicon.write.SPPWriter
import com.crrepa.ble.trans.tp.CRPTpTransInitiator
import com.google.android.gms.internal.auth.h0_2
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.canvas.CanvasOperation
import com.google.android.material.carousel.MaskableFrameLayout
import com.google.android.material.navigation.NavigationView
import com.google.android.material.navigation.NavigationViewInternals
import com.google.firebase.encoders.EncodingException
import com.google.gson.internal.ConstructorConstructor
import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.UnsafeAllocator
import com.google.common.util.concurrent.SettableFuture
import com.huawei.location.gwi.CarGwiFileManager
import com.huawei.location.lite.common.util.filedownload.DownLoadFileBean
import com.jieli.bluetooth_connect.interfaces.listener.OnBtBleListener
import com.jieli.bluetooth_connect.tool.BaseCbManager
import com.jieli.bluetooth_connect.tool.BleEventCbManager
import com.jieli.jl_fatfs.interfaces.OnFatFsOpResultListener
import com.jieli.jl_rcsp.interfaces.watch.OnWatchOpCallback
import com.jieli.jl_rcsp.watch.fatfs.FatFsWatch
import com.dradanor.db.model.IceModel
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.databinding.FragmentUserphotoBinding
import com.dradanor.orunningplus.function.help.suggestion.GiveSuggestionActivity
import com.dradanor.orunningplus.function.ice.IceActivity
import com.dradanor.orunningplus.function.ice.IceAddActivity
import com.dradanor.orunningplus.function.welcome.UserPhotoFragment
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils

import jsonenc.JsonEncoderConfig
import jsonenc.JsonValueWriter
import logging.TransportLogging
import logs.LogResponse
import tasks.InstallationTask
import tasks.TaskCompleteListener
import tasks.TaskContinuation
import transport.Transformer
import transport.HttpRequest
import transport.TransportBackend

import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.lang.reflect.Constructor
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.concurrent.ScheduledFuture
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

/**
 * Adapts a single [target] to many callback interfaces; [kind] selects the behaviour
 * where one method serves several callers.
 */
class MultiCallbackAdapter(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : TaskCompleteListener,
    TaskContinuation<Any?, Any?>,
    InputConnectionCompat.OnCommitContentListener,
    RemoteFutureOperation<Any, Any>,
    SupportSQLiteOpenHelper.Factory,
    ActivityResultCallback<Any?>,
    com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener,
    com.crrepa.v0.a_2,
    SPPMessageChangeListener,
    CRPJieliDfuPackageLengthCallback,
    AccessibilityViewCommand,
    CanvasOperation,
    Transformer,
    ObjectConstructor<Any?>,
    com.huawei.agconnect.appmessaging.display.i.a_2,
    com.huawei.location.lite.common.util.filedownload.e,
    BaseCbManager.CallbackImpl<Any?>,
    OnFatFsOpResultListener<Any?>,
    com.dravelio.d0.b {

    /**
     * Sends the request body as gzip-compressed JSON in a POST and returns an h0_2 holding the
     * status code, a redirect URL or null, and a wait time in milliseconds. A failure to connect
     * or encode returns a 500 or 400 result instead of throwing. An IOException raised after the
     * body is written is not caught and reaches the caller.
     */
    @Throws(IOException::class)
    fun postRequest(o: Any?): h0_2 {
        // The argument must be an HttpRequest and the target a TransportBackend, which supplies
        // the read timeout and the data encoder.
        val req = o as HttpRequest
        val config = target as TransportBackend

        val url: URL = req.url
        val requestTag = "TRuntime." + "CctTransportBackend"
        // Priority 4 is Log.INFO, so the message is formatted only when that tag is loggable at
        // info level.
        if (Log.isLoggable(requestTag, 4)) {
            Log.i(requestTag, String.format("Making request to: %s", url))
        }

        // openConnection does not connect yet. The connection opens when outputStream is first
        // accessed inside the try, so connect errors surface there.
        val connection = req.url.openConnection() as HttpURLConnection
        // The connect timeout is fixed at 30 seconds, while the read timeout comes from the
        // backend config.
        connection.connectTimeout = 30000
        connection.readTimeout = config.readTimeout
        connection.doOutput = true
        // Automatic redirects are turned off so that 301, 302 and 307 responses reach the redirect
        // branch below and go back to the caller.
        connection.instanceFollowRedirects = false
        connection.requestMethod = "POST"
        connection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/")
        // The Content-Encoding header matches the GZIPOutputStream used below. Accept-Encoding is
        // why the response is checked for gzip before it is parsed.
        connection.setRequestProperty("Content-Encoding", "gzip")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Accept-Encoding", "gzip")

        val apiKey = req.apiKey
        // The API key header is sent only when the request carries a key.
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }

        try {
            // Closing the gzip stream writes its trailer. That must finish before responseCode is
            // read, or the server gets a truncated body.
            connection.outputStream.use { outputStream ->
                GZIPOutputStream(outputStream).use { gzipOutputStream ->
                    val encoder = config.dataEncoder
                    val request = req.requestBody

                    val bufferedWriter = BufferedWriter(OutputStreamWriter(gzipOutputStream))
                    // The encoder's config must be a JsonEncoderConfig. Its object encoders, value
                    // encoders, fallback encoder and null-handling flag configure the writer.
                    val encoderConfig = encoder.config as JsonEncoderConfig

                    val encoderContext = JsonValueWriter(
                        bufferedWriter,
                        encoderConfig.objectEncoders,
                        encoderConfig.valueEncoders,
                        encoderConfig.fallbackEncoder,
                        encoderConfig.ignoreNullValues
                    )
                    encoderContext.write(request)
                    encoderContext.finish()
                    // Flushing pushes buffered text down into the gzip stream before use closes
                    // it. Without it, the tail of the JSON could be dropped.
                    encoderContext.jsonWriter.flush()
                }
            }
        } catch (e: ConnectException) {
            // ConnectException and UnknownHostException are IOException subtypes. Their clauses
            // must come before the generic IOException clause, which would otherwise report them
            // as 400.
            TransportLogging.error("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return h0_2(500, null, 0L)
        } catch (e: UnknownHostException) {
            TransportLogging.error("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return h0_2(500, null, 0L)
        } catch (e: EncodingException) {
            TransportLogging.error("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return h0_2(400, null, 0L)
        } catch (e: IOException) {
            TransportLogging.error("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return h0_2(400, null, 0L)
        }

        // Reading responseCode sends the request and waits for the status line. It sits outside
        // the try, so its IOException propagates.
        val responseCode = connection.responseCode
        val statusTag = "TRuntime." + "CctTransportBackend"
        if (Log.isLoggable(statusTag, 4)) {
            Log.i(statusTag, String.format("Status Code: %d", responseCode))
        }

        TransportLogging.debug(connection.getHeaderField("Content-Type"), "CctTransportBackend", "Content-Type: %s")
        TransportLogging.debug(
            connection.getHeaderField("Content-Encoding"),
            "CctTransportBackend",
            "Content-Encoding: %s"
        )

        // For example, a 302 with a Location header yields h0_2(302, URL(location), 0) without
        // reading the body.
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            val redirectUrl = connection.getHeaderField("Location")
            return h0_2(responseCode, URL(redirectUrl), 0L)
        }

        // Any other non-200 code, including 204 or 500, yields that code with no redirect and zero
        // wait.
        if (responseCode != 200) {
            return h0_2(responseCode, null, 0L)
        }

        return connection.inputStream.use { inputStream ->
            val contentEncoding = connection.getHeaderField("Content-Encoding")
            // Only a 200 body is parsed. It is gunzipped only when the server marks it as gzip.
            val responseStream = if ("gzip" == contentEncoding) {
                GZIPInputStream(inputStream)
            } else {
                inputStream
            }
            responseStream.use { stream ->
                val bufferedInput = BufferedReader(InputStreamReader(stream))
                // The parsed response's nextRequestWaitMillis becomes the third field of the
                // result.
                val waitMillis = LogResponse.fromJson(bufferedInput).nextRequestWaitMillis
                h0_2(responseCode, null, waitMillis)
            }
        }
    }

    /**
     * Turns a finished task's Bundle into a token or an exception. It checks registration_id
     * first, then unregistered, then error. A null Bundle throws SERVICE_NOT_AVAILABLE.
     */
    override fun continueWith(value: Any?): String? {
        val task = value as InstallationTask
        val registrationIntent = task.getResult(IOException::class.java) as Bundle?
            ?: throw IOException("SERVICE_NOT_AVAILABLE")
        var token = registrationIntent.getString("registration_id")
        if (token != null) return token
        token = registrationIntent.getString("unregistered")
        if (token != null) return token
        val err = registrationIntent.getString("error")
        // The error value RST maps to INSTANCE_ID_RESET. Any other error string is thrown as the
        // exception message unchanged.
        if ("RST" == err) throw IOException("INSTANCE_ID_RESET")
        if (err != null) throw IOException(err)
        // This point is reached only when the Bundle has none of the three keys. The Throwable
        // records the stack for the warning.
        Log.w("FirebaseMessaging", "Unexpected response: $registrationIntent", Throwable())
        throw IOException("SERVICE_NOT_AVAILABLE")
    }

    override fun construct(): Any? {
        // Kind 23 calls the target's no-argument Constructor reflectively. Any other kind treats
        // the target as a Class and allocates it through Gson's UnsafeAllocator without running a
        // constructor, so fields keep their defaults.
        return when (kind) {
            23 -> (target as Constructor<*>).newInstance()
            else -> UnsafeAllocator.INSTANCE.newInstance(target as Class<*>)
        }
    }

    // WorkManager's database helper: the framework SQLite helper, named as asked, kept out of backups.
    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper =
        FrameworkSQLiteOpenHelperFactory().create(
            SupportSQLiteOpenHelper.Configuration.builder(target as Context)
                .name(configuration.name).callback(configuration.callback).noBackupDirectory(true).build()
        )

    @Throws(RemoteException::class)
    override fun execute(service: Any, resultFuture: SettableFuture<Any>) {
        // Hands the bound service and the future that receives the result to the target client's
        // static helper. A RemoteException propagates to the caller.
        ServiceBackedHealthDataClient.g(target as ServiceBackedHealthDataClient, service as IHealthDataService, resultFuture)
    }

    override fun onComplete(task: InstallationTask) {
        // Kinds 1 to 3 ignore the task and react only to its completion. Every other kind reads
        // the task's result.
        when (kind) {
            1 -> {
                WakefulIntents.complete(target as Intent)
            }
            2 -> {
                (target as AllModelsPager).resultSource.trySetResult(null)
            }
            3 -> {
                (target as ScheduledFuture<*>).cancel(false)
            }
            else -> {
                // On failure only a log line is written, and the activity's installationId keeps
                // its previous value.
                if (task.isSuccessful()) {
                    AppLogger.logWithTag("Installations", "Installation ID: " + task.getResult())
                    val installationId = task.getResult() as String?
                    (target as GiveSuggestionActivity).installationId = installationId
                } else {
                    AppLogger.logWithTag("Installations", "Unable to get Installation ID")
                }
            }
        }
    }

    override fun onCommitContent(inputContentInfo: InputContentInfoCompat, flags: Int, opts: Bundle?): Boolean {
        // Forwards the committed content, flags and options to a static helper together with the
        // target view, and returns its result.
        return InputConnectionCompatInternals.a(target as View, inputContentInfo, flags, opts)
    }

    override fun onActivityResult(result: Any?) {
        // A null Uri means no image was picked, and nothing happens.
        val selectedImageUri = result as Uri?
        if (selectedImageUri != null) {
            // The path is resolved with the application context, so it does not depend on the
            // fragment's own context.
            val decodedPath = DateUtils.getPathFromUri(AppContextHolder.getAppContext(), selectedImageUri)
            AppLogger.logWithTag("PhotoPicker", "Selected URI: " + decodedPath)

            val targetFragment = target as UserPhotoFragment
            // Returning early leaves photoPath and the preference untouched and skips loading the
            // image.
            if (decodedPath != null) {
                targetFragment.photoPath = decodedPath
            } else {
                return
            }

            // This flag is set only after a decoded path has been stored in photoPath.
            SharedPrefsUtils.putValue(true, "name_path")

            // Glide.with throws for a fragment that is not attached.
            com.bumptech.glide.Glide.with(targetFragment)
                .load(decodedPath.toString())
                .into((targetFragment.mBind as FragmentUserphotoBinding).ivPhoto)
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val iceActivity = target as IceActivity
        val intent = Intent(iceActivity, IceAddActivity::class.java)

        // The clicked item must be an IceModel. Its addType, converted to Int, is passed as the
        // iceAddType extra to IceAddActivity, which is started from the target activity.
        val item = adapter.getItem(position)
        val iceModel = item as IceModel
        AppLogger.log("输出position===" + position + "++" + iceModel)

        intent.putExtra("iceAddType", iceModel.addType.toInt())
        iceActivity.startActivity(intent)
    }

    override fun onCallback(callback: Any?) {
        // The target must be a BluetoothGatt and the argument an OnBtBleListener, and both go to
        // the manager's static helper.
        BleEventCbManager.u(target as BluetoothGatt, callback as OnBtBleListener)
    }

    override fun a(bean: DownLoadFileBean): Boolean {
        // Returns the helper's Boolean for the download bean, with the target cast to
        // CarGwiFileManager.
        return CarGwiFileManager.a(target as CarGwiFileManager, bean)
    }

    override fun a(value: Int) {
        // Forwards the int to the static a on com.dravelio.b0.b, with the target cast to that
        // type.
        com.dravelio.b0.b.a(target as com.dravelio.b0.b, value)
    }

    override fun apply(value: Any?): Any? {
        // Kind 6 passes the value as an Int to Client.c. Any other kind treats the value as a
        // session event, encodes it to a JSON string, and returns that string's UTF-8 bytes.
        return when (kind) {
            6 -> Client.c(target as Client, value as Int)
            else -> {
                val sessionEvent = value as com.google.firebase.sessions.q0
                val jsonStr = com.google.firebase.sessions.r0_2.b.i(sessionEvent)
                Log.d("FirebaseSessions", "Session Event Type: SESSION_START")
                jsonStr.toByteArray()
            }
        }
    }

    override fun onPackageLength(packageLength: Int) {
        // Kinds 14, 15 and 16 each pick their own handler. Every other kind goes to
        // com.crrepa.q0.a_2.b, so an unexpected kind reaches that handler and fails on the cast.
        when (kind) {
            14 -> CRPTpTransInitiator.b(target as CRPTpTransInitiator, packageLength)
            15 -> com.crrepa.j0.a_2.a(target as com.crrepa.j0.a_2, packageLength)
            16 -> com.crrepa.j0.d.a(target as com.crrepa.j0.d, packageLength)
            else -> com.crrepa.q0.a_2.b(target as com.crrepa.q0.a_2, packageLength)
        }
    }

    override fun run(canvas: Canvas) {
        // Kind 20 draws through MaskableFrameLayout. Any other kind requires a NavigationView
        // target.
        when (kind) {
            20 -> MaskableFrameLayout.b(target as MaskableFrameLayout, canvas)
            else -> NavigationViewInternals.a(target as NavigationView, canvas)
        }
    }

    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        // Returns the drag handle's answer to the accessibility action.
        return BottomSheetDragHandleView.a(target as BottomSheetDragHandleView, view, arguments)
    }

    override fun onResult(result: Any?) {
        // The result must be a ByteArray or null. It is passed on together with the target
        // callback.
        FatFsWatch.a(target as OnWatchOpCallback<*>, result as ByteArray?)
    }

    override fun onSendComplete() {
        // Signals the target writer that a send finished. No data is passed.
        SPPWriter.a(target as SPPWriter)
    }

    override fun onFinish() {
        // Notifies the target's static d handler when it is called.
        com.huawei.agconnect.appmessaging.display.a_2.d(target as com.huawei.agconnect.appmessaging.display.a_2)
    }

    override fun onComplete(value: String?) {
        // Kind 12 routes the string to com.crrepa.a0.b. Every other kind routes it to
        // com.crrepa.u0.b.
        when (kind) {
            12 -> com.crrepa.a0.b.b(target as com.crrepa.a0.b, value)
            else -> com.crrepa.u0.b.c(target as com.crrepa.u0.b, value)
        }
    }
}
