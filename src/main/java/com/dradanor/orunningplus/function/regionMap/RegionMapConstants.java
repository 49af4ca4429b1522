/*
 * Static region map state: a writable tag string and a Lazy made from ScreenFactory(27).
 */
package com.dradanor.orunningplus.function.regionMap;

import app.ui.factory.ScreenFactory;
import lazyinit.LazyFactory;
import kotlin.Lazy;

public abstract class RegionMapConstants {
    public static String tag = "";
    public static final Lazy regionMapLazy = LazyFactory.create(new ScreenFactory(27));
}
