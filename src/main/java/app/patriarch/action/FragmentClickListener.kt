package app.patriarch.action

import android.content.Intent
import android.view.View
import com.dradanor.orunningplus.function.main.fit4Kid.PatriarchFragment
import com.dradanor.orunningplus.function.main.profile.activity.UserInfoActivity

/**
 * The thirteen add-child buttons of the parent page ([PatriarchFragment]): each opens the child profile
 * ([UserInfoActivity]) for a new child as the parent page's ("Child" 2), with the button's code as the preset
 * avatar ("image"): 0 for none, 1 to 12 for portrait_preset01 to portrait_preset12. Saving there adds the child
 * and goes on to connect its watch.
 */
class FragmentClickListener(val fragment: PatriarchFragment, val code: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val intent = Intent(fragment.requireContext(), UserInfoActivity::class.java)
        intent.putExtra("Child", 2)
        intent.putExtra("image", code)
        fragment.startActivity(intent)
    }
}
