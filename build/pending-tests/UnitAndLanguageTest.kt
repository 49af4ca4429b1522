// Pending: belongs in src/test/java/com/dradanor/orunningplus/welcome/ once the unit and language screens
// compile (the app's large cycle of files).
package com.dradanor.orunningplus.welcome

import android.view.View
import com.dradanor.orunningplus.function.language.LanguageSetActivity
import com.dradanor.orunningplus.function.unit.UnitSetActivity
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A unit change is stored and shown; a language row stores its code as the app language. */
@RunWith(RobolectricTestRunner::class)
class UnitAndLanguageTest {
    @Test
    fun imperialIsAppliedAndALanguageIsChosen() {
        val units = Robolectric.buildActivity(UnitSetActivity::class.java).setup().get()
        units.mBind.unitImperial.performClick()
        assertEquals(1, SharedPrefsUtils.getInt("CURR_UNIT", 0))
        assertEquals(View.VISIBLE, units.mBind.unitImperialSelect.visibility)
        assertEquals(View.GONE, units.mBind.unitMetricSelect.visibility)

        val languages = Robolectric.buildActivity(LanguageSetActivity::class.java).setup().get()
        languages.mBind.rvLanguage.measure(0, 0)
        languages.mBind.rvLanguage.layout(0, 0, 1080, 1920)
        languages.mBind.rvLanguage.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals("de", SharedPrefsUtils.getString("APP_LANGUAGE", "auto"))
    }
}
