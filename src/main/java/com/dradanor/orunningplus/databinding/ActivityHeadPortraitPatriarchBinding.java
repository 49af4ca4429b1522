/*
 * Holds direct references to 53 views of a layout, each assigned once in the constructor. They are
 * a TextView C, twelve avatar views avatar0 to avatar11 each paired with an avatarNSelected view,
 * and the plain Views A, B and a to z. The Impl subclass maps the same 53 views to slot numbers
 * and handles the dirty flag.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;

/**
 * Binding of layout activity_head_portrait_patriarch: one final field per view its users touch.
 */
public abstract class ActivityHeadPortraitPatriarchBinding extends ViewDataBinding {

    /**
     * Fields follow the lexicographic order of their names. Upper-case A, B and C come before
     * lower-case a, and avatar10 and avatar11 come before avatar1Selected, so the order is not
     * numeric.
     */
    public final View A;

    public final View B;

    /**
     * C is the only field declared as TextView. Every other field is declared as a plain View.
     */
    public final TextView C;

    public final View a;

    public final View avatar0;

    public final View avatar0Selected;

    public final View avatar1;

    public final View avatar10;

    public final View avatar10Selected;

    public final View avatar11;

    public final View avatar11Selected;

    public final View avatar1Selected;

    public final View avatar2;

    public final View avatar2Selected;

    public final View avatar3;

    public final View avatar3Selected;

    public final View avatar4;

    public final View avatar4Selected;

    public final View avatar5;

    public final View avatar5Selected;

    public final View avatar6;

    public final View avatar6Selected;

    public final View avatar7;

    public final View avatar7Selected;

    public final View avatar8;

    public final View avatar8Selected;

    public final View avatar9;

    public final View avatar9Selected;

    public final View b;

    public final View c;

    public final View d;

    public final View e;

    public final View f;

    public final View g;

    public final View h;

    public final View i;

    public final View j;

    public final View k;

    public final View l;

    public final View m;

    public final View n;

    public final View o;

    public final View p;

    public final View q;

    public final View r;

    public final View s;

    public final View t;

    public final View u;

    public final View v;

    public final View w;

    public final View x;

    public final View y;

    public final View z;


    /**
     * The parameters are positional. A caller must pass the 53 views in the same lexicographic
     * order as the fields, and swapping two plain View arguments still compiles because they share
     * a type.
     */
    public ActivityHeadPortraitPatriarchBinding(DataBindingComponent component, View root, View A, View B, TextView C, View a, View avatar0, View avatar0Selected, View avatar1, View avatar10, View avatar10Selected, View avatar11, View avatar11Selected, View avatar1Selected, View avatar2, View avatar2Selected, View avatar3, View avatar3Selected, View avatar4, View avatar4Selected, View avatar5, View avatar5Selected, View avatar6, View avatar6Selected, View avatar7, View avatar7Selected, View avatar8, View avatar8Selected, View avatar9, View avatar9Selected, View b, View c, View d, View e, View f, View g, View h, View i, View j, View k, View l, View m, View n, View o, View p, View q, View r, View s, View t, View u, View v, View w, View x, View y, View z) {
        // The 0 is the local field count, so no observable field is registered and onFieldChange
        // in the Impl subclass has nothing to receive.
        super((Object) component, root, 0);
        this.A = A;
        this.B = B;
        this.C = C;
        this.a = a;
        // Name order splits some avatar pairs. avatar1 is assigned before avatar10, while
        // avatar1Selected comes only after avatar11Selected.
        this.avatar0 = avatar0;
        this.avatar0Selected = avatar0Selected;
        this.avatar1 = avatar1;
        this.avatar10 = avatar10;
        this.avatar10Selected = avatar10Selected;
        this.avatar11 = avatar11;
        this.avatar11Selected = avatar11Selected;
        this.avatar1Selected = avatar1Selected;
        this.avatar2 = avatar2;
        this.avatar2Selected = avatar2Selected;
        this.avatar3 = avatar3;
        this.avatar3Selected = avatar3Selected;
        this.avatar4 = avatar4;
        this.avatar4Selected = avatar4Selected;
        this.avatar5 = avatar5;
        this.avatar5Selected = avatar5Selected;
        this.avatar6 = avatar6;
        this.avatar6Selected = avatar6Selected;
        this.avatar7 = avatar7;
        this.avatar7Selected = avatar7Selected;
        this.avatar8 = avatar8;
        this.avatar8Selected = avatar8Selected;
        this.avatar9 = avatar9;
        this.avatar9Selected = avatar9Selected;
        // The letters b to z follow all the avatar fields, because "a" is a prefix of "avatar" and
        // "av" sorts before "b".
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
        this.s = s;
        this.t = t;
        this.u = u;
        this.v = v;
        this.w = w;
        this.x = x;
        this.y = y;
        this.z = z;
    }

}
