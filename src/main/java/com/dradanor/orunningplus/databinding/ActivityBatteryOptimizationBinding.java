/*
 * Holds direct references to the views of the activity_battery_optimization layout, taken two
 * ways: the constructor stores the views handed in by the generated subclass, including the
 * included toolbar binding a, then looks up fourteen more views by id under the root. Those
 * looked-up views come in pairs, a collapsible content layout and its arrow icon, one pair for
 * each of six phone makers plus an other group. All fields are final and set once during
 * construction.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;

/**
 * Binding of layout activity_battery_optimization: one final field per view its users touch.
 */
public abstract class ActivityBatteryOptimizationBinding extends ViewDataBinding {

    public final TextView A;

    public final TextView B;

    public final TextView C;

    public final TextView D;

    public final TextView E;

    public final TextView F;

    public final TextView G;

    public final TextView H;

    public final TextView I;

    public final TextView J;

    public final TextView K;

    public final TextView L;

    public final TextView M;

    public final TextView N;

    public final TextView O;

    public final TextView P;

    /**
     * a is the included toolbar binding, not a view; the subclass forwards invalidation, pending
     * checks and the lifecycle owner to it.
     */
    public final ToolbarCommonBinding a;

    public final View i;

    public final View q;

    public final View r;

    public final View s;

    public final View t;

    public final View u;

    public final View v;

    public final View w;

    public final TextView x;

    public final TextView y;

    public final TextView z;

    /** The collapsible section of each phone maker and the arrow that shows whether it is open. */
    public final android.widget.LinearLayout llSamsungContent;

    public final android.widget.ImageView ivSamsungArrow;

    public final android.widget.LinearLayout llHuaweiContent;

    public final android.widget.ImageView ivHuaweiArrow;

    public final android.widget.LinearLayout llXiaomiContent;

    public final android.widget.ImageView ivXiaomiArrow;

    public final android.widget.LinearLayout llOppoContent;

    public final android.widget.ImageView ivOppoArrow;

    public final android.widget.LinearLayout llVivoContent;

    public final android.widget.ImageView ivVivoArrow;

    public final android.widget.LinearLayout llLenovoContent;

    public final android.widget.ImageView ivLenovoArrow;

    public final android.widget.LinearLayout llOtherContent;

    public final android.widget.ImageView ivOtherArrow;



    /**
     * Twenty-eight views come in as arguments; the fourteen section views are not parameters and
     * are always looked up from root.
     */
    public ActivityBatteryOptimizationBinding(DataBindingComponent component, View root, TextView A, TextView B, TextView C, TextView D, TextView E, TextView F, TextView G, TextView H, TextView I, TextView J, TextView K, TextView L, TextView M, TextView N, TextView O, TextView P, ToolbarCommonBinding a, View i, View q, View r, View s, View t, View u, View v, View w, TextView x, TextView y, TextView z) {
        // 0 observable fields: nothing here is bound to data, so the base binding registers no
        // listeners.
        super((Object) component, root, 0);
        this.A = A;
        this.B = B;
        this.C = C;
        this.D = D;
        this.E = E;
        this.F = F;
        this.G = G;
        this.H = H;
        this.I = I;
        this.J = J;
        this.K = K;
        this.L = L;
        this.M = M;
        this.N = N;
        this.O = O;
        this.P = P;
        this.a = a;
        this.i = i;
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
        // findViewById searches root and its descendants and returns null when the id is not
        // found, so each section field is null if the layout lacks that id.
        this.llSamsungContent = root.findViewById(com.dradanor.orunningplus.R.id.ll_samsung_content);
        // Each lookup's result is cast to the field's type, so if the id names a view of another
        // class, construction fails with a ClassCastException rather than storing a wrong
        // reference.
        this.ivSamsungArrow = root.findViewById(com.dradanor.orunningplus.R.id.iv_samsung_arrow);
        this.llHuaweiContent = root.findViewById(com.dradanor.orunningplus.R.id.ll_huawei_content);
        this.ivHuaweiArrow = root.findViewById(com.dradanor.orunningplus.R.id.iv_huawei_arrow);
        this.llXiaomiContent = root.findViewById(com.dradanor.orunningplus.R.id.ll_xiaomi_content);
        this.ivXiaomiArrow = root.findViewById(com.dradanor.orunningplus.R.id.iv_xiaomi_arrow);
        this.llOppoContent = root.findViewById(com.dradanor.orunningplus.R.id.ll_oppo_content);
        this.ivOppoArrow = root.findViewById(com.dradanor.orunningplus.R.id.iv_oppo_arrow);
        this.llVivoContent = root.findViewById(com.dradanor.orunningplus.R.id.ll_vivo_content);
        this.ivVivoArrow = root.findViewById(com.dradanor.orunningplus.R.id.iv_vivo_arrow);
        this.llLenovoContent = root.findViewById(com.dradanor.orunningplus.R.id.ll_lenovo_content);
        this.ivLenovoArrow = root.findViewById(com.dradanor.orunningplus.R.id.iv_lenovo_arrow);
        this.llOtherContent = root.findViewById(com.dradanor.orunningplus.R.id.ll_other_content);
        this.ivOtherArrow = root.findViewById(com.dradanor.orunningplus.R.id.iv_other_arrow);
    }

}
