/*
 * Shows the list of stored quick replies and a switch that turns the feature on or off, styled by
 * the current theme. On start it registers for events and sends two commands to the watch over
 * BLE. The list is loaded from Realm when the view is built and loaded again on every resume, so
 * replies saved in QuickReplyEditActivity show up on return. The edit icon opens that editor with
 * the chosen model, the add button opens it empty, and delete taps go to a separate item listener.
 */
package com.dradanor.orunningplus.function.quickReply

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.just.agentweb.R
import com.dradanor.db.model.QuickReplyModel
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivitySettingsQuickReplyBinding
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.manager.ManagerProvider
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.utils.ThemeSettings
import com.dradanor.orunningplus.utils.parseColorOrDefault
import app.database.RealmDatabase
import event.EventMessage
import app.callbacks.Subscribe
import org.greenrobot.eventbus.ThreadMode
import res.StringRes

/**
 * 智能回复
 */
class QuickReplyActivity : BaseActivity<ActivitySettingsQuickReplyBinding>() {

    var quickReplyList: ArrayList<QuickReplyModel> = arrayListOf()
    var adapter: QuickReplyAdapter? = null
    override fun getLayoutId() = com.dradanor.orunningplus.R.layout.activity_settings_quick_reply

    override fun initInfo() = Unit

    /**
     * 初始化数据
     */
    override fun initData() {
        // Paired with the unregister call in onDestroy, so this object stays subscribed for the
        // activity's whole life.
        registerEventBus(this)
        // 向设备发送快捷回复相关指令
        ManagerProvider.getBleManager().sendCommand(ManagerProvider.getCommandFactory().buildCommand(2.toByte(), 0xd3.toByte()))
        ManagerProvider.getBleManager().sendCommand(ManagerProvider.getCommandFactory().buildCommand(2.toByte(), 0xe3.toByte()))
    }

    override fun initView() {
        initToolbar(mBind.a, AppContextHolder.appContext.resources.getString(StringRes.settings_quick_reply), true)
        // Theme colors are applied only when the theme defines a global text color. Otherwise the
        // layout's own colors stay in place.
        themeColor?.globalTextColor?.let {
            val lightNavBar: Boolean = ThemeSettings.getInstance().isLightNavBar()
            themeColor?.themeName.let {
                // A white theme with a light navigation bar keeps the toolbar's default look. A
                // missing nav color falls back to the white color resource.
                if(!(it=="white"&& lightNavBar)){
                    mBind.a.c.setBackgroundColor(if(!themeColor?.navBackColor.isNullOrEmpty())Color.parseColor(themeColor?.navBackColor) else ContextCompat.getColor(this, R.color.white))
                    mBind.a.e.setTextColor(if(!themeColor?.navTextColor.isNullOrEmpty())Color.parseColor(themeColor?.navTextColor) else ContextCompat.getColor(this, R.color.white))
                }
            }
            mBind.g.setTextColor(parseColorOrDefault(themeColor?.globalTextColor))
            mBind.h.setTextColor(parseColorOrDefault(themeColor?.globalTextColor))
            mBind.i.setTextColor(parseColorOrDefault(themeColor?.globalTextColor))
            // Exactly two background colors give a left-to-right gradient. Any other count uses a
            // solid color from the first entry, but only when the theme name is not empty.
            if(backGroundColorLists?.size==2){
                val colors = intArrayOf(parseColorOrDefault(backGroundColorLists?.get(0)), parseColorOrDefault(backGroundColorLists?.get(1)))
                val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
                mBind.d.background = gradientDrawable
            }else{
                themeColor?.themeName.let {
                    if(it!=""){
                        mBind.d.setBackgroundColor(parseColorOrDefault(backGroundColorLists?.get(0)))
                    }
                }

            }

        }

        // A null navImageColor passes this check too. The filter then falls back to white, for
        // example navImageColor null with theme "dark" tints the back icon white.
        themeColor?.navImageColor.let {
            if (it != "") {
                themeColor?.themeName.let {
                    if(it!="white"){
                        mBind.a.a.setColorFilter(if(!themeColor?.navImageColor.isNullOrEmpty())Color.parseColor(themeColor?.navImageColor) else ContextCompat.getColor(this, R.color.white))
                    }
                }
            }
        }


        //设置开关
        mBind.f.isChecked = SharedPrefsUtils.getBoolean("quick_reply_switch", true)
        // The isPressed check means only a user's touch saves the value. Setting isChecked from
        // code, as on the line above, writes nothing to preferences.
        mBind.f.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                mBind.f.isChecked = isChecked
                SharedPrefsUtils.putBoolean(isChecked, "quick_reply_switch")
            }
        }

        //客制化字符串
        var tip = getString(StringRes.setting_quick_reply_max_tip)
        // The %s placeholder in the tip is filled with the fixed number 10.
        tip = tip.replace("%s", "10")
        mBind.i.text = tip

        mBind.b.setOnClickListener {
            startActivity(Intent(this@QuickReplyActivity, QuickReplyEditActivity::class.java))
        }

        //初始化adapter
        val db = RealmDatabase.db
        // "TRUEPREDICATE" matches every stored QuickReplyModel. filterIsInstance keeps only that
        // type, and the result is copied into a new ArrayList for the adapter.
        quickReplyList = ArrayList(ChildTaskUtils.queryList(arrayOf<Any>(), 0, db, QuickReplyModel::class, "TRUEPREDICATE").filterIsInstance<QuickReplyModel>())
        adapter = QuickReplyAdapter(com.dradanor.orunningplus.R.layout.item_quick_reply, quickReplyList)
        // The model goes out as the "QuickReply" extra. The editor reads it to fill its text field
        // and saves changes back into that same object.
        adapter?.clickListener = { model ->
            startActivity(Intent(this, QuickReplyEditActivity::class.java).putExtra("QuickReply", model))
        }
        // Receives the adapter's delete taps, with this activity passed in.
        adapter?.setOnItemClickListener(quickreply.QuickReplyListener(this))
        mBind.e.layoutManager = LinearLayoutManager(this)
        mBind.e.adapter = adapter

    }

    override fun onClick(v: View) {}


    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus(this)
    }


    /**
     * Events are delivered on the main thread and are not used.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetEvent(event: EventMessage) = Unit


    /**
     * The editor returns with CLEAR_TOP and SINGLE_TOP, which reuses this instance. Reloading here
     * is what refreshes the list after a save.
     */
    override fun onResume() {
        super.onResume()
        val db = RealmDatabase.db
        quickReplyList = ArrayList(ChildTaskUtils.queryList(arrayOf<Any>(), 0, db, QuickReplyModel::class, "TRUEPREDICATE").filterIsInstance<QuickReplyModel>())
        adapter?.setNewData(quickReplyList)
        ManagerProvider.getBleManager().sendAlarmClocks(quickReplyList)
    }

}
