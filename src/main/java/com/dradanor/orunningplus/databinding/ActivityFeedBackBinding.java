/*
 * Holds typed references to the feedback layout's views: three EditText inputs, a RecyclerView, an
 * ImageView, a Button and a nested ToolbarCommonBinding for the included toolbar. The constructor
 * only assigns its arguments, and the subclass handles rebinding and watching the toolbar.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout activity_feed_back: one final field per view.
 */
public abstract class ActivityFeedBackBinding extends ViewDataBinding {

    public final ImageView addImage;

    public final EditText brandEdit;

    public final EditText describeEdit;

    public final EditText firmwareEdit;

    public final RecyclerView imageRecycler;

    /**
     * A nested binding, not a view; the subclass drives it and reacts to its changes through
     * onFieldChange.
     */
    public final ToolbarCommonBinding includeToolbar;

    public final Button sendButton;

    /**
     * Takes its arguments in field order, and the subclass forwards them by position.
     */
    public ActivityFeedBackBinding(DataBindingComponent bindingComponent, View root, ImageView addImage, EditText brandEdit,
            EditText describeEdit, EditText firmwareEdit, RecyclerView imageRecycler, ToolbarCommonBinding includeToolbar,
            Button sendButton) {
        super((Object) bindingComponent, root, 0);
        this.addImage = addImage;
        this.brandEdit = brandEdit;
        this.describeEdit = describeEdit;
        this.firmwareEdit = firmwareEdit;
        this.imageRecycler = imageRecycler;
        this.includeToolbar = includeToolbar;
        this.sendButton = sendButton;
    }
}
