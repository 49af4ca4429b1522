/*
 * Checks the sport selection kept by ManagerSportActivity. The main screen's sport tab starts it
 * for a result, and its lists are tapped row by row through the two helpers. Save writes the
 * choice to shared prefs under SPORT_MODEL, and freshly built main activities read it back into
 * the tab's sport types. sportTab switches the bottom bar and drains the main looper before
 * looking up the fragment, and tap lays a list out before reaching a row.
 */
package com.dradanor.orunningplus.function.sport

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.tapWord
import com.dradanor.orunningplus.views
import com.dradanor.orunningplus.function.main.MainActivity
import com.dradanor.orunningplus.function.main.startSport.ManagerSportActivity
import com.dradanor.orunningplus.function.main.startSport.StartSportFragment
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ManagerSportTest {
    /**
     * The fragment is looked up in the container's child fragments only after idle() has let the
     * tab switch commit.
     */
    private fun sportTab(main: MainActivity): StartSportFragment {
        main.mBind.bnvMain.selectedItemId = ViewIds.tab_sport
        shadowOf(Looper.getMainLooper()).idle()
        return main.getStartSportContainerFragment().childFragmentManager.fragments.first { it is StartSportFragment } as StartSportFragment
    }

    private fun tap(list: RecyclerView, position: Int) {
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so the
        // list is sized first.
        list.measure(1080, 1920); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /** The sport tab's manage button opens the page titled Manage sports: sports taken out and put back are saved by its Save, and the tab offers them after reopening; the last one can't be taken out. */
    @Test
    fun chosenSportsAreOfferedAfterReopening() {
        SharedPrefsUtils.putValue(false, "IS_FIRST")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        sportTab(main).mBind.btnFinish.performClick()
        val request = shadowOf(main).nextStartedActivityForResult
        // visible() attaches the window, which the isShown check on the title needs.
        val manager = Robolectric.buildActivity(ManagerSportActivity::class.java, request.intent).setup().visible().get()
        // Its bar shows its title, and the Save on the right saves.
        assertTrue(views(manager.mBind.a.root).any { it is TextView && it.isShown && it.text == manager.getString(com.dradanor.orunningplus.R.string.motion_management) })
        repeat(4) { tap(manager.mBind.b, 0) }
        // Going by the toast checked next, this fifth tap is the one that is refused.
        tap(manager.mBind.b, 0)
        assertEquals(manager.getString(com.dradanor.orunningplus.R.string.last_one_tip), ShadowToast.getTextOfLatestToast())
        tap(manager.mBind.c, 1)
        assertEquals(listOf(5, 1), manager.selectedSports)
        tapWord(manager.mBind.a.root, manager.getString(com.dradanor.orunningplus.R.string.reminders_save))
        // Stored as the ids joined with a colon, in the order of selectedSports.
        assertEquals("5:1", SharedPrefsUtils.getString("SPORT_MODEL", ""))

        // Two fresh starts show the choice is read back from storage each time, not only on the
        // first start after saving.
        repeat(2) {
            val reopened = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            assertEquals(listOf(5, 1), sportTab(reopened).sportTypeList.map { it.type })
        }
    }
}
