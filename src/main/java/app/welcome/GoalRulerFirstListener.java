/*
 * Forwards the value a ruler view settles on to the goal fragment as its step goal. Null results
 * are dropped, and values reported while scrolling are ignored.
 */
package app.welcome;

import com.dradanor.orunningplus.function.welcome.GoalFragment;
import com.dradanor.orunningplus.view.RulerView;

public final class GoalRulerFirstListener implements RulerView.OnChooseResulterListener {
    public final GoalFragment fragment;

    public GoalRulerFirstListener(GoalFragment goalFragment) {
        this.fragment = goalFragment;
    }

    @Override
    public final void onEndResult(String str) {
        if (str != null) {
            this.fragment.setStepGoal(str);
        }
    }

    @Override
    public final void onScrollResult(String str) {
    }
}
