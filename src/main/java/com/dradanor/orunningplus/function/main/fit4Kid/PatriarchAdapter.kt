/*
 * Binds one child entry (PatriarchBean) into a list row: name and address text, a background color
 * picked from the bean's color index, and an avatar picked from iconPath or loaded from the stored
 * record. The step, sleep and Bluetooth views are first reset to zero and disconnected. They are
 * then filled from today's StepBean and SleepBean records only when the row passes a chain of
 * checks: a connected device address, a stored record, login state, a key match and the saved
 * "child_id". Task progress compares today's ChildTaskBean rows with this child's
 * ChildTaskHistoryBean rows. The coin balance is the coins from all task histories minus the coins
 * in ChildRedeemHistory rows, and every figure is read from Realm again on each bind.
 */
package com.dradanor.orunningplus.function.main.fit4Kid

import android.graphics.BitmapFactory
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jieli.component.utils.ComponentUtilsAliases
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.bean.ChildRedeemHistory
import com.dradanor.orunningplus.bean.ChildTaskBean
import com.dradanor.orunningplus.bean.ChildTaskHistoryBean
import com.dradanor.orunningplus.bean.PatriarchBean
import com.dradanor.orunningplus.bean.SleepBean
import com.dradanor.orunningplus.bean.StepBean
import com.dradanor.orunningplus.manager.ManagerHolder
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.view.progress.ProgressCircle
import com.vicpin.krealmextensions.getRealmInstance
import com.vicpin.krealmextensions.query
import com.vicpin.krealmextensions.queryAll
import com.vicpin.krealmextensions.queryFirst

import java.util.Calendar
import java.util.Date

import res.StringRes

/**
 * BaseQuickAdapter calls convert once for each bound row, and view holders are reused between
 * rows, so every indicator must be set on every path through convert.
 */
class PatriarchAdapter(layoutResId: Int, data: ArrayList<PatriarchBean>) : BaseQuickAdapter<PatriarchBean, BaseViewHolder>(layoutResId, data) {

