/*
 * A click handler whose action is fixed by the integer given at construction. Type 0 opens the
 * custom dial editor and type 1 the clock-face screen, and both pass the activity's current dial
 * position as the "dial_position" extra. Any other type opens the AI dial screen when an "open_ai"
 * string is stored in shared preferences, and otherwise opens the key entry screen.
 */
package com.dradanor.orunningplus.function.dialSelect;

import android.content.Intent;
import android.view.View;

import com.dradanor.orunningplus.function.ai.OpenAIDialActivity;
import com.dradanor.orunningplus.function.ai.OpenAIKeyActivity;
import com.dradanor.orunningplus.function.dialNewDesign.CustomDialActivity;
import com.dradanor.orunningplus.function.main.clockface.ClockFaceActivity;
import com.dradanor.orunningplus.utils.SharedPrefsUtils;

public final class DialOptionClickListener implements View.OnClickListener {
    /**
     * Fixed when the listener is built, so each option on screen needs its own instance with its
     * own type.
     */
    public final int type;
    public final DialCustomActivity activity;

    public DialOptionClickListener(DialCustomActivity dialCustomActivity, int i) {
        this.type = i;
        this.activity = dialCustomActivity;
    }

    @Override
    public final void onClick(View view) {
        DialCustomActivity activity = this.activity;
        switch (this.type) {
            case 0: {
                int defaultPosition = DialCustomActivity.DEFAULT_POSITION;
                Intent intent = new Intent(activity, CustomDialActivity.class);
                // The position is read at click time, so it reflects the activity's selection when
                // the user taps.
                intent.putExtra("dial_position", activity.getDialPosition());
                activity.startActivity(intent);
                return;
            }
            case 1: {
                int defaultPosition = DialCustomActivity.DEFAULT_POSITION;
                Intent intent2 = new Intent(activity, ClockFaceActivity.class);
                intent2.putExtra("dial_position", activity.getDialPosition());
                activity.startActivity(intent2);
                return;
            }
            // Every type other than 0 and 1, including negative values, takes this branch.
            default: {
                int defaultPosition = DialCustomActivity.DEFAULT_POSITION;
                // The second argument is the fallback value; any non-empty stored string counts as
                // a key, and its content is not checked here.
                String apiKey = SharedPrefsUtils.getString("open_ai", "");
                // without a stored key the user is sent to enter one first
                if (apiKey.length() > 0) {
                    activity.startTo(OpenAIDialActivity.class);
                    return;
                } else {
                    activity.startTo(OpenAIKeyActivity.class);
                    return;
                }
            }
        }
    }
}
