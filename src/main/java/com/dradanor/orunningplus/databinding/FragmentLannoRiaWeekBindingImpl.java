/*
 * Gives the week-layout binding a dirty flag and a static table linking twenty-seven view ids to
 * slots. The flag moves through a fixed cycle. invalidateAll sets it and asks for a rebind,
 * executeBindings resets it without updating any view, and hasPendingBindings reports it in
 * between, each under the instance's lock. No variable or observable field feeds the layout, so
 * setVariable and onFieldChange leave the state untouched.
 */
package com.dradanor.orunningplus.databinding;

import com.dradanor.orunningplus.view.dateView.DateSelectView;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.Button;
import android.widget.TextView;
import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView;
import com.dradanor.orunningplus.view.limitDetailView.PunctateChartView;

/**
 * No variables or observed fields: the only state is the dirty flag.
 */
public class FragmentLannoRiaWeekBindingImpl extends FragmentLannoRiaWeekBinding {

    /**
     * Non-zero means a rebind is owed; invalidateAll writes 1L and executeBindings writes 0.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // The slot is the view's position in the constructor after root: date_selector is 1, the
        // id g is 5, and value_text4, the last, is 27.
        viewIds.put(com.dradanor.orunningplus.R.id.date_selector, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.divider1, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.divider2, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.divider3, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.g, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.h, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.header_background, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.info_button, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.j, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.l, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.label_text1, 11);
        viewIds.put(com.dradanor.orunningplus.R.id.label_text2, 12);
        viewIds.put(com.dradanor.orunningplus.R.id.label_text3, 13);
        viewIds.put(com.dradanor.orunningplus.R.id.label_text4, 14);
        viewIds.put(com.dradanor.orunningplus.R.id.label_text5, 15);
        viewIds.put(com.dradanor.orunningplus.R.id.label_text6, 16);
        viewIds.put(com.dradanor.orunningplus.R.id.label_text7, 17);
        viewIds.put(com.dradanor.orunningplus.R.id.label_text8, 18);
        viewIds.put(com.dradanor.orunningplus.R.id.measure_button, 19);
        viewIds.put(com.dradanor.orunningplus.R.id.r, 20);
        viewIds.put(com.dradanor.orunningplus.R.id.s, 21);
        viewIds.put(com.dradanor.orunningplus.R.id.t, 22);
        viewIds.put(com.dradanor.orunningplus.R.id.title_text, 23);
        viewIds.put(com.dradanor.orunningplus.R.id.value_text1, 24);
        viewIds.put(com.dradanor.orunningplus.R.id.value_text2, 25);
        viewIds.put(com.dradanor.orunningplus.R.id.value_text3, 26);
        viewIds.put(com.dradanor.orunningplus.R.id.value_text4, 27);
    }

    public FragmentLannoRiaWeekBindingImpl(DataBindingComponent component, View root, DateSelectView dateSelector, View divider1, View divider2, View divider3, com.dradanor.orunningplus.view.PunctateChartView g, android.widget.RelativeLayout h, View headerBackground, Button infoButton, TextView j, TextView l, TextView labelText1, TextView labelText2, TextView labelText3, TextView labelText4, TextView labelText5, TextView labelText6, TextView labelText7, TextView labelText8, Button measureButton, TextView r, TextView s, TextView t, TextView titleText, TextView valueText1, TextView valueText2, TextView valueText3, TextView valueText4) {
        // Hands the twenty-seven views to the parent unchanged and in the same order.
        super(component, root, dateSelector, divider1, divider2, divider3, g, h, headerBackground, infoButton, j, l, labelText1, labelText2, labelText3, labelText4, labelText5, labelText6, labelText7, labelText8, measureButton, r, s, t, titleText, valueText1, valueText2, valueText3, valueText4);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The rebind consists of this reset alone, and the layout gets no values from the
            // binding.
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
        // Reached only when the flag read under the lock was 0.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Raised before requestRebind, so a pending check made once the rebind is scheduled
            // already sees work to do.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any id gets true and the value is dropped, so a caller cannot tell from the result
        // whether the layout uses that variable.
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so there is never a change to report and no rebind is triggered
        // from here.
        return false;
    }

}
