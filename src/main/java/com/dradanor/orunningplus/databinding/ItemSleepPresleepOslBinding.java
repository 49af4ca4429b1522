/*
 * Looks up twenty-two views by id in the inflated root, once, in the constructor, and keeps them
 * in final fields. They are an MPAndroidChart PieChart, a title and several time texts, and three
 * detail rows (top, middle, bottom), each with a container View, a title, a value and a unit text;
 * the top and middle rows also have a hint. The subclass adds only the pending flag, so nothing in
 * this pair writes to these views.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout item_sleep_presleep_osl: one final field per view its users touch.
 */
public abstract class ItemSleepPresleepOslBinding extends ViewDataBinding {

    /** The stage pie, the bed/wake/nap times and the three pre-sleep detail rows of the osl sleep pages. Found in the root by id. */
    public final android.widget.TextView bedTimeText;

    /**
     * The bottom row has no hint text, unlike the top and middle rows, so code that treats the
     * three rows alike has to skip that field for the bottom one.
     */
    public final android.view.View bottomDetailView;

    public final android.widget.TextView bottomTitleText;

    public final android.widget.TextView bottomUnitText;

    public final android.widget.TextView bottomValueText;

    public final android.view.View middleDetailView;

    public final android.widget.TextView middleHintText;

    public final android.widget.TextView middleTitleText;

    public final android.widget.TextView middleUnitText;

    public final android.widget.TextView middleValueText;

    public final android.widget.TextView napEndText;

    public final android.widget.TextView napStartText;

    /**
     * Declared as the PieChart class itself, so the view under pie_chart has to be that chart or a
     * subclass of it, or construction fails on the cast.
     */
    public final com.github.mikephil.charting.charts.PieChart pieChart;

    public final android.widget.TextView presleepTitleText;

    public final android.widget.TextView sleepTimeText;

    public final android.view.View topDetailView;

    public final android.widget.TextView topHintText;

    public final android.widget.TextView topTitleText;

    public final android.widget.TextView topUnitText;

    public final android.widget.TextView topValueText;

    public final android.widget.TextView wakeTimeText;

    public final android.widget.TextView wakeUpTimeText;


    /**
     * Fields are assigned in alphabetical order of their names. Each lookup searches root and its
     * descendants and stores null when the id is absent, with no check here.
     */
    public ItemSleepPresleepOslBinding(DataBindingComponent component, View root) {
        // The cast selects the parent constructor that takes the component as Object, and 0
        // declares no observable fields, so the parent registers no listeners.
        super((Object) component, root, 0);
        this.bedTimeText = root.findViewById(com.dradanor.orunningplus.R.id.bed_time_text);
        this.bottomDetailView = root.findViewById(com.dradanor.orunningplus.R.id.bottom_detail_view);
        this.bottomTitleText = root.findViewById(com.dradanor.orunningplus.R.id.bottom_title_text);
        this.bottomUnitText = root.findViewById(com.dradanor.orunningplus.R.id.bottom_unit_text);
        this.bottomValueText = root.findViewById(com.dradanor.orunningplus.R.id.bottom_value_text);
        this.middleDetailView = root.findViewById(com.dradanor.orunningplus.R.id.middle_detail_view);
        this.middleHintText = root.findViewById(com.dradanor.orunningplus.R.id.middle_hint_text);
        this.middleTitleText = root.findViewById(com.dradanor.orunningplus.R.id.middle_title_text);
        this.middleUnitText = root.findViewById(com.dradanor.orunningplus.R.id.middle_unit_text);
        this.middleValueText = root.findViewById(com.dradanor.orunningplus.R.id.middle_value_text);
        this.napEndText = root.findViewById(com.dradanor.orunningplus.R.id.nap_end_text);
        this.napStartText = root.findViewById(com.dradanor.orunningplus.R.id.nap_start_text);
        this.pieChart = root.findViewById(com.dradanor.orunningplus.R.id.pie_chart);
        this.presleepTitleText = root.findViewById(com.dradanor.orunningplus.R.id.presleep_title_text);
        this.sleepTimeText = root.findViewById(com.dradanor.orunningplus.R.id.sleep_time_text);
        this.topDetailView = root.findViewById(com.dradanor.orunningplus.R.id.top_detail_view);
        this.topHintText = root.findViewById(com.dradanor.orunningplus.R.id.top_hint_text);
        this.topTitleText = root.findViewById(com.dradanor.orunningplus.R.id.top_title_text);
        this.topUnitText = root.findViewById(com.dradanor.orunningplus.R.id.top_unit_text);
        this.topValueText = root.findViewById(com.dradanor.orunningplus.R.id.top_value_text);
        this.wakeTimeText = root.findViewById(com.dradanor.orunningplus.R.id.wake_time_text);
        this.wakeUpTimeText = root.findViewById(com.dradanor.orunningplus.R.id.wake_up_time_text);
    }

}
