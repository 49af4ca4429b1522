/*
 * Click handler for buttons in the today list. It forwards a fixed button code to the adapter's
 * MessageHandler. Kind 0 sends 72 and every other kind sends 71.
 */
package app.today;

import schema.MessageHandler;

import android.view.View;

import com.dradanor.orunningplus.function.main.today.mvp.TodayAdapter;

public final class TodayAdapterClickListener implements View.OnClickListener {
    // selects which button code is passed to the adapter's listener
    public final int kind;
    public final TodayAdapter adapter;

    public TodayAdapterClickListener(TodayAdapter todayAdapter, int kind) {
        this.kind = kind;
        this.adapter = todayAdapter;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                TodayAdapter todayAdapter = this.adapter;
                // The listener is read at click time, not at construction, so one set on the
                // adapter later still receives clicks.
                MessageHandler messageHandler = todayAdapter.listener;
                // With no listener set, the click is dropped without any effect.
                if (messageHandler != null) {
                    messageHandler.onTodayButtonClick(72);
                    return;
                }
                return;
            }
            default: {
                TodayAdapter todayAdapter = this.adapter;
                MessageHandler messageHandler = todayAdapter.listener;
                if (messageHandler != null) {
                    // Any kind other than 0 sends this code.
                    messageHandler.onTodayButtonClick(71);
                    return;
                }
                return;
            }
        }
    }
}
