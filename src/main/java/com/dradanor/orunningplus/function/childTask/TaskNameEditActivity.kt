/*
 * Offers a fixed list of preset task names and returns the one tapped. A tap hides the previous
 * row's check icon, shows the new one and posts a TASK_NAME_EDIT EventMessage with the name. It
 * then sets result code 1008 with a "task_name" extra and closes the screen, so callers can take
 * the name from the bus or from the activity result. The nav bar takes the theme's nav color, the
 * back button only finishes, and the confirm button goes to TaskNameEditClickListener.
 */
package com.dradanor.orunningplus.function.childTask

import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.just.agentweb.R
import com.dradanor.db.model.DataColorModel
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityTaskNameEditBinding
import com.dradanor.orunningplus.utils.ShareUtils
import event.EventMessage
import org.greenrobot.eventbus.EventBus
import res.StringRes

class TaskNameEditActivity : BaseActivity<ActivityTaskNameEditBinding>() , View.OnClickListener {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    /**
     * -1 means no row chosen.
     */
    var selectedIndex = -1
    @JvmField var selectedName = ""

    /**
     * Resolved once when the activity is created; rows appear in this order, so a clicked position
     * indexes it directly.
     */
    val taskNames = arrayListOf(
        ShareUtils.getAppString(StringRes.task_name_brush_teeth_am),
        ShareUtils.getAppString(StringRes.task_name_clean_table),
        ShareUtils.getAppString(StringRes.task_name_comb_hair),
        ShareUtils.getAppString(StringRes.task_name_do_homework),
        ShareUtils.getAppString(StringRes.task_name_make_bed),
        ShareUtils.getAppString(StringRes.task_name_put_toys_away),
        ShareUtils.getAppString(StringRes.task_name_take_out_trash),
        ShareUtils.getAppString(StringRes.task_name_clean_kitchen),
        ShareUtils.getAppString(StringRes.task_name_practice_music),
        ShareUtils.getAppString(StringRes.task_name_help_cook)
    )

    override fun initData() {
    }

    override fun initInfo() {
    }

    override fun getLayoutId(): Int {
        return LayoutIds.activity_task_name_edit
    }

    override fun initView() {
        mBind.rvTaskNames.layoutManager = LinearLayoutManager(this)
        val adapter =
            TaskNameAdapter(LayoutIds.item_task_name, taskNames).apply {
                // getViewByPosition gives null for a row that is not laid out, so the safe casts
                // then skip that icon.
                setOnItemClickListener { adapter, _, position ->
                    //取消前一个选中项
                    if (selectedIndex != -1) {
                        (adapter.getViewByPosition(
                            mBind.rvTaskNames,
                            selectedIndex,
                            ViewIds.iv_select
                        ) as? ImageView)?.visibility = View.GONE
                    }
                    // The index and name are stored before posting, so the event and the result
                    // both carry the tapped name.
                    selectedIndex = position
                    selectedName = taskNames[selectedIndex]
                    ((adapter.getViewByPosition(
                        mBind.rvTaskNames,
                        selectedIndex,
                        ViewIds.iv_select
                    )) as? ImageView)?.visibility = View.VISIBLE

                    // 使用EventBus发送选中的名称
                    EventBus.getDefault().post(EventMessage("TASK_NAME_EDIT", selectedName))
                    // The task screen reads the name from the result (request 1009).
                    setResult(1008, Intent().putExtra("task_name", selectedName))
                    finish() // 选择后关闭Activity
                }
            }
        // bindToRecyclerView attaches the adapter to the list and keeps a reference to it.
        adapter.bindToRecyclerView(mBind.rvTaskNames)
        mBind.rvTaskNames.adapter = adapter
        // 设置背景色
        val themeColor: DataColorModel? = getThemeColor()
        // Recolors the nav bar only when the theme has a nav color; an empty string gives white.
        if (themeColor?.navBackColor != null) {
            @Suppress("DEPRECATION")
            mBind.navBackground.setBackgroundColor( if (getThemeColor()?.navBackColor == "" || TextUtils.isEmpty(getThemeColor()?.navBackColor)) resources.getColor(R.color.white) else
                Color.parseColor(getThemeColor()?.navBackColor))
        }
        mBind.btnBack.setOnClickListener {
            finish()
        }
        // Passes this activity and action code 1 to TaskNameEditClickListener.
        mBind.btnConfirm.setOnClickListener(TaskNameEditClickListener(this, 1))
    }

    override fun onClick(v: View) {
    }

}
