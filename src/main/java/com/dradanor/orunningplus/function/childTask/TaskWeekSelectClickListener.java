/*
 * Click handler for TaskWeekSelectActivity. Action 0 closes the screen without a result. Any other
 * action turns the selection in weekItems into a string of digits, then returns it as the "week"
 * extra with result code 1001 and closes the screen.
 */
package com.dradanor.orunningplus.function.childTask;

import android.content.Intent;
import android.view.View;

import java.util.Iterator;

public final class TaskWeekSelectClickListener implements View.OnClickListener {
    public final int action;
    public final TaskWeekSelectActivity activity;

    public TaskWeekSelectClickListener(TaskWeekSelectActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:

                int defaultIndex = TaskWeekSelectActivity.DEFAULT_INDEX;
                activity.finish();
                break;
            default:

                // one digit per weekday: 1 selected, 0 not selected
                activity.weekBuilder.setLength(0);
                // The string has one digit for each item, so its length equals the size of
                // weekItems. An empty list gives an empty "week" string.
                Iterator weekIterator = activity.weekItems.iterator();
                while (weekIterator.hasNext()) {
                    if (((TaskWeekModel) weekIterator.next()).isSelected()) {
                        // Digits follow weekItems order; seven items with only the first and last
                        // selected give "1000001". weekBuilder is cleared before the loop and
                        // appended to here.
                        activity.weekBuilder.append(1);
                    } else {
                        activity.weekBuilder.append(0);
                    }
                }
                Intent intent = new Intent();
                Object weekRef = activity.weekBuilder;
                intent.putExtra("week", ((StringBuilder) weekRef).toString());
                activity.setResult(1001, intent);
                activity.finish();
                break;
        }
    }
}
