/*
 * Shows every stored weight record in a list in descending order from findSorted, and labels it
 * with the weight unit saved in preferences. initView registers for bus events and paints the
 * toolbar and background from the current theme. It then builds the adapter, wires its item and
 * edit callbacks to dispatching listeners, and loads the records from the Realm database. The unit
 * is read once, when the activity is constructed, so a change made elsewhere shows only after a
 * new instance is created. onDestroy unregisters from the bus that initView registered with.
 */
package com.dradanor.orunningplus.function.weight

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.just.agentweb.R
import com.dradanor.db.model.WeightModel
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityWeightShowAllBinding
import com.dradanor.orunningplus.function.regionMap.DispatchingListener
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.utils.StringUtil
import com.dradanor.orunningplus.utils.ThemeSettings
import app.database.RealmDatabase
import app.callbacks.Subscribe
import app.ui.listener.DispatchClickListener
import org.greenrobot.eventbus.ThreadMode
import helpers.findSorted
import event.EventMessage
import res.StringRes as StringIds
import schema.MultiTypeCallback
import io.realm.kotlin.query.Sort

class WeightShowAllActivity : BaseActivity<ActivityWeightShowAllBinding>() {
    init {
        // The result is discarded; the call only runs the style check while the activity is
        // constructed.
        ThemeSettings.getInstance().isDefaultStyle()
    }

    /**
     * 0 shows kg, 1 shows lb and any other value shows st. The default 0 applies when no
     * preference is stored.
     */
    val unitType: Int = SharedPrefsUtils.getInt("CURR_UNIT_WEIGHT", 0)

    private lateinit var weightAdapter: WeightAllAdapter

    /**
     * This list is handed to the adapter as its starting data before setNewData is called with the
     * query result.
     */
    val weightList = ArrayList<WeightModel>()

    fun getWeightAdapter(): WeightAllAdapter {
        return weightAdapter
    }

    var editing = false

    override fun getLayoutId() = LayoutIds.activity_weight_show_all

    override fun initData() {}

    override fun initInfo() {}

    override fun initView() {

        registerEventBus(this)
        // Theme colours are applied only when the theme defines a global text colour; otherwise
        // the layout's own colours stay.
        if (getThemeColor()?.globalTextColor != null) {
            val isDefaultStyle = ThemeSettings.getInstance().isDefaultStyle()
            // Toolbar background and title colour are set for every theme except the default white
            // one. An empty or missing colour string falls back to white.
            if (getThemeColor()?.themeName != "white" || !isDefaultStyle){
                val navBackColor = getThemeColor()?.navBackColor
                getMBind().includeToolbar.toolbarLayout.setBackgroundColor(
                    if (navBackColor != "" && !TextUtils.isEmpty(navBackColor)) Color.parseColor(navBackColor) else Color.WHITE
                )

                val navTextColor = getThemeColor()?.navTextColor
                getMBind().includeToolbar.tvTitle.setTextColor(
                    if (navTextColor != "" && !TextUtils.isEmpty(navTextColor)) Color.parseColor(navTextColor) else Color.WHITE
                )

            }


            // The white theme under the com.dradanor.crivitwatch package gets white text and a
            // white back icon on a black toolbar. In every other case only the right-hand text is
            // recoloured here.
            if (getThemeColor()?.themeName=="white" &&  packageName=="com.dradanor.crivitwatch"){
                getMBind().includeToolbar.tvRight.setTextColor(ContextCompat.getColor(AppContextHolder.getInstance(), R.color.white))
                getMBind().includeToolbar.tvTitle.setTextColor(ContextCompat.getColor(AppContextHolder.getInstance(), R.color.white))
                getMBind().includeToolbar.ivBack.setColorFilter(ContextCompat.getColor(AppContextHolder.getInstance(), R.color.white))
                getMBind().includeToolbar.toolbarLayout.setBackgroundColor(ContextCompat.getColor(AppContextHolder.getInstance(), R.color.black))
            }else{
                val navTextColor = getThemeColor()?.navTextColor
                getMBind().includeToolbar.tvRight.setTextColor(
                    if (navTextColor != "" && !TextUtils.isEmpty(navTextColor)) Color.parseColor(navTextColor) else Color.WHITE
                )
            }


            getMBind().tvUnit.setTextColor(StringUtil.parseColor(getThemeColor()?.globalTextColor))
            // Exactly two background colours make a left-to-right gradient. Any other count uses
            // only the first entry.
            if (getBackGroundColorLists()?.size == 2) {
                val gradientDrawable = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    intArrayOf(
                        StringUtil.parseColor(getBackGroundColorLists()?.get(0)),  // 按照数组顺序显示
                        StringUtil.parseColor(getBackGroundColorLists()?.get(1))
                    )
                )
                getMBind().layoutMain.background = gradientDrawable
            } else {
                getMBind().layoutMain.setBackgroundColor(
                    StringUtil.parseColor(
                        getBackGroundColorLists()?.get(0)
                    )
                )
            }
        }

        // When there is no theme at all, null differs from both "" and "white", so this branch
        // still runs and the back icon falls back to white.
        if (getThemeColor()?.navImageColor != "" && getThemeColor()?.themeName!="white") {
            val navImageColor = getThemeColor()?.navImageColor
            getMBind().includeToolbar.ivBack.setColorFilter(
                if (navImageColor != "" && !TextUtils.isEmpty(navImageColor)) Color.parseColor(navImageColor) else Color.WHITE
            )
        }

        initToolbar(
            getMBind().includeToolbar,
            getString(StringIds.weight_all_record),
            true
        )
        getMBind().includeToolbar.tvRight.text = getString(StringIds.reminders_edit)
        getMBind().includeToolbar.tvRight.setOnClickListener(
            DispatchClickListener(this, 23)
        )
        // The edit text, the item callback and item clicks each go to a listener given this
        // activity and its own code: 23, 13 and 12.
        weightAdapter = WeightAllAdapter(LayoutIds.item_weight_all, weightList)
        getWeightAdapter().openLoadAnimation(1)
        getMBind().rvWeight.layoutManager = LinearLayoutManager(this)
        getWeightAdapter().itemListener = MultiTypeCallback(this, 13)
        getMBind().rvWeight.adapter = getWeightAdapter()
        getWeightAdapter().onItemClickListener = DispatchingListener(this, 12)
        // "TRUEPREDICATE" matches every WeightModel row, so all records are loaded, then
        // findSorted orders them descending before they reach the adapter.
        getWeightAdapter().setNewData(
                findSorted(
                    RealmDatabase.db.query(WeightModel::class, "TRUEPREDICATE"),
                    Sort.DESCENDING
                )
            )

         when (unitType) {
             0 -> {
                 getMBind().tvUnit.text = AppContextHolder.getInstance().resources.getString(StringIds.kg)
             }
             1 -> {
                 getMBind().tvUnit.text = AppContextHolder.getInstance().resources.getString(StringIds.lb)
             }
             else -> {
                 getMBind().tvUnit.text = "st"
             }
         }

    }

    override fun onClick(v: View) {}

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus(this)
    }

    /**
     * Receives EventMessage posts on the main thread between the registration in initView and
     * onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetEvent(event: EventMessage) {
        when (event.message) {
            "UPDATE_TYPE_ALARM" -> {

            }
        }
    }
}
