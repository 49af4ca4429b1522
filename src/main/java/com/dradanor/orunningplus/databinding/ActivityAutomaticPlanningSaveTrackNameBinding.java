/*
 * Only the constructor writes the seven view fields.
 * ActivityAutomaticPlanningSaveTrackNameBindingImpl extends this class and supplies the lifecycle
 * methods.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Binding of layout activity_automatic_planning_save_track_name: one final field per view its users touch.
 */
public abstract class ActivityAutomaticPlanningSaveTrackNameBinding extends ViewDataBinding {

    public final ImageView a;

    public final View b;

    public final View c;

    public final View d;

    public final TextView e;

    public final View f;

    public final TextView g;


    /**
     * The cast picks the Object-typed base constructor, and 0 means no observed fields. The views
     * then follow slots 1 to 7 of the subclass's viewIds.
     */
    public ActivityAutomaticPlanningSaveTrackNameBinding(DataBindingComponent component, View root, ImageView a, View b, View c, View d, TextView e, View f, TextView g) {
        super((Object) component, root, 0);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }

}
