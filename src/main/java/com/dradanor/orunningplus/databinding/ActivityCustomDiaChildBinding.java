/*
 * Stores typed references to nine views of the activity_custom_dia_child layout, passed in once by
 * the constructor. The field d has type ToolbarCommonBinding, so it is a nested binding rather
 * than a view, and the Impl forwards rebinds to it. Two fields, dialContainer and dragTime, share
 * the type DialDragView.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import com.dradanor.orunningplus.view.drag.DialDragView;

/**
 * Binding of layout activity_custom_dia_child: one final field per view its users touch.
 */
public abstract class ActivityCustomDiaChildBinding extends ViewDataBinding {

    public final ProgressBar a;

    public final View b;

    public final ToolbarCommonBinding d;

    public final DialDragView dialContainer;

    public final DialDragView dragTime;

    public final View e;

    public final View f;

    public final RecyclerView g;

    public final ImageView ivPhoto;


    public ActivityCustomDiaChildBinding(DataBindingComponent component, View root, ProgressBar a, View b, ToolbarCommonBinding d, DialDragView dialContainer, DialDragView dragTime, View e, View f, RecyclerView g, ImageView ivPhoto) {
        // Zero observed local fields, which matches the Impl's onFieldChange always returning
        // false.
        super((Object) component, root, 0);
        this.a = a;
        this.b = b;
        this.d = d;
        this.dialContainer = dialContainer;
        this.dragTime = dragTime;
        this.e = e;
        this.f = f;
        this.g = g;
        this.ivPhoto = ivPhoto;
    }

}
