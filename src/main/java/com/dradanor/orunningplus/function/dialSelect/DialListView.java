package com.dradanor.orunningplus.function.dialSelect;

import com.dradanor.db.model.LocalDialModel;
import com.dradanor.db.model.PrefabDialModel;
import com.dradanor.orunningplus.base.BaseView;

import java.util.ArrayList;

/**
 * The dial screens: the locally stored dials and the watch's prefab (selected) dials.
 */
public interface DialListView extends BaseView {

    void showDialList(ArrayList<LocalDialModel> list);

    void showSelectedDials(ArrayList<PrefabDialModel> list);
}
