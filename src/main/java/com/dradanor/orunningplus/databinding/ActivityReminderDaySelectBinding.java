/*
 * Stores the reminder day select screen's views in final fields that the constructor sets once,
 * with the toolbar held as a nested binding.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;

/**
 * Binding of layout activity_reminder_day_select: one final field per view its users touch.
 */
public abstract class ActivityReminderDaySelectBinding extends ViewDataBinding {

    public final View colorBar;

    /**
     * This is a binding, not a view, so its pending work is driven through the subclass's
     * executeBindings.
     */
    public final ToolbarCommonBinding includeToolbar;

    public final TextView labelOne;

    public final TextView labelThree;

    public final TextView labelTwo;

    public final View optionFirst;

    public final View optionSecond;

    public final View optionThird;


    /**
     * Arguments are stored as received, in field order; for example, labelThree comes before
     * labelTwo.
     */
    public ActivityReminderDaySelectBinding(DataBindingComponent component, View root, View colorBar, ToolbarCommonBinding includeToolbar, TextView labelOne, TextView labelThree, TextView labelTwo, View optionFirst, View optionSecond, View optionThird) {
        // The 0 registers no observed fields, so nothing here reacts to data changes.
        super((Object) component, root, 0);
        this.colorBar = colorBar;
        this.includeToolbar = includeToolbar;
        this.labelOne = labelOne;
        this.labelThree = labelThree;
        this.labelTwo = labelTwo;
        this.optionFirst = optionFirst;
        this.optionSecond = optionSecond;
        this.optionThird = optionThird;
    }

}
