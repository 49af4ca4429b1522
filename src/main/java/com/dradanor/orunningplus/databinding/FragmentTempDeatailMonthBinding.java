/*
 * Gives code that inflates the month detail layout a final field for each of its 20 bound views,
 * set once by the constructor that FragmentTempDeatailMonthBindingImpl calls. Besides Views and
 * TextViews the fields hold a DateSelectView, a ColumnarChatView and a RelativeLayout. The shape
 * matches FragmentTempDeatailWeekBinding field for field except the last, tvTempValue, where the
 * week binding has tvTempRange.
 */
package com.dradanor.orunningplus.databinding;

import com.dradanor.orunningplus.view.dateView.DateSelectView;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;
import com.dradanor.orunningplus.view.ColumnarChatView;
import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView;

/**
 * Binding of layout fragment_temp_deatail_month: one final field per view its users touch.
 */
public abstract class FragmentTempDeatailMonthBinding extends ViewDataBinding {

    public final View a;

    public final DateSelectView b;

    public final View c;

    public final ColumnarChatView d;

    public final android.widget.RelativeLayout e;

    public final TextView f;

    public final TextView g;

    public final TextView h;

    public final TextView i;

    public final TextView j;

    public final TextView k;

    public final TextView l;

    public final TextView m;

    public final TextView n;

    public final TextView o;

    public final TextView p;

    public final View q;

    public final TextView r;

    public final TextView tvTempDate;

    public final TextView tvTempValue;


    /**
     * Passes 0 observed fields to ViewDataBinding; RelativeLayout is written fully qualified
     * because it is not imported. The 14 TextView arguments share a type, so their order must
     * match the subclass's super call.
     */
    public FragmentTempDeatailMonthBinding(DataBindingComponent component, View root, View a, DateSelectView b, View c, ColumnarChatView d, android.widget.RelativeLayout e, TextView f, TextView g, TextView h, TextView i, TextView j, TextView k, TextView l, TextView m, TextView n, TextView o, TextView p, View q, TextView r, TextView tvTempDate, TextView tvTempValue) {
        super((Object) component, root, 0);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
        this.tvTempDate = tvTempDate;
        this.tvTempValue = tvTempValue;
    }

}
