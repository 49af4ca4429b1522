/*
 * Declares the abstract binding for layout activity_sport_push, storing twenty-four references in
 * final fields. These include plain views, text, progress and list views, a WebView, a Button, a
 * SwitchCompat, a LoadingView from the app's sportPush package and two included bindings. Field a
 * is typed ToolbarCommonBinding and field c ActivitySportPushCBinding, which wraps one View; the
 * impl drives both. Zero observed local fields go to the base constructor, so nothing here reacts
 * to data changes.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.dradanor.orunningplus.view.progress.ProgressCircle;

/**
 * Binding of layout activity_sport_push: one final field per view its users touch.
 */
public abstract class ActivitySportPushBinding extends ViewDataBinding {

    /**
     * Included toolbar binding in slot 1; the impl null-checks it before each use.
     */
    public final ToolbarCommonBinding a;

    public final View b;

    /**
     * Included binding of type ActivitySportPushCBinding in slot 3, null-checked by the impl just
     * as a is.
     */
    public final ActivitySportPushCBinding c;

    public final ProgressCircle d;

    public final View e;

    public final View f;

    public final View g;

    public final RecyclerView h;

    public final TextView i;

    public final View j;

    public final TextView k;

    public final com.dradanor.orunningplus.function.sportPush.LoadingView loading;

    public final LinearLayout loadingLayout;

    public final ProgressCircle loadingProgress;

    public final TextView loadingProgressTv;

    public final WebView loadingView;

    public final View nestedScrollView;

    public final ProgressBar progressBar;

    public final ProgressBar progressGroup;

    /**
     * Typed ProgressBar rather than TextView, so text calls on it will not compile.
     */
    public final ProgressBar progressText;

    public final Button pushButton;

    public final LinearLayout resultLayout;

    public final RecyclerView sportPushRv;

    public final SwitchCompat switchTv;


    /**
     * The twenty-four view arguments after root are in the same order as slots 1 to 24 of the
     * impl's viewIds.
     */
    public ActivitySportPushBinding(DataBindingComponent component, View root, ToolbarCommonBinding a, View b, ActivitySportPushCBinding c, ProgressCircle d, View e, View f, View g, RecyclerView h, TextView i, View j, TextView k, com.dradanor.orunningplus.function.sportPush.LoadingView loading, LinearLayout loadingLayout, ProgressCircle loadingProgress, TextView loadingProgressTv, WebView loadingView, View nestedScrollView, ProgressBar progressBar, ProgressBar progressGroup, ProgressBar progressText, Button pushButton, LinearLayout resultLayout, RecyclerView sportPushRv, SwitchCompat switchTv) {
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
        this.loading = loading;
        this.loadingLayout = loadingLayout;
        this.loadingProgress = loadingProgress;
        this.loadingProgressTv = loadingProgressTv;
        this.loadingView = loadingView;
        this.nestedScrollView = nestedScrollView;
        this.progressBar = progressBar;
        this.progressGroup = progressGroup;
        this.progressText = progressText;
        this.pushButton = pushButton;
        this.resultLayout = resultLayout;
        this.sportPushRv = sportPushRv;
        this.switchTv = switchTv;
    }

}
