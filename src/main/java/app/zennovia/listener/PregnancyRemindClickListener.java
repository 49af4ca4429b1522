/*
 * Drives the pregnancy reminder cycle screen: each listener is bound to one option by index and,
 * on click, records a reminder day of 0, 1, 2 or 7 under PREGNANCY_REMIND_TIME_DAY in shared
 * preferences. The screen keeps a selected and an unselected marker for each option, and a click
 * shows the selected one for the chosen option and the unselected one for the other three. It then
 * posts an EventMessage carrying 8 on the app EventBus and finishes the activity.
 */
package app.zennovia.listener;

import android.view.View;

import com.dradanor.orunningplus.databinding.ActivityPregnancyRemindCycleBinding;
import com.dradanor.orunningplus.function.zennoVia.PregnancyRemindActivity;
import com.dradanor.orunningplus.utils.SharedPrefsUtils;
import event.EventMessage;

public final class PregnancyRemindClickListener implements View.OnClickListener {
    /**
     * Unlike the message reminder listener, index 0 is a real choice: indexes 0, 1 and 2 store
     * their own value, and any other index, such as 3 or 9, stores 7.
     */
    public final int index;
    public final PregnancyRemindActivity activity;

    /**
     * Both arguments are kept as given; a null activity would fail only at click time, when
     * getMBind and finish are called on it.
     */
    public PregnancyRemindClickListener(PregnancyRemindActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        PregnancyRemindActivity activity = this.activity;
        switch (index) {
            case 0: {
                int zero = PregnancyRemindActivity.ZERO;
                android.content.SharedPreferences preferences = SharedPrefsUtils.INSTANCE.getPreferences();
                // Example: index 0 stores 0, makes selectedDay0, unselectedDay1, unselectedDay2
                // and unselectedDay7 visible, and hides the other four markers, so exactly one
                // marker per option shows.
                SharedPrefsUtils.putValue(0, "PREGNANCY_REMIND_TIME_DAY");
                ((ActivityPregnancyRemindCycleBinding) activity.getMBind()).selectedDay0.setVisibility(View.VISIBLE);
                ((ActivityPregnancyRemindCycleBinding) activity.getMBind()).selectedDay1.setVisibility(View.GONE);
                ((ActivityPregnancyRemindCycleBinding) activity.getMBind()).selectedDay2.setVisibility(View.GONE);
                ((ActivityPregnancyRemindCycleBinding) activity.getMBind()).selectedDay7.setVisibility(View.GONE);
                ((ActivityPregnancyRemindCycleBinding) activity.getMBind()).unselectedDay0.setVisibility(View.GONE);
                ((ActivityPregnancyRemindCycleBinding) activity.getMBind()).unselectedDay1.setVisibility(View.VISIBLE);
                ((ActivityPregnancyRemindCycleBinding) activity.getMBind()).unselectedDay2.setVisibility(View.VISIBLE);
                ((ActivityPregnancyRemindCycleBinding) activity.getMBind()).unselectedDay7.setVisibility(View.VISIBLE);
                // A new EventMessage is built on each click, so no message instance is shared
                // between posts.
                app.callbacks.EventBus bus = app.callbacks.EventBus.getDefault();
                EventMessage message = new EventMessage();
                // Every branch posts 8, unlike the 7 from the message reminder screen, which sets
                // this screen's event apart; the chosen day itself must still be read from
                // PREGNANCY_REMIND_TIME_DAY.
                message.data = 8;
                bus.post(message);
                // The preference is written and the markers are updated before the activity
                // finishes, so the stored choice does not depend on the screen staying open.
                activity.finish();
                return;
            }
            case 1: {
                int zero = PregnancyRemindActivity.ZERO;
                android.content.SharedPreferences preferences = SharedPrefsUtils.INSTANCE.getPreferences();
                // Index 1 stores 1; selectedDay1 shows and unselectedDay1 hides, while options 0,
                // 2 and 7 show their unselected marker.
                SharedPrefsUtils.putValue(1, "PREGNANCY_REMIND_TIME_DAY");
                ((ActivityPregnancyRemindCycleBinding) activity.getMBind()).selectedDay0.setVisibility(View.GONE);
                ((ActivityPregnancyRemindCycleBinding) activity.getMBind()).selectedDay1.setVisibility(View.VISIBLE);
                ((ActivityPregnancyRemindCycleBinding) activity.getMBind()).selectedDay2.setVisibility(View.GONE);
                ((ActivityPregnancyRemindCycleBinding) activity.getMBind()).selectedDay7.setVisibility(View.GONE);
                ((ActivityPregnancyRemindCycleBinding) activity.getMBind()).unselectedDay0.setVisibility(View.VISIBLE);
                ((ActivityPregnancyRemindCycleBinding) activity.getMBind()).unselectedDay1.setVisibility(View.GONE);
                ((ActivityPregnancyRemindCycleBinding) activity.getMBind()).unselectedDay2.setVisibility(View.VISIBLE);
                ((ActivityPregnancyRemindCycleBinding) activity.getMBind()).unselectedDay7.setVisibility(View.VISIBLE);
                app.callbacks.EventBus bus = app.callbacks.EventBus.getDefault();
                EventMessage message = new EventMessage();
                message.data = 8;
                bus.post(message);
                activity.finish();
                return;
            }
            case 2: {
                int zero = PregnancyRemindActivity.ZERO;
                android.content.SharedPreferences preferences = SharedPrefsUtils.INSTANCE.getPreferences();
                // Index 2 stores 2; selectedDay2 shows and unselectedDay2 hides, and the other
                // three options show their unselected marker.
                SharedPrefsUtils.putValue(2, "PREGNANCY_REMIND_TIME_DAY");
                ((ActivityPregnancyRemindCycleBinding) activity.getMBind()).selectedDay0.setVisibility(View.GONE);
                ((ActivityPregnancyRemindCycleBinding) activity.getMBind()).selectedDay1.setVisibility(View.GONE);
                ((ActivityPregnancyRemindCycleBinding) activity.getMBind()).selectedDay2.setVisibility(View.VISIBLE);
                ((ActivityPregnancyRemindCycleBinding) activity.getMBind()).selectedDay7.setVisibility(View.GONE);
                ((ActivityPregnancyRemindCycleBinding) activity.getMBind()).unselectedDay0.setVisibility(View.VISIBLE);
                ((ActivityPregnancyRemindCycleBinding) activity.getMBind()).unselectedDay1.setVisibility(View.VISIBLE);
                ((ActivityPregnancyRemindCycleBinding) activity.getMBind()).unselectedDay2.setVisibility(View.GONE);
                ((ActivityPregnancyRemindCycleBinding) activity.getMBind()).unselectedDay7.setVisibility(View.VISIBLE);
                app.callbacks.EventBus bus = app.callbacks.EventBus.getDefault();
                EventMessage message = new EventMessage();
                message.data = 8;
                bus.post(message);
                activity.finish();
                return;
            }
            // Reached by any index other than 0, 1 or 2, including negative ones.
            default: {
                int zero = PregnancyRemindActivity.ZERO;
                android.content.SharedPreferences preferences = SharedPrefsUtils.INSTANCE.getPreferences();
                // Stores 7, the fourth option, and flips the marker pair so selectedDay7 shows and
                // unselectedDay7 hides.
                SharedPrefsUtils.putValue(7, "PREGNANCY_REMIND_TIME_DAY");
                ((ActivityPregnancyRemindCycleBinding) activity.getMBind()).selectedDay0.setVisibility(View.GONE);
                ((ActivityPregnancyRemindCycleBinding) activity.getMBind()).selectedDay1.setVisibility(View.GONE);
                ((ActivityPregnancyRemindCycleBinding) activity.getMBind()).selectedDay2.setVisibility(View.GONE);
                ((ActivityPregnancyRemindCycleBinding) activity.getMBind()).selectedDay7.setVisibility(View.VISIBLE);
                ((ActivityPregnancyRemindCycleBinding) activity.getMBind()).unselectedDay0.setVisibility(View.VISIBLE);
                ((ActivityPregnancyRemindCycleBinding) activity.getMBind()).unselectedDay1.setVisibility(View.VISIBLE);
                ((ActivityPregnancyRemindCycleBinding) activity.getMBind()).unselectedDay2.setVisibility(View.VISIBLE);
                ((ActivityPregnancyRemindCycleBinding) activity.getMBind()).unselectedDay7.setVisibility(View.GONE);
                app.callbacks.EventBus bus = app.callbacks.EventBus.getDefault();
                EventMessage message = new EventMessage();
                message.data = 8;
                bus.post(message);
                activity.finish();
                return;
            }
        }
    }
}
