package com.dradanor.orunningplus.function.main.vallaTia

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityManagerSpecificBinding
import com.dradanor.orunningplus.function.main.vallaTia.classify.HeartHealthClassifyEditAdapter
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import vallatia.SpecificSortItemClickListener

/**
 * Chooses which home cards are shown and in which order: a tap moves a card between the shown list
 * and the hidden list (hidden ids are kept negated), and save stores the shown order in
 * "home_function_edit_sort".
 */
class ManagerSpecificSortActivity : BaseActivity<ActivityManagerSpecificBinding>() {

    companion object {
        /** Every home card id, in the default order. */
        const val DEFAULT_SORT = "14:19:20:12:13:2:80:1:15:4:5:10:18:81:7:16:17:3:8:6:9:11"
    }

    val addedIds: ArrayList<Int> = ArrayList()
    val notAddedIds: ArrayList<Int> = ArrayList()
    var addedAdapter: HeartHealthClassifyEditAdapter? = null
    var notAddedAdapter: HeartHealthClassifyEditAdapter? = null

    override fun getLayoutId(): Int = LayoutIds.activity_manager_specific

    override fun initInfo() {}

    override fun initView() {
        mBind.ivBack.setOnClickListener(this)
        mBind.toolbarSave.setOnClickListener(this)
    }

    override fun initData() {
        val saved = SharedPrefsUtils.getString("home_function_edit_sort", DEFAULT_SORT)
        saved.split(":").mapNotNull { it.toIntOrNull() }.forEach { addedIds.add(it) }
        DEFAULT_SORT.split(":").map { it.toInt() }.filter { it !in addedIds }.forEach { notAddedIds.add(-it) }

        addedAdapter = HeartHealthClassifyEditAdapter(LayoutIds.item_manager_specific, addedIds)
        mBind.rvEnableMotion.layoutManager = GridLayoutManager(this, 1)
        mBind.rvEnableMotion.adapter = addedAdapter
        addedAdapter?.setOnItemClickListener(SpecificSortItemClickListener(this, 0))

        notAddedAdapter = HeartHealthClassifyEditAdapter(LayoutIds.item_manager_specific, notAddedIds)
        mBind.rvOptionMotion.layoutManager = GridLayoutManager(this, 1)
        mBind.rvOptionMotion.adapter = notAddedAdapter
        notAddedAdapter?.setOnItemClickListener(SpecificSortItemClickListener(this, 1))
    }

    override fun onClick(v: View) {
        if (v == mBind.toolbarSave) {
            SharedPrefsUtils.putValue(addedIds.joinToString(":"), "home_function_edit_sort")
        }
        finish()
    }
}
