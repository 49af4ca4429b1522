/*
 * Holds three views of the physiology calendar screen in fields a, b and c, with a typed as
 * ToolbarCommonBinding and c as CalendarMenstruationView, each stored once by the constructor.
 */
package com.dradanor.orunningplus.databinding;

import com.dradanor.orunningplus.view.calendarMenstruationView.CalendarMenstruationView;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_calender_physiology: one final field per view its users touch.
 */
public abstract class ActivityCalenderPhysiologyBinding extends ViewDataBinding {

    public final ToolbarCommonBinding a;

    public final View b;

    public final CalendarMenstruationView c;


    public ActivityCalenderPhysiologyBinding(DataBindingComponent component, View root, ToolbarCommonBinding a, View b, CalendarMenstruationView c) {
        // A count of 0 observed fields leaves the base class nothing to listen to.
        super((Object) component, root, 0);
        this.a = a;
        this.b = b;
        this.c = c;
    }

}
