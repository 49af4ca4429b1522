/*
 * Builds a lookup table from EWatchUIType ordinals to small case numbers, so a caller can turn a
 * watch UI type into a case number by indexing with its ordinal. Nineteen listed types get the
 * numbers 1 to 19 in the order written, and any enum constant not listed stays at 0. The table is
 * filled once, when the class is first initialized.
 */
package com.dradanor.orunningplus.manager;

import com.veepoo.protocol.model.enums.EWatchUIType;

public abstract class WatchUiTypeSwitchMap {
    /**
     * Indexed by ordinal: for example, RECT_240_280 reads 4, and a type absent from the static
     * block reads 0.
     */
    public static final int[] $SwitchMap$com$veepoo$protocol$model$enums$EWatchUIType;

    static {
        // Sized from the runtime enum, so every ordinal of the loaded EWatchUIType is a valid
        // index.
        int[] map = new int[EWatchUIType.values().length];
        // Each entry is guarded on its own. If a constant is missing from the loaded enum, the
        // NoSuchFieldError is swallowed and only that entry is skipped, leaving the others filled.
        try {
            map[EWatchUIType.ROUND_240_240.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[EWatchUIType.ROUND_240_240_QFN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[EWatchUIType.RECT_240_240.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[EWatchUIType.RECT_240_280.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[EWatchUIType.RECT_JL_240_284.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[EWatchUIType.RECT_240_280_QFN.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[EWatchUIType.ROUND_360_360_QFN.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            map[EWatchUIType.RECT_172_320_QFN.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            map[EWatchUIType.RECT_80_160.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            map[EWatchUIType.RECT_135_240_QFN.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            map[EWatchUIType.RECT_167_240_QFN.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            map[EWatchUIType.RECT_200_320_QFN.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            map[EWatchUIType.RECT_240_280_BLACK_QFN.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            map[EWatchUIType.RECT_240_284_QFN.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            map[EWatchUIType.RECT_240_286_QFN.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            map[EWatchUIType.RECT_240_295_QFN.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            map[EWatchUIType.RECT_240_295.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            map[EWatchUIType.RECT_320_380_QFN.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            map[EWatchUIType.ROUND_360_360.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        // Published only after all entries are set, so readers see the complete table.
        $SwitchMap$com$veepoo$protocol$model$enums$EWatchUIType = map;
    }
}
