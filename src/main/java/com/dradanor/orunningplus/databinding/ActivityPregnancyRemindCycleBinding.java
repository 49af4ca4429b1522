/*
 * Holds direct references to twenty-one views of one screen plus one nested toolbar binding. The
 * constructor stores each of them once in a final field, so callers reach them without id lookups.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binding of layout activity_pregnancy_remind_cycle: one final field per view its users touch.
 */
public abstract class ActivityPregnancyRemindCycleBinding extends ViewDataBinding {

    public final View firstChecked;

    public final View firstUnchecked;

    public final View fourthChecked;

    public final View fourthUnchecked;

    /**
     * A nested ToolbarCommonBinding rather than a View. The Impl subclass forwards rebind,
     * invalidation and lifecycle calls to it.
     */
    public final ToolbarCommonBinding includeToolbar;

    public final LinearLayout rootLayout;

    public final View secondChecked;

    public final View secondUnchecked;

    /**
     * The day-numbered fields cover only 0, 1, 2 and 7, each with an unselected counterpart. Code
     * that loops over them by number must not expect 3 to 6.
     */
    public final View selectedDay0;

    public final View selectedDay1;

    public final View selectedDay2;

    public final View selectedDay7;

    public final View thirdChecked;

    public final View thirdUnchecked;

    public final TextView tvRemindFirst;

    public final TextView tvRemindFourth;

    public final TextView tvRemindSecond;

    public final TextView tvRemindThird;

    public final View unselectedDay0;

    public final View unselectedDay1;

    public final View unselectedDay2;

    public final View unselectedDay7;


    /**
     * Parameters follow the alphabetical order of the layout ids, the same order as the Impl's
     * slot table. Most share the View type, so a swapped pair compiles but wires the wrong views.
     */
    public ActivityPregnancyRemindCycleBinding(DataBindingComponent component, View root, View firstChecked, View firstUnchecked, View fourthChecked, View fourthUnchecked, ToolbarCommonBinding includeToolbar, LinearLayout rootLayout, View secondChecked, View secondUnchecked, View selectedDay0, View selectedDay1, View selectedDay2, View selectedDay7, View thirdChecked, View thirdUnchecked, TextView tvRemindFirst, TextView tvRemindFourth, TextView tvRemindSecond, TextView tvRemindThird, View unselectedDay0, View unselectedDay1, View unselectedDay2, View unselectedDay7) {
        // Zero observable fields are registered with ViewDataBinding, so no field listeners exist
        // for this layout.
        super((Object) component, root, 0);
        this.firstChecked = firstChecked;
        this.firstUnchecked = firstUnchecked;
        this.fourthChecked = fourthChecked;
        this.fourthUnchecked = fourthUnchecked;
        this.includeToolbar = includeToolbar;
        this.rootLayout = rootLayout;
        this.secondChecked = secondChecked;
        this.secondUnchecked = secondUnchecked;
        this.selectedDay0 = selectedDay0;
        this.selectedDay1 = selectedDay1;
        this.selectedDay2 = selectedDay2;
        this.selectedDay7 = selectedDay7;
        this.thirdChecked = thirdChecked;
        this.thirdUnchecked = thirdUnchecked;
        this.tvRemindFirst = tvRemindFirst;
        this.tvRemindFourth = tvRemindFourth;
        this.tvRemindSecond = tvRemindSecond;
        this.tvRemindThird = tvRemindThird;
        this.unselectedDay0 = unselectedDay0;
        this.unselectedDay1 = unselectedDay1;
        this.unselectedDay2 = unselectedDay2;
        this.unselectedDay7 = unselectedDay7;
    }

}
