/*
 * Opens one of two sub screens from the display settings screen, picked by the kind given at
 * construction.
 */
package app.display.ui;

import android.view.View;

import com.dradanor.orunningplus.base.BaseActivity;
import com.dradanor.orunningplus.function.display.DisplayPopHomeActivity;
import com.dradanor.orunningplus.function.display.DisplaySetActivity;
import com.dradanor.orunningplus.function.display.DisplayThemeActivity;

public final class DisplaySetClickListener implements View.OnClickListener {
    // Selects which click action this listener performs.
    public final int kind;
    public final DisplaySetActivity listener;

    public DisplaySetClickListener(DisplaySetActivity activity, int kind) {
        this.kind = kind;
        this.listener = activity;
    }

    @Override
    public final void onClick(View view) {
        // The activity is used through its BaseActivity type so that startTo can launch the target
        // screen class.
        BaseActivity baseActivity = this.listener;
        switch (this.kind) {
            case 0:
                baseActivity.startTo(DisplayPopHomeActivity.class);
                return;
            // Any kind other than 0 opens the theme screen, so only kind 0 reaches
            // DisplayPopHomeActivity.
            default:
                baseActivity.startTo(DisplayThemeActivity.class);
                return;
        }
    }
}