    /**
     * Nothing is cached in the adapter; each call derives the whole row from the bound bean plus
     * fresh Realm queries and SharedPrefsUtils reads.
     */
    public override fun convert(baseViewHolder: BaseViewHolder, patriarchBean: PatriarchBean) {
        baseViewHolder.setText(ViewIds.tv_name_child, patriarchBean.name)
        baseViewHolder.setText(ViewIds.tv_patriarch_ble, patriarchBean.macAddress)

        // Color indexes 0 to 9 map to theme colors, and any other value, including negatives,
        // falls back to blue, the same color as index 1; for example, color 12 gives a blue
        // background.
        when (patriarchBean.color) {
            0 -> baseViewHolder.setBackgroundColor(
                ViewIds.rl_patriarch_bgk,
                ContextCompat.getColor(AppContextHolder.appContext, ColorRes.custom_theme_color_green)
            )
            1 -> baseViewHolder.setBackgroundColor(
                ViewIds.rl_patriarch_bgk,
                ContextCompat.getColor(AppContextHolder.appContext, ColorRes.custom_theme_color_blue)
            )
            2 -> baseViewHolder.setBackgroundColor(
                ViewIds.rl_patriarch_bgk,
                ContextCompat.getColor(AppContextHolder.appContext, ColorRes.custom_theme_color_pink)
            )
            3 -> baseViewHolder.setBackgroundColor(
                ViewIds.rl_patriarch_bgk,
                ContextCompat.getColor(AppContextHolder.appContext, ColorRes.custom_theme_color_red)
            )
            4 -> baseViewHolder.setBackgroundColor(
                ViewIds.rl_patriarch_bgk,
                ContextCompat.getColor(AppContextHolder.appContext, ColorRes.custom_theme_color_purple)
            )
            5 -> baseViewHolder.setBackgroundColor(
                ViewIds.rl_patriarch_bgk,
                ContextCompat.getColor(AppContextHolder.appContext, ColorRes.custom_theme_color_yellow)
            )
            6 -> baseViewHolder.setBackgroundColor(
                ViewIds.rl_patriarch_bgk,
                ContextCompat.getColor(AppContextHolder.appContext, ColorRes.custom_theme_color_brownness)
            )
            7 -> baseViewHolder.setBackgroundColor(
                ViewIds.rl_patriarch_bgk,
                ContextCompat.getColor(AppContextHolder.appContext, ColorRes.custom_theme_color_nattier_blue)
            )
            8 -> baseViewHolder.setBackgroundColor(
                ViewIds.rl_patriarch_bgk,
                ContextCompat.getColor(AppContextHolder.appContext, ColorRes.custom_theme_color_pale_blue)
            )
            9 -> baseViewHolder.setBackgroundColor(
                ViewIds.rl_patriarch_bgk,
                ContextCompat.getColor(AppContextHolder.appContext, ColorRes.custom_theme_color_pale_darkblue)
            )
            else -> baseViewHolder.setBackgroundColor(
                ViewIds.rl_patriarch_bgk,
                ContextCompat.getColor(AppContextHolder.appContext, ColorRes.custom_theme_color_blue)
            )
        }
        //设置儿童头像
        when (patriarchBean.iconPath) {
            "0" ->
                baseViewHolder.setImageBitmap(
                    ViewIds.iv_user_profile_photo,
                    BitmapFactory.decodeResource(
                        AppContextHolder.appContext.resources, DrawableIds.portrait_preset01
                    )
                )
            "1" -> baseViewHolder.setImageBitmap(
                ViewIds.iv_user_profile_photo, BitmapFactory.decodeResource(
                    AppContextHolder.appContext.resources,
                    DrawableIds.portrait_preset02
                )
            )
            "2" -> baseViewHolder.setImageBitmap(
                ViewIds.iv_user_profile_photo, BitmapFactory.decodeResource(
                    AppContextHolder.appContext.resources,
                    DrawableIds.portrait_preset03
                )
            )
            "3" -> baseViewHolder.setImageBitmap(
                ViewIds.iv_user_profile_photo, BitmapFactory.decodeResource(
                    AppContextHolder.appContext.resources,
                    DrawableIds.portrait_preset04
                )
            )
            "4" -> baseViewHolder.setImageBitmap(
                ViewIds.iv_user_profile_photo, BitmapFactory.decodeResource(
                    AppContextHolder.appContext.resources,
                    DrawableIds.portrait_preset05
                )
            )
            "5" -> baseViewHolder.setImageBitmap(
                ViewIds.iv_user_profile_photo, BitmapFactory.decodeResource(
                    AppContextHolder.appContext.resources,
                    DrawableIds.portrait_preset06
                )
            )
            "6" -> baseViewHolder.setImageBitmap(
                ViewIds.iv_user_profile_photo, BitmapFactory.decodeResource(
                    AppContextHolder.appContext.resources,
                    DrawableIds.portrait_preset07
                )
            )
            "7" -> baseViewHolder.setImageBitmap(
                ViewIds.iv_user_profile_photo, BitmapFactory.decodeResource(
                    AppContextHolder.appContext.resources,
                    DrawableIds.portrait_preset08
                )
            )
            "8" -> baseViewHolder.setImageBitmap(
                ViewIds.iv_user_profile_photo, BitmapFactory.decodeResource(
                    AppContextHolder.appContext.resources,
                    DrawableIds.portrait_preset09
                )
            )
            "9" -> baseViewHolder.setImageBitmap(
                ViewIds.iv_user_profile_photo, BitmapFactory.decodeResource(
                    AppContextHolder.appContext.resources,
                    DrawableIds.portrait_preset10
                )
            )
            "10" -> baseViewHolder.setImageBitmap(
                ViewIds.iv_user_profile_photo, BitmapFactory.decodeResource(
                    AppContextHolder.appContext.resources,
                    DrawableIds.portrait_preset11
                )
            )
            "11" -> baseViewHolder.setImageBitmap(
                ViewIds.iv_user_profile_photo, BitmapFactory.decodeResource(
                    AppContextHolder.appContext.resources,
                    DrawableIds.portrait_preset12
                )
            )
            else -> {
                // For an iconPath outside "0" to "11", the record with the same id is read from
                // Realm, and the path used below comes from that stored copy rather than the bound
                // bean.
                val patriarchBeanDb: PatriarchBean? = PatriarchBean().queryFirst {
                    equalTo("id", patriarchBean.id)
                }
                var path: String? = null
                if (patriarchBeanDb != null) {
                    path = patriarchBeanDb.iconPath
                }
                // The "name_path" flag is read only when a stored path exists; a missing record, a
                // null path or a false flag all end in the first preset portrait.
                var flag = false
                if (path != null) {
                    flag = SharedPrefsUtils.getBoolean("name_path", false)
                }

                // Glide fills the ImageView asynchronously from the stored path, while the
                // fallback branch decodes a bundled bitmap synchronously; with the flag true and a
                // stored path, Glide is used.
                if (flag && patriarchBeanDb != null && path != null) {
                    Glide.with(AppContextHolder.appContext)
                        .load(patriarchBeanDb.iconPath)
                        .into(baseViewHolder.getView<ImageView>(ViewIds.iv_user_profile_photo))
                } else {
                    baseViewHolder.setImageBitmap(
                        ViewIds.iv_user_profile_photo, BitmapFactory.decodeResource(
                            AppContextHolder.appContext.resources,
                            DrawableIds.portrait_preset01
                        )
                    )
                }
            }
        }


        // Only whether this address is null matters below; its value is never compared with the
        // row.
        val macAddress = ManagerHolder.settingsManager.getDevice().macAddress
        // The value from ComponentUtilsAliases.h() is the macAddress filter for the step and sleep
        // queries and is also compared with the stored record's macAddress in the match test.
        val currentAccountKey = ComponentUtilsAliases.h()
        AppLogger.d("输出macAddressmacAddress=$macAddress++${ManagerHolder.userManager.isLogin()}")
        // These defaults are set before any condition is checked, so a row that fails any check
        // shows a disconnected icon, 0 steps and 00h00min of sleep.
        baseViewHolder.setImageResource(ViewIds.iv_patriarch_ble, DrawableIds.bt_disconnect)
        baseViewHolder.getView<ProgressCircle>(ViewIds.pc_step).setPercent(0f)
        baseViewHolder.getView<ProgressCircle>(ViewIds.pc_step).setCenterStr("0")
        // With zero minutes this builds "00", the hour unit, "00" and the minute unit, matching
        // the format used for real sleep data further down.
        baseViewHolder.getView<ProgressCircle>(ViewIds.pc_sleep).setCenterStr(
            String.format("%02d", 0) + AppContextHolder.appContext.getString(StringRes.time_unit_h) +
                String.format("%02d", 0) + AppContextHolder.appContext.getString(StringRes.minuteshort)
        )
        if (macAddress != null) {
            // The stored record is found by the row's own macAddress, and when several share it,
            // the first one returned is used.
            val patriarchBeanDb: PatriarchBean? = PatriarchBean().queryFirst {
                equalTo("macAddress", patriarchBean.macAddress)
            }
            if (patriarchBeanDb != null) {
                AppLogger.d("输出macAddressmacAddress==$patriarchBeanDb")
                // Once a stored record exists, the address text set earlier is replaced by the
                // bean's macBleName, whether or not the checks below pass.
                baseViewHolder.setText(ViewIds.tv_patriarch_ble, patriarchBean.macBleName)
                // All three conditions must hold: a logged-in user, a stored macAddress equal to
                // the key, and a saved "child_id" equal to the stored id; "child_id" defaults to 0
                // when unset.
                if (ManagerHolder.userManager.isLogin() && patriarchBeanDb.macAddress == currentAccountKey && SharedPrefsUtils.getInt(
                        "child_id",
                        0
                    ) == patriarchBeanDb.id
                ) {
                    baseViewHolder.setImageResource(ViewIds.iv_patriarch_ble, DrawableIds.bt_connect)
                    // Realm's between includes both ends, so records stamped exactly at the start
                    // or end of today are counted.
                    val listStepDayHash: List<StepBean> = StepBean().query {
                        equalTo("macAddress", currentAccountKey)
                        between("date", DateUtils.getStartOfDay(Date()), DateUtils.getDayEndTime(Date()))
                    } //步数数据
                    // With no step records of today the circle shows 0; otherwise it shows the
                    // step value of the last record returned.
                    var dayStep = 0
                    if (listStepDayHash.isNotEmpty()) {
                        dayStep = listStepDayHash.last().step
                        AppLogger.d(
                            "输出dayStep" + dayStep + " ++" + listStepDayHash.last()
                        )
                    }

                    val pcStep = baseViewHolder.getView<ProgressCircle>(ViewIds.pc_step)
                    // The percent is set to the raw step count, which is the same number shown as
                    // text in the centre.
                    pcStep.setPercent(dayStep.toFloat())
                    pcStep.setCenterStr(dayStep.toString())
                    // The value held here is today's start-of-day Date, and sleep records match
                    // only when their date equals it exactly.
                    val lightSleepMin = DateUtils.getStartOfDay(Date())
                    val daySleep: List<SleepBean> = SleepBean().query {
                        equalTo("macAddress", currentAccountKey)
                        equalTo("date", lightSleepMin)
                    }
                    AppLogger.d("输出daydaySleep=$daySleep")
                    var daySleepStep = 0
                    if (daySleep.isNotEmpty()) {
                        // Light plus deep are summed and treated as minutes by the formatting
                        // below; for example, light 300 and deep 135 give 435, shown as 07 hours
                        // and 15 minutes.
                        daySleepStep = daySleep.last().light + (daySleep.last().deep)
                        AppLogger.d("输出daydaySleep" + daySleepStep + " ++" + daySleep.last())
                    }
                    // 睡眠时长显示为 “时单位 + 分单位” 的两位数格式
                    val daySleepTime = String.format("%02d", (daySleepStep) / 60) +
                        AppContextHolder.appContext.getString(StringRes.time_unit_h) +
                        String.format("%02d", (daySleepStep) % 60) +
                        AppContextHolder.appContext.getString(StringRes.minuteshort)
                    baseViewHolder.getView<ProgressCircle>(ViewIds.pc_sleep).setCenterStr(daySleepTime)

                }
            }
        }


        // Today's window runs from 00:00 to 23:59 on the current date (DateUtils.getMonth counts
        // from 1, Calendar's month from 0). Seconds and milliseconds are not reset, so both bounds
        // keep those fields from the current time.
        var calendarStart = Calendar.getInstance()
        // The fields are set on a Calendar that already holds the current time, so only year,
        // month, day, hour and minute change.
        calendarStart[Calendar.YEAR] = DateUtils.getYear(Date())
        calendarStart[Calendar.MONTH] = DateUtils.getMonth(Date()) - 1
        calendarStart[Calendar.DAY_OF_MONTH] = DateUtils.getDayOfMonth(Date())
        calendarStart[Calendar.HOUR_OF_DAY] = 0
        calendarStart[Calendar.MINUTE] = 0
        var calendarEnd = Calendar.getInstance()
        calendarEnd[Calendar.YEAR] = DateUtils.getYear(Date())
        calendarEnd[Calendar.MONTH] = DateUtils.getMonth(Date()) - 1
        calendarEnd[Calendar.DAY_OF_MONTH] = DateUtils.getDayOfMonth(Date())
        // The end bound stops at 23:59 plus the current seconds, so records stamped in the last
        // seconds of the day may fall outside the window.
        calendarEnd[Calendar.HOUR_OF_DAY] = 23
        calendarEnd[Calendar.MINUTE] = 59
        //用来查询已完成的任务  已完成任务=（设置表中）任务id与（记录表中）任务id相同的记录     例=（设置表中）数据[存长大]  （记录表）[存长大 存臭鞋 存吐奶  坐下]
        val listTaskHistory: List<ChildTaskHistoryBean> = ChildTaskHistoryBean().query {
            equalTo("userId", patriarchBean.id)
        }
        // The bean id is used as the userId filter for tasks, histories and redemptions alike.
        val id: Int = patriarchBean.id
        // Only tasks for this child whose start falls inside today's window count toward the task
        // circle.
        val listTask: List<ChildTaskBean> = ChildTaskBean().query {
            equalTo("userId", id)
            between("startDate", calendarStart.time, calendarEnd.time)
        }
        AppLogger.d("查询任务==" + ChildTaskBean().queryAll() + "++$listTask")
        var countAllTaskDone = 0  //所有的设置任务金币
        var countDoneAllTask = 0
        // Each open history whose taskId matches adds that task's coins to the done count, so two
        // open histories for one task add its coins twice. The total adds each task once; for
        // example, tasks of 20 and 30 coins with one open history for the first give 20/50.
        for (task in listTask) {
            for (histoty in listTaskHistory) {
                if (histoty.isOpen && histoty.taskId == task.id) {
                    countDoneAllTask += task.coinNumber //相同的任务 所得到的金币  已完成获得的金币
                }
            }
            countAllTaskDone += task.coinNumber
            AppLogger.d("已获得的金==$task")
        }
        AppLogger.d("查询任务=" + countDoneAllTask + "++")
        val pcTask = baseViewHolder.getView<ProgressCircle>(ViewIds.pc_task)
        // The centre text reads done coins, a slash, then total coins.
        pcTask.setCenterStr(StringBuilder().append(countDoneAllTask).append("/").append(countAllTaskDone).toString())
        // A done count above zero means some task has coins, so the total is nonzero and the
        // division is safe; for example 30 done of 50 gives 0.6. When nothing is done, the percent
        // is reset to 0.
        if (countDoneAllTask > 0) {
            pcTask.setPercent(countDoneAllTask / countAllTaskDone.toFloat())
        } else {
            pcTask.setPercent(0f)
        }
        // Histories are read again without the isOpen or date filters; copyFromRealm detaches the
        // results, so they stay usable after use closes the Realm instance.
        val listTaskHistory2: MutableList<ChildTaskHistoryBean> =
            ChildTaskHistoryBean().getRealmInstance().use {
                it.where(ChildTaskHistoryBean::class.java)
                    .equalTo(ChildTaskHistoryBean::userId.name, id)
                    .findAll()
                    .let(it::copyFromRealm).toMutableList()
            }
        AppLogger.d("taskHistoryList -》 $listTaskHistory2")
        //总金币
        var countAllGold = 0
        for (taskHistory in listTaskHistory2) {
            // Each history, open or not, adds the coins of the task with its taskId for this
            // child, whatever that task's date. A history whose task no longer exists adds 0.
            val bean: ChildTaskBean? = ChildTaskBean().queryFirst {
                equalTo("userId", id)
                equalTo("id", taskHistory.taskId)
            }
            countAllGold += bean?.coinNumber ?: 0
        }
        // Redemptions are copied out of Realm the same way, and all of this child's rows are
        // included with no date limit.
        val listReach: MutableList<ChildRedeemHistory> =
            ChildRedeemHistory().getRealmInstance().use {
                it.where(ChildRedeemHistory::class.java)
                    .equalTo(ChildRedeemHistory::userId.name, id)
                    .findAll()
                    .let(it::copyFromRealm).toMutableList()
            }
        //已兑换金币
        var countReachGold = 0
        // Redeemed coins are summed straight from coinNum, with no check that the task records
        // behind them exist.
        for (reach in listReach) {
            countReachGold += reach.coinNum
        }
        AppLogger.d("总金币：" + countAllGold + " 消费的金币：" + countReachGold)
        // A balance at or below zero is shown as "0"; for example, 80 earned and 100 redeemed
        // gives -20, which displays as 0.
        val countGold = countAllGold - countReachGold
        if (countGold > 0) {
            baseViewHolder.setText(ViewIds.tv_child_gold, countGold.toString())
        } else {
            baseViewHolder.setText(ViewIds.tv_child_gold, "0")
        }
    }
}
