/*
 * Reacts to wheel picks in two modes: one sets the fragment's distance from the picked string, the
 * other refills the given list, puts a new adapter on the wheel and stores the picked index.
 */
package app.welcome.goal

import com.dradanor.orunningplus.function.welcome.goal.GoalsDistanceFragment
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.view.pickerView.adapter.ArrayWheelAdapter
import com.dradanor.orunningplus.view.wheelView.listener.OnItemSelectedListener

// type 0 takes the picked distance, type 1 refills the distance wheel for the picked unit
class DistanceWheelListener : OnItemSelectedListener {

    val type: Int
    val fragment: GoalsDistanceFragment
    val kar: ArrayList<String>

    /**
     * Argument order alone sets the mode: fragment first gives type 0, list first gives type 1.
     */
    constructor(fragment: GoalsDistanceFragment, kar: ArrayList<String>) {
        type = 0
        this.fragment = fragment
        this.kar = kar
    }

    constructor(kar: ArrayList<String>, fragment: GoalsDistanceFragment) {
        type = 1
        this.kar = kar
        this.fragment = fragment
    }

    override fun onItemSelected(index: Int) {
        when (type) {
            // Throws NumberFormatException if the picked string is not a number.
            0 -> fragment.distance = kar[index]?.toFloat()!!
            else -> {
                // The list is cleared in place, so anything else holding it sees the new values.
                kar.clear()
                if (index == 0) {
                    // Yields 59 values from 1.0 to 30.0 in steps of 0.5; the other branch divides
                    // each by 0.6213712, so i = 10 gives about 1.609.
                    for (i in 10..300 step 5) {
                        kar.add("${i.toFloat() / 10}")
                    }
                } else {
                    for (i in 10..300 step 5) {
                        kar.add(
                            "${i / 10f / 0.6213712f}"
                        )
                    }
                }
                with(fragment.mBind) {
                    f.adapter = ArrayWheelAdapter(kar)
                }
                SharedPrefsUtils.putInt(index, "CURR_UNIT")
            }
        }

    }

}
