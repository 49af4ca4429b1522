/*
 * Implements the ViewDataBinding callbacks for the unit settings layout, using one dirty flag and
 * the included toolbar binding includeToolbar. invalidateAll sets the flag, invalidates the
 * toolbar and requests a rebind, and executeBindings clears the flag and then runs the toolbar's
 * pending bindings. hasPendingBindings combines the two states, and setLifecycleOwner passes the
 * owner on. None of the held TextViews or Views is written to here, so a rebind reaches only the
 * toolbar.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.TextView;

/**
 * No variables or observed fields: the only state is the dirty flag and the included bindings.
 */
public class ActivityUnitSetBindingImpl extends ActivityUnitSetBinding {

    /**
     * 0 means clean and 1 means invalidated. This class writes no other value, and always writes
     * under its own lock.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // The keys are R.id values and the values are slots 1 to 21 in constructor order. put
        // replaces a repeated key, so the ids must all differ.
        viewIds.put(com.dradanor.orunningplus.R.id.include_toolbar, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_celsius, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_distance_title, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_fahrenheit, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_imperial, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_metric, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_temperature_title, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.unit_imperial, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.unit_imperial_select, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.unit_imperial_value, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.unit_metric, 11);
        viewIds.put(com.dradanor.orunningplus.R.id.unit_metric_select, 12);
        viewIds.put(com.dradanor.orunningplus.R.id.unit_metric_value, 13);
        viewIds.put(com.dradanor.orunningplus.R.id.unit_temperature_celsius, 14);
        viewIds.put(com.dradanor.orunningplus.R.id.unit_temperature_celsius_select, 15);
        viewIds.put(com.dradanor.orunningplus.R.id.unit_temperature_celsius_value, 16);
        viewIds.put(com.dradanor.orunningplus.R.id.unit_temperature_fahrenheit, 17);
        viewIds.put(com.dradanor.orunningplus.R.id.unit_temperature_fahrenheit_select, 18);
        viewIds.put(com.dradanor.orunningplus.R.id.unit_temperature_fahrenheit_value, 19);
        viewIds.put(com.dradanor.orunningplus.R.id.vertical_rect, 20);
        viewIds.put(com.dradanor.orunningplus.R.id.vertical_rect_two, 21);
    }

    public ActivityUnitSetBindingImpl(DataBindingComponent component, View root, ToolbarCommonBinding includeToolbar, TextView tvCelsius, TextView tvDistanceTitle, TextView tvFahrenheit, TextView tvImperial, TextView tvMetric, TextView tvTemperatureTitle, View unitImperial, View unitImperialSelect, TextView unitImperialValue, View unitMetric, View unitMetricSelect, TextView unitMetricValue, View unitTemperatureCelsius, View unitTemperatureCelsiusSelect, TextView unitTemperatureCelsiusValue, View unitTemperatureFahrenheit, View unitTemperatureFahrenheitSelect, TextView unitTemperatureFahrenheitValue, View verticalRect, View verticalRectTwo) {
        super(component, root, includeToolbar, tvCelsius, tvDistanceTitle, tvFahrenheit, tvImperial, tvMetric, tvTemperatureTitle, unitImperial, unitImperialSelect, unitImperialValue, unitMetric, unitMetricSelect, unitMetricValue, unitTemperatureCelsius, unitTemperatureCelsiusSelect, unitTemperatureCelsiusValue, unitTemperatureFahrenheit, unitTemperatureFahrenheitSelect, unitTemperatureFahrenheitValue, verticalRect, verticalRectTwo);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing first keeps a later invalidateAll from being lost, because it sets 1 again
            // after this point and triggers another pass.
            dirtyFlags = 0;
        }
        if (includeToolbar != null) {
            // executeBindingsOn runs the toolbar binding's own pending work, and it is skipped
            // when the include is null.
            executeBindingsOn(includeToolbar);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Worked case: with the flag at 0 and the toolbar clean, the result is false. With the
        // flag at 0 but the toolbar invalidated on its own, the result is true, so a pending
        // toolbar keeps this binding pending too.
        if (includeToolbar != null && includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        if (includeToolbar != null) {
            // The toolbar is invalidated before requestRebind, so the pass it schedules runs both
            // bindings.
            includeToolbar.invalidateAll();
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing, as there are no variable fields.
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // super runs first and records the owner on this binding, and then the same owner goes to
        // the toolbar when it is present.
        super.setLifecycleOwner(lifecycleOwner);
        if (includeToolbar != null) {
            includeToolbar.setLifecycleOwner(lifecycleOwner);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed fields were declared at construction, so there is never a change to act
        // on.
        return false;
    }

}
