/*
 * Shows a test screen with a Google Maps SupportMapFragment. initView finds the fragment in the
 * layout and requests the map asynchronously, and onMapReady stores the GoogleMap and moves the
 * camera to one fixed coordinate. mMap is lateinit and is set only in onMapReady, so reading it
 * before that callback throws.
 */
package com.dradanor.orunningplus.function.about

import android.view.View
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityGoogleMapTestBinding

class GoogleMapTestActivity : BaseActivity<ActivityGoogleMapTestBinding>(), OnMapReadyCallback{
    lateinit var mMap: GoogleMap
    override fun getLayoutId(): Int = LayoutIds.activity_google_map_test
    override fun initData() {
    }
    override fun initInfo() {
    }
    override fun initView() {
        initToolbar(mBind.includeToolbar, "Google Map Test", true)

        // The cast throws ClassCastException if the fragment under this id is not a
        // SupportMapFragment.
        val mapFragment = supportFragmentManager.findFragmentById(ViewIds.map) as SupportMapFragment
        mapFragment.getMapAsync(this)
    }
    override fun onClick(v: View) {
    }
    override fun onMapReady(map: GoogleMap) {
        this.mMap = map
        val sydney = LatLng(22.546512, 113.93798)
        // newLatLng only recentres the map without animation and keeps the current zoom.
        this.mMap.moveCamera(CameraUpdateFactory.newLatLng(sydney))
    }
}
