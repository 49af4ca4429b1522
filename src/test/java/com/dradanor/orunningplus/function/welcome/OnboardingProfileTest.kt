package com.dradanor.orunningplus.function.welcome

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.views
import com.dradanor.orunningplus.function.details.DetailsActivity
import com.dradanor.orunningplus.function.details.weightDetails.day.WeightDetailDayFragment
import com.dradanor.orunningplus.function.main.profile.activity.LimitUserInfoActivity
import com.dradanor.orunningplus.function.main.profile.activity.UserInfoActivity
import com.dradanor.orunningplus.function.welcome.goal.GoalsSleepFragment
import com.dradanor.orunningplus.manager.HealthDataManager
import com.dradanor.orunningplus.connectFromConnectScreen
import com.dradanor.orunningplus.disconnectFromConnectScreen
import com.dradanor.orunningplus.idleUntil
import app.database.RealmDatabase
import ble.ServiceUuids
import com.veepoo.protocol.model.datas.PersonInfoData
import stubs.SimulatedWatch
import com.dradanor.orunningplus.view.RulerView
import com.dradanor.orunningplus.leaveStoresEmpty
import com.dradanor.orunningplus.tapShown
import com.dradanor.orunningplus.view.wheelView.view.MyWheelView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class OnboardingProfileTest {
    @After
    fun clearStores() = leaveStoresEmpty()

    /** A finger drag of [dx], [dy] pixels on a wheel or ruler, ending with the finger lifted. */
    private fun drag(view: View, dx: Float, dy: Float) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200f, 200f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 200f + dx, 200f + dy, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 200f + dx, 200f + dy, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The onboarding pages' values are saved to the user and shown by the profile screen, whose height row changes the
     * height; a too long name is refused.
     */
    @Test
    fun pageValuesAreSavedAndShownByTheProfile() {
        val init = Robolectric.buildActivity(InitUserInfoActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val pager = init.mBind.viewPager

        // Photo page: a 21-character name is refused with the code's message; a short one is saved with the gender.
        val photo = init.fragmentList[0] as UserPhotoFragment
        photo.mBind.nameInput.setText("abcdefghijklmnopqrstu")
        photo.mBind.next.performClick()
        assertEquals(photo.getString(R.string.user_info_chage_message), ShadowToast.getTextOfLatestToast())
        assertEquals("", HealthDataManager.getUserInfo().name)
        assertEquals(0, pager.currentItem)
        photo.mBind.rl3.performClick() // male
        photo.mBind.nameInput.setText("Alex")
        photo.mBind.next.performClick()
        assertEquals(1, pager.currentItem)

        // Birthday page: the month wheel one row on (February), day and year as preset.
        val birthday = init.fragmentList[1] as BirthdayFragment
        drag(birthday.mBind.h, 0f, -16f * birthday.resources.displayMetrics.scaledDensity * 2f)
        birthday.mBind.b.performClick()

        // Profile page: the height ruler five ticks on from 170 cm; weights as preset.
        val profile = init.fragmentList[2] as ProfileFragment
        drag(profile.mBind.rvHeight, -5.5f * profile.mBind.rvHeight.tickSpacing, 0f)
        profile.mBind.tvNext.performClick()

        // Goal page (its sleep row moves on) and sleep goal page, both as preset.
        (init.fragmentList[3] as GoalFragment).mBind.llSleep.performClick()
        (init.fragmentList[4] as GoalsSleepFragment).mBind!!.b.a.performClick()
        assertEquals(5, pager.currentItem)

        val user = HealthDataManager.getUserInfo()
        assertEquals("Alex", user.name)
        assertEquals(1, user.gender)
        val feb1 = Calendar.getInstance().apply { clear(); set(birthday.defaultYear, Calendar.FEBRUARY, 1) }
        assertEquals(feb1.timeInMillis / 1000, user.birthday)
        assertEquals(175f, user.height)
        assertEquals(60f, user.weight)
        assertEquals(7000, user.targetSteps)
        assertEquals(480, user.targetSleep)

        val screen = Robolectric.buildActivity(UserInfoActivity::class.java).setup().get()
        assertEquals("Alex", screen.mBind.tvName.text.toString())
        assertEquals(screen.getString(R.string.profile_male), screen.mBind.tvGender.text.toString())
        assertEquals(String.format("01-02-%d", birthday.defaultYear), screen.mBind.tvBirthday.text.toString())
        assertEquals("175.0 " + screen.getHeightUnit(), screen.mBind.tvHeight.text.toString())

        // The height row, tapped where it is shown, opens the picker: 180.5 cm is saved and shown.
        tapShown(screen.findViewById(R.id.rl_height))
        val picker = views(screen.window.decorView)
        picker.filterIsInstance<MyWheelView>().let { it[0].currentItem = 60; it[1].currentItem = 5 }
        picker.filterIsInstance<TextView>().first { it.text == screen.getString(R.string.ok) }.performClick()
        assertEquals(180.5f, HealthDataManager.getUserInfo().height)
        assertEquals("180.5 " + screen.getHeightUnit(), screen.mBind.tvHeight.text.toString())
    }

    /**
     * The target weight picked on the profile page is the target the weight day page shows: the ruler offers whole
     * kilograms, as the page keeps them, so seven ticks up are 67 kg on both.
     */
    @Test
    fun targetWeightIsTheWeightPagesTarget() {
        val init = Robolectric.buildActivity(InitUserInfoActivity::class.java).setup().get()
        init.mBind.viewPager.currentItem = 2
        shadowOf(Looper.getMainLooper()).idle()
        val profile = init.fragmentList[2] as ProfileFragment
        drag(profile.mBind.rvWeight, -7.5f * profile.mBind.rvWeight.tickSpacing, 0f) // the target weight's ruler
        val picked = profile.mBind.rvWeight.getResult()
        tapShown(profile.mBind.tvNext)

        val intent = Intent(init, DetailsActivity::class.java).putExtra("TodayDataType", 8)
        val details = Robolectric.buildActivity(DetailsActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("67", "67.0"), listOf(picked, (details.fragments[0] as WeightDetailDayFragment).mBind.txtWeightsubject.text.toString()))
    }

    /** The profile's stride rows: 72 cm walking and 95 cm running are shown and stored where the watch's settings read them. */
    @Test
    fun pickedStridesAreShownAndStored() {
        val screen = Robolectric.buildActivity(UserInfoActivity::class.java).setup().get()
        for ((row, cm) in listOf(R.id.rl_user_walk_stride to 72, R.id.rl_user_run_stride to 95)) {
            tapShown(screen.findViewById(row))
            val picker = views(screen.window.decorView)
            picker.filterIsInstance<MyWheelView>().let { it[0].currentItem = cm - 30; it[1].currentItem = 0 }
            picker.filterIsInstance<TextView>().first { it.isShown && it.text == screen.getString(R.string.ok) }.performClick()
        }
        assertEquals("72.0 " + screen.getHeightUnit(), screen.mBind.tvWalkStride.text.toString())
        assertEquals("95.0 " + screen.getHeightUnit(), screen.mBind.tvRunStride.text.toString())
        HealthDataManager.getUserInfo().let { assertEquals(listOf(72f, 95f), listOf(it.walkingStride, it.runningStride)) }
    }

    /**
     * Each ruler starts at its page's value (170 cm, 60 kg, 60 kg, 100 kg; 7000 steps, 5 h, 350 kcal), and three
     * ticks on the step ruler store a goal of 7300 steps.
     */
    @Test
    fun rulersStartAtTheirPagesValues() {
        val init = Robolectric.buildActivity(InitUserInfoActivity::class.java).setup().get()
        init.mBind.viewPager.currentItem = 2
        shadowOf(Looper.getMainLooper()).idle()
        val profile = (init.fragmentList[2] as ProfileFragment).mBind
        assertEquals(listOf("170", "60", "60", "100"),
            listOf(profile.rvHeight, profile.rvTargetWeight, profile.rvWeight, profile.rvMaxWeight).map { it.getResult() })

        init.mBind.viewPager.currentItem = 3
        shadowOf(Looper.getMainLooper()).idle()
        val goal = init.fragmentList[3] as GoalFragment
        assertEquals(listOf("7000", "5", "350"), listOf(goal.mBind.rulerView, goal.mBind.rulerSleep, goal.mBind.rulerCalorie).map { it.getResult() })
        drag(goal.mBind.rulerView, -3.5f * goal.mBind.rulerView.tickSpacing, 0f)
        goal.mBind.llSleep.performClick()
        assertEquals(7300, HealthDataManager.getUserInfo().stepGoal)
    }

    /** With a Veepoo watch connected, 70 kg picked on the profile screen reaches the watch as weight 70 beside the age 30 of a user born 30 years ago. */
    @Test
    fun pickedWeightReachesTheVeepooWatchWithTheAge() {
        SimulatedWatch.advertisedServices.add(ServiceUuids.VEEPOO_SERVICE)
        val connect = connectFromConnectScreen(SimulatedWatch.macAddress)
        try {
            val born = Calendar.getInstance().apply { add(Calendar.YEAR, -30); add(Calendar.DAY_OF_MONTH, -1) }
            RealmDatabase.db.writeBlocking { findLatest(HealthDataManager.getUserInfo())!!.birthday = born.timeInMillis / 1000 }
            val screen = Robolectric.buildActivity(UserInfoActivity::class.java).setup().get()
            val sent = SimulatedWatch.received.size
            tapShown(screen.findViewById(R.id.rl_weight))
            val picker = views(screen.window.decorView)
            picker.filterIsInstance<MyWheelView>().let { it[0].currentItem = 69; it[1].currentItem = 0 } // 70.0 kg
            picker.filterIsInstance<TextView>().first { it.isShown && it.text == screen.getString(R.string.ok) }.performClick()
            idleUntil(5) { SimulatedWatch.received.drop(sent).any { it is PersonInfoData } }
            val person = SimulatedWatch.received.drop(sent).filterIsInstance<PersonInfoData>().last()
            assertEquals(listOf(70, 30), listOf(person.weight, person.age))
        } finally {
            disconnectFromConnectScreen(connect)
        }
    }

    /** On the limit brand's profile, a picked photo whose Uri no provider serves leaves the stored avatar path and the shown avatar as they were. */
    @Test
    fun unreadablePickedPhotoKeepsTheAvatar() {
        val screen = Robolectric.buildActivity(LimitUserInfoActivity::class.java).setup().get()
        val before = HealthDataManager.getUserInfo().iconPath
        tapShown(screen.mBind.ivAvatar)
        val pick = shadowOf(screen).nextStartedActivityForResult
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://no.such.provider/photo/1")))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(before, HealthDataManager.getUserInfo().iconPath)
        assertNotNull(screen.mBind.ivAvatar.drawable)
    }
}
