package com.facebook.ads;

/**
 * Stand-in for Audience Network's AdSettings (the served 5.8.0 lacks this call): keeps the
 * data processing options that the app sets.
 */
public final class AdSettings {
    public static String[] dataProcessingOptions;

    public static void setDataProcessingOptions(String[] options) {
        dataProcessingOptions = options;
    }
}
