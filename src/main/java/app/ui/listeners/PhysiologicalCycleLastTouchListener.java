/*
 * Stops the fragment's scroll view, and the views above it, from taking over a touch gesture that
 * a child view is handling. On press it asks them not to intercept, and on release or cancel it
 * allows interception again. Every variant value runs identical code. The listener never consumes
 * the event, so the touched view still receives and handles it normally.
 */
package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.dradanor.orunningplus.base.BaseFragment;
import com.dradanor.orunningplus.databinding.FragmentAboutPhysiologicalCycleLastBinding;
import com.dradanor.orunningplus.function.zennoVia.firstEntry.PhysiologicalCycleLastFragment;

//处理下滑滑动冲突
public final class PhysiologicalCycleLastTouchListener implements View.OnTouchListener {

    /**
     * Only chooses a branch in onTouch. Since every branch behaves the same, any int works.
     */
    public final int variant;
    public final PhysiologicalCycleLastFragment fragment;

    public PhysiologicalCycleLastTouchListener(PhysiologicalCycleLastFragment physiologicalCycleLastFragment, int i) {
        this.variant = i;
        this.fragment = physiologicalCycleLastFragment;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.variant) {
            case 0:
                // Action 0 is ACTION_DOWN, 1 is ACTION_UP and 3 is ACTION_CANCEL. ACTION_MOVE (2)
                // changes nothing, so the flag set on press stays in force for the whole gesture.
                int action = motionEvent.getAction();
                BaseFragment baseFragment = this.fragment;
                // getMBind must return this fragment's about-cycle binding, otherwise the cast
                // throws ClassCastException.
                if (action == 0) {
                    ((FragmentAboutPhysiologicalCycleLastBinding) baseFragment.getMBind()).scrollView.requestDisallowInterceptTouchEvent(true);
                } else if (action == 1 || action == 3) {
                    ((FragmentAboutPhysiologicalCycleLastBinding) baseFragment.getMBind()).scrollView.requestDisallowInterceptTouchEvent(false);
                }
                // Returning false leaves the event unconsumed, so the view's own touch handling
                // still runs.
                return false;
            case 1:
                int secondAction = motionEvent.getAction();
                BaseFragment secondFragment = this.fragment;
                if (secondAction == 0) {
                    ((FragmentAboutPhysiologicalCycleLastBinding) secondFragment.getMBind()).scrollView.requestDisallowInterceptTouchEvent(true);
                } else if (secondAction == 1 || secondAction == 3) {
                    ((FragmentAboutPhysiologicalCycleLastBinding) secondFragment.getMBind()).scrollView.requestDisallowInterceptTouchEvent(false);
                }
                return false;
            default:
                int otherAction = motionEvent.getAction();
                BaseFragment otherFragment = this.fragment;
                if (otherAction == 0) {
                    ((FragmentAboutPhysiologicalCycleLastBinding) otherFragment.getMBind()).scrollView.requestDisallowInterceptTouchEvent(true);
                } else if (otherAction == 1 || otherAction == 3) {
                    ((FragmentAboutPhysiologicalCycleLastBinding) otherFragment.getMBind()).scrollView.requestDisallowInterceptTouchEvent(false);
                }
                return false;
        }
    }
}
