/*
 * Holds final references to the views of the activity_unit_set layout and the nested
 * ToolbarCommonBinding includeToolbar, all assigned once in the constructor. The fields come in
 * groups named for metric, imperial, Celsius and Fahrenheit, alongside title TextViews and two
 * vertical rect Views. The class only stores them, while the Impl subclass handles rebinding and
 * forwards it to includeToolbar.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;

/**
 * Binding of layout activity_unit_set: one final field per view its users touch.
 */
public abstract class ActivityUnitSetBinding extends ViewDataBinding {

    /**
     * This is the included layout's binding. The Impl relays rebinds, invalidation and the
     * lifecycle owner to it whenever it is not null.
     */
    public final ToolbarCommonBinding includeToolbar;

    public final TextView tvCelsius;

    public final TextView tvDistanceTitle;

    public final TextView tvFahrenheit;

    public final TextView tvImperial;

    public final TextView tvMetric;

    public final TextView tvTemperatureTitle;

    /**
     * Each of the four options (unitImperial, unitMetric, unitTemperatureCelsius and
     * unitTemperatureFahrenheit) comes as a plain View, a View with the Select suffix and a
     * TextView with the Value suffix.
     */
    public final View unitImperial;

    public final View unitImperialSelect;

    public final TextView unitImperialValue;

    public final View unitMetric;

    public final View unitMetricSelect;

    public final TextView unitMetricValue;

    public final View unitTemperatureCelsius;

    public final View unitTemperatureCelsiusSelect;

    public final TextView unitTemperatureCelsiusValue;

    public final View unitTemperatureFahrenheit;

    public final View unitTemperatureFahrenheitSelect;

    public final TextView unitTemperatureFahrenheitValue;

    public final View verticalRect;

    public final View verticalRectTwo;


    /**
     * The 0 is the observed-field count handed to ViewDataBinding. The twenty-one view arguments
     * follow the Impl's slot order, from includeToolbar in slot 1 to verticalRectTwo in slot 21,
     * and are stored as given.
     */
    public ActivityUnitSetBinding(DataBindingComponent component, View root, ToolbarCommonBinding includeToolbar, TextView tvCelsius, TextView tvDistanceTitle, TextView tvFahrenheit, TextView tvImperial, TextView tvMetric, TextView tvTemperatureTitle, View unitImperial, View unitImperialSelect, TextView unitImperialValue, View unitMetric, View unitMetricSelect, TextView unitMetricValue, View unitTemperatureCelsius, View unitTemperatureCelsiusSelect, TextView unitTemperatureCelsiusValue, View unitTemperatureFahrenheit, View unitTemperatureFahrenheitSelect, TextView unitTemperatureFahrenheitValue, View verticalRect, View verticalRectTwo) {
        super((Object) component, root, 0);
        this.includeToolbar = includeToolbar;
        this.tvCelsius = tvCelsius;
        this.tvDistanceTitle = tvDistanceTitle;
        this.tvFahrenheit = tvFahrenheit;
        this.tvImperial = tvImperial;
        this.tvMetric = tvMetric;
        this.tvTemperatureTitle = tvTemperatureTitle;
        this.unitImperial = unitImperial;
        this.unitImperialSelect = unitImperialSelect;
        this.unitImperialValue = unitImperialValue;
        this.unitMetric = unitMetric;
        this.unitMetricSelect = unitMetricSelect;
        this.unitMetricValue = unitMetricValue;
        this.unitTemperatureCelsius = unitTemperatureCelsius;
        this.unitTemperatureCelsiusSelect = unitTemperatureCelsiusSelect;
        this.unitTemperatureCelsiusValue = unitTemperatureCelsiusValue;
        this.unitTemperatureFahrenheit = unitTemperatureFahrenheit;
        this.unitTemperatureFahrenheitSelect = unitTemperatureFahrenheitSelect;
        this.unitTemperatureFahrenheitValue = unitTemperatureFahrenheitValue;
        this.verticalRect = verticalRect;
        this.verticalRectTwo = verticalRectTwo;
    }

}
