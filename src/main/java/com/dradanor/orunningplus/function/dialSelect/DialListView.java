package com.dradanor.orunningplus.function.dialSelect;

import com.dradanor.db.model.LocalDialModel;
import com.dradanor.db.model.PrefabDialModel;
import com.dradanor.orunningplus.base.BaseView;

import java.util.ArrayList;

/**
 * The dial list screen: the local dials to show and the prefab dials whose previews it copies.
 */
public interface DialListView extends BaseView {

    void showDialList(ArrayList<LocalDialModel> list);

    void showSelectedDials(ArrayList<PrefabDialModel> list);
}
