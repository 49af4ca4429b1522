/*
 * Keeps typed references to ten views of one layout, fixed at construction: four plain Views, a
 * CardView, an included toolbar binding and four TextViews.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;
import androidx.cardview.widget.CardView;

/**
 * Binding of layout activity_help: one final field per view its users touch.
 */
public abstract class ActivityHelpBinding extends ViewDataBinding {

    public final View backgroundView;

    public final View contactEntry;

    public final View faqEntry;

    public final CardView helpCard;

    /**
     * A nested binding rather than a View; the Impl subclass forwards invalidation, rebinding and
     * the lifecycle owner to it.
     */
    public final ToolbarCommonBinding includeToolbar;

    public final View onlineHelpEntry;

    public final TextView tvHelpLabel;

    public final TextView tvHelpSubtitle;

    public final TextView tvHelpTitle;

    public final TextView tvIssueFixPromise;


    /**
     * Gives the base 0 observed fields; the ten views follow in the order the subclass's slot
     * table numbers them.
     */
    public ActivityHelpBinding(DataBindingComponent component, View root, View backgroundView, View contactEntry, View faqEntry, CardView helpCard, ToolbarCommonBinding includeToolbar, View onlineHelpEntry, TextView tvHelpLabel, TextView tvHelpSubtitle, TextView tvHelpTitle, TextView tvIssueFixPromise) {
        super((Object) component, root, 0);
        this.backgroundView = backgroundView;
        this.contactEntry = contactEntry;
        this.faqEntry = faqEntry;
        this.helpCard = helpCard;
        this.includeToolbar = includeToolbar;
        this.onlineHelpEntry = onlineHelpEntry;
        this.tvHelpLabel = tvHelpLabel;
        this.tvHelpSubtitle = tvHelpSubtitle;
        this.tvHelpTitle = tvHelpTitle;
        this.tvIssueFixPromise = tvIssueFixPromise;
    }

}
