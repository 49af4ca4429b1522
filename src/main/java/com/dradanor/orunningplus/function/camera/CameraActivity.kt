/*
 * Runs a full-screen photo screen on the legacy android.hardware.Camera API, previewing into a
 * SurfaceView and taking a picture after a countdown started by an event-bus message. initInfo
 * writes the screen's short side to TaggedHandler.counter and its long side to
 * TaggedHandler.tally, and configureCamera and focusAt later read these to pick a preview size,
 * size the surface and map touches to metering areas. The camera opens in onResume and is released
 * in onPause and surfaceDestroyed. startPreview runs from onResume, surfaceCreated and
 * surfaceChanged, and each run reapplies all parameters before the preview starts.
 */
package com.dradanor.orunningplus.function.camera

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.hardware.Camera
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.util.DisplayMetrics
import android.util.Log
import android.view.MotionEvent
import android.view.Surface
import android.view.SurfaceHolder
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import camera.CameraCallback
import camera.CameraClickListener
import camera.PictureCallback
import camera.PreviewSizeComparator
import app.disk.CaptureTickConsumer
import app.handler.TaggedHandler
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityCameraBinding
import com.dradanor.orunningplus.function.connect.MultiTouchListener
import com.dradanor.orunningplus.manager.AccountManager
import com.dradanor.orunningplus.manager.DispatchRunnable
import com.dradanor.orunningplus.utils.FileUtils
import com.dradanor.orunningplus.utils.LogUtils
import app.misc.PermissionConstants
import event.EventMessage
import app.dfu.bluetooth.MessageHandler
import java.io.File
import java.io.IOException
import java.util.Collections
import java.util.concurrent.TimeUnit
import kotlin.math.sqrt
import media.PickResultCallback
import app.util2.PackageUtils
import org.greenrobot.eventbus.ThreadMode
import permission.PermissionRequester
import refresher.CameraRefresher
import io.reactivex.rxjava3.disposables.Disposable
import mainthread.MainScheduler
import subscriber.OnEvent
import trace.TraceHelper

