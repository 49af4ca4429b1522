/*
 * Handles the gender step of the welcome flow. Indices 0 and 1 pick a gender by setting
 * selectedGender on the fragment and swapping the two images in its binding, index 2 goes back,
 * and any other index writes the choice into the user record, saves it through HealthDataManager
 * and moves on. The pick lives only in the fragment until that last button runs.
 */
package app.welcome

import android.view.View
import app.database.RealmDatabase
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.databinding.FragmentGenderBinding
import com.dradanor.orunningplus.function.welcome.GenderFragment
import com.dradanor.orunningplus.manager.HealthDataManager
import com.dradanor.orunningplus.utils.GeoLogUtils

class GenderClickListener(fragment: GenderFragment, index: Int) : View.OnClickListener {
    private val fragment: GenderFragment
    private val index:Int
    init {
        this.fragment = fragment
        this.index = index
    }

    override fun onClick(v: View?) {
        fragment.apply {
            when(index){
                0->{
                    selectedGender = 1
                    (mBind as FragmentGenderBinding).b.setImageResource(DrawableIds.female_unselected)
                    (mBind as FragmentGenderBinding).c.setImageResource(DrawableIds.welcome_male_selected)
                }
                1->{
                    selectedGender = 0
                    (mBind as FragmentGenderBinding).b.setImageResource(DrawableIds.welcome_female_selected)
                    (mBind as FragmentGenderBinding).c.setImageResource(DrawableIds.welcome_male_unselected)
                }
                2->{
                    showWelecomPrevious()
                }
                else->{
                    RealmDatabase.db.writeBlocking {
                        // The stored value is the inverse of selectedGender. Tapping index 0 sets
                        // selectedGender to 1, which is written as gender 0, and index 1 sets 0,
                        // which is written as 1. With no tap, the fragment's initial
                        // selectedGender decides.
                        userInfo.gender = if (selectedGender == 1) 0 else 1
                    }
                    GeoLogUtils.logDebug("mUser==$userInfo")
                    HealthDataManager.getInstance().saveUserInfo(userInfo, true)
                    GeoLogUtils.logDebug("保存之后   " + HealthDataManager.getInstance().getUserInfo())
                    showWelecomNext()
                }
            }
        }
    }

}
