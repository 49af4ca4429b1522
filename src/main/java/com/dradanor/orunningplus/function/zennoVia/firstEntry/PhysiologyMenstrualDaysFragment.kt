/*
 * Lets the user choose a cycle length in days with minus and plus buttons. The value starts at 28
 * and stays within 21 to 35 because the button that reaches a bound is disabled. initView colours
 * the views from the theme getters and routes every button to this fragment's onClick. The
 * continue button calls showWelecomNext2 and then saves the value into the stored Realm row. The
 * text link calls showWelecomNext2 without saving, and the back arrow calls showWelecomPrevious2.
 */
package com.dradanor.orunningplus.function.zennoVia.firstEntry

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.content.ContextCompat
import com.just.agentweb.R
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.databinding.FragmentPhysiologyMenstrualDaysBinding
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.manager.StoredSettings
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.CommonUtils
import app.database.RealmDatabase
import res.StringRes

class PhysiologyMenstrualDaysFragment :
    BaseFragment<FragmentPhysiologyMenstrualDaysBinding>(),
    View.OnClickListener {

    /**
     * The stored row, read afresh on each use (the pages before this one have stored theirs). The continue
     * click saves this model's fields with this page's own value.
     */
    val menstruationModel get() = StoredSettings.getInstance().getMenstruationModel()
    /**
     * Stepper value, changed by exactly one per click. The shown code only ever stores non-null
     * values here, which the !! in the save relies on.
     */
    var cycleDays: Int? = 28
    override fun getLayoutId(): Int {
        return LayoutIds.fragment_physiology_menstrual_days
    }

    override fun initInjector() {}

    /**
     * Theme colours apply only when the global text colour is non-empty; otherwise the layout's
     * own colours stay. The back-arrow tint, title text and click listeners are set in every case.
     */
    override fun initView() {
        val packageName = CommonUtils.getPackageName(OSportApplication.getContext())
        if (getglobalTextColor1() != "") {
            mBind.tvHeadline.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.tvHint.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.tvMenstrualCycleKnow.setTextColor(
                ContextCompat.getColor(
                    OSportApplication.getContext(),
                    R.color.black
                )
            )
            mBind.tvMenstrualDaysValue.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.tvDescription.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            // A white theme under that one package name forces a black title bar with white title
            // text. Every other case takes the nav background and global text colours.
            if (getThemeColor()?.themeName == "white" && packageName == "com.dradanor.crivitwatch") {
                mBind.viewTitleBar.setBackgroundColor(
                    ContextCompat.getColor(
                        OSportApplication.getContext(),
                        R.color.black
                    )
                )
                mBind.tvTitle.setTextColor(
                    ContextCompat.getColor(
                        OSportApplication.getContext(),
                        R.color.white
                    )
                )
            } else {
                mBind.tvTitle.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
                mBind.viewTitleBar.setBackgroundColor(CommonUtils.parseColorOrDefault(getNavBackColor1()))
            }
            // Exactly two background colours give a left-to-right gradient. Any other count uses
            // only the first entry as a solid colour.
            if (getBackGroundColorLists()?.size == 2) {
                val gradient = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    intArrayOf(
                        CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0)),
                        CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(1))
                    )
                )
                mBind.viewBackground.background = gradient
            } else {
                mBind.viewBackground.setBackgroundColor(CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0)))
            }
        }
        // The nav image colour, when set, tints the back arrow first; the package check below runs
        // afterwards and calls setImageTint with white.
        if (getnavImageColor1() != "") {
            mBind.ivMenstrualCycleBack.setColorFilter(
                CommonUtils.parseColorOrDefault(getnavImageColor1())
            )
        }
        if (packageName == "com.dradanor.crivitwatch") {
            ChildTaskUtils.setImageTint(R.color.white, mBind.ivMenstrualCycleBack)
        }
        AppLogger.d("usernameFragment  init ")
        mBind.tvTitle.text = OSportApplication.getContext().resources.getString(StringRes.settings_zennoVia)
        mBind.ivMenstrualCycleBack.setOnClickListener(this@PhysiologyMenstrualDaysFragment)
        mBind.ivMenstrualCyclePrevious.setOnClickListener(this@PhysiologyMenstrualDaysFragment)
        mBind.tvMenstrualCycleKnow.setOnClickListener(this@PhysiologyMenstrualDaysFragment)
        mBind.ivMenstrualDaysOpen.setOnClickListener(this@PhysiologyMenstrualDaysFragment)
        mBind.ivMenstrualDays.setOnClickListener(this@PhysiologyMenstrualDaysFragment)
    }

    /**
     * Dispatches on the clicked view's id. A null view or an unlisted id does nothing.
     */
    override fun onClick(v: View?) {

        when (v?.id) {
            ViewIds.iv_menstrual_cycle_back -> {
                showWelecomPrevious2()
            }

            ViewIds.iv_menstrual_cycle_previous -> {
                // showWelecomNext2 runs before the save, so the write happens after it returns,
                // still inside this handler.
                showWelecomNext2()
                // Copies cycle days, period days and the first start time from menstruationModel onto
                // its stored row in one write (this page's value for cycleDays), with no range check here.
                RealmDatabase.db.writeBlocking {
                    // writeBlocking runs the transaction synchronously on the calling thread.
                    // findLatest gives the live copy of the model for this transaction; if it is
                    // null, the let is skipped and nothing is saved.
                    findLatest(menstruationModel)?.let {
                        it.cycleDays = cycleDays!!//周期天数
                        // These two values come from a fresh read of the same stored model, so
                        // they are written back unchanged.
                        it.periodDays = menstruationModel.periodDays//使用天数
                        it.lastMenstrualPeriodTime = menstruationModel.lastMenstrualPeriodTime//第一次开始时间
                    }
                }
                AppLogger.d("bt_skipsaveuser  next")
            }

            // Calls the same next step as the continue button but writes nothing, so the stored
            // cycle days keep their earlier value.
            ViewIds.tv_menstrual_cycle_Know -> {
                showWelecomNext2()
                AppLogger.d("iv_menstrual_cycle_Know  next")
            }


            ViewIds.iv_menstrual_days -> {
                // From 28, seven clicks bring the value to 21 and disable this button. The check
                // is an equality test, so it depends on the one-step change.
                cycleDays = cycleDays?.minus(1)
                mBind.tvMenstrualDaysValue.text = cycleDays.toString()
                // lower bound reached: block further decrease
                if (cycleDays == 21) {
                    mBind.ivMenstrualDays.isEnabled = false
                }
                // Any decrease leaves room to go up again, so the plus button is re-enabled.
                mBind.ivMenstrualDaysOpen.isEnabled = true
            }

            ViewIds.iv_menstrual_days_open -> {
                // From 28, seven clicks reach 35 and disable the plus button.
                cycleDays = cycleDays?.plus(1)
                mBind.tvMenstrualDaysValue.text = cycleDays.toString()
                // upper bound reached: block further increase
                if (cycleDays == 35) {
                    mBind.ivMenstrualDaysOpen.isEnabled = false
                }
                // The value is now above the lower bound, so the minus button is re-enabled.
                mBind.ivMenstrualDays.isEnabled = true
            }
        }
    }

    override fun lazyLoadData() {}
    override fun viewResume() {

    }
}
