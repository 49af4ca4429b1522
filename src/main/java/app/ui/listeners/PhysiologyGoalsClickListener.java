/*
 * Handles two buttons on the physiology goals screen, chosen by variant. Variant 0 steps the
 * fragment back to its previous welcome page and posts a back event. Any other value finishes
 * first-time cycle setup. Setup posts an init event, saves first-use flags and a cycle setting of
 * 1, posts the change and first-cycle events, and then opens the goals settings activity.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.dradanor.orunningplus.function.zennoVia.PhysiologyGoalsSettingActivity;
import com.dradanor.orunningplus.function.zennoVia.firstEntry.PhysiologyGoalsFragment;
import com.dradanor.orunningplus.utils.LogTags;
import com.dradanor.orunningplus.utils.AppLogger;
import com.dradanor.orunningplus.utils.SharedPrefsUtils;

import event.EventMessage;

import app.callbacks.EventBus;


public final class PhysiologyGoalsClickListener implements View.OnClickListener {

    /**
     * 0 selects the back action and every other value selects setup.
     */
    public final int variant;
    public final PhysiologyGoalsFragment fragment;

    public PhysiologyGoalsClickListener(PhysiologyGoalsFragment physiologyGoalsFragment, int i) {
        this.variant = i;
        this.fragment = physiologyGoalsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        final PhysiologyGoalsFragment physiologyGoalsFragment = this.fragment;
        switch (this.variant) {
            case 0:
                // The fragment changes its own page before the back event is posted.
                physiologyGoalsFragment.showWelecomPrevious2();
                EventBus backBus = EventBus.getDefault();
                EventMessage backMessage = new EventMessage();
                backMessage.type = "event_first_menstrual_cycle_back";
                backBus.post(backMessage);
                return;
            default:
                EventBus initBus = EventBus.getDefault();
                EventMessage initMessage = new EventMessage();
                initMessage.type = "PHYSIOLOGICAL_CYCLE_INIT";
                initBus.post(initMessage);
                String tag = LogTags.tag;
                AppLogger.d("输出PHYSIOLOGICAL_CYCLE_INIT");
                SharedPrefsUtils store = SharedPrefsUtils.INSTANCE.getStore();
                // The preferences are saved after the init event but before the change and
                // first-cycle events. Keep this order if handlers of those later events read these
                // values.
                SharedPrefsUtils.putValue(true, "first_womens_health_button_open");
                SharedPrefsUtils.putValue(1, "MENSTRUAL_CYCLE_SETTING");
                SharedPrefsUtils.putValue(true, "first_womens_health_button_open");
                SharedPrefsUtils.putValue(true, "first_womens_health");
                EventBus changeBus = EventBus.getDefault();
                EventMessage changeMessage = new EventMessage();
                changeMessage.type = "event_change_menstrual_cycle";
                changeBus.post(changeMessage);
                EventBus firstBus = EventBus.getDefault();
                EventMessage firstMessage = new EventMessage();
                firstMessage.type = "event_first_menstrual_cycle";
                firstBus.post(firstMessage);
                // The activity starts last, after every event has gone out. getActivity returns
                // null when the fragment is detached, so this depends on the click arriving while
                // the fragment is attached.
                physiologyGoalsFragment.startActivity(new Intent(physiologyGoalsFragment.getActivity(), PhysiologyGoalsSettingActivity.class));
                return;
        }
    }
}
