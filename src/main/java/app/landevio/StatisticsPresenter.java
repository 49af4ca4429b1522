/*
 * Holds a StatisticsView that detachView clears to null, alongside a raw items list.
 */
package app.landevio;

import java.util.ArrayList;

import app.mvp.Presenter;

public final class StatisticsPresenter implements Presenter {
    public StatisticsView view;
    public ArrayList items;

    @Override // app.mvp.Presenter
    public final void detachView() {
        this.view = null;
    }
}
