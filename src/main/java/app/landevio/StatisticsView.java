/*
 * Adds nothing to LocationTarget; serves as StatisticsPresenter's view type.
 */
package app.landevio;

import app.mvp.LocationTarget;

public interface StatisticsView extends LocationTarget {
}
