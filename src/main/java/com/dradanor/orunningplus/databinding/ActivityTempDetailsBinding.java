/*
 * Holds final references to the views of the activity_temp_details layout: a LineChart, a
 * DateSelectView, a RecyclerView, nine TextViews and a LinearLayout, plus one nested
 * ToolbarCommonBinding. The constructor that ActivityTempDetailsBindingImpl calls assigns all of
 * them once.
 */
package com.dradanor.orunningplus.databinding;

import com.github.mikephil.charting.charts.LineChart;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_temp_details: one final field per view its users touch.
 */
public abstract class ActivityTempDetailsBinding extends ViewDataBinding {

    /**
     * lineChart is first in the field list and the parameter list but is assigned last in the
     * constructor body. The order of assignment does not matter, because each final field is set
     * exactly once.
     */
    public final LineChart lineChart;


    public final com.dradanor.orunningplus.view.dateView.DateSelectView dateSwitchView;

    /**
     * includeToolbar holds a nested binding rather than a view.
     */
    public final ToolbarCommonBinding includeToolbar;

    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public final android.widget.TextView tvTitle;

    /**
     * tvAverageTemp and tvAvgTemp are distinct fields and parameters. Because both are TextViews,
     * swapping them in a call still compiles but binds the wrong view.
     */
    public final android.widget.TextView tvAverageTemp;

    public final android.widget.TextView tvMinTemp;

    public final android.widget.TextView tvDetailTitle;

    public final android.widget.TextView tvMaxTemp;

    public final android.widget.TextView tvMiddleTemp;

    public final android.widget.TextView tvLabel;

    public final android.widget.TextView tvAvgTemp;

    public final android.widget.TextView tvHint;

    public final android.widget.LinearLayout contentLayout;

    /**
     * lineChart is the first parameter, and the subclass passes all the arguments in this same
     * order. Zero observable local fields are registered.
     */
    public ActivityTempDetailsBinding(DataBindingComponent component, View root, LineChart lineChart, com.dradanor.orunningplus.view.dateView.DateSelectView dateSwitchView, ToolbarCommonBinding includeToolbar, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView tvTitle, android.widget.TextView tvAverageTemp, android.widget.TextView tvMinTemp, android.widget.TextView tvDetailTitle, android.widget.TextView tvMaxTemp, android.widget.TextView tvMiddleTemp, android.widget.TextView tvLabel, android.widget.TextView tvAvgTemp, android.widget.TextView tvHint, android.widget.LinearLayout contentLayout) {
        super((Object) component, root, 0);
        this.dateSwitchView = dateSwitchView;
        this.includeToolbar = includeToolbar;
        this.recyclerView = recyclerView;
        this.tvTitle = tvTitle;
        this.tvAverageTemp = tvAverageTemp;
        this.tvMinTemp = tvMinTemp;
        this.tvDetailTitle = tvDetailTitle;
        this.tvMaxTemp = tvMaxTemp;
        this.tvMiddleTemp = tvMiddleTemp;
        this.tvLabel = tvLabel;
        this.tvAvgTemp = tvAvgTemp;
        this.tvHint = tvHint;
        this.contentLayout = contentLayout;
        this.lineChart = lineChart;
    }

}
