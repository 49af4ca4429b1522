/*
 * Lets the user create or edit one child reward on a single form. initView picks the reward from
 * the intent or makes a blank one, fills the form from it, and gives each tappable view its own
 * AwardSettingClickHandler kind, 0 to 5. Name and icon come back through onActivityResult, which
 * writes them into the same ChildRewardBean and onto the form.
 */
package com.dradanor.orunningplus.function.childAward

import android.content.Intent
import android.view.View
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.bean.ChildRewardBean
import com.dradanor.orunningplus.databinding.ActivityAwardSettingBinding
import com.dradanor.orunningplus.function.ai.EditTextWatcher

/**
 * Edits one reward of the child: name (AwardNameEditActivity), icon (AwardIconSelectActivity),
 * coins and description. The reward comes in the "award" extra; without it a new reward (id -1)
 * is made, which gets its id when saved.
 */
class AwardSettingActivity : BaseActivity<ActivityAwardSettingBinding>() {

    /**
     * Set at the start of initView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var childRewardBean: ChildRewardBean

    /** "1".."20", the coin amounts the picker offers. */
    val coinList = ArrayList((1..20).map { it.toString() })
    /**
     * JvmName gives Java callers titleColorValue() and setTitleColorValue(int) instead of the
     * default accessor names.
     */
    @get:JvmName("titleColorValue") @set:JvmName("setTitleColorValue") var titleColor: Int = ColorRes.white_date_text_color
    var bgColor: Int = ColorRes.colorPrimary

    override fun getLayoutId(): Int = R.layout.activity_award_setting

    override fun initView() {
        // The as? cast turns both a missing extra and one of another type into null, so either
        // case falls back to a blank reward.
        childRewardBean = intent.getSerializableExtra("award") as? ChildRewardBean
            ?: ChildRewardBean().apply { id = -1L }
        mBind.tvAwardName.text = childRewardBean.name ?: "输入名称"
        mBind.tvAwardCoins.text = childRewardBean.coinAmount.toString()
        // An iconResId of 0 is read as no icon chosen, so the layout's own image stays.
        if (childRewardBean.iconResId != 0) mBind.ivAwardIcon.setImageResource(childRewardBean.iconResId)
        mBind.etAwardDescription.setText(childRewardBean.description ?: "")
        mBind.tvDescriptionCount.text = (childRewardBean.description?.length ?: 0).toString()
        mBind.etAwardDescription.addTextChangedListener(EditTextWatcher(this, 2))
        mBind.ivAwardBack.setOnClickListener(AwardSettingClickHandler(this, 0))
        mBind.btnAwardSave.setOnClickListener(AwardSettingClickHandler(this, 1))
        mBind.btnAwardDelete.setOnClickListener(AwardSettingClickHandler(this, 2))
        mBind.llAwardName.setOnClickListener(AwardSettingClickHandler(this, 3))
        mBind.llAwardIcon.setOnClickListener(AwardSettingClickHandler(this, 4))
        mBind.llAwardCoins.setOnClickListener(AwardSettingClickHandler(this, 5))
        // A new reward has nothing to delete.
        if (childRewardBean.id == -1L) mBind.btnAwardDelete.visibility = View.GONE
    }

    override fun initData() {}

    override fun initInfo() {}

    override fun onClick(v: View) {}

    /** 1004/1003 brings the name ("awardName"), 1001/1000 the icon ("resId"). */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A screen closed without a result intent brings nothing to apply, so neither branch runs.
        if (data == null) return
        if (requestCode == 1004 && resultCode == 1003) {
            val name = data.getStringExtra("awardName")
            childRewardBean.name = name
            mBind.tvAwardName.text = name
        }
        if (requestCode == 1001 && resultCode == 1000) {
            // A missing extra gives 0, the same value initView treats as no icon.
            val resId = data.getIntExtra("resId", 0)
            childRewardBean.iconResId = resId
            mBind.ivAwardIcon.setImageResource(resId)
        }
    }
}
