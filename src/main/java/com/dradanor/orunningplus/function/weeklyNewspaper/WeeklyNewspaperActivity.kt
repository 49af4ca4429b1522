/*
 * Shows the weekly report as three bar charts and shares a screenshot of it on request. initData
 * attaches the presenter, takes its model, builds this week's seven days from the
 * "time_format_week" setting, and hands steps, sleep hours and calories to one chart each. The
 * share path runs through onShareClicked: it shows a confirm dialog whose OK shares the
 * screenshot, and shareFlag keeps taps within one second from opening another dialog. onDestroy
 * detaches the presenter.
 */
package com.dradanor.orunningplus.function.weeklyNewspaper

import android.os.Handler
import android.os.Looper
import android.view.View
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityWeeklyNewspaperBinding
import com.dradanor.orunningplus.function.details.ResetFlagRunnable
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.utils.ShareUtils
import com.dradanor.orunningplus.view.CommonDialog
import kotlin.jvm.internal.Ref
import res.StringRes

/**
 * Weekly report: this week's steps, sleep and calories as three bar charts, built by
 * WeeklyNewspaperPresenter from WeeklyNewspaperModel; the toolbar button shares a screenshot.
 */
class WeeklyNewspaperActivity : BaseActivity<ActivityWeeklyNewspaperBinding>(), WeeklyNewspaperContract.View {

    companion object {
        /**
         * Asks before leaving the app to share; shareFlag blocks a second dialog for a second.
         */
        fun onShareClicked(activity: WeeklyNewspaperActivity, shareFlag: Ref.BooleanRef, v: View) {
            // The flag is set before the dialog is built, so a second tap arriving while this one
            // is still setting up also returns here.
            if (shareFlag.element) return
            shareFlag.element = true
            val dialog = activity.getDialog(
                activity.getString(StringRes.reminder), activity.getString(StringRes.leave_app_share_tip)
            )
            dialog.setNegtiveText(activity.getString(StringRes.picture_cancel))
                .setPositiveText(activity.getString(StringRes.ok))
            dialog.setOnClickBottomListener(ShareDialogListener(dialog, activity))
            dialog.show(activity.supportFragmentManager, "weeklyShare")
            // The flag is cleared on the main looper after 1000 ms, whether or not the dialog is
            // still open, so a later tap can open a new dialog.
            Handler(Looper.getMainLooper()).postDelayed(ResetFlagRunnable(shareFlag, 1), 1000)
        }
    }

    val presenter = WeeklyNewspaperPresenter()
    val shareFlag = Ref.BooleanRef()

    override fun getLayoutId(): Int = R.layout.activity_weekly_newspaper

    override fun initInfo() {}

    override fun initView() {
        initToolbar(mBind.includeToolbar, getString(R.string.weekly_newspaper), true)
        mBind.includeToolbar.ivRight.visibility = View.VISIBLE
        mBind.includeToolbar.ivRight.setOnClickListener(com.google.android.material.snackbar.SharedClickListener(11, this, shareFlag))
    }

    override fun initData() {
        presenter.attachView(this as WeeklyNewspaperContract.View)
        // Without a model, no chart is filled and the screen keeps its empty charts.
        val model = presenter.mModel ?: return
        // The setting defaults to 1, so weeks start on Sunday unless it is set; 0 starts them on
        // Saturday.
        val days = model.weekDays(SharedPrefsUtils.getInt("time_format_week", 1))
        // Each chart gets its entries under the key "map", with bars at x 1..7.
        presenter.showBarChart(mapOf("map" to model.steps(days)), mBind.barChartStep)
        presenter.showBarChart2(mapOf("map" to model.sleepHours(days)), mBind.barChartSleep)
        presenter.showBarChart3(mapOf("map" to model.calories(days)), mBind.barChartCalorie)
    }

    override fun showAlert(message: String, isFinish: Boolean, shareType: Int, isToast: Boolean) {
        if (isToast) showToast(message)
        if (isFinish) finish()
    }

    override fun showHeadPortrait(s: String) {}

    override fun getDialog(title: String, message: String): CommonDialog = super<BaseActivity>.getDialog(title, message)

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun onClick(v: View) {}

    /** OK shares the screenshot of the report; cancel closes the dialog. */
    class ShareDialogListener(val dialog: CommonDialog, val activity: WeeklyNewspaperActivity) :
        CommonDialog.OnClickBottomListener {
        /**
         * The screenshot is taken before dismiss, while the dialog is still showing.
         */
        override fun onOkClick() {
            ShareUtils.shareScreenshot(activity, activity)
            dialog.dismiss()
        }

        override fun onCancelClick() {
            dialog.dismiss()
        }
    }
}
