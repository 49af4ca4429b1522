/*
 * Holds typed references to the views of layout activity_physiology_goals_setting_pregnancy,
 * gathered in two ways. Thirty-two fields, including the nested includeToolbar binding, arrive as
 * constructor arguments in the same order as their slots in the subclass table. Seven more are
 * looked up under the root by resource id inside the constructor. No observable fields are
 * registered, so these references are the whole content of the class.
 */
package com.dradanor.orunningplus.databinding;

import com.suke.widget.SwitchButton;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;

/**
 * Binding of layout activity_physiology_goals_setting_pregnancy: one final field per view its users touch.
 */
public abstract class ActivityPhysiologyGoalsSettingPregnancyBinding extends ViewDataBinding {

    /** The two date/period rows the pregnancy switch toggles, the period length row and the two reminder texts. Found in the root by id. */
    public final android.view.View lbSelectDateOne;

    /**
     * These lookup fields are typed as plain View, so callers need a cast for anything beyond View
     * methods.
     */
    public final android.view.View llSelectPeriodTwo;

    public final android.view.View lbSelectDateTwo;

    public final android.view.View llSelectPeriodOne;

    public final android.view.View periodLength;

    public final android.widget.TextView pc;

    /**
     * Found by the id R.id.remind_peroiod. Renaming that id in the layout means changing the
     * lookup in the constructor as well.
     */
    public final android.widget.TextView remindPeroiod;

    public final View confinementGroup;

    public final View confinementGroupAlt;

    public final TextView confinementHint;

    public final ImageView confinementIcon;

    public final TextView confinementLabel;

    public final LinearLayout confinementLayout;

    public final TextView cycleHint;

    public final TextView cycleLengthLabel;

    public final TextView cycleValue;

    public final View cycleWatchView;

    public final TextView dateLabel;

    public final TextView endDateView;

    /**
     * Its type is SwitchButton from com.suke.widget, not the SwitchCompat used elsewhere in this
     * package.
     */
    public final SwitchButton firstPregnancySwitch;

    public final View gradientView;

    /**
     * This is a nested binding rather than a View. When it is non-null, the subclass forwards
     * invalidation, execution and the lifecycle owner to it.
     */
    public final ToolbarCommonBinding includeToolbar;

    public final ImageView ivImage;

    public final LinearLayout llOpen;

    public final TextView menstruationTypeView;

    public final TextView pb;

    public final TextView periodHint;

    public final TextView periodLengthLabel;

    public final Button pregnancyDayButton;

    public final View pregnancyGroup;

    public final View pregnancyGroupAlt;

    public final TextView pregnancyLabel;

    public final TextView pregnancyValue;

    public final View primaryCardView;

    public final TextView remindLabel;

    public final Button reminderNoneButton;

    public final TextView reminderTime;

    public final TextView reminderView;

    public final TextView startDateView;


    /**
     * Views are matched by position across 32 arguments, many of them TextView, so a swapped pair
     * compiles but fills the wrong fields. The seven lookup fields are not parameters.
     */
    public ActivityPhysiologyGoalsSettingPregnancyBinding(DataBindingComponent component, View root, View confinementGroup, View confinementGroupAlt, TextView confinementHint, ImageView confinementIcon, TextView confinementLabel, LinearLayout confinementLayout, TextView cycleHint, TextView cycleLengthLabel, TextView cycleValue, View cycleWatchView, TextView dateLabel, TextView endDateView, SwitchButton firstPregnancySwitch, View gradientView, ToolbarCommonBinding includeToolbar, ImageView ivImage, LinearLayout llOpen, TextView menstruationTypeView, TextView pb, TextView periodHint, TextView periodLengthLabel, Button pregnancyDayButton, View pregnancyGroup, View pregnancyGroupAlt, TextView pregnancyLabel, TextView pregnancyValue, View primaryCardView, TextView remindLabel, Button reminderNoneButton, TextView reminderTime, TextView reminderView, TextView startDateView) {
        // The 0 registers no observable local fields with ViewDataBinding.
        super((Object) component, root, 0);
        // findViewById searches root and its descendants and returns null when no view has the id.
        // These seven fields can therefore be null if the layout lacks them.
        this.lbSelectDateOne = root.findViewById(com.dradanor.orunningplus.R.id.lb_select_date_one);
        this.llSelectPeriodTwo = root.findViewById(com.dradanor.orunningplus.R.id.ll_select_period_two);
        this.lbSelectDateTwo = root.findViewById(com.dradanor.orunningplus.R.id.lb_select_date_two);
        this.llSelectPeriodOne = root.findViewById(com.dradanor.orunningplus.R.id.ll_select_period_one);
        this.periodLength = root.findViewById(com.dradanor.orunningplus.R.id.period_length);
        // The generic findViewById casts its result to TextView here. A view of another type under
        // this id therefore throws ClassCastException during construction.
        this.pc = root.findViewById(com.dradanor.orunningplus.R.id.pc);
        this.remindPeroiod = root.findViewById(com.dradanor.orunningplus.R.id.remind_peroiod);
        // From here on, each field is copied straight from its argument with no null check.
        this.confinementGroup = confinementGroup;
        this.confinementGroupAlt = confinementGroupAlt;
        this.confinementHint = confinementHint;
        this.confinementIcon = confinementIcon;
        this.confinementLabel = confinementLabel;
        this.confinementLayout = confinementLayout;
        this.cycleHint = cycleHint;
        this.cycleLengthLabel = cycleLengthLabel;
        this.cycleValue = cycleValue;
        this.cycleWatchView = cycleWatchView;
        this.dateLabel = dateLabel;
        this.endDateView = endDateView;
        this.firstPregnancySwitch = firstPregnancySwitch;
        this.gradientView = gradientView;
        this.includeToolbar = includeToolbar;
        this.ivImage = ivImage;
        this.llOpen = llOpen;
        this.menstruationTypeView = menstruationTypeView;
        this.pb = pb;
        this.periodHint = periodHint;
        this.periodLengthLabel = periodLengthLabel;
        this.pregnancyDayButton = pregnancyDayButton;
        this.pregnancyGroup = pregnancyGroup;
        this.pregnancyGroupAlt = pregnancyGroupAlt;
        this.pregnancyLabel = pregnancyLabel;
        this.pregnancyValue = pregnancyValue;
        this.primaryCardView = primaryCardView;
        this.remindLabel = remindLabel;
        this.reminderNoneButton = reminderNoneButton;
        this.reminderTime = reminderTime;
        this.reminderView = reminderView;
        this.startDateView = startDateView;
    }

}
