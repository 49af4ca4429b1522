package com.dradanor.orunningplus.function.dialSelect;

import com.dradanor.orunningplus.base.BaseView;

import java.util.ArrayList;

/**
 * Both callbacks take raw ArrayLists, so element types are not checked at compile time.
 */
public interface DialListView extends BaseView {

    void showDialList(ArrayList list);

    void showSelectedDials(ArrayList list);
}
