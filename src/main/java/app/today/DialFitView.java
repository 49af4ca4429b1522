/*
 * View contract for a dial list screen: show one dial's detail, show a dial list with a refresh
 * flag, or show an empty state.
 */
package app.today;

import com.dradanor.orunningplus.bean.DialMelriTecBean;

import java.util.ArrayList;

import app.mvp.LocationTarget;

public interface DialFitView extends LocationTarget {
    void showDialDetail(DialMelriTecBean dialMelriTecBean);

    void showDialList(ArrayList arrayList, boolean isRefresh);

    void showEmpty();
}
