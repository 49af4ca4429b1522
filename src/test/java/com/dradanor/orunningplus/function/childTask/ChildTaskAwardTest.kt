package com.dradanor.orunningplus.function.childTask

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import app.callbacks.EventBus
import app.database.RealmDatabase
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.views
import com.dradanor.orunningplus.bean.ChildRedeemHistory
import com.dradanor.orunningplus.bean.ChildRewardBean
import com.dradanor.orunningplus.bean.ChildTaskBean
import com.dradanor.orunningplus.bean.ChildTaskHistoryBean
import com.dradanor.orunningplus.bean.PatriarchBean
import com.dradanor.orunningplus.function.main.MainActivity
import com.dradanor.orunningplus.function.main.fit4Kid.PatriarchBackgroundActivity
import com.dradanor.orunningplus.function.main.fit4Kid.PatriarchFragment
import com.dradanor.orunningplus.function.main.fit4Kid.PatriarchHeadPortraitActivity
import com.dradanor.orunningplus.function.main.fit4Kid.PatriarchMainActivity
import com.dradanor.orunningplus.function.main.profile.activity.UserInfoActivity
import com.dradanor.orunningplus.function.childAward.AwardActivity
import com.dradanor.orunningplus.function.childAward.AwardExchangeActivity
import com.dradanor.orunningplus.function.childAward.AwardNameEditActivity
import com.dradanor.orunningplus.function.childAward.AwardSettingActivity
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.view.wheelView.view.MyWheelView
import com.vicpin.krealmextensions.deleteAll
import com.vicpin.krealmextensions.queryAll
import com.vicpin.krealmextensions.save
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import java.util.Calendar
import com.dradanor.orunningplus.bean.StepBean
import com.dradanor.orunningplus.bindOPlayerWatch
import com.dradanor.orunningplus.connectWatchLink
import com.dradanor.orunningplus.leaveStoresEmpty
import com.dradanor.orunningplus.manager.ManagerHolder
import com.jieli.component.utils.ComponentUtilsAliases
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class ChildTaskAwardTest {
    @After
    fun clearStores() {
        SharedPrefsUtils.preferences.edit().clear().commit()
        ChildTaskBean().deleteAll(); ChildTaskHistoryBean().deleteAll(); ChildRewardBean().deleteAll(); ChildRedeemHistory().deleteAll(); PatriarchBean().deleteAll()
        StepBean().deleteAll(); ManagerHolder.getSyncManager().disconnect(false); leaveStoresEmpty()
        EventBus.getDefault().removeAllStickyEvents()
    }

    /** Turns the open picker's first wheel to [row] and presses its OK. */
    private fun pick(screen: Activity, row: Int) {
        val content = screen.window.decorView.findViewById<ViewGroup>(android.R.id.content)
        views(content).filterIsInstance<MyWheelView>().first().currentItem = row
        views(content).filterIsInstance<TextView>().first { it.text == screen.getString(res.StringRes.ok) }.performClick()
    }

    private inline fun <reified T : Activity> next(from: Activity): T =
        Robolectric.buildActivity(T::class.java, shadowOf(from).nextStartedActivity).setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The task tab, hosted in a plain activity. */
    private fun taskTab(): Pair<ActivityController<AppCompatActivity>, TaskFragment> {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val tasks = TaskFragment()
        host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, tasks).commitNow()
        idle()
        return host to tasks
    }

    /** The task tab's add button, then [name] typed and confirmed on the name page: the tab's host, the tab and the new task's settings page. */
    private fun newTaskNamed(name: String): Triple<ActivityController<AppCompatActivity>, TaskFragment, TaskSettingActivity> {
        val (host, tasks) = taskTab()
        tasks.mBind.secondTab.performClick()
        val setting = next<TaskSettingActivity>(host.get())
        setting.mBind.h.performClick()
        val names = next<TaskNameEditActivity>(setting)
        names.mBind.nameEdit.setText(name)
        names.mBind.btnConfirm.performClick()
        shadowOf(setting).receiveResult(shadowOf(setting).nextStartedActivityForResult.intent, shadowOf(names).resultCode, shadowOf(names).resultIntent)
        return Triple(host, tasks, setting)
    }

    /**
     * The task tab's add button opens a new task; saving it without a name is refused; with a preset name, 5 coins
     * and every weekday it is stored and listed; ticking it off earns 5 coins; an award costing 3 is added, and
     * redeeming it leaves 2.
     */
    @Test
    fun taskTickedOffPaysForRedeemedAward() {
        val (host, tasks) = taskTab()

        tasks.mBind.secondTab.performClick()
        val setting = next<TaskSettingActivity>(host.get())
        setting.mBind.d.performClick()
        assertTrue(ChildTaskBean().queryAll().isEmpty())
        setting.mBind.h.performClick()
        val names = next<TaskNameEditActivity>(setting)
        names.mBind.rvTaskNames.measure(0, 0); names.mBind.rvTaskNames.layout(0, 0, 1000, 2000)
        names.mBind.rvTaskNames.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(setting).receiveResult(shadowOf(setting).nextStartedActivityForResult.intent, shadowOf(names).resultCode, shadowOf(names).resultIntent)
        setting.mBind.g.performClick()
        pick(setting, 4)
        setting.mBind.i.performClick()
        pick(setting, 0)   // starts at 00:00 today
        setting.mBind.j.performClick()
        val week = next<TaskWeekSelectActivity>(setting)
        week.mBind.b.performClick()
        shadowOf(setting).receiveResult(shadowOf(setting).nextStartedActivityForResult.intent, shadowOf(week).resultCode, shadowOf(week).resultIntent)
        setting.mBind.d.performClick()
        val task = ChildTaskBean().queryAll().single()
        assertEquals(listOf(names.taskNames[0], 5, "1111111"), listOf(task.taskName, task.coinNumber, task.weekDateFlag))

        host.pause().resume()
        for (i in 0 until 40) { idle(); if (tasks.taskAdapter.itemCount > 0) break; Thread.sleep(50) }
        tasks.mBind.rvTasks.measure(0, 0); tasks.mBind.rvTasks.layout(0, 0, 1000, 2000)
        val row = tasks.mBind.rvTasks.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(names.taskNames[0], row.findViewById<TextView>(R.id.tv_task_name).text.toString())
        row.findViewById<CheckBox>(R.id.task_checkbox).performClick()
        assertTrue(ChildTaskHistoryBean().queryAll().single().isOpen)

        tasks.mBind.firstTab.performClick()
        val awards = next<AwardActivity>(host.get())
        awards.mBind.btnHistory.performClick()
        val award = next<AwardSettingActivity>(awards)
        award.mBind.llAwardName.performClick()
        val awardName = next<AwardNameEditActivity>(award)
        awardName.mBind.nameEdit.setText("Zoo")
        awardName.mBind.btnConfirm.performClick()
        shadowOf(award).receiveResult(shadowOf(award).nextStartedActivityForResult.intent, shadowOf(awardName).resultCode, shadowOf(awardName).resultIntent)
        award.mBind.llAwardCoins.performClick()
        pick(award, 2)
        award.mBind.btnAwardSave.performClick()

        val awardsScreen = Robolectric.buildActivity(AwardActivity::class.java).setup()
        idle()
        assertEquals(listOf("Zoo" to 3), awardsScreen.get().rewardList.map { it.name to it.coinAmount })
        assertEquals(5, awardsScreen.get().adapter.coinBalance)
        val grid = awardsScreen.get().mBind.rvReward
        grid.measure(0, 0); grid.layout(0, 0, 1000, 2000)
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(awardsScreen.get()).nextStartedActivity
        grid.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tv_redeem).performClick()
        next<AwardExchangeActivity>(awardsScreen.get())
        idle()
        awardsScreen.pause().resume(); idle()
        assertEquals(2, awardsScreen.get().adapter.coinBalance)
    }

    /** A name typed on the name page and confirmed, no row tapped, comes back to the new task's settings page. */
    @Test
    fun typedTaskNameReachesSettings() {
        val (_, _, setting) = newTaskNamed("Feed the goldfish")
        assertEquals(listOf("Feed the goldfish", "Feed the goldfish"), listOf(setting.mBind.n.text.toString(), setting.childTaskBean.taskName))
    }

    /** A new task saved with only a name and coins, Repeat never opened, is listed on the task tab (it repeats every day). */
    @Test
    fun newTaskSavedWithoutRepeatIsListed() {
        val (host, tasks, setting) = newTaskNamed("Clean the table")
        setting.mBind.g.performClick()
        pick(setting, 2)
        setting.mBind.d.performClick()

        host.pause().resume()
        for (i in 0 until 40) { idle(); if (tasks.taskAdapter.itemCount > 0) break; Thread.sleep(50) }
        assertEquals(listOf("Clean the table" to 3), tasks.taskList.map { it.taskName to it.coinNumber })
    }

    /** A listed task's row opens its settings with the task; 8 coins picked there are saved on the same task. */
    @Test
    fun listedTaskIsEdited() {
        val today = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }.time
        ChildTaskBean().apply { id = 1; taskName = "Read"; coinNumber = 5; weekDateFlag = "1111111"; startDate = today }.save()
        val (host, tasks) = taskTab()
        for (i in 0 until 40) { idle(); if (tasks.taskAdapter.itemCount > 0) break; Thread.sleep(50) }
        tasks.mBind.rvTasks.measure(0, 0); tasks.mBind.rvTasks.layout(0, 0, 1000, 2000)
        tasks.mBind.rvTasks.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val setting = next<TaskSettingActivity>(host.get())
        assertEquals(listOf("Read", "5"), listOf(setting.mBind.o.text.toString(), setting.mBind.m.text.toString()))
        setting.mBind.g.performClick()
        pick(setting, 7)
        setting.mBind.d.performClick()
        assertEquals(listOf(1L to 8), ChildTaskBean().queryAll().map { it.id to it.coinNumber })
    }

    /** The parent page lists the stored child; its row makes that child the active one and opens its home. */
    @Test
    fun parentPageOpensChildHome() {
        PatriarchBean().apply { id = 2; name = "Mia" }.save()
        val parent = Robolectric.buildActivity(PatriarchMainActivity::class.java).setup().get()
        idle()
        val children = (parent.fragments[0] as PatriarchFragment).mBind.p
        children.measure(0, 0); children.layout(0, 0, 1000, 2000)
        val row = children.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Mia", row.findViewById<TextView>(R.id.tv_name_child).text.toString())
        row.performClick()
        assertEquals(2, SharedPrefsUtils.getInt("child_id", 0))
        assertEquals(MainActivity::class.java.name, shadowOf(parent).nextStartedActivity.component!!.className)
    }

    /** The lines that the parent page's first child row draws in its circle [circle]. */
    private fun parentPageCircle(circle: Int): List<String> {
        val parent = Robolectric.buildActivity(PatriarchMainActivity::class.java).setup().get()
        idle()
        val children = (parent.fragments[0] as PatriarchFragment).mBind.p
        children.measure(0, 0); children.layout(0, 0, 1000, 2000)
        val drawn = ArrayList<String>()
        children.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(circle).draw(object : android.graphics.Canvas() {
            override fun drawText(text: String, x: Float, y: Float, paint: android.graphics.Paint) { drawn += text }
        })
        return drawn
    }

    /** The active child's watch connected, with steps stored only for yesterday: the parent page's step circle shows 0 for today. */
    @Test
    fun parentPageShowsNoStepsOfAnEarlierDay() {
        connectWatchLink(); idle(); bindOPlayerWatch()
        val mac = ComponentUtilsAliases.h()
        PatriarchBean().apply { id = 2; name = "Mia"; macAddress = mac }.save()
        SharedPrefsUtils.putValue(2, "child_id")
        StepBean().apply { macAddress = mac; step = 4321; date = Date(System.currentTimeMillis() - 24 * 3600 * 1000L) }.save()
        assertEquals("0", parentPageCircle(R.id.pc_step).first())
    }

    /** A task of the child's for 5 coins, starting today at noon and not done yet: the parent page's task circle shows 0/5. */
    @Test
    fun parentPageCountsTodaysTask() {
        PatriarchBean().apply { id = 2; name = "Mia" }.save()
        val noon = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 12); set(Calendar.MINUTE, 0) }.time
        ChildTaskBean().apply { id = 1; userId = 2; taskName = "Read"; coinNumber = 5; startDate = noon }.save()
        assertEquals("0/5", parentPageCircle(R.id.pc_task).first())
    }

    /**
     * The parent page's add-child buttons open the new child's profile as the parent page's ("Child" 2) with their
     * preset avatar: the plain button none, the others portrait_preset01 to 12.
     */
    @Test
    fun parentPageButtonsOpenNewChildProfileWithTheirAvatar() {
        val parent = Robolectric.buildActivity(PatriarchMainActivity::class.java).setup().get()
        idle()
        val page = (parent.fragments[0] as PatriarchFragment).mBind
        val opened = listOf(page.j, page.a, page.i).map { button ->
            button.performClick()
            val intent = shadowOf(parent).nextStartedActivity
            assertEquals(UserInfoActivity::class.java.name, intent.component!!.className)
            intent.getIntExtra("Child", 1) to intent.getIntExtra("image", -1)
        }
        assertEquals(listOf(2 to 0, 2 to 5, 2 to 12), opened)
        // The tab bar's settings tab turns to the settings page.
        parent.mBind.a.findViewById<View>(R.id.tab_patriarch_settings).performClick()
        assertEquals(1, parent.mBind.b.currentItem)
    }

    /** The child's avatar screen, opened as the profile opens it for a child, saves the picked avatar on the child; the background screen stores the picked background. */
    @Test
    fun childAvatarAndBackgroundAreSaved() {
        val app = RuntimeEnvironment.getApplication()
        PatriarchBean().apply { id = 0; name = "Mia" }.save()
        val head = Robolectric.buildActivity(PatriarchHeadPortraitActivity::class.java,
            Intent(app, PatriarchHeadPortraitActivity::class.java).putExtra("Child_head", 0)).setup().get()
        head.mBind.c.performClick()
        head.mBind.y.performClick()
        val background = Robolectric.buildActivity(PatriarchBackgroundActivity::class.java,
            Intent(app, PatriarchBackgroundActivity::class.java).putExtra("Child_background", 0)).setup().get()
        background.mBind.r.performClick()
        background.mBind.v.performClick()
        assertEquals(listOf("1", 2, true, true), listOf(PatriarchBean().queryAll().single().iconPath,
            SharedPrefsUtils.getInt("background_color", -1), head.isFinishing, background.isFinishing))
    }
}
