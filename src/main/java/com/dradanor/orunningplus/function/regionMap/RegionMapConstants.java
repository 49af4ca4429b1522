package com.dradanor.orunningplus.function.regionMap;

import app.ui.factory.ScreenFactory;
import lazyinit.LazyFactory;
import prefs.PreferenceStore;

public abstract class RegionMapConstants {
    public static String tag = "";
    /**
     * Built once, when the class loads, from ScreenFactory(27).
     */
    public static final PreferenceStore regionMapLazy = LazyFactory.create(new ScreenFactory(27));
}
