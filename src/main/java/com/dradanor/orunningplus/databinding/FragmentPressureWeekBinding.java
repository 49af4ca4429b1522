/*
 * Keeps one final reference to each of 31 views of a week-view pressure screen, plus the root.
 * These are two buttons, a top view, header texts, four numbered level sets, summary texts and a
 * week selector. The subclass constructor sets every field once. The androidx ViewDataBinding
 * superclass is told there are zero observable fields, so callers fill the views rather than data
 * binding.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.Button;
import android.widget.TextView;
import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView;

/**
 * Binding of layout fragment_pressure_week: one final field per view its users touch.
 */
public abstract class FragmentPressureWeekBinding extends ViewDataBinding {

    /**
     * Fields and parameters are sorted by name as strings, and the slot table of the subclass uses
     * the same order.
     */
    public final Button btnMeasure;

    public final Button btnNextWeek;

    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    public final View layoutTop;

    public final TextView tvHeaderLabel1;

    public final TextView tvHeaderLabel2;

    public final TextView tvHeaderValue1;

    public final TextView tvHeaderValue2;

    public final TextView tvHeaderValue3;

    /**
     * The level views come in four sets of caption, detail, label and value, numbered 1 to 4.
     * Views with the same number line up by name only; nothing in this class links them.
     */
    public final TextView tvLevelCaption1;

    public final TextView tvLevelCaption2;

    public final TextView tvLevelCaption3;

    public final TextView tvLevelCaption4;

    public final TextView tvLevelDetail1;

    public final TextView tvLevelDetail2;

    public final TextView tvLevelDetail3;

    public final TextView tvLevelDetail4;

    public final TextView tvLevelLabel1;

    public final TextView tvLevelLabel2;

    public final TextView tvLevelLabel3;

    public final TextView tvLevelLabel4;

    public final TextView tvLevelValue1;

    public final TextView tvLevelValue2;

    public final TextView tvLevelValue3;

    public final TextView tvLevelValue4;

    /**
     * The summary views come in two numbered sets of label, note and value.
     */
    public final TextView tvSummaryLabel1;

    public final TextView tvSummaryLabel2;

    public final TextView tvSummaryNote1;

    public final TextView tvSummaryNote2;

    public final TextView tvSummaryValue1;

    public final TextView tvSummaryValue2;

    public final DateSelectTodayView weekSelectView;


    /**
     * Views are passed by position, and 27 of them are TextView. An argument swapped between two
     * TextView parameters compiles and silently binds the wrong view.
     */
    public FragmentPressureWeekBinding(DataBindingComponent component, View root, Button btnMeasure, Button btnNextWeek, View layoutTop, TextView tvHeaderLabel1, TextView tvHeaderLabel2, TextView tvHeaderValue1, TextView tvHeaderValue2, TextView tvHeaderValue3, TextView tvLevelCaption1, TextView tvLevelCaption2, TextView tvLevelCaption3, TextView tvLevelCaption4, TextView tvLevelDetail1, TextView tvLevelDetail2, TextView tvLevelDetail3, TextView tvLevelDetail4, TextView tvLevelLabel1, TextView tvLevelLabel2, TextView tvLevelLabel3, TextView tvLevelLabel4, TextView tvLevelValue1, TextView tvLevelValue2, TextView tvLevelValue3, TextView tvLevelValue4, TextView tvSummaryLabel1, TextView tvSummaryLabel2, TextView tvSummaryNote1, TextView tvSummaryNote2, TextView tvSummaryValue1, TextView tvSummaryValue2, DateSelectTodayView weekSelectView) {
        // The Object cast selects that ViewDataBinding constructor overload, and 0 is the number
        // of local observable fields to track.
        super((Object) component, root, 0);
        this.btnMeasure = btnMeasure;
        this.btnNextWeek = btnNextWeek;
        this.layoutTop = layoutTop;
        this.tvHeaderLabel1 = tvHeaderLabel1;
        this.tvHeaderLabel2 = tvHeaderLabel2;
        this.tvHeaderValue1 = tvHeaderValue1;
        this.tvHeaderValue2 = tvHeaderValue2;
        this.tvHeaderValue3 = tvHeaderValue3;
        this.tvLevelCaption1 = tvLevelCaption1;
        this.tvLevelCaption2 = tvLevelCaption2;
        this.tvLevelCaption3 = tvLevelCaption3;
        this.tvLevelCaption4 = tvLevelCaption4;
        this.tvLevelDetail1 = tvLevelDetail1;
        this.tvLevelDetail2 = tvLevelDetail2;
        this.tvLevelDetail3 = tvLevelDetail3;
        this.tvLevelDetail4 = tvLevelDetail4;
        this.tvLevelLabel1 = tvLevelLabel1;
        this.tvLevelLabel2 = tvLevelLabel2;
        this.tvLevelLabel3 = tvLevelLabel3;
        this.tvLevelLabel4 = tvLevelLabel4;
        this.tvLevelValue1 = tvLevelValue1;
        this.tvLevelValue2 = tvLevelValue2;
        this.tvLevelValue3 = tvLevelValue3;
        this.tvLevelValue4 = tvLevelValue4;
        this.tvSummaryLabel1 = tvSummaryLabel1;
        this.tvSummaryLabel2 = tvSummaryLabel2;
        this.tvSummaryNote1 = tvSummaryNote1;
        this.tvSummaryNote2 = tvSummaryNote2;
        this.tvSummaryValue1 = tvSummaryValue1;
        this.tvSummaryValue2 = tvSummaryValue2;
        this.weekSelectView = weekSelectView;
    }

}
