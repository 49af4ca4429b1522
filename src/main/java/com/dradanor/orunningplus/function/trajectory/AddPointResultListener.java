/*
 * Reacts to two events from the add-point screen through one object. A SwitchButton toggle sets
 * the reminder layout's visibility and passes the checked state to setLabelReminderEnabled. A
 * picker result is resolved from a Uri to a file path, stored with setCurrentImagePath, loaded
 * into ivPointImage with Glide, and the add-image hint is hidden. Both paths write into the
 * activity given to the constructor.
 */
package com.dradanor.orunningplus.function.trajectory;

import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;

import com.dradanor.orunningplus.AppContextHolder;
import com.dradanor.orunningplus.databinding.ActivityAutomaticPlanningAddPointsBinding;
import com.dradanor.orunningplus.utils.DateUtils;
import com.dradanor.orunningplus.utils.AppLogger;
import com.dradanor.orunningplus.utils.LogTags;
import com.suke.widget.SwitchButton;

import app.debug.BleLogHelper;

/**
 * One object serves two roles: the reminder switch listener and the photo-picker result
 * callback.
 */
public final class AddPointResultListener implements ActivityResultCallback, SwitchButton.OnCheckedChangeListener {
    /**
     * Activity whose binding and fields both callbacks change; it is set once in the constructor.
     */
    public final AutomaticPlanningAddPointActivity activity;

    public AddPointResultListener(AutomaticPlanningAddPointActivity automaticPlanningAddPointActivity) {
        this.activity = automaticPlanningAddPointActivity;
    }

    // Switch toggle: shows or hides the reminder layout
    @Override
    public final void onCheckedChanged(SwitchButton button, boolean checked) {
        int defaultValue = AutomaticPlanningAddPointActivity.DEFAULT_VALUE;
        AutomaticPlanningAddPointActivity activity = this.activity;
        if (checked) {
            ((ActivityAutomaticPlanningAddPointsBinding) activity.getMBind()).reminderLayout.setVisibility(View.VISIBLE);
        } else {
            ((ActivityAutomaticPlanningAddPointsBinding) activity.getMBind()).reminderLayout.setVisibility(View.GONE);
        }
        // The flag is passed on for both states, after the visibility change, so the activity's
        // stored value matches what is on screen.
        activity.setLabelReminderEnabled(checked);
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object result) {
        // The cast expects a Uri or null; a null result, as the picker gives when nothing is
        // chosen, makes the method do nothing.
        Uri uri = (Uri) result;
        int defaultValue = AutomaticPlanningAddPointActivity.DEFAULT_VALUE;
        AutomaticPlanningAddPointActivity activity = this.activity;
        if (uri != null) {
            String pathFromUri = DateUtils.getPathFromUri(AppContextHolder.getAppContext(), uri);
            String tag = LogTags.TAG;
            AppLogger.logDebugTagged("PhotoPicker", "Selected URI: " + pathFromUri);
            // A path that cannot be resolved leaves the photo, placeholder and stored path unchanged.
            if (pathFromUri == null) return;
            activity.setCurrentImagePath(String.valueOf(pathFromUri));
            // Loads from getCurrentImagePath() right after setting it, so the image shown comes
            // from the stored path; the hint is hidden only once a path resolved.
            com.bumptech.glide.Glide.with(activity).load(activity.getCurrentImagePath()).into(((ActivityAutomaticPlanningAddPointsBinding) activity.getMBind()).ivPointImage);
            ((ActivityAutomaticPlanningAddPointsBinding) activity.getMBind()).tvAddImageHint.setVisibility(View.GONE);
            BleLogHelper.logTwoStrings("图片选择界面路径   ", activity.getCurrentImagePath());
        }
    }
}
