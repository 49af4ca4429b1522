package com.dradanor.orunningplus.function.dialSelect;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The dial list screen's presenter, as the screen and its listeners use it: the dials to show,
 * the selected one, removing a custom dial's record and fetching the wallpaper dials.
 */
public interface DialSelectListener {

    void deleteDialRecord(long dialId);

    DialSelectItem findSelectedDial(ArrayList<DialSelectItem> list);

    ArrayList<DialSelectItem> getItemDialList();

    void requestWallpaperDials(Function1<Integer, Unit> onRequestBlock);
}
