/*
 * Declares the abstract binding for the bp day detail screen, keeping one public final reference
 * per exposed view: a chart, a card, a date selector, buttons, a level bar, a list and many text
 * labels. Its single constructor passes the component and root to the superclass with no observed
 * fields. It then stores each view argument in the field of the same name. A subclass supplies the
 * binding logic, and this type only holds the references.
 */
package com.dradanor.orunningplus.databinding;

import com.dradanor.orunningplus.view.them.ThemeTextView;
import com.dradanor.orunningplus.view.AccumulationView;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView;
import com.dradanor.orunningplus.view.progress.LevelProgressRoundBar;

/**
 * Binding of layout fragment_bp_deatail_day: one final field per view its users touch.
 */
public abstract class FragmentBpDeatailDayBinding extends ViewDataBinding {

    /**
     * Every field is public and final, set exactly once in the constructor from the argument of
     * the same name, with no null check.
     */
    public final AccumulationView bpChart;

    public final CardView cardView;

    public final DateSelectTodayView dayPicker;

    public final View headerBackground;

    public final Button indexButton;

    public final LevelProgressRoundBar levelIndicator;

    public final Button measureButton;

    public final RecyclerView recyclerView;

    public final RelativeLayout rlHrDetailsTitle2;

    public final TextView tvDbpAverage;

    public final TextView tvDbpMax;

    public final TextView tvDbpMin;

    public final TextView tvHeading;

    public final TextView tvIndexLink;

    /**
     * tvLabel1 to tvLabel15 arrive in the constructor in string order (1, then 10 to 15, then 2 to
     * 9), not numeric order. Since all of them are TextView, a swapped argument still compiles and
     * binds the wrong view.
     */
    public final TextView tvLabel1;

    public final TextView tvLabel10;

    public final TextView tvLabel11;

    public final TextView tvLabel12;

    public final TextView tvLabel13;

    public final TextView tvLabel14;

    public final TextView tvLabel15;

    public final TextView tvLabel2;

    public final TextView tvLabel3;

    public final TextView tvLabel4;

    public final TextView tvLabel5;

    public final TextView tvLabel6;

    public final TextView tvLabel7;

    public final TextView tvLabel8;

    public final TextView tvLabel9;

    public final TextView tvLatestValue;

    /**
     * tvLevel is typed ThemeTextView, the only label not declared as a plain TextView, so the
     * argument at this position must be that type.
     */
    public final ThemeTextView tvLevel;

    public final TextView tvSbpAverage;

    public final TextView tvSbpMax;

    public final TextView tvSbpMin;

    public final TextView tvSelectedTime;

    public final TextView tvSelectedValue;

    public final TextView tvSubtitle;

    public final TextView tvTitle;

    /**
     * tvBpTime and tvBpValue sit after tvTitle, outside the alphabetical order the other fields
     * follow, and they keep that place in the constructor.
     */
    public final TextView tvBpTime;

    public final TextView tvBpValue;


    public FragmentBpDeatailDayBinding(DataBindingComponent component, View root, AccumulationView bpChart, CardView cardView, DateSelectTodayView dayPicker, View headerBackground, Button indexButton, LevelProgressRoundBar levelIndicator, Button measureButton, RecyclerView recyclerView, RelativeLayout rlHrDetailsTitle2, TextView tvDbpAverage, TextView tvDbpMax, TextView tvDbpMin, TextView tvHeading, TextView tvIndexLink, TextView tvLabel1, TextView tvLabel10, TextView tvLabel11, TextView tvLabel12, TextView tvLabel13, TextView tvLabel14, TextView tvLabel15, TextView tvLabel2, TextView tvLabel3, TextView tvLabel4, TextView tvLabel5, TextView tvLabel6, TextView tvLabel7, TextView tvLabel8, TextView tvLabel9, TextView tvLatestValue, ThemeTextView tvLevel, TextView tvSbpAverage, TextView tvSbpMax, TextView tvSbpMin, TextView tvSelectedTime, TextView tvSelectedValue, TextView tvSubtitle, TextView tvTitle, TextView tvBpTime, TextView tvBpValue) {
        // The cast to Object selects the superclass constructor that takes the component as
        // Object. The final 0 says this binding observes no local fields, which is why
        // onFieldChange in the subclass has nothing to handle.
        super((Object) component, root, 0);
        this.bpChart = bpChart;
        this.cardView = cardView;
        this.dayPicker = dayPicker;
        this.headerBackground = headerBackground;
        this.indexButton = indexButton;
        this.levelIndicator = levelIndicator;
        this.measureButton = measureButton;
        this.recyclerView = recyclerView;
        this.rlHrDetailsTitle2 = rlHrDetailsTitle2;
        this.tvDbpAverage = tvDbpAverage;
        this.tvDbpMax = tvDbpMax;
        this.tvDbpMin = tvDbpMin;
        this.tvHeading = tvHeading;
        this.tvIndexLink = tvIndexLink;
        this.tvLabel1 = tvLabel1;
        this.tvLabel10 = tvLabel10;
        this.tvLabel11 = tvLabel11;
        this.tvLabel12 = tvLabel12;
        this.tvLabel13 = tvLabel13;
        this.tvLabel14 = tvLabel14;
        this.tvLabel15 = tvLabel15;
        this.tvLabel2 = tvLabel2;
        this.tvLabel3 = tvLabel3;
        this.tvLabel4 = tvLabel4;
        this.tvLabel5 = tvLabel5;
        this.tvLabel6 = tvLabel6;
        this.tvLabel7 = tvLabel7;
        this.tvLabel8 = tvLabel8;
        this.tvLabel9 = tvLabel9;
        this.tvLatestValue = tvLatestValue;
        this.tvLevel = tvLevel;
        this.tvSbpAverage = tvSbpAverage;
        this.tvSbpMax = tvSbpMax;
        this.tvSbpMin = tvSbpMin;
        this.tvSelectedTime = tvSelectedTime;
        this.tvSelectedValue = tvSelectedValue;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
        this.tvBpTime = tvBpTime;
        this.tvBpValue = tvBpValue;
    }

}
