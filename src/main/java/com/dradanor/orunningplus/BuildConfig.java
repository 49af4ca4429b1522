package com.dradanor.orunningplus;

/** The build's constants (Gradle would generate this class; here the build has none to generate), the version as the manifest has it. */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.dradanor.orunningplus";
    public static final int VERSION_CODE = 205;
    public static final String VERSION_NAME = "2.0.5";
}
