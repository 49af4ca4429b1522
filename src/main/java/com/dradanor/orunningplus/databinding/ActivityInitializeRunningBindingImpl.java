/*
 * Runs the rebind cycle for a binding whose only bound content is the ToolbarCommonBinding in a.
 * invalidateAll raises this binding's flag, invalidates a and asks the base class to schedule a
 * rebind. The scheduled executeBindings lowers the flag and then runs a's pending bindings.
 * hasPendingBindings reports work on either side, and setLifecycleOwner hands the same owner to
 * the base and to a. setVariable and onFieldChange take part in nothing, since no variables or
 * observed fields exist.
 */
package com.dradanor.orunningplus.databinding;

import com.dradanor.orunningplus.view.calendarWeekView.OneCalendarView;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * No variables or observed fields: the only state is the dirty flag and the included bindings.
 */
public class ActivityInitializeRunningBindingImpl extends ActivityInitializeRunningBinding {

    /**
     * Zero means nothing pending; the shown methods write only 0 or 1, each time under this
     * object's lock.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Forty-one slots, 1 to 41, in constructor order, which is sorted with uppercase first: A
        // is 1, E is 5, a is 6 and z ends at 41.
        viewIds.put(com.dradanor.orunningplus.R.id.A, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.B, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.C, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.D, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.E, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.a, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.calendar_layout, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.confirm_button, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.content_layout, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.d, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.date_prompt_layout, 11);
        viewIds.put(com.dradanor.orunningplus.R.id.day0_view, 12);
        viewIds.put(com.dradanor.orunningplus.R.id.day1_view, 13);
        viewIds.put(com.dradanor.orunningplus.R.id.day2_view, 14);
        viewIds.put(com.dradanor.orunningplus.R.id.day3_view, 15);
        viewIds.put(com.dradanor.orunningplus.R.id.day4_view, 16);
        viewIds.put(com.dradanor.orunningplus.R.id.day5_view, 17);
        viewIds.put(com.dradanor.orunningplus.R.id.day6_view, 18);
        viewIds.put(com.dradanor.orunningplus.R.id.e, 19);
        viewIds.put(com.dradanor.orunningplus.R.id.f, 20);
        viewIds.put(com.dradanor.orunningplus.R.id.g, 21);
        viewIds.put(com.dradanor.orunningplus.R.id.loading_layout, 22);
        viewIds.put(com.dradanor.orunningplus.R.id.m, 23);
        viewIds.put(com.dradanor.orunningplus.R.id.n, 24);
        viewIds.put(com.dradanor.orunningplus.R.id.o, 25);
        viewIds.put(com.dradanor.orunningplus.R.id.p, 26);
        viewIds.put(com.dradanor.orunningplus.R.id.progress_layout, 27);
        viewIds.put(com.dradanor.orunningplus.R.id.q, 28);
        viewIds.put(com.dradanor.orunningplus.R.id.r, 29);
        viewIds.put(com.dradanor.orunningplus.R.id.s, 30);
        viewIds.put(com.dradanor.orunningplus.R.id.set_text, 31);
        viewIds.put(com.dradanor.orunningplus.R.id.start_date_layout, 32);
        viewIds.put(com.dradanor.orunningplus.R.id.start_date_text, 33);
        viewIds.put(com.dradanor.orunningplus.R.id.t, 34);
        viewIds.put(com.dradanor.orunningplus.R.id.u, 35);
        viewIds.put(com.dradanor.orunningplus.R.id.v, 36);
        viewIds.put(com.dradanor.orunningplus.R.id.w, 37);
        viewIds.put(com.dradanor.orunningplus.R.id.weekdays_layout, 38);
        viewIds.put(com.dradanor.orunningplus.R.id.x, 39);
        viewIds.put(com.dradanor.orunningplus.R.id.y, 40);
        viewIds.put(com.dradanor.orunningplus.R.id.z, 41);
    }

    public ActivityInitializeRunningBindingImpl(DataBindingComponent component, View root, TextView A, TextView B, TextView C, TextView D, TextView E, ToolbarCommonBinding a, LinearLayout calendarLayout, Button confirmButton, LinearLayout contentLayout, View d, LinearLayout datePromptLayout, View day0View, View day1View, View day2View, View day3View, View day4View, View day5View, View day6View, View e, View f, OneCalendarView g, LinearLayout loadingLayout, TextView m, TextView n, TextView o, TextView p, ProgressBar progressLayout, TextView q, TextView r, TextView s, TextView setText, LinearLayout startDateLayout, TextView startDateText, TextView t, TextView u, TextView v, TextView w, LinearLayout weekdaysLayout, TextView x, TextView y, TextView z) {
        super(component, root, A, B, C, D, E, a, calendarLayout, confirmButton, contentLayout, d, datePromptLayout, day0View, day1View, day2View, day3View, day4View, day5View, day6View, e, f, g, loadingLayout, m, n, o, p, progressLayout, q, r, s, setText, startDateLayout, startDateText, t, u, v, w, weekdaysLayout, x, y, z);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Lowered under the lock before a runs, so an invalidateAll arriving while a binds
            // raises it again rather than being erased.
            dirtyFlags = 0;
        }
        if (a != null) {
            // Skipped when the constructor received null for a; otherwise a's own pending bindings
            // run now, inside this pass.
            executeBindingsOn(a);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own flag is read first, under the lock; a nonzero value answers at
            // once.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Consulted only outside the lock and only when a is non-null, so a's check never runs
        // while this lock is held.
        if (a != null && a.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Raised before the rebind is requested, so any check made in between sees pending
            // work.
            dirtyFlags = 1L;
        }
        if (a != null) {
            // Cascades so that the next pass also rebinds everything in a, not just this binding.
            a.invalidateAll();
        }
        // Asks the base class to schedule executeBindings instead of running it now, so repeated
        // invalidations before the next pass lead to one rebind.
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Stores nothing and reports success for any id and value.
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The base keeps the owner, then a receives the same one, keeping both bindings on one
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        if (a != null) {
            a.setLifecycleOwner(lifecycleOwner);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base was given 0 observed fields, so no field change can mark this binding dirty.
        return false;
    }

}