class CameraActivity : BaseActivity<ActivityCameraBinding>(), SurfaceHolder.Callback {
    companion object {
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun setCameraOpen(open: Boolean) {
            TraceHelper.traceOnly("camera setisopen  ", open)
            AccountManager.getUserManager().watchCommandInterface?.isOpenCamera(open)
        }

        /**
         * Get fingerSpacing
         *
         * @param event `MotionEvent`
         * @return `float`
         */
        @JvmStatic
        fun getFingerSpacing(event: MotionEvent?): Float {
            // A null event gives a spacing of 0.
            if (event == null) {
                return 0f
            }
            // Index 1 is read, so the event must hold at least two pointers. For pointers at
            // (100,200) and (400,600): x = -300, y = -400, and the result is 500.
            val x = event.getX(0) - event.getX(1)
            val y = (event.getY(0) - event.getY(1)).toDouble()
            return sqrt(y * y + x * x).toFloat()
        }
    }
    var camera: Camera? = null
    var cameraId = 0
    var surfaceHolder: SurfaceHolder? = null
    var scaledDensity = 0f
    var pixelDensity = 0f
    var screenWidth = 0
    var screenHeight = 0
    var fontScale = 0f
    var cameraParameters: Camera.Parameters? = null
    /**
     * Lets only one capture be pending: takePhoto clears it, and in this class it is set back only
     * when takePicture throws.
     */
    var canTakePicture = true
    val pictureCallback = PictureCallback(this)
    var imageDialog: AlertDialog? = null
    /**
     * Set just before finish() on END_CAMERA so that onStop does not also report the camera as
     * closed.
     */
    var closing = false
    /**
     * Holds the running countdown so it can be disposed on a new TAKE_PHOTO event or in onStop.
     */
    var takePhotoSubscription: Disposable? = null
    var isPhoneOpen=false
    /**
     * Registered at construction, because activity result launchers must be registered before the
     * activity is started.
     */
    val pickMediaLauncher =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia(), PickResultCallback(6))

    val pickMediaType = 1

    override fun initInfo() {
        val dm: DisplayMetrics = resources.displayMetrics
        // These static values are shared with other code through TaggedHandler rather than the
        // instance fields above.
        TaggedHandler.scaleX = dm.density
        TaggedHandler.scaleY = dm.scaledDensity
        val screenWidth: Int = dm.widthPixels
        val screenHeight: Int = dm.heightPixels
        // Orientation is ignored. A 1080x2340 screen gives counter 1080 and tally 2340 in both
        // portrait and landscape.
        if (screenWidth < screenHeight) {
            TaggedHandler.counter = screenWidth
            TaggedHandler.tally = screenHeight
        } else {
            TaggedHandler.counter = screenHeight
            TaggedHandler.tally = screenWidth
        }
        Log.e(
            "screen", "屏幕宽度是:" + TaggedHandler.counter + " 高度是:" + TaggedHandler.tally +
                    " dp:" + TaggedHandler.scaleX + " fontScale:" + TaggedHandler.scaleY
        )
        initView()
        LogUtils.logDebug( "initInfo ")
        // Reads the extra under this exact key spelling and defaults to false; onStart reports the
        // camera as open only when it is true.
        isPhoneOpen=intent.getBooleanExtra("isPhoneOPen",false)
    }

    override fun initData() {
    }

    override fun initView() {

        val file: File
        // Places the file in the external cache when external storage is mounted, otherwise in the
        // app cache. It is used only to get a content URI from the FileProvider with the given
        // authority.
        file = File.createTempFile(
            "tmp_image_file",
            ".png",
            if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
                externalCacheDir
            } else {
                cacheDir
            }
        )
        file.createNewFile()
        // The temp file is removed once its URI has been obtained.
        file.deleteOnExit()

        FileProvider.getUriForFile(
            this, "com.dradanor.smartdcu.fileprovider", file
        )
        file.delete()
        //eventBus
        registerEventBus(this)
        // Hides the gallery button when the stored address check matches the given package name.
        if (PackageUtils.matchesStoredAddress(
                OSportApplication.contextHolder,
                FileUtils.store,
                "com.dradanor.gojiactive"
            )
        ) {
            mBind.ivGallery.visibility = View.GONE
        }

        //预览界面
        surfaceHolder = mBind.surfaceView.holder
        // This type is deprecated and ignored on current platforms, where buffers are set up
        // automatically.
        surfaceHolder?.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS)
        // Registers this activity for surface callbacks, so surface creation, change and
        // destruction drive startPreview and releaseCamera.
        surfaceHolder?.addCallback(this)
        mBind.surfaceView.setOnTouchListener(MultiTouchListener(this, 5))
        mBind.surfaceView.setOnClickListener(CameraClickListener(this, 2))
        val permissions = PermissionRequester.request(
            this
        ).permissions(listOf(Manifest.permission.CAMERA))
        permissions.request(CameraCallback(2))
        mBind.ivSwitchCamera.setOnClickListener(CameraClickListener(this, 3))
        mBind.ivGallery.setOnClickListener(CameraClickListener(this, 4))
        mBind.ivExit.setOnClickListener(CameraClickListener(this, 5))
        mBind.ivFlash.setOnClickListener(CameraClickListener(this, 0))
        mBind.layoutTakePhoto.setOnClickListener(CameraClickListener(this, 1))
    }

    override fun onClick(v: View) {
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        Log.v("CameraActivity", "onActivityResult:  resultCode  $resultCode")
        // Only RESULT_OK with request code 2 is handled; every other result is only logged.
        if (resultCode == RESULT_OK) {

            println("requestCode$requestCode")
            when (requestCode) {
                2 -> {
                    val bitmap = run {
                        var bitmap: Bitmap?=null
                        // Prefers a content URI from the result intent and falls back to the
                        // thumbnail bitmap in the "data" extra.
                        if (data!!.getData() != null)
                            try {
                                bitmap=MediaStore.Images.Media.getBitmap(
                                    getContentResolver(),
                                    data.getData()
                                )
                            } catch (e: IOException) {
                                // An IOException leaves bitmap null, so the null branch below logs
                                // it instead of showing a dialog.
                                e.printStackTrace()
                                Log.e("CameraActivity", "onActivityResult:   $e")
                            }
                        else {
                            val extras = data.extras
                            bitmap = extras?.getParcelable("data")
                        }
                        bitmap
                    }
                    if (bitmap != null) {
                        val builder = AlertDialog.Builder(this)
                        val imageView = ImageView(this)
                        imageView.setImageBitmap(bitmap)
                        builder.setView(imageView).create()
                        Log.d("CameraActivity", "showImg:   " )
                        imageDialog = builder.create()
                        // Shows the picked image in a dialog that holds only an ImageView.
                        if (!imageDialog!!.isShowing) {
                            imageDialog!!.show()
                        }
                    } else {
                        Log.d("CameraActivity", "onActivityResult:   bitmap null")
                    }
                }
            }
        }
    }
    /**
     * Maps a touch point to a 200-unit metering square in the camera's -1000..1000 area space.
     * Touch y drives the horizontal axis and touch x, negated, drives the vertical one. Division
     * is on integers. The method needs an open camera.
     */
    fun focusAt(x: Int, y: Int) {
        camera!!.cancelAutoFocus()
        cameraParameters = camera!!.getParameters()
        val maxAreaCount = cameraParameters!!.getMaxNumMeteringAreas()
        if (maxAreaCount > 0) {
            val meteringAreas: MutableList<Camera.Area?> = ArrayList()
            // With tally 2000, counter 1000 and a touch at x=250, y=500: left = right = -500 and
            // top = bottom = 500, giving Rect(-600, 400, -400, 600).
            val left = y * 2000 / TaggedHandler.tally - 1000
            val right = y * 2000 / TaggedHandler.tally - 1000
            val top = -1 * x * 2000 / TaggedHandler.counter + 1000
            val bottom = -1 * x * 2000 / TaggedHandler.counter + 1000
            // Near an edge the square snaps to the limit instead of widening past it. For example,
            // left = -950 gives rectLeft -1000.
            val rectLeft = if (left < -900) -1000 else left - 100
            val rectRight = if (right > 900) 1000 else right + 100
            val rectTop = if (top < -900) -1000 else top - 100
            val rectBottom = if (bottom > 900) 1000 else bottom + 100
            val meteringRect: Rect = Rect(rectLeft, rectTop, rectRight, rectBottom)
            meteringAreas.add(Camera.Area(meteringRect, 800))
            cameraParameters!!.setMeteringAreas(meteringAreas)
        }
        // Continuous-picture focus is set only when the device lists it.
        if (cameraParameters!!.getSupportedFocusModes()?.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE) == true) {
            cameraParameters!!.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)
        }
        camera!!.setParameters(cameraParameters)
        CameraRefresher(this, 1)
    }

    @OnEvent(threadMode = ThreadMode.MAIN)
    fun onCamera(eventMessage: EventMessage?) {
        if (eventMessage != null) {
            // Only messages with the camera event key are handled; any other payload is ignored.
            if (eventMessage.key==PermissionConstants.CAMERA_EVENT ) {
                val params = eventMessage.payload
                if ("TAKE_PHOTO" == params) {
                    LogUtils.logDebug( "拍照")
                    mBind.tvCountdown.setVisibility(View.VISIBLE)

                    // Disposing first means a repeated TAKE_PHOTO restarts the countdown instead
                    // of running two at once.
                    takePhotoSubscription?.dispose()
                    // Emits 1, 2, 3 and 4: the first at once, then one each second. Each tick goes
                    // to the CaptureTickConsumer and completion goes to the DispatchRunnable, so
                    // completion comes about three seconds after the event.
                    takePhotoSubscription = io.reactivex.rxjava3.core.Flowable.intervalRange(
                        1,
                        4,
                        0,
                        1,
                        TimeUnit.SECONDS
                    )
                        .observeOn(MainScheduler.mainThread())
                        .doOnNext(CaptureTickConsumer(this, 24))
                        .doOnComplete(DispatchRunnable(this, 4))
                        .subscribe(CameraCallback.onSuccess, CameraCallback.onError)
                } else if ("START_CAMERA" == params) {

                } else if ("END_CAMERA" == params) {
                    LogUtils.logDebug( "关闭拍照界面")
                    closing = true
                    finish()
                }
            }
        }
    }

    /**
     * Release camera
     */
    fun releaseCamera() {
        // The order is: drop the preview callback, stop the preview, release. Nulling the field
        // lets onResume reopen the camera, and the null check makes a second call, as from onPause
        // then surfaceDestroyed, do nothing.
        if (camera != null) {
            camera!!.setPreviewCallback(null)
            camera!!.stopPreview()
            camera!!.release()
            camera = null
        }
    }

    /**
     * Configure camera
     *
     * @param camera `Camera`
     */
    fun configureCamera(camera: Camera?) {
        if (camera == null) {
            return
        }
        // Focus mode and the chosen sizes go into params. previewParams below is a second fetch
        // used only to read preview sizes.
        val params = camera.getParameters()
        val supportedFocusModes: MutableList<String> = params.getSupportedFocusModes()
        if (supportedFocusModes != null && supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)
        ) {
            params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO)
        }

        val previewParams = camera.getParameters()
        var preSize = previewParams.getPreviewSize()
        val previewSizes: List<Camera.Size>? = previewParams
            .getSupportedPreviewSizes()
        if (previewSizes != null) {
            val previewSizeList: MutableList<Camera.Size> = ArrayList(
                previewSizes
            )
            // 先对分辨率大小进行排序
            Collections.sort(previewSizeList, PreviewSizeComparator(0))
            for (size in previewSizeList) {
                val width = size.width
            }
            // 计算屏幕宽高比
            val screenRatio = (TaggedHandler.counter.toDouble()
                    / TaggedHandler.tally.toDouble())
            // 根据系统支持的预览分辨率进行遍历
            val iterator = previewSizeList.iterator()
            // Drops sizes under 320*480 = 153600 pixels and sizes whose short/long ratio differs
            // from the screen by more than 0.15, and stops on an exact screen match. Against
            // 0.4615, 1920x1080 (0.5625) is kept and 640x480 (0.75) is removed. With no exact
            // match, the first survivor in sorted order is used. If none survive, the camera's
            // current preview size stays.
            while (true) {
                if (!iterator.hasNext()) {
                    // No exact match: take the first remaining size
                    if (previewSizeList.isNotEmpty()) {
                        preSize = previewSizeList[0]
                    }
                    break
                }
                val size = iterator.next()
                val width = Math.max(size.width, size.height)
                val height = Math.min(size.width, size.height)
                if (width * height < 320 * 480) {
                    iterator.remove()
                    continue
                }
                val ratio: Double
                ratio = height.toDouble() / width
                if (height == TaggedHandler.counter && width == TaggedHandler.tally) {
                    preSize = size
                    break
                }
                if (Math.abs(ratio - screenRatio) > 0.15) {
                    iterator.remove()
                }
            }
        }
        params.setPreviewSize(preSize.width, preSize.height)


        var width: Int
        var height: Int
        // Creates the shared TaggedHandler instance holding PreviewSizeComparator(1) on first use;
        // startPreview does the same check.
        var formPreviewSize = TaggedHandler.instance
        if (formPreviewSize == null) {
            formPreviewSize = TaggedHandler('\u0000', 21)
            formPreviewSize.target = PreviewSizeComparator(1)
            TaggedHandler.instance = formPreviewSize
        }
        val sizeList = params.getSupportedPictureSizes()
        // Sorts the supported picture sizes in place with the comparator stored in the shared
        // instance.
        Collections.sort(sizeList, formPreviewSize.target as PreviewSizeComparator)
        var size: Camera.Size? = null
        var index = 0
        val count = sizeList.size
        // Picks the first size in that order whose width is at least 1000. If none is, index 0 is
        // used.
        while (index < count) {
            size = sizeList[index]
            if (size.width >= 1000) {
                break
            }
            ++index
        }
        if (index == count) {
            index = 0
        }
        width = sizeList[index].width
        height = sizeList[index].height
        params.setPictureSize(width, height)

        camera.setParameters(params)

        width = TaggedHandler.counter
        // The surface width is the screen's short side and its height follows the preview's
        // aspect. With counter 1080 and preview 1920x1080, the height is 1080*1920/1080 = 1920.
        height = TaggedHandler.counter * preSize.width / preSize.height
        val layoutParams = FrameLayout.LayoutParams(width, height)
        mBind.surfaceView.setLayoutParams(layoutParams)
    }

    var shutterPlayer: MediaPlayer? = null
    val uiHandler = MessageHandler(this, Looper.getMainLooper(), 8)

    /**
     * Play shutter sound
     */
    fun playShutterSound() {
        val audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
        val volume = audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION)
        // The sound is skipped when the notification stream is muted.
        if (volume != 0) {
            // The player is created and prepared once, then reused for later shots.
            if (shutterPlayer == null) {
                try {
                    shutterPlayer = MediaPlayer()
                    // use closes the asset descriptor once the player has its data source.
                    assets.openFd("music/camera_click.ogg").use { fd ->
                        shutterPlayer!!.setDataSource(fd.fileDescriptor, fd.startOffset, fd.length)
                    }
                    shutterPlayer!!.prepare()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            if (shutterPlayer != null) {
                shutterPlayer!!.start()
            }
        }
    }

    /**
     * Start preview
     *
     * @param camera        `Camera`
     * @param surfaceHolder `SurfaceHolder`
     */
    fun startPreview(
        camera: Camera?,
        surfaceHolder: SurfaceHolder
    ) {
        // Any exception, including a null camera hitting the !! below, is caught and printed, so
        // the preview simply does not start.
        try {
            configureCamera(camera)
            camera!!.setPreviewDisplay(surfaceHolder)

            if (TaggedHandler.instance == null) {
                val formPreviewSize = TaggedHandler('\u0000', 21)
                formPreviewSize.target = PreviewSizeComparator(1)
                TaggedHandler.instance = formPreviewSize
            }

            // 设置摄像头 图像传感器的角度、方向
            val info = Camera.CameraInfo()
            Camera.getCameraInfo(cameraId, info)
            val displayDegrees =
                windowManager.defaultDisplay.rotation
            val degrees: Int = when (displayDegrees) {
                Surface.ROTATION_0 -> 0
                Surface.ROTATION_90 -> 90
                Surface.ROTATION_180 -> 180
                Surface.ROTATION_270 -> 270
                else -> 0
            }

            // 前置摄像头需要 镜面对称
            camera.setDisplayOrientation(if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) (360 - (info.orientation + degrees) % 360) % 360 else (info.orientation - degrees + 360) % 360)
            camera.startPreview()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 拍照
     */
    fun takePhoto() {
        if (canTakePicture) {
            // Cleared before the capture so repeated taps during a capture are ignored.
            canTakePicture = false
            try {
                if (camera != null) {
                    camera!!.takePicture(null, null, pictureCallback)
                }
                playShutterSound()
            } catch (e: Exception) {
                canTakePicture = true
                TraceHelper.traceMessage("拍照失败 ", e.message)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_camera
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the event bus and the launcher and frees the shutter player here, matching
        // their setup in initView and at construction.
        unregisterEventBus(this)
        pickMediaLauncher.unregister()
        shutterPlayer?.release()
        shutterPlayer = null

    }

    override fun onPause() {
        super.onPause()
        // Frees the camera whenever the activity leaves the foreground; onResume reopens it.
        releaseCamera()
    }

    override fun onRestart() {
        super.onRestart()
    }

    override fun onResume() {
        super.onResume()
        // A failure to open is swallowed and leaves camera null. The preview then starts only from
        // a later surface callback, if at all.
        if (camera == null) {
            var camera: Camera? = null
            try {
                camera = Camera.open(cameraId)
            } catch (e: Exception) {
            }
            this.camera = camera
            if (surfaceHolder != null && camera != null) {
                startPreview(camera, surfaceHolder!!)
            }
        }
    }

    override fun onStart() {
        super.onStart()
            // Reports the open state only when the activity was started with the phone-open extra.
            if (isPhoneOpen){
                setCameraOpen(true)
            }
    }
    override fun onStop() {
        super.onStop()
        // Cancels a running countdown so it does not fire after the screen is hidden.
        takePhotoSubscription?.let {
            it.dispose()
            takePhotoSubscription = null
        }
        TraceHelper.traceOnly("退出相机  ", isPhoneOpen)
        // Reports the camera as closed on every stop except one started by END_CAMERA, whatever
        // isPhoneOpen is.
        if (!closing){
            setCameraOpen(false)
        }
    }
    override fun surfaceChanged(
        holder: SurfaceHolder,
        format: Int,
        width: Int,
        height: Int
    ) {
        // The preview is stopped first because the legacy API does not accept a new preview size
        // while a preview is running.
        if (camera != null) {
            camera!!.stopPreview()
            startPreview(camera, holder)
        }
        CameraRefresher(this, 1)
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        // camera may still be null here if opening failed; startPreview catches the resulting
        // exception.
        startPreview(camera, holder)
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        // Releases the camera with its surface; onResume reopens it.
        releaseCamera()
    }
}
