/*
 * Collapses or expands one section of the page per click, across fifteen branches: indices 0 to 13
 * each name a section, and every other value falls to the exercise section. Each branch first
 * inverts the flag in the shared BooleanRef and then acts on the new value. Four sections (0, 2,
 * 10 and 11) pass the flag, their switch icon and their chart to fragment.updateChartVisibility,
 * which decides how they look. The rest set the icon and the view visibility inline.
 */
package app.mirario

import android.view.View
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.databinding.FragmentMiraRioBinding
import com.dradanor.orunningplus.function.main.miraRio.MiraRioFragment
import kotlin.jvm.internal.Ref

// Toggles the expand state of one section of the page; index picks the section.
// For the plain sections, a set flag after the toggle means the section is collapsed.
class SwitchClickListener(
    private val state: Ref.BooleanRef,
    private val fragment: MiraRioFragment,
    private val index: Int
) : View.OnClickListener {
    /**
     * onClick writes through state.element, so the flag lives in the caller's box and carries over
     * between clicks; two listeners given the same Ref would flip the same flag.
     */
    override fun onClick(view: View?) {
        when (index) {
            // Heart-rate chart: the inverted flag goes to the fragment, so this section follows
            // whatever rule updateChartVisibility applies, not the inline rule used below.
            0 -> {
                // Every branch inverts before reading, so the check sees the value after this
                // click; reading first would show the icon for the opposite state.
                state.element = !state.element
                // Every branch casts mBind to FragmentMiraRioBinding. If the binding is null
                // or of another type, the cast throws before any view changes.
                fragment.updateChartVisibility(
                    state.element,
                    (fragment.mBind as FragmentMiraRioBinding).imgSpecificHeartSwitch,
                    (fragment.mBind as FragmentMiraRioBinding).lcSpecificHr
                )
            }
            // Stress chart, inline rule. Starting from false, the first click makes it true, so
            // the icon becomes pull_hidden and lcSpecificStress goes GONE; the second click makes
            // it false, so the icon becomes drop_down and the chart turns VISIBLE.
            1 -> {
                state.element = !state.element
                if (state.element) {
                    (fragment.mBind as FragmentMiraRioBinding).imgSpecificStressSwitch.setImageResource(DrawableIds.pull_hidden)
                    (fragment.mBind as FragmentMiraRioBinding).lcSpecificStress.visibility = View.GONE
                } else {
                    (fragment.mBind as FragmentMiraRioBinding).imgSpecificStressSwitch.setImageResource(DrawableIds.drop_down)
                    (fragment.mBind as FragmentMiraRioBinding).lcSpecificStress.visibility = View.VISIBLE
                }
            }
            // Temperature chart lcSpecificTemp, the same chart DateChangeListener clears and sets
            // up on a date change; only its visibility is handled here, through the fragment.
            2 -> {
                state.element = !state.element
                fragment.updateChartVisibility(
                    state.element,
                    (fragment.mBind as FragmentMiraRioBinding).imgSpecificTempSwitch,
                    (fragment.mBind as FragmentMiraRioBinding).lcSpecificTemp
                )
            }
            // The Po section hides two views together, bcSpecificBo and viewSpecificBoDetail, so
            // both change in the same step and share one flag.
            3 -> {
                state.element = !state.element
                if (state.element) {
                    (fragment.mBind as FragmentMiraRioBinding).imgSpecificPoSwitch.setImageResource(DrawableIds.pull_hidden)
                    (fragment.mBind as FragmentMiraRioBinding).bcSpecificBo.visibility = View.GONE
                    (fragment.mBind as FragmentMiraRioBinding).viewSpecificBoDetail.visibility = View.GONE
                } else {
                    (fragment.mBind as FragmentMiraRioBinding).imgSpecificPoSwitch.setImageResource(DrawableIds.drop_down)
                    (fragment.mBind as FragmentMiraRioBinding).bcSpecificBo.visibility = View.VISIBLE
                    (fragment.mBind as FragmentMiraRioBinding).viewSpecificBoDetail.visibility = View.VISIBLE
                }
            }
            // Step chart bcSpecificStep with the same inline rule: one icon and one chart.
            4 -> {
                state.element = !state.element
                if (state.element) {
                    (fragment.mBind as FragmentMiraRioBinding).imgSpecificStepSwitch.setImageResource(DrawableIds.pull_hidden)
                    (fragment.mBind as FragmentMiraRioBinding).bcSpecificStep.visibility = View.GONE
                } else {
                    (fragment.mBind as FragmentMiraRioBinding).imgSpecificStepSwitch.setImageResource(DrawableIds.drop_down)
                    (fragment.mBind as FragmentMiraRioBinding).bcSpecificStep.visibility = View.VISIBLE
                }
            }
            // Sleep chart bcSpecificSleep, inline rule.
            5 -> {
                state.element = !state.element
                if (state.element) {
                    (fragment.mBind as FragmentMiraRioBinding).imgSpecificSleepSwitch.setImageResource(DrawableIds.pull_hidden)
                    (fragment.mBind as FragmentMiraRioBinding).bcSpecificSleep.visibility = View.GONE
                } else {
                    (fragment.mBind as FragmentMiraRioBinding).imgSpecificSleepSwitch.setImageResource(DrawableIds.drop_down)
                    (fragment.mBind as FragmentMiraRioBinding).bcSpecificSleep.visibility = View.VISIBLE
                }
            }
            // Sugar chart lcSpecificSugar, inline rule.
            6 -> {
                state.element = !state.element
                if (state.element) {
                    (fragment.mBind as FragmentMiraRioBinding).imgSpecificSugarSwitch.setImageResource(DrawableIds.pull_hidden)
                    (fragment.mBind as FragmentMiraRioBinding).lcSpecificSugar.visibility = View.GONE

                } else {
                    (fragment.mBind as FragmentMiraRioBinding).imgSpecificSugarSwitch.setImageResource(DrawableIds.drop_down)
                    (fragment.mBind as FragmentMiraRioBinding).lcSpecificSugar.visibility = View.VISIBLE
                }
            }
            // Bp section (imgSpecificBpSwitch, lcSpecificBp), inline rule.
            7 -> {
                state.element = !state.element
                if (state.element) {
                    (fragment.mBind as FragmentMiraRioBinding).imgSpecificBpSwitch.setImageResource(DrawableIds.pull_hidden)
                    (fragment.mBind as FragmentMiraRioBinding).lcSpecificBp.visibility = View.GONE

                } else {
                    (fragment.mBind as FragmentMiraRioBinding).imgSpecificBpSwitch.setImageResource(DrawableIds.drop_down)
                    (fragment.mBind as FragmentMiraRioBinding).lcSpecificBp.visibility = View.VISIBLE

                }
            }
            // Met section (lcSpecificMet), inline rule.
            8 -> {
                state.element = !state.element
                if (state.element) {
                    (fragment.mBind as FragmentMiraRioBinding).imgSpecificMetSwitch.setImageResource(DrawableIds.pull_hidden)
                    (fragment.mBind as FragmentMiraRioBinding).lcSpecificMet.visibility = View.GONE

                } else {
                    (fragment.mBind as FragmentMiraRioBinding).imgSpecificMetSwitch.setImageResource(DrawableIds.drop_down)
                    (fragment.mBind as FragmentMiraRioBinding).lcSpecificMet.visibility = View.VISIBLE

                }
            }
            // Ecg section (lcSpecificEcg), inline rule.
            9 -> {
                state.element = !state.element
                if (state.element) {
                    (fragment.mBind as FragmentMiraRioBinding).imgSpecificEcgSwitch.setImageResource(DrawableIds.pull_hidden)
                    (fragment.mBind as FragmentMiraRioBinding).lcSpecificEcg.visibility = View.GONE

                } else {
                    (fragment.mBind as FragmentMiraRioBinding).imgSpecificEcgSwitch.setImageResource(DrawableIds.drop_down)
                    (fragment.mBind as FragmentMiraRioBinding).lcSpecificEcg.visibility = View.VISIBLE

                }
            }
            // Hrv section: like index 0 and 2, the new flag, icon and chart go to
            // updateChartVisibility.
            10 -> {
                state.element = !state.element
                fragment.updateChartVisibility(
                    state.element,
                    (fragment.mBind as FragmentMiraRioBinding).imgSpecificHrvSwitch,
                    (fragment.mBind as FragmentMiraRioBinding).lcSpecificHrv
                )
            }
            // Br section, also delegated to updateChartVisibility.
            11 -> {
                state.element = !state.element
                fragment.updateChartVisibility(
                    state.element,
                    (fragment.mBind as FragmentMiraRioBinding).imgSpecificBrSwitch,
                    (fragment.mBind as FragmentMiraRioBinding).lcSpecificBr
                )
            }
            // Calorie chart bcSpecificCalorie, inline rule.
            12 -> {
                state.element = !state.element
                if (state.element) {
                    (fragment.mBind as FragmentMiraRioBinding).imgSpecificCalorieSwitch.setImageResource(DrawableIds.pull_hidden)
                    (fragment.mBind as FragmentMiraRioBinding).bcSpecificCalorie.visibility = View.GONE
                } else {
                    (fragment.mBind as FragmentMiraRioBinding).imgSpecificCalorieSwitch.setImageResource(DrawableIds.drop_down)
                    (fragment.mBind as FragmentMiraRioBinding).bcSpecificCalorie.visibility = View.VISIBLE
                }
            }
            // Distance chart bcSpecificDistance, inline rule.
            13 -> {
                state.element = !state.element
                if (state.element) {
                    (fragment.mBind as FragmentMiraRioBinding).imgSpecificDistanceSwitch.setImageResource(DrawableIds.pull_hidden)
                    (fragment.mBind as FragmentMiraRioBinding).bcSpecificDistance.visibility = View.GONE
                } else {
                    (fragment.mBind as FragmentMiraRioBinding).imgSpecificDistanceSwitch.setImageResource(DrawableIds.drop_down)
                    (fragment.mBind as FragmentMiraRioBinding).bcSpecificDistance.visibility = View.VISIBLE
                }
            }
            else -> {
                // Reached by any index with no branch of its own, such as 14 or -1, so every such
                // value toggles the exercise chart bcSpecificExercise.
                state.element = !state.element
                if (state.element) {
                    (fragment.mBind as FragmentMiraRioBinding).imgSpecificExerciseSwitch.setImageResource(DrawableIds.pull_hidden)
                    (fragment.mBind as FragmentMiraRioBinding).bcSpecificExercise.visibility = View.GONE
                } else {
                    (fragment.mBind as FragmentMiraRioBinding).imgSpecificExerciseSwitch.setImageResource(DrawableIds.drop_down)
                    (fragment.mBind as FragmentMiraRioBinding).bcSpecificExercise.visibility = View.VISIBLE
                }
            }
        }
    }
}
