/*
 * Forwards the value a ruler view settles on to the profile fragment as the height. Null results
 * are dropped, and values reported while scrolling are ignored.
 */
package app.welcome;

import com.dradanor.orunningplus.function.welcome.ProfileFragment;
import com.dradanor.orunningplus.view.RulerView;

public final class ProfileRulerFirstListener implements RulerView.OnChooseResulterListener {
    public final ProfileFragment fragment;

    public ProfileRulerFirstListener(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override
    public final void onEndResult(String str) {
        if (str != null) {
            this.fragment.setHeight(str);
        }
    }

    @Override
    public final void onScrollResult(String str) {
    }
}
