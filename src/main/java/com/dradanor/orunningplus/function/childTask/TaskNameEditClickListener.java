/*
 * Click handler for TaskNameEditActivity. Action 0 closes the screen. Any other action stores the
 * typed text in the activity's selectedName field and returns it as "task_name" with result code
 * 1008 before closing.
 */
package com.dradanor.orunningplus.function.childTask;

import android.content.Intent;
import android.view.View;

import com.dradanor.orunningplus.databinding.ActivityTaskNameEditBinding;

public final class TaskNameEditClickListener implements View.OnClickListener {
    public final int action;
    public final TaskNameEditActivity activity;

    public TaskNameEditClickListener(TaskNameEditActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                int defaultPosition = TaskNameEditActivity.DEFAULT_POSITION;
                activity.finish();
                break;
            default:
                defaultPosition = TaskNameEditActivity.DEFAULT_POSITION;
                // The text is kept in the activity's own field, so it holds the last typed text
                // even when nothing is returned.
                activity.selectedName = ((ActivityTaskNameEditBinding) activity.getMBind()).nameEdit.getText().toString();
                // An empty field sets no result, so the caller gets the activity's default result
                // and no task_name extra, but the screen still closes.
                if (activity.selectedName.length() > 0) {
                    Intent intent = new Intent();
                    intent.putExtra("task_name", activity.selectedName);
                    activity.setResult(1008, intent);
                }
                activity.finish();
                break;
        }
    }
}
