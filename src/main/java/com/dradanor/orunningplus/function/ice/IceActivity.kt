/*
 * Lists the stored IceModel contacts, sends the full list out through sendContacts each time it
 * loads, and opens IceAddActivity to add or edit a contact. initView themes the screen, registers
 * for events and calls loadIceList. loadIceList reads every IceModel from Realm, rebuilds the
 * adapter, and limits the list to three by hiding the add button. IceAddActivity posts an
 * ICE_MESSAGE event after each save or delete, and onGetEvent answers it by calling loadIceList
 * again, so the list stays current while this screen sits behind the edit screen. The registration
 * made in initView is undone in onDestroy.
 */
package com.dradanor.orunningplus.function.ice

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.just.agentweb.R
import com.dradanor.db.model.IceModel
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityIceBinding
import com.dradanor.orunningplus.manager.ManagerHolder
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.GeoLogUtils

import io.realm.kotlin.ext.query

import app.database.RealmDatabase
import event.EventMessage

import app.callbacks.Subscribe
import org.greenrobot.eventbus.ThreadMode

class IceActivity : BaseActivity<ActivityIceBinding>() {
    companion object {
        /**
         * Passed as iceAddType when opening IceAddActivity for a new contact, since IceAddActivity
         * treats 0 as the add case.
         */
        const val DEFAULT_ICE_TYPE = 0
    }

    /**
     * Null until initView's first load and replaced on every loadIceList call; the add button's
     * click reads its data size to enforce the limit of three.
     */
    var iceAdapter: IceAdapter? = null

    // 加载最新的ice信息
    fun loadIceList() {
        // TRUEPREDICATE matches every stored IceModel, so this is the full contact list with no
        // filter or sort.
        val iceBean = RealmDatabase.db.query<IceModel>("TRUEPREDICATE").find()
        //最多三个，则不可在添加,隐藏添加
        if (iceBean.size < 3) {
            mBind.e.visibility = View.VISIBLE
        } else {
            mBind.e.visibility = View.GONE
        }
        // Both branches send the current list, so the device still receives an empty list once the
        // last contact is gone; only the empty case also sends the extra command built by
        // setModeTruncParameter.
        if (iceBean.isNotEmpty()) {
            ManagerHolder.getOplayerManager().sendContacts(iceBean)
        } else {
            ManagerHolder.getOplayerManager().sendContacts(iceBean)
            ManagerHolder.bleManager.sendCommand(
                ManagerHolder.healthManager.setModeTruncParameter(
                    0x04.toByte(),
                    0x65.toByte()
                )
            )
        }
        GeoLogUtils.logDebug("输出iceBean$iceBean")
        // A new layout manager and adapter replace the old ones on every call, so a reload after
        // an ICE_MESSAGE redraws the whole list from the fresh query.
        mBind.c.layoutManager = LinearLayoutManager(this)
        iceAdapter = IceAdapter(LayoutIds.item_ice, iceBean)
        iceAdapter?.openLoadAnimation(BaseQuickAdapter.ALPHAIN)
        iceAdapter?.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(this, IceAddActivity::class.java)
            // The tapped contact's id becomes iceAddType, so IceAddActivity loads that record and
            // saves over it instead of adding a new one.
            intent.putExtra("iceAddType", iceAdapter?.data?.get(position)?.id)
            // This screen stays put behind the opened one (no exit animation).
            startActivity(intent)
            overridePendingTransition(android.R.anim.fade_in, R.anim.no_anim)
        }
        mBind.c.adapter = iceAdapter
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetEvent(event: EventMessage) {
        // Only ICE_MESSAGE, which IceAddActivity posts after a save or delete, triggers a reload;
        // every other event type is ignored.
        if (event.type == "ICE_MESSAGE") {
            loadIceList()
            GeoLogUtils.logDebug("输出ICE_MESSAGE=$")
        }
    }

    override fun getLayoutId(): Int {
        return LayoutIds.activity_ice
    }

    override fun initInfo() {
    }

    override fun initView() {
        // Theme colours are applied only when the theme has a global text colour; otherwise the
        // layout keeps its own colours.
        if (getThemeColor()?.globalTextColor != null) {
            mBind.h.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.navTextColor))
            mBind.g.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.navTextColor))
            mBind.d.setBackgroundColor(CommonUtils.parseColorOrDefault(getThemeColor()?.navBackColor))
            mBind.f.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
        }
        // Two background colours give a left-to-right gradient; any other count uses only the
        // first. An empty colour falls back to white.
        if (getBackGroundColorLists()?.size == 2) {
            val first = getBackGroundColorLists()?.get(0)
            val a =
                if ("" == first || TextUtils.isEmpty(first)
                ) Color.WHITE else Color.parseColor(first)
            val second = getBackGroundColorLists()?.get(1)
            val b =
                if ("" == second || TextUtils.isEmpty(second)
                ) Color.WHITE else Color.parseColor(second)
            val colors = intArrayOf(a, b)
            val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
            mBind.b.background = gradientDrawable
        } else {
            // A null colour list also ends up here: get(0) then yields null and the background
            // turns white.
            val first = getBackGroundColorLists()?.get(0)
            mBind.b.setBackgroundColor(if ("" == first || TextUtils.isEmpty(first)) Color.WHITE else Color.parseColor(
                first
            ))
        }
        // Registering before the first load lets ICE_MESSAGE events reach onGetEvent until
        // onDestroy unregisters this screen.
        registerEventBus(this)
        loadIceList()
        mBind.g.setOnClickListener {
        }
        // 返回/关闭
        mBind.a.setOnClickListener {
            finish()
        }
        /****   点击进入添加联系人  */
        mBind.e.setOnClickListener {
            // This check backs up the hidden button: at exactly three contacts, a toast is shown
            // instead of opening the add screen.
            if (iceAdapter?.data?.size == 3) {
                Toast.makeText(this, getString(R.string.ice_max_three), Toast.LENGTH_SHORT).show()
            } else {
                val intent = Intent(this, IceAddActivity::class.java)
                intent.putExtra("iceAddType", DEFAULT_ICE_TYPE)
                // This screen stays put behind the opened one (no exit animation).
            startActivity(intent)
            overridePendingTransition(android.R.anim.fade_in, R.anim.no_anim)
            }
        }
    }

    override fun initData() {
    }

    override fun onClick(v: View) {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with registerEventBus in initView, so the bus stops calling onGetEvent on a
        // destroyed activity.
        unregisterEventBus(this)
    }
}
