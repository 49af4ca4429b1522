/*
 * Sends a click on the unit setup screen to the fragment's previous or next step, depending on
 * mode. The clicked view is not used.
 */
package app.welcome;

import android.view.View;

import com.dradanor.orunningplus.function.welcome.UnitSetFragment;

public final class UnitSetClickListener implements View.OnClickListener {
    // 0 goes back, any other value goes forward
    public final int mode;
    public final UnitSetFragment fragment;

    /**
     * Mode is fixed at construction, so each button needs its own instance.
     */
    public UnitSetClickListener(UnitSetFragment unitSetFragment, int i) {
        this.mode = i;
        this.fragment = unitSetFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.fragment.showWelecomPrevious();
                return;
            default:
                this.fragment.showWelecomNext();
                return;
        }
    }
}
