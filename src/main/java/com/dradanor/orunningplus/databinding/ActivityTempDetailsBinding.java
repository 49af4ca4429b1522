package com.dradanor.orunningplus.databinding;

import com.github.mikephil.charting.charts.LineChart;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_temp_details: one final field per view its users touch.
 */
public abstract class ActivityTempDetailsBinding extends ViewDataBinding {

    public final LineChart lineChart;


    public ActivityTempDetailsBinding(DataBindingComponent component, View root, LineChart lineChart) {
        super((Object) component, root, 0);
        this.lineChart = lineChart;
    }

}
