/*
 * Shows the yearly statistics page by inflating its layout, with no other logic.
 */
package com.dradanor.orunningplus.function.sportStatistics.year

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dradanor.orunningplus.LayoutIds

class YearStatisFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the view to container.
        return inflater.inflate(LayoutIds.fragment_year_statis, container, false)
    }
}
