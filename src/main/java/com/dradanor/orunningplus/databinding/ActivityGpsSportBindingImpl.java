/*
 * Drives bindings for the GPS sport activity by passing each ViewDataBinding call on to its
 * nineteen nested layout bindings and skipping any that are null. invalidateAll sets this
 * binding's flag, invalidates every nested binding and then requests one rebind. executeBindings
 * clears the flag and runs each nested binding in field order. hasPendingBindings stops at the
 * first binding that has work. The plain setText view takes part in none of these calls, and
 * setLifecycleOwner lets the superclass record the owner before handing it to each nested binding.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.TextView;

/**
 * No variables or observed fields: the only state is the dirty flag and the included bindings.
 */
public class ActivityGpsSportBindingImpl extends ActivityGpsSportBinding {

    /**
     * Only 0 and 1 are ever stored: 1 after invalidateAll and 0 after executeBindings, each
     * written under this object's lock.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Slots 1 to 20 follow the constructor's parameter order, with set_text at slot 18 as the
        // only plain view among nested bindings.
        viewIds.put(com.dradanor.orunningplus.R.id.compact_panel, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.control_layout, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.countdown_layout, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.include_bar, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.include_data, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.include_map, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.include_sport, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.include_sport_data, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.layout_control, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.layout_countdown, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.layout_data, 11);
        viewIds.put(com.dradanor.orunningplus.R.id.layout_map, 12);
        viewIds.put(com.dradanor.orunningplus.R.id.layout_sport, 13);
        viewIds.put(com.dradanor.orunningplus.R.id.layout_sport_data, 14);
        viewIds.put(com.dradanor.orunningplus.R.id.layout_top, 15);
        viewIds.put(com.dradanor.orunningplus.R.id.main_layout, 16);
        viewIds.put(com.dradanor.orunningplus.R.id.mini_layout, 17);
        viewIds.put(com.dradanor.orunningplus.R.id.set_text, 18);
        viewIds.put(com.dradanor.orunningplus.R.id.sport_panel, 19);
        viewIds.put(com.dradanor.orunningplus.R.id.top_layout, 20);
    }

    /**
     * Passes all twenty views straight to the superclass; beyond dirtyFlags this class holds no
     * state of its own.
     */
    public ActivityGpsSportBindingImpl(DataBindingComponent component, View root, ActivityGpsSportCompactPanelBinding compactPanel, ActivityGpsSportControlLayoutBinding controlLayout, ActivityGpsSportCountdownLayoutBinding countdownLayout, ActivityGpsSportIncludeBarBinding includeBar, ActivityGpsSportIncludeDataBinding includeData, ActivityGpsSportIncludeMapBinding includeMap, ActivityGpsSportIncludeSportBinding includeSport, ActivityGpsSportIncludeSportDataBinding includeSportData, ActivityGpsSportLayoutControlBinding layoutControl, ActivityGpsSportLayoutCountdownBinding layoutCountdown, ActivityGpsSportLayoutDataBinding layoutData, ActivityGpsSportLayoutMapBinding layoutMap, ActivityGpsSportLayoutSportBinding layoutSport, ActivityGpsSportLayoutSportDataBinding layoutSportData, ActivityGpsSportLayoutTopBinding layoutTop, ActivityGpsSportMainLayoutBinding mainLayout, ActivityGpsSportMiniLayoutBinding miniLayout, TextView setText, ActivityGpsSportSportPanelBinding sportPanel, ActivityGpsSportTopLayoutBinding topLayout) {
        super(component, root, compactPanel, controlLayout, countdownLayout, includeBar, includeData, includeMap, includeSport, includeSportData, layoutControl, layoutCountdown, layoutData, layoutMap, layoutSport, layoutSportData, layoutTop, mainLayout, miniLayout, setText, sportPanel, topLayout);
    }

