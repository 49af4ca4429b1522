/*
 * Handles clicks on the options of the time format screen, using the index fixed at construction.
 * Indices 0 to 3 pick one of four time format options, and every other index picks one of three
 * week format options. Each click redraws the checked and unchecked icons of its group through
 * TimeFormatActivity.getMBind, writes the chosen option to SharedPrefsUtils, and posts an
 * EventMessage whose type names the group. The groups use separate keys, icons and event types, so
 * a click in one group leaves the other group's icons and stored value alone.
 */
package com.dradanor.orunningplus.function.settings;

import android.view.View;

import com.dradanor.orunningplus.databinding.ActivityTimeFormatBinding;
import com.dradanor.orunningplus.utils.SharedPrefsUtils;

import event.EventMessage;

public final class TimeFormatListener implements View.OnClickListener {
    // 0-3: time format options, 4 and above: week format options
    public final int type;
    /**
     * The screen whose view binding holds every icon this listener shows or hides.
     */
    public final TimeFormatActivity activity;

    public TimeFormatListener(TimeFormatActivity timeFormatActivity, int type) {
        this.type = type;
        this.activity = timeFormatActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        TimeFormatActivity activity = this.activity;
        // Each row keeps exactly one of its two
        // icons visible.
        switch (this.type) {
            // Option 0 shows its checked icon and hides its unchecked one, while options 1 to 3
            // show their unchecked icons. All eight icons are set each time, so the result does
            // not depend on what was visible before.
            case 0: {
                ((ActivityTimeFormatBinding) activity.getMBind()).ivFormatChecked0.setVisibility(View.VISIBLE);
                ((ActivityTimeFormatBinding) activity.getMBind()).ivFormatChecked1.setVisibility(View.GONE);
                ((ActivityTimeFormatBinding) activity.getMBind()).ivFormatChecked2.setVisibility(View.GONE);
                ((ActivityTimeFormatBinding) activity.getMBind()).ivFormatChecked3.setVisibility(View.GONE);
                ((ActivityTimeFormatBinding) activity.getMBind()).ivFormatUnchecked0.setVisibility(View.GONE);
                ((ActivityTimeFormatBinding) activity.getMBind()).ivFormatUnchecked1.setVisibility(View.VISIBLE);
                ((ActivityTimeFormatBinding) activity.getMBind()).ivFormatUnchecked2.setVisibility(View.VISIBLE);
                ((ActivityTimeFormatBinding) activity.getMBind()).ivFormatUnchecked3.setVisibility(View.VISIBLE);
                // The stored value is the option index itself, so option 0 writes 0 under
                // "time_format".
                SharedPrefsUtils.putValue(0, "time_format");
                app.callbacks.EventBus bus = app.callbacks.EventBus.getDefault();
                // The message is built with the empty constructor and only its type is set. All
                // four time options post the same "event_change_unit_format" type, so the message
                // alone does not say which option was chosen.
                EventMessage message = new EventMessage();
                message.type = "event_change_unit_format";
                bus.post(message);
                return;
            }
            // Option 1 mirrors case 0, with index 1 as the visible checked icon and the hidden
            // unchecked icon.
            case 1: {
                ((ActivityTimeFormatBinding) activity.getMBind()).ivFormatChecked0.setVisibility(View.GONE);
                ((ActivityTimeFormatBinding) activity.getMBind()).ivFormatChecked1.setVisibility(View.VISIBLE);
                ((ActivityTimeFormatBinding) activity.getMBind()).ivFormatChecked2.setVisibility(View.GONE);
                ((ActivityTimeFormatBinding) activity.getMBind()).ivFormatChecked3.setVisibility(View.GONE);
                ((ActivityTimeFormatBinding) activity.getMBind()).ivFormatUnchecked0.setVisibility(View.VISIBLE);
                ((ActivityTimeFormatBinding) activity.getMBind()).ivFormatUnchecked1.setVisibility(View.GONE);
                ((ActivityTimeFormatBinding) activity.getMBind()).ivFormatUnchecked2.setVisibility(View.VISIBLE);
                ((ActivityTimeFormatBinding) activity.getMBind()).ivFormatUnchecked3.setVisibility(View.VISIBLE);
                // Writes 1 under "time_format", and the message that follows matches case 0's.
                SharedPrefsUtils.putValue(1, "time_format");
                app.callbacks.EventBus bus = app.callbacks.EventBus.getDefault();
                EventMessage message = new EventMessage();
                message.type = "event_change_unit_format";
                bus.post(message);
                return;
            }
            // Option 2 leaves checked icon 2 and unchecked icons 0, 1 and 3 visible.
            case 2: {
                ((ActivityTimeFormatBinding) activity.getMBind()).ivFormatChecked0.setVisibility(View.GONE);
                ((ActivityTimeFormatBinding) activity.getMBind()).ivFormatChecked1.setVisibility(View.GONE);
                ((ActivityTimeFormatBinding) activity.getMBind()).ivFormatChecked2.setVisibility(View.VISIBLE);
                ((ActivityTimeFormatBinding) activity.getMBind()).ivFormatChecked3.setVisibility(View.GONE);
                ((ActivityTimeFormatBinding) activity.getMBind()).ivFormatUnchecked0.setVisibility(View.VISIBLE);
                ((ActivityTimeFormatBinding) activity.getMBind()).ivFormatUnchecked1.setVisibility(View.VISIBLE);
                ((ActivityTimeFormatBinding) activity.getMBind()).ivFormatUnchecked2.setVisibility(View.GONE);
                ((ActivityTimeFormatBinding) activity.getMBind()).ivFormatUnchecked3.setVisibility(View.VISIBLE);
                // Writes 2 under "time_format" before posting the shared time format event.
                SharedPrefsUtils.putValue(2, "time_format");
                app.callbacks.EventBus bus = app.callbacks.EventBus.getDefault();
                EventMessage message = new EventMessage();
                message.type = "event_change_unit_format";
                bus.post(message);
                return;
            }
            // Option 3 ends the time group: checked icon 3 and unchecked icons 0 to 2 are visible.
            case 3: {
                ((ActivityTimeFormatBinding) activity.getMBind()).ivFormatChecked0.setVisibility(View.GONE);
                ((ActivityTimeFormatBinding) activity.getMBind()).ivFormatChecked1.setVisibility(View.GONE);
                ((ActivityTimeFormatBinding) activity.getMBind()).ivFormatChecked2.setVisibility(View.GONE);
                ((ActivityTimeFormatBinding) activity.getMBind()).ivFormatChecked3.setVisibility(View.VISIBLE);
                ((ActivityTimeFormatBinding) activity.getMBind()).ivFormatUnchecked0.setVisibility(View.VISIBLE);
                ((ActivityTimeFormatBinding) activity.getMBind()).ivFormatUnchecked1.setVisibility(View.VISIBLE);
                ((ActivityTimeFormatBinding) activity.getMBind()).ivFormatUnchecked2.setVisibility(View.VISIBLE);
                ((ActivityTimeFormatBinding) activity.getMBind()).ivFormatUnchecked3.setVisibility(View.GONE);
                // Stores 3, the highest value this listener writes under "time_format". Only
                // indices 0 to 3 reach this key.
                SharedPrefsUtils.putValue(3, "time_format");
                app.callbacks.EventBus bus = app.callbacks.EventBus.getDefault();
                EventMessage message = new EventMessage();
                message.type = "event_change_unit_format";
                bus.post(message);
                return;
            }
            // Week options start at index 4, and the stored week value is the index minus 4. For
            // example, index 4 writes 0 under "time_format_week". The week group has six icons, a
            // checked and an unchecked one for each of its three options.
            case 4: {
                ((ActivityTimeFormatBinding) activity.getMBind()).ivWeekChecked0.setVisibility(View.VISIBLE);
                ((ActivityTimeFormatBinding) activity.getMBind()).ivWeekChecked1.setVisibility(View.GONE);
                ((ActivityTimeFormatBinding) activity.getMBind()).ivWeekChecked2.setVisibility(View.GONE);
                ((ActivityTimeFormatBinding) activity.getMBind()).ivWeekUnchecked0.setVisibility(View.GONE);
                ((ActivityTimeFormatBinding) activity.getMBind()).ivWeekUnchecked1.setVisibility(View.VISIBLE);
                ((ActivityTimeFormatBinding) activity.getMBind()).ivWeekUnchecked2.setVisibility(View.VISIBLE);
                SharedPrefsUtils.putValue(0, "time_format_week");
                app.callbacks.EventBus bus = app.callbacks.EventBus.getDefault();
                EventMessage message = new EventMessage();
                // Week clicks post "event_change_week_format" instead, so the time and week
                // notices stay apart.
                message.type = "event_change_week_format";
                bus.post(message);
                return;
            }
            // Week option 1, index 5, shows checked icon 1 and unchecked icons 0 and 2, then
            // writes 1.
            case 5: {
                ((ActivityTimeFormatBinding) activity.getMBind()).ivWeekChecked0.setVisibility(View.GONE);
                ((ActivityTimeFormatBinding) activity.getMBind()).ivWeekChecked1.setVisibility(View.VISIBLE);
                ((ActivityTimeFormatBinding) activity.getMBind()).ivWeekChecked2.setVisibility(View.GONE);
                ((ActivityTimeFormatBinding) activity.getMBind()).ivWeekUnchecked0.setVisibility(View.VISIBLE);
                ((ActivityTimeFormatBinding) activity.getMBind()).ivWeekUnchecked1.setVisibility(View.GONE);
                ((ActivityTimeFormatBinding) activity.getMBind()).ivWeekUnchecked2.setVisibility(View.VISIBLE);
                SharedPrefsUtils.putValue(1, "time_format_week");
                app.callbacks.EventBus bus = app.callbacks.EventBus.getDefault();
                EventMessage message = new EventMessage();
                message.type = "event_change_week_format";
                bus.post(message);
                return;
            }
            // Every index above 5, and any negative index, lands here as week option 2, so it
            // shows checked icon 2 with unchecked icons 0 and 1.
            default: {
                ((ActivityTimeFormatBinding) activity.getMBind()).ivWeekChecked0.setVisibility(View.GONE);
                ((ActivityTimeFormatBinding) activity.getMBind()).ivWeekChecked1.setVisibility(View.GONE);
                ((ActivityTimeFormatBinding) activity.getMBind()).ivWeekChecked2.setVisibility(View.VISIBLE);
                ((ActivityTimeFormatBinding) activity.getMBind()).ivWeekUnchecked0.setVisibility(View.VISIBLE);
                ((ActivityTimeFormatBinding) activity.getMBind()).ivWeekUnchecked1.setVisibility(View.VISIBLE);
                ((ActivityTimeFormatBinding) activity.getMBind()).ivWeekUnchecked2.setVisibility(View.GONE);
                // Writes 2 under "time_format_week", the highest week value stored, and posts the
                // week event like cases 4 and 5.
                SharedPrefsUtils.putValue(2, "time_format_week");
                app.callbacks.EventBus bus = app.callbacks.EventBus.getDefault();
                EventMessage message = new EventMessage();
                message.type = "event_change_week_format";
                bus.post(message);
                return;
            }
        }
    }
}
