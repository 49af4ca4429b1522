/*
 * Concrete binding for the bp day detail screen: it forwards all forty views to the abstract
 * parent and adds only dirty-flag bookkeeping. invalidateAll sets the flag under the instance lock
 * and then asks for a rebind. executeBindings clears the flag without writing any view, and
 * hasPendingBindings reports whether it is set. setVariable, setLifecycleOwner and onFieldChange
 * keep no state of their own, and a static table maps each layout view id to a slot number.
 */
package com.dradanor.orunningplus.databinding;

import com.dradanor.orunningplus.view.them.ThemeTextView;
import com.dradanor.orunningplus.view.AccumulationView;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView;
import com.dradanor.orunningplus.view.progress.LevelProgressRoundBar;

/**
 * No variables or observed fields: the only state is the dirty flag.
 */
public class FragmentBpDeatailDayBindingImpl extends FragmentBpDeatailDayBinding {

    /**
     * Holds 0 when nothing is pending and 1 from invalidateAll until the next executeBindings. It
     * starts at 0, so a fresh binding reports no pending work.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Slots 1 to 40 follow the constructor's view parameter order. tv_label10 is 16, right
        // after tv_label1 at 15, which matches the string order of the labels. tv_bp_time and
        // tv_bp_value take the last two slots, 39 and 40.
        viewIds.put(com.dradanor.orunningplus.R.id.bp_chart, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.card_view, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.day_picker, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.header_background, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.index_button, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.level_indicator, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.measure_button, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.recycler_view, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.rl_hr_details_title2, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_dbp_average, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_dbp_max, 11);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_dbp_min, 12);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_heading, 13);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_index_link, 14);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_label1, 15);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_label10, 16);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_label11, 17);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_label12, 18);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_label13, 19);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_label14, 20);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_label15, 21);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_label2, 22);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_label3, 23);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_label4, 24);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_label5, 25);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_label6, 26);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_label7, 27);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_label8, 28);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_label9, 29);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_latest_value, 30);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_level, 31);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_sbp_average, 32);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_sbp_max, 33);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_sbp_min, 34);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_selected_time, 35);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_selected_value, 36);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_subtitle, 37);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_title, 38);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_bp_time, 39);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_bp_value, 40);
    }

    public FragmentBpDeatailDayBindingImpl(DataBindingComponent component, View root, AccumulationView bpChart, CardView cardView, DateSelectTodayView dayPicker, View headerBackground, Button indexButton, LevelProgressRoundBar levelIndicator, Button measureButton, RecyclerView recyclerView, RelativeLayout rlHrDetailsTitle2, TextView tvDbpAverage, TextView tvDbpMax, TextView tvDbpMin, TextView tvHeading, TextView tvIndexLink, TextView tvLabel1, TextView tvLabel10, TextView tvLabel11, TextView tvLabel12, TextView tvLabel13, TextView tvLabel14, TextView tvLabel15, TextView tvLabel2, TextView tvLabel3, TextView tvLabel4, TextView tvLabel5, TextView tvLabel6, TextView tvLabel7, TextView tvLabel8, TextView tvLabel9, TextView tvLatestValue, ThemeTextView tvLevel, TextView tvSbpAverage, TextView tvSbpMax, TextView tvSbpMin, TextView tvSelectedTime, TextView tvSelectedValue, TextView tvSubtitle, TextView tvTitle, TextView tvBpTime, TextView tvBpValue) {
        // Passes every view straight through in the same order; this class adds no fields of its
        // own besides dirtyFlags.
        super(component, root, bpChart, cardView, dayPicker, headerBackground, indexButton, levelIndicator, measureButton, recyclerView, rlHrDetailsTitle2, tvDbpAverage, tvDbpMax, tvDbpMin, tvHeading, tvIndexLink, tvLabel1, tvLabel10, tvLabel11, tvLabel12, tvLabel13, tvLabel14, tvLabel15, tvLabel2, tvLabel3, tvLabel4, tvLabel5, tvLabel6, tvLabel7, tvLabel8, tvLabel9, tvLatestValue, tvLevel, tvSbpAverage, tvSbpMax, tvSbpMin, tvSelectedTime, tvSelectedValue, tvSubtitle, tvTitle, tvBpTime, tvBpValue);
    }

    @Override
    public final void executeBindings() {
        // Clearing the flag is the whole pass: with no variables there is no expression to
        // evaluate, so the views keep whatever their users set on them.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings use to write
        // it, so the answer reflects the latest completed write.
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
            // Only the flag write is locked; requestRebind runs after the lock is released.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Returns true for any variable id and value, and keeps neither.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * Only delegates to the superclass; because it is final, subclasses cannot change it.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Returns false for every field change, so no observed change ever marks this binding dirty.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
