/*
 * Forwards the value a ruler view settles on to the profile fragment as the target weight. Null
 * results are dropped, and scroll-time values are ignored.
 */
package app.welcome;

import com.dradanor.orunningplus.function.welcome.ProfileFragment;
import com.dradanor.orunningplus.view.RulerView;

public final class ProfileRulerThirdListener implements RulerView.OnChooseResulterListener {
    public final ProfileFragment fragment;

    public ProfileRulerThirdListener(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override
    public final void onEndResult(String str) {
        if (str != null) {
            this.fragment.setTargetWeight(str);
        }
    }

    @Override
    public final void onScrollResult(String str) {
    }
}
