/*
 * Implements the day-screen binding with no variables to bind, so its only work is a dirty flag
 * kept under the instance lock. invalidateAll marks the binding dirty and asks the superclass to
 * schedule a rebind. executeBindings, run for that rebind, only clears the flag, since no view
 * value depends on data. hasPendingBindings reports whether a rebind is still owed. The static
 * viewIds table maps each layout id to the slot of the matching constructor argument.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView;

/**
 * No variables or observed fields: the only state is the dirty flag.
 */
public class FragmentPressureDayBindingImpl extends FragmentPressureDayBinding {

    /**
     * Holds either 0 (nothing pending) or 1 (set by invalidateAll). One bit is enough because
     * there is nothing finer to track. Every shown read and write happens inside
     * synchronized(this).
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Slots run from 1 to 36 in the same name order as the constructor arguments. For example,
        // active_measure_button is slot 1, and activeMeasureButton is the first view argument
        // after root. Adding a view means renumbering every later slot.
        viewIds.put(com.dradanor.orunningplus.R.id.active_measure_button, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.content_card, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.day_time_selector, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.detail_button, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.header_layout, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.label_text1, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.label_text10, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.label_text11, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.label_text12, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.label_text13, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.label_text14, 11);
        viewIds.put(com.dradanor.orunningplus.R.id.label_text2, 12);
        viewIds.put(com.dradanor.orunningplus.R.id.label_text3, 13);
        viewIds.put(com.dradanor.orunningplus.R.id.label_text4, 14);
        viewIds.put(com.dradanor.orunningplus.R.id.label_text5, 15);
        viewIds.put(com.dradanor.orunningplus.R.id.label_text6, 16);
        viewIds.put(com.dradanor.orunningplus.R.id.label_text7, 17);
        viewIds.put(com.dradanor.orunningplus.R.id.label_text8, 18);
        viewIds.put(com.dradanor.orunningplus.R.id.label_text9, 19);
        viewIds.put(com.dradanor.orunningplus.R.id.link_text, 20);
        viewIds.put(com.dradanor.orunningplus.R.id.value_text1, 21);
        viewIds.put(com.dradanor.orunningplus.R.id.value_text10, 22);
        viewIds.put(com.dradanor.orunningplus.R.id.value_text11, 23);
        viewIds.put(com.dradanor.orunningplus.R.id.value_text12, 24);
        viewIds.put(com.dradanor.orunningplus.R.id.value_text13, 25);
        viewIds.put(com.dradanor.orunningplus.R.id.value_text14, 26);
        viewIds.put(com.dradanor.orunningplus.R.id.value_text15, 27);
        viewIds.put(com.dradanor.orunningplus.R.id.value_text16, 28);
        viewIds.put(com.dradanor.orunningplus.R.id.value_text2, 29);
        viewIds.put(com.dradanor.orunningplus.R.id.value_text3, 30);
        viewIds.put(com.dradanor.orunningplus.R.id.value_text4, 31);
        viewIds.put(com.dradanor.orunningplus.R.id.value_text5, 32);
        viewIds.put(com.dradanor.orunningplus.R.id.value_text6, 33);
        viewIds.put(com.dradanor.orunningplus.R.id.value_text7, 34);
        viewIds.put(com.dradanor.orunningplus.R.id.value_text8, 35);
        viewIds.put(com.dradanor.orunningplus.R.id.value_text9, 36);
    }

    /**
     * Passes all views straight to the base class in unchanged order, so the argument order here
     * must stay identical to the base constructor's.
     */
    public FragmentPressureDayBindingImpl(DataBindingComponent component, View root, Button activeMeasureButton, CardView contentCard, DateSelectTodayView dayTimeSelector, Button detailButton, LinearLayout headerLayout, TextView labelText1, TextView labelText10, TextView labelText11, TextView labelText12, TextView labelText13, TextView labelText14, TextView labelText2, TextView labelText3, TextView labelText4, TextView labelText5, TextView labelText6, TextView labelText7, TextView labelText8, TextView labelText9, TextView linkText, TextView valueText1, TextView valueText10, TextView valueText11, TextView valueText12, TextView valueText13, TextView valueText14, TextView valueText15, TextView valueText16, TextView valueText2, TextView valueText3, TextView valueText4, TextView valueText5, TextView valueText6, TextView valueText7, TextView valueText8, TextView valueText9) {
        super(component, root, activeMeasureButton, contentCard, dayTimeSelector, detailButton, headerLayout, labelText1, labelText10, labelText11, labelText12, labelText13, labelText14, labelText2, labelText3, labelText4, labelText5, labelText6, labelText7, labelText8, labelText9, linkText, valueText1, valueText10, valueText11, valueText12, valueText13, valueText14, valueText15, valueText16, valueText2, valueText3, valueText4, valueText5, valueText6, valueText7, valueText8, valueText9);
    }

    @Override
    public final void executeBindings() {
        // Clears the flag without touching any view, because there are no expressions to evaluate
        // and a rebind only marks the binding clean. Trace: invalidateAll sets the flag to 1, the
        // scheduled pass runs here and sets it to 0, and hasPendingBindings then returns false.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // The lock makes this read see the value most recently written by invalidateAll or
        // executeBindings, even from another thread.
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
            // The flag is set before requestRebind, so the pass it schedules, and any
            // hasPendingBindings call made in the meantime, already sees pending work.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and drops the value. The layout declares no variables, so there
        // is nothing to store.
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Only delegates, and the superclass keeps the owner. Nothing here binds lifecycle-aware
        // data, so the owner drives no view update in this class.
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, consistent with the zero observable fields given to the
        // superclass, so no field change ever marks this binding dirty.
        return false;
    }

}
