package com.dradanor.orunningplus.function.dialNewDesign

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat

/**
 * Asks for the location permission the weather element needs (the custom dial's element page
 * starts it for a result while GPS is off) and finishes with RESULT_OK once it is granted,
 * RESULT_CANCELED otherwise.
 */
class LocationPermissionActivity : AppCompatActivity() {

    companion object {
        const val REQUEST_ACTION_FOR_ADD_GPS_DEVICE = 1001
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
            REQUEST_ACTION_FOR_ADD_GPS_DEVICE
        )
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val granted = grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        setResult(if (granted) RESULT_OK else RESULT_CANCELED)
        finish()
    }
}
