/*
 * One class plays many callback roles, and the Int kind fixed by each constructor decides what
 * target and payload hold. Each override casts those two fields to the types its role needs, so
 * calling a method on an instance built for another role fails at the cast. The roles include an
 * HTTP response writer and download listeners that report to a callback, a continuation or an
 * activity. Others are Rx observers that forward to a downstream observer, a URL-backed template
 * loader (a opens the name, e reads it, h gives its time, j closes it), and a key-grouped linked
 * map. A monitor-guarded queue, a serializer cache, a method-signature table builder and a
 * content-provider value lookup complete the set.
 */
package app.dispatch2

import android.content.ContentResolver
import android.content.Context
import android.os.RemoteException
import android.util.Log

import androidx.lifecycle.lifecycleScope

import com.dradanor.orunningplus.utils.AppLog

import com.dradanor.db.model.WatchfaceRequestRecordModel
import com.dradanor.orunningplus.function.googleDrive.DriveBackupManager
import com.dradanor.orunningplus.function.sportPush.SportPushActivity
import com.dradanor.orunningplus.function.welcome.goal.GoalsSleepFragment
import com.dradanor.orunningplus.manager.FileDownloadCallback
import com.dradanor.orunningplus.manager.ManagerHub
import com.dradanor.orunningplus.manager.MultiModeCallback
import com.dradanor.orunningplus.utils.DownloadListener
import com.dradanor.orunningplus.utils.DownloadUtil
import com.dradanor.orunningplus.utils.FileUtils
import com.dradanor.orunningplus.utils.Logger
import com.dradanor.orunningplus.view.wheelView.listener.OnItemSelectedListener
import com.sxr.sdk.ble.keepfit.service.Ota

import crashfiles.MarkerStore
import com.dradanor.orunningplus.AppContextHolder
import crashreport.ResourceLookup

import descriptors.DescriptorTransform

import flow.DemandSource

import freemarker.cache.d0_2
import freemarker.cache.y_2

import io.reactivex.disposables.Disposable

import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.Reader
import java.net.JarURLConnection
import java.net.URL
import java.net.URLConnection
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.launch

import listeners.ChangeListener

import loadengine.SourceDataGenerator

import com.dradanor.orunningplus.utils.AppLogger

import modelload.LoadRequest

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import okhttp3.ResponseBody

import app.bluetooth5.CrcUtils

import queue.QueueNode

import recycle.GroupEntry
import recycle.PoolableKey

import registry.ListenerRegistry

import kotlin.coroutines.Continuation

import io.reactivex.CompletableObserver
import io.reactivex.SingleObserver

import io.reactivex.internal.disposables.DisposableHelper

import io.reactivex.exceptions.Exceptions

import rxfunctions.ValueConsumer

import sdkutil.SdkFileUtil
import sdkutil.SdkPrefs

import serialcache.CacheEntry
import serialcache.SerializerLookup

import serializers.ValueSerializer

import signatures.MethodEnhancement
import signatures.MethodSignatureBuilder
import signatures.TypeEnhancement

import signaturetable.SignatureTableBuilder

import tasks.FailureHandler

import textquote.StringQuoting

import tuples.ValuePair

import typekeys.TypeKey
import typekeys.TypeKeys

import app.watchface.WatchfacePresenter

import workqueue.QueuedJob

/**
 * Shared callback object; [kind] selects which of the implemented roles is active.
 */
