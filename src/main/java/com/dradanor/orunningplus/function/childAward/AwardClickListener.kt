package com.dradanor.orunningplus.function.childAward

import android.content.Intent
import android.view.View

/**
 * The two buttons of the reward screen: kind 0 closes it; kind 1 opens the reward editor without
 * an "award" extra, which is how a new reward (id -1 until saved) is made.
 */
class AwardClickListener(val activity: AwardActivity, val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> activity.finish()
            else -> activity.startActivity(Intent(activity, AwardSettingActivity::class.java))
        }
    }
}
