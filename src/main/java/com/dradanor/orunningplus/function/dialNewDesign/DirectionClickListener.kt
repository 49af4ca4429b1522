/*
 * Routes clicks on the direction fragment's controls to the fragment's optional callbacks. Kinds 1
 * to 4 swap the images of one pair of selector icons and update the matching selection field
 * before notifying, so the icons, the field and the callback stay in step. If a callback is null,
 * the icons and fields still change but nothing else is notified.
 */
package com.dradanor.orunningplus.function.dialNewDesign

import android.view.View
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.databinding.FragmentDialDesignElementDirectionBinding

/**
 * Kinds 1 to 4 switch arrangement or battery orientation. Kind 5 calls the font-size callback with 0, and any
 * other kind calls it with 1.
 */
class DirectionClickListener(fragment: DirectionFragment, kind: Int) : View.OnClickListener {
    private val fragment: DirectionFragment
    private val kind: Int

    init {
        this.kind = kind
        this.fragment = fragment
    }

    override fun onClick(view: View) {
        val fragment = fragment
        when (kind) {
            // Nothing happens unless the host activity is a CustomDialActivity.
            0 -> if (fragment.activity is CustomDialActivity) {
                (fragment.activity as CustomDialActivity).showDateElement()
            }
            1 -> {
                // This guard makes a repeat tap on the option already chosen a no-op, so callback1
                // fires only when the selection changes.
                if (fragment.directionSelection != 0) {
                    with((fragment.mBind as FragmentDialDesignElementDirectionBinding)) {
                        v.setImageResource(DrawableIds.arrangement_vertical_selected)
                        j.setImageResource(DrawableIds.arrangement_horizontal)
                        fragment.directionSelection = 0
                        // The stored selection and the sent value are opposite: choosing vertical
                        // stores 0 and sends 1, and choosing horizontal stores 1 and sends 0.
                        fragment.callback1?.invoke(1)
                    }
                }
            }
            2 -> {
                if (fragment.directionSelection != 1) {
                    with((fragment.mBind as FragmentDialDesignElementDirectionBinding)) {
                        v.setImageResource(DrawableIds.arrangement_vertical)
                        j.setImageResource(DrawableIds.arrangement_horizontal_selected)
                        fragment.directionSelection = 1
                        fragment.callback1?.invoke(0)
                    }
                }
            }
            3 -> {
                // The battery pair works like the arrangement pair, using icons c and a,
                // batterySelection and callback2, with the same opposite values.
                if (fragment.batterySelection != 0) {
                    with((fragment.mBind as FragmentDialDesignElementDirectionBinding)) {
                        c.setImageResource(DrawableIds.battery_orientation_vertical_selected)
                        a.setImageResource(DrawableIds.battery_orientation_horizontal)
                        fragment.batterySelection = 0
                        fragment.callback2?.invoke(1)
                    }
                }
            }
            4 -> {
                if (fragment.batterySelection != 1) {
                    with((fragment.mBind as FragmentDialDesignElementDirectionBinding)) {
                        c.setImageResource(DrawableIds.battery_orientation_vertical)
                        a.setImageResource(DrawableIds.battery_orientation_horizontal_selected)
                        fragment.batterySelection = 1
                        fragment.callback2?.invoke(0)
                    }
                }
            }
            // The font-size callback gets 0 (smaller) here and 1 (larger) for every remaining kind.
            5 -> fragment.callback4?.invoke(0)
            else -> fragment.callback4?.invoke(1)

        }
    }

}
