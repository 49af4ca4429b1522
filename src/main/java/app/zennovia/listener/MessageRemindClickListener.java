/*
 * Drives the message reminder cycle screen: each listener is bound to one option by index and, on
 * click, either closes the screen or records a reminder day. A save stores 0, 1, 2 or 7 under
 * REMINDTIMEDAY in shared preferences, shows the matching selected marker and hides the other
 * three, posts an EventMessage carrying 7 on the app EventBus, and then finishes the activity. The
 * preference is written before the event is posted.
 */
package app.zennovia.listener;

import android.view.View;

import com.dradanor.orunningplus.databinding.ActivityMessageRemindCycleBinding;
import com.dradanor.orunningplus.function.zennoVia.MessageRemindActivity;
import com.dradanor.orunningplus.utils.SharedPrefsUtils;
import event.EventMessage;

public final class MessageRemindClickListener implements View.OnClickListener {
    /**
     * Index and stored value are offset by one: 0 cancels, 1 stores 0, 2 stores 1, 3 stores 2, and
     * any other value, such as 4 or -1, falls to the default and stores 7.
     */
    public final int index;
    public final MessageRemindActivity activity;

    public MessageRemindClickListener(MessageRemindActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        MessageRemindActivity activity = this.activity;
        switch (this.index) {
            case 0: {
                int initialValue = MessageRemindActivity.INITIAL_VALUE;
                // Index 0 neither writes the preference nor posts an event, so the stored day
                // keeps its earlier value.
                activity.finish();
                return;
            }
            case 1: {
                int initialValue = MessageRemindActivity.INITIAL_VALUE;
                android.content.SharedPreferences preferences = SharedPrefsUtils.INSTANCE.getPreferences();
                // Example: the listener built with index 1 stores 0 and leaves only selectedDay0
                // visible.
                SharedPrefsUtils.putValue(0, "REMINDTIMEDAY");
                ((ActivityMessageRemindCycleBinding) activity.getMBind()).selectedDay0.setVisibility(View.VISIBLE);
                ((ActivityMessageRemindCycleBinding) activity.getMBind()).selectedDay1.setVisibility(View.GONE);
                ((ActivityMessageRemindCycleBinding) activity.getMBind()).selectedDay2.setVisibility(View.GONE);
                ((ActivityMessageRemindCycleBinding) activity.getMBind()).selectedDay7.setVisibility(View.GONE);
                app.callbacks.EventBus bus = app.callbacks.EventBus.getDefault();
                EventMessage message = new EventMessage();
                // Every save branch posts the same value 7, so a subscriber learns that the
                // message reminder changed but must read REMINDTIMEDAY to know the new day.
                message.data = 7;
                bus.post(message);
                // Finishing comes last, so the marker update and the event go out before the
                // screen closes.
                activity.finish();
                return;
            }
            case 2: {
                int initialValue = MessageRemindActivity.INITIAL_VALUE;
                android.content.SharedPreferences preferences = SharedPrefsUtils.INSTANCE.getPreferences();
                // Index 2 stores 1 and shows selectedDay1.
                SharedPrefsUtils.putValue(1, "REMINDTIMEDAY");
                ((ActivityMessageRemindCycleBinding) activity.getMBind()).selectedDay0.setVisibility(View.GONE);
                ((ActivityMessageRemindCycleBinding) activity.getMBind()).selectedDay1.setVisibility(View.VISIBLE);
                ((ActivityMessageRemindCycleBinding) activity.getMBind()).selectedDay2.setVisibility(View.GONE);
                ((ActivityMessageRemindCycleBinding) activity.getMBind()).selectedDay7.setVisibility(View.GONE);
                app.callbacks.EventBus bus = app.callbacks.EventBus.getDefault();
                EventMessage message = new EventMessage();
                message.data = 7;
                bus.post(message);
                activity.finish();
                return;
            }
            case 3: {
                int initialValue = MessageRemindActivity.INITIAL_VALUE;
                android.content.SharedPreferences preferences = SharedPrefsUtils.INSTANCE.getPreferences();
                // Index 3 stores 2 and shows selectedDay2.
                SharedPrefsUtils.putValue(2, "REMINDTIMEDAY");
                ((ActivityMessageRemindCycleBinding) activity.getMBind()).selectedDay0.setVisibility(View.GONE);
                ((ActivityMessageRemindCycleBinding) activity.getMBind()).selectedDay1.setVisibility(View.GONE);
                ((ActivityMessageRemindCycleBinding) activity.getMBind()).selectedDay2.setVisibility(View.VISIBLE);
                ((ActivityMessageRemindCycleBinding) activity.getMBind()).selectedDay7.setVisibility(View.GONE);
                app.callbacks.EventBus bus = app.callbacks.EventBus.getDefault();
                EventMessage message = new EventMessage();
                message.data = 7;
                bus.post(message);
                activity.finish();
                return;
            }
            default: {
                int initialValue = MessageRemindActivity.INITIAL_VALUE;
                android.content.SharedPreferences preferences = SharedPrefsUtils.INSTANCE.getPreferences();
                // Any index not matched above lands here, stores 7 and shows selectedDay7.
                SharedPrefsUtils.putValue(7, "REMINDTIMEDAY");
                ((ActivityMessageRemindCycleBinding) activity.getMBind()).selectedDay0.setVisibility(View.GONE);
                ((ActivityMessageRemindCycleBinding) activity.getMBind()).selectedDay1.setVisibility(View.GONE);
                ((ActivityMessageRemindCycleBinding) activity.getMBind()).selectedDay2.setVisibility(View.GONE);
                ((ActivityMessageRemindCycleBinding) activity.getMBind()).selectedDay7.setVisibility(View.VISIBLE);
                app.callbacks.EventBus bus = app.callbacks.EventBus.getDefault();
                EventMessage message = new EventMessage();
                message.data = 7;
                bus.post(message);
                activity.finish();
                return;
            }
        }
    }
}
