package com.dradanor.orunningplus;

/** Strings the code reads by name (R.string). */
public final class StringResources {
    private StringResources() {
    }

    public static final int app_name = R.string.app_name;
}
