/*
 * Switches the home display style on the DisplayPopHomeActivity screen, where each listener
 * instance is bound to one style option by its kind.
 */
package app.display.ui;

import android.view.View;

import com.dradanor.orunningplus.function.display.DisplayPopHomeActivity;

public final class DisplayPopHomeClickListener implements View.OnClickListener {
    // Selects which click action this listener performs.
    public final int kind;
    public final DisplayPopHomeActivity listener;

    public DisplayPopHomeClickListener(DisplayPopHomeActivity activity, int kind) {
        this.kind = kind;
        this.listener = activity;
    }

    @Override
    public final void onClick(View view) {
        // Every branch writes todayType first and then passes the same value to updateHomeStyle,
        // so the field and the shown style agree: kind 0 gives 3, kind 1 gives 0, and any other
        // kind, such as 2 or 5, gives 2.
        switch (this.kind) {
            case 0:
                DisplayPopHomeActivity displayPopHomeActivity = this.listener;
                displayPopHomeActivity.todayType = 3;
                displayPopHomeActivity.updateHomeStyle(3);
                return;
            case 1:
                DisplayPopHomeActivity displayPopHomeActivity2 = this.listener;
                displayPopHomeActivity2.todayType = 0;
                displayPopHomeActivity2.updateHomeStyle(0);
                return;
            default:
                DisplayPopHomeActivity displayPopHomeActivity3 = this.listener;
                displayPopHomeActivity3.todayType = 2;
                displayPopHomeActivity3.updateHomeStyle(2);
                return;
        }
    }
}
