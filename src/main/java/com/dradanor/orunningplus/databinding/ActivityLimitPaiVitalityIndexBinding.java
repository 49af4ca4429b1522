/*
 * Holds direct references to the views of one layout as public final fields, set once in the
 * constructor, so callers reach each view without searching by id. The abstract class carries only
 * the fields. ActivityLimitPaiVitalityIndexBindingImpl adds the rebinding and lifecycle methods,
 * and its viewIds table lists these views in the same order as the constructor parameters that
 * follow root.
 */
package com.dradanor.orunningplus.databinding;

import android.widget.RelativeLayout;
import com.dradanor.orunningplus.view.dateView.DateSelectView;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;
import android.widget.TextView;
import com.dradanor.orunningplus.view.ColumnarChatView;
import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView;

/**
 * Binding of layout activity_limit_pai_vitality_index: one final field per view its users touch.
 */
public abstract class ActivityLimitPaiVitalityIndexBinding extends ViewDataBinding {

    public final DateSelectView a;

    public final TextView avgPai;

    /**
     * Nested binding that the Impl checks for null and then forwards rebinding, invalidation and
     * the lifecycle owner to.
     */
    public final ToolbarCommonBinding b;

    public final View c;

    public final ColumnarChatView f;

    public final RelativeLayout g;

    public final TextView h;

    public final TextView i;

    public final TextView j;

    public final View k;

    public final TextView l;

    public final TextView m;

    public final TextView n;

    public final TextView o;

    public final TextView p;

    public final TextView pai;

    public final LinearLayout paiRecentConLayout;

    public final TextView paiTotalValue;

    public final TextView paiTotalValueNum;

    public final TextView q;

    public final TextView r;

    public final TextView s;

    public final TextView t;

    public final TextView u;


    /**
     * The final 0 passed to super declares no observable local fields, which is why the Impl's
     * onFieldChange has nothing to handle. Each argument is stored unchanged, so a null view stays
     * null.
     */
    public ActivityLimitPaiVitalityIndexBinding(DataBindingComponent component, View root, DateSelectView a, TextView avgPai, ToolbarCommonBinding b, View c, ColumnarChatView f, RelativeLayout g, TextView h, TextView i, TextView j, View k, TextView l, TextView m, TextView n, TextView o, TextView p, TextView pai, LinearLayout paiRecentConLayout, TextView paiTotalValue, TextView paiTotalValueNum, TextView q, TextView r, TextView s, TextView t, TextView u) {
        super((Object) component, root, 0);
        this.a = a;
        this.avgPai = avgPai;
        this.b = b;
        this.c = c;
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
        this.pai = pai;
        this.paiRecentConLayout = paiRecentConLayout;
        this.paiTotalValue = paiTotalValue;
        this.paiTotalValueNum = paiTotalValueNum;
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
        this.u = u;
    }

}