    @Override
    public final void executeBindings() {
        // The flag is cleared before the nested bindings run. An invalidateAll that arrives while
        // they run sets it again and is not lost.
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Nested bindings run one after another in declaration order, and a null one is simply
        // skipped. For example, if includeMap is null, includeData runs and then includeSport.
        if (compactPanel != null) {
            executeBindingsOn(compactPanel);
        }
        if (controlLayout != null) {
            executeBindingsOn(controlLayout);
        }
        if (countdownLayout != null) {
            executeBindingsOn(countdownLayout);
        }
        if (includeBar != null) {
            executeBindingsOn(includeBar);
        }
        if (includeData != null) {
            executeBindingsOn(includeData);
        }
        if (includeMap != null) {
            executeBindingsOn(includeMap);
        }
        if (includeSport != null) {
            executeBindingsOn(includeSport);
        }
        if (includeSportData != null) {
            executeBindingsOn(includeSportData);
        }
        if (layoutControl != null) {
            executeBindingsOn(layoutControl);
        }
        if (layoutCountdown != null) {
            executeBindingsOn(layoutCountdown);
        }
        if (layoutData != null) {
            executeBindingsOn(layoutData);
        }
        if (layoutMap != null) {
            executeBindingsOn(layoutMap);
        }
        if (layoutSport != null) {
            executeBindingsOn(layoutSport);
        }
        if (layoutSportData != null) {
            executeBindingsOn(layoutSportData);
        }
        if (layoutTop != null) {
            executeBindingsOn(layoutTop);
        }
        if (mainLayout != null) {
            executeBindingsOn(mainLayout);
        }
        if (miniLayout != null) {
            executeBindingsOn(miniLayout);
        }
        // setText sits between miniLayout and sportPanel in the fields but is skipped because it
        // is a TextView, not a binding.
        if (sportPanel != null) {
            executeBindingsOn(sportPanel);
        }
        if (topLayout != null) {
            executeBindingsOn(topLayout);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Only the flag read holds the lock; the nested bindings below are asked after it is
        // released.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The checks follow the same order as executeBindings and return at the first nested
        // binding with work, so later bindings may not be asked at all.
        if (compactPanel != null && compactPanel.hasPendingBindings()) {
            return true;
        }
        if (controlLayout != null && controlLayout.hasPendingBindings()) {
            return true;
        }
        if (countdownLayout != null && countdownLayout.hasPendingBindings()) {
            return true;
        }
        if (includeBar != null && includeBar.hasPendingBindings()) {
            return true;
        }
        if (includeData != null && includeData.hasPendingBindings()) {
            return true;
        }
        if (includeMap != null && includeMap.hasPendingBindings()) {
            return true;
        }
        if (includeSport != null && includeSport.hasPendingBindings()) {
            return true;
        }
        if (includeSportData != null && includeSportData.hasPendingBindings()) {
            return true;
        }
        if (layoutControl != null && layoutControl.hasPendingBindings()) {
            return true;
        }
        if (layoutCountdown != null && layoutCountdown.hasPendingBindings()) {
            return true;
        }
        if (layoutData != null && layoutData.hasPendingBindings()) {
            return true;
        }
        if (layoutMap != null && layoutMap.hasPendingBindings()) {
            return true;
        }
        if (layoutSport != null && layoutSport.hasPendingBindings()) {
            return true;
        }
        if (layoutSportData != null && layoutSportData.hasPendingBindings()) {
            return true;
        }
        if (layoutTop != null && layoutTop.hasPendingBindings()) {
            return true;
        }
        if (mainLayout != null && mainLayout.hasPendingBindings()) {
            return true;
        }
        if (miniLayout != null && miniLayout.hasPendingBindings()) {
            return true;
        }
        if (sportPanel != null && sportPanel.hasPendingBindings()) {
            return true;
        }
        if (topLayout != null && topLayout.hasPendingBindings()) {
            return true;
        }
        // Reached only when this flag is zero and no non-null nested binding reports pending work.
        return false;
    }

    @Override
    public final void invalidateAll() {
        // The own flag is set first, so hasPendingBindings already returns true before any nested
        // binding has been marked.
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Each nested binding is marked dirty as well, so the next executeBindings makes every one
        // of them redo its work, not only those already pending.
        if (compactPanel != null) {
            compactPanel.invalidateAll();
        }
        if (controlLayout != null) {
            controlLayout.invalidateAll();
        }
        if (countdownLayout != null) {
            countdownLayout.invalidateAll();
        }
        if (includeBar != null) {
            includeBar.invalidateAll();
        }
        if (includeData != null) {
            includeData.invalidateAll();
        }
        if (includeMap != null) {
            includeMap.invalidateAll();
        }
        if (includeSport != null) {
            includeSport.invalidateAll();
        }
        if (includeSportData != null) {
            includeSportData.invalidateAll();
        }
        if (layoutControl != null) {
            layoutControl.invalidateAll();
        }
        if (layoutCountdown != null) {
            layoutCountdown.invalidateAll();
        }
        if (layoutData != null) {
            layoutData.invalidateAll();
        }
        if (layoutMap != null) {
            layoutMap.invalidateAll();
        }
        if (layoutSport != null) {
            layoutSport.invalidateAll();
        }
        if (layoutSportData != null) {
            layoutSportData.invalidateAll();
        }
        if (layoutTop != null) {
            layoutTop.invalidateAll();
        }
        if (mainLayout != null) {
            mainLayout.invalidateAll();
        }
        if (miniLayout != null) {
            miniLayout.invalidateAll();
        }
        if (sportPanel != null) {
            sportPanel.invalidateAll();
        }
        if (topLayout != null) {
            topLayout.invalidateAll();
        }
        // A single rebind request follows all nineteen invalidations, so the whole tree is rebound
        // in one later pass instead of once per binding.
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so any id and value are accepted, ignored, and reported with
        // true.
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The superclass stores the owner before any nested binding receives it.
        super.setLifecycleOwner(lifecycleOwner);
        // Every non-null nested binding gets the same owner, in the same field order as the other
        // methods; setText gets none because it is a plain view.
        if (compactPanel != null) {
            compactPanel.setLifecycleOwner(lifecycleOwner);
        }
        if (controlLayout != null) {
            controlLayout.setLifecycleOwner(lifecycleOwner);
        }
        if (countdownLayout != null) {
            countdownLayout.setLifecycleOwner(lifecycleOwner);
        }
        if (includeBar != null) {
            includeBar.setLifecycleOwner(lifecycleOwner);
        }
        if (includeData != null) {
            includeData.setLifecycleOwner(lifecycleOwner);
        }
        if (includeMap != null) {
            includeMap.setLifecycleOwner(lifecycleOwner);
        }
        if (includeSport != null) {
            includeSport.setLifecycleOwner(lifecycleOwner);
        }
        if (includeSportData != null) {
            includeSportData.setLifecycleOwner(lifecycleOwner);
        }
        if (layoutControl != null) {
            layoutControl.setLifecycleOwner(lifecycleOwner);
        }
        if (layoutCountdown != null) {
            layoutCountdown.setLifecycleOwner(lifecycleOwner);
        }
        if (layoutData != null) {
            layoutData.setLifecycleOwner(lifecycleOwner);
        }
        if (layoutMap != null) {
            layoutMap.setLifecycleOwner(lifecycleOwner);
        }
        if (layoutSport != null) {
            layoutSport.setLifecycleOwner(lifecycleOwner);
        }
        if (layoutSportData != null) {
            layoutSportData.setLifecycleOwner(lifecycleOwner);
        }
        if (layoutTop != null) {
            layoutTop.setLifecycleOwner(lifecycleOwner);
        }
        if (mainLayout != null) {
            mainLayout.setLifecycleOwner(lifecycleOwner);
        }
        if (miniLayout != null) {
            miniLayout.setLifecycleOwner(lifecycleOwner);
        }
        if (sportPanel != null) {
            sportPanel.setLifecycleOwner(lifecycleOwner);
        }
        if (topLayout != null) {
            topLayout.setLifecycleOwner(lifecycleOwner);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout has no observed fields, so a change never dirties this binding and false is
        // returned.
        return false;
    }

}
