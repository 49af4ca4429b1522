/*
 * Gives the firmware-update screen one typed, final reference per view, filled once by the
 * constructor, so screen code reads fields instead of looking views up.
 * ActivityFirmwareUpdateBindingImpl below adds the rebind and invalidation logic on top.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.Button;
import android.widget.TextView;
import com.dradanor.orunningplus.view.progress.ProgressCircle;

/**
 * Binding of layout activity_firmware_update: one final field per view its users touch.
 */
public abstract class ActivityFirmwareUpdateBinding extends ViewDataBinding {

    public final View a;

    /**
     * Binding of an included toolbar layout rather than a plain view; the Impl forwards rebinds,
     * invalidation and the lifecycle owner to it.
     */
    public final ToolbarCommonBinding b;

    public final Button btnUpgrade;

    public final View c;

    public final View d;

    public final ProgressCircle e;

    public final TextView f;

    public final TextView g;

    public final TextView h;

    public final TextView i;

    public final TextView j;

    public final TextView k;

    public final TextView l;

    public final TextView m;

    public final TextView n;

    public final View o;


    public ActivityFirmwareUpdateBinding(DataBindingComponent component, View root, View a, ToolbarCommonBinding b, Button btnUpgrade, View c, View d, ProgressCircle e, TextView f, TextView g, TextView h, TextView i, TextView j, TextView k, TextView l, TextView m, TextView n, View o) {
        // The 0 passed to ViewDataBinding is the count of observable local fields, so nothing here
        // is watched for changes.
        super((Object) component, root, 0);
        this.a = a;
        this.b = b;
        this.btnUpgrade = btnUpgrade;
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
    }

}