class DispatchCallback(val kind: Int) : DownloadListener, FailureHandler, Callback, OnItemSelectedListener,
    ValueConsumer, y_2, com.bumptech.glide.load.data.d, CompletableObserver, SingleObserver<Any>,
    io.reactivex.rxjava3.core.CompletableObserver, SerializerLookup, DemandSource {
    /**
     * The role-specific primary object, such as a callback, class, activity, queue head or map
     * sentinel; each constructor sets it and each method casts it.
     */
    var target: Any? = null
    /**
     * The role-specific secondary data, such as a path, cache map, expected hash, queue tail or
     * continuation; methods cast it to the type their role expects.
     */
    var payload: Any? = null

    /**
     * General form that stores both fields as given, for roles whose kind is not fixed by a
     * dedicated constructor.
     */
    constructor(kind: Int, target: Any?, payload: Any?) : this(kind) {
        this.target = target
        this.payload = payload
    }

    /**
     * Takes payload before target; the Boolean is accepted but not stored.
     */
    constructor(kind: Int, payload: Any?, target: Any?, flag: Boolean) : this(kind) {
        this.payload = payload
        this.target = target
    }

    /**
     * Kind 19: the job becomes the payload, and requireNonNull throws a NullPointerException at
     * once for a null job instead of leaving a null payload.
     */
    constructor(c1: QueuedJob) : this(19) {
        Objects.requireNonNull(c1)
        payload = c1
    }

    /**
     * Kind 14, the grouped map: target is a sentinel GroupEntry with a null key that marks both
     * ends of the list, and payload indexes the groups by key.
     */
    constructor() : this(14) {
        target = GroupEntry(null)
        payload = HashMap<Any, Any>()
    }

    /**
     * Kind 11, the class-relative loader: target is the class whose getResource resolves names,
     * and payload is the base path that a(name) puts before each name.
     */
    constructor(b: Class<*>) : this(11) {
        target = b
        // Backslashes become forward slashes, so a base path such as "tpl\\x" becomes "tpl/x".
        var basePackagePath = "/".replace('\\', '/');
        // A trailing slash is added so that plain concatenation in a(name) gives a path; for
        // example "tpl" becomes "tpl/", and "x.ftl" then resolves as "tpl/x.ftl".
        if (basePackagePath.isNotEmpty() && !basePackagePath.endsWith(
                "/"
            )
        ) {
            basePackagePath += "/"
        }
        payload = basePackagePath
    }

    /**
     * Kind 20 detects the development platform: payload gets "Unity", "Flutter" or null, and
     * target gets the Unity version string or null.
     */
    constructor(c: AppContextHolder) : this(20) {
        // identifierOf gives 0 when the string resource is missing, so a non-zero id means the
        // Unity version resource is present.
        val resourceId = ResourceLookup.identifierOf(c.appContext, "com.google.firebase.crashlytics.unity_version", "string")
        val context = c.appContext
        if (resourceId != 0) {
            payload = "Unity"
            val unityVersion = context.resources.getString(resourceId)
            target = unityVersion
            val message: String = "Unity Editor version is: $unityVersion"
            // Level 2 is Log.VERBOSE, so the message is written only when the tag is enabled at
            // verbose level.
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", message, null)
            }
        } else {
            var isFlutter = false
            val assetManager = context.assets
            if (assetManager != null) {
                // The only test for the asset is opening it; an IOException means the file is
                // absent, so the app is not treated as Flutter.
                try {
                    val stream = context.assets.open("flutter_assets/NOTICES.Z")
                    if (stream != null) {
                        stream.close()
                    }
                    isFlutter = true
                } catch (e: IOException) {
                    isFlutter = false
                }
                if (isFlutter) {
                    payload = "Flutter"
                    target = null
                    if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                        Log.v(
                            "FirebaseCrashlytics",
                            "Development platform is: Flutter",
                            null
                        )
                    }
                    // Returns early so the clearing of both fields below does not undo the Flutter
                    // result.
                    return
                }
            }
            // Reached when neither marker is found or the asset manager is null.
            payload = null
            target = null
        }
    }

    /**
     * Kind 8, the file download over HTTP: target is the progress callback and payload is the
     * destination directory path; the DownloadUtil argument is not kept.
     */
    constructor(b: FileDownloadCallback, n: DownloadUtil, c1: String) : this(8) {
        target = b
        payload = c1
    }

    /**
     * Kind 22: target is the serializer factory, and payload is the cache that lookup fills
     * lazily.
     */
    constructor(b: Function1<*, *>) : this(22) {
        target = b
        payload = ConcurrentHashMap<Any, Any>()
    }

    /**
     * Kind 3: target is the registry and payload starts as an empty set.
     */
    constructor(b: ListenerRegistry) : this(3) {
        payload = HashSet<Any>()
        target = b
    }

    /**
     * Kind 23: target is the table whose signatures map addMethod fills, and payload is the class
     * name put before each descriptor.
     */
    constructor(b: SignatureTableBuilder, c1: String) : this(23) {
        target = b
        payload = c1
    }

    /**
     * On a network failure the HTTP call produced no response, so no file is written and only the
     * error callback runs, with the exception.
     */
    override fun onFailure(call: Call, e: IOException) {
        (target as FileDownloadCallback).onDownloadError("网络访问错误", e)
    }

    /**
     * Kind 16 stores the disposable once in target; RxJava's setOnce disposes a second disposable
     * instead of replacing the first. Every other kind passes the subscription on to the
     * SingleObserver in target.
     */
    override fun onSubscribe(disposable: Disposable) {
        when (kind) {
            16 -> DisposableHelper.setOnce(target as io.reactivex.internal.operators.completable.a_2, disposable)
            else -> {
                val observer = target as SingleObserver<Any>
                observer.onSubscribe(disposable)
            }
        }
    }

    /**
     * When the task fails, the backup manager's callback (if it is set) gets status 6. The
     * suspended coroutine in payload is then resumed with the exception, so the awaiting caller
     * throws it.
     */
    override fun onFailure(e: Exception) {
        AppLog.v("deleteDriveSyncFile: Couldn't create file.", e)
        val callback = (target as DriveBackupManager).callback
        callback?.invoke(6)
        val failure = Result.failure<Nothing>(e)
        (payload as Continuation<Any?>).resumeWith(failure)
    }

    /**
     * RxJava 3 form of the single-assignment store into target.
     */
    override fun onSubscribe(c_1: io.reactivex.rxjava3.disposables.Disposable) {
        val a2 = target as io.reactivex.rxjava3.internal.operators.completable.a_2
        io.reactivex.rxjava3.internal.disposables.DisposableHelper.setOnce(a2, c_1)
    }

    /**
     * Resolves a name against the base path through the class's getResource and wraps a found URL
     * in d0_2 for e, h and j; it returns null when nothing is found.
     */
    override fun a(name: String): Any? {
        val ctx: String = payload as String;
        val fullName: String = ctx + name

        // with the root base path, a scheme-like prefix ("x:") before the first slash yields no resource
        if (ctx == "/") {
            // Example: with base "/", the name "c:/t" becomes "/c:/t"; the scan starts after the
            // leading slash, meets ':' before any '/', and returns null. The name "dir/a:b" stops
            // at the '/' at index 4, so the lookup goes ahead.
            var i = if (fullName.length > 0 && fullName[0] == '/') 1 else 0
            while (i < fullName.length) {
                val ch = fullName[i]
                if (ch == '/') {
                    break
                }
                if (ch == ':') {
                    return null
                }
                i++
            }
        }
        // Class.getResource reads a name that begins with '/' from the classpath root and any
        // other name relative to the class's package.
        val url = (target as Class<*>).getResource(fullName)
        return if (url != null) d0_2(url) else null
    }

    /**
     * Reads the whole response body as one string, which uses up the body. It passes the string on
     * with the current time in whole seconds and the request record kept in payload.
     */
    override fun accept(t: Any) {
        val response = t as ResponseBody
        val string: String = response.string()
        (target as WatchfacePresenter).parseDialResponse(
            string,
            System.currentTimeMillis() / 1000,
            payload as WatchfaceRequestRecordModel
        )
    }

    /**
     * Forwards demand of n items. When c1.i is not the current thread and c1.f is set, the request
     * is wrapped in an m_2 action and passed to c1.g.c instead of going straight to the target.
     */
    override fun request(n: Long) {
        val c1: rx.internal.operators.n_2 = payload as rx.internal.operators.n_2
        val b1 = c1.i != Thread.currentThread() && c1.f
        if (!b1) {
            (target as DemandSource).request(n)
        } else {
            val action = rx.internal.operators.m_2(this, n)
            c1.g.c(action)
        }
    }

    /**
     * Kind 5 fails the continuation in target, so its awaiting coroutine throws the exception.
     * Other kinds log the failure and post the failure view to the main thread, where Android
     * requires view calls to run.
     */
    override fun onDownloadFailed(s: String?, exception: Exception) {
        val exception1 = exception

        when (kind) {
            5 -> {
                Logger.debug("MelriTec 下载表盘 失败 $exception1+$s")
                val t2 = Result.failure<Nothing>(exception1)
                (target as Continuation<Any?>).resumeWith(t2)
            }
            else -> {
                Logger.error("文件下载错误 " + s, exception1)
                val activity = target as SportPushActivity
                activity.runOnUiThread { activity.showDownloadFailed() }
            }
        }
    }

    /**
     * Reports a fetch failure only when this request is still the generator's active load. A
     * failure from a load that has since been replaced is dropped without notice.
     */
    override fun d(e: Exception) {
        val generator = payload as SourceDataGenerator
        val request = target as LoadRequest
        val isActiveLoad = generator.activeLoad != null && generator.activeLoad === request
        if (isActiveLoad) {
            val callback = generator.callback
            val g1 = generator.originalKey
            val fetcher = request.fetcher
            callback.onFetchFailed(g1, e, fetcher, fetcher.c())
        }
    }

    /**
     * Returns a reader over the resource. If a stream is already open, it is closed and a new
     * connection is made, because a URLConnection's input stream can be read only once.
     */
    @Throws(IOException::class)
    override fun e(t: Any?, charset: String?): Reader {
        val url: d0_2 = t as d0_2

        val input = url.c
        if (input != null) {
            try {
                input.close()
            } catch (ioEx: IOException) {
                // safe to ignore;
            }
            url.b = url.a.openConnection()
        }
        val connection: URLConnection = url.b
        url.c = connection.getInputStream()
        return InputStreamReader(url.c, charset)
    }

    /**
     * Only logs the percentage; kind 5 uses a separate log call.
     */
    override fun onDownloadProgress(progress: Int) {
        when (kind) {
            5 -> {
                AppLogger.logValue(progress, "MelriTec 下载表盘 进度 = ")
            }
            else -> {
                Logger.debug("文件下载进度 $progress  ")
            }
        }
    }

    /**
     * Caches serializers by Java class. On a miss the factory's result is wrapped, and a null
     * serializer is cached too, so later misses return null without calling the factory again.
     */
    override fun lookup(tsp: TypeKey): ValueSerializer? {
        val cache = payload as ConcurrentHashMap<Class<*>, CacheEntry>
        val id = TypeKeys.javaClassOf(tsp)
        var x: CacheEntry? = cache[id]
        if (x == null) {
            x = CacheEntry((target as Function1<TypeKey, ValueSerializer?>).invoke(tsp))
            // putIfAbsent settles a race: if two threads miss at once, both may call the factory,
            // but the first entry stored wins and both return it.
            val existing = cache.putIfAbsent(id, x)
            if (existing != null) x = existing
        }
        return x.serializer
    }

    /**
     * Returns the modification time in milliseconds. For a jar URL it uses the jar file's time:
     * for a local jar from the file, which is 0 if the file is missing, and for a remote jar from
     * a new connection, or -1 if that connection fails.
     */
    override fun h(t: Any?): Long {
        val c1: d0_2 = t as d0_2
        val c2: URLConnection = c1.b
        if (c2 is JarURLConnection) {
            val connection = c2
            val url: URL = connection.jarFileURL
            if (url.protocol == "file") {
                return File(url.file).lastModified()
            } else {
                var jarInputStream: URLConnection? = null
                try {
                    jarInputStream = url.openConnection()
                    return jarInputStream.lastModified
                } catch (e: IOException) {
                    return -1
                } finally {
                    // Closes the stream of the connection opened only to read the time, so it is
                    // not left open; errors from closing are ignored.
                    if (jarInputStream != null) {
                        try {
                            jarInputStream.getInputStream().close()
                        } catch (e: IOException) {
                            // ignore
                        }
                    }
                }
            }
        } else {
            val date = c2.lastModified
            // When the connection reports -1 for a file URL, the file's own modification time is
            // returned instead.
            if (date == -1L) {
                val url = c1.a
                if (url.protocol == "file") {
                    return File(url.file).lastModified()
                }
            }
            return date
        }
    }

    /**
     * Handles data that arrived, and only while this request is the active load. Data that is not
     * null, from a source the cache strategy accepts, is kept as pendingData and the generator is
     * rescheduled with 2. Null data or data that cannot be cached goes straight to onFetchReady
     * with both keys.
     */
    override fun i(e: Any?) {
        val generator = payload as SourceDataGenerator
        val request = target as LoadRequest
        val isActiveLoad = generator.activeLoad != null && generator.activeLoad === request
        if (isActiveLoad) {
            val cacheStrategy = generator.helper.cacheStrategy
            if (e != null && cacheStrategy.canCache(request.fetcher.c())) {
                generator.pendingData = e
                generator.callback.reschedule(2)
            } else {
                val callback = generator.callback
                val fetcher = request.fetcher
                callback.onFetchReady(request.sourceKey, e, fetcher, fetcher.c(), generator.originalKey)
            }
        }
    }

    /**
     * Closes the reader's stream, or if none was opened, the connection's stream. Both fields are
     * cleared in finally, even when closing throws.
     */
    override fun j(t: Any) {
        val d_2 = t as d0_2
        try {
            val input = d_2.c
            if (input != null) {
                input.close()
            } else {
                val connection = d_2.b
                val stream = connection.inputStream
                stream.close()
            }
        } finally {
            d_2.c = null
            d_2.b = null
        }
    }

    /**
     * Calls every listener held as a value in the payload map with the same value. The lock on
     * this instance keeps the loop from running at the same time as enqueue or poll.
     */
    @Synchronized
    fun notifyListeners(value: Int) {
        val map = payload as ConcurrentHashMap<*, *>
        for (entry in map.entries) {
            (entry.value as ChangeListener).onChanged(value)
        }
    }

    /**
     * Handles the firmware download result. On code 200 it writes the bytes, then compares their
     * MD5 with the expected hash in payload, ignoring case. A mismatch reports status 101, only
     * with autoStart, and stops; a match reports 100 and records the time. Any other code reports
     * 101 whatever autoStart is.
     */
    fun onFirmwareDownloaded(code: Int, bs: ByteArray) {
        val ota = target as Ota
        try {
            if (code == 200) {
                Log.i(ota.tag, "fwUrl onResponse " + bs.size)
                SdkFileUtil.writeBytes(ota.firmwarePath, bs)
                Log.i(ota.tag, "fwUrl write " + ota.firmwarePath)
                // Cleared before the hash check, so a download that fails the check also leaves
                // the flag false.
                ota.isDownloading = false
                val fileMD5: String = SdkFileUtil.md5(File(ota.firmwarePath))
                if (!fileMD5.equals(payload as String, ignoreCase = true)) {
                    if (ota.autoStart) {
                        ota.service.callback.onOtaStatus(1, 101)
                    }
                    return
                }
                if (ota.autoStart) {
                    ota.service.callback.onOtaStatus(1, 100)
                }

                // The key joins the "OTA_TIME" prefix with the device key, so each device has its
                // own timestamp.
                SdkPrefs.putLong("OTA_TIME" + ota.deviceKey, System.currentTimeMillis())

                if (ota.autoStart) {
                    Log.i(ota.tag, "download fwUrl startOta ")
                    val type = ota.deviceType
                    val firmwarePath = ota.firmwarePath
                    ota.startOta(ota.device, type, firmwarePath)
                }
            } else {
                ota.service.callback.onOtaStatus(1, 101)
            }
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
    }

    /**
     * Creates an empty marker file named by payload in the store's directory. createNewFile
     * returns false without an error when the file already exists; only an IOException is logged.
     */
    fun createMarker() {
        val e: String = payload as String
        try {
            val markerFile = File((target as MarkerStore).directory, e)
            markerFile.createNewFile()
        } catch (ioEx: IOException) {
            Log.e("FirebaseCrashlytics", "Error creating marker: $e", ioEx)
        }
    }

    /**
     * Kind 5 resumes the continuation with the path in payload as its result. Other kinds read the
     * folder path from the Ref in payload and act on the first entry listed; File.listFiles gives
     * no order, and null or an empty folder does nothing.
     */
    override fun onDownloadFinished() {
        when(kind) {
            5 -> {
                Logger.debug("MelriTec 下载表盘 成功")
                (target as Continuation<Any?>).resumeWith(Result.success(payload as String))
            }
            else -> {
                Logger.debug("下载完成")
                val activity = target as SportPushActivity
                val b = activity.deviceType == "DEVICE_MELRITEC"
                val path = payload as Ref.ObjectRef<*>
                if (b) {
                    val pathFolders = File(path.element as String).listFiles()
                    var childFile: File? = null
                    if (pathFolders != null) {
                        childFile = pathFolders.firstOrNull()
                    }
                    if (childFile != null) {
                        // The coroutine runs in the activity's lifecycle scope, so it is cancelled
                        // when the activity is destroyed.
                        activity.lifecycleScope.launch(block = com.dradanor.orunningplus.function.sportPush.FirstFileUploadCoroutine(childFile))
                    }
                } else {
                    val pathFolders = File(path.element as String).listFiles()
                    var childFile: File? = null
                    if (pathFolders != null) {
                        childFile = pathFolders.firstOrNull()
                    }
                    if (childFile != null) {
                        AppLogger.logText("推送运动bin文件路径：", childFile.path)
                        ManagerHub.deviceManager()
                        val fileBytes = FileUtils.readBytes(childFile.path)
                        if (fileBytes != null) {
                            val platformCode: String = ManagerHub.settingsManager().currentDevice().platformCode
                            // Only platforms "100" and "101" get the file pushed here.
                            if (platformCode == "100" || platformCode == "101") {
                                CrcUtils.getInstance()
                                // the packet is a 53-byte header followed by the file content
                                val bytesEncrypt: ByteArray = CrcUtils.buildHeader(2, fileBytes)
                                // Example: a 1000-byte file gives a 1053-byte buffer, with header
                                // bytes at 0..52 and file bytes at 53..1052; only the first 53
                                // bytes of the header output are copied.
                                val size = fileBytes.size + 53
                                val bytes = ByteArray(size)
                                System.arraycopy(bytesEncrypt, 0, bytes, 0, 53)
                                System.arraycopy(fileBytes, 0, bytes, 53, fileBytes.size)
                                Logger.debug("包大小：$size")
                                val inputStream = ByteArrayInputStream(bytes)
                                CrcUtils.getInstance().startUpgrade(inputStream)
                                CrcUtils.getInstance().callback = MultiModeCallback(2)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Appends at the tail. An empty queue has both head and tail null, so a head with no tail
     * breaks that rule and throws IllegalStateException. notifyAll then wakes threads waiting on
     * this instance's monitor.
     */
    @Synchronized
    fun enqueue(tnode: QueueNode) {
        val tail = payload as QueueNode?
        if (tail != null) {
            tail.next = tnode
            payload = tnode
        } else {
            if (target as QueueNode? != null) {
                throw IllegalStateException("Head present, but no tail")
            }
            payload = tnode
            target = tnode
        }
        (this as Object).notifyAll()
    }

    /**
     * Kind 16 completes the RxJava 2 observer in payload; every other kind completes the RxJava 3
     * observer held there.
     */
    override fun onComplete() {
        when (kind) {
            16 -> {
                val b = payload as CompletableObserver
                b.onComplete()
            }
            else -> {
                val a2 = payload as io.reactivex.rxjava3.core.CompletableObserver
                a2.onComplete()
            }
        }
    }

    /**
     * Kind 17 routes errors to the SingleObserver in target, the same object that onSubscribe and
     * onSuccess use; kinds other than 16 and 17 expect an RxJava 3 observer in payload.
     */
    override fun onError(e: Throwable) {
        when (kind) {
            16 -> {
                (payload as CompletableObserver).onError(e)
            }
            17 -> (target as SingleObserver<Any>).onError(e)
            else -> {
                (payload as io.reactivex.rxjava3.core.CompletableObserver).onError(e)
            }
        }
    }

    /**
     * The wheel index picks the hour label from the list in payload; an index outside the list
     * throws.
     */
    override fun onItemSelected(index: Int) {
        val hours: String = (payload as ArrayList<String>)[index]
        (target as GoalsSleepFragment).sleepHours = hours
    }

    /**
     * Streams the response body into "AGPS.bin" inside the directory in payload, 2048 bytes at a
     * time, and reports a percentage after each chunk. Any failure goes to onDownloadError, and
     * both streams are closed quietly.
     */
    @Throws(IOException::class)
    override fun onResponse(call: Call, response: Response) {
        val buf = ByteArray(2048)
        val file1 = File(payload as String)
        var `is`: InputStream? = null
        var fos: FileOutputStream? = null
        // mkdirs also returns false when the directory already exists; createNewFile then does
        // nothing, because the path is taken.
        if (!file1.mkdirs()) {
            file1.createNewFile()
        }
        val fileName = file1.absolutePath
        try {
            `is` = response.body!!.byteStream()
            val total = response.body!!.contentLength()
            Logger.debug("文件总长度 $total")
            val file = File(fileName, "AGPS.bin")
            fos = FileOutputStream(file)
            var sum: Long = 0
            while (true) {
                val len: Int = `is`.read(buf)
                if (len == -1) {
                    break
                }
                fos.write(buf, 0, len)
                sum += len.toLong()
                // Example: with a total of 10000 bytes, the first 2048-byte chunk gives 2048 /
                // 10000 * 100 = 20.48, which truncates to 20.
                val progress = (sum * 1.0f / total * 100).toInt()
                (target as FileDownloadCallback).onDownloadProgressChanged(progress)
            }
            fos.flush()
            (target as FileDownloadCallback).onDownloadDone()
        } catch (e: Exception) {
            (target as FileDownloadCallback).onDownloadError("文件下载错误", e)
        } finally {
            try {
                if (`is` != null) `is`.close()
            } catch (e: IOException) {
            }
            try {
                if (fos != null) fos.close()
            } catch (e: IOException) {
            }
        }
    }

    /**
     * Runs the consumer a.c on the value first. If it throws, throwIfFatal rethrows fatal errors,
     * other errors go to onError, and onSuccess is skipped.
     */
    override fun onSuccess(t: Any) {
        val observer = target as SingleObserver<Any>
        val a = payload as io.reactivex.internal.operators.single.c_2<Any?>
        try {
            val t2 = t
            a.c.accept(t2)
        } catch (e: Throwable) {
            Exceptions.throwIfFatal(e)
            observer.onError(e)
            return
        }
        observer.onSuccess(t)
    }

    /**
     * Builds a JVM method descriptor and records its enhancement info. A return type longer than
     * one character is written as an object type, so "java/lang/String" becomes
     * "Ljava/lang/String;", while "V" stays "V". The key is the class name, a dot and the
     * descriptor, and an equal key replaces the earlier entry.
     */
    fun addMethod(
        name: String,
        qualifier: String,
        body: Function1<MethodSignatureBuilder, Any?>
    ) {
        val members = (target as SignatureTableBuilder).signatures
        val d = MethodSignatureBuilder(this, name, qualifier)
        body.invoke(d)
        val params = d.parameters as ArrayList<ValuePair>
        val paramAsmTypes = params.map { it.first() as String }
        val returnKotlinType = d.returnType.first() as String
        val descriptor = d.name + "(" +
                paramAsmTypes.joinToString("", transform = DescriptorTransform.instance) +
                ")" + (if (returnKotlinType.length > 1) "L$returnKotlinType;" else returnKotlinType)
        val className = payload as String
        val signature = "$className.$descriptor"
        val returnInfo = d.returnType.second() as TypeEnhancement
        val paramInfos = params.map { it.second() as TypeEnhancement }
        val info = MethodEnhancement(returnInfo, paramInfos, d.extraInfo)
        val entry = ValuePair(signature, info)
        members[entry.first()] = entry.second()
    }

    /**
     * Returns the last value in the key's group and moves the group to just after the sentinel.
     * That front end is the end takeLast reaches last. When the group already exists, the key
     * passed in is offered back, since the stored entry keeps its own key.
     */
    fun takeFor(g: PoolableKey): Any? {
        val c1 = payload as HashMap<PoolableKey, GroupEntry>
        var entry = c1[g]
        if (entry == null) {
            entry = GroupEntry(g)
            c1[g] = entry
        } else {
            g.offer()
        }
        // The group is unlinked from its old place before being relinked after the head; both
        // steps are needed to keep the ring consistent.
        entry.prev.next = entry.next
        entry.next.prev = entry.prev
        val head = target as GroupEntry
        entry.prev = head
        entry.next = head.next
        entry.next.prev = entry
        entry.prev.next = entry
        val b_2 = entry.values
        var valueCount = if (b_2 != null) b_2.size else 0
        return if (valueCount > 0) {
            entry.values!!.removeAt(--valueCount)
        } else {
            null
        }
    }

    /**
     * Removes the head. When that empties the queue the tail is cleared too, so enqueue sees the
     * empty state both fields must share.
     */
    @Synchronized
    fun poll(): QueueNode? {
        val tnode: QueueNode? = target as QueueNode?
        if (tnode != null) {
            target = tnode.next
            if (target == null) {
                payload = null
            }
        }
        return tnode
    }

    /**
     * A new group is linked just before the sentinel, the end takeLast reaches first; an existing
     * group keeps its place. The value is always appended to the group's list.
     */
    fun putFor(g: PoolableKey, value: Any?) {
        val c1 = payload as HashMap<PoolableKey, GroupEntry>
        var entry = c1[g]
        if (entry == null) {
            entry = GroupEntry(g)
            entry.prev = entry
            val head = target as GroupEntry
            entry.prev = head.prev
            entry.next = head
            entry.prev.next = entry
            entry.next.prev = entry
            c1[g] = entry
        } else {
            g.offer()
        }
        if (entry.values == null) {
            entry.values = ArrayList()
        }
        entry.values!!.add(value)
    }

    /**
     * Walks back from the sentinel's previous entry and returns the last value of the first group
     * that has one. Each empty group passed on the way is unlinked, dropped from the index and has
     * its key offered; the result is null when every group is empty.
     */
    fun takeLast(): Any? {
        val tail = target as GroupEntry
        var updateLast = tail.prev
        var removed: Any? = null
        while (updateLast != tail) {
            var valueCount = if (updateLast.values != null) updateLast.values!!.size else 0
            if (valueCount > 0) {
                removed = updateLast.values!!.removeAt(--valueCount)
            }
            if (removed != null) {
                return removed
            }
            updateLast.prev.next = updateLast.next
            updateLast.next.prev = updateLast.prev
            val c1 = payload as HashMap<PoolableKey, GroupEntry>
            c1.remove(updateLast.key)
            updateLast.key.offer()
            // The entry's own prev link is left untouched by the unlinking, so it still leads to
            // the next group to check.
            updateLast = updateLast.prev
        }
        return null
    }

    /**
     * Kind 14 lists the groups from front to back as "{key:count}, " and drops the final ", ". Two
     * groups print as "GroupedLinkedMap( {a:2}, {b:0} )", and an empty map prints as
     * "GroupedLinkedMap(  )".
     */
    override fun toString(): String {
        when (kind) {
            11 -> {
                val loaderClass = target as Class<*>?
                val basePath = payload as String
                return io.reactivex.internal.observers.q_2.h(this) + "(" +
                        (if (loaderClass != null) ("resourceLoaderClass=" + loaderClass.name) else ("classLoader=" + StringQuoting.quote(null))) +
                        ", basePackagePath=" + StringQuoting.quote(basePath) +
                        (if (loaderClass != null && !basePath.startsWith("/")) " /* relatively to resourceLoaderClass pkg */" else "") +
                        ")"
            }
            14 -> {
                val strBuff = StringBuilder("GroupedLinkedMap( ")
                var hasContents = false
                val tail = target as GroupEntry
                var entry: GroupEntry = tail.next
                while (entry != tail) {
                    hasContents = true
                    strBuff.append('{')
                    strBuff.append(entry.key)
                    strBuff.append(':')
                    val valueCount = if (entry.values != null) entry.values!!.size else 0
                    strBuff.append(valueCount)
                    strBuff.append("}, ")
                    entry = entry.next
                }
                val strBuf = if (hasContents) strBuff.delete(
                    strBuff.length - 2,
                    strBuff.length
                ) else strBuff
                strBuf.append(" )")
                return strBuf.toString()
            }
            else -> return super.toString();
        }
    }

    /**
     * Looks up the string for the key in payload. Under the lock on g's class, the shared caches
     * are created on first use, or cleared when g.d was set, and g.j is replaced with a new token.
     * A key already cached returns at once, and a cached null returns null.
     */
    fun lookupValue(): Any? {
        val holder = target as GservicesHolder
        val key = payload as String
        val cr: ContentResolver = (holder.b_3 as Context).contentResolver
        var ret: String? = null
        val version = synchronized(g::class.java) {
            if (g.e == null) {
                g.d.set(false)
                g.e = HashMap<Any?, Any?>(16, 1.0f)
                g.j = Any()
                cr.registerContentObserver(g.a, true, com.google.android.gms.internal.auth.f(0, null))
            } else if (g.d.getAndSet(false)) {
                g.e.clear()
                g.f.clear()
                g.g.clear()
                g.h.clear()
                g.i.clear()
                g.j = Any()
            }
            val current = g.j
            if (g.e.containsKey(key)) {
                val cachedValue = g.e[key] as String?
                if (cachedValue != null) {
                    ret = cachedValue
                }
                return ret
            }
            current
        }
        // The provider query runs outside the lock with the key as its only selection argument;
        // column 1 of the first row is the value.
        val query = cr.query(g.a, null, null, arrayOf(key), null)
        if (query != null) {
            var value: String? = null
            try {
                if (!query.moveToFirst()) {
                    synchronized(g::class.java) {
                        // The result is cached only if g.j is still the token read before the
                        // query, so a reset during the query keeps an older value out of the new
                        // cache.
                        if (version === g.j) {
                            g.e.put(key, null)
                        }
                    }
                    return ret
                }
                value = query.getString(1)
            } finally {
                query.close()
            }
            if (value != null && value.equals(null)) value = null
            synchronized(g::class.java) {
                if (version === g.j) {
                    g.e.put(key, value)
                }
            }
            if (value != null) ret = value
        }
        return ret
    }

    companion object {
        /**
         * Nullable shared slot held on the class.
         */
        var instance: DispatchCallback? = null
    }
}
