/*
 * Holds one ThemeRequestRecord, built once in the static initializer and shared by every reader of
 * defaultRecord.
 */
package com.dradanor.orunningplus.function.main.clockface;

import com.dradanor.orunningplus.bean.ThemeRequestRecord;

import java.util.HashMap;

public abstract class ThemeRequestDefaults {

    public static final ThemeRequestRecord defaultRecord;

    static {
        new HashMap<>();
        new HashMap<>();
        defaultRecord = new ThemeRequestRecord();
    }
}
