/*
 * Click listener for several views on the today screen, where the type given at construction
 * decides the action. The actions are opening the patriarch, pointer or weekly newspaper screens,
 * calling ActivityLauncher, and showing the permission dialog.
 */
package vallatia

import android.content.Intent
import android.view.View
import com.dradanor.orunningplus.function.main.fit4Kid.PatriarchMainActivity
import com.dradanor.orunningplus.function.main.vallaTia.VallaTiaFragment
import com.dradanor.orunningplus.function.pointer.PointerActivity
import com.dradanor.orunningplus.function.weeklyNewspaper.WeeklyNewspaperActivity
import com.dradanor.orunningplus.databinding.FragmentSortTodayBinding
import com.dradanor.orunningplus.utils.ActivityLauncher

class VallaTiaClickListener(val fragment: VallaTiaFragment, val type:Int): View.OnClickListener {

    override fun onClick(it: View) {

        when (type) {

            0-> fragment.startTo(PatriarchMainActivity::class.java)

            // requireActivity and requireContext throw if the fragment is not attached.
            1-> ActivityLauncher.start(fragment.requireActivity(), fragment.requireContext())

            // Opening the pointer screen also hides the pointer tip. This step assumes the
            // fragment's binding is a FragmentSortTodayBinding.
            2-> {
                fragment.startTo(PointerActivity::class.java)
                (fragment.getMBind() as FragmentSortTodayBinding).pointerTip.setVisibility(View.GONE)
            }

            3-> fragment.todayPermissionDialog()

            4-> fragment.todayPermissionDialog()

            else-> {
                val intent = Intent(fragment.activity,WeeklyNewspaperActivity::class.java)
                fragment.startActivity(intent)
            }
        }

    }
}
