/*
 * Touch listener for ContactAdapter rows: when the adapter is in editing mode, a press-down closes
 * the currently open swipe-to-delete view with its animation and consumes the event; otherwise
 * touches pass through unhandled.
 */
package com.dradanor.orunningplus.function.contact;

import android.view.MotionEvent;
import android.view.View;

import com.dradanor.orunningplus.function.weather.LeftDeleteView;

public final class LeftDeleteTouchListener implements View.OnTouchListener {
    public final int type;

    public final ContactAdapter adapter;

    public LeftDeleteTouchListener(ContactAdapter adapter, int type) {
        this.type = type;
        this.adapter = adapter;
    }

    // Every type behaves the same: while editing, a press closes the swiped item instead of passing the touch on
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if ( motionEvent.getAction() == MotionEvent.ACTION_DOWN ) {
            ContactAdapter contactListAdapter = adapter;
            if ( contactListAdapter.getEditing() ) {
                LeftDeleteView leftDeleteView = contactListAdapter.getLeftDeleteView();
                if ( leftDeleteView != null ) {
                    leftDeleteView.closeWithAnimation();
                }
                // Returning true even when no view is open stops the press from reaching the row's
                // own click handling while editing.
                return true;
            }
        }
        return false;
    }
}
