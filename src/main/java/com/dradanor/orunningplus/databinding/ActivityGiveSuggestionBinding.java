/*
 * Gives the suggestion screen final references to its submit button, two edit fields, tips and
 * title labels, layout views and included toolbar binding, all assigned once in the constructor.
 * The abstract class only stores them; ActivityGiveSuggestionBindingImpl supplies the rebinding.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Binding of layout activity_give_suggestion: one final field per view its users touch.
 */
public abstract class ActivityGiveSuggestionBinding extends ViewDataBinding {

    public final Button btnSubmit;

    public final EditText etContent;

    public final EditText etSuggestion;

    public final ToolbarCommonBinding includeToolbar;

    public final View layoutContent;

    /**
     * length and subSequence are plain View fields, so callers get only View methods from them.
     */
    public final View length;

    public final View subSequence;

    public final TextView tvTips;

    public final TextView tvTitle;

    public final View viewBackground;


    public ActivityGiveSuggestionBinding(DataBindingComponent component, View root, Button btnSubmit, EditText etContent, EditText etSuggestion, ToolbarCommonBinding includeToolbar, View layoutContent, View length, View subSequence, TextView tvTips, TextView tvTitle, View viewBackground) {
        // The 0 tells ViewDataBinding that no local observable fields exist.
        super((Object) component, root, 0);
        this.btnSubmit = btnSubmit;
        this.etContent = etContent;
        this.etSuggestion = etSuggestion;
        this.includeToolbar = includeToolbar;
        this.layoutContent = layoutContent;
        this.length = length;
        this.subSequence = subSequence;
        this.tvTips = tvTips;
        this.tvTitle = tvTitle;
        this.viewBackground = viewBackground;
    }

}
