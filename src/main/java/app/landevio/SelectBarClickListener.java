package app.landevio;

import com.dradanor.orunningplus.databinding.ActivitySportStatisticsBinding;
import com.dradanor.orunningplus.function.sportStatistics.SportStatisticsActivity;
import com.dradanor.orunningplus.view.SelectBar;

/**
 * Keeps the sport statistics pager in step with the select bar.
 */
public final class SelectBarClickListener implements SelectBar.OnClickListener {
    public final SportStatisticsActivity listener;

    public SelectBarClickListener(SportStatisticsActivity activity) {
        this.listener = activity;
    }

    /**
     * The tapped index becomes the page index of the pager the screen fills, and the switch is not animated.
     */
    @Override // com.dradanor.orunningplus.view.SelectBar.OnClickListener
    public final void onClick(final int index) {
        ((ActivitySportStatisticsBinding) this.listener.getMBind()).statisticsViewpager.setCurrentItem(index, false);
    }
}
