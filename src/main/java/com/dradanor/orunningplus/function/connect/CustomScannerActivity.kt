/*
 * Runs a QR scanning screen. initView finds the scanner and custom viewfinder views, colors the
 * toolbar and status bar from the theme, then builds a CaptureManager from the launching intent
 * and starts decoding. The lifecycle callbacks and the saved state are forwarded to that
 * CaptureManager, so capture must be assigned in initView before onResume runs. The torch state
 * lives in isTorchOn and is flipped through the viewfinder's icon, while the TorchListener
 * callbacks do nothing.
 */
package com.dradanor.orunningplus.function.connect

import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import com.journeyapps.barcodescanner.CaptureManager
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.just.agentweb.R
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityQrScannerBinding
import com.dradanor.orunningplus.view.them.ToolbarTextView
import app.ui.listener.DispatchClickListener
import res.StringRes

class CustomScannerActivity : BaseActivity<ActivityQrScannerBinding>(),
    DecoratedBarcodeView.TorchListener {
    lateinit var capture: CaptureManager
    lateinit var barcodeScannerView: DecoratedBarcodeView
    lateinit var viewfinderView: CustomViewfinderView
    /**
     * Starts false and is flipped after each icon click switches the torch the other way.
     */
    var isTorchOn = false

    companion object {
        const val DEFAULT_VALUE = 0
    }


    override fun getLayoutId(): Int {
        return LayoutIds.activity_qr_scanner
    }

    override fun initInfo() {
    }

    override fun initView() {
        barcodeScannerView = findViewById(ViewIds.zxing_barcode_scanner)
        barcodeScannerView.setTorchListener(this)
        viewfinderView = findViewById(ViewIds.zxing_viewfinder_view)

        showToast(StringRes.scan_device_code_tip)
        val ivBack = findViewById<ImageView>(ViewIds.iv_scanner_back)
        ivBack.setOnClickListener(DispatchClickListener(this, 6))
        val relativeLayout = findViewById<RelativeLayout>(ViewIds.rl_scanner_toolbar)
        val tvToolbar = findViewById<ToolbarTextView>(ViewIds.toolbar_scanner_title)
        val dataColorModel= getThemeColor()
        dataColorModel?.let {
            // An empty color string falls back to white; any other value must be a color
            // Color.parseColor accepts, or it throws.
            it.navTextColor?.let { text ->
                tvToolbar.setTextColor(
                        if (text == "" || TextUtils.isEmpty(text))
                            Color.WHITE
                        else
                            Color.parseColor(text)
                )
            }
            it.navImageColor?.let { text ->
                ivBack.setColorFilter(
                        if (text == "" || TextUtils.isEmpty(text))
                            Color.WHITE
                        else
                            Color.parseColor(text)
                )
                // The toolbar background is set here only when navImageColor is present, using
                // navBackColor with the same white fallback.
                relativeLayout.setBackgroundColor(
                        if (it.navBackColor == "" || TextUtils.isEmpty(it.navBackColor))
                            Color.WHITE
                        else {
                            Color.parseColor(it.navBackColor)
                        }
                )
            }
            // The white theme only asks for dark status bar icons; other themes draw the bar
            // themselves and paint it with navBackColor.
            if (it.themeName == "white") {
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                val window = window
                // Translucent status bar
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

                // Transparent is kept only when navBackColor is null, because the block below
                // overwrites it otherwise.
                window.statusBarColor = Color.TRANSPARENT

                window.decorView.systemUiVisibility = window.decorView.systemUiVisibility and
                        0xfefefb1f.toInt()
                // The status bar takes the toolbar background color
                it.navBackColor?.let { backColor ->
                    window.statusBarColor = if (backColor == "" || TextUtils.isEmpty(backColor))
                        Color.WHITE
                    else
                        Color.parseColor(backColor)
                }
            }
        }



        // Without a camera flash, the whole viewfinder overlay is hidden, including the torch icon
        // and the laser.
        if (!packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
            viewfinderView.visibility = View.GONE

        }
        val c = CaptureManager(this, barcodeScannerView)
        c.initializeFromIntent(intent, null)
        // Start a single decode that reports to the capture callback through the scanner view
        c.decode()
        // capture is assigned only after decoding starts; the lifecycle overrides below rely on it
        // being set.
        capture = c
        changeMaskColor(null)
        viewfinderView.setLaserVisibility(true)
        // Each icon click switches the torch to the opposite of isTorchOn, then records the new
        // state.
        viewfinderView.setOnIconClickListener {
            if (isTorchOn) {
                barcodeScannerView.setTorchOff()
            } else {
                barcodeScannerView.setTorchOn()
            }
            isTorchOn = !isTorchOn
        }
    }

    override fun initData() {


    }

    /**
     * Change the color of the viewfinder mask.
     *
     * @param view the clicked View
     */
    fun changeMaskColor(view: View?) {
        // An alpha of 100 out of 255 gives a grey mask at roughly 39% opacity over the camera
        // preview.
        val color = Color.argb(100, 123, 123, 123)
        viewfinderView.setMaskColor(color)
    }


    override fun onResume() {
        super.onResume()

        // Resume and pause are forwarded so the CaptureManager can start and stop the camera along
        // with the screen.
        capture.onResume()
    }

    override fun onPause() {
        super.onPause()
        capture.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // CaptureManager stops its inactivity timer and drops its pending callbacks, so none run
        // after the activity is gone.
        capture.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Lets the CaptureManager store its own state alongside the activity's.
        capture.onSaveInstanceState(outState)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The scanner view gets the first chance at key presses; super only sees the keys it does
        // not consume.
        return barcodeScannerView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event)
    }

    override fun onClick(view: View) {
    }

    override fun onTorchOn() {
    }

    override fun onTorchOff() {
    }


}
