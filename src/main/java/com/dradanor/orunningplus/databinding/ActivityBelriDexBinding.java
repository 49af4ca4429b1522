/*
 * Holds direct references to the views of a layout, taken two ways: twenty-four views passed in
 * and stored in final fields, then six more found by id under the root. The looked-up fields are
 * an ImageView, two TextViews, two ProgressCircle views and a ManualHeartRateView, each cast to
 * its field type on lookup. Every field is set once during construction.
 */
package com.dradanor.orunningplus.databinding;

import android.widget.TextView;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.databinding.DataBindingComponent;
import com.dradanor.orunningplus.view.ManualHeartRateView;
import com.dradanor.orunningplus.view.progress.LevelProgressRoundBar;
import com.dradanor.orunningplus.view.progress.ProgressCircle;
import com.dradanor.orunningplus.view.them.ThemeTextView;
import com.dradanor.orunningplus.view.them.ToolbarTextView;

/**
 * Binding of layout activity_manual_detection: one final field per view.
 */
public abstract class ActivityBelriDexBinding extends ViewDataBinding {

    public final ImageView a;

    public final ImageView b;

    public final ImageView c;

    public final ImageView d;

    public final LinearLayout e;

    public final LinearLayout f;

    public final LevelProgressRoundBar g;

    public final ManualHeartRateView h;

    public final ProgressCircle i;

    public final ImageView j;

    public final RelativeLayout k;

    public final LinearLayout l;

    public final RelativeLayout m;

    public final ToolbarTextView n;

    public final ThemeTextView o;

    public final ThemeTextView p;

    public final ThemeTextView q;

    public final ThemeTextView r;

    public final ThemeTextView s;

    public final ThemeTextView t;

    public final ThemeTextView u;

    public final ThemeTextView v;

    public final ThemeTextView w;

    public final ThemeTextView x;

    public final ImageView ivLevel;

    public final TextView tvState;

    public final TextView tvStatus;

    public final ProgressCircle circleProgress;

    public final ProgressCircle progressView;

    public final ManualHeartRateView heartRateView;

    public ActivityBelriDexBinding(DataBindingComponent component, View root, ImageView a, ImageView b, ImageView c, ImageView d, LinearLayout e, LinearLayout f, LevelProgressRoundBar g, ManualHeartRateView h, ProgressCircle i, ImageView j, RelativeLayout k, LinearLayout l, RelativeLayout m, ToolbarTextView n, ThemeTextView o, ThemeTextView p, ThemeTextView q, ThemeTextView r, ThemeTextView s, ThemeTextView t, ThemeTextView u, ThemeTextView v, ThemeTextView w, ThemeTextView x) {
        // 0 observable local fields, so the base binding tracks no data changes for this layout.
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
        this.s = s;
        this.t = t;
        this.u = u;
        this.v = v;
        this.w = w;
        this.x = x;
        // findViewById returns null when root has no view with the id, so each of these six fields
        // may be null; a null here means the id is absent from the layout.
        this.ivLevel = root.findViewById(com.dradanor.orunningplus.R.id.iv_level);
        this.tvState = root.findViewById(com.dradanor.orunningplus.R.id.tv_state);
        this.tvStatus = root.findViewById(com.dradanor.orunningplus.R.id.tv_status);
        // The result is cast to ProgressCircle on assignment, so an id bound to another view class
        // throws ClassCastException during construction.
        this.circleProgress = root.findViewById(com.dradanor.orunningplus.R.id.circle_progress);
        this.progressView = root.findViewById(com.dradanor.orunningplus.R.id.progress_view);
        // The field h has the same type; whether both refer to one view depends on the layout,
        // since h comes from the caller and this one from a lookup.
        this.heartRateView = root.findViewById(com.dradanor.orunningplus.R.id.heart_rate_view);
    }

}
