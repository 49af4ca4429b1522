/*
 * Handles two buttons of a goal page: one moves the host activity's pager straight to page 13, the
 * other steps forward normally.
 */
package app.welcome.goal

import android.view.View
import com.dradanor.orunningplus.function.welcome.InitUserInfoActivity
import com.dradanor.orunningplus.function.welcome.goal.GoalsFragment

// type 0 jumps to page 13 of the activity's pager, any other type goes on
class GoalsClickListener constructor(val fragment: GoalsFragment, val type: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                // Fails with a cast exception if the fragment's activity is not an
                // InitUserInfoActivity.
                val myActivity = (fragment.activity as InitUserInfoActivity)
                // currentPage is set first so it matches the pager item that is shown.
                myActivity.currentPage = 13
                myActivity.mBind.viewPager.setCurrentItem(myActivity.currentPage)
            }

            else -> {
                fragment.showWelecomNext()
            }

        }
    }
}
