package com.dradanor.orunningplus.function

import android.content.Intent
import android.view.View
import app.database.RealmDatabase
import com.dradanor.orunningplus.function.goal.GoalActivity
import com.dradanor.orunningplus.function.language.LanguageSetActivity
import com.dradanor.orunningplus.function.unit.UnitSetActivity
import com.dradanor.orunningplus.function.welcome.WelcomeActivity
import com.dradanor.orunningplus.manager.HealthDataManager
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Imperial chosen on the unit screen is stored and read back by the goal screen, which shows the
 * distance goal in miles; a language row stores its code and the screen's configuration takes it.
 */
@RunWith(RobolectricTestRunner::class)
class UnitAndLanguageTest {
    @Test
    fun imperialIsShownInMilesAndGermanIsApplied() {
        val user = HealthDataManager.getUserInfo()
        RealmDatabase.db.writeBlocking { findLatest(user)?.goalDistance = 10 } // as the goal pages store a goal

        val units = Robolectric.buildActivity(UnitSetActivity::class.java).setup().get()
        units.mBind.unitImperial.performClick()
        assertEquals(1, SharedPrefsUtils.getInt("CURR_UNIT", 0))
        assertEquals(View.VISIBLE, units.mBind.unitImperialSelect.visibility)
        assertEquals(View.GONE, units.mBind.unitImperialValue.visibility)
        val goal = Robolectric.buildActivity(GoalActivity::class.java).setup().get()
        // 10 km × 0.6213712 = 6.2 mi
        assertEquals("6.2 mi", goal.mBind.distanceGoalValue.text.toString())

        val languages = Robolectric.buildActivity(LanguageSetActivity::class.java).setup().get()
        languages.mBind.rvLanguage.measure(0, 0)
        languages.mBind.rvLanguage.layout(0, 0, 1080, 1920)
        languages.mBind.rvLanguage.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals("de", SharedPrefsUtils.getString("APP_LANGUAGE", "auto"))
        assertEquals("de", languages.resources.configuration.locales[0].language)
        // The app starts again from its launcher screen in a fresh task.
        val restart = shadowOf(languages).nextStartedActivity
        assertEquals(WelcomeActivity::class.java.name, restart.component!!.className)
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertTrue(languages.isFinishing)
    }
}
