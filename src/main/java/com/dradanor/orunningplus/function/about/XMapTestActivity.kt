/*
 * Shows a map test screen for Google or Huawei maps. initView titles the toolbar by whether
 * TelephonyUtils reports a Huawei device, then passes the fragment manager, the x_map container id
 * and this activity to loadMapFragment. The activity implements both map-ready callbacks.
 */
package com.dradanor.orunningplus.function.about

import android.view.View
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback as GoogleOnMapReadyCallback
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.OnMapReadyCallback
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityXMapTestBinding
import app.device.TelephonyUtils

class XMapTestActivity : BaseActivity<ActivityXMapTestBinding>(), GoogleOnMapReadyCallback,
    OnMapReadyCallback {
    override fun getLayoutId(): Int = LayoutIds.activity_x_map_test
    override fun initData() {
    }
    override fun initInfo() {
    }
    override fun initView() {
        if(!TelephonyUtils.getSharedInstance().isHuawei)
        {
            initToolbar(mBind.includeToolbar, "Google Map Test", true)
        }else{
            initToolbar(mBind.includeToolbar, "Huawei Map Test", true)
        }

        TelephonyUtils.getSharedInstance().loadMapFragment(supportFragmentManager, ViewIds.x_map,this)
    }
    override fun onClick(v: View) {
    }

    /**
     * Both callbacks follow the same order: bindMap comes before setupMap, so setup acts on the
     * map that was just bound.
     */
    override fun onMapReady(map: GoogleMap) {
        TelephonyUtils.getSharedInstance().bindMap(map)
        TelephonyUtils.getSharedInstance().setupMap()
    }

    override fun onMapReady(map: HuaweiMap) {
        TelephonyUtils.getSharedInstance().bindMap(map)
        TelephonyUtils.getSharedInstance().setupMap()
    }

}
