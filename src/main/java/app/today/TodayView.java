/*
 * Declares no methods; everything comes from Presenter.
 */
package app.today;

import app.mvp.Presenter;

public interface TodayView extends Presenter {
}
