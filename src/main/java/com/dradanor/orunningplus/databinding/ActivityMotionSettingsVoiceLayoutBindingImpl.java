/*
 * Runs the binding cycle for the included voice section, which has no variables and no includes of
 * its own, so the whole cycle is one flag. invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports it. The motion settings binding calls
 * these through its voiceLayout field.
 */
package com.dradanor.orunningplus.databinding;

import android.widget.ScrollView;
import android.widget.LinearLayout;
import com.dradanor.orunningplus.view.pickerScrollView.PickerScrollView;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.TextView;
import com.github.mikephil.charting.charts.LineChart;

/**
 * No variables or observed fields: the only state is the dirty flag.
 */
public class ActivityMotionSettingsVoiceLayoutBindingImpl extends ActivityMotionSettingsVoiceLayoutBinding {

    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Slots 1 to 4 follow the constructor's parameter order.
        viewIds.put(com.dradanor.orunningplus.R.id.value_picker, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.value_text, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.voice_group, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.scroll_area, 4);
    }

    public ActivityMotionSettingsVoiceLayoutBindingImpl(DataBindingComponent component, View root, PickerScrollView valuePicker, TextView valueText, LinearLayout voiceGroup, ScrollView scrollArea) {
        super(component, root, valuePicker, valueText, voiceGroup, scrollArea);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing, since this binding has no variable fields.
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False for every field, matching the zero local-field count passed to the base
        // constructor, so no change to an observed object triggers a rebind.
        return false;
    }

}
