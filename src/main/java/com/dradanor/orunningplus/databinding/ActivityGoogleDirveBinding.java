/*
 * Gives the Google Drive screen typed final references to its sign-in button and image, a
 * SwitchButton widget and a set of TextViews. It also holds background views, two LinearLayout
 * containers and the included toolbar binding, all set once by the constructor. Screen code reads
 * and changes them directly; ActivityGoogleDirveBindingImpl supplies the rebind cycle.
 */
package com.dradanor.orunningplus.databinding;

import com.suke.widget.SwitchButton;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;

/**
 * Binding of layout activity_google_dirve: one final field per view its users touch.
 */
public abstract class ActivityGoogleDirveBinding extends ViewDataBinding {

    public final Button btnSignIn;

    /**
     * A nested toolbar binding; the Impl forwards invalidation, pending checks, execution and the
     * lifecycle owner to it.
     */
    public final ToolbarCommonBinding includeToolbar;

    public final ImageView ivBtnSignIn;

    /**
     * ivCleanSync and ivLogout are TextViews, so callers set text and listeners on them as on the
     * other labels.
     */
    public final TextView ivCleanSync;

    public final TextView ivLogout;

    public final View layoutAutoSyn;

    /**
     * A com.suke.widget.SwitchButton rather than the SwitchCompat the gesture binding uses, so its
     * API is that library's.
     */
    public final SwitchButton switchAutoSyn;

    public final TextView tvAutoSyncData;

    public final TextView tvAutomatic;

    public final TextView tvBtnSignIn;

    public final TextView tvGoogleDriveDescription;

    public final TextView tvGoogleDriveName;

    public final TextView tvLastSync;

    public final TextView tvTitleGoogleDriveName;

    public final TextView tvTitleLastSynTime;

    public final TextView tvUpdataDatas;

    public final View viewBtnBg;

    /**
     * Declared with a fully qualified type and passed last to the constructor, after viewBtnBg.
     */
    public final android.widget.LinearLayout layoutSignedIn;

    public final android.widget.LinearLayout layoutSignIn;


    public ActivityGoogleDirveBinding(DataBindingComponent component, View root, Button btnSignIn, ToolbarCommonBinding includeToolbar, ImageView ivBtnSignIn, TextView ivCleanSync, TextView ivLogout, View layoutAutoSyn, SwitchButton switchAutoSyn, TextView tvAutoSyncData, TextView tvAutomatic, TextView tvBtnSignIn, TextView tvGoogleDriveDescription, TextView tvGoogleDriveName, TextView tvLastSync, TextView tvTitleGoogleDriveName, TextView tvTitleLastSynTime, TextView tvUpdataDatas, View viewBtnBg, android.widget.LinearLayout layoutSignedIn, android.widget.LinearLayout layoutSignIn) {
        // Zero observable local fields: the binding watches nothing and rebinds only when
        // invalidated.
        super((Object) component, root, 0);
        this.btnSignIn = btnSignIn;
        this.includeToolbar = includeToolbar;
        this.ivBtnSignIn = ivBtnSignIn;
        this.ivCleanSync = ivCleanSync;
        this.ivLogout = ivLogout;
        this.layoutAutoSyn = layoutAutoSyn;
        this.switchAutoSyn = switchAutoSyn;
        this.tvAutoSyncData = tvAutoSyncData;
        this.tvAutomatic = tvAutomatic;
        this.tvBtnSignIn = tvBtnSignIn;
        this.tvGoogleDriveDescription = tvGoogleDriveDescription;
        this.tvGoogleDriveName = tvGoogleDriveName;
        this.tvLastSync = tvLastSync;
        this.tvTitleGoogleDriveName = tvTitleGoogleDriveName;
        this.tvTitleLastSynTime = tvTitleLastSynTime;
        this.tvUpdataDatas = tvUpdataDatas;
        this.viewBtnBg = viewBtnBg;
        this.layoutSignedIn = layoutSignedIn;
        this.layoutSignIn = layoutSignIn;
    }

}
