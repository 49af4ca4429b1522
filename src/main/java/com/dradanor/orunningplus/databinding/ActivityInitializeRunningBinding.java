/*
 * Keeps typed references to forty-one views of one layout, fixed at construction: twenty-one
 * TextViews, ten plain Views, six LinearLayouts, an included ToolbarCommonBinding, a Button, a
 * OneCalendarView and a ProgressBar. The Impl subclass touches only the included binding, held in
 * a.
 */
package com.dradanor.orunningplus.databinding;

import com.dradanor.orunningplus.view.calendarWeekView.OneCalendarView;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Binding of layout activity_initialize_running: one final field per view its users touch.
 */
public abstract class ActivityInitializeRunningBinding extends ViewDataBinding {

    /**
     * Uppercase A to E are separate fields from lowercase a and e; in the subclass's id table A to
     * E take slots 1 to 5, ahead of a at 6.
     */
    public final TextView A;

    public final TextView B;

    public final TextView C;

    public final TextView D;

    public final TextView E;

    /**
     * The only field holding a nested binding rather than a View; the Impl subclass forwards
     * invalidation, rebinding and the lifecycle owner to it.
     */
    public final ToolbarCommonBinding a;

    public final LinearLayout calendarLayout;

    public final Button confirmButton;

    public final LinearLayout contentLayout;

    public final View d;

    public final LinearLayout datePromptLayout;

    /**
     * day0View to day6View are seven plain Views in consecutive slots 12 to 18.
     */
    public final View day0View;

    public final View day1View;

    public final View day2View;

    public final View day3View;

    public final View day4View;

    public final View day5View;

    public final View day6View;

    public final View e;

    public final View f;

    public final OneCalendarView g;

    public final LinearLayout loadingLayout;

    public final TextView m;

    public final TextView n;

    public final TextView o;

    public final TextView p;

    /**
     * Typed as ProgressBar, unlike the other fields ending in Layout, which are LinearLayouts; it
     * takes slot 27.
     */
    public final ProgressBar progressLayout;

    public final TextView q;

    public final TextView r;

    public final TextView s;

    public final TextView setText;

    public final LinearLayout startDateLayout;

    public final TextView startDateText;

    public final TextView t;

    public final TextView u;

    public final TextView v;

    public final TextView w;

    public final LinearLayout weekdaysLayout;

    public final TextView x;

    public final TextView y;

    public final TextView z;


    /**
     * Gives the base 0 observed fields. All forty-one views arrive in the order the subclass
     * numbers them, 1 to 41, so adding a view means changing this signature, the subclass's
     * signature and the id table together.
     */
    public ActivityInitializeRunningBinding(DataBindingComponent component, View root, TextView A, TextView B, TextView C, TextView D, TextView E, ToolbarCommonBinding a, LinearLayout calendarLayout, Button confirmButton, LinearLayout contentLayout, View d, LinearLayout datePromptLayout, View day0View, View day1View, View day2View, View day3View, View day4View, View day5View, View day6View, View e, View f, OneCalendarView g, LinearLayout loadingLayout, TextView m, TextView n, TextView o, TextView p, ProgressBar progressLayout, TextView q, TextView r, TextView s, TextView setText, LinearLayout startDateLayout, TextView startDateText, TextView t, TextView u, TextView v, TextView w, LinearLayout weekdaysLayout, TextView x, TextView y, TextView z) {
        super((Object) component, root, 0);
        this.A = A;
        this.B = B;
        this.C = C;
        this.D = D;
        this.E = E;
        this.a = a;
        this.calendarLayout = calendarLayout;
        this.confirmButton = confirmButton;
        this.contentLayout = contentLayout;
        this.d = d;
        this.datePromptLayout = datePromptLayout;
        this.day0View = day0View;
        this.day1View = day1View;
        this.day2View = day2View;
        this.day3View = day3View;
        this.day4View = day4View;
        this.day5View = day5View;
        this.day6View = day6View;
        this.e = e;
        this.f = f;
        this.g = g;
        this.loadingLayout = loadingLayout;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        this.progressLayout = progressLayout;
        this.q = q;
        this.r = r;
        this.s = s;
        this.setText = setText;
        this.startDateLayout = startDateLayout;
        this.startDateText = startDateText;
        this.t = t;
        this.u = u;
        this.v = v;
        this.w = w;
        this.weekdaysLayout = weekdaysLayout;
        this.x = x;
        this.y = y;
        this.z = z;
    }

}
